/*
 * Builds the bookshelf dropdown menu. The constructor inflates lt_shelf_menu_detail, binds its
 * views and configures the popup window. It then reads saved preferences to tint the active layout
 * option and to set the image and selection of the current sort row. Clicks on the six rows go to
 * separate listener objects, each given this popup and the caller's ShelfMenuListener, and a touch
 * listener covers the root view. show places the finished popup near the right edge of an anchor
 * view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.skin.widget.RelativeLayout;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.widget.bookmenu.BookMenuDrawables;

/**
 * 书架下拉菜单.
 */

public class ShelfPopupWindow extends PopupWindow {
    /**
     * These fields are filled by ButterKnife.bind in the constructor and stay null until then, so
     * nothing may read them before that call.
     */
    @Bind(R.id.near_read)
    RelativeLayout nearRead;

    @Bind(R.id.progress_read)
    RelativeLayout progressRead;

    @Bind(R.id.book_name)
    RelativeLayout bookName;

    @Bind(R.id.add_time)
    RelativeLayout add_time;

    @Bind(R.id.pop_card)
    TextView popCard;
    @Bind(R.id.pop_list)
    TextView popList;

    @Bind(R.id.pop_card_view)
    CardView popCardView;
    @Bind(R.id.pop_layout)
    LinearLayout popLayout;

    @Bind(R.id.near_read_img)
    ImageView nearReadImg;
    @Bind(R.id.progress_read_img)
    ImageView progressReadImg;
    @Bind(R.id.book_name_img)
    ImageView bookNameImg;
    @Bind(R.id.add_time_img)
    ImageView addTimeImg;

    private Context context;

    /**
     * Holds the context's own theme object, not a copy, so applyStyle below changes it for
     * everything else that shares this context.
     */
    private Resources.Theme theme;

    /**
     * Saved shelf layout style, read with a default of 21 when nothing is stored.
     */
    int shelfStyle;


    public ShelfPopupWindow(final Context context, ShelfMenuListener listener) {
        super(context);

        this.context = context;
        theme = this.context.getTheme();

        // Inflated without a parent, so the root's layout_* attributes are not applied, and the
        // WRAP_CONTENT width and height set below decide the popup size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.lt_shelf_menu_detail, null, false);
        // Must run before any bound field is used, because the tinting and the switch below
        // dereference them.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(android.R.style.Animation_Dialog);

        // A transparent ColorDrawable gives the window a background without drawing anything
        // visible.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));



        shelfStyle = PreferenceUtils.getInt("BOOK_SHELF_STYLE", 21);

        // Style 21 tints popCard and any other stored value tints popList. The colour is the dark
        // or light tip colour, chosen by IMReadApplication.isDarkTheme.
        if(shelfStyle==21){
            if (IMReadApplication.isDarkTheme) {
                popCard.setTextColor(this.context.getResources().getColor(R.color.font_tip_color_dark));
            } else {
                popCard.setTextColor(this.context.getResources().getColor(R.color.font_tip_color));
            }
        }else{
            if (IMReadApplication.isDarkTheme) {
                popList.setTextColor(this.context.getResources().getColor(R.color.font_tip_color_dark));
            } else {
                popList.setTextColor(this.context.getResources().getColor(R.color.font_tip_color));
            }
        }


        int type = PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23);

        // Applied with force true before the switch, so the theme handed to BookMenuDrawables
        // there already carries the night or day menu style.
        if (IMReadApplication.isDarkTheme) {
            theme.applyStyle(R.style.BookMenuNight, true);
        } else {
            theme.applyStyle(R.style.BookMenuDefault, true);
        }

        // Only the row matching the stored sort type (default 23) gets the drawable and a
        // selection state, and any other value leaves all four images as the layout set them. For
        // 23 the selection is the inverse of ISNEARREAD, so an unset flag (false) shows the
        // near-read row selected. The other cases select their row when their flag is true.
        switch (type)

        {
            case 25:
                bookNameImg.setImageDrawable(BookMenuDrawables.getPopSlideCatalogsAsc(this.context, theme));
                    if (PreferenceUtils.getBoolean("ISSORTING", false)) {
                        bookNameImg.setSelected(true);
                    } else {
                        bookNameImg.setSelected(false);
                    }
                    break;
            case 23:
                nearReadImg.setImageDrawable(BookMenuDrawables.getPopSlideCatalogsAsc(this.context, theme));
                    if (PreferenceUtils.getBoolean("ISNEARREAD", false)) {
                        nearReadImg.setSelected(false);
                    } else {
                        nearReadImg.setSelected(true);
                    }
                    break;
            case 24:
                progressReadImg.setImageDrawable(BookMenuDrawables.getPopSlideCatalogsAsc(this.context, theme));
                    if (PreferenceUtils.getBoolean("ISPROGRESS", false)) {
                        progressReadImg.setSelected(true);
                    } else {
                        progressReadImg.setSelected(false);
                    }
                    break;
            case 31:
                addTimeImg.setImageDrawable(BookMenuDrawables.getPopSlideCatalogsAsc(this.context, theme));
                    if (PreferenceUtils.getBoolean("ADD_TIME", false)) {
                        addTimeImg.setSelected(true);
                    } else {
                        addTimeImg.setSelected(false);
                    }
                    break;

        }

        // Looked up again by id, though these are the same views bound above; each listener
        // receives this popup together with the caller's listener.
        contentView.findViewById(R.id.near_read).setOnClickListener(new NearReadClickListener(this,listener));
        contentView.findViewById(R.id.progress_read).setOnClickListener(new ProgressReadClickListener(this,listener));
        contentView.findViewById(R.id.book_name).setOnClickListener(new BookNameClickListener(this,listener));
        contentView.findViewById(R.id.add_time).setOnClickListener(new AddTimeClickListener(this,listener));
        contentView.findViewById(R.id.pop_card).setOnClickListener(new PopCardClickListener(this,listener));
        contentView.findViewById(R.id.pop_list).setOnClickListener(new PopListClickListener(this,listener));

        contentView.setOnTouchListener(new ShelfTouchListener(this, contentView));

        // Below API 21 the card's margins are zeroed and a new layout is requested; from API 21
        // on, the layout's margins are kept.
        if (Build.VERSION.SDK_INT < 21) {
            CardView cardView = (CardView) contentView.findViewById(R.id.pop_card_view);
            LinearLayout.LayoutParams comandIconParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            comandIconParams.setMargins(0, 0, 0, 0);
            cardView.requestLayout();
        }

    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when no such
     * identifier is found.
     */
    private static int getStatusBarHeight(Context context) {
        int iid = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (iid > 0) {
            return context.getResources().getDimensionPixelSize(iid);
        }

        return 0;
    }

    /**
     * showAsDropDown places the popup relative to the anchor's bottom-left corner. Example: an
     * anchor width of 1080 and a menu width of 400 give x = 680, and on API 21+ subtracting 8dp
     * (24px at density 3) gives 656. An anchor height of 168 with a 72px status bar gives y = -96,
     * which lifts the popup up over the anchor.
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
