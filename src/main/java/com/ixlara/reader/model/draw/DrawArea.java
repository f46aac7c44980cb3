/*
 * Base record for one item placed on a page: an absolute start point and size, text and background
 * colours, an index within the page and one within the whole text, and block and link flags.
 * getEndX and getEndY derive the far corner by adding width to startX and height to startY. Every
 * other member only stores or returns a field.
 */
package com.ixlara.reader.model.draw;

/**
 * 代表图像或者一段文字。
 * 
 */
public class DrawArea {
	/** 开始位置的绝对横坐标 */
	protected float startX = 0;
	/** 开始位置的绝对纵坐标 */
	protected float startY = 0;
	/** 所占位置的宽度 */
	protected float width = 0;
	/** 所占位置的高度 */
	protected float height = 0;
	/** 文字颜色 */
	protected int textColor;
	/** Area背景色 */
	protected int backgroundColor;
	/** 所在页 */
	protected int pageIndex;
	/** 整篇文章的索引 */
	protected int globalIndex;
	/** 是否独占一行 */
	protected boolean block;
	/**
	 * ImageArea declares its own block and linkUrl and overrides their accessors, so for an image
	 * these protected fields stay untouched.
	 */
	protected boolean link;
	protected String linkUrl;

	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * X+width
	 * 
	 * @return
	 */
	public float getEndX() {
		// For startX 16 and width 24 this returns 40. Fields start at 0, so an area with no width
		// ends where it starts.
		return startX + width;
	}

	/**
	 * Y+height
	 * 
	 * @return
	 */
	public float getEndY() {
		return startY + height;
	}

	/**
	 * This value and pageIndex are the keys that LineInfo's find methods match against.
	 */
	public int getGlobalIndex() {
		return globalIndex;
	}

	public float getHeight() {
		return height;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public float getStartX() {
		return startX;
	}

	public float getStartY() {
		return startY;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getWidth() {
		return width;
	}

	public boolean isBlock() {
		return block;
	}

	public boolean isLink() {
		return link;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setBlock(boolean block) {
		this.block = block;
	}

	public void setGlobalIndex(int globalIndex) {
		this.globalIndex = globalIndex;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setLink(boolean link) {
		this.link = link;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setStartX(float startX) {
		this.startX = startX;
	}

	public void setStartY(float startY) {
		this.startY = startY;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setWidth(float width) {
		this.width = width;
	}

}
