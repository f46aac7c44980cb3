/*
 * Drives the book detail screen: it fetches the detail over HTTP, writes books to the shelf table,
 * opens and downloads books, and runs the fly-to-shelf animation, reporting results to the
 * BookDetailView. Listener objects in this package hold the presenter and reach its view and
 * positionBuffer directly. downloadBook creates the downloader that payToDownload and payBook
 * reuse, so those two do nothing until a download has begun. Opening and downloading cast the
 * Context to Activity, so it must be one.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.other.bookdetail.presenter.BookDetailPresenter;
import com.ixlara.lite.other.bookdetail.view.BookDetailView;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.BookDownloader;
import com.ixlara.lite.util.BookOpener;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.BookCoverView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class BookDetailPresenterImpl implements BookDetailPresenter {
  private Context context;

  private String bookId;

  private String tag;

  private String sourceId;

  private String channelId;

  BookDetailView view;

  private BookDownloader downloader;

  private DatabaseManager database;

  /**
   * An x/y buffer that PathAnimationUpdateListener fills through PathMeasure.getPosTan on every
   * frame and reads straight back. All shelf animations of this presenter share this one array.
   */
  float[] positionBuffer = new float[2];

  public BookDetailPresenterImpl(Context context, String tag, BookDetailView bookDetailView,
    DatabaseManager database, String bookId, String sourceId, String channelId) {
    if (bookDetailView == null) {
      throw new RuntimeException(" must implement BookDetailView");
    }
    this.view = bookDetailView;
    this.context = context;
    this.tag = tag;
    this.bookId = bookId;
    this.sourceId = sourceId;
    this.channelId = channelId;
    this.database = database;
  }

  private void loadBookDetail() {
    // Requests the detail for this book, source and channel under the presenter's tag. The answer
    // arrives asynchronously at BookDetailResponseHandler, which hides the loading dialog in every
    // outcome.
    HttpFactory.getInstance()
      .get(tag, ApiUrls.BookDetailUrl(bookId, sourceId, channelId), 0, null,
        ApiUrls.getMapHeaders(null), new BookDetailResponseHandler(this));
  }

  @Override
  public final void getBookDetailInfo() {
    view.showTransLoadingDialog();
    loadBookDetail();
  }

  /************************************** 图书加入书架动画 ↓ ***********************************/
  @Override
  public final void addShelfAnim(final ViewGroup parrent, View targetView, ImageView logo) {
    animateToShelf(parrent, targetView, logo);
  }

  private void animateToShelf(final ViewGroup parrent, View targetView, ImageView logo) {

    // A new ImageView carrying the logo's drawable is what moves; the original logo stays where it
    // is.
    ImageView bookLogo = new ImageView(context);
    bookLogo.setImageDrawable(logo.getDrawable());

    /**
     * Calculating points
     */
    float targetHeight = (targetView.getHeight() * 1.0f / (logo.getHeight() * 1.0f));
    // The factor is the target's height over the logo's height, so the copy keeps the logo's
    // aspect ratio at the target's height. For example, a 40px-high target and a 200×300 logo give
    // 40/300 ≈ 0.133, which makes a copy of about 26×40.
    float logoWidth = targetHeight * logo.getWidth();
    float logoHeight = targetHeight * logo.getHeight();
    FrameLayout.LayoutParams params =
      new FrameLayout.LayoutParams((int) logoWidth, (int) logoHeight);
    int margin = (int) context.getResources().getDimension(R.dimen.dimen_16dp);
    params.setMargins(margin, margin, margin, margin);
    parrent.addView(bookLogo, params);
    positionBuffer[0] = 0;
    positionBuffer[1] = 0;
    int[] parrentLocation = new int[2];
    parrent.getLocationInWindow(parrentLocation);//背景布局距离视窗的位置
    int[] location = new int[2];
    bookLogo.getLocationInWindow(location);//源图标距离视窗的位置
    // The start point is the copy's window position minus the parent's, which is the
    // parent-relative frame that the translations use.
    float parrentX = location[0] - parrentLocation[0];
    float parrentY = location[1] - parrentLocation[1];//源图标相对背景布局的位置
    int[] bottomLoc = new int[2];
    targetView.getLocationInWindow(bottomLoc);//目标图标的位置
    float dimen = context.getResources().getDimension(R.dimen.fab_margin_empty);//边距
    // This is half the width left over when the copy is centred on the target. For a 120px-wide
    // target and a 26px copy it is (120 − 26) / 2 = 47.
    int targetCenter = (targetView.getWidth() - (int) logoWidth) / 2;//目标图标的一般位置
    // The end point is relative to the parent: x is the target's left edge minus that half gap,
    // and y is one target height above the target's top.
    float targetX = bottomLoc[0] - parrentLocation[0] - targetCenter;
    float targetY = bottomLoc[1] - parrentLocation[1] - targetView.getHeight();
    Logger.e("%s,%s,%s,%s ", bottomLoc[0], parrentLocation[0], targetView.getWidth(), (int) logoWidth);
    Path mPath = new Path();
    mPath.moveTo(parrentX, parrentY);
    // This quadratic curve has its control point at the start height and halfway across in x, so
    // the copy moves mostly sideways at first and then bends down toward the target.
    mPath.quadTo((parrentX + targetX) / 2, parrentY, targetX, targetY);

    PathMeasure pathMeasure = new PathMeasure(mPath, false);

    // Animates the distance along the path from 0 to its full length over one second at constant
    // speed; PathAnimationUpdateListener turns each distance into a translation.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
    valueAnimator.setDuration(1000);

    valueAnimator.setInterpolator(new LinearInterpolator());
    valueAnimator.addUpdateListener(new PathAnimationUpdateListener(this, pathMeasure, bookLogo));
    valueAnimator.start();
    valueAnimator.addListener(new ViewRemovingListener(this, bookLogo, parrent));
  }
  /******************************* 图书加入书架动画 ↑ ***********************************/

  /******************************* 开始看书 ↓ ***********************************/
  @Override
  public final void startRead(boolean checkContent, BookDetailEntity bookDetailEntity,
    BookCoverView bookCoverView) {
    // With checkContent set, the first shelf row matching this book ID overwrites the entity's
    // current chapter, play order and chapter offset. With no matching row, the entity keeps its
    // own values.
    if (checkContent) {
      List<BookShelfEntity> books =
        database.findAllByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(bookDetailEntity.getBook_id()));
      if (books != null && books.size() > 0) {
        BookShelfEntity bookShevelf = books.get(0);
        bookDetailEntity.setCurrent_chapter_id(bookShevelf.getChapter_id());
        bookDetailEntity.setPalyorder(bookShevelf.getPlayorder());
        bookDetailEntity.setCurrent_chapter_offest(bookShevelf.getChapter_offset());
      }
    }
    BookOpener bookOpener = new BookOpener((Activity) context, bookDetailEntity);
    bookOpener.start(view, bookCoverView, 0, null);
  }
  /******************************* 开始看书 ↑ ***********************************/

  /******************************* 下载图书 ↓ ***********************************/
  @Override
  public final void downloadBook(BookDetailEntity bookDetailEntity) {
    // Each call replaces the stored downloader, so later payBook and payToDownload calls act on
    // the most recent book.
    downloader = new BookDownloader((Activity) context, bookDetailEntity, 0, view, true);
    downloader.downloadWithDialog(new DownloadDialogProgressListener(this));
  }

  /******************************* 下载图书 ↑ ***********************************/

  /******************************* 加入书架 ↓ ***********************************/
  @Override
  public final void addBookShelfDatabase(BookDetailEntity bookDetailEntity) {
    long bookCount = database.checkDataCount(BookShelfEntity.class);
    // The shelf is capped at 100 rows. At 100 or more a toast is shown, and nothing is saved or
    // reported to the view.
    if (bookCount >= 100) {
      DialogUtils.showToast("书架图书已达上限");
      return;
    }

    // The same content-ID condition serves both the existence check and the update, so a book
    // already on the shelf is rewritten instead of saved a second time.
    String sql = SqlBuilder.sqlWhereWithContentId(bookDetailEntity.getBook_id());
    BookShelfEntity bookShelf = new BookShelfEntity();
    bookShelf.setSource_id(bookDetailEntity.getSource_id());
    bookShelf.setAuthor(bookDetailEntity.getAuthor());
    bookShelf.setBrief(bookDetailEntity.getBook_brief());
    bookShelf.setChapter_id(bookDetailEntity.getCurrent_chapter_id());
    bookShelf.setContent_id(bookDetailEntity.getBook_id());
    bookShelf.setChapter_offset(bookDetailEntity.getCurrent_chapter_offest());
    bookShelf.setCharge_mode(bookDetailEntity.getCharge_mode());
    bookShelf.setCount(bookDetailEntity.getChapter_count());
    bookShelf.setImage_url(bookDetailEntity.getBig_coverlogo());
    bookShelf.setName(bookDetailEntity.getBook_name());
    bookShelf.setFree_chaptercount(bookDetailEntity.getFree_chaptercount());
    bookShelf.setReadProgressbar(
      bookDetailEntity.getPalyorder() / bookDetailEntity.getChapter_count());
    bookShelf.setType(1);
    // mark_time is text in the device's default time zone using this pattern, while update_time
    // holds epoch milliseconds as a string. The two come from separate clock reads.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String today = sdf.format(System.currentTimeMillis());
    bookShelf.setMark_time(today);
    bookShelf.setPrice(bookDetailEntity.getPrice());
    bookShelf.setUpdate_time(System.currentTimeMillis() + "");
    if (database.checkDataExist(BookShelfEntity.class, sql)) {
      database.update(bookShelf, sql);
    } else {
      database.save(bookShelf);
    }
    view.saveDataBaseSuccess();
    view.showAddShelfSuccess();

    // Only a row whose isLocal is 0 is passed, as a one-item list, to AdHelper.addOrDelBookshelf
    // with true.
    if (bookShelf.getIsLocal() == 0) {
      ArrayList<BookShelfEntity> mBookShelfEntities = new ArrayList<>();
      mBookShelfEntities.add(bookShelf);
      AdHelper.addOrDelBookshelf(true, mBookShelfEntities);
    }
  }
  /******************************* 加入书架 ↑ ***********************************/

  /******************************* 下载书籍 ↓ ***********************************/
  @Override
  public final void payToDownload() {
    // Does nothing unless downloadBook has already created a downloader; progress goes to
    // PayToDownloadProgressListener.
    if (downloader != null) {
      downloader.download(new PayToDownloadProgressListener(this));
    }
  }
  /******************************* 下载书籍 ↑ ***********************************/

  /******************************* 为书籍离线付费 ↓ ***********************************/
  @Override
  public final void payBook() {
    if (downloader != null) {
      downloader.payBook(new PayBookProgressListener(this));
    }
  }

  @Override
  public final void start() {

  }
  /******************************* 为书籍离线付费 ↑ ***********************************/
}
