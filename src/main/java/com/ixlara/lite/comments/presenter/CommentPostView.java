/*
 * View callback for posting a comment, taking five string values.
 */
package com.ixlara.lite.comments.presenter;

public abstract interface CommentPostView
{
    public abstract void postData(String s, String s1, String s2, String s3, String s4);
}
