/*
 * Runs on a new thread that PayStatusCallback starts for status 1. It blocks that thread for two
 * seconds, then calls presenter.check() to ask the server again.
 */
package com.ixlara.lite.personaldata.presenter.impl;

final class PayPollRunnable implements Runnable {
    final PayStatusCallback callback;

    PayPollRunnable(PayStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(2000L);
            callback.presenter.check();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
