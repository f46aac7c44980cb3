/*
 * When run, dismisses DialogUtils.currentDialog, then calls growthOver on the listener if one was
 * given.
 */
package com.ixlara.corelibrary.utils;

final class GradeDismissRunnable implements Runnable {

	final GrowthCallback listener;

	GradeDismissRunnable(GrowthCallback listener){
		this.listener = listener;
	}

	@Override
	public final void run() {
		DialogUtils.currentDialog.dismiss();
		if (listener != null) {
			listener.growthOver();
		}
	}
}
