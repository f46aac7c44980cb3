/*
 * A Runnable that keeps a JsBridge reference, but its run method does nothing.
 */
package com.ixlara.lite.widget.web;

final class WebBridgeTask implements Runnable {

    final JsBridge bridge;

    WebBridgeTask(JsBridge jsBridge) {

        this.bridge = jsBridge;
    }

    @Override
    public final void run() {
    }
}
