/*
 * Runs one batch of pending additions: each queued view holder goes to the animator's
 * animateAddImpl, then the batch is emptied and detached from the animator.
 */
package com.ixlara.lite.util;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

final class AddAnimationRunnable implements Runnable {
	final IMReadDefaultItemAnimator animator;
	final ArrayList additions;

	AddAnimationRunnable(IMReadDefaultItemAnimator animator, ArrayList additions) {
		this.animator = animator;
		this.additions = additions;
	}

	@Override
	public final void run() {
		Iterator iterator = this.additions.iterator();

		while(iterator.hasNext()) {
			RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)iterator.next();
			this.animator.animateAddImpl(holder);
		}

		this.additions.clear();
		// Removes this very list object from mAdditionsList, so the animator stops tracking the
		// finished batch.
		this.animator.mAdditionsList.remove(this.additions);
	}
}
