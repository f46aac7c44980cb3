package com.ixlara.lite.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 书封面上的打开书动画：放大淡出后回调开始阅读，回到书架时复原
 */
public class BookCoverView extends View {

    private static final long DURATION = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String bookName = "";
    private String author = "";
    private ReadStartCallback callback;

    public BookCoverView(Context context) {
        this(context, null);
    }

    public BookCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBookNameAndAuthor(String bookName, String author) {
        this.bookName = bookName == null ? "" : bookName;
        this.author = author == null ? "" : author;
        invalidate();
    }

    public void setBookViewListener(ReadStartCallback callback) {
        this.callback = callback;
    }

    public void startOpenBookAnimation() {
        animate().setListener(null);
        animate().cancel();
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0.3f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                if (callback != null) {
                    callback.startRead();
                }
            }
        }).start();
    }

    public void startCloseBookAnimation() {
        animate().setListener(null);
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getScaleX() > 1f) {
            float x = getWidth() / 2f;
            canvas.drawText(bookName, x, getHeight() / 2f, paint);
            canvas.drawText(author, x, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
        }
    }
}
