/*
 * Holds one row of the narrator list. The constructor binds the row's views, then setContent fills
 * the row for a given position from the popup's shared beans list. The row is highlighted in blue
 * when its nickname equals the stored "RADIOER_SELECT" preference. Otherwise it gets the black
 * colour chosen for the popup's mode. Each bind also puts a new click listener on the row
 * container, carrying the bean, the selected name, the position and the adapter.
 */
package com.ixlara.lite.widget.bookmenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.tts.TtsModel;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.R;

class ListenBookRadioerPpupWindow$MyViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.radioer)
    TextView radioer;
    @Bind(R.id.radioerly)
    RelativeLayout radioerly;
    final ListenBookRadioerPpupWindow popupWindow;

    public ListenBookRadioerPpupWindow$MyViewHolder(ListenBookRadioerPpupWindow popupWindow, View itemView) {
        super(itemView);
        this.popupWindow = popupWindow;
        ButterKnife.bind(this, itemView);
    }



    public void setContent(ListenBookRadioerPpupWindow$RadioAdapter adapter, int position) {
        final TtsModel.ResultBean.TtsBean tmp = popupWindow.beans.get(position);
        Logger.e(tmp.getType()+" setContent"+position);

        // 当前选中的播音员高亮显示
        String type = PreferenceUtils.getString("RADIOER_SELECT",popupWindow.activity.getResources().getString(R.string.listenbook_default));
        // The type check keeps the trailing type-2 entry from being highlighted even if its
        // nickname matched. With no preference stored, type falls back to the listenbook_default
        // string, so the first entry (type 1, same nickname) is the one highlighted.
        if(tmp.getNickname().equals(type) && tmp.getType()!=2){
            radioer.setTextColor(BookMenuUtils.getBlueColor());

        }else{
            radioer.setTextColor(BookMenuUtils.getBlackColor(popupWindow.mode));
        }

        radioer.setText(popupWindow.beans.get(position).getNickname());
        // A new listener is created on every bind because holders are recycled: a reused row must
        // not keep the bean or position of the item it showed before.
        radioerly.setOnClickListener(new RadioerItemClickListener( this, tmp,type,position,adapter));
    }


}
