/*
 * Backs a swipeable list of comments and picks one of three row holders from each item's type.
 * Type 1 inflates layout_comments_item1, type 2 inflates layout_comments_item2, and type 3
 * inflates the footer layout. The adapter keeps its own list, filled from the constructor
 * argument, and changes it through addData, setmList and notifyDataChange. showPop inflates a
 * small action view and attaches reply, copy and report-or-delete listeners. showReportDialog
 * builds a four-option dialog whose option and confirm listeners are each given this adapter.
 * mContext, mBaseView and the row holders are package-visible so the holders and listeners can
 * reach them.
 */
package com.ixlara.lite.comments.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.CommentsBean;
import com.ixlara.lite.comments.view.CommentsView;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.EmptyType;
import com.ixlara.lite.util.PopupWindowHelper;
import com.ixlara.lite.widget.FloatingItemDecoration;
import com.ixlara.lite.widget.dialog.CustomDialog;

import java.util.ArrayList;

public class CommentsAdapter extends SwipeAdapter<SwipeViewHolder> {

    private String TAG = "CommentsAdapter";

    /**
     * Package-visible so the row holders can load strings, colors and drawables through
     * adapter.mContext.
     */
    Context mContext;
    private ArrayList<CommentsBean.ContentBean> mList;
    CommentsView mBaseView;

    private boolean mSwipe;

    String mType;
    String mContent_id;
    String mResource_name;

    public CommentsAdapter(
            Context context,
            ArrayList<CommentsBean.ContentBean> dataList,
            boolean swipe,
            CommentsView base,
            String type,
            String content_id,
            String resource_name) {

        // A new list receives the caller's items, so later adds or removes on dataList itself do
        // not change what the adapter shows.
        mList = new ArrayList<>();

        mContext = context;
        mList.clear();
        mList.addAll(dataList);
        mBaseView = base;
        mSwipe = swipe;

        mType = type;
        mContent_id = content_id;
        mResource_name = resource_name;

    }

    /**
     * The most recent action view and its helper are kept in fields; each showPop call replaces
     * both.
     */
    private View popView;
    PopupWindowHelper popupWindowHelper;

    //弹出popWindow
    final void showPop(View view, final CommentsBean.ContentBean dataModel, final int isSelf, final int pos) {
        // When isSelf is 3 the layout_comments_pop_del layout is used; any other value uses
        // layout_comments_pop. isSelf is also handed to the report-or-delete listener.
        if (isSelf == 3) {
            popView = LayoutInflater.from(mContext).inflate(R.layout.layout_comments_pop_del, null);
        } else {
            popView = LayoutInflater.from(mContext).inflate(R.layout.layout_comments_pop, null);
        }
        // Below API 21 the pop_card_view margins are zeroed and a new layout pass is requested.
        if (Build.VERSION.SDK_INT < 21) {
            CardView cardviewPopwindow = (CardView) popView.findViewById(R.id.pop_card_view);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) cardviewPopwindow.getLayoutParams();
            linearParams.setMargins(0, 0, 0, 0);
            cardviewPopwindow.requestLayout();
        }
        TextView textview1 = (TextView) popView.findViewById(R.id.pop1);
        TextView textview2 = (TextView) popView.findViewById(R.id.pop2);
        TextView textview3 = (TextView) popView.findViewById(R.id.pop3);
        // The third action reads delete only when a user is logged in and that user's id, as a
        // string, equals the comment's user id. Otherwise it reads report. This label check is
        // independent of isSelf, which only chose the layout.
        if (null != IMReadApplication.currentUser && String.valueOf(IMReadApplication.currentUser.getUser_id()).equals(dataModel.getUser_id())) {
            textview3.setText(mContext.getString(R.string.delete));
        } else {
            textview3.setText(mContext.getString(R.string.report));
        }
        // The helper shows popView before the listeners are attached; they are set on views inside
        // that same shown view.
        popupWindowHelper = new PopupWindowHelper(popView);
        popupWindowHelper.showComments(view, popView);
        // A fresh Bundle for each pop-up is handed to the reply listener.
        Bundle bundle = new Bundle();
        //回复
        textview1.setOnClickListener(new ReplyClickListener(this, bundle, dataModel));
        //复制
        textview2.setOnClickListener(new CopyClickListener(this, dataModel));
        //举报或删除
        textview3.setOnClickListener(new ReportDeleteClickListener(this, textview3, dataModel, pos, isSelf));
    }

    //举报类型，由举报对话框中的选项决定
    String reportType = "1";

    /**
     * 显示报告类型
     */
    final void showReportDialog(final String comments_id) {
        // Builds a cancelable dialog around the layout_report view. The confirm button gets a
        // ReportConfirmListener holding this adapter and comments_id, and the cancel button has no
        // listener.
        final CustomDialog.Builder dialog = new CustomDialog.Builder(mContext);
        dialog.setTitle(mContext.getResources().getString(R.string.choose_report));
        dialog.setCancelable(true);
        dialog.setStyle(R.style.customDialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_report, null);
        dialog.setView(v);
        dialog.setPositiveButton(mContext.getResources().getString(R.string.sure), new ReportConfirmListener(this, comments_id));
        dialog.setNegativeButton(mContext.getResources().getString(R.string.cancel), null);
        CustomDialog customDialog = dialog.create();
        customDialog.show();
        // The checkboxes are found after show(), on the inflated view v that was passed to
        // setView.
        final ImageView iv1 = (ImageView) v.findViewById(R.id.checkbox1);
        final ImageView iv2 = (ImageView) v.findViewById(R.id.checkbox2);
        final ImageView iv3 = (ImageView) v.findViewById(R.id.checkbox3);
        final ImageView iv4 = (ImageView) v.findViewById(R.id.checkbox4);
        iv1.setImageDrawable(AdHelper.getCheckBoxDrawable(mContext));
        iv2.setImageDrawable(AdHelper.getCheckBoxDrawable(mContext));
        iv3.setImageDrawable(AdHelper.getCheckBoxDrawable(mContext));
        iv4.setImageDrawable(AdHelper.getCheckBoxDrawable(mContext));
        // The first option starts selected; reportType also starts as "1".
        iv1.setSelected(true);
        // Each row listener receives all four checkboxes together with this adapter.
        v.findViewById(R.id.ll1).setOnClickListener(new ReportTypeOneListener(this, iv1, iv2, iv3, iv4));
        v.findViewById(R.id.ll2).setOnClickListener(new ReportTypeTwoListener(this, iv1, iv2, iv3, iv4));
        v.findViewById(R.id.ll3).setOnClickListener(new ReportTypeThreeListener(this, iv1, iv2, iv3, iv4));
        v.findViewById(R.id.ll4).setOnClickListener(new ReportTypeFourListener(this, iv1, iv2, iv3, iv4));
    }

    public void addData(ArrayList<CommentsBean.ContentBean> data) {
        // Appends after the current items and refreshes the whole list instead of notifying an
        // inserted range.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's stored type is used directly as the view type, so it must be 1, 2 or 3 for
        // onSwipeCreateViewHolder to build a holder.
        return mList.get(position).getType();
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    public ArrayList<CommentsBean.ContentBean> getmList() {
        return mList;
    }

    /**
     * Replaces the reference itself, so the adapter then uses the caller's list object; no change
     * notification is sent here.
     */
    public void setmList(ArrayList<CommentsBean.ContentBean> mList) {
        this.mList = mList;
    }

    public void notifyDataChange(CommentsBean.ContentBean dataModel, FloatingItemDecoration floatingItemDecoration) {
        // Items are matched by getId equality. Each match is removed and notified at its index,
        // and its key is first deleted from the floating decoration when one is given.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId().equals(dataModel.getId())) {
                if (floatingItemDecoration != null) {
                    floatingItemDecoration.delKeys(i);
                }
                mList.remove(i);
                notifyItemRemoved(i);
            }
        }
        // When no items remain, the view shows the comments empty state with the no_data_comments
        // and rob_sofa strings.
        if (mList.size() == 0) {
            mBaseView.showEmpty(EmptyType.COMMENTS,
                    mContext.getResources().getString(R.string.no_data_comments),
                    mContext.getResources().getString(R.string.rob_sofa));
        }
    }

    @Override
    public boolean setSwipe() {
        // Returns the swipe flag passed to the constructor.
        return mSwipe;
    }

    @Override
    public SwipeViewHolder onSwipeCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SwipeViewHolder viewHolder = null;
        // Any viewType other than 1, 2 or 3 leaves viewHolder null.
        switch (viewType) {
            case 1:
                viewHolder = new CommentsAdapter$ViewHolder1(this,
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.layout_comments_item1, viewGroup, false));
                break;

            case 2:
                viewHolder = new CommentsAdapter$ViewHolder2(this,
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.layout_comments_item2, viewGroup, false));
                break;

            case 3:
                viewHolder = new CommentsAdapter$ViewHolder3(this,
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.layout_recyclerview_footerview, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onSwipeBindViewHolder(SwipeViewHolder viewHolder, int position) {

        // The type is read again from the item and the holder is cast to the class created for
        // that type, so the item types and holder classes must stay in step; the position is
        // passed along for the listeners.
        switch (mList.get(position).getType()) {
            case 1:
                ((CommentsAdapter$ViewHolder1) viewHolder).setContent1(mBaseView, mList.get(position), position);
                break;
            case 2:
                ((CommentsAdapter$ViewHolder2) viewHolder).setContent2(mBaseView, mList.get(position), position);
                break;
            case 3:
                ((CommentsAdapter$ViewHolder3) viewHolder).setContent3(mBaseView, mList.get(position), position);
                break;
        }
    }

}
