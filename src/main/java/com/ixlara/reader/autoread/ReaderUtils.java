/*
 * Static helpers for the reader. They convert HTML-like chapter markup into plain text with
 * bracket tags and a paragraph separator, check characters and punctuation, convert between dp and
 * px, average and pack colors, and build default window parameters. cleanContent is the main
 * pipeline: it runs a fixed sequence of regex replacements and calls formatHtmlInterpunction
 * partway through. The only shared state is the replacement separator.
 */
package com.ixlara.reader.autoread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReaderUtils {

    /** 段落的分隔符 */
    public static String replacement = "§";

    public static boolean checkDBC(String s) {
        for (int i = 0; i < s.length(); i++) {
            Character c = new Character(s.charAt(i));
            byte[] b = null;
            try {
                b = c.toString().getBytes("");
            } catch (Exception ex) {
                return false;
            }
            if (b.length == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters here. Newlines become </p> first, and </p> later becomes the replacement
     * separator, so "Line1\nLine2" ends as "Line1§Line2". Head, style, script, comment,
     * XML-declaration and DOCTYPE blocks are removed along with their contents before any other
     * tag is touched.
     */
    public static String cleanContent(Pattern pattern, Matcher matcher, String content) {
        String test = content.replace("\r", "").replace("\n", "</p>");
        Pattern right = Pattern.compile("<head[\\s\\S]*?</head>");
        matcher = right.matcher(test);
        content = matcher.replaceAll("");
        Pattern right1 = Pattern.compile("<style[\\s\\S]*?</style>");
        matcher = right1.matcher(content);
        content = matcher.replaceAll("");
        Pattern right2 = Pattern.compile("<script[\\s\\S]*?</script>");
        matcher = right2.matcher(content);
        content = matcher.replaceAll("");

        Pattern right3 = Pattern.compile("<!--[\\s\\S]*?-->");
        matcher = right3.matcher(content);
        content = matcher.replaceAll("");

        Pattern right4 = Pattern.compile("<\\?xml[^>]*>");
        matcher = right4.matcher(content);
        content = matcher.replaceAll("");

        Pattern right5 = Pattern.compile("<!DOCTYPE[^>]*>");
        matcher = right5.matcher(content);
        content = matcher.replaceAll("");

        Pattern right7 = Pattern.compile("\n");
        matcher = right7.matcher(content);
        content = matcher.replaceAll("");

        content = content.replace("</p>", replacement);
        content = formatHtmlInterpunction(content);
        // Headings, images and links are rewritten as bracket tags before the catch-all tag
        // removal below, so they survive it; for example, <img src="a.png"> becomes [img
        // src="a.png"].
        Pattern right8 = Pattern.compile("<h(\\d)[^>]*>");
        matcher = right8.matcher(content);
        content = matcher.replaceAll("[h$1]");

        Pattern right9 = Pattern.compile("</h(\\d)>");
        matcher = right9.matcher(content);
        content = matcher.replaceAll("[/h$1]");

        Pattern right10 = Pattern.compile("<img[^>]*?src=[\"']?([^\"' >]+)[^>]*>");
        matcher = right10.matcher(content);
        content = matcher.replaceAll("[img src=\"$1\"]");

        Pattern right11 = Pattern.compile("<image[^>]*?href=[\"']?([^\"' >]+)[^>]*>");
        matcher = right11.matcher(content);
        content = matcher.replaceAll("[image href=\"$1\"]");

        Pattern right12 = Pattern.compile("<a[^>]*?href=[\"']?([^\"' >]+)[^>]*>");
        matcher = right12.matcher(content);
        content = matcher.replaceAll("[a href=\"$1\"]");

        Pattern right13 = Pattern.compile("</a>");
        matcher = right13.matcher(content);
        content = matcher.replaceAll("[/a]");
        // Every <br> form becomes the paragraph separator, also ahead of the catch-all removal.
        Pattern right14 = Pattern.compile("<br\\s*/?>");
        matcher = right14.matcher(content);
        content = matcher.replaceAll(replacement + "");
        // &nbsp; has to become a space here, before the entity pattern below deletes every
        // remaining lowercase named entity; trim only affects the two ends.
        content = content.replaceAll("&nbsp;", " ").trim();
        // Any tag not converted above is dropped, and its inner text is kept.
        Pattern right15 = Pattern.compile("<[^>]+>");
        matcher = right15.matcher(content);
        content = matcher.replaceAll("");
        Pattern right16 = Pattern.compile("&[a-z]+;");
        matcher = right16.matcher(content);
        content = matcher.replaceAll("");
        return content;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 7 dp at density 1.5 gives 10.5
     * + 0.5, stored as 11.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String formatHtmlInterpunction(String inputText) {
        String outputText = inputText;
        if (!TextUtils.isEmpty(inputText)) {
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
            outputText = outputText.replace("", "");
        }
        return outputText;
    }

    public static String formatTitle(String title) {
        String mTitle = title;
        if (!TextUtils.isEmpty(mTitle)) {
            mTitle = mTitle.replaceAll("", "");
            mTitle = mTitle.replaceAll("", "");
            mTitle = mTitle.replaceAll("", "");
        }
        return mTitle;
    }

    /**
     * Averages only the top-left corner, at most 7 by 7 pixels. Each channel is summed while still
     * at its bit position and shifted down after dividing: one pixel 0xFF336699 adds 0x330000 to
     * red, which becomes 0x33 after the shift. The bitmap must be at least 1 by 1, because count
     * is the divisor.
     */
    public static ReaderColor getAverageColor(Bitmap bmp) {
        long red = 0;
        long green = 0;
        long blue = 0;
        int count = 0;
        int w = Math.min(bmp.getWidth(), 7);
        int h = Math.min(bmp.getHeight(), 7);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int color = bmp.getPixel(x, y);
                red += color & 0xFF0000;
                green += color & 0xFF00;
                blue += color & 0xFF;
                count++;
            }
        }
        red /= count;
        green /= count;
        blue /= count;

        return new ReaderColor((int) (red >> 16 & 0xFF),
                (int) (green >> 8 & 0xFF), (int) (blue & 0xFF));
    }

    /**
     * Full-screen, match-parent application panel with RGBA_8888 pixels and no offset.
     */
    public static WindowManager.LayoutParams getDefaultWindowParams() {
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, 0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.RGBA_8888);
    }

    public static boolean isEndInterpunctionis(String c) {
        Pattern right = Pattern.compile("");
        Matcher mc = right.matcher(c);
        if (mc.find()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isInterpunctionis(String c) {
        return ""
                .contains(c)
                || ""
                .contains(c) ? true : false;
    }

    public static boolean isStartInterpunctionis(String c) {
        Pattern right = Pattern.compile("");
        Matcher mc = right.matcher(c);
        if (mc.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reverses dip2px with the same rounding: 30 px at density 1.5 gives 20 + 0.5, truncated to
     * 20.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int rgb(ReaderColor color) {
        return Color.rgb(color.red, color.green, color.blue);
    }

    /**
     * Color.argb takes alpha first, followed by the ReaderColor channels.
     */
    public static int rgba(ReaderColor color, int alpha) {
        return Color.argb(alpha, color.red, color.green, color.blue);
    }

}
