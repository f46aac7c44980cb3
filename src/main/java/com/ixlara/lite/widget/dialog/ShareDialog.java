/*
 * Builds a bottom-left share sheet with five targets and lets the caller attach a click handler to
 * each one. builder() must run first, because it inflates the layout, loads the icons, captures
 * the target rows and creates the dialog. Every other method uses what builder() sets and throws
 * NullPointerException if called before it. builder() and the setters return this, so a caller can
 * chain builder(), the setters, the cancel options and then show().
 */
package com.ixlara.lite.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixlara.lite.R;

/*** 分享对话框 ***/
public final class ShareDialog {
    private Context context;
    private Display display;
    /**
     * Created by builder() and null until then.
     */
    private Dialog dialog;
    /**
     * These clickable rows, one per share target, carry the handlers; the icon views do not.
     */
    private RelativeLayout sinaLayout;

    private RelativeLayout wechatLineLayout;
    private RelativeLayout wechatCircleLayout;
    private RelativeLayout qqFriendsLayout;
    private RelativeLayout qqZoneLayout;
    /**
     * Each setter overwrites this, so it holds only the handler that was set most recently.
     */
    private View.OnClickListener clickListener;

    /**
     * Keeps the Activity as the context and caches its default display for sizing in builder().
     */
    public ShareDialog(Activity paramActivity) {
        this.context = paramActivity;
        WindowManager windowManager = (WindowManager) paramActivity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public final ShareDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog, null);
        // Only the content's minimum width follows the display here, and lp.width is left unset
        // below.
        view.setMinimumWidth(display.getWidth());
        sinaLayout = (RelativeLayout) view.findViewById(R.id.sina_rel);
        ImageView weiboIcon = (ImageView) view.findViewById(R.id.weibo);
        // The icons are loaded with VectorDrawableCompat, so vector drawables work on older
        // platform versions.
        weiboIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),R.drawable.weibo,null));
        ImageView wechatIcon = (ImageView) view.findViewById(R.id.wechat);
        wechatIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),R.drawable.wechat,null));
        ImageView qqIcon = (ImageView) view.findViewById(R.id.qq);
        qqIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),R.drawable.qq,null));
        ImageView qqqzoneIcon = (ImageView) view.findViewById(R.id.qqkongjian);
        qqqzoneIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),R.drawable.qqkongjian,null));
        ImageView wechatCircleIcon = (ImageView) view.findViewById(R.id.wechat_circle);
        wechatCircleIcon.setImageDrawable(VectorDrawableCompat.create(context.getResources(),R.drawable.wechat_circle,null));
        wechatLineLayout = (RelativeLayout) view.findViewById(R.id.wechat_line_rel);
        wechatCircleLayout = (RelativeLayout) view.findViewById(R.id.wechat_circle_rel);
        qqFriendsLayout = (RelativeLayout) view.findViewById(R.id.qq_friends_rel);
        qqZoneLayout = (RelativeLayout) view.findViewById(R.id.qq_zone_rel);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The sheet is anchored at the bottom-left corner, and x and y of 0 mean no offset from
        // that corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // Returning this lets the setters be chained directly after it.
        return this;
    }

    /**
     * Requires builder() to have run, since dialog is not checked for null here.
     */
    public final void dismiss() {
        dialog.dismiss();
    }

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    public final ShareDialog setCancelable(boolean paramBoolean) {
        dialog.setCancelable(paramBoolean);
        return this;
    }

    public final ShareDialog setCanceledOnTouchOutside(boolean paramBoolean) {
        dialog.setCanceledOnTouchOutside(paramBoolean);
        return this;
    }

    public final ShareDialog setQQ(View.OnClickListener paramOnClickListener) {
        clickListener = paramOnClickListener;
        // Replaces any handler that was set earlier on the QQ friends row.
        qqFriendsLayout.setOnClickListener(paramOnClickListener);
        return this;
    }

    public final ShareDialog setQQzone(View.OnClickListener paramOnClickListener) {
        clickListener = paramOnClickListener;
        qqZoneLayout.setOnClickListener(paramOnClickListener);
        return this;
    }

    public final ShareDialog setSina(View.OnClickListener paramOnClickListener) {
        clickListener = paramOnClickListener;
        sinaLayout.setOnClickListener(paramOnClickListener);
        return this;
    }

    public final ShareDialog setWeChatCircle(View.OnClickListener paramOnClickListener) {
        clickListener = paramOnClickListener;
        wechatCircleLayout.setOnClickListener(paramOnClickListener);
        return this;
    }

    public final ShareDialog setWeChatLine(View.OnClickListener paramOnClickListener) {
        clickListener = paramOnClickListener;
        wechatLineLayout.setOnClickListener(paramOnClickListener);
        return this;
    }

    /**
     * Shows the sheet as it is currently set up, and builder() must have run first.
     */
    public final void show() {
        dialog.show();
    }
}
