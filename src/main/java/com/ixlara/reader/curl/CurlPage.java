/*
 * Draws the page-turn animation. When neither the middle-band flag is set nor the corner is on the
 * left edge, it curls a page corner along two quadratic Bezier curves; otherwise it folds the page
 * flat around a vertical line. onDraw picks the mode, draws every layer into a private off-screen
 * bitmap and then copies that bitmap to the target canvas. The curl runs calcBezierPoints,
 * drawCurlPage, drawFrontFold, drawCurrentPageShadow and drawBackFold in that order, because each
 * later step reads pagePath, curlAngle or Bezier points that an earlier one stores in fields.
 * calcCornerCenter reads the inherited corner, so the corner must be set before it runs.
 */
package com.ixlara.reader.curl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import com.ixlara.reader.autoread.ReaderUtils;
import com.ixlara.reader.view.PageBitmaps;

public final class CurlPage extends BasePageAnimation {

    /**
     * initDrawables builds these once: the Back pair is drawn by drawFrontFold, the Front pair by
     * drawBackFold, and the four Corner drawables by drawCurrentPageShadow.
     */
    GradientDrawable rightShadowBack;
    GradientDrawable rightShadowFront;
    GradientDrawable leftShadowBack;
    GradientDrawable leftShadowFront;
    GradientDrawable bottomShadowCorner;
    GradientDrawable topShadowCorner;
    GradientDrawable leftShadowCorner;
    GradientDrawable rightShadowCorner;
    Paint shadowPaint;
    /**
     * Fades the mirrored page image on the back of the flap and in the flat-fold band; the matrix
     * is set in the constructor.
     */
    ColorMatrixColorFilter shadowColorFilter;
    /**
     * Reused by every drawBackFold call, which resets and refills it each time.
     */
    Matrix flipMatrix;
    int[] backShadowColors;
    int[] cornerShadowColors;
    private GradientDrawable foldEdgeLeft;
    private GradientDrawable foldEdgeRight;
    /**
     * Set by calcCornerCenter: true for a bottom-left or top-right corner, which moves each shadow
     * strip to the other side of its line.
     */
    boolean isReversed;// 翻页状态 false: 正翻页, true: 反翻页
    private float scale = 1.0f;
    PointF bezierStart = new PointF();// 贝塞尔曲线起始点
    PointF bezierControl = new PointF();// 贝塞尔曲线控制点
    PointF bezierVertex1 = new PointF();// 贝塞尔曲线顶点
    PointF crossPoint1 = new PointF();// 贝塞尔曲线交点
    PointF bezierEnd = new PointF();// 贝塞尔曲线结束点
    PointF bezierControl2 = new PointF();// 另一条贝塞尔曲线控制点
    PointF bezierVertex2 = new PointF();// 另一条贝塞尔曲线顶点
    PointF crossPoint2 = new PointF();// 另一条贝塞尔曲线交点
    /**
     * Length of every rotated shadow strip, so a strip spans the page at any angle.
     */
    float diagonal;
    Bitmap currentBitmap = null;// 当前页面Bitmap
    Bitmap nextBitmap = null;// 下一页面Bitmap
    float midX;// 触摸点与角点中点X
    float midY;// 触摸点与角点中点Y
    float curlLength;// curl 长度
    /**
     * The last row stays (0, 0, 1), so flipMatrix is affine. drawBackFold overwrites only the four
     * 2x2 entries; indices 2 and 5 stay zero because translation is added with pre/postTranslate.
     */
    float[] matrixValues = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 1.0f};
    /**
     * Selects the flat fold. calcCornerCenter sets it for touches in the middle half of the
     * height. onDraw also forces it true when the drag runs toward the corner's own side, and only
     * calcCornerCenter clears it.
     */
    private boolean isCenterTouch = false;
    /**
     * Outline of the folded region. drawCurlPage rebuilds it, and the later curl steps use it as a
     * clip.
     */
    private Path pagePath = new Path();
    /**
     * Scratch path shared by drawFrontFold, drawCurrentPageShadow and drawBackFold; each resets it
     * before use.
     */
    private Path shadowPath = new Path();
    float curlAngle;// curl 角度
    /**
     * All layers are drawn here at view size, then copied to the real canvas in one draw.
     */
    private Bitmap bufferBitmap;// 缓冲Bitmap
    private Canvas bufferCanvas;
    Paint bitmapPaint;

    public CurlPage(final PageBitmaps pageBitmaps, final int width, final int height, final boolean isNightTheme) {
        super(pageBitmaps);

        // The gradients depend only on the theme, not on the sizes stored below.
        this.initDrawables(isNightTheme);

        this.mWidth = width;
        this.mHeight = height;
        // Example: a 1080 by 1920 view gives a diagonal of about 2202.9.
        this.diagonal = (float) Math.hypot(this.mWidth, this.mHeight);

        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view holds about 8.3 MB for the life
        // of this object.
        this.bufferBitmap = Bitmap.createBitmap(this.mWidth,
                this.mHeight,
                Bitmap.Config.ARGB_8888);
        this.bufferCanvas = new Canvas(this.bufferBitmap);

        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);

        this.shadowPaint = new Paint();
        this.shadowPaint.setStyle(Paint.Style.FILL);
        // 亮度和对比度
        final float brightness = 0.55f;
        final float contrast = 80;
        final ColorMatrix cMatrix = new ColorMatrix();
        // Each of R, G and B becomes 0.55*c + 80, and alpha becomes 0.2*a. For example, a white
        // pixel becomes about 220 and an opaque pixel keeps 51 of 255 alpha.
        cMatrix.set(new float[]{
                brightness, 0, 0, 0, contrast,
                0, brightness, 0, 0, contrast,
                0, 0, brightness, 0, contrast,
                0, 0, 0, 0.2f, 0
        });
        this.shadowColorFilter = new ColorMatrixColorFilter(cMatrix);

        this.flipMatrix = new Matrix();
    }

    /**
     * Draws a whole page unscaled at the origin as the bottom layer of the flat fold.
     */
    private void drawPage(android.graphics.Canvas canvas, Bitmap bitmap) {
        android.graphics.Paint paint = new android.graphics.Paint();
        if (currentBitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    /**
     * The front bitmap is shown outside the fold region. The region itself stays open for the
     * layers drawn after this step.
     */
    private void drawCurlPage(Canvas canvas, Bitmap front, Bitmap back) {
        // If bezierEnd.y is infinite or crossPoint2 is NaN, the fold geometry is unusable and the
        // whole back bitmap is drawn instead.
        if (!(Float.isInfinite(bezierEnd.y)) &&
                !(Float.isNaN(this.crossPoint2.x) || Float.isNaN(this.crossPoint2.y))) {
            // Path: from bezierStart along the first curve to crossPoint1, straight to the touch
            // point and on to crossPoint2, along the second curve to bezierEnd, then to the
            // corner.
            this.pagePath.reset();
            this.pagePath.moveTo(bezierStart.x, bezierStart.y);
            this.pagePath.quadTo(bezierControl.x, bezierControl.y, crossPoint1.x, crossPoint1.y);
            this.pagePath.lineTo(mTouchPoint.x, mTouchPoint.y);
            this.pagePath.lineTo(crossPoint2.x, crossPoint2.y);
            this.pagePath.quadTo(bezierControl2.x, bezierControl2.y, bezierEnd.x, bezierEnd.y);
            this.pagePath.lineTo(mCornerX, mCornerY);
            this.pagePath.close();

            canvas.save();
            // XOR against the full-canvas clip leaves everything outside pagePath.
            canvas.clipPath(pagePath, android.graphics.Region.Op.XOR);
            canvas.drawBitmap(front, 0, 0, null);

            canvas.restore();
        } else {
            canvas.drawBitmap(back, 0, 0, null);
        }
    }

    /**
     * Draws bmp only inside path; a null bitmap draws nothing. save/restore keep the clip from
     * reaching later layers.
     */
    private static void drawClippedBitmap(Canvas canvas, android.graphics.Path path, Bitmap bmp) {
        android.graphics.Paint paint = new android.graphics.Paint();
        if (bmp != null) {
            canvas.save();
            canvas.clipPath(path, android.graphics.Region.Op.INTERSECT);
            canvas.drawBitmap(bmp, 0, 0, paint);

            canvas.restore();
        }
    }

    /**
     * Each gradient has two stops, and the night theme replaces both. Orientations come in
     * mirrored pairs so the same shade can sit on either side of a line; isReversed picks the side
     * for most of them.
     */
    private void initDrawables(boolean isNightTheme) {
        int[] colors = {0x00A7A7A7, 0xB0A7A7A7};
        if (isNightTheme) {
            colors[0] = 0x00000000;
            colors[1] = 0xb0000000;
        }
        rightShadowFront = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        rightShadowFront.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        leftShadowFront = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        leftShadowFront.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        backShadowColors = new int[]{0xFFA7A7A7, 0x00A7A7A7};
        if (isNightTheme) {
            backShadowColors[0] = 0xFF000000;
            backShadowColors[1] = 0x00000000;
        }
        rightShadowBack = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                backShadowColors);
        rightShadowBack.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        leftShadowBack = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                backShadowColors);
        leftShadowBack.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        cornerShadowColors = new int[]{0x80A7A7A7, 0x00A7A7A7};
        if (isNightTheme) {
            cornerShadowColors[0] = 0x80000000;
            cornerShadowColors[1] = 0x00000000;
        }
        leftShadowCorner = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                cornerShadowColors);
        leftShadowCorner.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        rightShadowCorner = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                cornerShadowColors);
        rightShadowCorner.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        topShadowCorner = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                cornerShadowColors);
        topShadowCorner.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        bottomShadowCorner = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                cornerShadowColors);
        bottomShadowCorner.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        int[] foldEdgeColors = {0xB0A7A7A7, 0x00A7A7A7};
        if (isNightTheme) {
            foldEdgeColors[0] = 0xb0000000;
            foldEdgeColors[1] = 0x00000000;
        }
        foldEdgeLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, foldEdgeColors);
        this.foldEdgeLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        foldEdgeRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, foldEdgeColors);
        this.foldEdgeRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * Folds the page around a vertical line halfway between the touch x and the right edge. The
     * band from the touch x to that line shows a mirrored page, faded by shadowColorFilter over
     * the current page's average color. The other page appears right of the line. When the touch x
     * is below -mWidth, the buffer is left untouched.
     */
    private void drawFlatFold(final Canvas canvas) {
        if (mTouchPoint.x >= -this.mWidth) {
            final Path path = new Path();
            // Local midX, separate from the field that calcBezierPoints sets.
            float midX;
            android.graphics.Matrix matrix;
            android.graphics.RectF rect;
            android.graphics.Paint paint;
            // Corner on the right: the current page lies underneath and folds over to reveal the
            // next page.
            if (mCornerX == this.mWidth) {
                this.drawPage(canvas, currentBitmap);
                this.foldEdgeLeft.setBounds((int) mTouchPoint.x - 20, 0, (int) mTouchPoint.x + 5, this.mHeight);
                this.foldEdgeLeft.draw(canvas);

                // Example: width 1000 and touch x 400 give midX 700.
                midX = mTouchPoint.x + (this.mWidth - mTouchPoint.x) / 2.0f;

                final android.graphics.Rect rectBg = new android.graphics.Rect((int) mTouchPoint.x,
                        0, (int) midX, this.mHeight);
                final android.graphics.Paint paintBg = new android.graphics.Paint();
                paintBg.setColor(ReaderUtils.rgb(ReaderUtils.getAverageColor(this.currentBitmap)));
                canvas.drawRect(rectBg, paintBg);

                final android.graphics.Paint paintFg = new android.graphics.Paint();
                paintFg.setColorFilter(this.shadowColorFilter);
                matrix = new android.graphics.Matrix();
                // Destination x becomes width + touch.x - source x. With width 1000 and touch 400,
                // the band 400..700 shows source columns 1000..700 in reverse.
                matrix.preScale(-1.0f, 1.0f);
                matrix.postTranslate((float) this.currentBitmap.getWidth() + mTouchPoint.x // 当前页面Bitmap 宽度
                        , 0.0f);
                canvas.save();
                canvas.clipRect(rectBg);
                canvas.drawBitmap(this.currentBitmap, matrix, paintFg);
                canvas.restore();
                // The edge strips at midX are skipped when the touch x is within 20 px of the
                // -mWidth limit.
                if (mTouchPoint.x >= -this.mWidth + 20) {
                    this.foldEdgeLeft.setBounds((int) midX - 50, 0, (int) midX, this.mHeight);
                    this.foldEdgeLeft.draw(canvas);
                }

                rect = new android.graphics.RectF(midX, 0, this.mWidth, this.mHeight);
                path.addRect(rect, android.graphics.Path.Direction.CW);
                // The next page shows only right of the fold line.
                drawClippedBitmap(canvas, path, this.nextBitmap);

                if (mTouchPoint.x >= -this.mWidth + 20) {
                    this.foldEdgeRight.setBounds((int) midX, 0, (int) midX + 50, this.mHeight);
                    this.foldEdgeRight.draw(canvas);
                }
            } else {
                // Corner on the left: the roles swap, with the next page underneath and the
                // current page right of the fold line.
                this.drawPage(canvas, nextBitmap);

                this.foldEdgeLeft.setBounds((int) mTouchPoint.x - 20, 0, (int) mTouchPoint.x, this.mHeight);
                this.foldEdgeLeft.draw(canvas);

                // Same value as in the right-corner case, written as the average of the width and
                // the touch x.
                midX = (this.mWidth + mTouchPoint.x) / 2.0f;

                // 绘制折叠中间部分
                final Rect rectBg = new Rect((int) mTouchPoint.x, 0, (int) midX, mHeight);
                final Paint paintBg = new Paint();
                paintBg.setColor(ReaderUtils.rgb(ReaderUtils.getAverageColor(this.currentBitmap)));
                canvas.drawRect(rectBg, paintBg);

                final Paint paintFg = new Paint();
                paintFg.setColorFilter(this.shadowColorFilter);
                matrix = new Matrix();
                matrix.preScale(-1.0f, 1.0f);
                matrix.postTranslate((float) this.nextBitmap.getWidth() + mTouchPoint.x // 下一页面Bitmap 宽度
                        , 0.0f);
                canvas.save();
                canvas.clipRect(rectBg);
                canvas.drawBitmap(this.nextBitmap, matrix, paintFg);
                canvas.restore();

                this.foldEdgeRight.setBounds((int) midX, 0, (int) midX + 50, this.mHeight);
                this.foldEdgeRight.draw(canvas);

                rect = new RectF(midX, 0, this.mWidth, this.mHeight);
                path.addRect(rect, Path.Direction.CW);
                drawClippedBitmap(canvas, path, currentBitmap);
                this.foldEdgeLeft.setBounds((int) midX - 50, 0, (int) midX, this.mHeight);
                this.foldEdgeLeft.draw(canvas);
            }
        }
    }

    /**
     * Draws the back of the lifted flap: the current page reflected across the fold line and faded
     * by shadowColorFilter, clipped to the flap, then a shadow strip along the fold. It needs
     * pagePath from drawCurlPage and curlAngle from drawFrontFold, so it must run after both.
     */
    private void drawBackFold(Canvas canvas, Bitmap bmpCurPageFb) {

        // 背面阴影宽为两条贝塞尔曲线距离中点距离的较小值
        float leftX, rightX;// 背面阴影绘制区域的左右边界X
        GradientDrawable shadowDrawable;// 阴影shape

        // Half the gap between bezierStart and bezierControl, and likewise on the vertical edge;
        // the int cast truncates the sum before halving. Example: start x 40 and control x 60 give
        // |50 - 60| = 10.
        float d1 = Math.abs((int) (bezierStart.x + bezierControl.x) / 2 - bezierControl.x);
        float d2 = Math.abs((int) (bezierEnd.y + bezierControl2.y) / 2 - bezierControl2.y);
        float backShadowWidth = Math.min(d1, d2);

        // Flap outline through the two curve midpoints, the crossing points and the touch point.
        this.shadowPath.reset();
        this.shadowPath.moveTo(bezierVertex2.x, bezierVertex2.y);
        this.shadowPath.lineTo(bezierVertex1.x, bezierVertex1.y);
        this.shadowPath.lineTo(crossPoint1.x, crossPoint1.y);
        this.shadowPath.lineTo(mTouchPoint.x, mTouchPoint.y);
        this.shadowPath.lineTo(crossPoint2.x, crossPoint2.y);
        this.shadowPath.close();

        // Reversed corners put the strip right of bezierStart and others put it left; each bound
        // is widened by one pixel.
        if (isReversed) {// 镜像翻页
            leftX = (bezierStart.x - 1);
            rightX = (bezierStart.x + backShadowWidth + 1);
            shadowDrawable = leftShadowFront;
        } else {// 正常翻页
            leftX = (bezierStart.x - backShadowWidth - 1);
            rightX = (bezierStart.x + 1);
            shadowDrawable = rightShadowFront;
        }

        canvas.save();
        canvas.clipPath(pagePath);
        canvas.clipPath(shadowPath, Region.Op.INTERSECT);
        shadowPaint.setColorFilter(shadowColorFilter);// 灰度参数

        // 折线方向的单位向量分量
        float f = (float) Math.hypot(this.mCornerX - bezierControl.x, bezierControl2.y - mCornerY);
        float txt4f = (this.mCornerX - bezierControl.x) / f;
        float txt5f = (bezierControl2.y - mCornerY) / f;

        // 设置反射变换矩阵
        this.matrixValues[0] = 1 - 2 * txt5f * txt5f;
        this.matrixValues[1] = 2 * txt4f * txt5f;
        this.matrixValues[3] = this.matrixValues[1];
        this.matrixValues[4] = 1 - 2 * txt4f * txt4f;

        this.flipMatrix.reset();
        this.flipMatrix.setValues(this.matrixValues);
        // Moving bezierControl to the origin before the reflection and back after it makes the
        // mirror line pass through bezierControl, so it lies along the fold.
        this.flipMatrix.preTranslate(-bezierControl.x, -bezierControl.y);
        this.flipMatrix.postTranslate(bezierControl.x, bezierControl.y);

        canvas.drawBitmap(bmpCurPageFb, this.flipMatrix, shadowPaint);
        shadowPaint.setColorFilter(null);
        // Rotating about bezierStart by curlAngle aligns the upright strip with the fold; a height
        // equal to the diagonal covers the whole line.
        canvas.rotate(curlAngle, bezierStart.x, bezierStart.y);
        shadowDrawable.setBounds((int) leftX, (int) bezierStart.y, (int) rightX,
                (int) (bezierStart.y + this.diagonal));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Places each control point where the perpendicular bisector of the touch-corner segment meets
     * one of the two page edges through the corner. Each curve starts half the control-to-corner
     * distance further along its edge. Example: corner (100,200) and touch (60,160) give mid
     * (80,180), bezierControl (60,200), bezierControl2 (100,160), bezierStart (40,200) and
     * bezierEnd (100,140). This method may move mTouchPoint, and it writes every point field the
     * later draw steps read.
     */
    private void calcBezierPoints() {
        // 计算辅助点
        this.midX = (mTouchPoint.x + mCornerX) / 2;
        this.midY = (mTouchPoint.y + mCornerY) / 2;

        // 计算贝塞尔曲线控制点
        bezierControl.x = midX - (mCornerY - midY) * (mCornerY - midY) / (mCornerX - midX);
        bezierControl.y = mCornerY;
        bezierControl2.x = mCornerX;
        bezierControl2.y = midY - (mCornerX - midX) * (mCornerX - midX) / (mCornerY - midY);
        // 计算贝塞尔曲线起始点
        bezierStart.x = bezierControl.x - (mCornerX - bezierControl.x) / 2;
        bezierStart.y = mCornerY;
        // 起始点超出页面范围时修正触摸点并重新计算
        if (mTouchPoint.x > 0 && mTouchPoint.x < mWidth) {
            if (bezierStart.x < 0 || bezierStart.x > mWidth) {
                // A negative start becomes a value above mWidth, so the scale ratio below is
                // always under 1. Example: width 100 turns a start of -20 into 120, and a touch 80
                // px from the corner in x moves to about 66.7 px.
                if (bezierStart.x < 0) {
                    bezierStart.x = mWidth - bezierStart.x;
                }

                float f1 = Math.abs(mCornerX - mTouchPoint.x);
                float f2 = mWidth * f1 / bezierStart.x;
                mTouchPoint.x = Math.abs(mCornerX - f2);

                float f3 = Math.abs(mCornerX - mTouchPoint.x) * Math.abs(mCornerY - mTouchPoint.y) / f1;
                mTouchPoint.y = Math.abs(mCornerY - f3);

                midX = (mTouchPoint.x + mCornerX) / 2;
                midY = (mTouchPoint.y + mCornerY) / 2;

                bezierControl.x = midX - (mCornerY - midY) * (mCornerY - midY) / (mCornerX - midX);
                bezierControl.y = mCornerY;

                bezierControl2.x = mCornerX;
                bezierControl2.y = midY - (mCornerX - midX) * (mCornerX - midX) / (mCornerY - midY);

                bezierStart.x = bezierControl.x - (mCornerX - bezierControl.x) / 2;
            }
        }

        // bezierEnd lies half the control2-to-corner distance beyond bezierControl2 on the
        // vertical edge.
        bezierEnd.x = mCornerX;
        bezierEnd.y = bezierControl2.y - (mCornerY - bezierControl2.y) / 2;

        // 第一条曲线顶点
        this.curlLength = (float) Math.hypot(mTouchPoint.x - mCornerX, mTouchPoint.y - mCornerY);
        // Where the line from the touch through bezierControl meets the line
        // bezierStart-bezierEnd; NaN coordinates fall back to bezierStart.
        this.crossPoint1 = this.getCross(mTouchPoint, bezierControl, bezierStart, bezierEnd);
        if (Float.isNaN(this.crossPoint1.x)) {
            this.crossPoint1.x = bezierStart.x;
        }
        if (Float.isNaN(this.crossPoint1.y)) {
            this.crossPoint1.y = bezierStart.y;
        }
        // Point at t = 0.5 on the quadratic curve from bezierStart via bezierControl to
        // crossPoint1, computed as (P0 + 2P1 + P2) / 4.
        this.bezierVertex1.x = (bezierStart.x + 2 * bezierControl.x + crossPoint1.x) / 4;
        this.bezierVertex1.y = (2 * bezierControl.y + bezierStart.y + crossPoint1.y) / 4;

        // 第二条曲线顶点
        this.crossPoint2 = this.getCross(mTouchPoint, bezierControl2, bezierStart, bezierEnd);
        this.bezierVertex2.x = (bezierEnd.x + 2 * bezierControl2.x + crossPoint2.x) / 4;
        this.bezierVertex2.y = (2 * bezierControl2.y + bezierEnd.y + crossPoint2.y) / 4;
    }

    /**
     * Draws the next page inside pagePath, limited to the quad of bezierStart, the two curve
     * midpoints, bezierEnd and the corner. It then draws a shadow strip curlLength/4 wide beside
     * the fold line, and stores curlAngle for drawBackFold.
     */
    private void drawFrontFold(Canvas canvas, Bitmap bitmap) {
        // 绘制下一页及阴影
        float leftX, rightX;
        GradientDrawable shadowDrawable;// 阴影shape
        this.shadowPath.reset();
        this.shadowPath.moveTo(bezierStart.x, bezierStart.y);
        this.shadowPath.lineTo(bezierVertex1.x, bezierVertex1.y);
        this.shadowPath.lineTo(bezierVertex2.x, bezierVertex2.y);
        this.shadowPath.lineTo(bezierEnd.x, bezierEnd.y);
        this.shadowPath.lineTo(mCornerX, mCornerY);
        this.shadowPath.close();

        // The swapped atan2 arguments measure the angle from the y axis. Example: corner
        // (100,200), control x 60 and control2 y 160 give atan2(-40, -40), which is -135 degrees.
        this.curlAngle = (float) Math.toDegrees(Math.atan2(bezierControl.x - mCornerX,
                bezierControl2.y - mCornerY));

        if (isReversed) {
            leftX = bezierStart.x;
            rightX = (bezierStart.x + curlLength / 4);
            shadowDrawable = leftShadowBack;
        } else {
            leftX = (bezierStart.x - curlLength / 4);
            rightX = bezierStart.x;
            shadowDrawable = rightShadowBack;
        }

        // 只绘制拖拽点所在象限区域
        canvas.save();
        canvas.clipPath(this.pagePath);
        canvas.clipPath(this.shadowPath, Region.Op.INTERSECT);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // 绘制阴影
        canvas.rotate(this.curlAngle, bezierStart.x, bezierStart.y);
        shadowDrawable.setBounds((int) leftX, (int) bezierStart.y, (int) rightX,
                (int) (bezierStart.y + this.diagonal));
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Reloads both bitmaps every frame. It swaps them when the drag runs toward the corner's own
     * side (right with a right corner, left with a left corner) and marks the touch as centered,
     * so the flat fold is used.
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        this.currentBitmap = this.getCurrentBitmap();
        nextBitmap = this.getNextBitmap();

        if (mCurrentX > mStartX && mCornerX == mWidth) {
            final android.graphics.Bitmap temp = this.currentBitmap;
            this.currentBitmap = nextBitmap;
            nextBitmap = temp;

            this.isCenterTouch = true;
        } else if (mCornerX == 0 && mCurrentX < mStartX) {
            final android.graphics.Bitmap temp = this.currentBitmap;
            this.currentBitmap = nextBitmap;
            nextBitmap = temp;

            this.isCenterTouch = true;
        }

        // Flat fold for the middle band or a left corner. The curl steps keep this order because
        // each reads fields set by the one before.
        if (this.isCenterTouch // 中心区域触发
                || mCornerX == 0) { // 角点在左侧
            this.drawFlatFold(this.bufferCanvas);
        } else {
            // Filling the whole buffer first keeps areas that no layer covers from showing the
            // previous frame.
            this.bufferCanvas.drawColor(ReaderUtils.rgb(ReaderUtils.getAverageColor(this.currentBitmap)));
            this.calcBezierPoints();

            this.drawCurlPage(this.bufferCanvas, this.currentBitmap, nextBitmap);
            this.drawFrontFold(this.bufferCanvas, nextBitmap);
            this.drawCurrentPageShadow(this.bufferCanvas);
            this.drawBackFold(this.bufferCanvas, this.currentBitmap);
        }

        // The buffer keeps its contents between frames, so if drawFlatFold draws nothing, the
        // previous frame is shown again.
        canvas.drawBitmap(this.bufferBitmap, 0, 0, this.bitmapPaint);
    }

    /**
     * Reads mCornerX and mCornerY, so the corner must be set first; x is not used. Example: height
     * 800 counts y strictly between 200 and 600 as centered, with the integer division truncating
     * both bounds.
     */
    public final void calcCornerCenter(float x, float y) {
        if (y > (mHeight / 4) && y < (mHeight * 3 / 4)) {
            this.isCenterTouch = true;
        } else {
            this.isCenterTouch = false;
        }

        // Bottom-left and top-right corners are reversed; every other corner value, including
        // bottom-right, is not.
        if (mCornerX == 0 && mCornerY == mHeight || mCornerX == mWidth && mCornerY == 0) {
            this.isReversed = true;
        } else {
            this.isReversed = false;
        }
    }


    /**
     * Shades the current page along both straight edges of the flap. Each of the two gradients is
     * clipped to the area outside pagePath and inside a quad made of an offset point near the
     * touch, the touch, a control point and a curve end. Each is then rotated to lie along the
     * line from the touch to its control point.
     */
    public final void drawCurrentPageShadow(Canvas canvas) {
        double angle;
        if (isReversed) {
            angle = Math.PI / 4
                    - Math.atan2(bezierControl.y - mTouchPoint.y, mTouchPoint.x - bezierControl.x);
        } else {
            angle = Math.PI / 4
                    - Math.atan2(mTouchPoint.y - bezierControl.y, mTouchPoint.x - bezierControl.x);
        }

        // 翻起页阴影顶点与touch点的偏移
        double dx = Math.cos(angle) * 35.35;
        double dy = Math.sin(angle) * 35.35;
        float x1 = (float) (dx + mTouchPoint.x);
        float y1;
        if (isReversed) {
            y1 = (float) (dy + mTouchPoint.y);
        } else {
            y1 = (float) (mTouchPoint.y - dy);
        }
        this.shadowPath.reset();
        this.shadowPath.moveTo(x1, y1);
        this.shadowPath.lineTo(mTouchPoint.x, mTouchPoint.y);
        this.shadowPath.lineTo(bezierControl.x, bezierControl.y);
        this.shadowPath.lineTo(bezierStart.x, bezierStart.y);
        this.shadowPath.close();

        float rotateDegrees;
        canvas.save();

        canvas.clipPath(this.pagePath, Region.Op.XOR);
        canvas.clipPath(this.shadowPath, Region.Op.INTERSECT);
        int rightCornerLeft, rightCornerRight;
        GradientDrawable rightCornerDrawable;
        // A 25 px strip on the side of bezierControl chosen by isReversed, reaching up from
        // bezierControl.y by the diagonal length.
        if (isReversed) {
            rightCornerLeft = (int) (bezierControl.x);
            rightCornerRight = (int) bezierControl.x + 25;
            rightCornerDrawable = leftShadowCorner;
        } else {
            rightCornerLeft = (int) (bezierControl.x - 25);
            rightCornerRight = (int) bezierControl.x + 1;
            rightCornerDrawable = rightShadowCorner;
        }
        rotateDegrees = (float) Math.toDegrees(Math.atan2(mTouchPoint.x - bezierControl.x,
                bezierControl.y - mTouchPoint.y));
        canvas.rotate(rotateDegrees, bezierControl.x, bezierControl.y);
        rightCornerDrawable.setBounds(rightCornerLeft, (int) (bezierControl.y - this.diagonal),
                rightCornerRight, (int) (bezierControl.y));
        rightCornerDrawable.draw(canvas);
        canvas.restore();

        this.shadowPath.reset();
        this.shadowPath.moveTo(x1, y1);
        this.shadowPath.lineTo(mTouchPoint.x, mTouchPoint.y);
        this.shadowPath.lineTo(bezierControl2.x, bezierControl2.y);
        this.shadowPath.lineTo(bezierEnd.x, bezierEnd.y);
        this.shadowPath.close();

        canvas.save();

        canvas.clipPath(this.pagePath, Region.Op.XOR);
        canvas.clipPath(this.shadowPath, Region.Op.INTERSECT);
        int bottomCornerLeft, bottomCornerRight;
        GradientDrawable bottomCornerDrawable;
        if (isReversed) {
            bottomCornerLeft = (int) (bezierControl2.y);
            bottomCornerRight = (int) (bezierControl2.y + 25);
            bottomCornerDrawable = topShadowCorner;
        } else {
            bottomCornerLeft = (int) (bezierControl2.y - 25);
            bottomCornerRight = (int) (bezierControl2.y + 1);
            bottomCornerDrawable = bottomShadowCorner;
        }
        rotateDegrees = (float) Math.toDegrees(Math.atan2(bezierControl2.y - mTouchPoint.y,
                bezierControl2.x - mTouchPoint.x));
        canvas.rotate(rotateDegrees, bezierControl2.x, bezierControl2.y);
        float temp;
        // When bezierControl2 is above the page, its y is measured from the bottom edge instead.
        // If the resulting distance from the origin exceeds the diagonal, the strip runs from
        // control2.x - 25 - hmg to control2.x + diagonal - hmg; otherwise it spans one diagonal
        // ending at bezierControl2.x.
        if (bezierControl2.y < 0) {
            temp = bezierControl2.y - mHeight;
        } else {
            temp = bezierControl2.y;
        }
        int hmg = (int) Math.hypot(bezierControl2.x, temp);
        if (hmg > this.diagonal) {
            bottomCornerDrawable.setBounds((int) (bezierControl2.x - 25) - hmg, bottomCornerLeft,
                    (int) (bezierControl2.x + this.diagonal) - hmg, bottomCornerRight);
        } else {
            bottomCornerDrawable.setBounds((int) (bezierControl2.x - this.diagonal), bottomCornerLeft,
                    (int) (bezierControl2.x), bottomCornerRight);
        }
        bottomCornerDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * 求取两条线的交点
     */
    public final PointF getCross(PointF p1, PointF p2, PointF p3, PointF p4) {
        PointF crossSquareP = new PointF();
        // 直线方程： y=ax+b
        float a1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = ((p1.x * p2.y) - (p2.x * p1.y)) / (p1.x - p2.x);

        float a2 = (p4.y - p3.y) / (p4.x - p3.x);
        float b2 = ((p3.x * p4.y) - (p4.x * p3.y)) / (p3.x - p4.x);
        crossSquareP.x = (b2 - b1) / (a1 - a2);
        crossSquareP.y = a1 * crossSquareP.x + b1;
        return crossSquareP;
    }
}
