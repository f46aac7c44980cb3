/*
 * Shares content through QQ or the system chooser. The constructor creates the Tencent and WeChat
 * API handles. doShareToQQ posts a ShareToQQRunnable to the main thread, and that runnable reads
 * tencent, activity and qqListener from this object only when it runs. For that reason cancel,
 * which clears those fields, must not run before a posted share executes.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.widget.dialog.ShareDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class ShareHelper {

	Tencent tencent;

	Activity activity;

	private IWXAPI wxApi;

	IUiListener qqListener = new ShareUiListener(this);

	public static boolean sDefaultFlag = false;

	private ShareDialog loadingDialog;
	private String shareContent;
	private String shareTitle;


	public ShareHelper(Activity activity,String title, String content) {
		// Only a null activity fails this check, and then every field stays unset.
		if (activity instanceof Activity) {
			this.activity = activity;
			tencent = Tencent.createInstance(AppConfig.qqAppId, activity);
			wxApi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID");
			shareTitle = title;
			shareContent = content;
		}
	}

	public final void cancel() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
		loadingDialog = null;
		activity = null;
		tencent = null;
		wxApi = null;
	}

	public final void doShareToQQ(Bundle paramBundle) {
		ThreadManager.getMainHandler().post(new ShareToQQRunnable(this, paramBundle));
	}

	public final void shareMethods(String title, String targetUrl, String shareContent,
										  String iconUrl) {
		Intent share_intent = new Intent();
		share_intent.setAction("android.intent.action.SEND");// 设置分享行为
		share_intent.setType("text/plain");// 设置分享内容的类型
		// The text carries the title, the target URL and the icon URL, separated by two tab
		// characters each.
		share_intent.putExtra("android.intent.extra.TEXT", title +"\t\t"+targetUrl+"\t\t"+iconUrl);
		share_intent = Intent.createChooser(share_intent, "分享");
		activity.startActivity(share_intent);
	}
}
