/*
 * Holds one change that pairs an old and a new view holder with from and to coordinates, as a
 * plain record whose public fields are read and written directly.
 */
package com.ixlara.lite.util;

import android.support.v7.widget.RecyclerView;

final class ChangeInfo {
	public RecyclerView.ViewHolder oldHolder;
	public RecyclerView.ViewHolder newHolder;
	public int fromX;
	public int fromY;
	public int toX;
	public int toY;

	/**
	 * Coordinates are not set here, so they stay zero.
	 */
	private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
		this.oldHolder = oldHolder;
		this.newHolder = newHolder;
	}

	private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
		this(oldHolder, newHolder);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	/**
	 * The only constructor visible outside the class; the byte argument is ignored and only marks
	 * this overload.
	 */
	ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY, byte unused) {
		this(oldHolder, newHolder, fromX, fromY, toX, toY);
	}

	@Override
	public final String toString() {
		return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}';
	}
}
