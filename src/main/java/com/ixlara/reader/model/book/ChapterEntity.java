/*
 * Holds one chapter's id, name, position, neighbouring chapter ids, content and cache location.
 * Two members do more than store a value. setCachePath drops one trailing slash or backslash and
 * ignores null or empty input. isCached reports the cached flag only while a non-empty cache path
 * is set, so setting the flag alone never makes a chapter count as cached.
 */
package com.ixlara.reader.model.book;

import android.text.TextUtils;

public class ChapterEntity{
	

	/** 章节id*/
	private String chapterId;
	/** 章节名*/
	private String chapterName;
	/** 章节在全书的位置*/
	private int chapterIndex;
	/** 章节偏移量*/
	private int chapterOffSet;
	/** 当前章节的上一个章节id*/
	private String preChapterId;
	/**当前章节的下一个章节id*/
	private String nextChapterId;
	/**当前章节的章节内容*/
	private String chapterContent;
	/** 书籍本身的存储路径，不带结尾的路径分隔符*/
	private String cachePath;
	/**
	 * 是否包含cache文件
	 */
	private boolean cached;

    public String getCachePath() {
		return cachePath;
	}

	public String getChapterContent() {
		return chapterContent;
	}

	public String getChapterId() {
		return chapterId;
	}

	public int getChapterIndex() {
		return chapterIndex;
	}

	public String getChapterName() {
		return chapterName;
	}

	public int getChapterOffSet() {
		return chapterOffSet;
	}

	public String getNextChapterId() {
		return nextChapterId;
	}

	public String getPreChapterId() {
		return preChapterId;
	}

    /**
     * A chapter with no cache path reads as not cached even after setCached(true). Once
     * setCachePath stores a path, the flag value set earlier takes effect.
     */
    public boolean isCached(){
	    return !TextUtils.isEmpty(cachePath)?cached:false;
    }
    public void setCachePath(String cachePath) {
	    // Null or empty input is skipped and any earlier path stays, so this setter cannot clear
	    // the path.
	    if(!TextUtils.isEmpty(cachePath)){
		    // Only one trailing separator is removed: "/sdcard/b1/" becomes "/sdcard/b1", but
		    // "/sdcard/b1//" becomes "/sdcard/b1/".
		    if(cachePath.endsWith("/")||cachePath.endsWith("\\")){
			    this.cachePath = cachePath.substring(0,cachePath.length()-1);
		    }
		    else this.cachePath = cachePath;
	    }
	 }
    public void setCached(boolean cached) {
		 this.cached = cached;
	 }

	public void setChapterContent(String chapterContent) {
		this.chapterContent = chapterContent;
	}

	public void setChapterId(String chapterId) {

        this.chapterId = chapterId;
	}

	public void setChapterIndex(int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public void setChapterOffSet(int chapterOffSet) {
		this.chapterOffSet = chapterOffSet;
	}


	public void setNextChapterId(String nextChapterId) {
		this.nextChapterId = nextChapterId;
	}

	public void setPreChapterId(String preChapterId) {
		this.preChapterId = preChapterId;
	}




}
