package com.ixlara.lite.widget.bookmenu;

import android.widget.PopupWindow;

/**
 * 阅读器菜单中"更多"的弹出窗口
 */

final class BookMenuMorePopupWindow extends PopupWindow {
}
