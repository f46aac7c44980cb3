package com.ixlara.lite.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

/**
 * 列表的分组标题（如“热门评论”“全部评论”），位置 -> 标题
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<Integer, String> keys = new TreeMap<Integer, String>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;

    public FloatingItemDecoration(int titleHeight, int textColor, float textSize) {
        this.titleHeight = titleHeight;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    public void setKeys(Map<Integer, String> keys) {
        this.keys.clear();
        this.keys.putAll(keys);
    }

    /** 删除第 position 项后，其后的标题位置前移一位 */
    public void delKeys(int position) {
        Map<Integer, String> moved = new TreeMap<Integer, String>();
        for (Map.Entry<Integer, String> entry : keys.entrySet()) {
            int key = entry.getKey();
            moved.put(key > position ? key - 1 : key, entry.getValue());
        }
        keys.clear();
        keys.putAll(moved);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = keys.containsKey(parent.getChildAdapterPosition(view)) ? titleHeight : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = keys.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                c.drawText(title, child.getLeft() + child.getPaddingLeft(), child.getTop() - titleHeight / 3f, textPaint);
            }
        }
    }
}
