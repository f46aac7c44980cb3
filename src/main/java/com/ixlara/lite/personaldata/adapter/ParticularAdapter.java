/*
 * Swipe-capable adapter over ParticularEntity rows, where each entry's view_type chooses both the
 * layout and the holder. Type 1 gets a ParticularAdapter$ViewHolder, type 2 a
 * ParticularAdapter$NoMoreViewHolder, and any other value a bare BaseContentViewHolder. Binding
 * casts the holder back according to the same view type, so creation and binding must agree on
 * this mapping.
 */
package com.ixlara.lite.personaldata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.bean.ParticularEntity;

import java.util.ArrayList;

public class ParticularAdapter extends SwipeAdapter<BaseContentViewHolder> {

    private ArrayList<ParticularEntity> mList = new ArrayList<ParticularEntity>();

    private boolean mSwipe;

    Context mContext;

    public ParticularAdapter(Context context, ArrayList<ParticularEntity> mList, boolean swipe) {
        this.mSwipe = swipe;
        // The caller's list is kept, not copied, so addData appends to that same list object.
        this.mList = mList;
        this.mContext = context;
    }

    public void addData(ArrayList<ParticularEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getView_type();
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public boolean setSwipe() {
        return mSwipe;
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        // The cast relies on the holder having been created for this same view type; entries with
        // types other than 1 and 2 are not bound here.
        switch (mList.get(position).getView_type()) {
            case 1:
                ((ParticularAdapter$ViewHolder) holder).setContent(mList.get(position));
                break;
            case 2:
                ((ParticularAdapter$NoMoreViewHolder) holder).setContent();
                break;
        }
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View particular_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_particular_item, parent, false);
                // The adapter's mContext is passed in here, and ParticularAdapter$ViewHolder also
                // reads it for its invalid-time prefix.
                viewHolder = new ParticularAdapter$ViewHolder(this, mContext, particular_view);
                break;
            case 2:
                View none_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_nomore_item, parent, false);
                viewHolder = new ParticularAdapter$NoMoreViewHolder(this, mContext, none_view);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                // Unknown view types use the parent's context rather than mContext.
                viewHolder = new BaseContentViewHolder(parent.getContext(), view);
                break;
        }
        return viewHolder;
    }

}
