/*
 * Shows a list of CMPayReChargeEntity records in a swipe list adapter. Each row is inflated from
 * item_cm_recharge into a RechargeViewHolder. On every bind the holder gets the shared
 * BookContentView, then the whole list and its position.
 */
package com.ixlara.lite.cmpay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.cm.CMPayReChargeEntity;
import com.ixlara.lite.cmpay.viewholder.RechargeViewHolder;

import java.util.ArrayList;

public class CmPayRechargeAdapter extends SwipeAdapter<BaseContentViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list change the count reported
     * below.
     */
    ArrayList<CMPayReChargeEntity> mCMPayReChargeEntities;
    @Override
    public int getSwipeItemCount() {
        return mCMPayReChargeEntities.size();
    }
    BookContentView mBaseView;
    public CmPayRechargeAdapter(ArrayList<CMPayReChargeEntity> cmPayReChargeEntityArrayList, BookContentView baseView){
        mCMPayReChargeEntities = cmPayReChargeEntityArrayList;
        mBaseView = baseView;
    }
    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        // The base view is set before setContent so the holder has it while filling the row. The
        // cast is sound because onSwipeCreateViewHolder only ever creates RechargeViewHolder.
        holder.setBaseView(mBaseView);
        ((RechargeViewHolder)holder).setContent(mCMPayReChargeEntities, position);
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params while the list
        // attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cm_recharge, parent, false);
        return new RechargeViewHolder(parent.getContext(), itemView);
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

}
