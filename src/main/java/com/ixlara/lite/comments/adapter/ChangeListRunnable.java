/*
 * Runnable that, when run, calls changeList on the adapter reached through the listener's holder.
 */
package com.ixlara.lite.comments.adapter;

final class ChangeListRunnable implements Runnable {

    final NoticeItemClickListener listener;

    ChangeListRunnable(NoticeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
                    listener.holder.adapter.changeList();
    }
}
