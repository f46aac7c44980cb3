package com.ixlara.reader.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.reader.model.book.BookMark;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.ImageArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.ReaderTheme;
import com.ixlara.reader.model.draw.WordArea;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 在一页的画布上画背景、章节名、正文（含选中和划线）、页码、电量、时间和书签
 */
public final class PageCanvasPainter {

    private final Canvas canvas;
    private final ReaderTheme theme;
    private final ReaderLayout layout;
    private final Paint backgroundPaint;
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageCanvasPainter(Canvas canvas, ReaderTheme theme, ReaderLayout layout, Paint backgroundPaint) {
        this.canvas = canvas;
        this.theme = theme;
        this.layout = layout;
        this.backgroundPaint = backgroundPaint;
    }

    public void clearCanvas() {
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
    }

    public void drawBackground() {
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
    }

    /** 章节名在左上角 */
    public void drawTitleInfo(String title, TextPaint paint) {
        if (!TextUtils.isEmpty(title)) {
            float y = layout.getInfoMarginTop() - paint.ascent();
            canvas.drawText(TextUtils.ellipsize(title, paint, canvas.getWidth() - layout.getInfoMarginLeft()
                    - layout.getInfoMarginRight(), TextUtils.TruncateAt.END).toString(), layout.getInfoMarginLeft(), y, paint);
        }
    }

    public void drawContent(PageInfo page, TextPaint paint, List<HighLightTextEntity> highLights, List<BookMark> bookMarks) {
        if (page == null || page.getLineInfoList() == null) {
            return;
        }
        int first = -1;
        int last = -1;
        for (LineInfo line : page.getLineInfoList()) {
            for (DrawArea area : line.getDrawAreaList()) {
                if (area instanceof WordArea) {
                    drawWord((WordArea) area, paint, highLights);
                    first = first < 0 ? area.getGlobalIndex() : first;
                    last = area.getGlobalIndex();
                } else if (area instanceof ImageArea) {
                    drawImage((ImageArea) area);
                }
            }
        }
        // 书签落在本页的文字范围内则本页标注了书签
        boolean mark = false;
        if (bookMarks != null && first >= 0) {
            for (BookMark bookMark : bookMarks) {
                mark |= bookMark.getChapter_offset() >= first && bookMark.getChapter_offset() <= last;
            }
        }
        page.setMark(mark);
    }

    private void drawWord(WordArea word, TextPaint paint, List<HighLightTextEntity> highLights) {
        int background = 0;
        HighLightTextEntity highLight = findHighLight(highLights, word);
        if (word.isSelected()) {
            background = theme.getTextSelectBackgroundColor();
        } else if (word.isHighLight() && word.getHighLightColor() != -1) {
            background = word.getHighLightColor();
        } else if (highLight != null) {
            background = highLight.getColor();
        }
        if (background != 0) {
            areaPaint.setColor(background);
            canvas.drawRect(word.getStartX(), word.getStartY() - word.getHeight(), word.getEndX(), word.getStartY(), areaPaint);
        }
        int color = paint.getColor();
        if (word.isLink()) {
            paint.setColor(theme.getTextLinkColor());
        }
        canvas.drawText(word.getText(), word.getStartX(), word.getStartY(), paint);
        paint.setColor(color);
    }

    private static HighLightTextEntity findHighLight(List<HighLightTextEntity> highLights, WordArea word) {
        if (highLights != null) {
            for (HighLightTextEntity highLight : highLights) {
                if (word.getGlobalIndex() >= highLight.getStart_index() && word.getGlobalIndex() <= highLight.getEnd_index()) {
                    return highLight;
                }
            }
        }
        return null;
    }

    private void drawImage(ImageArea image) {
        if (TextUtils.isEmpty(image.getImgUrl())) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getImgUrl().replace("file://", ""));
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new RectF(image.getStartX(), image.getStartY(),
                    image.getEndX(), image.getEndY()), null);
            bitmap.recycle();
        }
    }

    /** 页码在右下角 */
    public void drawPageInfo(int pageCount, int page, TextPaint paint) {
        String text = page + "/" + pageCount;
        canvas.drawText(text, canvas.getWidth() - layout.getInfoMarginRight() - paint.measureText(text),
                canvas.getHeight() - layout.getInfoMarginBottom(), paint);
    }

    /** 电量在左下角 */
    public void drawBattery(Drawable battery) {
        if (battery != null) {
            int bottom = canvas.getHeight() - layout.getInfoMarginBottom();
            battery.setBounds(layout.getInfoMarginLeft(), bottom - layout.getBatteryHeight(),
                    layout.getInfoMarginLeft() + layout.getBatteryWidth(), bottom);
            battery.draw(canvas);
        }
    }

    /** 时间在电量右边 */
    public void drawTime(TextPaint paint) {
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        canvas.drawText(time, layout.getInfoMarginLeft() + layout.getBatteryWidth() + layout.getInfoMarginLeft() / 2f,
                canvas.getHeight() - layout.getInfoMarginBottom(), paint);
    }

    /** 页脚上方的分隔线，x 为左右留白 */
    public void drawProgressBar(float x, TextPaint paint) {
        float y = canvas.getHeight() - layout.getInfoMarginBottom() * 2 - layout.getBatteryHeight();
        canvas.drawLine(x, y, canvas.getWidth() - x, y, paint);
    }

    /** 出版方标志（图片资源，0 为没有）在页脚中间 */
    public void drawPublisherIcon(int icon) {
        if (icon == 0) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getContext().getResources(), icon);
        if (bitmap != null) {
            int size = layout.getBatteryWidth();
            int left = (canvas.getWidth() - size) / 2;
            int bottom = canvas.getHeight() - layout.getInfoMarginBottom();
            canvas.drawBitmap(bitmap, null, new RectF(left, bottom - size, left + size, bottom), null);
        }
    }

    /** 书签在右上角 */
    public void drawBookMark(Drawable bookmark) {
        if (bookmark != null) {
            int size = layout.getMarkSize();
            int right = canvas.getWidth() - layout.getInfoMarginRight();
            bookmark.setBounds(right - size, 0, right, size);
            bookmark.draw(canvas);
        }
    }
}
