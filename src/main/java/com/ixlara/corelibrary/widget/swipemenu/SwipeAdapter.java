package com.ixlara.corelibrary.widget.swipemenu;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;

/**
 * 列表项可以侧滑出菜单的适配器：setSwipe() 为 false 时侧滑关闭
 */
public abstract class SwipeAdapter<VH extends SwipeViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract VH onSwipeCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onSwipeBindViewHolder(VH holder, int position);

    public abstract int getSwipeItemCount();

    public abstract boolean setSwipe();

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = onSwipeCreateViewHolder(parent, viewType);
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).setSwipeEnable(setSwipe());
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).closeMenu();
        }
        onSwipeBindViewHolder(holder, position);
    }

    @Override
    public final int getItemCount() {
        return getSwipeItemCount();
    }
}
