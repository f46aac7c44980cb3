package com.ixlara.corelibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.StyleIds;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;

/**
 * 朗读需要讯飞语记：提示安装，点按钮打开语音引擎的设置
 */
public class TtsBottomDialog extends Dialog {

    public TtsBottomDialog(Context context) {
        super(context, StyleIds.customDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("朗读需要先安装讯飞语记");
        layout.addView(message);
        TextView install = new TextView(context);
        install.setText("去安装");
        install.setPadding(0, padding, 0, 0);
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (SpeechUtility.getUtility() != null) {
                    SpeechUtility.getUtility().openEngineSettings(SpeechConstant.ENG_TTS);
                }
            }
        });
        layout.addView(install);
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
