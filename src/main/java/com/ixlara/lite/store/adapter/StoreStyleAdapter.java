/*
 * Feeds a swipe-capable list with store blocks, one row for each BlockEntity, and uses each
 * block's style number as the row's view type. getItemViewType, onSwipeCreateViewHolder and
 * onSwipeBindViewHolder all key on that same number. Creation inflates a layout and builds the
 * holder class for the style. Binding attaches the entity and the content view, then casts the
 * holder back to that class and calls its setContent with the page id, list size and position that
 * the style takes. Rows are added only through loadMore. Style numbers with no case get an empty
 * layout and a plain base holder.
 */
package com.ixlara.lite.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.store.viewholder.style.BaseStyleViewHolder;
import com.ixlara.lite.store.viewholder.style.Style1Pic3TxtHolder;
import com.ixlara.lite.store.viewholder.style.Style2PicCatalogHolder;
import com.ixlara.lite.store.viewholder.style.Style3Pic2TxtHolder;
import com.ixlara.lite.store.viewholder.style.StyleBigImgTxtHolder;
import com.ixlara.lite.store.viewholder.style.StyleBookListHolder;
import com.ixlara.lite.store.viewholder.style.StyleFlow6PicHolder;
import com.ixlara.lite.store.viewholder.style.StyleFlowTxtHolder;
import com.ixlara.lite.store.viewholder.style.StyleFullBannerHolder;
import com.ixlara.lite.store.viewholder.style.StyleGDTBannerHolder;
import com.ixlara.lite.store.viewholder.style.StyleGDTSmallImgTxtHolder;
import com.ixlara.lite.store.viewholder.style.StyleGDTTxtHolder;
import com.ixlara.lite.store.viewholder.style.StyleGuessLikeHolder;
import com.ixlara.lite.store.viewholder.style.StyleHalfImgRankHolder;
import com.ixlara.lite.store.viewholder.style.StyleHalfImgTopicHolder;
import com.ixlara.lite.store.viewholder.style.StyleHotTxtRectHolder;
import com.ixlara.lite.store.viewholder.style.StyleHotTxtRoundHolder;
import com.ixlara.lite.store.viewholder.style.StyleLandscape6PicHolder;
import com.ixlara.lite.store.viewholder.style.StyleMarginBannerHolder;

import java.util.ArrayList;

public class StoreStyleAdapter extends SwipeAdapter<BaseStyleViewHolder> {

    private Context mContext;
    /**
     * Rows in display order. The list starts empty, so the constructor's loadMore appends from
     * index 0.
     */
    private ArrayList<BlockEntity> mList = new ArrayList<>();
    /**
     * Handed to every holder on bind through setView.
     */
    private BookContentView mStoreView;
    /**
     * Passed to the setContent of styles 1 to 15, but not to styles 17 to 20.
     */
    private int mPage_id;

    public StoreStyleAdapter(Context context, ArrayList<BlockEntity> list, int page_id, BookContentView storeView) {
        this.mContext = context;
        this.mStoreView = storeView;
        this.mPage_id = page_id;
        // The initial list goes through loadMore so that each row is announced as an insertion. A
        // null list throws NullPointerException at sbills.size().
        loadMore(list);
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    @Override
    public int getSwipeItemCount() {
        // The row count is the number of blocks in mList, one row for each block.
        return mList.size();
    }

    @Override
    public BaseStyleViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseStyleViewHolder _holder;
        View v;
        // Styles 7, 8 and 9 inflate the search layout. Style 5 inflates lt_style_view. Every other
        // listed style inflates lt_style_base_view.
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_base_view,
                        parent, false);
                _holder = new StyleLandscape6PicHolder(parent.getContext(), v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_base_view,
                        parent, false);
                _holder = new StyleFlow6PicHolder(parent.getContext(), v);
                break;
            case 3://3图2文
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_base_view,
                        parent, false);
                _holder = new Style3Pic2TxtHolder(parent.getContext(), v);
                break;
            case 4://1图3文
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_base_view,
                        parent, false);
                _holder = new Style1Pic3TxtHolder(parent.getContext(), v);
                break;
            case 5://大banner
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_view, parent, false);
                _holder = new StyleFullBannerHolder(parent.getContext(), v);
                break;
            case 6://两图并列
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_style_base_view,
                        parent, false);
                _holder = new Style2PicCatalogHolder(parent.getContext(), v);
                break;
            case 7://热推样式搜索style7
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_search_view, parent, false);
                _holder = new StyleHotTxtRectHolder(parent.getContext(), v);
                break;
            case 8://热推样式搜索style8
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_search_view, parent, false);
                _holder = new StyleHotTxtRoundHolder(parent.getContext(), v);
                break;
            case 9://流式列表样式搜索
                v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.lt_style_base_search_view, parent, false);
                _holder = new StyleFlowTxtHolder(parent.getContext(), v);
                break;
            case 11://Margin Banner 图
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleMarginBannerHolder(parent.getContext(), v);
                break;
            case 12://半屏主图Top
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleHalfImgTopicHolder(parent.getContext(), v);
                break;
            case 13://列表半屏排序
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleHalfImgRankHolder(parent.getContext(), v);
                break;
            case 14://列表样式
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleBookListHolder(parent.getContext(), v);
                break;
            case 15://猜你喜欢
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleGuessLikeHolder(parent.getContext(), v);
                break;
            case 17://GDTBannerView
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleGDTBannerHolder(parent.getContext(), v);
                break;
            case 18:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleGDTSmallImgTxtHolder(parent.getContext(), v);

                break;
            case 19:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleGDTTxtHolder(parent.getContext(), v);
                break;
            case 20:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lt_style_base_view, parent, false);
                _holder = new StyleBigImgTxtHolder(parent.getContext(), v);
                break;
            // Any number without a case, such as 0, 10, 16 or 21, gets the item_emity layout and a
            // plain BaseStyleViewHolder. The bind switch also has no case for these, so such rows
            // only receive their entity and view.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity,
                        parent, false);
                _holder = new BaseStyleViewHolder(parent.getContext(), v);
                break;
        }
        return _holder;
    }

    @Override
    public void onSwipeBindViewHolder(BaseStyleViewHolder holder, int position) {
        // The entity must be set first because the switch below reads the style back through
        // holder.getEntity().
        holder.setEntity(mList.get(position));
        holder.setView(mStoreView);

        // The entity's style equals this row's view type, so the holder came from the matching
        // creation case. For example, a block with style 12 yields view type 12, gets a
        // StyleHalfImgTopicHolder, and is cast to that class under case 12 here.
        switch (holder.getEntity().getStyle()) {
            case 1:
                ((StyleLandscape6PicHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            case 2:
                ((StyleFlow6PicHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            case 3:
                ((Style3Pic2TxtHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            case 4:
                ((Style1Pic3TxtHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            // Style 5 takes the page id and position but not the list size.
            case 5:
                ((StyleFullBannerHolder) holder).setContent(mPage_id, position);
                break;
            case 6:
                ((Style2PicCatalogHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            // Styles 7, 8 and 9 take only the page id and receive no position or list size.
            case 7:
                ((StyleHotTxtRectHolder) holder).setContent(mPage_id);
                break;
            case 8:
                ((StyleHotTxtRoundHolder) holder).setContent(mPage_id);
                break;
            case 9:
                ((StyleFlowTxtHolder) holder).setContent(mPage_id);
                break;
            case 11:
                ((StyleMarginBannerHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            case 12:
                ((StyleHalfImgTopicHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            case 13:
                ((StyleHalfImgRankHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            case 14:
                ((StyleBookListHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            case 15:
                ((StyleGuessLikeHolder) holder).setContent(mPage_id, mList.size(), position);
                break;
            // Styles 17 to 20 take the list size and position but no page id.
            case 17:
                ((StyleGDTBannerHolder) holder).setContent(mList.size(), position);
                break;
            case 18:
                ((StyleGDTSmallImgTxtHolder) holder).setContent(mList.size(), position);
                break;
            case 19:
                ((StyleGDTTxtHolder) holder).setContent(mList.size(), position);
                break;
            case 20:
                ((StyleBigImgTxtHolder) holder).setContent(mList.size(), position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The block's style number serves as the view type, which ties this method to both switch
        // statements above.
        return mList.get(position).getStyle();
    }


    public void loadMore(ArrayList<BlockEntity> sbills) {
        // New rows start at the old size. With 4 rows already present and 3 added, insertions are
        // announced at 4, 5 and 6.
        int _index = mList.size();
        for (int i = 0; i < sbills.size(); i++) {
            mList.add(sbills.get(i));
            // Each insertion is announced right after its add, so the row count already includes
            // the new row when it is reported.
            notifyItemInserted(_index + i);
        }
    }
}
