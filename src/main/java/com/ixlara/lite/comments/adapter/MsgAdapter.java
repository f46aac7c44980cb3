/*
 * Backs a swipeable message list with its own copy of MsgBean entries and chooses one of two row
 * layouts from each bean's content_style. Rows are created and bound through the SwipeAdapter
 * hooks, and the holders read mContext for resources and colours. addData and removeData change
 * the list and refresh the view. removeData shows the empty state through MsgView once no entries
 * remain.
 */
package com.ixlara.lite.comments.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.CommentsListActivity;
import com.ixlara.lite.comments.bean.MsgBean;
import com.ixlara.lite.comments.view.MsgView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.EmptyType;

import java.util.ArrayList;

public class MsgAdapter extends SwipeAdapter<SwipeViewHolder> {
    private static final int TYPE_ZAN = 1;
    private static final int TYPE_REPLY = 2;
    private boolean mSwipe;

    /**
     * Owned list: the constructor copies entries in, so later changes to the caller's list are not
     * seen here.
     */
    private ArrayList<MsgBean> mList = new ArrayList<>();

    Context mContext;
    MsgView mBaseView;


    public MsgAdapter(Context mContext, ArrayList<MsgBean> mList, boolean swipe, MsgView mBaseView) {
        this.mList.addAll(mList);
        this.mBaseView = mBaseView;
        this.mSwipe = swipe;
        this.mContext = mContext;
    }

    public void addData(ArrayList<MsgBean> mList) {
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * 改变列表读取状态
     */
    final void changeList() {
        for (MsgBean bean : mList) {
            bean.setRead(2);
        }
        // Every entry is marked read at once, but the redraw task is posted on this thread's
        // Looper 500 ms later, so the calling thread must have a Looper.
        new Handler().postDelayed(new NotifyDataRunnable(this), 500);
    }


    /**
     * 跳转评论列表页面
     */
    final void gotoCommentsListActivity(MsgBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_type", bean.getType() + "");
        bundle.putString("content_id", bean.getContent_id());
        bundle.putString("intent_comments", bean.getId());
        bundle.putString("intent_resource", bean.getResource_name());
        // mContext must be an Activity for this cast, so the adapter must be built with one.
        ActivityNavigator.readyGo((Activity) mContext, CommentsListActivity.class, bundle);
        IMReadApplication.currentUser.setPraise_message(0);

    }

    @Override
    public boolean setSwipe() {
        return mSwipe;
    }

    @Override
    public int getItemViewType(int position) {
        // content_style 1 maps to TYPE_REPLY (2), and 2 or 3 map to TYPE_ZAN (1). Anything else
        // maps to -1, which neither switch case in onSwipeCreateViewHolder handles.
        if (mList.get(position).getContent_style() == 1) {
            return TYPE_REPLY;
        } else if (mList.get(position).getContent_style() == 2 || mList.get(position).getContent_style() == 3) {
            return TYPE_ZAN;
        } else {
            return -1;
        }
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(SwipeViewHolder viewHolder, int position) {
        // Repeats the content_style test of getItemViewType so each cast matches the holder
        // created for that type; beans with any other style are not bound.
        if (mList.get(position).getContent_style() == 1) {
            ((MsgAdapter$ViewHolder2) viewHolder).setContent(mBaseView, mList.get(position), position);
        } else if (mList.get(position).getContent_style() == 2 || mList.get(position).getContent_style() == 3) {
            ((MsgAdapter$ViewHolder1) viewHolder).setContent(mBaseView, mList.get(position), position);
        }
    }

    @Override
    public SwipeViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        SwipeViewHolder holder = null;
        switch (viewType) {
            case TYPE_ZAN:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msg_item1, parent, false);
                holder = new MsgAdapter$ViewHolder1(this, view);
                break;
            case TYPE_REPLY:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msg_item2, parent, false);
                holder = new MsgAdapter$ViewHolder2(this, view2);
                break;
        }
        return holder;
    }

    public void removeData(String content_id) {
        Logger.i("kai---content_id=" + content_id);
        for (int i = 0; i < mList.size(); i++) {
            // Matches the bean's id, not its content_id, against the argument, and stops at the
            // first match so only one row is removed.
            if (mList.get(i).getId().equals(content_id)) {
                mList.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }

        // Checked whether or not a row was removed, so calling this on an empty list also shows
        // the empty state.
        if (mList.size() == 0) {
            mBaseView.showEmpty(EmptyType.NO_DATA, mContext.getResources().getString(R.string.no_data_replyOrZan), "");
        }
    }
}
