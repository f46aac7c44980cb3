/*
 * Shows the saved search keywords as one card that cannot be swiped, with a tag list holding one
 * text view per keyword. The adapter reports a single row, so one ViewHolder draws every keyword
 * from the shared list. refreshData refills that list in place and rebinds. setContent reuses,
 * adds or trims tag children to match the list, sends keyword taps to the content view callback,
 * and sends the clear button to the presenter.
 */
package com.ixlara.lite.other.search.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.corelibrary.widget.tag.TagListView;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.SearchKeywordEntity;
import com.ixlara.lite.other.search.presenter.SearchPresenter;
import com.ixlara.lite.util.BlockViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history display
 *
 */
public class SearchHistoryAdapter extends SwipeAdapter<SearchHistoryAdapter.ViewHolder> {
    /**
     * After construction this holds the caller's list object itself, and refreshData changes its
     * contents rather than replacing it.
     */
    private List<SearchKeywordEntity> mList = new ArrayList<>();
    Context mContext;
    private BookContentView mView;
    SearchPresenter mPresenter;


    public SearchHistoryAdapter(Context pContext, List<SearchKeywordEntity> pList, BookContentView pCallback, SearchPresenter pPresenter) {
        super();
        mList = pList;
        mView = pCallback;
        mContext = pContext;
        mPresenter = pPresenter;
    }

    @Override
    public int getSwipeItemCount() {
        // Always one row, even when the list is empty, so the card with its title and clear button
        // still appears.
        return 1;
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        // The whole keyword list goes to the single holder instead of one entry per position.
        holder.setContent(mList, mView);
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lt_search_history_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public boolean setSwipe() {
        return false;
    }

    public void refreshData(ArrayList<SearchKeywordEntity> keywords) {
        // The list is cleared and refilled rather than reassigned, so the reference used by the
        // holder stays current; the notify call then rebinds the one row.
        mList.clear();
        mList.addAll(keywords);
        notifyDataSetChanged();
    }

    public class ViewHolder extends SwipeViewHolder {

        @Bind(R.id.base_title_name)
        TextView baseTitleName;
        @Bind(R.id.btn_batch)
        TextView btnBatch;
        @Bind(R.id.style_mark_view)
        TagListView styleMarkView;
        @Bind(R.id.lt_style_card_view)
        LinearLayout ltCardView;
        @Bind(R.id.card_view)
        CardView card_view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Resolves the dimension to pixels, truncated to an int; at density 3, 2dp gives 6.
         */
        public int getMargin2DP() {
            return (int) mContext.getResources().getDimension(R.dimen.dimen_2dp);
        }

        public void getSreachPadding(View view) {
            // Only below Lollipop the card gets negative horizontal padding of one margin on each
            // side, for example -6, 0, -6, 0; on newer versions the padding is left as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                view.setPadding(0 - getMargin2DP(), 0, 0 - getMargin2DP(), 0);
            }
            view.requestLayout();
        }

        public void setContent(final List<SearchKeywordEntity> mList, final BookContentView callback) {

            BlockViewFactory.getInstance().setCardViewBackgourndColor(card_view);
            baseTitleName.setText(baseTitleName.getResources().getString(R.string.search_history));
            btnBatch.setText(btnBatch.getResources().getString(R.string.search_clear));


            // Child i is reused if it exists, otherwise a plain TextView is appended. With 3
            // existing children and 5 keywords, 2 views are created.
            for (int i = 0; i < mList.size(); i++) {
                View currentView = styleMarkView.getChildAt(i);
                if (currentView == null) {
                    currentView = new TextView(mContext);
                    styleMarkView.addView(currentView);
                }
                ((TextView) currentView).setText(mList.get(i).getKeyword());

                ((TextView) currentView).setTextColor(IMReadApplication.isDarkTheme ? mContext.getResources().getColor(R.color.font_color_dark) : mContext.getResources().getColor(R.color.font_color));

                // The anonymous listener needs an effectively final copy of the loop index.
                final int finalI = i;
                currentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyword is read when the tap happens, so it reflects the list
                        // contents at that moment; the entity carries the keyword as its name with
                        // type 3.
                        ContentEntity contentEntity = new ContentEntity();
                        contentEntity.setName(mList.get(finalI).getKeyword());
                        contentEntity.setType(3);
                        callback.onStyleItemClick(-1, 0, finalI, contentEntity, null);
                    }
                });
            }

            // Removes surplus children left from a longer earlier list: 5 children and 3 keywords
            // removes 2 views starting at index 3.
            if (styleMarkView.getChildCount() > mList.size()) {
                styleMarkView.removeViews(mList.size(), styleMarkView.getChildCount() - mList.size());
            }

            btnBatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag views are cleared at once, then the presenter is asked to clear the
                    // stored keywords.
                    styleMarkView.removeAllViews();
                    mPresenter.clearSearchKey();
                }
            });
            getSreachPadding(ltCardView);
        }


    }
}
