package com.ixlara.reader.curl;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.ixlara.reader.view.ChapterCallback;

/**
 * 翻页动画：手指按下（setUpStart、startManualScrolling）、拖动（scrollTo）、松手后由 Scroller
 * 驱动（startAnimatedScrolling、setXY）到翻页完成（terminate）。向左拖为下一页，向右为上一页。
 */
public abstract class PageAnimation {

    protected int mWidth;
    protected int mHeight;
    protected int mStartX;
    protected int mStartY;
    protected int mCurrentX;
    protected int mCurrentY;
    protected int mCornerX;
    protected int mCornerY;
    protected PointF mTouchPoint = new PointF();

    private ScrollAnimation mode = ScrollAnimation.NoScrolling;
    private ScrollDirection direction = ScrollDirection.rightToLeft;
    private ChapterCallback pageToScrollTo = ChapterCallback.NEXT;

    protected abstract void onDraw(Canvas canvas);

    public final void draw(Canvas canvas) {
        onDraw(canvas);
    }

    public final boolean inProgress() {
        return mode != ScrollAnimation.NoScrolling;
    }

    public final ScrollAnimation getMode() {
        return mode;
    }

    public final void terminate() {
        mode = ScrollAnimation.NoScrolling;
    }

    public final ChapterCallback getPageToScrollTo() {
        return pageToScrollTo;
    }

    public void setup(ScrollDirection direction, int width, int height) {
        this.direction = direction;
        PageOrientation.IsHorizontal = direction.isHorizontal;
        mWidth = width;
        mHeight = height;
    }

    public final void setUpStart(int x, int y) {
        mStartX = x;
        mStartY = y;
        setXY(x, y);
    }

    /** 从哪个角翻起：按下点在右半边为右侧角，在下半边为下侧角 */
    public void calcCorner(int x, int y) {
        mCornerX = x <= mWidth / 2 ? 0 : mWidth;
        mCornerY = y <= mHeight / 2 ? 0 : mHeight;
    }

    /** 由手指相对按下点的位置决定翻到下一页还是上一页 */
    public final void cacuLateMode(int x) {
        int start = direction.isHorizontal ? mStartX : mStartY;
        if (x == start) {
            pageToScrollTo = mCornerX > 0 || !direction.isHorizontal ? ChapterCallback.NEXT : ChapterCallback.PREVIOUS;
        } else {
            pageToScrollTo = x < start ? ChapterCallback.NEXT : ChapterCallback.PREVIOUS;
        }
    }

    public final int getCornerX() {
        return mCornerX;
    }

    public final int getCornerY() {
        return mCornerY;
    }

    public final int getStartX() {
        return mStartX;
    }

    public final void startManualScrolling(int x, int y) {
        mode = ScrollAnimation.ManualScrolling;
        setXY(x, y);
    }

    public final void scrollTo(int x, int y) {
        if (mode == ScrollAnimation.ManualScrolling) {
            setXY(x, y);
            cacuLateMode(direction.isHorizontal ? x : y);
        }
    }

    /** 松手后用动画完成翻页 */
    public final void startAnimatedScrolling(int x, int y) {
        cacuLateMode(direction.isHorizontal ? x : y);
        setXY(x, y);
        mode = ScrollAnimation.JustForward;
    }

    public final void setXY(int x, int y) {
        mCurrentX = x;
        mCurrentY = y;
        mTouchPoint.x = x;
        mTouchPoint.y = y;
    }
}
