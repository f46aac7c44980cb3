/*
 * Shows a small floating menu over selected book text, offering copy, share and highlight actions
 * plus a row of three highlight colors and a clear option. The constructor inflates the layout,
 * binds the views and hands every argument to setData. setData stores the selection, themes the
 * views through applyTheme and buildTheme, preselects the color of an existing highlight and
 * registers this object as the click handler. onClick then opens or hides the color row lt2 and
 * forwards each action to the HighlightMenuListener with the stored text, note, draw areas and
 * highlight. show places the window above a touch point and centred on it.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.lite.R;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.DrawArea;

import java.util.ArrayList;
import java.util.List;

public class BookSelectedPopupWindow extends PopupWindow implements
        View.OnClickListener {

    @Bind(R.id.pop_card_view)
    CardView popCardView;
    @Bind(R.id.btn_copy)
    TextView btnCopy;
    @Bind(R.id.btn_light)
    TextView btnLight;
    @Bind(R.id.btn_share)
    TextView btnShare;
    @Bind(R.id.lt_1)
    LinearLayout lt1;
    @Bind(R.id.radio_color_1)
    RadioButton radioColor1;
    @Bind(R.id.radio_color_2)
    RadioButton radioColor2;
    @Bind(R.id.radio_color_3)
    RadioButton radioColor3;
    @Bind(R.id.radio_cancel)
    RadioButton radioCancel;
    @Bind(R.id.lt_2)
    LinearLayout lt2;
    @Bind(R.id.pop_layout)
    LinearLayout popLayout;
    @Bind(R.id.lt_btn_copy)
    MaterialRippleLayout ltBtnCopy;
    @Bind(R.id.lt_btn_light)
    MaterialRippleLayout ltBtnLight;
    @Bind(R.id.lt_btn_share)
    MaterialRippleLayout ltBtnShare;

    private Context context;

    private String selectedText;

    private String noteText;
    private HighLightTextEntity highLight;
    /**
     * Colors offered by the three radios. setData compares an existing highlight's color against
     * yellowColor and pinkColor by exact int equality. Any other value, including one that differs
     * only in alpha, is shown as radioColor1.
     */
    private final int blueColor = Color.parseColor("#b0dee4");
    private final int yellowColor = Color.parseColor("#ffe983");
    private final int pinkColor = Color.parseColor("#fec4d3");
    private HighlightMenuListener listener;
    private int fontColor;

    private List<DrawArea> drawItems = new ArrayList<>();
    /**
     * Records whether the last row action was the clear option: radio_cancel sets it and each
     * color pick resets it.
     */
    private boolean cancelled = false;
    private boolean shareHidden = false;
    private int deepColor;
    private int cardColor;

    /**
     * isDraw is the existing highlight for the selection, or null when the text has none; setData
     * stores it as highLight and later hands it to the listener.
     */
    public BookSelectedPopupWindow(Context context, boolean shareHidden,
                                   String selectedText, String noteText,
                                   List<DrawArea> drawItems, HighLightTextEntity isDraw,
                                   HighlightMenuListener listener) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(
                R.layout.lt_book_selected_pop_view, null, false);
        // The fields are filled here, before the pre-21 margin tweak and setData dereference
        // popCardView, radioCancel and the other bound views.
        ButterKnife.bind(this, view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window does not take input focus from the reading view beneath it.
        setFocusable(false);
        setAnimationStyle(android.R.style.Animation_Dialog);

        setBackgroundDrawable(new ColorDrawable(context.getResources()
                .getColor(R.color.transparent)));
        // Below API 21 the card's margins are zeroed. The cast to LinearLayout.LayoutParams
        // requires popCardView to stay a direct child of a LinearLayout in
        // lt_book_selected_pop_view; otherwise it throws ClassCastException.
        if (Build.VERSION.SDK_INT < 21) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) popCardView
                    .getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            popCardView.requestLayout();
        }
        setData(shareHidden, selectedText, noteText, drawItems, isDraw,
                listener);
    }

    /**
     * The fill variant of a color swatch. It uses the same dimen_24dp size as createBorderShape
     * but passes 0 where createBorderShape passes a dimen_1dp width and deepColor.
     */
    private GradientDrawable createFillShape(int color) {
        int fillHight;
        fillHight = fillHight = (int) context.getResources().getDimension(
                R.dimen.dimen_24dp);
        return BookMenuUtils.getShape(fillHight, fillHight, 0, 0, 0, color, 1);
    }

    /**
     * Recomputes fontColor, deepColor and cardColor from BookMenuUtils.getTheme on every setData
     * call, so a theme change between popups takes effect on the next call. deepColor is assigned
     * before any swatch is built because createBorderShape reads it. All three text buttons share
     * one ColorStateList built from fontColor and deepColor.
     */
    private void applyTheme() {
        int theme = BookMenuUtils.getTheme();
        fontColor = context.getResources().getColor(R.color.font_color);
        deepColor = BookMenuUtils.getDeepColor(theme);
        ColorStateList selector;
        switch (theme) {
            // night theme
            case 4:
                fontColor = context.getResources().getColor(R.color.reader_night);
                cardColor = Color.parseColor("#ff2b2d3b");
                break;
            default:
                cardColor = Color.parseColor("#fffafafa");
        }
        if (popCardView != null) {
            popCardView.setCardBackgroundColor(cardColor);
        }
        selector = BookMenuUtils.getSelector(fontColor, deepColor);
        StateListDrawable selecter = null;
        btnCopy.setTextColor(selector);
        btnLight.setTextColor(selector);
        btnShare.setTextColor(selector);


        // selecter is rebuilt for each radio so that every RadioButton gets its own
        // StateListDrawable from a fill and a border shape of its color, instead of sharing one
        // drawable instance across views.
        selecter = BookMenuUtils.getSelecter(createFillShape(blueColor),
                createBorderShape(blueColor));
        if (radioColor1 != null) {
            radioColor1.setButtonDrawable(selecter);
        }

        if (radioColor2 != null) {
            selecter = BookMenuUtils.getSelecter(
                    createFillShape(yellowColor),
                    createBorderShape(yellowColor));
            radioColor2.setButtonDrawable(selecter);
        }

        if (radioColor3 != null) {
            selecter = BookMenuUtils.getSelecter(
                    createFillShape(pinkColor),
                    createBorderShape(pinkColor));
            radioColor3.setButtonDrawable(selecter);
        }


    }


    /**
     * Creates a fresh Resources.Theme keyed on the same getTheme value as applyTheme: 4 selects
     * BookMenuNight and anything else selects BookMenuDefault. setData passes it to
     * VectorDrawableCompat.create so the cancel icon resolves its theme attributes against this
     * style.
     */
    private Resources.Theme buildTheme() {
        Resources.Theme theme = context.getResources().newTheme();
        switch (BookMenuUtils.getTheme()) {
            // night theme
            case 4:
                theme.applyStyle(R.style.BookMenuNight, false);
                break;
            default:
                theme.applyStyle(R.style.BookMenuDefault, false);
                break;
        }

        return theme;
    }

    /**
     * The border variant: the same 24dp shape with a dimen_1dp stroke in deepColor around the fill
     * color. It reads deepColor, so applyTheme must have set that first.
     */
    private GradientDrawable createBorderShape(int color) {
        int fillHight;
        fillHight = fillHight = (int) context.getResources().getDimension(
                R.dimen.dimen_24dp);
        return BookMenuUtils.getShape(fillHight, fillHight, (int) context.getResources().getDimension(R.dimen.dimen_1dp), 0, deepColor, color, 1);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Share and copy hide lt2 and clear btnLight's selected state before notifying the
        // listener. btn_light only reveals the row and notifies nobody. Highlight changes reach
        // the listener only through the radio branches.
        switch (v.getId()) {
            case R.id.btn_share:
                btnLight.setSelected(false);
                if (lt2.getVisibility() == View.VISIBLE) {
                    lt2.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onShare(selectedText, noteText, drawItems);
                }
                break;
            case R.id.btn_copy:
                btnLight.setSelected(false);
                if (lt2.getVisibility() == View.VISIBLE) {
                    lt2.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onCopy(selectedText, noteText, drawItems);
                }
                break;
            case R.id.btn_light:
                btnLight.setSelected(true);
                if (lt2.getVisibility() != View.VISIBLE) {
                    lt2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.radio_color_1:
                // A color that is already selected is ignored, so tapping it again sends no
                // duplicate onDrawColor. Example: setData found a yellowColor highlight and
                // selected radioColor2. Tapping radioColor2 then does nothing. Tapping radioColor3
                // clears all four radios, selects radioColor3 and reports pinkColor.
                if (!radioColor1.isSelected()) {
                    cancelled = false;
                    setRadioUnSelected();
                    radioColor1.setSelected(true);
                    if (listener != null) {
                        listener.onDrawColor(selectedText, drawItems,
                                blueColor, highLight);
                    }
                }
                break;
            case R.id.radio_color_2:
                if (!radioColor2.isSelected()) {
                    cancelled = false;
                    setRadioUnSelected();
                    radioColor2.setSelected(true);
                    if (listener != null) {
                        listener.onDrawColor(selectedText, drawItems,
                                yellowColor, highLight);
                    }
                }
                break;
            case R.id.radio_color_3:
                if (!radioColor3.isSelected()) {
                    cancelled = false;
                    setRadioUnSelected();
                    radioColor3.setSelected(true);
                    if (listener != null) {
                        listener.onDrawColor(selectedText, drawItems,
                                pinkColor, highLight);
                    }
                }
                break;
            case R.id.radio_cancel:
                // Unlike the colors, clear has no already-selected check, so every tap calls
                // onClearColor again.
                cancelled = true;
                setRadioUnSelected();
                radioCancel.setSelected(true);
                if (listener != null) {
                    listener.onClearColor(selectedText, drawItems, highLight);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Overwrites all stored state, reapplies theming and registers the click handlers again, so
     * one window can be reused for a new selection. drawItems replaces the initial empty list with
     * whatever reference is passed, and that same reference goes to every listener call.
     */
    public void setData(boolean shareHidden, String selectedText,
                        String noteText, List<DrawArea> drawItems,
                        HighLightTextEntity isDraw, HighlightMenuListener listener) {
        this.shareHidden = shareHidden;
        this.drawItems = drawItems;
        this.selectedText = selectedText;
        this.noteText = noteText;
        this.highLight = isDraw;
        this.listener = listener;
        applyTheme();
        // The cancel icon is rebuilt on each call with the current theme so its colors follow a
        // theme change.
        VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.icon_book_seleted_cancel,
                buildTheme()
        );
        radioCancel.setButtonDrawable(drawable);

        // With an existing highlight, the row opens, btnLight is marked selected and exactly one
        // color radio is selected. radioCancel keeps whatever selected state it already had.
        if (isDraw != null) {
            lt2.setVisibility(View.VISIBLE);
            btnLight.setSelected(true);
            radioColor1.setSelected(false);
            radioColor2.setSelected(false);
            radioColor3.setSelected(false);
            // Example: a highlight whose getColor() equals pinkColor selects radioColor3. One
            // saved with any color int other than yellowColor or pinkColor shows radioColor1 as
            // current.
            if (isDraw.getColor() == yellowColor) {
                radioColor2.setSelected(true);
            } else if (isDraw.getColor() == pinkColor) {
                radioColor3.setSelected(true);
            } else {
                radioColor1.setSelected(true);
            }
        } else {
            // Without a highlight the row starts hidden, and btn_light must be tapped to open it.
            btnLight.setSelected(false);
            lt2.setVisibility(View.GONE);
            radioColor1.setSelected(false);
            radioColor2.setSelected(false);
            radioColor3.setSelected(false);
        }
        btnLight.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        radioColor1.setOnClickListener(this);
        radioColor2.setOnClickListener(this);
        radioColor3.setOnClickListener(this);
        radioCancel.setOnClickListener(this);

        // Hides the whole ripple wrapper ltBtnShare rather than only btnShare, so the share cell
        // leaves the layout together with its button.
        if (shareHidden == true) {
            ltBtnShare.setVisibility(View.GONE);
        } else {
            ltBtnShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all four radios, including radioCancel. Each color and clear branch calls it before
     * selecting one radio, which keeps at most one selected.
     */
    public void setRadioUnSelected() {
        radioColor1.setSelected(false);
        radioColor2.setSelected(false);
        radioColor3.setSelected(false);
        radioCancel.setSelected(false);
    }

    /**
     * Converts a point into the top-left offset passed to showAtLocation. Subtracting half of
     * popup_selected_width centres the window horizontally, and subtracting dimen_96dp puts it
     * above the point. Example: x=500, y=800, a width of 240px and a height of 288px give the
     * offset (380, 512). The float coordinates are truncated, not rounded.
     */
    public void show(View view, float x, float y) {
        int width = (int) context.getResources().getDimension(R.dimen.popup_selected_width);
        int height = (int) context.getResources().getDimension(R.dimen.dimen_96dp);
        this.showAtLocation(view, Gravity.TOP | Gravity.LEFT, (int) x - width / 2, (int) y - height);
    }
}
