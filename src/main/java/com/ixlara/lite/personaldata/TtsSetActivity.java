package com.ixlara.lite.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;

/**
 * 听书设置：语速和发音人
 */
public class TtsSetActivity extends IMreadActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.tts_setting);
        SeekBar speed = (SeekBar) findViewById(R.id.tts_speed);
        speed.setMax(100);
        speed.setProgress(TTSUtils.getInstance().getSpeed());
        speed.setOnSeekBarChangeListener(this);
        findViewById(R.id.tts_voice).setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TTSUtils.getInstance().setSpeechRateChanged(seekBar.getProgress());
    }

    @Override
    public void onClick(View v) {
        TTSUtils.getInstance().chooseVoice();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_tts_set;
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
