/*
 * Shows short-lived, non-cancelable dialogs and application-context toasts. The static
 * currentDialog holds the most recent dialog, and the delayed runnables read it 3000 ms later to
 * dismiss whatever it refers to at that moment. showUpgrowDialogandEvery chains two steps: a
 * toast-style dialog, then, through GradeDialogRunnable, the grade dialog, which
 * GradeDismissRunnable closes before calling GrowthCallback.growthOver. showToastView is a single
 * step that ends with the same callback. Each dialog method creates a Handler, so it must run on a
 * thread with a Looper, normally the main thread.
 */
package com.ixlara.corelibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.LayoutIds;
import com.ixlara.corelibrary.StyleIds;
import com.ixlara.corelibrary.ViewIds;
import com.ixlara.corelibrary.http.HttpFactory;

public final class DialogUtils {
	
	/**
	 * Shared with the runnables in this package; every dialog method overwrites it, so it refers
	 * to the most recently created dialog.
	 */
	static Dialog currentDialog;
	
	/**
	 * Fills the grade layout with the nickname, an image loaded from padURL through HttpFactory,
	 * and a message line that is hidden when em is empty. The dialog is centered, ignores back
	 * presses and outside touches, and GradeDismissRunnable dismisses it after 3000 ms.
	 */
	static void showGradeDialog(Context context,String em,String nickname,String padURL,final GrowthCallback listener) {  
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_content_grade, null);  
        TextView textNickName = (TextView) view.findViewById(ViewIds.grade_nickname);
        TextView textMessage = (TextView) view.findViewById(ViewIds.grade_free);
        ImageView imageView = (ImageView) view.findViewById(ViewIds.grade_huizhang);
        
        textNickName.setText(nickname);
        
        HttpFactory.getInstance().loadImg(padURL,imageView);
        
        if (TextUtils.isEmpty(em)) {
        	textMessage.setVisibility(View.GONE);
        } else {
        	textMessage.setVisibility(View.VISIBLE);
        	textMessage.setText(em);
        }
        if( currentDialog!=null ) {
	    	currentDialog = null;
	    }
        currentDialog = new Dialog(context, StyleIds.customDialog);  
        currentDialog.setContentView(view);  
        
        Window dialogWindow = currentDialog.getWindow();  
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  
        lp.x = 0;  
        lp.y = 0;  
        dialogWindow.setAttributes(lp);  
        currentDialog.setCancelable(false);
        currentDialog.setCanceledOnTouchOutside(false);
        if ( !currentDialog.isShowing() && currentDialog!=null) {
			currentDialog.show();
			new Handler().postDelayed(new GradeDismissRunnable(listener), 3000);
		} 
    } 
	
	/**
	 * Resolves the string resource through the application context, then shows it as a short
	 * toast.
	 */
	public static void showToast(int msg){
		String toastString = BaseApplication.getInstance().getContext().getResources().getString(msg);
		showToast(toastString);
	}
	
	/**
	 * Uses the application context, so it can be called without an activity.
	 */
	public static void showToast(String msg) {
		Toast.makeText(BaseApplication.getInstance().getContext(),msg,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows em in the custom toast layout, keeping the layout's own text when em is empty. After
	 * 3000 ms, ToastDismissRunnable dismisses currentDialog and calls the listener.
	 */
	public static void showToastView(Context context,String em, final GrowthCallback listener){
		View view = LayoutInflater.from(context).inflate(LayoutIds.layout_custom_toast, null);
		TextView textInfo = (TextView)view.findViewById(ViewIds.info);
		if( !TextUtils.isEmpty(em)){
			textInfo.setText(em);
		}
		View linear = view.findViewById(ViewIds.linear);
		// An alpha of 125 out of 255 makes the background about half transparent.
		linear.getBackground().setAlpha(125);
		currentDialog = new Dialog(context,StyleIds.ActionDialogToastStyle);
		currentDialog.setContentView(view);

		Window dialogWindow = currentDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		
		dialogWindow.setAttributes(lp);
		
		currentDialog.setCancelable(false); 
		currentDialog.setCanceledOnTouchOutside(false);
		if( !currentDialog.isShowing() && currentDialog!=null) {
			currentDialog.show();
			new Handler().postDelayed(new ToastDismissRunnable(listener), 3000);
		}
	}

	/**
	 * First step of the two-step sequence: the toast layout shows em only when freeText is
	 * non-empty. After 3000 ms, GradeDialogRunnable replaces this dialog with the grade dialog
	 * built from freeText, nickname and growImg.
	 */
	public static void showUpgrowDialogandEvery(Context context,String em,String freeText, String nickname ,String growImg, final GrowthCallback listener){
		View view = LayoutInflater.from(context).inflate(LayoutIds.layout_custom_toast, null);
		TextView textInfo = (TextView)view.findViewById(ViewIds.info);
		if( !TextUtils.isEmpty(freeText)){
			textInfo.setText(em);
		}
		currentDialog = new Dialog(context,StyleIds.ActionDialogToastStyle);
		currentDialog.setContentView(view);

		Window dialogWindow = currentDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		currentDialog.setCancelable(false);
		currentDialog.setCanceledOnTouchOutside(false);
		if( !currentDialog.isShowing() && currentDialog!=null) {
			currentDialog.show();
			new Handler().postDelayed(new GradeDialogRunnable(context, freeText, nickname, growImg, listener), 3000);
		}
	}
    
}
