/*
 * Holds one line of placed areas and looks up an area in it by global or page index.
 * setDrawAreaList replaces the list and folds each area's height into maxHeight and its width into
 * totalWidth. The constructor stores the list without that pass, so getHeight returns 0 for a line
 * built only through the constructor.
 */
package com.ixlara.reader.model.draw;

import java.util.ArrayList;

public final class LineInfo {
	/** 行的高度，即列表中行高最大的一个 */
	private float maxHeight;
	/** 此行中文字总宽度 */
	private float totalWidth;
	/** 行的DrawArea数组 */
	private ArrayList<DrawArea> drawAreaList;
	public LineInfo(ArrayList<DrawArea> drawAreaList) {
		this.drawAreaList = drawAreaList;
	}
	/**
	 * 根据整篇文章的索引查找
	 *
	 * @param globalIndex
	 * @return
	 */
	public final DrawArea findDrawAreaByGlobalIndex(int globalIndex) {
		// This is a linear scan that returns the first match. It returns null when the list is
		// null or nothing matches.
		if (drawAreaList != null) {
			for (DrawArea area : drawAreaList) {
				if (area.getGlobalIndex() == globalIndex) {
					return area;
				}
			}
		}
		return null;
	}
	/**
	 * 根据在本页中的索引查找
	 *
	 * @param pageIndex
	 * @return
	 */
	public final DrawArea findDrawAreaByPageIndex(int pageIndex) {
		if (drawAreaList != null) {
			for (DrawArea area : drawAreaList) {
				if (area.getPageIndex() == pageIndex) {
					return area;
				}
			}
		}
		return null;
	}

	public final ArrayList<DrawArea> getDrawAreaList() {
		return drawAreaList;
	}
	
	public final float getHeight() {
		return maxHeight;
	}

	public final void setDrawAreaList(
			ArrayList<DrawArea> drawAreaList) {
		this.drawAreaList = drawAreaList;
		for (DrawArea area : drawAreaList) {
			// maxHeight and totalWidth are never reset, so each call keeps the earlier maximum and
			// adds to the earlier total. For example, widths 10 and then 20 across two calls give
			// 30.
			if (area.getHeight() > maxHeight) {
				maxHeight = area.getHeight();
			}
			totalWidth += area.getWidth();
		}
	}
}
