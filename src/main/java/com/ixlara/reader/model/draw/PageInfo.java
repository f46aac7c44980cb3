/*
 * Holds one page as a list of LineInfo lines, plus its page number and whether it carries a
 * bookmark. The setters assign values directly, without copying or checking them.
 */
package com.ixlara.reader.model.draw;

import java.util.ArrayList;

public final class PageInfo {
	private ArrayList<LineInfo> lineInfoList;//整个页面的行的列表
	private int page;// 页号
	private boolean mark;// 本页是否标注书签了

	public PageInfo(ArrayList<LineInfo> lineInfoList) {
		this.lineInfoList = lineInfoList;
	}

	public final ArrayList<LineInfo> getLineInfoList() {
		return lineInfoList;
	}

	public final int getPage() {
		return page;
	}

	public final boolean isMark() {
		return mark;
	}

	public final void setLineInfoList(
			ArrayList<LineInfo> lineInfoList) {
		this.lineInfoList = lineInfoList;
	}

	public final void setMark(boolean mark) {
		this.mark = mark;
	}

	public final void setPage(int page) {
		this.page = page;
	}
}
