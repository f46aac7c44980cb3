package com.ixlara.lite.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.ixlara.corelibrary.base.PermissonEmptyActivity;
import com.ixlara.corelibrary.service.DownLoadService;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

public class UpdateTest extends AppTestCase {

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.service().releaseVersion(2);
        // the main screen checks for an update when it starts
        MainActivity activity = start(MainActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本：阅读器翻页更流畅，修复已知问题。", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_positive).performClick();
        Intent download = started(activity);
        assertEquals(PermissonEmptyActivity.class.getName(), download.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissonEmptyActivity permission = start(PermissonEmptyActivity.class, download);
        Intent service = shadowOf(permission).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 0);
        final File apk = new File(Environment.getExternalStorageDirectory(), "download/" + service.getStringExtra("fileName"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return apk.length() > 0;
            }
        });
    }
}
