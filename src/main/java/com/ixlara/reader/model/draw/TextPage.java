/*
 * Collects the WordArea items of one page and joins their text in list order. addWord silently
 * drops areas of any other type, but setWordAreas puts its list in place as given.
 */
package com.ixlara.reader.model.draw;

import java.util.ArrayList;

public final class TextPage {
	private int page;
	private ArrayList<DrawArea> wordAreas = new ArrayList<DrawArea>();// 本页的WordArea列表
	private boolean ad = false;

	public final void addWord(DrawArea area) {
		if (area instanceof WordArea) {
			wordAreas.add(area);
		}
	}

	public final int getPage() {
		return page;
	}

	public final String getText() {
		String text = "";
		for (int i = 0; i < wordAreas.size(); i++) {
			DrawArea area = (DrawArea) wordAreas.get(i);
			// This check repeats addWord's filter because a list from setWordAreas may hold other
			// DrawArea types, which are skipped here. An empty list gives an empty string.
			if (area instanceof WordArea) {
				text += ((WordArea) area).getText();
			}
		}
		return text;
	}

	public final ArrayList<DrawArea> getWordAreas() {
		return wordAreas;
	}

	public final boolean isAD() {
		return ad;
	}

	public final void setAD(boolean ad) {
		this.ad = ad;
	}

	public final void setPage(int page) {
		this.page = page;
	}

	public final void setWordAreas(ArrayList<DrawArea> wordAreas) {
		this.wordAreas = wordAreas;
	}
}
