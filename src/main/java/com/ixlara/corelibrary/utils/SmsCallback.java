package com.ixlara.corelibrary.utils;

/**
 * 短信发送结果
 */
public interface SmsCallback {
    void SMSDidFinished(int event);
}
