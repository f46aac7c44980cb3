/*
 * Holds one chapter's text, its name and sort key, the ids and URLs of the chapters before and
 * after it, and its price and membership values, and carries them across Android Parcels.
 * writeToParcel writes eight strings, then two doubles, then three ints, and the protected Parcel
 * constructor reads them back in that same order, so the two lists must change together. CREATOR
 * hands reading to CMChapterEntityCreator, which calls that constructor.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CMChapterEntity implements Parcelable{
	private String content; // 章节内容
	private String name; // 章节名称
	private String chapterSort; // 章节排序
	
	private String preChapterId; // 前一章id
	private String nextChapterId; // 后一章id
	
	private String preChapterUrl; // 前一章url
	private String nextChapterUrl; // 后一章url
	private String pageType; // 返回的类型
	
	private double marketPrice ; // 市场价
    private double consumePrice ; // 消费币
    
    private int isMember ; // 是否是会员
    private int bookAttribute ; // 书属性
    private int orderRelationShip ; // 订阅关系
    
	public int getBookAttribute() {
		return bookAttribute;
	}

	public String getChapterSort() {
		return chapterSort;
	}

	public double getConsumePrice() {
		return consumePrice;
	}

	/**
	 * Returns a fixed placeholder message when content is null or empty, so callers of this getter
	 * never get null. setContent and writeToParcel still use the raw field, so a null content
	 * stays null after a round trip through a Parcel.
	 */
	public String getContent() {
		return TextUtils.isEmpty(content) ? "章节内容为空" : content;
	}

	public int getIsMember() {
		return isMember;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public String getName() {
		return name;
	}

	public String getNextChapterId() {
		return nextChapterId;
	}

	public String getNextChapterUrl() {
		return nextChapterUrl;
	}

	public int getOrderRelationShip() {
		return orderRelationShip;
	}

	public String getPageType() {
		return pageType;
	}

	public String getPreChapterId() {
		return preChapterId;
	}

	public String getPreChapterUrl() {
		return preChapterUrl;
	}

	public void setBookAttribute(int bookAttribute) {
		this.bookAttribute = bookAttribute;
	}

	public void setChapterSort(String chapterSort) {
		this.chapterSort = chapterSort;
	}

	public void setConsumePrice(double consumePrice) {
		this.consumePrice = consumePrice;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsMember(int isMember) {
		this.isMember = isMember;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNextChapterId(String nextChapterId) {
		this.nextChapterId = nextChapterId;
	}

	public void setNextChapterUrl(String nextChapterUrl) {
		this.nextChapterUrl = nextChapterUrl;
	}

	public void setOrderRelationShip(int orderRelationShip) {
		this.orderRelationShip = orderRelationShip;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public void setPreChapterId(String preChapterId) {
		this.preChapterId = preChapterId;
	}

	public void setPreChapterUrl(String preChapterUrl) {
		this.preChapterUrl = preChapterUrl;
	}
	
	@Override
	public int describeContents() {
		// Zero means the object holds no file descriptors that the Parcel would need to flag.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(content);
		dest.writeString(name);
		dest.writeString(chapterSort);
		dest.writeString(preChapterId);
		dest.writeString(nextChapterId);
		dest.writeString(preChapterUrl);
		dest.writeString(nextChapterUrl);
		dest.writeString(pageType);
		dest.writeDouble(marketPrice);
		dest.writeDouble(consumePrice);
		dest.writeInt(isMember);
		dest.writeInt(bookAttribute);
		dest.writeInt(orderRelationShip);
	}
	
	/**
	 * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
	 * static and final with exactly that name.
	 */
	public static final Parcelable.Creator<CMChapterEntity> CREATOR = new CMChapterEntityCreator();
	
	/**
	 * Leaves every string null and every number zero until the setters are called.
	 */
	public CMChapterEntity() {
		
	}
	
	/**
	 * Reached through CMChapterEntityCreator, which sits in the same package, and must read fields
	 * in exactly the order writeToParcel wrote them.
	 */
	protected CMChapterEntity(Parcel parcelIn) {
		content = parcelIn.readString();
		name = parcelIn.readString();
		chapterSort = parcelIn.readString();
		preChapterId = parcelIn.readString();
		nextChapterId = parcelIn.readString();
		preChapterUrl = parcelIn.readString();
		nextChapterUrl = parcelIn.readString();
		pageType = parcelIn.readString();
		marketPrice = parcelIn.readDouble();
		consumePrice = parcelIn.readDouble();
		isMember = parcelIn.readInt();
		bookAttribute = parcelIn.readInt();
		orderRelationShip = parcelIn.readInt();
	}
}
