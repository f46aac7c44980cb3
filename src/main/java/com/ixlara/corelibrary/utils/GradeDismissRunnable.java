/*
 * Runnable that dismisses the dialog that was current when it was constructed, then notifies the
 * listener.
 */
package com.ixlara.corelibrary.utils;

import android.app.Dialog;

final class GradeDismissRunnable implements Runnable {

	/** 定时关闭的是此时显示的这个对话框，而不是之后又弹出的 */
	final Dialog dialog = DialogUtils.currentDialog;
	final GrowthCallback listener;

	GradeDismissRunnable(GrowthCallback listener){
		this.listener = listener;
	}

	@Override
	public final void run() {
		dialog.dismiss();
		// A null listener only skips the growthOver call.
		if (listener != null) {
			listener.growthOver();
		}
	}
}
