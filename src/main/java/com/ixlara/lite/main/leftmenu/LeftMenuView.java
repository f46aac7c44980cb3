/*
 * Left navigation drawer content. It inflates the menu layout into itself, binds its views through
 * ButterKnife, and paints the header (user name, balance, avatar) and the highlighted shelf or
 * store row from the theme flag and current user held in IMReadApplication. Callers construct it,
 * call setOnMenuClickListener to attach the DrawerLayout, then call initHeader to wire the clicks
 * and select the shelf. All clickable items share one MenuClickListener, which closes the drawer
 * and, through DrawerCloseRunnable, sends the clicked view id to handler once the drawer has
 * closed. menuEvent remembers the highlighted row so updateView and refreshheaderData can repaint
 * it.
 */
package com.ixlara.lite.main.leftmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.UserModel;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.util.ConfigManager;

import java.text.DecimalFormat;

public class LeftMenuView extends FrameLayout {

    @Bind(R.id.user_bg)
    ImageView userBg;
    @Bind(R.id.user_heard_img)
    RadianImage userHeardImg;
    @Bind(R.id.cookie_name)
    TextView cookieName;
    @Bind(R.id.grade_name)
    TextView gradeName;
    @Bind(R.id.grade_layt)
    LinearLayout gradeLayt;
    @Bind(R.id.fast_login)
    RelativeLayout fastLogin;
    @Bind(R.id.theme_img)
    ImageView themeImg;

    @Bind(R.id.book_shelf_img)
    ImageView bookShelfImg;
    @Bind(R.id.book_shelf_text)
    TextView bookShelfText;
    @Bind(R.id.book_shelf_ll)
    LinearLayout bookShelfLl;
    @Bind(R.id.book_store_img)
    ImageView bookStoreImg;
    @Bind(R.id.book_store_text)
    TextView bookStoreText;
    @Bind(R.id.book_store_ll)
    LinearLayout bookStoreLl;
    @Bind(R.id.btn_menu_read_img)
    ImageView btnMenuReadImg;
    @Bind(R.id.btn_menu_read_txt)
    TextView btnMenuReadTxt;
    @Bind(R.id.btn_menu_read)
    LinearLayout btnMenuRead;
    @Bind(R.id.btn_menu_mark_img)
    ImageView btnMenuMarkImg;
    @Bind(R.id.btn_menu_mark_txt)
    TextView btnMenuMarkTxt;
    @Bind(R.id.btn_menu_mark)
    LinearLayout btnMenuMark;
    @Bind(R.id.btn_menu_aidou_img)
    ImageView btnMenuAidouImg;
    @Bind(R.id.btn_menu_aidou_txt)
    TextView btnMenuAidouTxt;
    @Bind(R.id.btn_menu_aidou)
    LinearLayout btnMenuAidou;
    @Bind(R.id.btn_menu_buy_img)
    ImageView btnMenuBuyImg;
    @Bind(R.id.btn_menu_buy_txt)
    TextView btnMenuBuyTxt;
    @Bind(R.id.btn_menu_buy)
    LinearLayout btnMenuBuy;
    @Bind(R.id.btn_menu_setting_img)
    ImageView btnMenuSettingImg;
    @Bind(R.id.btn_menu_setting_txt)
    TextView btnMenuSettingTxt;
    @Bind(R.id.btn_menu_setting)
    LinearLayout btnMenuSetting;
    @Bind(R.id.sub_item_view)
    LinearLayout subItemView;

    /**
     * The inflated lt_left_menu tree, which initView adds as a child and uses as the ButterKnife
     * lookup source.
     */
    private View rootView;

    /**
     * Which row is highlighted, matched against Action.ACTION_SHELF and ACTION_STORE in
     * updateMenuState. initHeader sets it to ACTION_SHELF and setMenuEvent replaces it.
     */
    int menuEvent;
    /**
     * Overwritten from IMReadApplication.currentUser on every refreshheaderData call, so the value
     * passed to initHeader lasts only until the refresh at its end.
     */
    UserModel user;

    LeftMenuListener onMenuClickListener;
    /**
     * Drawer that hosts this menu. MenuClickListener ignores clicks while it is null, and
     * DrawerCloseRunnable polls it until the left_menu child has closed.
     */
    DrawerLayout drawerLayout;

    private View.OnClickListener clickListener = new MenuClickListener(this);
    /**
     * Receives clicked view ids as empty messages, sent by DrawerCloseRunnable after the drawer
     * has closed.
     */
    Handler handler = new MenuMessageHandler(this);

    public LeftMenuView(Context context) {
        super(context);
        initView();
    }

    public LeftMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeftMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with attachToRoot false and then calling addView returns the layout's own root
     * rather than this parent, and ButterKnife.bind needs that root as its source. Every
     * constructor runs this, so the bound fields are set before any other method uses them.
     */
    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lt_left_menu, this, false);
        addView(rootView);
        ButterKnife.bind(this, rootView);

    }

    /**
     * 刷新左侧选中状态
     */
    final void updateMenuState(int action) {

        // Only ACTION_SHELF and ACTION_STORE change the shelf and store rows. The chosen row gets
        // the selected icon, base_dark_blue text and the pressed background color, and the other
        // gets the theme's normal icon and text color plus the ripple selector. Any other action
        // leaves both rows unchanged and only runs the theme pass below.
        switch (action) {
            case Action.ACTION_SHELF:
                VectorDrawableCompat shelfCompat = VectorDrawableCompat.create(getResources(),
                        R.drawable.icon_shelf_selected, null);
                bookShelfImg.setImageDrawable(shelfCompat);
                bookShelfText.setTextColor(getResources().getColor(R.color.base_dark_blue));

                VectorDrawableCompat storeCompat = VectorDrawableCompat.create(getResources(),
                        IMReadApplication.isDarkTheme ? R.drawable.icon_store_normal : R.drawable.icon_store_dark, null);
                bookStoreImg.setImageDrawable(storeCompat);
                bookStoreText.setTextColor(IMReadApplication.isDarkTheme ? getResources().getColor(R.color.font_color_dark)
                        : getResources().getColor(R.color.font_color));

                if (IMReadApplication.isDarkTheme) {
                    bookShelfLl.setBackgroundResource(R.color.selectable_item_background_general_pressed_dark);
                    bookStoreLl.setBackgroundResource(R.drawable.ripple_default_selector);
                } else {
                    bookShelfLl.setBackgroundResource(R.color.selectable_item_background_general_pressed_light);
                    bookStoreLl.setBackgroundResource(R.drawable.ripple_default_selector);
                }
                break;
            case Action.ACTION_STORE:
                VectorDrawableCompat shelfCompat2 = VectorDrawableCompat.create(getResources(),
                        IMReadApplication.isDarkTheme ? R.drawable.icon_shelf_normal : R.drawable.icon_shelf_dark, null);
                bookShelfImg.setImageDrawable(shelfCompat2);
                bookShelfText.setTextColor(IMReadApplication.isDarkTheme ? getResources().getColor(R.color.font_color_dark)
                        : getResources().getColor(R.color.font_color));

                VectorDrawableCompat storeCompat2 = VectorDrawableCompat.create(getResources(),
                        R.drawable.icon_store_selected, null);
                bookStoreImg.setImageDrawable(storeCompat2);
                bookStoreText.setTextColor(getResources().getColor(R.color.base_dark_blue));

                if (IMReadApplication.isDarkTheme) {
                    bookShelfLl.setBackgroundResource(R.drawable.ripple_default_selector);
                    bookStoreLl.setBackgroundResource(R.color.selectable_item_background_general_pressed_dark);
                } else {
                    bookShelfLl.setBackgroundResource(R.drawable.ripple_default_selector);
                    bookStoreLl.setBackgroundResource(R.color.selectable_item_background_general_pressed_light);
                }

                break;
        }

        // Runs for every action. The read, mark, aidou, buy and setting entries get the icon and
        // text color chosen by IMReadApplication.isDarkTheme, so calling this again shows a theme
        // switch.
        VectorDrawableCompat readCompat = VectorDrawableCompat.create(getResources(),
                IMReadApplication.isDarkTheme ? R.drawable.ic_left_menu_read :
                        R.drawable.ic_left_menu_read_dark, null);
        btnMenuReadImg.setImageDrawable(readCompat);

        VectorDrawableCompat markCompat = VectorDrawableCompat.create(getResources(),
                IMReadApplication.isDarkTheme ? R.drawable.ic_left_menu_mark :
                        R.drawable.ic_left_menu_mark_dark, null);
        btnMenuMarkImg.setImageDrawable(markCompat);

        VectorDrawableCompat aidouCompat = VectorDrawableCompat.create(getResources(),
                IMReadApplication.isDarkTheme ? R.drawable.ic_left_menu_aidou :
                        R.drawable.ic_left_menu_aidou_dark, null);
        btnMenuAidouImg.setImageDrawable(aidouCompat);

        VectorDrawableCompat buyCompat = VectorDrawableCompat.create(getResources(),
                IMReadApplication.isDarkTheme ? R.drawable.ic_left_menu_buy :
                        R.drawable.ic_left_menu_buy_dark, null);
        btnMenuBuyImg.setImageDrawable(buyCompat);

        VectorDrawableCompat settingCompat = VectorDrawableCompat.create(getResources(),
                IMReadApplication.isDarkTheme ? R.drawable.ic_left_menu_setting :
                        R.drawable.ic_left_menu_setting_dark, null);
        btnMenuSettingImg.setImageDrawable(settingCompat);

        btnMenuReadTxt.setTextColor(IMReadApplication.isDarkTheme ? getResources().getColor(R.color.font_color_dark)
                : getResources().getColor(R.color.font_color));
        btnMenuMarkTxt.setTextColor(IMReadApplication.isDarkTheme ? getResources().getColor(R.color.font_color_dark)
                : getResources().getColor(R.color.font_color));
        btnMenuAidouTxt.setTextColor(IMReadApplication.isDarkTheme ? getResources().getColor(R.color.font_color_dark)
                : getResources().getColor(R.color.font_color));
        btnMenuBuyTxt.setTextColor(IMReadApplication.isDarkTheme ? getResources().getColor(R.color.font_color_dark)
                : getResources().getColor(R.color.font_color));
        btnMenuSettingTxt.setTextColor(IMReadApplication.isDarkTheme ? getResources().getColor(R.color.font_color_dark)
                : getResources().getColor(R.color.font_color));


    }

    public int getMenuEvent() {
        return menuEvent;
    }

    /**
     * Sets the shared click listener on ten views, resets the highlight to the shelf and fills the
     * header. No menu view has a click listener until this runs.
     */
    public void initHeader(UserModel user) {
        this.user = user;
        fastLogin.setOnClickListener(clickListener);
        themeImg.setOnClickListener(clickListener);

        bookShelfLl.setOnClickListener(clickListener);
        bookStoreLl.setOnClickListener(clickListener);
        gradeLayt.setOnClickListener(clickListener);
        btnMenuRead.setOnClickListener(clickListener);
        btnMenuBuy.setOnClickListener(clickListener);
        btnMenuMark.setOnClickListener(clickListener);
        btnMenuAidou.setOnClickListener(clickListener);
        btnMenuSetting.setOnClickListener(clickListener);

        menuEvent = Action.ACTION_SHELF;
        updateMenuState(menuEvent);

        refreshheaderData();
    }

    /**
     * Never intercepts, so touches pass on to the child rows and their click listeners.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Consumes every touch that reaches this view, so taps on empty parts of the drawer do not
     * fall through to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Repaints the highlight, the theme icon and the header background. It then shows either the
     * signed-in user's name, balance and avatar, or a register prompt. A user counts as signed in
     * only when currentUser is non-null and has a non-empty token.
     */
    public void refreshheaderData() {
        updateMenuState(menuEvent);
        user = IMReadApplication.currentUser;
        themeImg.setImageResource(IMReadApplication.isDarkTheme ? R.mipmap.ic_icon_sun : R.mipmap.ic_icon_moon);
        userBg.setImageResource(IMReadApplication.isDarkTheme ? R.mipmap.drawer_bg_dark : R.mipmap.drawer_bg);
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            cookieName.setText(user.getUser_name());
            // The balance is divided by 100 and formatted with at most two decimals and no
            // trailing zeros: 1234 becomes 12.34, 1250 becomes 12.5 and 1200 becomes 12. The line
            // reads as the balance label, that number, then the aiDou string.
            Double grade = Double.valueOf(user.getBalance());
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            gradeName.setText("余额" + decimalFormat.format(grade / 100) + getResources().
                    getString(R.string.aiDou));
            String userurl = user.getPortraitUrl();
            // The bitmap_over preference picks the avatar source. When it is true, the image is
            // read from the local header path. When it is false, the default image or the remote
            // URL is used. If the disk read returns null, the avatar keeps whatever it showed
            // before.
            boolean isfilesuccess = PreferenceUtils.getBoolean("bitmap_over", false);
            if (TextUtils.isEmpty(userurl)) {
                if (!isfilesuccess) {
                    userHeardImg.setImageResource(R.mipmap.left_def_touxiang);
                } else {
                    Bitmap bitmap = BitmapUtils.getDiskBitmap(BitmapLoader.HeaderimgPath(null));
                    if (bitmap != null) {
                        userHeardImg.setImageBitmap(bitmap);
                    }
                    if (bitmap != null && bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            } else {
                boolean res = BitmapUtils.getExistfile(BitmapLoader.HeaderimgPath(null));
                new StringBuilder().append(res).append("   ").append(BitmapLoader.HeaderimgPath(null));
                // With bitmap_over false, the URL is handed to a SaveHeaderImageTask on a new
                // thread, and HttpFactory loads it into the avatar with the default avatar
                // resource passed along. Both steps repeat on every refresh for as long as the
                // preference reads false.
                if (!isfilesuccess) {
                    if (!TextUtils.isEmpty(userurl)) {
                        new Thread(new SaveHeaderImageTask(this, userurl)).start();
                    }
                    HttpFactory.getInstance().loadImg(userurl, userHeardImg, R.mipmap.left_def_touxiang);
                } else {
                    Bitmap bitmap = BitmapUtils.getDiskBitmap(BitmapLoader.HeaderimgPath(null));
                    if (bitmap != null) {
                        userHeardImg.setImageBitmap(bitmap);
                    }
                    if (bitmap != null && bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        } else {
            // Signed-out branch. The grade line joins the leftmenuRegister string, the config
            // value read with "2" and KEY_REGISTER_AIDOU, and aiDou. A null or empty config value
            // leaves that part blank.
            cookieName.setText(R.string.registerOrLogin);
            String gradivalue = "";
            if (!TextUtils.isEmpty(ConfigManager.getInstence().getProperty("2", ConfigManager.KEY_REGISTER_AIDOU))) {
                gradivalue = ConfigManager.getInstence().getProperty("2", ConfigManager.KEY_REGISTER_AIDOU);
            }
            gradeName.setText(getResources().getString(R.string.leftmenuRegister) + gradivalue + getResources().
                    getString(R.string.aiDou));
            userHeardImg.setImageResource(R.mipmap.left_def_touxiang);

        }
    }

    /**
     * Stores the highlight and repaints the rows at once. The header is not refreshed.
     */
    public void setMenuEvent(int menuEvent) {
        this.menuEvent = menuEvent;
        updateMenuState(menuEvent);
    }

    /**
     * Must be called before clicks can take effect, because MenuClickListener does nothing while
     * drawerLayout is null. The listener is only stored here.
     */
    public void setOnMenuClickListener(LeftMenuListener onMenuClickListener, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Repaints the menu rows for the current menuEvent without touching the header, so a change of
     * isDarkTheme shows in the rows.
     */
    public void updateView() {
        updateMenuState(menuEvent);
    }
}
