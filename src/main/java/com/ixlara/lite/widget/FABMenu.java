package com.ixlara.lite.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.main.FabMenuListener;

/**
 * 首页右下角的悬浮菜单：书架（1019）、书城（-1）为一个按钮，点开弹出菜单；
 * 书架编辑（1020）时为一条浮动工具栏（0 书籍详情，1 删除）
 */
public class FABMenu extends FrameLayout {

    public static final int TYPE_SHELF = 1019;
    public static final int TYPE_SHELF_EDIT = 1020;
    public static final int TYPE_STORE = -1;

    private final FloatingActionButton fab;
    private final LinearLayout floatToolBar;
    private final TextView[] toolBarItems = new TextView[2];
    private FabMenuListener listener;
    private int type = TYPE_SHELF;

    public FABMenu(Context context) {
        this(context, null);
    }

    public FABMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        int margin = getResources().getDimensionPixelSize(R.dimen.fab_margin_empty);
        fab = new FloatingActionButton(context);
        LayoutParams fabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        fabParams.setMargins(margin, margin, margin, margin);
        addView(fab, fabParams);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuClick(type);
                }
            }
        });

        floatToolBar = new LinearLayout(context);
        floatToolBar.setGravity(Gravity.CENTER);
        int barHeight = getResources().getDimensionPixelSize(R.dimen.dimen_56dp);
        // 右下角留给圆形按钮，不盖住工具栏的文字
        floatToolBar.setPadding(0, 0, barHeight + 2 * margin, 0);
        addView(floatToolBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        for (int i = 0; i < toolBarItems.length; i++) {
            final int index = i;
            toolBarItems[i] = new TextView(context);
            toolBarItems[i].setGravity(Gravity.CENTER);
            toolBarItems[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFloatToolBarItemClick(index);
                    }
                }
            });
            floatToolBar.addView(toolBarItems[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        initData(TYPE_SHELF);
    }

    public void setOnFabMenuListener(FabMenuListener listener) {
        this.listener = listener;
    }

    public void initData(int type) {
        this.type = type;
        if (type == TYPE_SHELF_EDIT) {
            setFloatToolBarItemIcon(0, R.drawable.icon_shelf_book_detail_dark);
            setFloatToolBarItemIcon(1, R.drawable.icon_shelf_del_dark);
            toolBarItems[0].setText(R.string.read_book_info);
            toolBarItems[1].setText(R.string.delete);
        } else if (type == TYPE_SHELF) {
            // 书架：本地导入和WiFi传书
            setFloatToolBarItemIcon(0, R.drawable.icon_shelf_sdcard);
            setFloatToolBarItemIcon(1, R.drawable.icon_shelf_wifi);
            toolBarItems[0].setText(R.string.title_activity_sdcard);
            toolBarItems[1].setText(R.string.wifi_transfer_title);
            floatToolBar.setVisibility(VISIBLE);
            fab.setVisibility(VISIBLE);
        } else {
            close();
        }
        refreshView();
    }

    /** 显示编辑用的浮动工具栏 */
    public void onFloatToolBarShow() {
        fab.setVisibility(GONE);
        floatToolBar.setVisibility(VISIBLE);
    }

    public void setFloatToolBarItemIcon(int index, int resId) {
        toolBarItems[index].setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    /** 收起工具栏，回到按钮；书架编辑中保留编辑工具栏 */
    public void close() {
        if (type == TYPE_SHELF_EDIT) {
            return;
        }
        floatToolBar.setVisibility(GONE);
        fab.setVisibility(VISIBLE);
    }

    public void refreshView() {
        fab.setImageResource(R.mipmap.fab_add);
        floatToolBar.setBackgroundResource(IMReadApplication.isDarkTheme ? R.color.base_bg_white_dark : R.color.base_bg_white);
        for (TextView item : toolBarItems) {
            item.setTextColor(getResources().getColor(IMReadApplication.isDarkTheme ? R.color.font_color_dark : R.color.font_color));
        }
    }
}
