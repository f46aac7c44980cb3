package com.ixlara.corelibrary.widget.loading;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.corelibrary.LayoutIds;
import com.ixlara.corelibrary.ViewIds;

/**
 * 在目标视图的位置换上加载中、空或错误页面，restore() 换回目标视图
 */
public class LoadingViewManager {

    private final View targetView;
    private View currentView;

    public LoadingViewManager(View targetView) {
        this.targetView = targetView;
        this.currentView = targetView;
    }

    public void showLoading(String message) {
        View layout = inflate(LayoutIds.layout_loading_view);
        TextView text = (TextView) layout.findViewById(ViewIds.loading_msg);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        showLayout(layout);
    }

    /**
     * @param iconResId 图标，-1 时不显示
     * @param tips      提示
     * @param reasons   按钮文字，为空时不显示按钮
     */
    public void showError(int iconResId, String tips, String reasons, View.OnClickListener listener) {
        View layout = inflate(LayoutIds.layout_message_view);
        ImageView icon = (ImageView) layout.findViewById(ViewIds.message_icon);
        if (iconResId > 0) {
            icon.setImageResource(iconResId);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) layout.findViewById(ViewIds.message_info)).setText(tips);
        TextView button = (TextView) layout.findViewById(ViewIds.goto_btn);
        if (TextUtils.isEmpty(reasons)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(reasons);
            button.setOnClickListener(listener);
        }
        showLayout(layout);
    }

    public void restore() {
        showLayout(targetView);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(targetView.getContext()).inflate(layoutId, null);
    }

    private void showLayout(View view) {
        if (view == currentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(currentView);
            ViewGroup.LayoutParams params = currentView.getLayoutParams();
            parent.removeViewAt(index);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view, index, params);
        }
        currentView = view;
    }
}
