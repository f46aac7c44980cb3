package com.ixlara.corelibrary.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ixlara.corelibrary.service.DownLoadService;

/**
 * 不显示界面：先取得存储权限，再执行 EXTRA_ACTION 指定的动作，然后关闭
 */
public class PermissonEmptyActivity extends Activity {

    public static final String EXTRA_ACTION = "extra_action";
    /** 下载并安装新版本，intent_url、fileName 为下载地址和文件名 */
    static final int ACTION_DOWNLOAD_APK = 2;
    private static final int REQUEST_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            doAction();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doAction();
        } else {
            finish();
        }
    }

    private void doAction() {
        if (getIntent().getIntExtra(EXTRA_ACTION, 0) == ACTION_DOWNLOAD_APK) {
            Intent service = new Intent(this, DownLoadService.class);
            service.putExtras(getIntent());
            startService(service);
        }
        finish();
    }
}
