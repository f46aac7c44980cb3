/*
 * Smoothly scrolls a RecyclerView just past its visible items, or back to the top.
 */
package com.ixlara.lite.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class RecyclerLoadMoreUtil {

	/**
	 * The layout manager must be a LinearLayoutManager or a subclass, or the cast fails. If the
	 * last visible item is 7, the list scrolls to 8.
	 */
	public static void ListLoadMoreToScroll(RecyclerView recyclerView, int x) {
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		if (layoutManager != null) {
			recyclerView.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition()+1);
		}
	}

	public static void ListLoadMoreToScrollFrist(RecyclerView recyclerView) {
			recyclerView.smoothScrollToPosition(0);

	}

	public static void GridLoadMoreToScroll(RecyclerView recyclerView ,int x) {
		GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
		if (layoutManager != null) {
			// The grid moves two positions ahead, so a last visible item of 7 targets 9.
			recyclerView.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition()+2);
		}
	}

}
