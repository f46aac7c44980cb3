package com.ixlara.reader.curl;

/**
 * 翻页动画的状态：未翻页、手指拖动中、动画完成翻页、动画退回原页
 */
public enum ScrollAnimation {
    NoScrolling, ManualScrolling, JustForward, Soft_Turning
}
