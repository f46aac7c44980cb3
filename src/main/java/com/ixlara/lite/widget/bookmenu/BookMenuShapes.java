/*
 * Builds filled circular thumbs for the menu's seek bars through BookMenuUtils.getShape, sized
 * from dimension resources and filled with the given color.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.ixlara.lite.R;

/**
 * 阅读器菜单相关额图片资源
 */

public final class BookMenuShapes {


    public static GradientDrawable getSeekBarThumb(Context c, int c2) {
        int size = (int)c.getResources().getDimension(R.dimen.dimen_14dp);
        // A strokeColor of -1 skips the border and OVAL skips the gradient radius, so a 14dp
        // square size gives a plain filled circle.
        return BookMenuUtils.getShape(size, size, 0, 0, -1, c2, GradientDrawable.OVAL);
    }
    public static GradientDrawable getSeekBarThumb_autoreader(Context c, int c2) {
        int size = (int)c.getResources().getDimension(R.dimen.dimen_48dp);
        return BookMenuUtils.getShape(size, size, 0, 0, -1, c2, GradientDrawable.OVAL);
    }


}
