/*
 * Forwards app-wide broadcasts to the LazyFragment it was built for. The theme action passes the
 * current dark-theme flag, three refresh-style actions map to onRefreshEvent codes 1, 4 and 8, and
 * the book-analysis action forwards its extras. Any other action, including the connectivity
 * action the fragment registers for, is ignored.
 */
package com.ixlara.lite.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlara.lite.IMReadApplication;

public class LazyFragment$ReceiveBroadCast extends BroadcastReceiver {
   final LazyFragment fragment;

    public LazyFragment$ReceiveBroadCast(LazyFragment fragment) {
		super();
        this.fragment= fragment;
	}

	@Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("com.ixlara.lite.update.theme.change"))	//切换主题
        {
            fragment.onThemeChange(IMReadApplication.isDarkTheme);
        }
        else if(action.equals("com.ixlara.lite.refresh"))
        {
            fragment.onRefreshEvent(1);
        }
        else if(action.equals("com.ixlara.lite.login.success"))	//登录成功
        {
            fragment.onRefreshEvent(4);
        }
        else if(action.equals("com.ixlara.lite.broadcastrecevier.msg.Refresh.success"))
        {
            fragment.onRefreshEvent(8);
        }else if(action.equals("com.ixlara.lite.broadcast.action.ACTION_ANALYSIS_BOOK")){
            // intent_type defaults to 0 when the extra is missing, and content_id is null when
            // absent.
            int operationType = intent.getIntExtra("intent_type",0);
            String contentId = intent.getStringExtra("content_id");
            fragment.onBookAnalysis(operationType,contentId);
        }
    }
}
