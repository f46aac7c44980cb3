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
 * 选择发音人：打开讯飞语音引擎的设置下载发音人
 */
public class TtsBottomSetDialog extends Dialog {

    public TtsBottomSetDialog(Context context) {
        super(context, StyleIds.customDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("更多发音人需要在讯飞语音设置中下载");
        layout.addView(message);
        TextView settings = new TextView(context);
        settings.setText("去设置");
        settings.setPadding(0, padding, 0, 0);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (SpeechUtility.getUtility() != null) {
                    SpeechUtility.getUtility().openEngineSettings(SpeechConstant.ENG_TTS);
                }
            }
        });
        layout.addView(settings);
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
