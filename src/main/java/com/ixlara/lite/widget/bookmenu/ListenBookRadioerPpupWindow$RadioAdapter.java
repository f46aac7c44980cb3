/*
 * Supplies the popup's narrator rows to its RecyclerView. The item count and each row's data both
 * come from popup.beans, so the list must be filled before the adapter is attached, as
 * loadRadioers does. onCreateViewHolder inflates item_listenbookradio against the parent without
 * attaching it, and onBindViewHolder hands itself and the position to the holder's setContent.
 */
package com.ixlara.lite.widget.bookmenu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixlara.lite.R;

public class ListenBookRadioerPpupWindow$RadioAdapter extends RecyclerView.Adapter<ListenBookRadioerPpupWindow$MyViewHolder> {

        final ListenBookRadioerPpupWindow popupWindow;

        public ListenBookRadioerPpupWindow$RadioAdapter(ListenBookRadioerPpupWindow popupWindow) {
            super();
            this.popupWindow = popupWindow;
        }

        @Override
        public int getItemCount() {
            return popupWindow.beans.size();
        }

        @Override
        public void onBindViewHolder(ListenBookRadioerPpupWindow$MyViewHolder holder, int position) {
            holder.setContent(this,position);
        }

        @Override
        public ListenBookRadioerPpupWindow$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ListenBookRadioerPpupWindow$MyViewHolder(popupWindow, LayoutInflater.from(popupWindow.activity).inflate(R.layout.item_listenbookradio, parent, false));
        }
    }
