/*
 * Static helpers for an e-reader that read reading settings from preferences, build a ReaderTheme,
 * and render bitmaps and themed icons. Each preference getter treats a stored -1 as unset and maps
 * it to a default index. Index getters like getTheme and getFontType feed getReadTheme, which
 * combines a style's attributes with the chosen text size, typeface and, for theme 5, the user's
 * own colors. getFlyPageBitmap then uses that theme to paint a full-screen title page. The only
 * state shared between calls lives in the preference store and the public dpi field.
 */
package com.ixlara.reader;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextPaint;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.utils.FileUriUtils;
import com.ixlara.corelibrary.utils.FontUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.reader.model.draw.ReaderTheme;

import java.io.File;

public final class ReaderUtils {

    /**
     * ARGB fallbacks, used only when the user-defined color preferences have never been written;
     * theme 5 applies them in getReadTheme.
     */
    public final static int defaultUserBackgroundColor = Color.parseColor("#ffd4c5a6");
    public final static int defaultUserContentColor = Color.parseColor("#de000000");
    /**
     * Starts at 160, the baseline density; getDPI reads the live density each call and does not
     * write this field.
     */
    public static int dpi = 160;

    /**
     * Returns the stored spacing index, turning the unset value -1 into 1, which getSpacing maps
     * to a 0.2 factor.
     */
    public static int _getSpacing() {
        int istring = PreferenceUtils.getInt("book_menu_spacing_size", -1);
        return -1 == istring ? 1 : istring;
    }

    /**
     * Returns the stored text size index, turning unset -1 into 4, which getTextSize maps to
     * reader_textSize_5.
     */
    public static int _getTextSize() {
        int istring = PreferenceUtils.getInt("book_menu_text_size", -1);
        return -1 == istring ? 4 : istring;
    }

    /**
     * Fills a viewWidth by viewHeight RGB_565 bitmap by tiling src from the top-left corner, so
     * any alpha in src is lost. src must have nonzero width and height, since both are divisors
     * below.
     */
    public static Bitmap createRepeater(Bitmap src, int viewWidth, int viewHeight) {
        Bitmap dst = null;
        // Allows exactly one retry: a second OutOfMemoryError is rethrown to the caller.
        boolean retried = false;
        while (dst == null) {
            try {
                dst = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                if (retried) {
                    throw e;
                }
                retried = true;
                // Asks the runtime to reclaim memory and run finalizers before the single retry of
                // the allocation.
                System.gc();
                System.runFinalization();
            }
        }
        Canvas canvas = new Canvas(dst);
        // Ceiling division so a partial tile covers the remainder, e.g. width 1080 with a 100px
        // tile gives 10 remainder 80, so 11 columns.
        int widthCount = viewWidth % src.getWidth() == 0 ? viewWidth / src.getWidth() :
                viewWidth / src.getWidth() + 1;
        int heightCount = viewHeight % src.getHeight() == 0 ? viewHeight / src.getHeight() :
                viewHeight / src.getHeight() + 1;
        // Each tile is drawn at (cw * tileWidth, ch * tileHeight); the last row and column
        // overhang the canvas and are clipped.
        for (int cw = 0; cw < widthCount; cw++) {
            for (int ch = 0; ch < heightCount; ch++) {
                canvas.drawBitmap(src,
                        src.getWidth()  * cw,
                        src.getHeight() * ch,
                        null);
            }
        }
        return dst;
    }

    /**
     * Builds a fresh Theme with the given style so the vector icon's theme attributes resolve,
     * then picks the icon that matches the stored battery status from 0 to 5.
     */
    public static Drawable getBattery(int themeId, Context context) {
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(themeId, false);
        // Pre-created full icon, so a status outside 0 to 5 still yields a drawable rather than
        // null.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), DrawableIds.icon_battery_full, theme);
        switch (getBatteryStatus()) {
            case 0:
                vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), DrawableIds.icon_battery_full, theme);
                break;
            case 1:
                vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), DrawableIds.icon_battery_more_half, theme);
                break;
            case 2:
                vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), DrawableIds.icon_battery_half, theme);
                break;
            case 3:
                vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), DrawableIds.icon_battery_less_half, theme);
                break;
            case 4:
                vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), DrawableIds.icon_battery_empty, theme);
                break;
            case 5:
                vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), DrawableIds.icon_battery_lighting, theme);
                break;
        }
        return vectorDrawableCompat;
    }

    /**
     * Unset status -1 becomes 0, which getBattery shows as the full icon; the value is written by
     * setBatteryStatus.
     */
    public static int getBatteryStatus() {
        int defValue = PreferenceUtils.getInt("battery_status", -1);
        return -1 == defValue ? 0 : defValue;
    }

    /**
     * Resolves the clock vector against a new Theme built from themeId, as getBattery does.
     */
    public static Drawable getClock(int themeId, Context context) {
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(themeId, false);
        return VectorDrawableCompat.create(context.getResources(), DrawableIds.ic_time, theme);
    }

    /**
     * Reads the current density from the application context on every call.
     */
    public static int getDPI() {
        return BaseApplication.getInstance().getContext().getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Stored page flip mode index, with unset -1 becoming 0.
     */
    public static int getFlipType() {
        int defValue = PreferenceUtils.getInt("book_menu_flip_type", -1);
        return -1 == defValue ? 0 : defValue;
    }

    /**
     * Paints a screen-sized title page: background fill, a string resource 80dp above the bottom,
     * the book title centred from 176dp down and wrapped when wider than the screen minus 48dp
     * margins, and the chapter title 24dp below the last title line. Null titles are drawn as
     * empty strings.
     */
    public static Drawable getFlyPageBitmap(Context context, String bookTitle, String chapterTitle) {
        bookTitle = null == bookTitle ? "" : bookTitle;
        chapterTitle = null == chapterTitle ? "" : chapterTitle;
        int width = DeviceUtils.getScreenWidth(context);
        int height = DeviceUtils.getScreenHeight(context);
        // Colors, typeface and text color all come from the current preference-driven theme.
        ReaderTheme readerTheme = getReadTheme(context);
        Bitmap theme = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(theme);
        RectF rectF = new RectF(0, 0, width, height);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(readerTheme.getReaderBackgroundColor());
        canvas.drawRect(rectF, paint);

        String s = context.getResources().getString(ReaderStrings.beautiful_read);
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(readerTheme.getTypeface());
        textPaint.setColor(readerTheme.getTextColor());
        textPaint.setTextSize(context.getResources().getDimension(DimensionResources.base_font_normal_title_size));
        // Horizontally centred by subtracting the measured text width from the screen width and
        // halving it.
        canvas.drawText(s, (width - textPaint.measureText(s)) / 2, height - DeviceUtils.dp2px(context, 80), textPaint);

        float titleTextSize = context.getResources().getDimension(DimensionResources.base_font_flypage_title_size);
        textPaint.setTextSize(titleTextSize);
        float textWidth = textPaint.measureText(bookTitle);
        float x = DeviceUtils.dp2px(context, 48);
        float y = DeviceUtils.dp2px(context, 176);
        float padding = DeviceUtils.dp2px(context, 4);
        float bw = (width - x * 2);
        // Wrapping uses the average character width, e.g. 20 characters measuring 900px give 45px
        // each; with bw 720 that is 16 per line, and 20 % 16 = 4, so 2 lines: chars 0-16 and
        // 16-20.
        if (textWidth > bw) {
            float textWidthPerChar = textWidth / bookTitle.length();
            int textCount = (int) (bw / textWidthPerChar);
            int lineCount = bookTitle.length() % textCount == 0 ? bookTitle.length() / textCount : bookTitle.length() / textCount + 1;
            for (int i = 0; i < lineCount; i++) {
                int start = i * textCount;
                int end = (i + 1) * textCount;
                // Clamps both ends to the title length so the final, shorter line does not overrun
                // substring.
                if (start > bookTitle.length()) {
                    start = bookTitle.length();
                }
                if (end > bookTitle.length()) {
                    end = bookTitle.length();
                }

                String itemBookName = bookTitle.substring(start, end);
                // Line width is estimated from the average, not remeasured, so centring of each
                // line is approximate for mixed-width characters.
                textWidth = itemBookName.length() * textWidthPerChar;
                // y advances before drawing, so the first wrapped line sits one line height plus
                // padding below 176dp, while an unwrapped title sits at 176dp itself.
                y = y + padding + titleTextSize;
                canvas.drawText(itemBookName, (width - textWidth) / 2, y, textPaint);
            }
        } else {
            canvas.drawText(bookTitle, (width - textWidth) / 2, y, textPaint);
        }

        // 画书的第几张代表的标题
        textPaint.setTextSize(context.getResources().getDimension(DimensionResources.base_font_normal_title_size));
        // Positioned relative to the final y, so a wrapped title pushes the chapter title further
        // down.
        canvas.drawText(chapterTitle,
                (width - textPaint.measureText(chapterTitle)) / 2,
                y + DeviceUtils.dp2px(context, 24),
                textPaint);
        canvas.drawBitmap(theme, 0, 0, null);
        return new BitmapDrawable(theme);
    }

    /**
     * Stored font index, with unset -1 becoming 0, which getTypeface treats as the built-in font.
     */
    public static int getFontType() {
        int defValue = PreferenceUtils.getInt("book_menu_font_type", -1);
        return -1 == defValue ? 0 : defValue;
    }

    /**
     * Maps theme index 1 to brown, 2 to green and 4 to night; every other index, including 0, 3
     * and 5, uses the default style. Each attribute missing from the style falls back to a color
     * or dimension resource, or to a fixed integer for the position fields.
     */
    public static ReaderTheme getReadTheme(Context context) {
        int themeId;
        switch (getTheme()) {
            case 1:
                themeId = StyleIds.ReaderBrownTheme;
                break;
            case 2:
                themeId = StyleIds.ReaderGreenTheme;
                break;
            case 4:
                themeId = StyleIds.ReaderNightTheme;
                break;
            default:
                themeId = StyleIds.ReaderDefaultTheme;
        }

        // Reads the ReaderThemeAttr set directly from the style resource rather than from the
        // context's own theme.
        TypedArray typedArray = context.obtainStyledAttributes(themeId, AttrIds.ReaderThemeAttr);
        ReaderTheme readerTheme = new ReaderTheme();
        readerTheme.setTextColor(
                typedArray.getColor(
                        AttrIds.ReaderThemeAttr_reader_textColor,
                        context.getResources().getColor(ReaderColorIds.reader_default)));
        readerTheme.setTitleTextColor(
                typedArray.getColor(
                        AttrIds.ReaderThemeAttr_reader_titleTextColor,
                        context.getResources().getColor(ReaderColorIds.reader_default_light)));
        readerTheme.setTextSelectBackgroundColor(
                typedArray.getColor(
                        AttrIds.ReaderThemeAttr_reader_textSelectBackgroundColor,
                        context.getResources().getColor(ReaderColorIds.reader_default_select)));
        readerTheme.setTextHighLightColor(
                typedArray.getColor(
                        AttrIds.ReaderThemeAttr_reader_textHighLightColor,
                        context.getResources().getColor(ReaderColorIds.reader_default)));
        readerTheme.setTextHighLightBackGroundColor(
                typedArray.getColor(
                        AttrIds.ReaderThemeAttr_reader_textHighLightBackgroundColor,
                        context.getResources().getColor(ReaderColorIds.reader_default_transparent)));
        readerTheme.setReaderBackgroundColor(
                typedArray.getColor(
                        AttrIds.ReaderThemeAttr_reader_readerBackgroundColor,
                        context.getResources().getColor(ReaderColorIds.reader_bg_default)));
        readerTheme.setShadowColor(
                typedArray.getColor(
                        AttrIds.ReaderThemeAttr_reader_shadowColor,
                        context.getResources().getColor(ReaderColorIds.reader_shadow_default)));
        readerTheme.setMenuTextSize(
                typedArray.getDimension(
                        AttrIds.ReaderThemeAttr_reader_menuTextSize,
                        context.getResources().getDimension(DimensionResources.reader_menuTextSize)));
        readerTheme.setTitleTextSize(
                typedArray.getDimension(
                        AttrIds.ReaderThemeAttr_reader_titleTextSize,
                        context.getResources().getDimension(DimensionResources.reader_titleTextSize)));
        // Integer layout codes default to 0, 0, 3, 2 and 1 when the style does not define them.
        readerTheme.setBatteryIcon(
                typedArray.getInteger(
                        AttrIds.ReaderThemeAttr_reader_batteryIcon,
                        0));
        readerTheme.setTitlePosition(
                typedArray.getInteger(
                        AttrIds.ReaderThemeAttr_reader_titlePosition,
                        0));
        readerTheme.setBatteryTimePosition(
                typedArray.getInteger(
                        AttrIds.ReaderThemeAttr_reader_batteryTimePosition,
                        3));
        readerTheme.setPageInfoPosition(
                typedArray.getInteger(
                        AttrIds.ReaderThemeAttr_reader_pageInfoPosition,
                        2));
        readerTheme.setPublisherIconPosition(
                typedArray.getInteger(
                        AttrIds.ReaderThemeAttr_reader_publisherIconPosition,
                        1));
        // Text size and typeface come from the preferences, never from the style.
        readerTheme.setTextSize(getTextSize(context));
        readerTheme.setTypeface(getTypeface(context));
        // theme 5 uses the colors chosen by the user
        if (5 == getTheme()) {
            readerTheme.setReaderBackgroundColor(getUserDefinedBackroungColor());
            readerTheme.setTextColor(getUserDefinedContentColor());
        }
        // Recycled only after every attribute read, since the TypedArray must not be used after
        // recycle.
        typedArray.recycle();
        return readerTheme;
    }

    /**
     * Maps spacing index 0 to 3 to factors 0.1 through 0.4 in steps of 0.1; any other index gives
     * 0.2, the same as the default index 1. Each call logs the result at error level.
     */
    public static float getSpacing() {
        int spacingType = _getSpacing();
        float spacing;
        switch (spacingType) {
            case 0:
                spacing = 0.1f;
                break;
            case 1:
                spacing = 0.2f;
                break;
            case 2:
                spacing = 0.3f;
                break;
            case 3:
                spacing = 0.4f;
                break;
            default:
                spacing = 0.2f;
        }
        Logger.e("getSpacing:" + spacing);
        return spacing;
    }

    /**
     * Maps index 0 to 8 onto reader_textSize_1 through reader_textSize_9; any other index keeps
     * reader_textSize_5, matching default index 4. getDimension returns pixels for the current
     * density.
     */
    public static float getTextSize(Context context) {
        int textSize = _getTextSize();
        float defValue = context.getResources().getDimension(DimensionResources.reader_textSize_5);
        switch (textSize) {
            case 0:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_1);
                break;
            case 1:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_2);
                break;
            case 2:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_3);
                break;
            case 3:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_4);
                break;
            case 4:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_5);
                break;
            case 5:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_6);
                break;
            case 6:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_7);
                break;
            case 7:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_8);
                break;
            case 8:
                defValue = context.getResources().getDimension(DimensionResources.reader_textSize_9);
                break;
        }
        return defValue;
    }

    /**
     * Stored theme index, with unset -1 becoming 0, which getReadTheme renders with the default
     * style.
     */
    public static int getTheme() {
        int defValue = PreferenceUtils.getInt("book_menu_theme", -1);
        return -1 == defValue ? 0 : defValue;
    }

    /**
     * Resolved in pixels through the application context, so no Context argument is needed.
     */
    public static float getTitleDiffSize() {
        return BaseApplication.getInstance()
                .getContext()
                .getResources()
                .getDimension(DimensionResources.reader_diffSize);
    }

    /**
     * Starts from the FontUtils default and, for font types 1 to 3, loads a .ttf file from a cache
     * subdirectory. Any exception during that path restores the default and resets the stored font
     * type to 0, so later calls skip the file and use the default.
     */
    public static Typeface getTypeface(Context context) {
        Typeface typeface = FontUtils.get();
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append(FileUriUtils.getOwnCacheDirectory(context, "com.ixlara.lite/imread_down").getAbsolutePath())
                    .append(File.separator);
            int fontType = getFontType();
            switch (fontType) {
                case 1:
                    buffer.append("FZKT.ttf");
                    break;
                case 2:
                    buffer.append("FZZHJT.ttf");
                    break;
                case 3:
                    buffer.append("FZSSJT.ttf");
                    break;
                default:
                    // An emptied builder tells the check below to keep the default typeface.
                    buffer = new StringBuilder();
            }
            if (buffer.length() > 0) {
                typeface = Typeface.createFromFile(buffer.toString());
            }
        } catch (Exception e) {
            typeface = FontUtils.get();
            // Resetting the preference makes getFontType return 0 from now on, so the failing load
            // is not repeated.
            PreferenceUtils.put("book_menu_font_type", 0);
        }
        return typeface;
    }

    /**
     * Falls back to defaultUserBackgroundColor when nothing has been stored; this color is applied
     * only for theme 5.
     */
    public static int getUserDefinedBackroungColor() {
        return PreferenceUtils.getInt("USER_DEFINED_BACKROUND_COLOR", defaultUserBackgroundColor);
    }

    public static int getUserDefinedContentColor() {
        return PreferenceUtils.getInt("USER_DEFINED_CONTENT_COLOR", defaultUserContentColor);
    }

    /**
     * Index 4 is the value getReadTheme maps to ReaderNightTheme.
     */
    public static boolean isNight() {
        return 4 == ReaderUtils.getTheme();
    }

    /**
     * getBattery expects values 0 to 5; anything else is shown as the full icon.
     */
    public static void setBatteryStatus(int paramInt) {
        PreferenceUtils.putInt("battery_status", paramInt);
    }

    /**
     * Read back by getUserDefinedBackroungColor and applied when the theme index is 5.
     */
    public static void setUserDefinedBackroungColor(int color) {
        PreferenceUtils.putInt("USER_DEFINED_BACKROUND_COLOR", color);
    }

    /**
     * Read back by getUserDefinedContentColor as the text color for theme 5.
     */
    public static void setUserDefinedContentColor(int color) {
        PreferenceUtils.putInt("USER_DEFINED_CONTENT_COLOR", color);
    }

}
