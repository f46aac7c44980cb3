/*
 * Receiver that CommonWebView hands to its JS bridge to show comments for a book id.
 */
package com.ixlara.lite.widget.web;

public interface WebCommentListener {

    void showComment(String bookId);
}
