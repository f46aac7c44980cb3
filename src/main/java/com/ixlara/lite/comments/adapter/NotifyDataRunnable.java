/*
 * Runnable that rebinds all rows of the given MsgAdapter when run, so a full refresh can be posted
 * for later.
 */
package com.ixlara.lite.comments.adapter;

final class NotifyDataRunnable implements Runnable {

    /**
     * 刷新数据
     */
    final MsgAdapter adapter;

    NotifyDataRunnable(MsgAdapter ad) {
        adapter = ad;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
    }
}
