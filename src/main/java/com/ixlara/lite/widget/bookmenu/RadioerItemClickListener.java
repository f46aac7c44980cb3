/*
 * Handles a tap on one row of the radioer popup: type 2 entries open TTS setup or voice choice,
 * other entries switch the radioer when it differs from the current name. A switch is reported to
 * the popup's listener, shown in blue, saved under RADIOER_SELECT and applied to TTSUtils before
 * the list refreshes; the popup closes in every case.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.corelibrary.tts.TtsModel;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.widget.dialog.TtsBottomSetDialog;

final class RadioerItemClickListener extends OnRetryListener {
    final ListenBookRadioerPpupWindow$MyViewHolder holder;
    final TtsModel.ResultBean.TtsBean bean;
    final String name;
    final int position;
    final ListenBookRadioerPpupWindow$RadioAdapter adapter;

    RadioerItemClickListener(ListenBookRadioerPpupWindow$MyViewHolder holder, TtsModel.ResultBean.TtsBean ttsBean, String name, int position,
            ListenBookRadioerPpupWindow$RadioAdapter adapter) {
        this.holder = holder;
        this.bean = ttsBean;
        this.name = name;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClickEffective(View v) {
        if (bean.getType() == 2) {
            // With no TTS bean yet, the bottom setup dialog is shown instead of the voice chooser.
            if (TTSUtils.getInstance().getTtsBean() == null) {
                new TtsBottomSetDialog(holder.popupWindow.activity).show();
            } else {
                TTSUtils.getInstance().chooseVoice();
            }
        } else if (!bean.getNickname().equals(name)) {
            holder.popupWindow.listener.changeRadioer(bean.getNickname());
            holder.radioer.setTextColor(BookMenuUtils.getBlueColor());
            PreferenceUtils.putString("RADIOER_SELECT", holder.popupWindow.beans.get(position).getNickname());
            TTSUtils.getInstance().setVoiceName(bean.getName(), bean.getNickname());
            adapter.notifyDataSetChanged();
        }
        holder.popupWindow.dismiss();
    }
}
