/*
 * Second step of the dialog chain. It holds the values captured when the toast-style dialog was
 * shown; when run, it dismisses DialogUtils.currentDialog and then shows the grade dialog, passing
 * freeText as its message and growImg as its image URL.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;

final class GradeDialogRunnable implements Runnable {

	final Context context;
	final String freeText;
	final String nickname;
	final String growImg;
	final GrowthCallback listener;

	GradeDialogRunnable(Context context,String freeText,String nickname,String growImg, GrowthCallback listener){
		this.context = context;
		this.freeText = freeText;
		this.nickname = nickname;
		this.growImg = growImg;
		this.listener = listener;
	}

	@Override
	public final void run() {
		DialogUtils.currentDialog.dismiss();
		DialogUtils.showGradeDialog(context, freeText, nickname, growImg, listener);
	}
}
