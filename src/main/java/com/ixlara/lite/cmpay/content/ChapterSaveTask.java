package com.ixlara.lite.cmpay.content;

import com.ixlara.lite.bean.CMChapterEntity;

final class ChapterSaveTask implements Runnable {
	final CMChapterEntity chapter;
	final int index;
	final String bookId, chapterId, sourceId;

	ChapterSaveTask(CMChapterEntity localchaptersrc1, int i, String s,
			String s1, String s2) {
		super();
			chapter = localchaptersrc1;
			index = i;
			bookId = s;
			chapterId = s1;
			sourceId = s2;
	}

	@Override
	public final void run() {
		ContentRequest.postPayBookInfo(chapter, index, bookId, chapterId, sourceId);
	}
}
