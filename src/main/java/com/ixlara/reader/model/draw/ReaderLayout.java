/*
 * Holds the pixel sizes a reader page uses: text-area and info margins, line and paragraph
 * spacing, battery and mark sizes, title margins, tip height, ad text size, and page width and
 * height. Both constructors store the context and layoutStyle, then call applyLayoutStyle. That
 * method passes fixed dip values for the chosen style with the context to ReaderUtils.dip2px and
 * stores the results. Width and height are not touched by any style and stay 0 until setWidth and
 * setHeight are called. Every size has a setter that can override the computed value afterwards.
 */
package com.ixlara.reader.model.draw;

import android.content.Context;

import com.ixlara.reader.autoread.ReaderUtils;

public class ReaderLayout {
	private int width;// 宽
	private int height;// 高
	private int lineSpace;// 行间距
	private int infoMarginLeft;
	private int infoMarginRight;
	private int infoMarginTop;
	private int infoMarginBottom;
	private int paragraphSpace;// 段间距
	private int marginTop;
	private int marginBottom;
	private int marginLeft;
	private int marginRight;
	private int batteryWidth;
	private int batteryHeight;
	private int markSize;
	private int bigTitleMarginTop;
	private int bigTitleMarginBottom;
	private int tipHeight;
	private int adTextSize;
	/**
	 * <code>layoutStyle</code> 布局样式，取值 0、1、2
	 */
	private int layoutStyle = 0;
	private Context context;

	/**
	 * Uses style 0. The explicit assignment matches the field's default.
	 */
	public ReaderLayout(Context context) {
		this.context = context;
		layoutStyle = 0;
		applyLayoutStyle();
	}

	/**
	 * layoutStyle is assigned before applyLayoutStyle runs because the switch reads it. A value
	 * outside 0 to 2 hits the default branch and leaves every size at 0.
	 */
	public ReaderLayout(Context context, int layoutStyle) {
		this.layoutStyle = layoutStyle;
		this.context = context;
		applyLayoutStyle();
	}

	/**
	 * Reads both layoutStyle and context, so it runs only after the constructors have set both. It
	 * is not called anywhere else in this class.
	 */
	private void applyLayoutStyle() {
		switch (layoutStyle) {
		case 0:
			// Style 0 passes these dip values: 16 for line space, info margins, side margins and
			// ad text; 48 for paragraph space, title bottom margin and tip height; 36 for top and
			// bottom margins; 9 by 18 for the battery; 24 for the mark; 20 for the title top
			// margin.
			lineSpace = ReaderUtils.dip2px(context, 16.0F);
			infoMarginLeft = ReaderUtils.dip2px(context, 16.0F);
			infoMarginRight = ReaderUtils.dip2px(context, 16.0F);
			infoMarginTop = ReaderUtils.dip2px(context, 16.0F);
			infoMarginBottom = ReaderUtils.dip2px(context, 16.0F);
			paragraphSpace = ReaderUtils.dip2px(context, 48.0F);
			marginTop = ReaderUtils.dip2px(context, 36.0F);
			marginBottom = ReaderUtils.dip2px(context, 36.0F);
			marginLeft = ReaderUtils.dip2px(context, 16.0F);
			marginRight = ReaderUtils.dip2px(context, 16.0F);
			batteryHeight = ReaderUtils.dip2px(context, 9.0F);
			batteryWidth = ReaderUtils.dip2px(context, 18.0F);
			markSize = ReaderUtils.dip2px(context, 24.0F);
			bigTitleMarginTop = ReaderUtils.dip2px(context, 20.0F);
			bigTitleMarginBottom = ReaderUtils.dip2px(context, 48.0F);
			tipHeight = ReaderUtils.dip2px(context, 48.0F);
			adTextSize = ReaderUtils.dip2px(context, 16.0F);
			break;
		case 1:
			// Style 1 passes exactly the same values as style 0, so the two styles give identical
			// sizes.
			lineSpace = ReaderUtils.dip2px(context, 16.0F);
			infoMarginLeft = ReaderUtils.dip2px(context, 16.0F);
			infoMarginRight = ReaderUtils.dip2px(context, 16.0F);
			infoMarginTop = ReaderUtils.dip2px(context, 16.0F);
			infoMarginBottom = ReaderUtils.dip2px(context, 16.0F);
			paragraphSpace = ReaderUtils.dip2px(context, 48.0F);
			marginTop = ReaderUtils.dip2px(context, 36.0F);
			marginBottom = ReaderUtils.dip2px(context, 36.0F);
			marginLeft = ReaderUtils.dip2px(context, 16.0F);
			marginRight = ReaderUtils.dip2px(context, 16.0F);
			batteryHeight = ReaderUtils.dip2px(context, 9.0F);
			batteryWidth = ReaderUtils.dip2px(context, 18.0F);
			markSize = ReaderUtils.dip2px(context, 24.0F);
			bigTitleMarginTop = ReaderUtils.dip2px(context, 20.0F);
			bigTitleMarginBottom = ReaderUtils.dip2px(context, 48.0F);
			tipHeight = ReaderUtils.dip2px(context, 48.0F);
			adTextSize = ReaderUtils.dip2px(context, 16.0F);
			break;
		case 2:
			// Style 2 repeats the style 0 values as well.
			lineSpace = ReaderUtils.dip2px(context, 16.0F);
			infoMarginLeft = ReaderUtils.dip2px(context, 16.0F);
			infoMarginRight = ReaderUtils.dip2px(context, 16.0F);
			infoMarginTop = ReaderUtils.dip2px(context, 16.0F);
			infoMarginBottom = ReaderUtils.dip2px(context, 16.0F);
			paragraphSpace = ReaderUtils.dip2px(context, 48.0F);
			marginTop = ReaderUtils.dip2px(context, 36.0F);
			marginBottom = ReaderUtils.dip2px(context, 36.0F);
			marginLeft = ReaderUtils.dip2px(context, 16.0F);
			marginRight = ReaderUtils.dip2px(context, 16.0F);
			batteryHeight = ReaderUtils.dip2px(context, 9.0F);
			batteryWidth = ReaderUtils.dip2px(context, 18.0F);
			markSize = ReaderUtils.dip2px(context, 24.0F);
			bigTitleMarginTop = ReaderUtils.dip2px(context, 20.0F);
			bigTitleMarginBottom = ReaderUtils.dip2px(context, 48.0F);
			tipHeight = ReaderUtils.dip2px(context, 48.0F);
			adTextSize = ReaderUtils.dip2px(context, 16.0F);
			break;
		// Any other style assigns nothing, so every size keeps its default of 0.
		default:
			break;
		}
	}

	public int getAdTextSize() {
		return adTextSize;
	}

	public int getBatteryHeight() {
		return batteryHeight;
	}

	public int getBatteryWidth() {
		return batteryWidth;
	}

	public int getBigTitleMarginBottom() {
		return bigTitleMarginBottom;
	}

	public int getBigTitleMarginTop() {
		return bigTitleMarginTop;
	}

	/**
	 * @return <code>height</code>
	 */
	public int getHeight() {
		// Returns 0 until setHeight is called, since no constructor or style assigns it.
		return height;
	}

	public int getInfoMarginBottom() {
		return infoMarginBottom;
	}

	public int getInfoMarginLeft() {
		return infoMarginLeft;
	}

	public int getInfoMarginRight() {
		return infoMarginRight;
	}

	public int getInfoMarginTop() {
		return infoMarginTop;
	}

	public int getLayoutStyle() {
		return layoutStyle;
	}

	public int getLineSpace() {
		return lineSpace;
	}

	public int getMarginBottom() {
		return marginBottom;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public int getMarginTOP() {
		return marginTop;
	}

	public int getMarkSize() {
		return markSize;
	}

	/**
	 * @return <code>paragraphSpace</code>
	 */
	public int getParagraphSpace() {
		return paragraphSpace;
	}

	public int getTipHeight() {
		return tipHeight;
	}

	/**
	 * @return <code>width</code>
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Setters store the int as given, with no dip2px call, so a value set here replaces the
	 * converted one unchanged.
	 */
	public void setAdTextSize(int adTextSize) {
		this.adTextSize = adTextSize;
	}

	public void setBatteryHeight(int batteryHeight) {
		this.batteryHeight = batteryHeight;
	}

	public void setBatteryWidth(int batteryWidth) {
		this.batteryWidth = batteryWidth;
	}

	public void setBigTitleMarginBottom(int bigTitleMarginBottom) {
		this.bigTitleMarginBottom = bigTitleMarginBottom;
	}

	public void setBigTitleMarginTop(int bigTitleMarginTop) {
		this.bigTitleMarginTop = bigTitleMarginTop;
	}

	/**
	 * @param height
	 *            要设置的 <code>height</code>
	 */
	public void setHeight(int height) {
		// This setter is the only place height gets a value.
		this.height = height;
	}

	public void setInfoMarginBottom(int infoMarginBottom) {
		this.infoMarginBottom = infoMarginBottom;
	}

	public void setInfoMarginLeft(int infoMarginLeft) {
		this.infoMarginLeft = infoMarginLeft;
	}

	public void setInfoMarginRight(int infoMarginRight) {
		this.infoMarginRight = infoMarginRight;
	}

	public void setInfoMarginTop(int infoMarginTop) {
		this.infoMarginTop = infoMarginTop;
	}

	/**
	 * Only stores the number. applyLayoutStyle does not run again, so the sizes keep the values
	 * from the style chosen at construction until they are set one by one.
	 */
	public void setLayoutStyle(int layoutStyle) {
		this.layoutStyle = layoutStyle;
	}

	public void setLineSpace(int lineSpace) {
		this.lineSpace = lineSpace;
	}

	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}

	public void setMarginTOP(int marginTop) {
		this.marginTop = marginTop;
	}

	public void setMarkSize(int markSize) {
		this.markSize = markSize;
	}

	/**
	 * @param paragraphSpace
	 *            要设置的 <code>paragraphSpace</code>
	 */
	public void setParagraphSpace(int paragraphSpace) {
		this.paragraphSpace = paragraphSpace;
	}

	public void setTipHeight(int tipHeight) {
		this.tipHeight = tipHeight;
	}

	/**
	 * @param width
	 *            要设置的 <code>width</code>
	 */
	public void setWidth(int width) {
		// This setter is the only place width gets a value. It stays 0 otherwise.
		this.width = width;
	}
}
