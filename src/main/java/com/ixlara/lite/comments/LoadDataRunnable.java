/*
 * Runnable that starts the first page load of a comment list, for posting to a view or handler.
 */
package com.ixlara.lite.comments;

import com.ixlara.corelibrary.utils.NumberUtils;

final class LoadDataRunnable
    implements Runnable
{
    final CommentsListActivity activity;
    LoadDataRunnable(CommentsListActivity commentslistactivity)
    {
        activity = commentslistactivity;
    }

    @Override
    public final void run()
    {
        // Nothing happens unless the activity's loadMoreEnabled flag is set when the runnable
        // runs.
        if(activity.loadMoreEnabled)
        {
            // The activity is prepared before the presenter request is issued.
            CommentsListActivity.prepareFirstLoad(activity);
            // The type is held as a string on the activity and is converted to an int before it is
            // passed to the presenter.
            activity.presenter.firstLoadData(activity.contentId, NumberUtils.parseInt(activity.type), activity.pageIndex, activity.intentComments);
        }
    }
}
