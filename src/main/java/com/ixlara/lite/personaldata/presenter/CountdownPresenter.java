package com.ixlara.lite.personaldata.presenter;

/**
 * 在界面显示倒计时
 * countdownTime     读秒时间
 * messagePrefix     表示显示的消息前缀
 */
public interface CountdownPresenter {



   public void showTime(int countdownTime,String messagePrefix) ;
}
