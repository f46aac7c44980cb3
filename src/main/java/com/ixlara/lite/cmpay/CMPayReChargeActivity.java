package com.ixlara.lite.cmpay;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;

import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.cm.CMPayReChargeEntity;
import com.ixlara.lite.cmpay.adapter.CmPayRechargeAdapter;
import com.ixlara.lite.cmpay.content.ContentRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 咪咕书券充值：选择金额后打开支付宝充值网页
 */
public class CMPayReChargeActivity extends IMreadActivity {

    static final int[] AMOUNTS = {10, 20, 50, 100};

    @Bind(R.id.cm_recharge_list)
    RecyclerView rechargeList;

    int rechargeAmount = 0;
    List<CMPayReChargeEntity> chapterEntities = new ArrayList<>();
    ContentRequest contentRequest;
    Handler resultHandler = new Handler(new RechargeResultHandlerCallback(this));
    CmPayRechargeAdapter adapter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.rd_bookrecharge_title);
        contentRequest = new ContentRequest(this);
        for (int i = 0; i < AMOUNTS.length; i++) {
            CMPayReChargeEntity entity = new CMPayReChargeEntity();
            entity.setRecharge(AMOUNTS[i]);
            entity.setRechargeId(i);
            chapterEntities.add(entity);
        }
        adapter = new CmPayRechargeAdapter((ArrayList<CMPayReChargeEntity>) chapterEntities, this);
        rechargeList.setLayoutManager(new LinearLayoutManager(this));
        rechargeList.setAdapter(adapter);
    }

    /**
     * 选择充值金额
     */
    @Override
    public void onCustomClick(String position) {
        int index = NumberUtils.parseInt(position);
        for (int i = 0; i < chapterEntities.size(); i++) {
            chapterEntities.get(i).setClick(i == index);
        }
        rechargeAmount = chapterEntities.get(index).getRecharge();
        adapter.notifyDataSetChanged();
    }

    void onClick() {
        showTransLoadingDialog();
        new Thread(new ZhifubaoChargeRunnable(this)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1012) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_cmrecharge;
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
