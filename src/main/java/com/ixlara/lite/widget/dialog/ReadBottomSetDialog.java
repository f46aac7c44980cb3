/*
 * Shows the reader's bottom settings sheet with lock-time and detail buttons and an optional share
 * button. The constructor caches the default display and the share mode. show() builds a
 * full-width bottom dialog, labels the lock-time button from AdHelper and attaches one click
 * handler to each button. The lock and detail handlers read listener and dialog from this object
 * at click time, so setOnClickListener works whether it is called before or after show().
 */
package com.ixlara.lite.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.TextView;
import com.ixlara.lite.R;
import com.ixlara.lite.util.AdHelper;

/*** read bottom set dialog ***/
public final class ReadBottomSetDialog {
    private Context context;
    private Display display;
    /**
     * Assigned by show(), and read by the click handlers so they can dismiss it.
     */
    Dialog dialog;
    /**
     * the listener about lock,detail and share
     */
    ReadBottomSetListener listener;
    /**
     * share button visibility type, 1 hides the share button
     */
    int shareVisibilityType;

    public ReadBottomSetDialog(Context context, int shareVisibilityType) {
        this.context = context;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.shareVisibilityType = shareVisibilityType;
    }

    /**
     * Does nothing if show() has not run yet.
     */
    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void setOnClickListener(ReadBottomSetListener paramReadBottomSetListener) {
        listener = paramReadBottomSetListener;
    }

    public final void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_read_bottom_set_dialog, null);
        Logger.e("display.getWidth():%s", display.getWidth());
        view.setMinimumWidth(display.getWidth());
        // Each call creates a new Dialog and replaces this field, so dismiss() and the handlers
        // reach only the latest one.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window takes the full display width at the bottom edge, with no offset.
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) view.findViewById(R.id.time_tv)).setText(AdHelper.getScreenKeepString(AdHelper.getScreenKeepType()));
        //set the lock button click listener
        view.findViewById(R.id.time).setOnClickListener(new ShowLockDialogClickListener(this));
        //set the detail button click listener
        view.findViewById(R.id.info).setOnClickListener(new BookDetailClickListener(this));
        //type 1 hides the share button
        if (shareVisibilityType == 1) {
            // When the share button is hidden, no handler is attached to it.
            view.findViewById(R.id.share).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        }
        dialog.show();
    }
}
