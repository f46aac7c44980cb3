/*
 * One catalog entry for a chapter: an int id and a string cid, the chapter and volume names, a fee
 * type, and the chapter's position among all chapters. writeToParcel writes an int, three strings
 * and two ints, and the protected Parcel constructor reads them in the same order. CREATOR hands
 * reading to CatalogEntityCreator.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CatalogEntity implements Parcelable{
	// 章节Id
	private int id;
	// 章节Id
	private String cid;
	// 章节名字
	private String chapterName;
	// 章节所属卷名
	private String tomeName;
	// 章节费用类型
	private int feeType;
	// 本章在所有章里面的位置
	private int chapterIndex;

	/**
	 * The position is stored as given. Nothing here checks it against the list it sits in.
	 */
	public int getChapterIndex() {
		return chapterIndex;
	}

	public void setChapterIndex(int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getTomeName() {
		return tomeName;
	}

	public void setTomeName(String tomeName) {
		this.tomeName = tomeName;
	}

	public int getFeeType() {
		return feeType;
	}

	public void setFeeType(int feeType) {
		this.feeType = feeType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(cid);
		dest.writeString(chapterName);
		dest.writeString(tomeName);
		dest.writeInt(feeType);
		dest.writeInt(chapterIndex);
	}
	
	public static final Parcelable.Creator<CatalogEntity> CREATOR = new CatalogEntityCreator();

	/**
	 * Leaves id, feeType and chapterIndex at zero and the three strings null.
	 */
	public CatalogEntity() {

	}

	/**
	 * Reads id, cid, chapterName, tomeName, feeType, chapterIndex, mirroring writeToParcel.
	 */
	protected CatalogEntity(Parcel parcelIn) {
		id = parcelIn.readInt();
		cid = parcelIn.readString();
		chapterName = parcelIn.readString();
		tomeName = parcelIn.readString();
		feeType = parcelIn.readInt();
		chapterIndex = parcelIn.readInt();
	}
}
