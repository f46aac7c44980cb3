/*
 * Drives downloading and paying for one book. downloadWithDialog picks a path by charge mode: mode
 * 0 downloads every chapter at once, and modes 1 and 2 either download directly, load catalogs, or
 * for mode 2 ask the user first through BookDetailDialog. loadCatalogs passes this object to a
 * ChapterListCallback, which carries the flow on. download, payBook and getCMIntentInfoEntity all
 * read downloadChapterCount, so one of these paths or BookDetailItemClickListener must set it
 * first.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.os.Bundle;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.cmpay.CMLoginActivity;
import com.ixlara.lite.cmpay.CMPayMentActivity;
import com.ixlara.lite.cmpay.IMPayMentActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.util.booksync.BookDataManager;
import com.ixlara.lite.widget.bookmenu.BookDetailDialog;

public final class BookDownloader
{
    Activity activity;
    BookDetailEntity bookDetail;
    BookContentView baseView;
    /**
     * Number of chapters the current download or payment covers; it stays 0 until a path sets it.
     */
    int downloadChapterCount = 0;
    /**
     * Chapters already bought; subtracted from the free count to get the free chapters left, and
     * handed on to BookDataManager.downloadBook.
     */
    private int boughtChapterCount;
    /**
     * Flag passed unchanged to BookDetailDialog.show and to the CM intent entity.
     */
    private boolean isBefore;

    public BookDownloader(Activity context, BookDetailEntity bookDetail, int boughtChapterCount, BookContentView base, boolean isBefore)
    {
        this.activity = context;
        this.bookDetail = bookDetail;
        this.baseView = base;
        this.boughtChapterCount = boughtChapterCount;
        this.isBefore = isBefore;
    }

    final void goLogin()
    {
        // The result comes back to the activity under request code 1002.
        ActivityNavigator.readyGoForResult(activity, IMreadLoginActivity.class, 1002);
    }

    final void goCMLogin(CatalogEntity catalogEntity)
    {
        startCMActivity(CMLoginActivity.class, catalogEntity, 1007);
    }

    /**
     * Puts the entity from getCMIntentInfoEntity under intent_entity, with intent_channel set to
     * 1. It then starts cmClass for a result, and the distinct request codes (1007, 1008, 10014)
     * let the activity tell the login and payment screens apart.
     */
    private void startCMActivity(Class cmClass, CatalogEntity catalogEntity, int requestCode)
    {
        CMIntentInfoEntity getcmbook = getCMIntentInfoEntity(catalogEntity);
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_entity", getcmbook);
        bundle.putInt("intent_channel", 1);
        ActivityNavigator.readyGoForResult(activity, cmClass, requestCode, bundle);
    }

    void loadCatalogs(String bookId, int downLoadChapterCount, BookDetailEntity bookDetailEntity, ProgressListener progressListener)
    {
        baseView.showTransLoadingDialog();
        // Mode 0 and any unlisted mode load nothing here.
        switch (bookDetailEntity.getCharge_mode())
        {
            case 0:
                break;
            case 1:
            case 2:
                // Targets a page of 20 entries: 45 free chapters gives 45 / 20 + 2 = 4. If the
                // book has fewer than 80 chapters, for example 70, 80 > 70 and the page drops to
                // 3.
                int lastPage = (bookDetailEntity.getFree_chaptercount() / 20) + 2;
                if (lastPage * 20 > bookDetailEntity.getChapter_count())
                {
                    lastPage = lastPage - 1;
                }
                // Fetches that page in ascending order; ChapterListCallback gets the target count
                // and listener to continue.
                BookDataManager.getInstance().getCatalogs(bookId, lastPage, 20, "asc", bookDetailEntity.getIsLocal(), new ChapterListCallback(this, bookDetailEntity, bookId, downLoadChapterCount, progressListener));
                break;
        }
    }

    void downloadBook2(String sourceId, String bookId, int chapterCount, ProgressListener progressListener)
    {
        // DownloadProgressListener forwards progress to the caller and marks the shelf entry
        // downloaded at 100.
        BookDataManager.getInstance().downloadBook(boughtChapterCount, sourceId, bookId, chapterCount, false, bookDetail.getIsLocal(), new DownloadProgressListener(this, progressListener));
    }

    /**
     * For positive p, truncation gives 0 up to p - 1, so p = 5 yields 0 to 4; p = 0 always yields
     * 0.
     */
    static int randomInt(int p)
    {
        return (int) (Math.random() * (p + 0) + 0);
    }

    void goCMPay(CatalogEntity catalogEntity)
    {
        startCMActivity(CMPayMentActivity.class, catalogEntity, 1008);
    }

    final void goIMPay(CatalogEntity catalogEntity)
    {
        startCMActivity(IMPayMentActivity.class, catalogEntity, 10014);
    }

    public final void download(ProgressListener progressListener)
    {
        // Uses the stored downloadChapterCount, which is 0 if no path has set it.
        downloadBook2(bookDetail.getSource_id(), bookDetail.getBook_id(), downloadChapterCount, progressListener);
    }

    public final void downloadWithDialog(ProgressListener progressListener)
    {
        int all;
        String bookId = bookDetail.getSource_id();
        int freeChapterCount = bookDetail.getFree_chaptercount();
        switch (bookDetail.getCharge_mode())
        {
            case 0:  //下载全部
                all = bookDetail.getChapter_count();
                downloadBook2(bookId, bookDetail.getBook_id(), all, progressListener);
                break;
            // Mode 1: if some chapters are paid, load catalogs for the whole book; if all are
            // free, download just the free count.
            case 1:
            {
                if (bookDetail.getFree_chaptercount() < bookDetail.getChapter_count())
                {
                    downloadChapterCount = bookDetail.getChapter_count();
                    loadCatalogs(bookDetail.getBook_id(), bookDetail.getChapter_count(), bookDetail, progressListener);
                } else
                {
                    downloadBook2(bookId, bookDetail.getBook_id(), freeChapterCount, progressListener);
                }
            }
            break;
            // Mode 2: fewer than 20 paid chapters go straight to a whole-book catalog load, e.g.
            // 95 chapters with 80 free gives 15. Otherwise the user picks a count in the dialog.
            case 2:
            {
                if ((bookDetail.getChapter_count() - bookDetail.getFree_chaptercount()) < 20)
                {
                    downloadChapterCount = bookDetail.getChapter_count();
                    loadCatalogs(bookDetail.getBook_id(), bookDetail.getChapter_count(), bookDetail, progressListener);
                } else
                {
                    BookDetailDialog popup =
                            new BookDetailDialog(activity);
                    // Free chapters left after purchases, never negative: 30 free with 10 bought
                    // gives 20, and 10 free with 30 bought gives 0.
                    int freeChapterSize = boughtChapterCount < bookDetail.getFree_chaptercount() ? bookDetail.getFree_chaptercount() - boughtChapterCount : 0;
                    popup.show(isBefore, freeChapterSize, new BookDetailItemClickListener(this, progressListener, popup));
                }
            }
            break;
        }
    }

    public final CMIntentInfoEntity getCMIntentInfoEntity(CatalogEntity catalogEntity)
    {
        // Same remaining-free count as in downloadWithDialog, clamped at 0.
        int free_chaptercount = bookDetail.getFree_chaptercount() - boughtChapterCount;
        if (free_chaptercount < 0)
            free_chaptercount = 0;
        CMIntentInfoEntity getcmbook = new CMIntentInfoEntity();
        getcmbook.setBookPath(BitmapLoader.getCMBookPath());
        getcmbook.setBookid(String.valueOf(bookDetail.getBook_id()));
        getcmbook.setBookName(bookDetail.getBook_name());
        // Chapters to buy: a target of 50 with 20 free left requests 30.
        getcmbook.setDownloadchapters(String.valueOf(downloadChapterCount - free_chaptercount));//买的章节数;
        getcmbook.setPrice(String.valueOf(bookDetail.getPrice()));
        getcmbook.setChapterid(catalogEntity.getCid());
        getcmbook.setChargemode(String.valueOf(bookDetail.getCharge_mode()));
        getcmbook.setSourcebid(bookDetail.getSource_bid());
        getcmbook.setSourceid(bookDetail.getSource_id());
        getcmbook.setFreeChapterSize(String.valueOf(free_chaptercount));//免费章节数
        getcmbook.setBefore(isBefore);
        getcmbook.setRedirecturl(ApiUrls.MiguChapter(bookDetail.getSource_id(), bookDetail.getBook_id(), catalogEntity.getCid(), 0));
        return getcmbook;
    }

    public final void payBook(ProgressListener progressListener)
    {
        // Runs the catalog step again with the stored count instead of choosing a new one.
        loadCatalogs(bookDetail.getBook_id(), downloadChapterCount, bookDetail, progressListener);
    }
}
