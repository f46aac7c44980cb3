/*
 * Adds an image URL, a style number starting at 3 and four int margins to DrawArea. It declares
 * private block and linkUrl fields and overrides isBlock, setBlock, getLinkUrl and setLinkUrl to
 * use them. For an image, those values therefore live apart from DrawArea's protected fields of
 * the same names.
 */
package com.ixlara.reader.model.draw;

public final class ImageArea extends DrawArea {
	/** 图像URL */
	private String imgUrl;
	private int style = 3;
	/** 左间距 */
	private int marginLeft;
	/** 右间距 */
	private int marginRight;
	/** 上间距 */
	private int marginTop;
	/** 下间距 */
	private int marginBottom;

	/**
	 * This field hides DrawArea.block. Code that reads the protected field directly on an
	 * ImageArea sees the base copy, not the value setBlock stored.
	 */
	private boolean block;
	private String linkUrl;

	public final String getImgUrl() {
		return imgUrl;
	}

	@Override
	public final String getLinkUrl() {
		return linkUrl;
	}

	public final int getMarginBottom() {
		return marginBottom;
	}

	public final int getMarginLeft() {
		return marginLeft;
	}

	public final int getMarginRight() {
		return marginRight;
	}

	public final int getMarginTop() {
		return marginTop;
	}

	public final int getStyle() {
		return style;
	}

	@Override
	public final boolean isBlock() {
		return block;
	}

	@Override
	public final void setBlock(boolean block) {
		this.block = block;
	}

	public final void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Override
	public final void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public final void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}

	public final void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public final void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}

	public final void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}

	public final void setStyle(int style) {
		this.style = style;
	}
}
