/*
 * ButterKnife binder for LeftMenuView. bind copies each view of the inflated menu layout into the
 * matching package-private field of the target, and unbind clears those same fields.
 * LeftMenuView.initView starts it through ButterKnife.bind(this, rootView), so source is the
 * inflated root and every lookup searches beneath it. The ids, field names and casts here must
 * stay in step with the @Bind annotations in LeftMenuView, since bind assigns only the fields
 * listed below.
 */
package com.ixlara.lite.main.leftmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.lite.R;

public class LeftMenuView$$ViewBinder<T extends LeftMenuView> implements ViewBinder<T> {
    /**
     * Each line does a required lookup and then a cast. ButterKnife's required lookup throws
     * IllegalStateException naming the field when the id is absent, and castView throws with the
     * same description when the view has the wrong class. A layout edit that drops or retypes a
     * view therefore fails here, while the menu is being built, rather than later as a null or
     * wrongly typed field.
     */
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The description string only appears in those exception messages, so keep it naming the
        // assigned field. userHeardImg is cast to the corelibrary RadianImage, so the layout must
        // declare that widget type for this id.
        target.userBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_bg, "field 'userBg'"), R.id.user_bg, "field 'userBg'");
        target.userHeardImg = (RadianImage) finder.castView((View) finder.findRequiredView(source, R.id.user_heard_img, "field 'userHeardImg'"), R.id.user_heard_img, "field 'userHeardImg'");
        target.cookieName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cookie_name, "field 'cookieName'"), R.id.cookie_name, "field 'cookieName'");
        target.gradeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grade_name, "field 'gradeName'"), R.id.grade_name, "field 'gradeName'");
        target.gradeLayt = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.grade_layt, "field 'gradeLayt'"), R.id.grade_layt, "field 'gradeLayt'");
        // fastLogin and themeImg are only bound here. LeftMenuView attaches its shared click
        // listener to them later, in initHeader.
        target.fastLogin = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fast_login, "field 'fastLogin'"), R.id.fast_login, "field 'fastLogin'");
        target.themeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.theme_img, "field 'themeImg'"), R.id.theme_img, "field 'themeImg'");
        target.bookShelfImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.book_shelf_img, "field 'bookShelfImg'"), R.id.book_shelf_img, "field 'bookShelfImg'");
        target.bookShelfText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_shelf_text, "field 'bookShelfText'"), R.id.book_shelf_text, "field 'bookShelfText'");
        target.bookShelfLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.book_shelf_ll, "field 'bookShelfLl'"), R.id.book_shelf_ll, "field 'bookShelfLl'");
        target.bookStoreImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.book_store_img, "field 'bookStoreImg'"), R.id.book_store_img, "field 'bookStoreImg'");
        target.bookStoreText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_store_text, "field 'bookStoreText'"), R.id.book_store_text, "field 'bookStoreText'");
        target.bookStoreLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.book_store_ll, "field 'bookStoreLl'"), R.id.book_store_ll, "field 'bookStoreLl'");
        // From here down, each menu entry is bound as an icon, a label and the LinearLayout row
        // that takes clicks. updateMenuState recolors the icon and label, and initHeader wires the
        // row.
        target.btnMenuReadImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_read_img, "field 'btnMenuReadImg'"), R.id.btn_menu_read_img, "field 'btnMenuReadImg'");
        target.btnMenuReadTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_read_txt, "field 'btnMenuReadTxt'"), R.id.btn_menu_read_txt, "field 'btnMenuReadTxt'");
        target.btnMenuRead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_read, "field 'btnMenuRead'"), R.id.btn_menu_read, "field 'btnMenuRead'");
        target.btnMenuMarkImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_mark_img, "field 'btnMenuMarkImg'"), R.id.btn_menu_mark_img, "field 'btnMenuMarkImg'");
        target.btnMenuMarkTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_mark_txt, "field 'btnMenuMarkTxt'"), R.id.btn_menu_mark_txt, "field 'btnMenuMarkTxt'");
        target.btnMenuMark = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_mark, "field 'btnMenuMark'"), R.id.btn_menu_mark, "field 'btnMenuMark'");
        target.btnMenuAidouImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_aidou_img, "field 'btnMenuAidouImg'"), R.id.btn_menu_aidou_img, "field 'btnMenuAidouImg'");
        target.btnMenuAidouTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_aidou_txt, "field 'btnMenuAidouTxt'"), R.id.btn_menu_aidou_txt, "field 'btnMenuAidouTxt'");
        target.btnMenuAidou = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_aidou, "field 'btnMenuAidou'"), R.id.btn_menu_aidou, "field 'btnMenuAidou'");
        target.btnMenuBuyImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_buy_img, "field 'btnMenuBuyImg'"), R.id.btn_menu_buy_img, "field 'btnMenuBuyImg'");
        target.btnMenuBuyTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_buy_txt, "field 'btnMenuBuyTxt'"), R.id.btn_menu_buy_txt, "field 'btnMenuBuyTxt'");
        target.btnMenuBuy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_buy, "field 'btnMenuBuy'"), R.id.btn_menu_buy, "field 'btnMenuBuy'");
        target.btnMenuSettingImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_setting_img, "field 'btnMenuSettingImg'"), R.id.btn_menu_setting_img, "field 'btnMenuSettingImg'");
        target.btnMenuSettingTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_setting_txt, "field 'btnMenuSettingTxt'"), R.id.btn_menu_setting_txt, "field 'btnMenuSettingTxt'");
        target.btnMenuSetting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu_setting, "field 'btnMenuSetting'"), R.id.btn_menu_setting, "field 'btnMenuSetting'");
        target.subItemView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.sub_item_view, "field 'subItemView'"), R.id.sub_item_view, "field 'subItemView'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the target holds no more
     * references into the inflated tree. The views themselves stay attached to LeftMenuView. The
     * fields must not be used again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.userBg = null;
        target.userHeardImg = null;
        target.cookieName = null;
        target.gradeName = null;
        target.gradeLayt = null;
        target.fastLogin = null;
        target.themeImg = null;
        target.bookShelfImg = null;
        target.bookShelfText = null;
        target.bookShelfLl = null;
        target.bookStoreImg = null;
        target.bookStoreText = null;
        target.bookStoreLl = null;
        target.btnMenuReadImg = null;
        target.btnMenuReadTxt = null;
        target.btnMenuRead = null;
        target.btnMenuMarkImg = null;
        target.btnMenuMarkTxt = null;
        target.btnMenuMark = null;
        target.btnMenuAidouImg = null;
        target.btnMenuAidouTxt = null;
        target.btnMenuAidou = null;
        target.btnMenuBuyImg = null;
        target.btnMenuBuyTxt = null;
        target.btnMenuBuy = null;
        target.btnMenuSettingImg = null;
        target.btnMenuSettingTxt = null;
        target.btnMenuSetting = null;
        target.subItemView = null;
    }
}
