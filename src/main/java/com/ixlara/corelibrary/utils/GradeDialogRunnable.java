/*
 * Runnable that dismisses the dialog that was current when it was constructed, then opens a new
 * grade dialog through DialogUtils.showGradeDialog with the stored arguments.
 */
package com.ixlara.corelibrary.utils;

import android.app.Dialog;
import android.content.Context;

final class GradeDialogRunnable implements Runnable {

	/** 定时关闭的是此时显示的这个对话框，而不是之后又弹出的 */
	final Dialog dialog = DialogUtils.currentDialog;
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
		// The captured dialog closes before showGradeDialog runs, so the new dialog replaces it.
		dialog.dismiss();
		DialogUtils.showGradeDialog(context, freeText, nickname, growImg, listener);
	}
}
