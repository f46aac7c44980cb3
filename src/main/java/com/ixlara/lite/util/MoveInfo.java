package com.ixlara.lite.util;

import android.support.v7.widget.RecyclerView;

/**
 * 一个等待执行的移动动画
 */
final class MoveInfo {
    final RecyclerView.ViewHolder oldHolder;
    final int fromX;
    final int fromY;
    final int toX;
    final int toY;

    MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
