package com.ixlara.reader.model.draw;

/**
 * 一段文字（通常一个字）在页面上的位置；startY 为文字的基线
 */
public class WordArea extends DrawArea {

    private final String text;
    private boolean title;
    private boolean selected;
    private boolean highLight;
    private int highLightColor = -1;

    public WordArea(String text, float startX, float startY, float width, float height, int pageIndex) {
        this.text = text;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.pageIndex = pageIndex;
    }

    public String getText() {
        return text;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }
}
