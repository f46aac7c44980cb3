/*
 * View that receives the result string once a comment post succeeds.
 */
package com.ixlara.lite.comments.view;

import com.ixlara.lite.base.BookContentView;

public interface CommentPostView extends BookContentView {
    void postSuccess(String result);
}
