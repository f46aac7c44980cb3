/*
 * Shows how many characters remain out of 140 as the user types a comment, by rewriting a label on
 * the owning edit activity after every text change. Only afterTextChanged does any work; the other
 * two callbacks are empty.
 */
package com.ixlara.lite.comments;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.R;

/**
 * Comments review content length
 */

final class CommentLengthWatcher implements TextWatcher {
    /**
     * Owning activity, whose text label is overwritten on each change.
     */
    final CommentsEditActivity activity;

    CommentLengthWatcher(CommentsEditActivity commentsEditActivity) {
        activity = commentsEditActivity;
    }

    /**
     * Logs the new length with a "dev--" prefix, then builds the label as the start hint, then 140
     * minus the length, then the end hint. For example, 25 characters shows 115 and 150 characters
     * shows -10, because the count is not clamped at zero.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        Logger.i((new StringBuilder()).append("dev--").append(editable.length()).toString());
        activity.text.setText((new StringBuilder()).append(activity.getResources().getString(R.string.comment_input_hint)).append(140 - editable.length()).append(activity.getResources().getString(R.string.comment_input_hint_end)).toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
