/*
 * Receives the position that BookDetailItemClick0 and BookDetailItemClick60 report for a tapped
 * dialog entry.
 */
package com.ixlara.lite.widget.bookmenu;

public interface ItemClickListener {
    void onItemClick(int position);
}
