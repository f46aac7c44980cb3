/*
 * Feeds a swipe-menu list from a single ContentBean. The bean's getList() supplies the row count,
 * and each bound row receives both the whole bean and its position, so the row picks its own
 * entry. Rows inflate layout_pay_aidou_item and are handed the PayAidouView, which lets their
 * events reach that view.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.personaldata.view.PayAidouView;
import com.ixlara.lite.personaldata.model.NewAidouModel.SuccessBean.ContentBean;
import com.ixlara.lite.personaldata.viewholder.AiDouViewHolder;

public class AiDouAdapter extends SwipeAdapter<BaseContentViewHolder> {

    /**
     * Holds one bean, not a list of rows; getSwipeItemCount reads its getList(), so this bean and
     * its list must be non-null before the list is laid out.
     */
    private ContentBean mDataList;
    private PayAidouView mBaseView;

    public AiDouAdapter(ContentBean list, PayAidouView baseView) {
        mDataList = list;
        this.mBaseView = baseView;

    }

    @Override
    public boolean setSwipe() {
        // Swiping stays off for this list, whereas BookCollectionAdapter returns a flag chosen by
        // its caller.
        return false;
    }

    @Override
    public int getSwipeItemCount() {
        return mDataList.getList().size();
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        holder.setBaseView(mBaseView);
        ((AiDouViewHolder) holder).setContent(mDataList, position);
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_aidou_item, parent, false);
        return new AiDouViewHolder(parent.getContext(), view);
    }
}
