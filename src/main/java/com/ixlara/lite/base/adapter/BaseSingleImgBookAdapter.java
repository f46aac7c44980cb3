/*
 * Builds a swipeable list of single-book rows that can be headed by one recommendation tip row.
 * The constructor copies the given items into its own list. When a long-recommendation entity is
 * given, it also puts a synthetic entry of type 99 at the front. Each entry's type then acts as
 * the view type: it picks the layout and holder in onSwipeCreateViewHolder and the setContent call
 * in onSwipeBindViewHolder. Every holder receives the shared BookContentView before it is bound.
 */
package com.ixlara.lite.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.LongRecommendEntity;

import java.util.ArrayList;

/**
 * 一大块儿的推荐模块：
 *      左边一个图标， 图标上是“小编力荐”等字样
 *      右边一个推荐语
 *
 *      下面一行一行排列：
 *                  图书1名字
 *                  图书2名字
 *                  图书3名字
 */
public class BaseSingleImgBookAdapter extends SwipeAdapter<BaseContentViewHolder> {

    /**
     * Owned by the adapter: constructor and addData copy items in, so later changes to the
     * caller's lists do not show here.
     */
    private ArrayList<ContentEntity> mList = new ArrayList<>();
    private BookContentView mBaseView;
    private int mPageID;
    private boolean mSwipe;


    public BaseSingleImgBookAdapter(int pageId, ArrayList<ContentEntity> contentlist, LongRecommendEntity longRecommendEntity, boolean swipe, BookContentView baseView) {
        mList.addAll(contentlist);
        mBaseView = baseView;
        mPageID = pageId;
        mSwipe = swipe;

        // The tip entry reuses ContentEntity fields: name carries the icon word and brief carries
        // the icon colour. With three books and a recommendation, the list has four entries and
        // the books sit at positions 1 to 3.
        if (longRecommendEntity != null) {
            ContentEntity tmp = new ContentEntity();
            tmp.setType(99);
            tmp.setRecommend_words(longRecommendEntity.getLong_recommend_words());
            tmp.setName(longRecommendEntity.getIcon_word());
            tmp.setBrief(longRecommendEntity.getIcon_color());
            mList.add(0, tmp);
        }
    }

    /**
     * Appends after the existing entries, including any tip row, and rebinds the whole list.
     */
    public void addData(ArrayList<ContentEntity> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This value is handed back as viewType to onSwipeCreateViewHolder, so it must match one
        // of that switch's cases to get a real layout.
        return mList.get(position).getType();
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        // Base view and entity are set before the switch because the switch reads the type back
        // from the holder's entity.
        holder.setBaseView(mBaseView);
        holder.setContentEntity(mList.get(position));

        switch (holder.getContentEntity().getType()) {
            case 1:
                BaseSingleImgBookAdapter$ViewHolder bookViewHolder = (BaseSingleImgBookAdapter$ViewHolder) holder;
                // The position passed on counts the tip row, so the first book is at 1 when a tip
                // row exists.
                bookViewHolder.setContent(mPageID, position);
                break;

            case 99:
                BaseSingleImgBookAdapter$TipHolder recommendTipHolder = (BaseSingleImgBookAdapter$TipHolder) holder;
                recommendTipHolder.setContent();
                break;
        }
    }

    @Override
    public boolean setSwipe() {
        return mSwipe;
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder holder = null;
        switch (viewType) {
            case 1:
                View bookView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_base_single_book, parent, false);
                holder = new BaseSingleImgBookAdapter$ViewHolder(this, parent.getContext(), bookView);
                break;
            case 99:
                View recommendTipView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_recommend, parent, false);
                holder = new BaseSingleImgBookAdapter$TipHolder(this, parent.getContext(), recommendTipView);
                break;
            // Any type other than 1 or 99 gets the blank layout and a plain holder, which the bind
            // switch leaves with only its base view and entity.
            default:
                View blankView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                holder = new BaseContentViewHolder(parent.getContext(), blankView);
                break;
        }
        return holder;
    }
}
