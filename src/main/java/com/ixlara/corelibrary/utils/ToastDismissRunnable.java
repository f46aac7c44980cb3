/*
 * Ends the single toast-style dialog from showToastView: dismisses DialogUtils.currentDialog, then
 * calls growthOver on the listener if one was given.
 */
package com.ixlara.corelibrary.utils;

final class ToastDismissRunnable implements Runnable {

	final GrowthCallback listener;

	ToastDismissRunnable(GrowthCallback listener){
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
