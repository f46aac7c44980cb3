/*
 * Builds the reader menu's icons from vector resources, each resolved against the given theme. The
 * two-state getters pair a normal vector and a selected vector through BookMenuUtils.getSelecter,
 * so the host view's state decides which of the two is drawn. The tab getters return a single
 * vector with no state list. Every call inflates new drawables, so each caller gets its own
 * instances to set on separate views.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.graphics.drawable.VectorDrawableCompat;

import com.ixlara.lite.R;

/**
 * 阅读器菜单相关额图片资源
 */

public final class BookMenuDrawables {
    /**
     * Layout option 1 pairs the normal and selected variants of the same icon; getPanban2 to
     * getPanban4 follow the same pattern with their own resources.
     */
    public static StateListDrawable getPanban1(Context c, Resources.Theme theme) {
        return BookMenuUtils.getSelecter(VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_1_normal, theme), VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_1_selected, theme));
    }

    public static StateListDrawable getPanban2(Context c, Resources.Theme theme) {
        return BookMenuUtils.getSelecter(VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_2_normal, theme), VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_2_selected, theme));
    }

    public static StateListDrawable getPanban3(Context c, Resources.Theme theme) {
        return BookMenuUtils.getSelecter(VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_3_normal, theme), VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_3_selected, theme));
    }

    public static StateListDrawable getPanban4(Context c, Resources.Theme theme) {
        return BookMenuUtils.getSelecter(VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_4_normal, theme), VectorDrawableCompat.create(c.getResources(), R.drawable.ic_paiban_4_selected, theme));
    }

    /**
     * The normal state shows the slide_desc vector and the selected state shows the slide_asc
     * vector.
     */
    public static StateListDrawable getPopSlideCatalogsAsc(Context c,Resources.Theme theme) {
        return BookMenuUtils.getSelecter(VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_slide_desc, theme), VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_slide_asc, theme));
    }

    /**
     * The normal state shows the unselected vector and the selected state shows slide_desc;
     * BookMenuTabListener sets this icon when the presenter's order type is anything other than
     * "asc".
     */
    public static StateListDrawable getSlideCatalogsAsc(Context c,Resources.Theme theme) {
        return BookMenuUtils.getSelecter(VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_slide_unselected, theme), VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_slide_desc, theme));
    }

    /**
     * Uses the same unselected normal vector, but the selected state shows slide_asc;
     * BookMenuTabListener picks it when the order type equals "asc" on a catalog tab reselect.
     */
    public static StateListDrawable getSlideCatalogsDesc(Context c,Resources.Theme theme) {
        return BookMenuUtils.getSelecter(VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_slide_unselected, theme), VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_slide_asc, theme));
    }

    /**
     * This tab getter and the ones below return plain vectors with no state list, so what they
     * draw does not change with the view's selected state.
     */
    public static Drawable getTabAutoRead(Context c,Resources.Theme theme) {
        Drawable drawable = VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_auto_read_normal, theme);
        return drawable;
    }

    public static Drawable getTabCatalog(Context c,Resources.Theme theme) {
        Drawable drawable = VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_catalog_normal, theme);
        return drawable;
    }

    public static Drawable getTabFont(Context c,Resources.Theme theme) {
        Drawable drawable = VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_font_normal, theme);
        return drawable;
    }

    public static Drawable getTabLight(Context c,Resources.Theme theme) {
        Drawable drawable = VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_light_normal, theme);
        return drawable;
    }

    public static Drawable getTabListen(Context c,Resources.Theme theme) {
        Drawable drawable = VectorDrawableCompat.create(c.getResources(), R.drawable.icon_book_menu_listen_normal, theme);
        return drawable;
    }


}
