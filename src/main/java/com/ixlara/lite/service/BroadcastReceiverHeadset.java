package com.ixlara.lite.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.lite.util.AdHelper;

/**
 * 耳机拔出时的广播：正在朗读时停止朗读
 */
public class BroadcastReceiverHeadset extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            Logger.i("headset unplugged");
            if (AdHelper.getHeadset() && TTSUtils.getInstance().isSpeaking()) {
                TTSUtils.getInstance().stop();
            }
        }
    }
}
