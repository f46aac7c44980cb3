package com.ixlara.lite.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.CommentsEditActivity;
import com.ixlara.lite.comments.CommentsListActivity;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;

import org.json.JSONObject;

/**
 * 书籍、书单、网页下方的评论栏：评论数（点开评论列表）和写评论（要先登录）
 */
public class CommentsWidget extends LinearLayout implements JsonResultListener {

    private final TextView countView;
    private final TextView writeView;
    private String count = "0";
    private String contentId = "";
    private int type;
    private String name = "";

    public CommentsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
        setPadding(padding, padding / 2, padding, padding / 2);
        countView = new TextView(context);
        addView(countView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        writeView = new TextView(context);
        addView(writeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        countView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.readyGo((Activity) getContext(), CommentsListActivity.class, extras());
            }
        });
        writeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginInterceptor.interceptor((Activity) getContext(), CommentsEditActivity.class.getName(), extras(), 440);
            }
        });
        refreshView();
        refreshIsLogin();
    }

    private Bundle extras() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_type", String.valueOf(type));
        bundle.putString("content_id", contentId);
        bundle.putString("intent_comments", "");
        bundle.putString("intent_resource", name);
        return bundle;
    }

    public void setCommentsInfo(String count, String contentId, int type, String name) {
        this.count = TextUtils.isEmpty(count) ? "0" : count;
        this.contentId = contentId;
        this.type = type;
        this.name = name;
        countView.setText(getResources().getString(R.string.all_comments) + "（" + this.count + "）");
    }

    /** 写评论的提示随登录状态变化 */
    public void refreshIsLogin() {
        writeView.setText(TextUtils.isEmpty(IMReadApplication.currentUser.getToken())
                ? R.string.registerOrLogin : R.string.send_comments);
    }

    /** 重新取评论数 */
    public void refresh() {
        if (!TextUtils.isEmpty(contentId)) {
            HttpFactory.getInstance().get("comments", ApiUrls.getCommentsList(contentId, 1, 1, type, ""), 0, null,
                    ApiUrls.getMapHeaders(null), this);
        }
    }

    public void refreshView() {
        boolean dark = IMReadApplication.isDarkTheme;
        setBackgroundResource(dark ? R.color.base_bg_white_dark : R.color.base_bg_white);
        countView.setTextColor(getResources().getColor(dark ? R.color.font_color_dark : R.color.font_color));
        writeView.setTextColor(getResources().getColor(R.color.base_dark_blue));
    }

    @Override
    public void onSuccess(int requestId, JSONObject data) {
        JSONObject content = data.optJSONObject("content");
        if (content != null) {
            setCommentsInfo(String.valueOf(content.optInt("total")), contentId, type, name);
        }
    }

    @Override
    public void onNetError(int requestId, String message) {
    }

    @Override
    public void onJsonError(int requestId, Object error) {
    }

    @Override
    public void onErrorMsg(int requestId, ErrorVo errorVo) {
    }
}
