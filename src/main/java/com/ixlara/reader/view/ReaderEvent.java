package com.ixlara.reader.view;

/**
 * 阅读页上的点击：0 呼出菜单，1 链接，2 图片或广告，4 选中文字
 */
public final class ReaderEvent {

    private final int action;
    private final float x;
    private final float y;

    private ReaderEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public static ReaderEvent obtain(int action, float x, float y) {
        return new ReaderEvent(action, x, y);
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
