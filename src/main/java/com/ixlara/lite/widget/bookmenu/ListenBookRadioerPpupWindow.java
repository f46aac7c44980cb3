/*
 * Shows a popup listing text-to-speech narrators. The constructor stores the activity, mode and
 * listener and reads the item dimensions, then loadRadioers builds the list and content view
 * before showPopup displays it. The list holds a default entry (type 1) first, then the narrators
 * from TTSUtils, then an add entry (type 2) last. The adapter and row holders read beans, activity
 * and mode directly from this object.
 */
package com.ixlara.lite.widget.bookmenu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.corelibrary.tts.TtsModel;
import com.ixlara.lite.R;

import java.util.ArrayList;
import java.util.List;

public class ListenBookRadioerPpupWindow extends PopupWindow {

    Activity activity;

    @Bind(R.id.radio_list)
    RecyclerView radioList;
    /**
     * Shared with the adapter and holders; it is filled only in loadRadioers and read by position
     * when rows are bound.
     */
    List<TtsModel.ResultBean.TtsBean> beans = new ArrayList<>();

    private int itemHeight;
    private int itemSpacing;
    /**
     * Passed to BookMenuUtils.getBlackColor when unselected rows are coloured.
     */
    int mode;

    RadioerChangeListener listener;

    public ListenBookRadioerPpupWindow(Activity activity, View anchor, int mode, RadioerChangeListener listener) {
        this.activity = activity;
        this.mode = mode;
        itemHeight = (int) activity.getResources().getDimension(R.dimen.dimen_48dp);
        itemSpacing = (int) activity.getResources().getDimension(R.dimen.dimen_8dp);


        this.listener = listener;
        // Must run before showPopup, because showing the popup needs the content view that
        // loadRadioers sets.
        loadRadioers();
        showPopup(anchor);
    }

    private void loadRadioers() {
        List<TtsModel.ResultBean.TtsBean> ttsBeenList = TTSUtils.getInstance().getTtsBean();
        // A missing narrator list is treated as empty, so the popup still shows the default and
        // add entries.
        if (ttsBeenList == null) {
            ttsBeenList = new ArrayList<>();
        }

        TtsModel.ResultBean.TtsBean defTtgBeen = new TtsModel.ResultBean.TtsBean();
        defTtgBeen.setType(1);
        defTtgBeen.setNickname(activity.getResources().getString(R.string.listenbook_default));

        TtsModel.ResultBean.TtsBean addTtgBeen = new TtsModel.ResultBean.TtsBean();
        addTtgBeen.setType(2);
        addTtgBeen.setNickname(activity.getResources().getString(R.string.listenbook_addlistener));

        beans.add(defTtgBeen);
        for (int i = 0; i < ttsBeenList.size(); i++) {
            beans.add(ttsBeenList.get(i));
        }
        beans.add(addTtgBeen);


        View rootView = LayoutInflater.from(activity).inflate(R.layout.lt_listenbook_radio_menu_detail, null, false);
        ButterKnife.bind(this, rootView);

        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 超过 5 项时限制高度，列表可滚动
        if (beans.size() > 5) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setHeight(itemHeight * 5 + itemSpacing * 3);
            } else {
                setHeight(itemHeight * 5 + itemSpacing);
            }
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        // A non-null background is set so the focusable popup can be dismissed by outside touches,
        // which older PopupWindow versions need.
        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        // Below Lollipop the card's margins are cleared, matching the height formula above, which
        // adds extra spacing there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CardView cardView = (CardView) rootView.findViewById(R.id.pop_card_view);
            LinearLayout.LayoutParams card_para = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            card_para.setMargins(0, 0, 0, 0);
            cardView.requestLayout();
        }

        // RecyclerView lays out nothing without a layout manager, so it is set before the adapter.
        radioList.setLayoutManager(new LinearLayoutManager(activity));

        ListenBookRadioerPpupWindow$RadioAdapter radioAdapter = new ListenBookRadioerPpupWindow$RadioAdapter(this);
        radioList.setAdapter(radioAdapter);

    }

    private void showPopup(View anchor) {
        int menuWidth = (int) activity.getResources().getDimension(R.dimen.shelf_menu_width);

        // x offsets the popup from the anchor's left. For example, an anchor 1080 px wide and a
        // menu 600 px wide give x = 480, which lines the menu's right edge up with the anchor's
        // right edge.
        int x = anchor.getWidth() - menuWidth;
        int popHeight = getContentView().getMeasuredHeight();
        Logger.e(anchor.getHeight() + " show");
        showAtLocation(anchor, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 8);
        showAtLocation(anchor, Gravity.LEFT | Gravity.BOTTOM, x, 8);
    }

}
