/*
 * Dialog button listener that closes the owning comment edit activity through its finishActivity
 * method, whichever button index is passed.
 */
package com.ixlara.lite.comments;

import android.content.DialogInterface;

final class FinishOnClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final CommentsEditActivity activity;

    FinishOnClickListener(CommentsEditActivity commentsEditActivity)
    {
        activity = commentsEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finishActivity();
    }
}
