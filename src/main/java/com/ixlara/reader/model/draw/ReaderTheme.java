package com.ixlara.reader.model.draw;

import android.graphics.Typeface;

/**
 * 阅读页的主题：颜色、字号、字体和页眉页脚的位置
 */
public class ReaderTheme {

    private int textColor;
    private int titleTextColor;
    private int textSelectBackgroundColor;
    private int textHighLightColor;
    private int textHighLightBackGroundColor;
    private int readerBackgroundColor;
    private int shadowColor;
    private float menuTextSize;
    private float titleTextSize;
    private float textSize;
    private float spacing;
    private int batteryIcon;
    private int titlePosition;
    private int batteryTimePosition;
    private int pageInfoPosition;
    private int publisherIconPosition;
    private Typeface typeface;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getTextSelectBackgroundColor() {
        return textSelectBackgroundColor;
    }

    public void setTextSelectBackgroundColor(int textSelectBackgroundColor) {
        this.textSelectBackgroundColor = textSelectBackgroundColor;
    }

    public int getTextHighLightColor() {
        return textHighLightColor;
    }

    public void setTextHighLightColor(int textHighLightColor) {
        this.textHighLightColor = textHighLightColor;
    }

    public int getTextHighLightBackGroundColor() {
        return textHighLightBackGroundColor;
    }

    public void setTextHighLightBackGroundColor(int textHighLightBackGroundColor) {
        this.textHighLightBackGroundColor = textHighLightBackGroundColor;
    }

    /** 链接文字的颜色：高亮色 */
    public int getTextLinkColor() {
        return textHighLightColor;
    }

    public int getReaderBackgroundColor() {
        return readerBackgroundColor;
    }

    public void setReaderBackgroundColor(int readerBackgroundColor) {
        this.readerBackgroundColor = readerBackgroundColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getMenuTextSize() {
        return menuTextSize;
    }

    public void setMenuTextSize(float menuTextSize) {
        this.menuTextSize = menuTextSize;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public int getBatteryIcon() {
        return batteryIcon;
    }

    public void setBatteryIcon(int batteryIcon) {
        this.batteryIcon = batteryIcon;
    }

    public int getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(int titlePosition) {
        this.titlePosition = titlePosition;
    }

    public int getBatteryTimePosition() {
        return batteryTimePosition;
    }

    public void setBatteryTimePosition(int batteryTimePosition) {
        this.batteryTimePosition = batteryTimePosition;
    }

    public int getPageInfoPosition() {
        return pageInfoPosition;
    }

    public void setPageInfoPosition(int pageInfoPosition) {
        this.pageInfoPosition = pageInfoPosition;
    }

    public int getPublisherIconPosition() {
        return publisherIconPosition;
    }

    public void setPublisherIconPosition(int publisherIconPosition) {
        this.publisherIconPosition = publisherIconPosition;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
