/*
 * Pairs a list of CatalogEntity with a separately stored chapter count, with no parcelling or
 * logic.
 */
package com.ixlara.lite.bean;

import java.util.ArrayList;

public class CatalogList {
	/**
	 * Starts empty rather than null, but setChapterList may replace it with null. totalSize is
	 * never derived from this list, so the two can differ.
	 */
	ArrayList<CatalogEntity> chapterList = new ArrayList<CatalogEntity>();
	int totalSize;// 章节总数


	public ArrayList<CatalogEntity> getChapterList() {
		return chapterList;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setChapterList(ArrayList<CatalogEntity> chapterList) {
		this.chapterList = chapterList;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
}
