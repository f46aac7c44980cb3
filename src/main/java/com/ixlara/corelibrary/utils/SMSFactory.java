package com.ixlara.corelibrary.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

/**
 * 发送短信，发送结果回调 SmsCallback.SMSDidFinished：1 成功，0 失败
 */
public final class SMSFactory {

    private static final String ACTION_SMS_SENT = "com.ixlara.corelibrary.SMS_SENT";

    private final Context context;
    private final SmsCallback callback;

    public SMSFactory(Context context, SmsCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void sendSMS(String to, String body) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                ctx.unregisterReceiver(this);
                if (callback != null) {
                    callback.SMSDidFinished(getResultCode() == Activity.RESULT_OK ? 1 : 0);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ACTION_SMS_SENT));
        PendingIntent sent = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_SMS_SENT).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        try {
            SmsManager.getDefault().sendTextMessage(to, null, body, sent, null);
        } catch (RuntimeException e) {
            context.unregisterReceiver(receiver);
            if (callback != null) {
                callback.SMSDidFinished(0);
            }
        }
    }
}
