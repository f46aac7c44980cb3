/*
 * Shared helpers for the reader menu: they build state-dependent drawables and color lists, read
 * and write menu settings through PreferenceUtils, and look up theme-dependent colors.
 * BookMenuDrawables and BookMenuShapes build their drawables through getSelecter and getShape
 * here. Each setter writes the key that its getter reads. The int getters for flip type, font
 * type, spacing, theme and text size treat a stored -1 like a missing key and return their own
 * default. The color getters go through BaseApplication's context, so the application instance
 * must exist before they run.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.BrightnessUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.R;
import com.ixlara.reader.autoread.ReaderUtils;

/**
 * 阅读器菜单工具类
 */

public final class BookMenuUtils {

    /**
     * In a state set, a negative entry means that state must be absent. The normal drawable is
     * used only when none of the first entry's three states is set, and the second entry's state
     * brings in the pressed drawable.
     */
    public static StateListDrawable getPressed(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-16842908, -16842913, -16842919}, normal);
        drawable.addState(new int[]{16842919}, pressed);
        return drawable;
    }

    /**
     * StateListDrawable uses the first entry that matches, so order matters. Only the first entry,
     * with all three states absent, shows normal. Each later entry shows selected, and together
     * they cover every other combination of those three states.
     */
    public static StateListDrawable getSelecter(Drawable normal, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-16842908, -16842913, -16842919}, normal);
        drawable.addState(new int[]{-16842908, 16842913, -16842919}, selected);
        drawable.addState(new int[]{16842908, -16842913, -16842919}, selected);
        drawable.addState(new int[]{16842908, 16842913, -16842919}, selected);
        drawable.addState(new int[]{16842913, 16842919}, selected);
        drawable.addState(new int[]{16842919}, selected);
        return drawable;
    }

    public static ColorStateList getSelector(int normalColor, int selectedColor) {
        // ColorStateList returns the color of the first matching set. The final {0} set matches
        // any state, so normalColor is the fallback when none of the four single states is set.
        int[][] states = new int[][]{{16842913}, {16842919}, {16842912}, {16842908}, {0}};
        int[] colors = new int[]{selectedColor, selectedColor, selectedColor, selectedColor, normalColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }

    /**
     * A width or height of -1 leaves the size unset, a strokeColor of -1 draws no border, and
     * gradientRadius is applied only to non-oval shapes. The fill color is set in every case.
     */
    public static GradientDrawable getShape(int width, int height, int strokeWidth, int gradientRadius, int strokeColor, int color, int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (shape != GradientDrawable.OVAL) {
            drawable.setGradientRadius((float) gradientRadius);
        }

        if (width != -1 && height != -1) {
            drawable.setSize(width, height);
        }

        if (strokeColor != -1) {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        drawable.setColor(color);
        return drawable;
    }
    /**
     * Brightness defaults to the current system value when "book_menu_light" has never been
     * written, and the follow-system flag defaults to false; both come back in one BrightSettings.
     */
    public static BrightSettings getBright() {

        int sysBrightnessMode = BrightnessUtils.getSystemBrightness();

        Logger.e("getBright:" + sysBrightnessMode);
        BrightSettings settings = new BrightSettings();
        int curYou = PreferenceUtils.getInt("book_menu_light", sysBrightnessMode);
        boolean showYellow = PreferenceUtils.getBoolean("book_menu_light_with_sys", false);
        settings.setBright(curYou);
        settings.setFollow_system(showYellow);
        return settings;
    }
    public static void setBright(int bright) {
        PreferenceUtils.putInt("book_menu_light", bright);
    }
    public static void setBrightWithSys(boolean withSys ) {
        PreferenceUtils.putBoolean("book_menu_light_with_sys", withSys);
    }
    /**
     * A stored -1 is treated like a missing key, so both give 0; after setFlipType(-1) this still
     * returns 0.
     */
    public static int getFlipType() {
        int result = 0;
        int flip = PreferenceUtils.getInt("book_menu_flip_type", -1);
        if(flip != -1) {
            result = flip;
        }
        return result;
    }
    public static void setFlipType(int flipType) {
        PreferenceUtils.putInt("book_menu_flip_type", flipType);
    }
    public static int getFontType() {
        int result = 0;
        int  fontType = PreferenceUtils.getInt("book_menu_font_type", -1);
        if(fontType != -1) {
            result = fontType;
        }
        return result;
    }
    public static void setFontType(int fontType) {
        PreferenceUtils.putInt("book_menu_font_type", fontType);
    }
    /**
     * Defaults to 1 rather than 0; the value is kept under the key book_menu_spacing_size.
     */
    public static int getPaiBan() {
        int result = 1;
        int  fontType = PreferenceUtils.getInt("book_menu_spacing_size", -1);
        if(fontType != -1) {
            result = fontType;
        }
        return result;
    }
    public static void setPaiBan(int paiBan) {
        PreferenceUtils.putInt("book_menu_spacing_size", paiBan);
    }

    /**
     * Defaults to 0 when the key is unset or holds -1.
     */
    public static int getTheme() {
        int result = 0;
        int  themeType = PreferenceUtils.getInt("book_menu_theme", -1);
        if(themeType != -1) {
            result = themeType;
        }
        return result;
    }
    public static void setTheme(int theme) {
        PreferenceUtils.putInt("book_menu_theme", theme);
    }

    /**
     * Defaults to 4 when the key is unset or holds -1, so setTextSize(-1) followed by
     * getTextSize() gives 4.
     */
    public static int getTextSize() {
        int result = 4;
        int  size = PreferenceUtils.getInt("book_menu_text_size", -1);
        if(size != -1) {
            result = size;
        }
        return result;
    }
    public static void setTextSize(int textSize) {
        PreferenceUtils.putInt("book_menu_text_size", textSize);
    }

    public static int getBlueColor() {
        // Read through the application context on each call; Resources.getColor without a theme
        // argument resolves the plain color resource.
        int color = BaseApplication.getInstance().getContext().getResources().getColor(R.color.reader_deep_blue);
        return color;
    }
    public static int getBlueLightColor() {
        int color = BaseApplication.getInstance().getContext().getResources().getColor(R.color.reader_deep_blue_transparent);
        return color;
    }


    /**
     * Only menuTheme 4 switches to font_color_dark; every other value, including ones outside the
     * known themes, gets font_color.
     */
    public static int getBlackColor(int menuTheme) {
        Context context = BaseApplication.getInstance().getContext();
        Resources res = context.getResources();
        int color = res.getColor(R.color.font_color);
        if(menuTheme == 4) {
            color = res.getColor(R.color.font_color_dark);
        }

        return color;
    }
    /**
     * Same rule as getBlackColor: theme 4 uses reader_gray_night, and any other value uses
     * font_tip_color.
     */
    public static int getGrayColor(int menuTheme) {
        Context context = BaseApplication.getInstance().getContext();
        Resources res = context.getResources();
        int color = res.getColor(R.color.font_tip_color);
        if(menuTheme == 4) {
            color = res.getColor(R.color.reader_gray_night);
        }

        return color;
    }
    /**
     * Returns reader_deep_blue whatever menuTheme is passed.
     */
    public static int getDeepColor(int menuTheme) {
        Context context = BaseApplication.getInstance().getContext();
        Resources res = context.getResources();
        int color = res.getColor(R.color.reader_deep_blue);

        return color;
    }

    /**
     * Theme 4 gives reader_night; other themes get the same tip color that getGrayColor uses by
     * default.
     */
    public static int getLockColor(int menuTheme) {
        Context context = BaseApplication.getInstance().getContext();
        Resources res = context.getResources();
        int color = res.getColor(R.color.font_tip_color);
        if(menuTheme == 4) {
            color = res.getColor(R.color.reader_night);
        }

        return color;
    }


    /**
     * Both drawables fill with themeColor and share one corner radius. They differ only in border
     * color: the literal fillColor value for the normal state and reader_deep_blue for every other
     * state, so only the border shows selection.
     */
    public static StateListDrawable getUserDefinedShape(int themeColor) {
        Context context = BaseApplication.getInstance().getContext();
        Resources res = context.getResources();
        int strokeWidth = ReaderUtils.dip2px(context, 1); // 1dp 边框宽度
        int roundRadius = ReaderUtils.dip2px(context, 4); // 4dp 圆角半径
        int strokeColor = res.getColor(R.color.reader_deep_blue);
        int fillColor = Color.parseColor("#d9d9d9");

        GradientDrawable gd_normal = new GradientDrawable();//创建drawable
        gd_normal.setColor(themeColor);
        gd_normal.setCornerRadius(roundRadius);
        // fillColor sets the border here, not the fill; the fill is themeColor.
        gd_normal.setStroke(strokeWidth, fillColor);

        GradientDrawable gd_pressed = new GradientDrawable();//创建drawable
        gd_pressed.setColor(themeColor);
        gd_pressed.setCornerRadius(roundRadius);
        gd_pressed.setStroke(strokeWidth, strokeColor);

        // 按状态切换的背景
        StateListDrawable selector = new StateListDrawable();
        // 对于未被选中的
        int state_normal = -android.R.attr.state_focused;
        // state_normal holds the negated focused state, so this first entry needs focus, selection
        // and press all to be absent.
        int state_not_selected = -android.R.attr.state_selected;
        int state_not_pressed = -android.R.attr.state_pressed;
        selector.addState(new int[]{state_normal, state_not_selected, state_not_pressed}, gd_normal);
        // 对于被选中的
        int state_focused = android.R.attr.state_focused;
        int state_selected = android.R.attr.state_selected;
        // This entry and the next two cover every remaining focus/selection combination while not
        // pressed, each with the blue-bordered drawable.
        selector.addState(new int[]{state_normal, state_selected, state_not_pressed}, gd_pressed);
        selector.addState(new int[]{state_focused, state_not_selected, state_not_pressed}, gd_pressed);
        selector.addState(new int[]{state_focused, state_selected, state_not_pressed}, gd_pressed);
        int state_selected_pressed = android.R.attr.state_selected;
        int state_pressed = android.R.attr.state_pressed;
        // A pressed view always gets the blue border, whether or not it is selected.
        selector.addState(new int[]{state_selected_pressed, state_pressed}, gd_pressed);
        selector.addState(new int[]{state_pressed}, gd_pressed);
        return selector;
    }
}
