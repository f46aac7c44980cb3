/*
 * Stops text-to-speech while the phone rings and may restart it after an unanswered call ends.
 * Ringing sets pausedForCall only when it stops speech, off-hook clears it so an answered call
 * never restarts speech, and idle replays the text from TTSUtils.getTempRead only when both the
 * flag and AdHelper.getCall() are true.
 */
package com.ixlara.lite.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.lite.util.AdHelper;

/**
 * 主要接收电话状态改变的广播。
 */
public class BroadcastReceiverPhone extends BroadcastReceiver {
    //定义一个标识变量，表示：来电时是否因正在朗读而暂停了朗读
    private boolean pausedForCall=false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.i("sun=action" + action);

        if (action.equals("android.intent.action.PHONE_STATE")) {// 来电
            doReceivePhone(context, intent);
        }

    }


    public void  doReceivePhone(Context context, Intent intent) {
        String phoneNumber = intent
                .getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The state comes from TelephonyManager, not from the intent; the incoming number is used
        // only in log lines.
        switch (tm.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:  //等待来电 响铃状态
                Logger.i("sun等待接电话=" + phoneNumber);
                //如果正在朗读，停止
                if (TTSUtils.getInstance().isSpeaking()) {
                    pausedForCall = true;
                    TTSUtils.getInstance().stop();
                }
                Logger.e("sun等待接电话:"+pausedForCall);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:   //摘机 通话中
                Logger.i("sun通话中=" + phoneNumber);
                pausedForCall = false;
                break;
            case TelephonyManager.CALL_STATE_IDLE:       //空闲 电话挂断
                Logger.i("sun电话挂断=" + phoneNumber);

                // Example: ringing while speaking sets the flag; hanging up without answering
                // reaches here with it still true, so speech restarts if AdHelper.getCall()
                // returns true.
                if( AdHelper.getCall()){
                    Logger.e("sun电话挂断 true");
                    if (pausedForCall) {
                        Logger.e("sun电话挂断  isSpeaking :" +  TTSUtils.getInstance().getTempRead());
                        TTSUtils.getInstance().speak(TTSUtils.getInstance().getTempRead());
                    }
                }
                // Cleared on every idle state, so the next call starts with the flag false.
                pausedForCall = false;

                break;
        }
    }

}
