package com.ixlara.corelibrary.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播的一页
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
