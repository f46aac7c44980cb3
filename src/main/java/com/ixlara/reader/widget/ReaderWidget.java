/*
 * Draws a chapter as numbered pages and turns them in response to touch, auto-read and listen
 * modes. Chapter text is held as PageInfo lists for the current, previous and next chapter.
 * paintPage renders them into PageBitmaps slots, and onDraw shows the current slot or hands
 * drawing to the active PageAnimation, whose motion comes from a Scroller polled in computeScroll.
 * onTouchEvent sorts gestures into tap, drag and long press and routes them to the onFinger
 * methods; determinePageDirection decides whether a turn may start, and onScrollingFinished
 * commits it. initReader must run and a page animation must be set before anything is drawn;
 * pageIndex counts from 1.
 */
package com.ixlara.reader.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Scroller;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.TextView;
import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.FontUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.reader.AttrIds;
import com.ixlara.reader.ReaderColorIds;
import com.ixlara.reader.DimensionResources;
import com.ixlara.reader.DrawableIds;
import com.ixlara.reader.ReaderIds;
import com.ixlara.reader.LayoutRes;
import com.ixlara.reader.StyleIds;
import com.ixlara.reader.ReaderUtils;
import com.ixlara.reader.listener.PageTurnListener;
import com.ixlara.reader.listener.ReaderCallback;
import com.ixlara.reader.curl.PageAnimation;
import com.ixlara.reader.curl.CurlPage;
import com.ixlara.reader.curl.PageTurnMode;
import com.ixlara.reader.curl.ScrollAnimation;
import com.ixlara.reader.curl.ScrollDirection;
import com.ixlara.reader.curl.ScrollShadow;
import com.ixlara.reader.curl.ScrollSlide;
import com.ixlara.reader.curl.StaticPage;
import com.ixlara.reader.autoread.AutoReader;
import com.ixlara.reader.autoread.ListenCallback;
import com.ixlara.reader.autoread.ListenController;
import com.ixlara.reader.model.PointF2;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.BookMark;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.ImageArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.ReaderTheme;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.view.ChapterCallback;
import com.ixlara.reader.view.PageBitmaps;
import com.ixlara.reader.view.PageCanvasPainter;
import com.ixlara.reader.view.ReaderEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说阅读器页面
 */
public class ReaderWidget extends View implements View.OnLongClickListener {
    //Constant
    private final int animationDuration = 250;
    /**
     * Holds the last value passed to setAnimationType, for getAnimationType; the animation object
     * itself is chosen inside setAnimationType.
     */
    private int animationType;
    //Widget View Attr
    int viewWidth;
    /**
     * viewWidth and viewHeight are written only in onSizeChanged and stay zero until the first
     * layout pass. readerLayout and pageBitmaps are resized there, but a CurlPage keeps the size
     * it was constructed with.
     */
    int viewHeight;
    private WindowManager windowManager;
    //Loaded Chapter Info
    BookEntity book = null;
    /**
     * The current chapter plus prefetched neighbours. clearTempInfo moves a neighbour's chapter,
     * pages, image URLs, highlights, bookmarks and ad into the current set when a page turn
     * crosses a chapter boundary.
     */
    ChapterEntity currentChapter;
    /**
     * Pages of the current chapter, addressed as currentPages.get(pageIndex - 1). When chapterAd
     * has an image URL, the last entry is treated as the ad page and left out of the page total
     * drawn in the footer.
     */
    ArrayList<PageInfo> currentPages;
    ChapterEntity nextChapter;
    ArrayList<PageInfo> nextTempPages;
    ChapterEntity prevChapter;
    ArrayList<PageInfo> prevTempPages;
    /**
     * Image URLs of the current chapter's picture pages, read by createPicPage and showPicViewer;
     * the prev/next lists are swapped in by clearTempInfo together with their chapter.
     */
    ArrayList<String> pageImageUrls;
    ArrayList<String> prevTempImageUrls;
    ArrayList<String> nextTempImageUrls;
    /**
     * Ad entries for each chapter; a non-empty image URL makes paintPage subtract one page from
     * the count, and reaching the last page reports chapterAd's link through onFullAdShow.
     */
    ImageArea chapterAd;
    ImageArea prevChapterAd;
    ImageArea nextChapterAd;
    //Current Book Info
    int pageIndex;
    //Draw bitmaps Info
    PageBitmaps pageBitmaps;
    /**
     * True from startAnimation until drawInScrolling sees the scroller finished, so that the
     * animation is terminated exactly once per turn.
     */
    private boolean scrolling = false;
    /**
     * Result of the last determinePageDirection call; while false, drags, releases and
     * startAnimatedScrolling leave the page alone, for example when the neighbouring chapter has
     * not been loaded.
     */
    private boolean canScroll = true;
    /**
     * Set by determinePageDirection and reset on every getPageForType call, which sets it again
     * when the target page lies in a neighbour chapter. paintPage reads it for title, highlights
     * and page count, and onScrollingFinished uses it to decide on a chapter swap.
     */
    private boolean crossingChapter = false;
    /**
     * True from ACTION_DOWN until the finger moves beyond the touch slop; on ACTION_UP it
     * separates a tap from the end of a drag.
     */
    volatile boolean tapPending;
    /**
     * Cleared by scheduleLongPress for every new gesture; while true, moves and the final up drive
     * text selection instead of page turning.
     */
    volatile boolean longPressed;
    /**
     * Global character index to open the chapter at. -1 means no offset (see resetChapterOffset),
     * and getOffSetPage maps 0 straight to page 1.
     */
    int chapterOffset = -1;
    //Paints and icons
    private Paint backgroundPaint;
    /**
     * shadowPaint is filled with the page background and carries a shadow, so the discs drawn with
     * it under the handles and the magnifier appear raised.
     */
    private Paint shadowPaint;
    private Paint autoReadPaint;
    /**
     * Left and right selection handles and the bookmark marker, created in applyThemeAttrs from
     * vector resources resolved against the reader's style.
     */
    private Drawable leftIcon;
    private Drawable rightIcon;
    private Drawable bookmarkIcon;
    /**
     * While false, onDraw draws the magnifier at the last touch point; selectStart clears it, and
     * finishSelection and initPaints set it.
     */
    private boolean handHidden = false;
    /**
     * Posted on ACTION_DOWN and cancelled when the gesture turns out to be a tap or a drag.
     */
    private volatile LongClickRunnable longPressTask;
    /**
     * Posted on ACTION_UP to defer a tap by the double-tap timeout; a new ACTION_DOWN before it
     * runs cancels it and marks the gesture consumed.
     */
    volatile RelayoutRunnable doubleTapTask;

    //ViewPager for Pic view
    private ViewPager picViewPager;


    //Listens Callbacks
    private PageTurnListener turnPageListener;
    /**
     * Receives progress, chapter changes, selection and tap events; most paths check it for null,
     * and initReader stores it even when it returns early.
     */
    ReaderCallback readerCallback;

    //Paginate
    PaginationThread layoutThread;
    //Popup window
    private PopupWindow popupWindow;
    //Touch Intent Params
    int lastTouchX;
    /**
     * Position of the last ACTION_DOWN; used as the drag start for onFingerPress and as the point
     * for onLongClick.
     */
    int lastTouchY;
    /**
     * Tracks whether a finger is currently down; set on ACTION_DOWN and cleared on ACTION_UP.
     */
    private boolean touchActive;
    /**
     * Height of one text line in contentPaint, ceil(descent - ascent); initPaints derives the
     * magnifier radius from it.
     */
    private float lineHeight;
    /**
     * Latest touch point during selection; drawCornerCurl centres the magnified area on it.
     */
    private float touchDownX;
    private float touchDownY;
    //Magnifier
    private Path clipPath = new Path();
    /**
     * Reused for every magnifier draw: clipPath holds the circular lens and matrix the 1.1 scale,
     * both reset before use.
     */
    private Matrix matrix = new Matrix();
    /**
     * Starts at 48 but initPaints replaces it with lineHeight × 2.5, e.g. a 40 px line gives a 100
     * px lens radius.
     */
    private int cornerRadius = 48;
    private float scale = 1.1f;
    /**
     * Word areas between the two handles in text order, built by getSelectionRange; null when
     * nothing is selected.
     */
    private ArrayList<DrawArea> selectedAreas;
    //Theme Attr
    private TextPaint contentPaint;
    /**
     * menuPaint and linkPaint are rebuilt by initPaints along with the others but are not drawn
     * with here.
     */
    private TextPaint menuPaint;
    private TextPaint linkPaint;
    TextPaint titlePaint;
    /**
     * Colours, sizes, typeface and spacing for drawing; replaced wholesale by applyThemeAttrs and
     * set to null by destroy.
     */
    ReaderTheme readerTheme;
    ReaderLayout readerLayout;
    private Context context;
    private int themeResId;
    //Draw line content spacing
    private float charWidth;
    //Handle paint
    private WordArea handStartArea;
    /**
     * handStartArea is the fixed end of a selection and handEndArea follows the finger, so either
     * can come first in the text; drawing and hit tests order them by global index.
     */
    private WordArea handEndArea;
    /**
     * Set when a second tap arrives within the double-tap window; the following ACTION_UP is then
     * ignored. A move past the touch slop clears it again.
     */
    private volatile boolean touchConsumed;
    //HighLights  new,old,list
    private ArrayList<HighLightTextEntity> highLightsCurrent = new ArrayList<HighLightTextEntity>();
    /**
     * Highlight and bookmark lists for the current, previous and next chapter. They are filled
     * with addAll, so the widget keeps its own list objects rather than the caller's.
     */
    private ArrayList<BookMark> bookMarksCurrent = new ArrayList<BookMark>();
    private ArrayList<HighLightTextEntity> highLightsPrev = new ArrayList<HighLightTextEntity>();
    private ArrayList<BookMark> bookMarksPrev = new ArrayList<BookMark>();
    private ArrayList<HighLightTextEntity> highLightsNext = new ArrayList<HighLightTextEntity>();
    private ArrayList<BookMark> bookMarksNext = new ArrayList<BookMark>();

    /**
     * True while the gesture started on a selection handle; moves then drag that handle through
     * moveSelection and the release calls finishSelection.
     */
    private boolean handClicked = false;
    //auto-read auto-listen
    AutoReader autoReader;
    /**
     * Present only when listen mode is used; every access is guarded by a null check.
     */
    ListenController listenReader;
    /**
     * Set when a drag starts in timed auto-read; passed once to PageTurnListener.pageTurned and
     * then cleared.
     */
    private boolean pageTurnedByTap;

    /**
     * Handler created with this widget; its message handling lives in PageHandler.
     */
    final Handler handler=new PageHandler(this);
    ListenCallback listenCallback = new ReaderAdListener(this);

    /**
     * Constructor for code; initView chooses the theme from the stored preference.
     */
    public ReaderWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Constructor used by layout inflation; as in the other constructor, initView chooses the
     * theme from the stored preference.
     */
    public ReaderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.ReaderThemeAttr);
        initView();
    }

    /**
     * Must run before anything is drawn: it picks the style, builds readerTheme and readerLayout,
     * creates the icons and then the paints, which read readerTheme.
     */
    private void initView(){
        context = getContext();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        setOnLongClickListener(ReaderWidget.this);
        // The scroller field is declared near the end of the class; creating it here means
        // abortAnimation and computeScroll always find it.
        scroller = new Scroller(getContext());
        //init theme
        themeResId = StyleIds.ReaderDefaultTheme;
        // Stored theme codes 1, 2 and 4 select the brown, green and night styles; any other value
        // keeps the default style.
        switch (ReaderUtils.getTheme()) {
            case 1:
                themeResId = StyleIds.ReaderBrownTheme;
                break;
            case 2:
                themeResId = StyleIds.ReaderGreenTheme;
                break;
            case 4:
                themeResId = StyleIds.ReaderNightTheme;
                break;
        }
        TypedArray a = context.obtainStyledAttributes(themeResId, AttrIds.ReaderThemeAttr);
        applyThemeAttrs(themeResId, a);
        // Code 5 keeps the default style's attributes but overrides text and background colours
        // with the user's own choices.
        if (ReaderUtils.getTheme() == 5) {
            readerTheme.setTextColor(ReaderUtils.getUserDefinedContentColor());
            readerTheme.setReaderBackgroundColor(ReaderUtils.getUserDefinedBackroungColor());
        }
        initPaints();
        // Software rendering makes the blurred shadows that setShadowLayer adds to circles and
        // rectangles visible, which hardware-accelerated drawing on older releases does not
        // render.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Builds a fresh ReaderTheme, so earlier colour overrides are lost; text size, typeface and
     * spacing are re-read from ReaderUtils instead of the style. It also creates a new
     * ReaderLayout sized from viewWidth and viewHeight, and recycles the TypedArray, so the caller
     * must not use that array afterwards.
     */
    private void applyThemeAttrs(int themeResId, TypedArray a) {
        // A null array falls back to the default style's attributes.
        if (a == null) {
            a = context.obtainStyledAttributes(StyleIds.ReaderDefaultTheme, AttrIds.ReaderThemeAttr);
        }
        readerTheme = new ReaderTheme();
        // Each colour and size falls back to a resource value when the style omits the attribute.
        readerTheme.setTextColor(a.getColor(AttrIds.ReaderThemeAttr_reader_textColor, getResources().getColor(ReaderColorIds.reader_default)));
        readerTheme.setTitleTextColor(a.getColor(AttrIds.ReaderThemeAttr_reader_titleTextColor, getResources().getColor(ReaderColorIds.reader_default_light)));
        readerTheme.setTextSelectBackgroundColor(a.getColor(AttrIds.ReaderThemeAttr_reader_textSelectBackgroundColor, getResources().getColor(ReaderColorIds.reader_default_select)));
        readerTheme.setTextHighLightColor(a.getColor(AttrIds.ReaderThemeAttr_reader_textHighLightColor, getResources().getColor(ReaderColorIds.reader_default)));
        readerTheme.setTextHighLightBackGroundColor(a.getColor(AttrIds.ReaderThemeAttr_reader_textHighLightBackgroundColor, getResources().getColor(ReaderColorIds.reader_default_transparent)));
        readerTheme.setReaderBackgroundColor(a.getColor(AttrIds.ReaderThemeAttr_reader_readerBackgroundColor, getResources().getColor(ReaderColorIds.reader_bg_default)));
        readerTheme.setShadowColor(a.getColor(AttrIds.ReaderThemeAttr_reader_shadowColor, getResources().getColor(ReaderColorIds.reader_shadow_default)));
        readerTheme.setMenuTextSize(a.getDimension(AttrIds.ReaderThemeAttr_reader_menuTextSize, getResources().getDimension(DimensionResources.reader_menuTextSize)));
        readerTheme.setTitleTextSize(a.getDimension(AttrIds.ReaderThemeAttr_reader_titleTextSize, getResources().getDimension(DimensionResources.reader_titleTextSize)));
        readerTheme.setSpacing(ReaderUtils.getSpacing());
        // Position and icon codes default to 0, 0, 3, 2 and 1 when the style omits them.
        readerTheme.setBatteryIcon(a.getInteger(AttrIds.ReaderThemeAttr_reader_batteryIcon, 0));
        readerTheme.setTitlePosition(a.getInteger(AttrIds.ReaderThemeAttr_reader_titlePosition, 0));
        readerTheme.setBatteryTimePosition(a.getInteger(AttrIds.ReaderThemeAttr_reader_batteryTimePosition, 3));
        readerTheme.setPageInfoPosition(a.getInteger(AttrIds.ReaderThemeAttr_reader_pageInfoPosition, 2));
        readerTheme.setPublisherIconPosition(a.getInteger(AttrIds.ReaderThemeAttr_reader_publisherIconPosition, 1));
        //init TextStyle
        float textSize = ReaderUtils.getTextSize(getContext());
        // Text size and typeface come from stored reader settings, not from the style.
        Typeface typeface = ReaderUtils.getTypeface(getContext());
        readerTheme.setTextSize(textSize);
        readerTheme.setTypeface(typeface);

        // Recycled only after the last read from the array.
        a.recycle();

        //init LayoutAttr
        readerLayout = new ReaderLayout(getContext());
        // Replaces any layout set earlier through setReaderLayout.
        readerLayout.setWidth(viewWidth);
        readerLayout.setHeight(viewHeight);

        //init Drawable
        Resources.Theme ts = getResources().newTheme();
        // A theme built from the chosen style lets the vector icons resolve their theme colours
        // against the reader style rather than the activity theme.
        ts.applyStyle(themeResId, false);
        leftIcon = VectorDrawableCompat.create(getResources(), DrawableIds.icon_left, ts);
        rightIcon = VectorDrawableCompat.create(getResources(), DrawableIds.icon_right, ts);
        bookmarkIcon = VectorDrawableCompat.create(getResources(), DrawableIds.icon_bookmark, ts);
    }


    /**
     * Draws the page and then, on top of it, either the auto-read overlay or the selection
     * overlay. The page comes from the animation while a turn is in progress and from the current
     * bitmap otherwise. Auto-read returns early, so no selection overlay is drawn in that mode.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing can be drawn until initReader has created pageBitmaps and loaded pages and
        // setAnimationType has created pageAnimation.
        if (currentPages == null || pageAnimation == null || pageBitmaps == null) {
            return;
        }
        // drawInScrolling also commits a turn that has just finished, so it must run before the
        // overlays read the current page.
        if (pageAnimation.inProgress()) {
            drawInScrolling(canvas);
        } else {
            drawCurrentBitmap(canvas);
        }
        if (autoReader != null && autoReader.IsAutoRead()) {
            // Auto-read type 0 reveals the next page from the top down to the auto-read height.
            if (autoReader.getType() == 0) {
                // Height is clamped to between 1 and the layout height, because
                // Bitmap.createBitmap rejects a zero height or rows beyond the source. For
                // example, 0 becomes 1, and 2500 on a 1920 px layout becomes 1920.
                int height = autoReader.getAutoReadHeight();
                if (height > readerLayout.getHeight()) {
                    height = readerLayout.getHeight();
                }
                if (height <= 0) {
                    height = 1;
                }
                System.gc();
                // The rectangle uses autoReadPaint's shadow; the slice drawn next covers the
                // rectangle itself, so only the shadow below the reveal edge stays visible.
                Rect rect = new Rect(0, 0, readerLayout.getWidth(), height);
                canvas.drawRect(rect, autoReadPaint);
                // Copies the top rows of the next page's bitmap and recycles the copy straight
                // after drawing it.
                Bitmap autoReaderBitmap = Bitmap.createBitmap(pageBitmaps.getBitmap(ChapterCallback.NEXT), 0, 0, readerLayout.getWidth(), height);
                canvas.drawBitmap(autoReaderBitmap, 0, 0, null);
                autoReaderBitmap.recycle();
                System.gc();
                return;
            } else if (autoReader.getType() == 1) {
                // Auto-read type 1 shows a clock icon and the remaining-time value centred near
                // the bottom edge.
                String str1 = autoReader.getTmp_time() + "";
                // Here x is the vertical position and y the horizontal one. Example: layout 1080
                // wide, icon 30 px, text 60 px wide gives y = (1080 - 30 - 4 - 60) / 2 = 493, and
                // the text starts at 493 + 30 + 4 = 527.
                int width = com.ixlara.reader.autoread.ReaderUtils.dip2px(getContext(), 10);
                int x = readerLayout.getHeight() - readerLayout.getInfoMarginBottom() - width;
                int Width = (int) titlePaint.measureText(str1);
                int y = (readerLayout.getWidth() - width - 4 - Width) / 2;
                Drawable d = ReaderUtils.getClock(themeResId, getContext());
                if (d != null) {
                    d.setBounds(y, x, y + width, x + width);
                    d.draw(canvas);
                }
                canvas.drawText(str1, y + width + 4, x + width, titlePaint);
                return;
            }
        }

        // With the handles hidden and no selection anchor there is no overlay, and the magnifier
        // is not drawn.
        if (handHidden && handStartArea == null) {
            return;
        }
        System.gc();
        // A copy of the current page serves as the magnifier's source, so the selection marks
        // drawn into it appear enlarged as well.
        Bitmap bitmap = Bitmap.createBitmap(pageBitmaps
                .getBitmap(ChapterCallback.CURRENT));
        Canvas newCanvas = new Canvas(bitmap);
        if (selectedAreas != null && selectedAreas.size() > 0) {
            for (DrawArea area : selectedAreas) {
                if (area instanceof WordArea) {
                    drawSelectionRect(canvas, newCanvas, (WordArea) area, readerTheme.getTextSelectBackgroundColor());
                }
            }
        }
        // Handles and selection rectangles go into both canvases before drawCornerCurl reads the
        // copy.
        drawHandSelection(canvas, newCanvas);
        drawCornerCurl(canvas, bitmap);
        bitmap.recycle();
        System.gc();
    }

    /**
     * Starts a drag at the given point with a fixed rightToLeft direction, whichever side was
     * touched.
     */
    private void startScrollAt(int x, int y) {
        startManualScrolling(x, y, ScrollDirection.rightToLeft);
    }

    /**
     * When the scroller has finished but a turn is still flagged, the animation is terminated
     * once. If it is then no longer in progress, handleScrollMode commits the outcome and the new
     * current page is drawn.
     */
    private void drawInScrolling(Canvas canvas) {
        // The mode is read before terminate so that the finished turn's outcome is still used
        // after termination.
        ScrollAnimation mode = pageAnimation.getMode();
        if (scroller.isFinished()) {
            if (scrolling) {
                scrolling = false;
                Logger.e("onDrawInScrolling terminate");
                pageAnimation.terminate();
            }
        }
        if (pageAnimation.inProgress()) {
            pageAnimation.draw(canvas);
        } else {
            handleScrollMode(mode);
            drawCurrentBitmap(canvas);
        }
    }

    /**
     * JustForward means the turn completed: the bitmap slots shift towards the target page and
     * pageIndex moves with it. Soft_Turning means the page snapped back: pageIndex stays, but
     * progress is still reported. Other modes change nothing.
     */
    private void handleScrollMode(ScrollAnimation mode) {
        switch (mode) {
            case JustForward:
                ChapterCallback pageToScrollTo = pageAnimation.getPageToScrollTo();
                if (pageToScrollTo == ChapterCallback.NEXT) {
                    pageBitmaps.shift(true);
                } else {
                    pageBitmaps.shift(false);
                }
                onScrollingFinished(pageToScrollTo);
                break;
            case Soft_Turning:
                onScrollingFinished(ChapterCallback.CURRENT);
                break;
        }
    }

    /**
     * Skips a missing or recycled bitmap rather than letting drawBitmap fail on it.
     */
    private void drawCurrentBitmap(Canvas canvas) {
        Bitmap b = pageBitmaps.getBitmap(ChapterCallback.CURRENT);
        if (b != null && !b.isRecycled()) {
            canvas.drawBitmap(b, 0, 0, backgroundPaint);
        }
    }

    /**
     * Draws the magnifier: a shadowed disc two radii above the finger, then the page copy scaled
     * by 1.1 and clipped to that circle. Example r = 100, touch (500, 800): the disc centre is
     * (500, 600), and after both translations the scaled point (550, 880) lands on the lens
     * centre. It is the last step in onDraw, so the translation and clip left on the canvas affect
     * nothing after it.
     */
    private void drawCornerCurl(Canvas canvas, Bitmap bitmap) {
        if (!handHidden) {
            clipPath.reset();
            matrix.reset();
            canvas.drawCircle(touchDownX, touchDownY - cornerRadius * 2, cornerRadius + 1, shadowPaint);
            clipPath.addCircle(cornerRadius, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.translate(touchDownX - cornerRadius, touchDownY - cornerRadius * 3);
            canvas.clipPath(clipPath);
            matrix.setScale(scale, scale);
            canvas.translate(cornerRadius - touchDownX * scale, cornerRadius - touchDownY * scale);
            canvas.drawBitmap(bitmap, matrix, shadowPaint);
        }
    }

    /**
     * A missing end handle defaults to the start word, and the pair is ordered by global index so
     * the left handle always marks the earlier word.
     */
    private void drawHandSelection(Canvas canvas, Canvas newCanvas) {
        if (handStartArea != null) {
            if (handEndArea == null) {
                handEndArea = handStartArea;
            }
            if (handStartArea.getGlobalIndex() < handEndArea.getGlobalIndex()) {
                drawHandles(handStartArea, handEndArea, canvas, newCanvas);
            } else {
                drawHandles(handEndArea, handStartArea, canvas, newCanvas);
            }
        }
    }

    /**
     * The left handle sits just left of the first word's start and the right handle at the last
     * word's right edge. Each gets a shadow disc and is drawn on both canvases. Both discs use
     * leftIcon's width, so the two icons are treated as equal in size.
     */
    private void drawHandles(WordArea startDrawArea, WordArea endDrawArea, Canvas canvas, Canvas newCanvas) {
        int startX = (int) startDrawArea.getStartX() - leftIcon.getIntrinsicWidth();
        int startY = (int) startDrawArea.getStartY();
        canvas.drawCircle(leftIcon.getIntrinsicWidth() / 2 + startX, leftIcon.getIntrinsicWidth() / 2 + startY, leftIcon.getIntrinsicWidth() / 2, shadowPaint);
        leftIcon.setBounds(startX, startY, startX + leftIcon.getIntrinsicWidth(), startY + leftIcon.getIntrinsicHeight());
        leftIcon.draw(canvas);
        leftIcon.draw(newCanvas);

        int endX = (int) (endDrawArea.getStartX() + endDrawArea.getWidth());
        int endY = (int) endDrawArea.getStartY();
        canvas.drawCircle(leftIcon.getIntrinsicWidth() / 2 + endX, leftIcon.getIntrinsicWidth() / 2 + endY, leftIcon.getIntrinsicWidth() / 2, shadowPaint);
        rightIcon.setBounds(endX, endY, endX + rightIcon.getIntrinsicWidth(), endY + rightIcon.getIntrinsicHeight());
        rightIcon.draw(canvas);
        rightIcon.draw(newCanvas);
    }

    /**
     * Shifts the rectangle down by the share of line spacing in the line height. Example: spacing
     * 0.5 gives 0.5 / 1.5 = 0.333; with a word height of 60 the shift is 20, so startY 300 gives
     * top = 300 - 60 + 20 = 260. A null second canvas draws on screen only.
     */
    private void drawSelectionRect(Canvas canvas, Canvas newCanvas, WordArea area, int color) {
        float movePadding = readerTheme.getSpacing() / (1.0f + readerTheme.getSpacing());
        float moveChi = movePadding * area.getHeight();
        float top = area.getStartY() - area.getHeight() + moveChi;
        float bottom = area.getEndY() - area.getHeight() + moveChi;
        RectF rect = new RectF(area.getStartX(), top, area.getEndX(), bottom);
        Paint selectPaint = new Paint();
        selectPaint.setColor(color);
        canvas.drawRect(rect, selectPaint);
        if (newCanvas != null) {
            newCanvas.drawRect(rect, selectPaint);
        }
    }

    /**
     * Returns without repaginating when the theme or typeface is null. Otherwise the paints are
     * rebuilt before the pagination thread starts, so the layout uses the new metrics.
     */
    private void applyTypeface(Typeface typeface, float textSize) {
        if (readerTheme == null || typeface == null) {
            return;
        }
        readerTheme.setTextSize(textSize);
        readerTheme.setTypeface(typeface);
        initPaints();
        startLayoutThread();
    }

    /**
     * CurlPage also needs the corner centre for its fold geometry; the other animations only need
     * the corner.
     */
    private static void applyCorner(PageAnimation scrollAnimation, int x, int y) {
        scrollAnimation.calcCorner(x, y);
        if (scrollAnimation instanceof CurlPage) {
            ((CurlPage) scrollAnimation).calcCornerCenter(x, y);
        }
    }

    /**
     * Takes the chapter's own offset as the opening position and copies the highlight and bookmark
     * lists into the widget's lists.
     */
    private void setCurrentChapterData(ChapterEntity bean, List<HighLightTextEntity> highLights, List<BookMark> bookMarks, ImageArea szAd) {
        currentChapter = bean;
        chapterOffset = currentChapter.getChapterOffSet();
        chapterAd = szAd;

        if (highLightsCurrent == null) {
            highLightsCurrent = new ArrayList<HighLightTextEntity>();
        }
        highLightsCurrent.clear();
        if (highLights != null) {
            highLightsCurrent.addAll(highLights);
        }
        if (bookMarksCurrent == null) {
            bookMarksCurrent = new ArrayList<BookMark>();
        }
        bookMarksCurrent.clear();
        if (bookMarks != null) {
            bookMarksCurrent.addAll(bookMarks);
        }
    }

    /**
     * Renders one page (current, previous or next) into a painter and requests a redraw. Without a
     * painter it draws straight into the matching pageBitmaps slot. It synchronizes on the widget,
     * the same lock used by onScrollingFinished and the progress setters. getPageForType sets
     * crossingChapter, which the rest of this method reads.
     */
    synchronized void paintPage(PageCanvasPainter context, ChapterCallback direction) {
        PageInfo pageInfo = getPageForType(direction);
        // No page for that direction (no pages loaded, or a neighbour that is not yet paginated)
        // leaves the bitmap as it was.
        if (pageInfo == null || backgroundPaint == null) {
            return;
        }
        if (context == null) {
            Bitmap bitmap = pageBitmaps.getBitmap(direction);
            Canvas canvas = new Canvas(bitmap);
            context = new PageCanvasPainter(canvas, readerTheme, readerLayout, backgroundPaint);
        }
        // Drawing order matters: clear and background first, then title, body, footer info and
        // finally the bookmark icon on top.
        context.clearCanvas();
        context.drawBackground();
        //draw title
        String title = currentChapter.getChapterName();
        //crossing chapter
        if (crossingChapter) {
            // A page borrowed from a neighbour chapter shows that chapter's name in its header.
            if (nextChapter != null && direction == ChapterCallback.NEXT) {
                title = nextChapter.getChapterName();
            }
            if (prevChapter != null && direction == ChapterCallback.PREVIOUS) {
                title = prevChapter.getChapterName();
            }
        }
        context.drawTitleInfo(title, titlePaint);

        // When crossingChapter is set, any direction other than NEXT uses the previous chapter's
        // highlights and bookmarks.
        if (crossingChapter) {
            if (direction == ChapterCallback.NEXT) {
                context.drawContent(pageInfo, contentPaint, highLightsNext, bookMarksNext);
            } else {
                context.drawContent(pageInfo, contentPaint, highLightsPrev, bookMarksPrev);
            }
        } else {
            context.drawContent(pageInfo, contentPaint, highLightsCurrent, bookMarksCurrent);
        }
        // The ad page is left out of the total, e.g. 12 entries with an ad image show 11. A
        // neighbour page recomputes the total from its own list and ad.
        int pageNum = currentPages.size();

        if (chapterAd != null && !TextUtils.isEmpty(chapterAd.getImgUrl())) {
            pageNum--;
        }
        if (crossingChapter) {
            if (nextChapter != null && direction == ChapterCallback.NEXT) {
                pageNum = nextTempPages.size();
                if (nextChapterAd != null && !TextUtils.isEmpty(nextChapterAd.getImgUrl())) {
                    pageNum--;
                }
            }
            if (prevChapter != null && direction == ChapterCallback.PREVIOUS) {
                pageNum = prevTempPages.size();
                if (prevChapterAd != null && !TextUtils.isEmpty(prevChapterAd.getImgUrl())) {
                    pageNum--;
                }
            }
        }

        context.drawPageInfo(pageNum, pageInfo.getPage(), titlePaint);
        //draw battery
        Drawable type = ReaderUtils.getBattery(themeResId, getContext());
        context.drawBattery(type);
        context.drawTime(titlePaint);
        //draw scope line
        context.drawProgressBar(32.5f, titlePaint);

        //draw publisher icon
        context.drawPublisherIcon(book.getPublishIcon());
        // bookmarkIcon is drawn only on pages flagged as marked; book must have been set by
        // initReader before the footer step just above.
        if (pageInfo.isMark()) {
            context.drawBookMark(bookmarkIcon);
        }
        Logger.e("paint new PaintContext %s %s", pageIndex, pageInfo.getPage());
        // postInvalidate lets this run from a worker thread as well as the UI thread.
        postInvalidate();
    }

    /**
     * 图片章节--创建图片页面视图
     */
    View createPicPage(int page) {
        // Builds one full-width picture page for the pager; page is a 0-based index into
        // pageImageUrls.
        final View bookView = LayoutInflater.from(getContext()).inflate(LayoutRes.layout_pic_normal, null, false);
        bookView.setMinimumWidth(readerLayout.getWidth());
        ImageView img = (ImageView) bookView.findViewById(ReaderIds.img_pic);

        String url = pageImageUrls.get(page);
        // Stripping the file scheme turns the URL into a disk path; if the file can't be decoded
        // the image view is left empty.
        Bitmap bitmap = BitmapUtils.getDiskBitmap(url.replace("file://", ""));
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }
        img.setOnClickListener(new ReaderClickListener(this));
        TextView txtNum = (TextView) bookView.findViewById(ReaderIds.txt_num);
        // The counter is 1-based, e.g. index 2 of five images shows "3/5".
        txtNum.setText((page + 1) + "/" + pageImageUrls.size());
        ImageView imgBtn = (ImageView) bookView.findViewById(ReaderIds.btn_image_download);
        // With an on-screen navigation bar, the download button and counter are lifted above it by
        // its height plus 16 and 28 dp.
        if (DeviceUtils.checkDeviceHasNavigationBar(getContext())) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imgBtn.getLayoutParams();
            params.bottomMargin = DeviceUtils.getNavigationBarHeight(getContext()) + com.ixlara.reader.autoread.ReaderUtils.dip2px(getContext(), 16f);
            imgBtn.setLayoutParams(params);
            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) txtNum
                    .getLayoutParams();
            params2.bottomMargin = DeviceUtils.getNavigationBarHeight(getContext()) + com.ixlara.reader.autoread.ReaderUtils.dip2px(getContext(), 28f);
            txtNum.setLayoutParams(params2);
        }
        VectorDrawableCompat d = VectorDrawableCompat.create(getResources(), DrawableIds.ic_download, null);
        // Night mode switches the counter colour and the download icon to their dark variants.
        if (ReaderUtils.isNight()) {
            txtNum.setTextColor(getResources().getColor(ReaderColorIds.toolbar_title_dark_color));
            d = VectorDrawableCompat.create(getResources(), DrawableIds.ic_download_dark, null);
        }
        imgBtn.setImageDrawable(d);
        imgBtn.setOnClickListener(new ImageClickListener(this, url));
        return bookView;
    }

    /**
     * find HighLightEntity by  word's GlobalIndex
     */
    private static HighLightTextEntity findHighLight(ArrayList<HighLightTextEntity> list, WordArea word) {
        // Returns the first highlight whose inclusive range contains the word's global index, or
        // null for an empty list or no match.
        if (list == null || list.size() == 0) {
            return null;
        }
        HighLightTextEntity temp = null;
        for (HighLightTextEntity tmp : list) {
            if (word.getGlobalIndex() >= tmp.getStart_index() &&
                    word.getGlobalIndex() <= tmp.getEnd_index()) {
                temp = tmp;
                break;
            }
        }
        return temp;
    }


    /**
     * Anchor for the selection popup. Example: first area startX 100, last 300 gives x = 200;
     * first area startY 500 and height 50 gives y = 500 - 70 = 430. The list must not be empty.
     */
    private static PointF2 getSelectionCenter(
            ArrayList<DrawArea> selectedAreas) {
        float left = selectedAreas.get(0).getStartX();
        float right = selectedAreas.get(selectedAreas.size() - 1).getStartX();
        float space = Math.abs(right - left) / 2;
        if (right > left) {
            left = left + space;
        } else {
            left = left - space;
        }
        float top = selectedAreas.get(0).getStartY() - selectedAreas.get(0).getHeight() * 1.4f;
        return new PointF2(left, top);
    }

    /**
     * Returns the first area on the current page whose start point lies within one width and one
     * height of the touch, so each area is matched on both sides of its start. Example: startX 200
     * and width 40 match x between 160 and 240. Neighbouring boxes overlap, and line order decides
     * which area wins.
     */
    private DrawArea findAreaAt(float x, float y) {
        PageInfo page = getCurrentPage();
        if (page == null || page.getLineInfoList().size() == 0) {
            return null;
        }
        for (LineInfo line : page.getLineInfoList()) {
            List<DrawArea> areas = line.getDrawAreaList();
            for (int i = 0; i < areas.size(); i++) {
                DrawArea prev = null;
                DrawArea next = null;
                if (i > 0) {
                    prev = areas.get(i - 1);
                }
                if (i + 1 < areas.size()) {
                    next = areas.get(i + 1);
                }
                DrawArea current = areas.get(i);
                float w = current.getWidth();
                float h = current.getHeight();
                float ww = Math.abs(current.getStartX() - x);
                float hh = Math.abs(current.getStartY() - y);
                if (ww < w && hh < h) {
                    return current;
                }
            }
        }
        return null;
    }

    /**
     * Uses the stored ACTION_DOWN position, since a long click carries no coordinates.
     */
    @Override
    public boolean onLongClick(View v) {
        return onFingerLongPress(lastTouchX, lastTouchY);
    }

    /**
     * Decides whether a turn may start, mostly through canScroll and crossingChapter. x0 > x1
     * means forward, as in a leftward swipe or a right-side tap passed as (x, 0). It first clears
     * the selection and finishes any running animation. A turn into a neighbour chapter is allowed
     * only when that chapter is cached, its id matches the link, and it already has pages;
     * otherwise the callback is asked for it and CURRENT is returned.
     */
    private ChapterCallback determinePageDirection(int x0, int x1) {
        // These resets run on every call, so a decision never carries over from the previous
        // gesture.
        resetSelection();
        abortAnimationBeforeScroll();
        canScroll = false;
        scrolling = false;
        crossingChapter = false;
        ChapterCallback direction;
        if (currentPages == null) {
            direction = ChapterCallback.CURRENT;
        } else if (x0 > x1) {
            // Page 0 with no pages means the chapter produced no pages; the callback is asked
            // again for the same chapter.
            if (pageIndex == 0 && currentPages.size() == 0) {
                //章节解析错误
                Logger.e("解析失败重新解析 page:%d pageInfos:%d", pageIndex, currentPages.size());
                canScroll = false;
                direction = ChapterCallback.CURRENT;
                if(readerCallback!=null){
                    readerCallback.onNeedLoginOrPay(currentChapter.getChapterId(), direction);
                }
            } else if (pageIndex < currentPages.size()) {
                // Still inside the chapter: the next page exists because pageIndex is 1-based.
                Logger.e("章节内翻页 page:%d pageInfos:%d", pageIndex, currentPages.size());
                canScroll = true;
                direction = ChapterCallback.NEXT;
            } else if (pageIndex == currentPages.size() && pageIndex != 0 && currentPages.size() != 0) {
                //最后一页
                if (nextChapter == null || TextUtils.isEmpty(nextChapter.getChapterId())) {
                    // On the last page with no usable next chapter, the callback is asked for it
                    // and the turn is blocked; crossingChapter stays true.
                    Logger.e("需要换章 NEXT 无缓存 page:%d pageInfos:%d", pageIndex, currentPages.size());
                    canScroll = false;
                    crossingChapter = true;
                    direction = ChapterCallback.NEXT;
                    if(readerCallback!=null){
                        readerCallback.onNeedLoginOrPay(currentChapter.getNextChapterId(), direction);
                    }
                    direction =  ChapterCallback.CURRENT;
                } else if (nextChapter != null && nextChapter.getChapterId().equals(currentChapter.getNextChapterId()) && nextTempPages != null && nextTempPages.size() > 0) {
                    // The next chapter is cached, linked and paginated, so crossing is allowed.
                    // onReaderFinished reports the chapter being left before onScrollingFinished
                    // performs the swap.
                    Logger.e("需要换章 NEXT 有缓存 page:%d tempPages:%d", pageIndex, nextTempPages.size());
                    //有下一章数据
                    canScroll = true;
                    crossingChapter = true;
                    direction = ChapterCallback.NEXT;
                    if(readerCallback!=null){
                        readerCallback.onReaderFinished(currentChapter.getChapterId(), currentChapter.getChapterName());
                    }

                } else {
                    // A next chapter is cached but either does not match the current chapter's
                    // link or has no pages yet, so it is requested and the turn is blocked.
                    Logger.e("需要换章 NEXT 无缓存 page:%d pageInfos:%d", pageIndex, currentPages.size());
                    canScroll = false;
                    crossingChapter = true;
                    direction = ChapterCallback.NEXT;
                    if(readerCallback!=null){
                        readerCallback.onNeedLoginOrPay(currentChapter.getNextChapterId(), direction);
                    }
                    direction =  ChapterCallback.CURRENT;
                }
            } else {
                // Any remaining state, such as pageIndex beyond the page count, reports NEXT but
                // leaves canScroll false, so no turn starts.
                direction = ChapterCallback.NEXT;
            }
        } else {
            // Backward turns mirror the forward cases, using page 1 as the boundary instead of the
            // last page.
            if (pageIndex == 0 && currentPages.size() == 0) {
                //章节解析错误
                Logger.e("解析失败重新解析 page:%d pageInfos:%d", pageIndex, currentPages.size());
                canScroll = false;
                direction =  ChapterCallback.CURRENT;
                if(readerCallback!=null){
                    readerCallback.onNeedLoginOrPay(currentChapter.getChapterId(), direction);
                }
            } else if (pageIndex > 1) {
                // Any page after the first can step back within the chapter.
                Logger.e("章节内翻页 page:%d pageInfos:%d", pageIndex, currentPages.size());
                canScroll = true;
                direction = ChapterCallback.PREVIOUS;
            } else if (pageIndex == 1 && pageIndex != 0 && currentPages.size() != 0) {
                // With no previous chapter cached the turn is blocked. Chapter index 1 is treated
                // as the first chapter, so nothing is requested for it.
                if (prevChapter == null || TextUtils.isEmpty(prevChapter.getChapterId())) {
                    Logger.e("需要换章 PREVIOUS 无缓存 page:%d pageInfos:%d", pageIndex, currentPages.size());
                    canScroll = false;
                    crossingChapter = true;
                    direction = ChapterCallback.PREVIOUS;
                    //第一章不再请求上一章
                    if (!(currentChapter.getChapterIndex() == 1)) {
                        if(readerCallback!=null){
                            readerCallback.onNeedLoginOrPay(currentChapter.getPreChapterId(), direction);
                        }
                    }
                    direction =  ChapterCallback.CURRENT;
                } else if (prevChapter != null && prevChapter.getChapterId().equals(currentChapter.getPreChapterId()) && prevTempPages != null && prevTempPages.size() > 0) {
                    // The previous chapter is cached, linked and paginated, so crossing is allowed
                    // and the callback hears that the current chapter was left.
                    Logger.e("需要换章 PREVIOUS 有缓存 page:%d tempPages:%d", pageIndex, prevTempPages.size());
                    //有上一章数据
                    canScroll = true;
                    crossingChapter = true;
                    direction = ChapterCallback.PREVIOUS;
                    if(readerCallback!=null){
                        readerCallback.onReaderFinished(currentChapter.getChapterId(), currentChapter.getChapterName());
                    }
                }else{
                    // A previous chapter is cached but unlinked or not yet paginated, so it is
                    // requested (except from chapter 1) and the turn is blocked.
                    Logger.e("需要换章 PREVIOUS 无缓存 page:%d pageInfos:%d", pageIndex, currentPages.size());
                    canScroll = false;
                    crossingChapter = true;
                    direction = ChapterCallback.PREVIOUS;
                    //第一章不再请求上一章
                    if (!(currentChapter.getChapterIndex() == 1)) {
                        if(readerCallback!=null){
                            readerCallback.onNeedLoginOrPay(currentChapter.getPreChapterId(), direction);
                        }
                    }
                    direction = ChapterCallback.CURRENT;
                }
            } else {
                // pageIndex 0 or below with pages present reports PREVIOUS, while canScroll stays
                // false.
                direction = ChapterCallback.PREVIOUS;
            }
        }
        return direction;
    }

    /**
     * Drops the selection list and closes the popup; the handles and the words' selected flags are
     * left as they are.
     */
    private void dismissPopupState() {
        if (selectedAreas != null) {
            selectedAreas.clear();
            selectedAreas = null;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only a word starts a selection; an image under the finger is logged and ignored. Starting a
     * selection vibrates for 200 ms, marks the anchor word, stores the point for the magnifier and
     * shows it.
     */
    private void selectStart(float x, float y) {
        DrawArea area = findAreaAt(x, y);
        if (area != null) {
            if (area instanceof ImageArea) {
                //图片
                String url = ((ImageArea) area).getImgUrl();
                Logger.e("selectStart in ImageArea:%s", url);
            } else if (area instanceof WordArea) {
                Logger.e("selectStart in WordArea:%s", ((WordArea) area).getText());
                Vibrator vib = (Vibrator) getContext().getSystemService(
                        Context.VIBRATOR_SERVICE);
                vib.vibrate(200);
                handStartArea = (WordArea) area;
                setSelectColor(handStartArea);
                this.touchDownX = x;
                this.touchDownY = y;
                handHidden = false;
                postInvalidate();
            }
        }
    }

    /**
     * Moves the selection end under the lock shared with paintPage, then redraws.
     */
    private synchronized void moveSelection(float x, float y) {
        this.touchDownX = x;
        this.touchDownY = y;
        selectWordAt(x, y);
        postInvalidate();
    }

    /**
     * Offsets are measured from the start point stored by onFingerPress. Touch type 1 sets voice
     * progress, 2 speed and 3 the reading line, and any other type goes to handleListenMove.
     * Horizontal changes need more than 50 px and vertical ones more than 25 px.
     */
    private void handleListenTouch(int x, int y) {
        if (listenReader == null || !listenReader.IsListen()) {
            return;
        }
        int offset_x = x - listenReader.getStart_x();
        int offset_y = y - listenReader.getStart_y();
        switch (listenReader.getTouchType()) {
            case 1:
                if (Math.abs(offset_x) > 50) {
                    // Integer arithmetic: a 1080 px layout gives a divisor of 10, so offset 120
                    // becomes 12 and offset -75 becomes -7; Math.ceil sees an integer and changes
                    // nothing.
                    int seekTime = (int) Math.ceil(offset_x / (readerLayout.getWidth() / 100));
                    listenReader.setVoice_progress(seekTime);
                }
                break;
            case 2:
                if (Math.abs(offset_x) > 50) {
                    if (listenReader.IsListening()) {
                        listenReader.stop();
                    }
                    int seekTime = (int) Math.ceil(offset_x / (readerLayout.getWidth() / 100));
                    listenReader.setSpeed_progress(seekTime);
                }
                break;
            case 3:
                if (Math.abs(offset_y) > 25) {
                    if (listenReader.IsListening()) {
                        listenReader.stop();
                    }
                    listenReader.setReadLine(offset_y);
                }
                break;
            default:
                //move
                handleListenMove(offset_x, offset_y);
                break;
        }

    }

    /**
     * Tap targets are checked in order: selection handle, selected word, highlighted word, link,
     * image, and then the screen zones. The first match handles the tap.
     */
    private void handleSingleTap(int x, int y) {
        Logger.e("onFingerSingleTap");
        DrawArea clickedDrawArea = findAreaAt(x, y);
        handClicked = false;
        // A tap on a handle only arms handClicked; isTouchOnHandle may also swap the anchor so the
        // touched handle becomes the moving end.
        if (isTouchOnHandle(x, y)) {
            Logger.e("点击光标");
            //点击光标
            dismissPopupState();
            handClicked = true;
        } else if (clickedDrawArea instanceof WordArea && ((WordArea) clickedDrawArea).isSelected()) {
            // Tapping inside the selection reopens its popup at the selection centre.
            Logger.e("点击选中");
            //点击选中
            if (readerCallback != null && selectedAreas != null && selectedAreas.size() > 0) {
                PointF2 point2 = getSelectionCenter(selectedAreas);
                readerCallback.onReaderEvent(currentChapter.getChapterId(), currentChapter.getChapterName(), selectedAreas, null, ReaderEvent.obtain(4, point2.getX(), point2.getY()));
            }
        } else if (clickedDrawArea instanceof WordArea && ((WordArea) clickedDrawArea).isHighLight()) {
            // Finds the tapped highlight in the current chapter's list and reports every word of
            // it found on the current page.
            Logger.e("点击高亮");
            //点击高亮
            dismissPopupState();
            clearHandSelection();
            //查找当前highlight
            HighLightTextEntity highLight = findHighLight(highLightsCurrent, (WordArea) clickedDrawArea);
            // getHighLightAreas returns null when the page is empty or no highlight matched, which
            // the check below covers.
            ArrayList<DrawArea> areas = getHighLightAreas(highLight);
            if (readerCallback != null && areas != null && areas.size() > 0) {
                PointF2 point2 = getSelectionCenter(areas);
                readerCallback.onReaderEvent(currentChapter.getChapterId(), currentChapter.getChapterName(), areas, highLight, ReaderEvent.obtain(4, point2.getX(), point2.getY()));
            }
        } else if (clickedDrawArea instanceof WordArea && clickedDrawArea.isLink()) {
            //点击链接
            Logger.e("点击超链：" + clickedDrawArea.getLinkUrl());
            // The link area is reported alone, with the tap position as the event point.
            dismissPopupState();
            clearHandSelection();
            if (readerCallback != null) {
                List<DrawArea> areas = new ArrayList<DrawArea>();
                areas.add(clickedDrawArea);
                readerCallback.onReaderEvent(currentChapter.getChapterId(), currentChapter.getChapterName(), areas, null, ReaderEvent.obtain(1, x, y));
            }
        } else if (clickedDrawArea instanceof ImageArea) {
            // Images with style 5 are reported to the callback; any other style opens the
            // full-screen picture viewer.
            Logger.e("点击图片");
            //点击图片
            dismissPopupState();
            clearHandSelection();
            if (readerCallback != null) {
                // Inside the image branch the callback must exist even for the viewer path, which
                // the callback itself does not use.
                if (((ImageArea) clickedDrawArea).getStyle() == 5) {
                    List<DrawArea> areas = new ArrayList<DrawArea>();
                    areas.add(clickedDrawArea);
                    readerCallback.onReaderEvent(currentChapter.getChapterId(), currentChapter.getChapterName(), areas, null, ReaderEvent.obtain(2, x, y));
                } else {
                    //displayLarge
                    String url = ((ImageArea) clickedDrawArea).getImgUrl();
                    showPicViewer(url);
                }
            }
        } else {
            // Taps anywhere else clear the handles. An open popup is closed first; otherwise the
            // screen zones decide.
            Logger.e("点击其他");
            //Other
            clearHandSelection();
            if (popupWindow != null && popupWindow.isShowing()) {
                Logger.e("收起弹窗");
                dismissPopupState();
            } else {
                // Quarter sizes in whole pixels: for a 1080 × 1920 view, x ≤ 270 turns back, x ≥
                // 810 turns forward, and the middle column opens the menu only for 480 < y < 1440.
                float x0 = viewWidth / 4;
                float y0 = viewHeight / 4;
                if (x <= x0 || x >= 3 * x0) {
                    if (x <= x0) {
                        Logger.e("点击左侧");
                        // A one-pixel movement in the turn direction passed to
                        // startAnimatedScrolling gives the animation a direction as if the finger
                        // had moved that way.
                        determinePageDirection(0, x);
                        startAnimatedScrolling(x, y, x + 1, y + 1, animationDuration);
                    } else {
                        Logger.e("点击右侧");
                        determinePageDirection(x, 0);
                        startAnimatedScrolling(x, y, x - 1, y - 1, animationDuration);
                    }
                } else {
                    Logger.e("呼出菜单");
                    if (y > y0 && y < 3 * y0) {
                        if (readerCallback != null) {
                            readerCallback.onReaderEvent(currentChapter.getChapterId(), currentChapter.getChapterName(), null, null, ReaderEvent.obtain(0, x, y));
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置章节偏移
     */
    private void resetChapterOffset() {
        // -1 matches no word, so getOffSetPage returns one past the last page for it.
        chapterOffset = -1;
    }

    /**
     * Creates and starts a new PaginationThread for this widget, replacing any earlier reference;
     * it is synchronized with the other lock holders.
     */
    private synchronized void startLayoutThread() {
        if (layoutThread != null) {
            layoutThread = null;
        }
        layoutThread = new PaginationThread(this);
        layoutThread.start();
    }

    //get page to draw in screen scrolling
    private PageInfo getPageForType(ChapterCallback direction) {
        // Maps a direction to a 1-based page and may return a page from a neighbour chapter.
        // Example: on page 5 of 5, NEXT targets 6; with eight cached next pages it returns the
        // first of them numbered 1, with crossingChapter set. CURRENT is clamped into the chapter
        // instead.
        PageInfo pageInfo = null;
        if (pageBitmaps == null || currentPages == null || currentPages.size() == 0) {
            return null;
        }
        // Cleared first so that only a page actually taken from a neighbour leaves the flag set.
        crossingChapter = false;

        int targetPage = 0;
        if (direction == ChapterCallback.NEXT) {
            targetPage = pageIndex + 1;
        } else if (direction == ChapterCallback.PREVIOUS) {
            targetPage = pageIndex - 1;
        } else if (direction == ChapterCallback.CURRENT) {
            targetPage = pageIndex;
        }
        // Past the end: CURRENT, or a null next list, is clamped to the last page; an empty next
        // list yields no page.
        if (targetPage > currentPages.size()) {
            if (nextTempPages == null || direction == ChapterCallback.CURRENT) {
                targetPage = currentPages.size();
            } else {
                if (nextTempPages == null || nextTempPages.size() == 0) {
                    return null;
                }
                pageInfo = nextTempPages.get(0);
                pageInfo.setPage(1);
                crossingChapter = true;
                return pageInfo;
            }
        }
        // Before the start: CURRENT, or a null previous list, is clamped to page 1; otherwise the
        // previous chapter's last page is returned, numbered with that chapter's page count.
        if (targetPage <= 0) {
            if (prevTempPages == null || direction == ChapterCallback.CURRENT) {
                targetPage = 1;
            } else {
                if (prevTempPages == null || prevTempPages.size() == 0) {
                    return null;
                }
                pageInfo = prevTempPages.get(prevTempPages.size() - 1);
                pageInfo.setPage(prevTempPages.size());
                crossingChapter = true;
                return pageInfo;
            }
        }
        // setPage writes the number onto the shared PageInfo, which paintPage then prints in the
        // footer.
        pageInfo = currentPages.get(targetPage - 1);
        pageInfo.setPage(targetPage);
        return pageInfo;
    }

    /**
     * Collects, line by line, the word areas on the current page whose global index lies in the
     * highlight's inclusive range; words outside this page are not found. Returns null for an
     * empty page or a null highlight.
     */
    private ArrayList<DrawArea> getHighLightAreas(HighLightTextEntity entity) {
        ArrayList<DrawArea> areas = new ArrayList<DrawArea>();
        PageInfo page = getCurrentPage();
        if (page == null || page.getLineInfoList().size() == 0) {
            return null;
        }
        if (entity == null) {
            return null;
        }
        ArrayList<LineInfo> lineList = page.getLineInfoList();
        int start = entity.getStart_index();
        int end = entity.getEnd_index();
        for (LineInfo line : lineList) {
            for (int i = start; i < end + 1; i++) {
                DrawArea area = line.findDrawAreaByGlobalIndex(i);
                if (area instanceof WordArea) {
                    if (area != null) {
                        areas.add(area);
                    }
                }
            }
        }
        for (LineInfo line : lineList) {
            for (int i = end; i < start - 1; i++) {
                DrawArea area = line.findDrawAreaByGlobalIndex(i);
                if (area instanceof WordArea) {
                    if (area != null) {
                        areas.add(area);
                    }
                }
            }
        }
        return areas;
    }

    /**
     * Returns the word areas from one handle to the other on the current page, or null when either
     * end is missing or the page is empty. The order is decided by position: an end above the
     * start, or left of it on the same line, swaps the range. Example: start 120 at y 400 and end
     * 95 at y 340 select 95 through 120.
     */
    private ArrayList<DrawArea> getSelectionRange(WordArea startSelectionArea,
                                                  WordArea endSelectionArea) {
        ArrayList<DrawArea> areas = new ArrayList<DrawArea>();
        if (startSelectionArea == null || endSelectionArea == null) {
            return null;
        }
        PageInfo page = getCurrentPage();
        if (page == null || page.getLineInfoList().size() == 0) {
            return null;
        }
        ArrayList<LineInfo> lineList = page.getLineInfoList();
        int start = startSelectionArea.getGlobalIndex();
        int end = endSelectionArea.getGlobalIndex();

        if (endSelectionArea.getStartY() < startSelectionArea.getStartY() || (
                endSelectionArea.getStartX() < startSelectionArea.getStartX() && endSelectionArea.getStartY() <= startSelectionArea.getStartY()
        )) {
            start = endSelectionArea.getGlobalIndex();
            end = startSelectionArea.getGlobalIndex();
        }
        // Each global index is looked up on every line, so the work grows with lines × selected
        // length.
        for (LineInfo line : lineList) {
            for (int i = start; i <= end; i++) {
                DrawArea dArea = line.findDrawAreaByGlobalIndex(i);
                if (dArea instanceof WordArea) {
                    if (dArea != null) {
                        areas.add(dArea);
                    }
                }
            }
        }
        return areas;
    }

    /**
     * Marks a word as selected; already selected words are left alone.
     */
    private void setSelectColor(WordArea draw) {
        if (!draw.isSelected()) {
            draw.setSelected(true);
        }
    }

    /**
     * Highlighted words keep their state; only plain selected words are cleared.
     */
    private void setUnSelectColor(WordArea draw) {
        if (draw.isSelected() && !draw.isHighLight()) {
            draw.setSelected(false);
            draw.setHighLight(false);
            draw.setHighLightColor(-1);
        }
    }

    /**
     * 画笔初始化
     */
    private void initPaints() {
        // Rebuilds every paint from readerTheme, so it must follow any theme change and come
        // before repagination. It also recomputes lineHeight, charWidth and cornerRadius and hides
        // the magnifier. Sizes of 0 or less keep the paint's default size, and a null typeface
        // keeps its default face.
        int textColor = 0;
        //TEXT init
        contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textColor = readerTheme.getTextColor();
        contentPaint.setColor(textColor);
        float textSize = readerTheme.getTextSize();
        Typeface typeface = readerTheme.getTypeface();
        if (textSize > 0) {
            contentPaint.setTextSize(textSize);
        }
        if (typeface != null) {
            contentPaint.setTypeface(typeface);
        }
        // Width of one full-width CJK character in the body font.
        charWidth = contentPaint.measureText("中");
        //Title init
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textColor = readerTheme.getTitleTextColor();
        titlePaint.setColor(textColor);
        if (typeface != null) {
            titlePaint.setTypeface(typeface);
        }

        textSize = readerTheme.getTitleTextSize();
        if (textSize > 0) {
            titlePaint.setTextSize(textSize);
        }
        //BackGround init
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textColor = readerTheme.getReaderBackgroundColor();
        backgroundPaint.setColor(textColor);

        menuPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        menuPaint.setColor(readerTheme.getTextColor());
        float menuTextSize = readerTheme.getMenuTextSize();
        if (menuTextSize > 0) {
            menuPaint.setTextSize(menuTextSize);
        }

        linkPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textColor = readerTheme.getTextLinkColor();
        linkPaint.setColor(textColor);

        textSize = readerTheme.getTextSize();
        if (textSize > 0) {
            linkPaint.setTextSize(textSize);
        }


        lineHeight = 0;
        Paint.FontMetrics fm = contentPaint.getFontMetrics();
        // Example: ascent -38.5 and descent 10.2 give 48.7, rounded up to 49, which makes
        // cornerRadius 122.
        lineHeight = (float) Math.ceil(fm.descent - fm.ascent);

        charWidth = contentPaint.measureText("中");


        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(readerTheme.getReaderBackgroundColor());
        // The shadow blur uses cornerRadius before it is recomputed below, so it follows the
        // previous value (48 on the first call).
        shadowPaint.setShadowLayer(cornerRadius * 0.36f, 4.0f, 4.0f, readerTheme.getShadowColor());
        shadowPaint.setStrokeWidth(1.5f);
        shadowPaint.setAntiAlias(true);

        autoReadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        autoReadPaint.setColor(readerTheme.getReaderBackgroundColor());
        autoReadPaint.setShadowLayer(20.0f, 4.0f, 4.0f, readerTheme.getShadowColor());
        autoReadPaint.setStrokeWidth(1.0f);


        cornerRadius = (int) (lineHeight * 2.5);
        // A new theme or font hides the magnifier until the next selection starts.
        handHidden = true;
    }

    /**
     * 拦截自动阅读 和听书的手势事件 防止居中页面滚动
     */
    public boolean onFingerPress(int startX, int startY, int x, int y) {
        // Called once per drag, when movement first passes the touch slop. With a selection
        // present, the drag only checks whether it started on a handle. Timed auto-read (type 1)
        // allows page drags when nothing is selected. Listen mode treats a move of 10 px or less
        // as a tap and otherwise records the start point. During handle drags nothing happens, and
        // in every other case a normal page drag begins.
        dismissPopupState();
        if (handStartArea != null && !handClicked) {
            handClicked = isTouchOnHandle(startX, startY);
        } else if (autoReader != null && autoReader.IsAutoRead()) {
            Logger.i("onFingerPress:%d  %d", startX, startY);
            // Scrolling auto-read (type 0) never starts a page drag; its moves change the reveal
            // height instead.
            if (autoReader.getType() == 1 && !handClicked && (selectedAreas == null || selectedAreas.size() == 0)) {
                determinePageDirection(startX, x);
                if (canScroll) {
                    pageTurnedByTap = true;
                    startScrollAt(startX, startY);
                }
            }
        } else if (listenReader != null && listenReader.IsListen()) {
            Logger.i("onFingerPress:%d  %d  %d  %d", startX, startY, x, y);
            // Movement of up to 10 px on both axes counts as a tap on the listen controls.
            if (Math.abs(x - startX) <= 10 && Math.abs(y - startY) <= 10) {
                //点击
                if (readerCallback != null) {
                    readerCallback.onListenTap(listenReader.IsListen());
                }
            } else {
                listenReader.setStart_x(startX);
                listenReader.setStart_y(startY);
            }
        } else if (handClicked || (selectedAreas != null && selectedAreas.size() != 0)) {

        } else {
            // determinePageDirection sets canScroll, which gates the drag start on the next line.
            determinePageDirection(startX, x);
            if (canScroll && pageAnimation != null) {
                startScrollAt(startX, startY);
            }
        }
        return true;
    }


    /**
     * 拦截自动阅读 和听书的手势事件 防止居中页面滚动
     */
    public boolean onFingerMove(int x, int y) {
        // Routes each move by mode: auto-read, listen, handle drag, or page drag.
        if (autoReader != null && autoReader.IsAutoRead()) {
            Logger.i("autoread onFingerMove:%d  %d", x, y);
            // In any auto-read mode the finger's y becomes the reveal height that onDraw uses for
            // type 0.
            autoReader.setAutoReadHeight(y);
            if (autoReader.getType() == 1 && canScroll) {
                if (pageAnimation != null) {
                    scrollManuallyTo(x, y);
                }
            }
        } else if (listenReader != null && listenReader.IsListen()) {
            //Move
            handleListenTouch(x, y);
        } else if (handClicked) {
            // A handle drag moves the selection end under the finger.
            moveSelection(x, y);
        } else {
            // A page drag clears any leftover handles before the page moves.
            if (canScroll && pageAnimation != null) {
                clearHandSelection();
                scrollManuallyTo(x, y);
            }
        }
        return true;
    }

    /**
     * 拦截自动阅读 和听书的手势事件 防止居中页面滚动
     */
    public boolean onFingerLongPress(int x, int y) {
        // Selection is disabled while auto-read or listen mode is active.
        if ((autoReader == null || !autoReader.IsAutoRead()) && (listenReader == null || !listenReader.IsListen())) {
            //start selection
            selectStart(x, y);
        }
        return true;
    }


    /**
     * 拦截自动阅读 和听书的时间 防止页面滑动
     */
    public boolean onFingerRelease(int x, int y) {
        // Ends the gesture for each mode: a handle drag finishes the selection, timed auto-read
        // animates the turn in 500 ms, listen mode commits voice or speed for touch types 1 and 2
        // and resumes playback, and a normal drag animates in 2 × 250 = 500 ms.
        if (handClicked) {
            Logger.e("onFingerRelease isHandClicked is true");
            finishSelection(x, y);
        } else if (autoReader != null && autoReader.IsAutoRead()) {
            Logger.i("autoread onFingerRelease:%d  %d", x, y);
            autoReader.clearTempHeight();
            if (autoReader.getType() == 1 && canScroll) {
                Logger.w("onFingerRelease isCanScroll is true x:%d,y:%d", x, y);
                Logger.e("mode:" + pageAnimation.getMode() + "  " + pageAnimation.inProgress());
                startAnimation(x, y, 500);
            }
        } else if (listenReader != null && listenReader.IsListen()) {
            switch (listenReader.getTouchType()) {
                case 1:
                    listenReader.setVoice();
                    break;
                case 2:
                    listenReader.setSpeed();
                    break;
            }
            // Listen gestures may have stopped playback, so it resumes here, and the touch type is
            // released for the next gesture.
            if (!listenReader.IsListening()) {
                listenReader.continued();
            }
            listenReader.releaseTouchType();
        } else {
            Logger.i("onFingerRelease");
            if (canScroll && pageAnimation != null) {
                Logger.w("onFingerRelease isCanScroll is true x:%d,y:%d", x, y);
                Logger.e("mode:" + pageAnimation.getMode() + "  " + pageAnimation.inProgress());
                startAnimation(x, y, animationDuration * 2);
            }
        }
        return true;
    }

    /**
     * In auto-read and listen modes a tap goes to the callback with the current settings;
     * otherwise handleSingleTap resolves it.
     */
    final void onFingerSingleTap(int x, int y) {
        if (autoReader != null && autoReader.IsAutoRead()) {
            Logger.i("autoread onFingerSingleTap:%d  %d", x, y);
            if (readerCallback != null) {
                readerCallback.onAutoReadTap(autoReader.getType(), autoReader.getBaseSpeed());
            }
        } else if (listenReader != null && listenReader.IsListen()) {
            Logger.i("onFingerSingleTap:%d  %d", x, y);
            if (readerCallback != null) {
                readerCallback.onListenTap(listenReader.IsListening());
            }
        } else {
            handleSingleTap(x, y);
        }
    }



    /**
     * Commits a turn. Crossing into the next chapter sets pageIndex to 1, into the previous one to
     * that chapter's page count, and clearTempInfo swaps the data; otherwise pageIndex steps by
     * one. The index is then clamped and progress, the bookmark flag and the end-of-chapter ad are
     * reported. Example: page 5 of 5 with eight cached next pages gives page 1 of 8.
     */
    public synchronized void onScrollingFinished(ChapterCallback direction) {
        boolean crossing = false;
        // Crossing needs the flag and the cached neighbour; without them a NEXT simply increments
        // within the chapter.
        if (crossingChapter && nextChapter != null && nextTempPages != null && direction == ChapterCallback.NEXT) {
            crossing = true;
            pageIndex = 1;
        } else if (crossingChapter && prevChapter != null && prevTempPages != null && direction == ChapterCallback.PREVIOUS) {
            crossing = true;
            // Read before clearTempInfo empties prevTempPages, so the order of these two steps
            // matters.
            pageIndex = prevTempPages.size();
        }
        if (crossing) {
            clearTempInfo(direction);
            if (readerCallback != null) {
                if (currentChapter != null) {
                    readerCallback.onReaderChapterChanged(currentChapter.getChapterId(), currentChapter.getChapterName());
                    if (listenReader != null) {
                        // Listen mode is handed the new chapter's pages so it reads the right
                        // text.
                        setListenLines(currentChapter.getChapterId(), currentPages);
                    }
                }
            }
        } else {
            switch (direction) {
                case NEXT:
                    pageIndex++;
                    break;
                case PREVIOUS:
                    pageIndex--;
                    break;
            }
        }
        // Clamped to 1 through the page count; with no pages the second check leaves pageIndex at
        // 0.
        if (pageIndex <= 0) {
            pageIndex = 1;
        }
        if (pageIndex > currentPages.size()) {
            pageIndex = currentPages.size();
        }
        scrolling = false;
        if (readerCallback != null) {
            if (currentChapter != null) {
                readerCallback.onReaderProgress(currentPages.size(), pageIndex, currentChapter.getPreChapterId(), currentChapter.getNextChapterId());
                if (getCurrentPage() != null) {
                    readerCallback.onBookMarkShow(getCurrentPage().isMark());
                }
                // The ad is reported only on arriving at the last page.
                if (pageIndex == currentPages.size() && chapterAd != null) {
                    readerCallback.onFullAdShow(chapterAd.getLinkUrl());
                }
            }
        }
        // The tap flag is delivered once and then cleared for the next turn.
        if (turnPageListener != null) {
            turnPageListener.pageTurned(pageIndex, pageTurnedByTap);
            pageTurnedByTap = false;
        }
        Logger.e("onScrollingFinished %s %s", direction, pageIndex);
    }

    /**
     * 清空缓存
     */
    private void clearTempInfo(ChapterCallback direction) {
        // Copies the neighbour's data into the current lists and then empties the neighbour lists.
        // currentPages and pageImageUrls must already exist, since they are cleared without a null
        // check. The chapter object is replaced only when the neighbour is non-null, but the ad is
        // replaced even by null.
        Logger.e("clearTempInfo():" + direction);
        if (direction == ChapterCallback.NEXT) {
            if (nextChapter != null) {
                currentChapter = nextChapter;
                nextChapter = null;
            }
            currentPages.clear();
            if (nextTempPages != null) {
                currentPages.addAll(nextTempPages);
            }
            pageImageUrls.clear();
            if (nextTempImageUrls != null) {
                pageImageUrls.addAll(nextTempImageUrls);
            }
            highLightsCurrent.clear();
            if (highLightsNext != null) {
                highLightsCurrent.addAll(highLightsNext);
            }
            bookMarksCurrent.clear();
            if (bookMarksNext != null) {
                bookMarksCurrent.addAll(bookMarksNext);
            }
            chapterAd = nextChapterAd;
            // region clear next
            if (nextTempPages != null) {
                nextTempPages.clear();
            }
            if (highLightsNext != null) {
                highLightsNext.clear();
            }
            if (bookMarksNext != null) {
                bookMarksNext.clear();
            }
            if (nextTempImageUrls != null) {
                nextTempImageUrls.clear();
            }
            nextChapterAd = null;
            // endregion
        } else if (direction == ChapterCallback.PREVIOUS) {
            if (prevChapter != null) {
                currentChapter = prevChapter;
                prevChapter = null;
            }
            currentPages.clear();
            if (prevTempPages != null) {
                currentPages.addAll(prevTempPages);
            }
            pageImageUrls.clear();
            if (prevTempImageUrls != null) {
                pageImageUrls.addAll(prevTempImageUrls);
            }
            highLightsCurrent.clear();
            if (highLightsPrev != null) {
                highLightsCurrent.addAll(highLightsPrev);
            }
            bookMarksCurrent.clear();
            if (bookMarksPrev != null) {
                bookMarksCurrent.addAll(bookMarksPrev);
            }
            chapterAd = prevChapterAd;
            //region clear prev
            if (prevTempPages != null) {
                prevTempPages.clear();
            }
            if (highLightsPrev != null) {
                highLightsPrev.clear();
            }
            if (bookMarksPrev != null) {
                bookMarksPrev.clear();
            }
            if (prevTempImageUrls != null) {
                prevTempImageUrls.clear();
            }
            prevChapterAd = null;
            //endregion
        }
    }


    private void finishSelection(float x, float y) {
        // Sets the final end under the finger, then rebuilds both handles from the ordered list so
        // the start handle is the earlier word.
        selectWordAt(x, y);
        //Draw Cursor
        handHidden = true;
        handClicked = false;
        // The selection is ordered by text position, so its first and last areas become the new
        // handle pair.
        if (selectedAreas != null && selectedAreas.size() > 0) {
            handStartArea = (WordArea) selectedAreas.get(0);
            handEndArea = (WordArea) selectedAreas.get(selectedAreas.size() - 1);
        }
        postInvalidate();
        // Reports the selection with the popup anchor from getSelectionCenter.
        if (readerCallback != null && selectedAreas != null && selectedAreas.size() > 0) {
            PointF2 point2 = getSelectionCenter(selectedAreas);
            readerCallback.onReaderEvent(currentChapter.getChapterId(), currentChapter.getChapterName(), selectedAreas, null, ReaderEvent.obtain(4, point2.getX(), point2.getY()));
        }
    }

    /**
     * Keeps the layout and bitmap slots sized to the view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        viewWidth = w;
        viewHeight = h;

        if (readerLayout != null) {
            readerLayout.setWidth(w);
            readerLayout.setHeight(h);
        }
        if (pageBitmaps != null) {
            pageBitmaps.setSize(viewWidth, viewHeight);
        }
    }

    /**
     * Recognises gestures itself and consumes every event. ACTION_DOWN starts the long-press timer
     * or, within the double-tap window, consumes the gesture. A move past the slop turns the
     * gesture into a drag. ACTION_UP ends a selection, defers a tap, or releases a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second ACTION_DOWN within the double-tap window cancels the deferred tap and
                // consumes the gesture.
                if (doubleTapTask != null) {
                    removeCallbacks(doubleTapTask);
                    doubleTapTask = null;
                    touchConsumed = true;
                } else {
                    // scheduleLongPress clears tapPending, so tapPending must be set afterwards.
                    scheduleLongPress();
                    tapPending = true;
                }
                touchActive = true;
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                // A consumed gesture is ignored on release; the flags below are reset either way.
                if (!touchConsumed) {
                    if (longPressed) {
                        finishSelectionInt(x, y);
                    } else {
                        if (longPressTask != null) {
                            removeCallbacks(longPressTask);
                            longPressTask = null;
                        }
                        // While double tap is supported the tap is deferred for the double-tap
                        // timeout through doubleTapTask; otherwise it is handled at once.
                        if (tapPending && isDoubleTapSupported()) {
                            if (doubleTapTask == null) {
                                doubleTapTask = new RelayoutRunnable(this);
                            }
                            postDelayed(doubleTapTask, ViewConfiguration.getDoubleTapTimeout());
                        } else if (tapPending) {
                            onFingerSingleTap(x, y);
                        } else {
                            onFingerRelease(x, y);
                        }
                    }
                }
                touchConsumed = false;
                tapPending = false;
                touchActive = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop comes from the system view configuration and scales with screen
                // density.
                final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean buzz = Math.abs(lastTouchX - x) > mTouchSlop || Math.abs(lastTouchY - y) > mTouchSlop;
                if (buzz) {
                    touchConsumed = false;
                }
                // After a long press every move drags the selection end.
                if (longPressed) {
                    moveSelectionInt(x, y);
                } else {
                    // The first move past the slop cancels the pending tap and long press and
                    // starts a drag from the ACTION_DOWN point.
                    if (tapPending && buzz) {
                        if (doubleTapTask != null) {
                            removeCallbacks(doubleTapTask);
                            doubleTapTask = null;
                        }
                        if (longPressTask != null) {
                            removeCallbacks(longPressTask);
                        }
                        onFingerPress(lastTouchX, lastTouchY, x, y);
                        tapPending = false;
                    }
                    // Runs on the same event that started the drag, because tapPending was just
                    // cleared.
                    if (!tapPending) {
                        onFingerMove(x, y);
                    }
                }
                break;

        }
        return true;
    }


    /**
     * Adapters taking int touch coordinates for the float-based selection methods.
     */
    private void moveSelectionInt(int x, int y) {
        moveSelection(x, y);
    }

    private void finishSelectionInt(int x, int y) {
        finishSelection(x, y);
    }

    /**
     * Forgets both handles, the handle-drag flag and the selection list.
     */
    private void resetSelection() {
        handStartArea = null;
        handEndArea = null;
        handClicked = false;
        if (selectedAreas != null) {
            selectedAreas.clear();
            selectedAreas = null;
        }
    }

    /**
     * Arms the long press at twice the system timeout, e.g. 800 ms if the platform timeout is 400
     * ms; the runnable is created once and reused.
     */
    private void scheduleLongPress() {
        longPressed = false;
        tapPending = false;
        if (longPressTask == null) {
            longPressTask = new LongClickRunnable(this);
        }
        postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout() * 2);
    }

    /**
     * Acts only when a start handle exists; the list object is kept but emptied, followed by a
     * redraw.
     */
    private void clearHandSelection() {
        if (handStartArea != null) {
            handStartArea = null;
            handEndArea = null;
            if (selectedAreas != null) {
                selectedAreas.clear();
            }
            postInvalidate();
        }
    }

    /**
     * Returns true here, so every tap in onTouchEvent waits out the double-tap timeout.
     */
    public boolean isDoubleTapSupported() {
        return true;
    }

    /**
     * Besides answering the hit test, it may swap the handles through checkHandleHit.
     */
    private boolean isTouchOnHandle(int x, int y) {
        boolean temp;
        if (handStartArea != null) {
            if (handEndArea == null) {
                handEndArea = handStartArea;
            }
            if (handStartArea.getGlobalIndex() < handEndArea.getGlobalIndex()) {
                temp = checkHandleHit(handStartArea, handEndArea, x, y);
            } else {
                temp = checkHandleHit(handEndArea, handStartArea, x, y);
            }
        } else {
            temp = false;
        }
        return temp;
    }

    /**
     * Hit boxes sit half an icon left of the first word and half an icon right of the last word,
     * both shifted down half an icon, with one icon width of tolerance on each axis. Example: 48
     * px icons and a first word at (200, 600) give a centre of (176, 624), so x 128–224 and y
     * 576–672 hit.
     */
    private boolean checkHandleHit(WordArea startWord, WordArea endWord, int x, int y) {
        boolean temp = false;
        if (leftIcon != null) {
            int left = (int) (startWord.getStartX() - leftIcon.getIntrinsicWidth() / 2);
            int top = (int) (startWord.getStartY() + leftIcon.getIntrinsicHeight() / 2);
            int right = (int) (endWord.getStartX() + endWord.getWidth() + rightIcon.getIntrinsicWidth() / 2);
            int bottom = (int) (endWord.getStartY() + rightIcon.getIntrinsicHeight() / 2);
            float w = Math.abs(left - x);
            float h = Math.abs(top - y);
            float w1 = Math.abs(right - x);
            float h1 = Math.abs(bottom - y);
            if (w <= leftIcon.getIntrinsicWidth() && h <= leftIcon.getIntrinsicWidth()) {
                temp = true;
                // Grabbing the left handle makes the later word the anchor, so the drag moves the
                // earlier end; the right handle anchors the earlier word.
                if (endWord.getGlobalIndex() != handStartArea.getGlobalIndex()) {
                    handStartArea = endWord;
                    handEndArea = startWord;
                }
            } else if (w1 <= rightIcon.getIntrinsicWidth() && h1 <= rightIcon.getIntrinsicWidth()) {
                temp = true;
                if (startWord.getGlobalIndex() != handStartArea.getGlobalIndex()) {
                    handStartArea = startWord;
                    handEndArea = endWord;
                }
            }
        }
        return temp;
    }

    /**
     * Does nothing when listen mode has no controller.
     */
    void setListenLines(String chapterId, ArrayList<PageInfo> pageInfos) {
        if (listenReader != null) {
            listenReader.setLines(chapterId, pageInfos);
        }
    }

    /**
     * Without an explicit touch type, the dominant axis decides once it passes 50 px. A vertical
     * move stops playback and shifts the reading line. A horizontal move seeks voice progress if
     * the gesture began in the lower half of the screen, and otherwise sets speed after stopping
     * playback.
     */
    private void handleListenMove(int offsetX, int offsetY) {
        if (Math.abs(offsetX) < Math.abs(offsetY) && Math.abs(offsetY) > 50) {
            if (listenReader.IsListening()) {
                listenReader.stop();
            }
            listenReader.setReadLine(offsetY);
        } else if (Math.abs(offsetX) > Math.abs(offsetY) && Math.abs(offsetX) > 50) {
            int seekTime = (int) Math.ceil(offsetX / (readerLayout.getWidth() / 100));
            if (listenReader.getStart_y() > readerLayout.getHeight() / 2) {
                listenReader.setVoice_progress(seekTime);
            } else {
                if (listenReader.IsListening()) {
                    listenReader.stop();
                }
                listenReader.setSpeed_progress(seekTime);
            }
        }
    }

    /**
     * getSelectionRange adds only WordArea entries, so the cast holds for every element.
     */
    private void clearSelectionColors() {
        if (selectedAreas != null && selectedAreas.size() != 0) {
            for (DrawArea area : selectedAreas) {
                setUnSelectColor((WordArea) area);
            }
        }
    }

    /**
     * Points off a word are ignored, so the selection keeps its last valid end. Otherwise the old
     * marks are cleared and the range is rebuilt from the anchor handStartArea.
     */
    private void selectWordAt(float x, float y) {
        DrawArea a = findAreaAt(x, y);
        if (a == null || !(a instanceof WordArea)) {
            return;
        }
        handEndArea = (WordArea) a;
        clearSelectionColors();
        if (selectedAreas != null) {
            selectedAreas.clear();
        }
        selectedAreas = getSelectionRange(handStartArea, handEndArea);
        if (selectedAreas == null) {
        }
    }

    /**
     * 弹出图片详细页面
     */
    private void showPicViewer(String path) {
        // The viewer needs the chapter's image list; an unknown path opens it at the first image.
        if (pageImageUrls == null || pageImageUrls.size() == 0 ) {
            return;
        }
        // Only one viewer window exists at a time, so any earlier one is removed first.
        removePicViewer();
        int pos = 0;
        for (int i = 0; i < pageImageUrls.size(); i++) {
            if (pageImageUrls.get(i).equals(path)) {
                pos = i;
                break;
            }
        }
        picViewPager = new ViewPager(getContext());
        WindowManager.LayoutParams windowParams = DeviceUtils
                .getDefaultWindowParams();
        // The pager is added directly to the window manager as a full window, above the activity's
        // own views.
        windowManager.addView(picViewPager, windowParams);
        picViewPager.setAdapter(new ReaderWidget$PicAdapter(this));
        picViewPager.setCurrentItem(pos);
    }

    /**
     * Removes the viewer window if one is open.
     */
    final void removePicViewer() {
        if (picViewPager != null && windowManager != null) {
            windowManager.removeView(picViewPager);
            picViewPager = null;
        }
    }

    /**
     * Returns the 1-based page holding the word whose global index equals chapterOffset. Offset 0
     * gives page 1. No exact match, including -1, gives the page count + 1, one past the last
     * page.
     */
    final int getOffSetPage() {
        if (chapterOffset == 0) {
            return 1;
        }

        for (int i = 0; i < currentPages.size(); i++) {
            PageInfo tmp = currentPages.get(i);
            for (LineInfo li : tmp.getLineInfoList()) {
                for (DrawArea da : li.getDrawAreaList()) {
                    if (da instanceof WordArea) {
                        if (da.getGlobalIndex() == chapterOffset) {
                            Logger.e("getOffSetPage:%d", i + 1);
                            return i + 1;
                        }
                    }
                }
            }

        }
        // For example, ten pages and no match give 11; callers such as getCurrentPage clamp this
        // later.
        return currentPages.size() + 1;
    }

    /**
     * 划线高亮
     */
    public void setHighlightColor(WordArea area, int color) {
        // Marks the word and paints its rectangle straight into the current bitmap; the call does
        // not invalidate the view.
        Bitmap b = pageBitmaps.getBitmap(ChapterCallback.CURRENT);
        Canvas canvas = new Canvas(b);
        area.setHighLight(true);
        area.setHighLightColor(color);
        drawSelectionRect(canvas, null, area, color);
    }

    /**
     * 清除所有文字颜色
     */
    public void clearReaderColor() {
        // Sets the text colour of every word in the current chapter back to 0; the cached bitmaps
        // are not reset here.
        if (currentPages == null || currentPages.size() == 0) {
            return;
        }
        for (int i = 0; i < currentPages.size(); i++) {
            PageInfo pInfo = currentPages.get(i);
            for (int ii = 0; ii < pInfo.getLineInfoList().size(); ii++) {
                LineInfo lineInfo = pInfo.getLineInfoList().get(ii);
                for (int iii = 0; iii < lineInfo.getDrawAreaList().size(); iii++) {
                    DrawArea drawArea = lineInfo.getDrawAreaList().get(iii);
                    if (drawArea instanceof WordArea) {
                        if (drawArea.getTextColor() != 0) {
                            drawArea.setTextColor(0);
                        }
                    }
                }
            }
        }
    }

    public boolean IsAutoRead() {
        return autoReader != null && autoReader.IsAutoRead();
    }

    /**
     * Returns 0 when no auto reader exists.
     */
    public int getAutoReadType() {
        return autoReader != null ? autoReader.getType() : 0;
    }

    public boolean IsAutoReading() {
        return autoReader != null && autoReader.isAutoReading();
    }

    public boolean hasNextContent() {
        // True only when the next chapter has pages and is the one the current chapter links to.
        if (nextTempPages != null && nextTempPages.size() > 0) {
            if (currentChapter != null && nextChapter != null &&
                    currentChapter.getNextChapterId().equals(nextChapter.getChapterId())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPreContent() {
        if (prevTempPages != null && prevTempPages.size() > 0) {
            if (currentChapter != null && prevChapter != null &&
                    currentChapter.getPreChapterId().equals(prevChapter.getChapterId())) {
                return true;
            }
        }
        return false;
    }

    public boolean IsListen() {
        return listenReader != null && listenReader.IsListen();
    }

    public boolean IsListening() {
        return listenReader != null && listenReader.IsListening();
    }

    /**
     * Uses the same last-page test as determinePageDirection.
     */
    public boolean isLastPage() {
        return pageIndex == currentPages.size() && pageIndex != 0 && currentPages.size() != 0;
    }

    /**
     * 获取当前的章节信息
     */
    public ChapterEntity getChapterEntity() {
        return currentChapter;
    }

    /**
     * 获取当前的章节index
     */
    public int getChapterIndex() {
        if (currentChapter == null) {
            return -1;
        }
        return currentChapter.getChapterIndex();
    }

    /**
     * 获取自动阅读基础速度
     */
    public int getAutoReadBaseSpeed() {
        // Falls back to a base speed of 6 when no auto reader exists.
        return autoReader != null ? autoReader.getBaseSpeed() : 6;
    }

    /**
     * 获取当前的章节名
     */
    public String getChapterName() {
        if (currentChapter == null) {
            return null;
        }
        return currentChapter.getChapterName();
    }

    /**
     * 获取当前ID
     */
    public String getCurrentChapterId() {
        if (currentChapter == null) {
            return null;
        }
        return currentChapter.getChapterId();
    }

    public Bitmap getCurrentBitmap() {
        return pageBitmaps != null ? pageBitmaps.getBitmap(ChapterCallback.CURRENT) : null;
    }

    /**
     * Builds a bookmark from the current page: the first word's global index plus up to about 30
     * characters of text. It clamps pageIndex as a side effect and returns null when the page has
     * no words or no chapter is loaded.
     */
    public BookMark getCurrentPageMarkInfo() {
        if (currentPages == null || currentPages.size() == 0) {
            return null;
        }
        BookMark mark = new BookMark();
        if (pageIndex <= 0) {
            pageIndex = 1;
        }
        if (pageIndex > currentPages.size()) {
            pageIndex = currentPages.size();
        }
        PageInfo page = currentPages.get(pageIndex - 1);
        // With an ad, the last page is the ad page, so the page before it is used.
        if (chapterAd != null && pageIndex == currentPages.size()) {
            page = currentPages.get(pageIndex - 2);
        }
        if (page.getLineInfoList().size() < 0) {
            return null;
        }
        // -1 until the first word is found, which lets the null check below detect a page without
        // words.
        mark.setChapter_offset(-1);
        String content = "";
        outer:
        for (LineInfo tmp : page.getLineInfoList()) {
            for (DrawArea da : tmp.getDrawAreaList()) {
                // The length is checked before each append, so the text can pass 30, e.g. 29
                // characters plus a 3-character word give 32.
                if (content.length() < 30) {
                    if (da instanceof WordArea) {
                        if (mark.getChapter_offset() == -1) {
                            mark.setChapter_offset(da.getGlobalIndex());
                        }
                        // Trimming what has been collected before each append drops whitespace at
                        // the joins.
                        content = content.trim() + ((WordArea) da).getText();
                    }
                } else {
                    break outer;
                }
            }
        }
        Logger.e("getCurrentPageMarkInfo chapter_offset:%d,text:%s,size:%d", mark.getChapter_offset(), content, content.length());
        if (mark.getChapter_offset() == -1) {
            return null;
        }
        if (currentChapter == null) {
            return null;
        }
        mark.setText(content);
        mark.setChapter_id(currentChapter.getChapterId());
        mark.setChapter_name(currentChapter.getChapterName());
        mark.setChapter_index(currentChapter.getChapterIndex());
        return mark;
    }

    /**
     * Falls back to the library's default font when the theme has none.
     */
    public Typeface getCurrentTypeface() {
        return readerTheme != null && readerTheme.getTypeface() != null ? readerTheme.getTypeface() : FontUtils.get();
    }

    public int getAnimationType() {
        return animationType;
    }

    /**
     * 获取阅读器的布局
     */
    public ReaderLayout getReaderLayout() {
        return readerLayout;
    }

    /**
     * 获取阅读器主题
     */
    public ReaderTheme getReaderTheme() {
        return readerTheme;
    }

    /**
     * get Resource Theme
     */
    public int getResTheme() {
        return themeResId;
    }

    public TextPaint getTextPaint() {
        return contentPaint;
    }

    /**
     * 获取当前页--由 pageIndex 判定
     */
    final PageInfo getCurrentPage() {
        // Clamps pageIndex into 1 through the page count as a side effect, so later reads see a
        // valid index.
        if (currentPages == null || currentPages.size() == 0) {
            return null;
        }
        if (pageIndex <= 0) {
            pageIndex = 1;
        }
        if (pageIndex > currentPages.size()) {
            pageIndex = currentPages.size();
        }
        PageInfo page = currentPages.get(pageIndex - 1);
        return page;
    }

    /**
     * 获取下一章ID
     */
    public String getNextChapterId() {
        if (currentChapter == null) {
            return null;
        }
        return currentChapter.getNextChapterId();
    }

    /**
     * 获取当前页码
     */
    public int getPage() {
        return pageIndex;
    }

    /**
     * 获取上一章ID
     */
    public String getPreChapterId() {
        if (currentChapter == null) {
            return null;
        }
        return currentChapter.getPreChapterId();
    }

    /**
     * 获取当前页的第一个字的g_index
     */
    public int getFirstGlobalIndex() {
        // Looks only at the first line: returns -1 if that line holds no word, even when later
        // lines do.
        PageInfo page = getCurrentPage();
        if (page == null) {
            return -1;
        }
        if (page.getLineInfoList().size() > 0) {
            LineInfo line = page.getLineInfoList().get(0);
            for (int i = 0; i < line.getDrawAreaList().size(); i++) {
                DrawArea draw = line.getDrawAreaList().get(i);
                if (draw instanceof WordArea) {
                    return draw.getGlobalIndex();
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * 获取当前页的最后一个字的g_index
     */
    public int getLastGlobalIndex() {
        // Looks only at the last line, scanning it from the end for its last word.
        PageInfo page = getCurrentPage();
        if (page == null) {
            return -1;
        }
        if (page.getLineInfoList().size() > 0) {
            LineInfo line = page.getLineInfoList().get(page.getLineInfoList().size() - 1);
            for (int i = line.getDrawAreaList().size() - 1; i >= 0; i--) {
                DrawArea draw = line.getDrawAreaList().get(i);
                if (draw instanceof WordArea) {
                    return draw.getGlobalIndex();
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * init reader and render
     */
    public void initReader(BookEntity book, ChapterEntity bean, List<HighLightTextEntity> highLights, List<BookMark> bookMarks, ImageArea szAd,
                           Typeface typeface, float textSize, ReaderCallback readerCallback) {
        // Stored before the checks, so even an early return keeps the callback.
        this.readerCallback = readerCallback;
        // Without a chapter, a book or a callback nothing is set up, and onDraw keeps returning
        // early.
        if (bean == null) {
            return;
        }
        if (book == null) {
            return;
        }
        if (readerCallback == null) {
            return;
        }
        //set Listener
        this.book = book;
        this.readerCallback = readerCallback;

        //init draw dataStructures
        pageBitmaps = new PageBitmaps(this);
        // Sized from the current view, zero before layout, and corrected in onSizeChanged.
        // setAnimationType must run after this, because the animations capture the pageBitmaps
        // reference when they are built.
        pageBitmaps.setSize(viewWidth, viewHeight);
        //init Current Chapter info
        setCurrentChapterData(bean, highLights, bookMarks, szAd);
        // This step starts pagination; a null typeface skips it.
        applyTypeface(typeface, textSize);
    }

    /**
     * Releases bitmaps, chapters, pages and the theme. Afterwards readerTheme is null, so methods
     * that check it return early. The auto reader is destroyed only while auto-read is on; the
     * listen controller is destroyed whenever it exists.
     */
    public void destroy() {
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        currentChapter = null;
        nextChapter = null;
        if (nextTempPages != null && nextTempPages.size() > 0) {
            nextTempPages.clear();
        }
        prevChapter = null;
        if (prevTempPages != null && prevTempPages.size() > 0) {
            prevTempPages.clear();
        }
        if (currentPages != null && currentPages.size() > 0) {
            currentPages.clear();
        }
        // A null theme makes updateTextFont, updateTextSize and updatePaiban return early.
        readerTheme = null;
        if (book != null) {
            book = null;
        }
        if (autoReader != null && autoReader.IsAutoRead()) {
            autoReader.destroy();
        }
        if (listenReader != null) {
            listenReader.destroy();
        }
        System.gc();
    }

    /**
     * Resets the bitmap slots without requesting a redraw; repaint does both.
     */
    public void reset() {
        if (pageBitmaps != null) {
            Logger.e("resetresetresetresetresetresetresetresetresetreset");
            pageBitmaps.reset();
        }
    }

    /**
     * 重新渲染整个页面
     */
    public void repaint() {
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        postInvalidate();
    }

    /**
     * Maps a PageTurnMode constant to an animation over the current pageBitmaps; an unknown type
     * keeps the previous animation. The shift and curl animations take the night flag when built,
     * which is why theme changes rebuild them through applyFlipType.
     */
    public void setAnimationType(int type) {
        animationType = type;
        switch (type) {
            case PageTurnMode.SLIDE:
                pageAnimation = new ScrollSlide(pageBitmaps);
                break;
            case PageTurnMode.SHIFT:
                pageAnimation = new ScrollShadow(pageBitmaps, ReaderUtils.isNight());
                break;
            case PageTurnMode.CURL:
                pageAnimation = new CurlPage(pageBitmaps, viewWidth, viewHeight, ReaderUtils.isNight());
                break;
            case PageTurnMode.NONE:
                pageAnimation = new StaticPage(pageBitmaps);
                break;
        }
    }

    /**
     * Type 0 takes the speed, type 1 the read time, and other types only set the type.
     */
    public void setAutoReadConfig(int type, int speed, int readTime) {
        if (autoReader != null) {
            autoReader.setType(type);
            if (type == 0) {
                autoReader.setSpeed(speed);
            } else if (type == 1) {
                autoReader.setReadTime(readTime);
            }
        }
    }

    /**
     * Maps the offset to a page under the widget lock, drops cached bitmaps and reports progress.
     * Currently loaded pages are used, so an offset not on them gives the page count + 1.
     */
    public void setChapterOffset(int offset) {
        chapterOffset = offset;
        synchronized (this) {
            pageIndex = getOffSetPage();
            if (pageBitmaps != null) {
                pageBitmaps.reset();
            }
            postInvalidate();
            if (readerCallback != null) {
                readerCallback.onReaderProgress(currentPages.size(), pageIndex, currentChapter.getPreChapterId(), currentChapter.getNextChapterId());
            }
        }
    }

    /**
     * 跳转到最后一页
     */
    public void showChapterLastPage() {
        // Only clears the offset and the cached bitmaps; pageIndex itself is not changed here.
        synchronized (this) {
            resetChapterOffset();
            if (pageBitmaps != null) {
                pageBitmaps.reset();
            }
            postInvalidate();
        }
    }

    public void setChapterProgress(int persent) {
        synchronized (this) {
            resetChapterOffset();
            // Integer percentage of the page count: 37% of 20 pages gives 740 / 100 = 7, 0% gives
            // page 0 and 100% gives page 20.
            int page = (persent * currentPages.size()) / 100;
            if (page <= currentPages.size()) {
                pageIndex = page;
                if (pageBitmaps != null) {
                    pageBitmaps.reset();
                }
                postInvalidate();
                if (readerCallback != null) {
                    readerCallback.onReaderProgress(currentPages.size(), pageIndex, currentChapter.getPreChapterId(), currentChapter.getNextChapterId());
                    // Page 0 is stored as is, but the bookmark lookup uses page 1 so the index
                    // stays in range.
                    if (page - 1 < 0) {
                        page = 1;
                    }
                    readerCallback.onMarkChange(currentPages.get(page - 1).isMark());
                }
            }
        }
    }

    /**
     * Stores the next chapter with copies of its highlights and bookmarks and starts paginating it
     * on a NextChapterPaginator. A null ad keeps any earlier next ad, and a null chapter empties
     * the next pages.
     */
    public void setNextChapter(ChapterEntity bean, List<HighLightTextEntity> highLights, List<BookMark> bookMarks, ImageArea szAd) {
        if (nextChapter == null) {
            nextChapter = new ChapterEntity();
        }
        nextChapter = bean;
        if (highLightsNext == null) {
            highLightsNext = new ArrayList<HighLightTextEntity>();
        }
        highLightsNext.clear();
        if (highLights != null) {
            highLightsNext.addAll(highLights);
        }
        if (bookMarksNext == null) {
            bookMarksNext = new ArrayList<BookMark>();
        }
        bookMarksNext.clear();
        if (bookMarks != null) {
            bookMarksNext.addAll(bookMarks);
        }
        if (szAd != null) {
            nextChapterAd = szAd;
        }

        if (nextChapter != null && bean != null) {
            NextChapterPaginator nextChapterRender = new NextChapterPaginator(this);
            nextChapterRender.start();
        } else {
            if (nextTempPages != null) {
                nextTempPages.clear();
            }
        }
    }

    public void setPage(int page) {
        pageIndex = page;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Mirrors setNextChapter for the previous chapter, using a CurrentChapterPaginator.
     */
    public void setPreChapter(ChapterEntity bean, List<HighLightTextEntity> highLights, List<BookMark> bookMarks, ImageArea szAd) {
        if (prevChapter == null) {
            prevChapter = new ChapterEntity();
        }
        prevChapter = bean;
        if (highLightsPrev == null) {
            highLightsPrev = new ArrayList<HighLightTextEntity>();
        }
        highLightsPrev.clear();
        if (highLights != null) {
            highLightsPrev.addAll(highLights);
        }
        if (bookMarksPrev == null) {
            bookMarksPrev = new ArrayList<BookMark>();
        }
        bookMarksPrev.clear();
        if (bookMarks != null) {
            bookMarksPrev.addAll(bookMarks);
        }
        if (szAd != null) {
            prevChapterAd = szAd;
        }
        // Pagination runs only for a non-null chapter; otherwise the previous pages are emptied.
        if (prevChapter != null && bean != null) {
            CurrentChapterPaginator prevChapterRender = new CurrentChapterPaginator(this);
            prevChapterRender.start();
        } else {
            if (prevTempPages != null) {
                prevTempPages.clear();
            }
        }
    }

    public void setReaderLayout(ReaderLayout layout) {
        this.readerLayout = layout;
    }

    public void setReaderTheme(ReaderTheme theme) {
        this.readerTheme = theme;
    }

    public void setTurnPageListener(PageTurnListener listener) {
        this.turnPageListener = listener;
    }

    /**
     * Plays a whole turn without a finger: start, move to the target, set the mode from x, then
     * animate. It needs canScroll from a prior determinePageDirection and a non-null
     * pageAnimation.
     */
    public void startAnimatedScrolling(int startX, int startY, int x, int y, int duration) {
        if (canScroll) {
            startScrollAt(startX, startY);
            scrollManuallyTo(x, y);
            pageAnimation.cacuLateMode(x);
            startAnimation(x, y, duration);
        }
    }

    /**
     * Sets the Scroller running from the release point so that the page finishes its travel, with
     * a distance chosen per animation type. StaticPage runs no scroller and only tells the
     * animation to finish. Setting scrolling lets drawInScrolling terminate the turn once the
     * scroller ends.
     */
    public void startAnimation(int x, int y, int duration) {
        int dx = 0;
        int dy = 0;
        int cornerX = pageAnimation.getCornerX();
        int cornerY = pageAnimation.getCornerY();

        if (pageAnimation instanceof CurlPage) {
            // For the curl both corner branches agree: a release at or left of the start point
            // travels to -viewWidth, otherwise to 2 × viewWidth. Example: width 1080, release x
            // 600 left of start 900 gives dx = -1680, ending at -1080.
            dx = cornerX > 0 ?
                    x <= pageAnimation.getStartX() ?
                            -(viewWidth + x) :
                            (viewWidth - x) + viewWidth :
                    x <= pageAnimation.getStartX() ?
                            -(viewWidth + x) :
                            (viewWidth - x) + viewWidth;
            dy = cornerY > 0 ? viewHeight - y : (1 - y);// 向上取反，向下取1.
        } else if (pageAnimation instanceof ScrollSlide) {
            // Slide and shadow move a full width from the start point. Example: width 1080, start
            // 900, release 600 gives dx = -(1080 + 600 - 900) = -780, ending at x = -180 = 900 -
            // 1080.
            dx = cornerX > 0 ?
                    x <= pageAnimation.getStartX() ?
                            -(viewWidth + x - pageAnimation.getStartX()) :
                            (viewWidth - x) + pageAnimation.getStartX() :
                    x >= pageAnimation.getStartX() ?
                            (viewWidth - x) + pageAnimation.getStartX() :
                            -(viewWidth + x - pageAnimation.getStartX());
            dy = 0;
        } else if (pageAnimation instanceof ScrollShadow) {
            dx = cornerX > 0 ?
                    x <= pageAnimation.getStartX() ?
                            -(viewWidth + x - pageAnimation.getStartX()) :
                            (viewWidth - x) + pageAnimation.getStartX() :
                    x >= pageAnimation.getStartX() ?
                            (viewWidth - x) + pageAnimation.getStartX() :
                            -(viewWidth + x - pageAnimation.getStartX());
            dy = 0;
        } else if (pageAnimation instanceof StaticPage) {
            // Without motion to interpolate, the static page hands the release point straight to
            // the animation.
            Logger.w("isScrolling");
            scrolling = true;
            pageAnimation.startAnimatedScrolling(x, y);
            return;
        }

        Logger.w("isScrolling");
        scrolling = true;
        pageAnimation.startAnimatedScrolling(x, y);

        // computeScroll then feeds each Scroller position into the animation until it finishes.
        scroller.startScroll(x, y, dx, dy, duration);
        Logger.e("startScroll");
    }

    public void startAutoRead() {
        if (autoReader != null) {
            Logger.i("startAutoRead");
            autoReader.start();
        }
    }

    public void startListen() {
        // Listen mode needs loaded lines and starts at the current page.
        if (listenReader == null || listenReader.getLines().size() <= 0) {
            return;
        }
        Logger.i("startListen");
        listenReader.start(pageIndex);
    }

    /**
     * A turn still in progress is first finished: the scroller is stopped, the turn is committed
     * and the animation is terminated. The new drag is then set up at the touch point. Returns
     * true in every case.
     */
    public boolean startManualScrolling(int x, int y, ScrollDirection direction) {
        if (pageAnimation != null) {
            if (pageAnimation.getMode() != ScrollAnimation.NoScrolling) {
                Logger.i("isScrolling");
                scrolling = false;
                abortAnimation();
                handleScrollMode(pageAnimation.getMode());
                Logger.e("startManualScrolling terminate");
                pageAnimation.terminate();
            }
            // Setup, start point, corner and manual start must come in this order before the first
            // scrollTo.
            pageAnimation.setup(direction, viewWidth, viewHeight);
            pageAnimation.setUpStart(x, y);
            applyCorner(pageAnimation, x, y);
            pageAnimation.startManualScrolling(x, y);
            return true;
        }
        return true;
    }

    /**
     * 退出自动阅读
     */
    public void exitAutoRead() {
        if (autoReader != null && autoReader.IsAutoRead()) {
            Logger.e("exitAutoRead");
            autoReader.exit();
            DialogUtils.showToast("退出自动阅读");
        }
    }

    /**
     * stopAutoRead pauses auto-read and continueAutoRead resumes it; exitAutoRead ends the mode
     * and shows a toast.
     */
    public void stopAutoRead() {
        if (autoReader != null && autoReader.IsAutoRead()) {
            Logger.w("stopAutoRead");
            autoReader.stop();
        }
    }

    public void continueAutoRead() {
        if (autoReader != null && autoReader.IsAutoRead()) {
            Logger.i("continueAutoRead");
            autoReader.continued();
        }
    }

    /*
     * 退出听书
     */
    public void exitListen() {
        // Leaves listen mode with a toast, and only when it is active.
        if (listenReader != null && listenReader.IsListen()) {
            Logger.e("exitListen");
            listenReader.exit();
            DialogUtils.showToast("退出听书");
        }
    }

    public void stopListen() {
        if (listenReader != null && listenReader.IsListen()) {
            Logger.w("stopListen");
            listenReader.stop();
        }
    }

    public void continueListen() {
        if (listenReader != null && listenReader.IsListen()) {
            Logger.i("continueListen");
            listenReader.continued();
        }
    }

    /**
     * Finishes any running turn before a new decision. The scroller is aborted first so
     * computeScroll stops moving the page, then the turn is committed and the animation
     * terminated.
     */
    public void abortAnimationBeforeScroll() {
        if (pageAnimation != null && pageAnimation.getMode() != ScrollAnimation.NoScrolling) {
            Logger.i("isScrolling");
            scrolling = false;
            abortAnimation();
            handleScrollMode(pageAnimation.getMode());
            Logger.e("startManualScrolling terminate");
            pageAnimation.terminate();
        }
    }

    /**
     * Clears the selected and highlight flags and the colour, regardless of their current state.
     */
    public void clearSelectColor(WordArea wa) {
        wa.setSelected(false);
        wa.setHighLight(false);
        wa.setHighLightColor(-1);
    }

    /**
     * Drops the handles and redraws; the selection list stays as it is.
     */
    public void clearHandWords() {
        handStartArea = null;
        handEndArea = null;
        postInvalidate();
    }

    /**
     * Created in initView; declared here beside the animation it drives.
     */
    private Scroller scroller;
    /**
     * Null until setAnimationType runs; drawing and most touch paths check for it.
     */
    PageAnimation pageAnimation;

    /**
     * Stops the scroller only while it is still running.
     */
    public void abortAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /**
     * Called by the framework while drawing; each scroller position is passed to the animation and
     * another frame is requested until the scroll ends, after which drawInScrolling commits the
     * turn.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            pageAnimation.setXY(x, y);
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 页面滚动到指定位置
     */
    public boolean scrollManuallyTo(int x, int y) {
        // Moves the animation to the finger position; returns false only when no animation exists.
        if (pageAnimation == null) {
            return false;
        }
        pageAnimation.scrollTo(x, y);
        postInvalidate();
        return true;
    }

    /**
     * Turns forward without animation: it decides as if the user had swiped 10 px left from the
     * right edge and commits through onScrollingFinished when allowed.
     */
    public boolean turnNextPage() {
        if (currentChapter == null || currentChapter.getChapterContent().length() <= 0 || readerLayout == null) {
            return false;
        }
        int x = readerLayout.getWidth();
        int y = readerLayout.getHeight();
        determinePageDirection(x, x - 10);
        if (canScroll && pageAnimation != null) {
            onScrollingFinished(ChapterCallback.NEXT);
            return true;
        }
        return false;
    }

    /**
     * Animated forward turn for auto-read. It returns true even when the turn was blocked, since
     * startAnimatedScrolling then does nothing.
     */
    public boolean turnNextPageForAuto(int duration) {
        if (currentChapter == null || currentChapter.getChapterContent().length() <= 0 || readerLayout == null) {
            return false;
        }
        int x = readerLayout.getWidth();
        int y = readerLayout.getHeight();
        determinePageDirection(x, x - 10);
        startAnimatedScrolling(x, y, x - 1, y - 1, duration);
        return true;
    }

    /**
     * (0, 10) makes determinePageDirection take the backward branch; an allowed turn is committed
     * without animation.
     */
    public boolean turnPrePage() {
        if (currentChapter == null || currentChapter.getChapterContent().length() <= 0 || readerLayout == null) {
            return false;
        }
        determinePageDirection(0, 10);
        if (canScroll && pageAnimation != null) {
            onScrollingFinished(ChapterCallback.PREVIOUS);
            return true;
        }
        return false;
    }

    /**
     * Stores the battery level and drops cached bitmaps so the next paint draws the new icon.
     */
    public void drawBattery(int status) {
        ReaderUtils.setBatteryStatus(status);
        if (pageBitmaps != null) {
            pageBitmaps.reset();
            postInvalidate();
        }
    }

    /**
     * Paints a page for the given direction into a caller-supplied bitmap instead of a PageBitmaps
     * slot.
     */
    public void drawOnBitmap(Bitmap bestBitmap, ChapterCallback direction) {
        Canvas canvas = new Canvas(bestBitmap);
        PageCanvasPainter ctx = new PageCanvasPainter(canvas, readerTheme, readerLayout, backgroundPaint);
        paintPage(ctx, direction);
    }

    /**
     * The stored preference uses -1 when unset, which is reported as 0.
     */
    public static int getBatteryStatus() {
        int battery = PreferenceUtils.getInt("battery_status", -1);
        if (battery == -1) {
            return 0;
        }
        return battery;
    }

    /**
     * 更新书签
     */
    public void updateBookMark(boolean post) {
        // Sets the bookmark flag on the current page and redraws.
        Logger.e("updateBookMark:" + post);
        // Only the upper bound is clamped here; getCurrentPage clamps the lower bound and returns
        // null when there are no pages.
        if (pageIndex > currentPages.size()) {
            pageIndex = currentPages.size();
        }
        getCurrentPage().setMark(post);
        postInvalidate();
    }

    /**
     * Spacing is read from stored settings; the argument is only logged. The new spacing needs
     * fresh paints, bitmaps and pagination, and the opening offset is cleared.
     */
    public void updatePaiban(int paiBan) {
        if (readerTheme == null) {
            return;
        }
        Logger.e("updatePaiban:" + paiBan);
        readerTheme.setSpacing(ReaderUtils.getSpacing());
        initPaints();
        resetChapterOffset();
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        startLayoutThread();
    }

    /**
     * Replaces the current chapter, opens it at page 1 and repaginates; a null chapter is ignored.
     */
    public void updateReader(ChapterEntity bean, List<HighLightTextEntity> highLights, List<BookMark> bookMarks, ImageArea szAd) {
        if (bean == null) {
            return;
        }
        setCurrentChapterData(bean, highLights, bookMarks, szAd);
        pageIndex = 1;
        startLayoutThread();
    }

    /**
     * Relayouts only for a typeface object different from the current one. The same instance
     * reports a failure to the callback and changes nothing.
     */
    public void updateTextFont(Typeface typeface) {
        if (readerTheme == null || typeface == null) {
            return;
        }
        Logger.e("updateTextFont :" + ReaderUtils.getFontType());
        if (typeface == readerTheme.getTypeface()) {
            if (readerCallback != null) {
                readerCallback.onChangeFontTypeFail(ReaderUtils.getFontType());
            }
            return;
        }
        readerTheme.setTypeface(typeface);
        initPaints();
        resetChapterOffset();
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        startLayoutThread();
    }

    /**
     * A new size needs new paints, cleared offset and bitmaps, and a fresh pagination.
     */
    public void updateTextSize(float size) {
        if (readerTheme == null) {
            return;
        }
        readerTheme.setTextSize(size);
        initPaints();
        resetChapterOffset();
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        startLayoutThread();
    }

    /**
     * Reloads the whole theme from the style, which also recreates readerLayout and re-reads size,
     * font and spacing. The paints and the page animation are then rebuilt, so night-dependent
     * shading follows the theme.
     */
    public void updateTheme(int themeID) {
        themeResId = themeID;
        applyThemeAttrs(themeID, context.obtainStyledAttributes(themeID, AttrIds.ReaderThemeAttr));
        initPaints();
        applyFlipType();
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        postInvalidate();
    }


    /**
     * Keeps the current theme and only swaps in the user's colours; the resource id falls back to
     * the default style, which the battery and clock icons are looked up with.
     */
    public void updateUserDefinedTheme() {
        themeResId = StyleIds.ReaderDefaultTheme;
        readerTheme.setTextColor(ReaderUtils.getUserDefinedContentColor());
        readerTheme.setReaderBackgroundColor(ReaderUtils.getUserDefinedBackroungColor());
        initPaints();
        applyFlipType();
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        postInvalidate();
    }

    /**
     * Stored flip codes 0 to 3 select slide, shift, curl and none; other values keep the current
     * animation.
     */
    final void applyFlipType() {
        switch (ReaderUtils.getFlipType()) {
            case 0:
                setAnimationType(PageTurnMode.SLIDE);
                break;
            case 1:
                setAnimationType(PageTurnMode.SHIFT);
                break;
            case 2:
                setAnimationType(PageTurnMode.CURL);
                break;
            case 3:
                setAnimationType(PageTurnMode.NONE);
                break;
        }
    }

    /**
     * 动态更新高亮显示
     */
    public void updateHighLightList(List<HighLightTextEntity> heightLight) {
        // Replaces the current chapter's highlights and drops cached bitmaps so they are
        // repainted.
        if (highLightsCurrent == null) {
            highLightsCurrent = new ArrayList<HighLightTextEntity>();
        }
        highLightsCurrent.clear();
        if (heightLight != null) {
            highLightsCurrent.addAll(heightLight);
        }
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        postInvalidate();
    }

    /**
     * 动态更新书签显示
     */
    public void updateBookMarkList(List<BookMark> bookMark) {
        // Logs each bookmark's text, replaces the current chapter's bookmarks and drops cached
        // bitmaps.
        Logger.e("updateBookMarkList");
        if (bookMark != null) {
            for (int i = 0; i < bookMark.size(); i++) {
                Logger.e("[%d]:%s", i, bookMark.get(i).getText());
            }
        }
        if (bookMarksCurrent == null) {
            bookMarksCurrent = new ArrayList<BookMark>();
        }
        bookMarksCurrent.clear();
        if (bookMark != null) {
            bookMarksCurrent.addAll(bookMark);
        }
        if (pageBitmaps != null) {
            pageBitmaps.reset();
        }
        postInvalidate();
    }

    /**
     * Called when the popup closes: forgets the selection and handles and redraws, through
     * clearHandWords.
     */
    public void updateOfPopupDismiss() {
        if (selectedAreas != null) {
            selectedAreas.clear();
        }
        selectedAreas = null;
        clearHandWords();
    }


}
