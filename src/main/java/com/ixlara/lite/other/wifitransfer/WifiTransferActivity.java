package com.ixlara.lite.other.wifitransfer;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.http.WifiWebService;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.WifiTransferEntity;
import com.ixlara.lite.other.wifitransfer.adapter.WifiAdapter;
import com.ixlara.lite.other.wifitransfer.presenter.TransferPresenter;
import com.ixlara.lite.other.wifitransfer.presenter.TransferPresenterImpl;
import com.ixlara.lite.other.wifitransfer.view.TransferView;
import com.ixlara.lite.util.AdHelper;

/**
 * WiFi传书：打开本机的上传网页，上传完成的书放到书架
 */
public class WifiTransferActivity extends IMreadActivity implements TransferView, View.OnClickListener {

    TextView addressText;
    TextView switchText;
    WifiAdapter adapter;
    TransferPresenter presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.wifi_transfer_title);
        addressText = (TextView) findViewById(R.id.wifi_address);
        switchText = (TextView) findViewById(R.id.wifi_switch);
        switchText.setOnClickListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.wifi_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WifiAdapter(this);
        list.setAdapter(adapter);
        presenter = new TransferPresenterImpl(this, this);
        onClick(switchText);
    }

    /**
     * 开始或停止传书服务
     */
    @Override
    public void onClick(View v) {
        presenter.setTransfer(!presenter.isTransfer());
        if (presenter.isTransfer()) {
            WifiWebService.start(this);
        } else {
            WifiWebService.stop(this);
        }
        showTransferBtn();
    }

    @Override
    public void showTransferBtn() {
        addressText.setText(presenter.isTransfer() ? "http://" + DeviceUtils.getLocalIp(this) + ":10007" : "");
        switchText.setText(presenter.isTransfer() ? R.string.wifi_transfer_stop : R.string.wifi_transfer_start);
    }

    /**
     * 上传进度：success 0 上传中（进度 100 为完成），-2 删除或失败
     */
    @Override
    protected void onWifiProgress(String bookName, String bookPath, long bookSize, int progress, int success) {
        if (success == -2) {
            adapter.deleteBook(bookPath);
            return;
        }
        int position = -1;
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (adapter.getList().get(i).getBookPath().equals(bookPath)) {
                position = i;
            }
        }
        if (position < 0) {
            WifiTransferEntity entity = new WifiTransferEntity();
            entity.setBookName(bookName);
            entity.setBookPath(bookPath);
            entity.setBookSize(bookSize);
            adapter.addEntity(entity);
            position = adapter.getList().size() - 1;
        }
        adapter.changeEntity(success, progress, position);
        if (success == 0 && progress == 100) {
            AdHelper.saveTempLocalBook(bookName, bookPath, bookSize);
            sendBroadcast(new Intent("com.ixlara.lite.refresh"));
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter.isTransfer()) {
            WifiWebService.stop(this);
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_wifi_transfer;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
