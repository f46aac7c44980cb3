/*
 * Builds the store dropdown menu in the same way as the shelf menu. It inflates
 * lt_store_menu_detail, binds its views and makes a focusable wrap-content popup with a
 * transparent background. It then tints the button for the current store type and wires each of
 * the four buttons to its own listener, which holds this popup and the caller's StoreMenuListener.
 * show places the popup against the anchor with the same offsets the shelf menu uses.
 */
package com.ixlara.lite.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.util.AdHelper;

/**
 * 下拉菜单.
 */

public class StorePopupWindow extends PopupWindow {
    @Bind(R.id.btn_1)
    TextView btn1;
    @Bind(R.id.btn_2)
    TextView btn2;
    @Bind(R.id.btn_3)
    TextView btn3;
    @Bind(R.id.btn_4)
    TextView btn4;

    @Bind(R.id.pop_card_view)
    CardView popCardView;
    @Bind(R.id.pop_layout)
    LinearLayout popLayout;


    private Context context;

    private Resources.Theme theme;
    /**
     * Store type string from AdHelper, read once per popup. It is compared with equals, so it must
     * not be null.
     */
    private String storeType;


    public StorePopupWindow(final Context context, StoreMenuListener listener) {
        super(context);

        this.context = context;
        theme = this.context.getTheme();

        View contentView = LayoutInflater.from(context).inflate(R.layout.lt_store_menu_detail, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(android.R.style.Animation_Dialog);

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));


        storeType = AdHelper.getStoreType();

        // Dark or light tip colour, chosen by IMReadApplication.isDarkTheme and applied only to
        // the button that matches the store type.
        int color;
        if (IMReadApplication.isDarkTheme) {
            color=this.context.getResources().getColor(R.color.font_tip_color_dark);
        } else {
            color=this.context.getResources().getColor(R.color.font_tip_color);
        }

        // "1", "2" and "3" map to btn1 through btn3, and "0" maps to btn4; any other value leaves
        // every button in its layout colour.
        if(storeType.equals("1")){
            btn1.setTextColor(color);
        }else if(storeType.equals("2")){
            btn2.setTextColor(color);
        }else if(storeType.equals("3")){
            btn3.setTextColor(color);
        }else if(storeType.equals("0")){
            btn4.setTextColor(color);
        }

        // Changes the context's shared theme object with force true, so later reads of that theme
        // get the night or day menu style.
        if (IMReadApplication.isDarkTheme) {
            theme.applyStyle(R.style.BookMenuNight, true);
        } else {
            theme.applyStyle(R.style.BookMenuDefault, true);
        }

        btn1.setOnClickListener(new StoreBtn1ClickListener(this, listener));
        btn2.setOnClickListener(new StoreBtn2ClickListener(this, listener));
        btn3.setOnClickListener(new StoreBtn3ClickListener(this, listener));
        btn4.setOnClickListener(new StoreBtn4ClickListener(this, listener));

        // Touch handling for the whole content view, separate from the button clicks.
        contentView.setOnTouchListener(new StoreTouchListener(this, contentView));

        // Below API 21 the card's margins are zeroed and the card is laid out again.
        if (Build.VERSION.SDK_INT < 21) {
            CardView cardView = (CardView) contentView.findViewById(R.id.pop_card_view);
            LinearLayout.LayoutParams comandIconParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            comandIconParams.setMargins(0, 0, 0, 0);
            cardView.requestLayout();
        }

    }

    private static int getStatusBarHeight(Context context) {
        int iid = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (iid > 0) {
            return context.getResources().getDimensionPixelSize(iid);
        }

        return 0;
    }

    /**
     * Reuses shelf_menu_width for the offset. x is the anchor width minus that width, minus a
     * further 8dp on API 21+, and y is the status bar height minus the anchor height, which lifts
     * the popup above the anchor's bottom edge.
     */
    public void show(View parent) {
        int menuWidth = (int) context.getResources().getDimension(R.dimen.shelf_menu_width);

        int x = parent.getWidth() - menuWidth;
        if (Build.VERSION.SDK_INT >= 21) {
            x = x - (int) context.getResources().getDimension(R.dimen.dimen_8dp);
        }
        int y = 0 - parent.getHeight() + getStatusBarHeight(context);

        showAsDropDown(parent, x, y);
    }


}
