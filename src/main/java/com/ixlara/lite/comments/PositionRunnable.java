/*
 * Runnable that scrolls the comment list activity to a fixed position when it runs, so the scroll
 * can be posted to happen later.
 */
package com.ixlara.lite.comments;

final class PositionRunnable
    implements Runnable
{

    /**
     * The activity and the position are fixed at construction; the same position is used every
     * time run is called.
     */
    final CommentsListActivity activity;
    final int position;

    PositionRunnable(CommentsListActivity commentslistactivity, int i)
    {
        activity = commentslistactivity;
        position = i;
    }

    @Override
    public final void run()
    {
        activity.scrollToPosition(position);
    }
}
