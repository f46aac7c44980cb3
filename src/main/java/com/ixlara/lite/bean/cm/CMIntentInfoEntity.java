/*
 * Bundles book, chapter, pricing and reading-position data as strings plus one boolean, and
 * implements Parcelable so the bundle can be passed between Android components. writeToParcel
 * writes the seventeen strings and then before as one byte, and the Parcel constructor reads them
 * back in exactly that order. CREATOR is the entry point Android uses to rebuild instances. The
 * public no-argument constructor allows building one by hand with the setters.
 */
package com.ixlara.lite.bean.cm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseVo;

public class CMIntentInfoEntity extends BaseVo implements Parcelable {
	/**
	 * Numeric-looking values such as price, playOrder and freeChapterSize are kept as strings, so
	 * callers that need numbers parse them and must handle null or non-numeric text.
	 */
	private String bookid, price, chargemode;
	private String bookName, sourceid, sourcebid, chapterName, redirecturl, BookPath;
	private String oldplayOrder, oldplayPage, oldtotalChapterSize, playOrder, playPage;
	private String freeChapterSize, chapterid, downloadchapters;
	/**
	 * The only non-string field; it is parcelled as a single byte, 1 for true and 0 for false.
	 */
	private boolean before;

	public CMIntentInfoEntity() {

	}

	/**
	 * Reads fields in the same order writeToParcel writes them. If a field is added, removed or
	 * moved in one place but not the other, every later value shifts; for example, if price were
	 * dropped only from writeToParcel, this constructor would read chargemode into price.
	 */
	protected CMIntentInfoEntity(Parcel in) {
		bookid = in.readString();
		price = in.readString();
		chargemode = in.readString();
		bookName = in.readString();
		sourceid = in.readString();
		sourcebid = in.readString();
		chapterName = in.readString();
		redirecturl = in.readString();
		BookPath = in.readString();
		oldplayOrder = in.readString();
		oldplayPage = in.readString();
		oldtotalChapterSize = in.readString();
		playOrder = in.readString();
		playPage = in.readString();
		freeChapterSize = in.readString();
		chapterid = in.readString();
		downloadchapters = in.readString();
		// Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
		before = in.readByte() != 0;
	}

	@Override
    public int describeContents() {
		return 0;
	}

    /**
     * Android uses this to rebuild instances from a Parcel, and Parcelable unmarshalling finds it
     * only as a public static final field named CREATOR.
     */
    public static final Creator<CMIntentInfoEntity> CREATOR = new Creator<CMIntentInfoEntity>() {
        @Override
        public CMIntentInfoEntity createFromParcel(Parcel in) {
            return new CMIntentInfoEntity(in);
        }

        @Override
        public CMIntentInfoEntity[] newArray(int size) {
			// Returns an array of the requested size with every slot null.
			return new CMIntentInfoEntity[size];
        }
    };

	public String getBookName() {
		return bookName;
	}

	public String getBookPath() {
		return BookPath;
	}

	public String getBookid() {
		return bookid;
	}

	public String getChapterName() {
		return chapterName;
	}

	public String getChapterid() {
		return chapterid;
	}

	public String getChargemode() {
		return chargemode;
	}

	public String getDownloadchapters() {
		return downloadchapters;
	}

	public String getFreeChapterSize() {
		return freeChapterSize;
	}

	public String getOldplayOrder() {
		return oldplayOrder;
	}

	public String getOldplayPage() {
		return oldplayPage;
	}

	public String getOldtotalChapterSize() {
		return oldtotalChapterSize;
	}

	public String getPlayOrder() {
		return playOrder;
	}

	public String getPlayPage() {
		return playPage;
	}

	public String getPrice() {
		return price;
	}

	public String getRedirecturl() {
		return redirecturl;
	}

	public String getSourcebid() {
		return sourcebid;
	}

	public String getSourceid() {
		return sourceid;
	}

	public boolean isBefore() {
		return before;
	}

	public void setBefore(boolean before) {
		this.before = before;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setBookPath(String bookPath) {
		BookPath = bookPath;
	}

	public void setBookid(String bookid) {
		this.bookid = bookid;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public void setChapterid(String chapterid) {
		this.chapterid = chapterid;
	}

	public void setChargemode(String chargemode) {
		this.chargemode = chargemode;
	}

	public void setDownloadchapters(String downloadchapters) {
		this.downloadchapters = downloadchapters;
	}

	public void setFreeChapterSize(String freeChapterSize) {
		this.freeChapterSize = freeChapterSize;
	}

	public void setOldplayOrder(String oldplayOrder) {
		this.oldplayOrder = oldplayOrder;
	}

	public void setOldplayPage(String oldplayPage) {
		this.oldplayPage = oldplayPage;
	}

	public void setOldtotalChapterSize(String oldtotalChapterSize) {
		this.oldtotalChapterSize = oldtotalChapterSize;
	}

	public void setPlayOrder(String playOrder) {
		this.playOrder = playOrder;
	}

	public void setPlayPage(String playPage) {
		this.playPage = playPage;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRedirecturl(String redirecturl) {
		this.redirecturl = redirecturl;
	}

	public void setSourcebid(String sourcebid) {
		this.sourcebid = sourcebid;
	}

	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bookid);
		dest.writeString(price);
		dest.writeString(chargemode);
		dest.writeString(bookName);
		dest.writeString(sourceid);
		dest.writeString(sourcebid);
		dest.writeString(chapterName);
		dest.writeString(redirecturl);
		dest.writeString(BookPath);
		dest.writeString(oldplayOrder);
		dest.writeString(oldplayPage);
		dest.writeString(oldtotalChapterSize);
		dest.writeString(playOrder);
		dest.writeString(playPage);
		dest.writeString(freeChapterSize);
		dest.writeString(chapterid);
		dest.writeString(downloadchapters);
		// Writing before last keeps it at the end of the parcel, where the constructor's readByte
		// expects it.
		dest.writeByte((byte) (before ? 1 : 0));
	}
}
