/*
 * Shows a bottom sheet with a local book's cover or text labels, its file extension, size and
 * name. The constructor caches the default display. show() inflates and binds the layout, makes
 * the window as wide as the display, fills the views, and turns the whole sheet into a click
 * target that opens the book for members.
 */
package com.ixlara.lite.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.util.FileDeleteListener;
import com.ixlara.lite.widget.NightImageView;

/***
 * local book detail dialog
 ***/
public class LocalBookDetailDialog {
    Context context;
    private Display display;
    /**
     * Null until show() runs, and each call to show() replaces it with a new Dialog.
     */
    Dialog dialog;

    @Bind(R.id.local_book_type)
    TextView localBookType;
    @Bind(R.id.local_book_name)
    TextView localBookName;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.txt_extension)
    TextView txtExtension;
    @Bind(R.id.txt_size)
    TextView txtSize;
    @Bind(R.id.book_cover)
    NightImageView bookCover;

    public LocalBookDetailDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Does nothing when show() has not run yet and dialog is still null.
     */
    public void dismiss(){
        if (dialog != null){
            dialog.dismiss();
        }
    }

    public void show(final BookDetailEntity bookDetailEntity,final boolean isMember,final FileDeleteListener callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_local_book_detail, null,false);
        // Fills the @Bind fields from the inflated view, and it must run before the setText calls
        // below, which would otherwise find those fields null.
        ButterKnife.bind(this,view);
        Logger.e("display.getWidth():%s",display.getWidth());
        view.setMinimumWidth(display.getWidth());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window spans the full display width and is anchored at the bottom with no offset.
        lp.width = (int) display.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // When there is a cover URL, the image is loaded into bookCover; when there is none, the
        // type and name labels are filled in instead.
        if (!TextUtils.isEmpty(bookDetailEntity.getBig_coverlogo())) {
            HttpFactory.getInstance().loadImg(bookDetailEntity.getBig_coverlogo(), bookCover);
        }else{
            localBookType.setText(bookDetailEntity.getExtension().toUpperCase());
            localBookName.setText(bookDetailEntity.getBook_name());
        }
        // getExtension() must not return null, because toUpperCase is called on it here and
        // possibly in the branch above.
        txtExtension.setText(bookDetailEntity.getExtension().toUpperCase());
        txtSize.setText(DeviceUtils.Bytes2KB(bookDetailEntity.getBookSize()));
        bookName.setText(bookDetailEntity.getBook_name());
        view.setOnClickListener(new LocalBookDetailClickListener(this,isMember,bookDetailEntity,callback));
    }
}
