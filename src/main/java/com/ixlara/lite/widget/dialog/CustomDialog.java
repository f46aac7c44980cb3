package com.ixlara.lite.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

/**
 * 应用统一样式的对话框：标题、文字或自定义视图、确定和取消按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int style) {
        super(context, style);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private boolean cancelable = true;
        private int style = R.style.customDialog;
        DialogInterface.OnClickListener positiveButtonClickListener;
        DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context, style);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null);
            layout.setBackgroundResource(IMReadApplication.isDarkTheme ? R.color.base_bg_white_dark : R.color.base_bg_white);
            TextView titleView = (TextView) layout.findViewById(R.id.dialog_title);
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextView messageView = (TextView) layout.findViewById(R.id.dialog_message);
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            if (contentView != null) {
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                ((FrameLayout) layout.findViewById(R.id.dialog_content)).addView(contentView);
            }
            TextView positive = (TextView) layout.findViewById(R.id.dialog_positive);
            positive.setText(positiveButtonText);
            positive.setVisibility(positiveButtonText == null ? View.GONE : View.VISIBLE);
            positive.setOnClickListener(new PositiveButtonClickListener(this, dialog));
            TextView negative = (TextView) layout.findViewById(R.id.dialog_negative);
            negative.setText(negativeButtonText);
            negative.setVisibility(negativeButtonText == null ? View.GONE : View.VISIBLE);
            negative.setOnClickListener(new NegativeButtonClickListener(this, dialog));
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
