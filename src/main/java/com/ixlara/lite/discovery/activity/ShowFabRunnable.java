/*
 * Wraps showing the activity's floating action button in a Runnable, so that the call can be
 * scheduled or posted.
 */
package com.ixlara.lite.discovery.activity;

final class ShowFabRunnable implements Runnable {

    final BookListActivity activity;

    ShowFabRunnable(BookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.fab.show();
    }
}
