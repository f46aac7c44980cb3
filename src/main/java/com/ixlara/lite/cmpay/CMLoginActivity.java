/*
 * Shows a login screen that reads a channel and a CMIntentInfoEntity from the launching Intent,
 * stores a chapter URL in the entity as its redirect URL, and passes both to a LoginPresenterImpl
 * that handles normal and quick login. presenter is assigned only in initView, so the click
 * handlers and onActivityResult depend on initView having run first. A register menu item opens a
 * dialog, and the value of DeviceUtils.getSPType decides whether the quick-login block is shown
 * and whether IsSPType opens an SMS composer or falls back to IsToast. onResume calls IsToast each
 * time the screen returns, and IsToast starts background threads only while smsReady is set.
 */
package com.ixlara.lite.cmpay;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.cmpay.view.PayStatusView;
import com.ixlara.lite.cmpay.bind.LoginPresenterImpl;
import com.ixlara.lite.cmpay.contract.LoginPresenter;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ThemeColors;
import com.ixlara.lite.widget.MaterialEditText;
import com.ixlara.lite.widget.dialog.CustomDialog;

/**
 * 登录页
 */
public class CMLoginActivity extends IMreadActivity implements PayStatusView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.cmlogin_login)
    Button cmloginLogin;
    @Bind(R.id.cmlogin_login_quick)
    Button cmloginLoginQuick;
    @Bind(R.id.cm_quicklogin_bg)
    LinearLayout cmQuickloginBg;
    @Bind(R.id.cm_login_hint)
    LinearLayout cmLoginHint;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.usernameWrapper)
    MaterialEditText usernameWrapper;
    @Bind(R.id.passwordWrapper)
    MaterialEditText passwordWrapper;

    /**
     * Read from the "intent_channel" extra, which defaults to 0 when absent, and passed unchanged
     * to the presenter.
     */
    private int channel;
    private CMIntentInfoEntity intentEntity;
    LoginPresenter presenter;
    /**
     * IsToast checks and clears this flag, so each time it becomes true it yields at most one pair
     * of threads.
     */
    boolean smsReady = false;

    @OnClick(R.id.cmlogin_login)
    void ToLogin() {
        presenter.ToLogin(usernameWrapper, passwordWrapper);
    }

    @OnClick(R.id.cmlogin_login_quick)
    void ToQuickLogin() {
        presenter.ToQuickLogin();
    }

    /**
     * Built when the activity is constructed, before onCreate, and given this activity.
     */
    Handler handler = new LoginMessageHandler(CMLoginActivity.this);

    //判断运营商类型
    public void IsSPType() {
        // Values 1 and 3 each open an SMS composer addressed to a different number, and any other
        // value falls through to IsToast. ACTION_SENDTO with a smsto: URI only opens the composer,
        // so nothing is sent from here.
        if (DeviceUtils.getSPType(this) == 1) {
            Uri uri = Uri.parse("smsto:106580808");
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(sendIntent);
        }
        else if (DeviceUtils.getSPType(this) == 3) {
            Uri uri = Uri.parse("smsto:106554814018");
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(sendIntent);
        }
        else {
            IsToast();
        }
    }

    //标记已置位时清除标记，并启动两个后台线程
    public void IsToast() {
        if (smsReady) {
            smsReady = false;
            // The flag is cleared before the two DelayedMessageRunnable threads start. A later
            // call, for example from the next onResume, starts no threads until the flag is set
            // again.
            for (int i = 0; i < 2; ++i) {
                new Thread(new DelayedMessageRunnable(CMLoginActivity.this)).start();
            }
        }
    }

    //注册
    public void gotoRegisterDialog() {
        View registerView = getLayoutInflater().inflate(R.layout.dialog_cmregister,null);

        TextView smsUnion = (TextView) registerView.findViewById(R.id.union_register);
        TextView smsCMCC = (TextView) registerView.findViewById(R.id.cmcc_register);
        LinearLayout register_sms = (LinearLayout) registerView.findViewById(R.id.register_sms);

        final CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle(getResources().getString(R.string.cm_login_regist))
                .setPositiveButton(getResources().getString(R.string.cm_login_regist_ok), new RegisterConfirmListener(CMLoginActivity.this))
                .setView(registerView).setCancelable(true).create();

        // The span covers the last 9 characters, so for a hint of length 20 it runs from index 11
        // to 20. The string must have at least 9 characters, or setSpan gets a negative start.
        String hint = getString(R.string.cm_register_sms_cmcc_hint);
        int len = hint.length();
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        // 设置文字的前景色
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_dark_blue)),
                len - 9, len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        smsUnion.setText(style);

        // This span covers the last 12 characters of the second hint, with the same length
        // requirement.
        String hint1 = getString(R.string.cm_register_sms_union_hint);
        SpannableStringBuilder style1 = new SpannableStringBuilder(hint1);
        // 设置文字的前景色
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_dark_blue)),
                hint1.length() - 12, hint1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        smsCMCC.setText(style1);
        // Tapping the SMS row passes both this activity and the dialog to
        // LoginDialogClickListener.
        register_sms.setOnClickListener(new LoginDialogClickListener(CMLoginActivity.this,dialog));
        dialog.show();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_cmlogin;
    }

    @Override
    protected int setMenuResId() {
        return R.menu.menu_register;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.pay_login);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_register:
                        gotoRegisterDialog();
                        break;
                }
                return true;
            }
        });
        // The launching Intent must carry the "intent_entity" parcelable, because its ids are read
        // on the next lines.
        channel = getIntent().getIntExtra("intent_channel", 0);
        intentEntity = getIntent().getParcelableExtra("intent_entity");
        // The redirect URL is set before the entity reaches the presenter, so the presenter
        // receives the updated entity.
        String chapterlist = ApiUrls.MiguChapter(intentEntity.getSourceid(),intentEntity.getBookid(),intentEntity.getChapterid(),0);
        intentEntity.setRedirecturl(chapterlist);

        presenter = new LoginPresenterImpl(CMLoginActivity.this, CMLoginActivity.this,channel,intentEntity);
        // Below Lollipop, negative 2dp margins on the left, right and bottom pull the card
        // outward. The cast assumes the card's parent is a RelativeLayout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int offset = (int) (-getResources().getDimension(R.dimen.dimen_2dp));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            params.setMargins(offset, 0, offset, offset);
            cardView.requestLayout();
        }
        AdHelper.setEditThemeColor(CMLoginActivity.this, usernameWrapper);
        AdHelper.setEditThemeColor(CMLoginActivity.this, passwordWrapper);
        if (IMReadApplication.isDarkTheme) {
            cardView.setCardBackgroundColor(Color.parseColor(ThemeColors.CARD_DARK));
        } else {
            cardView.setCardBackgroundColor(Color.parseColor(ThemeColors.CARD_LIGHT));
        }

        //运营商类型为 0 或 2 时隐藏快速登录
        int spType = DeviceUtils.getSPType(this);
        // Quick login is hidden when getSPType returns 0 or 2, and any other value leaves it
        // visible.
        if (spType == 2 || spType == 0) {
            cmQuickloginBg.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home reports RESULT_CANCELED to the caller before closing, the same way
                // onBackPressed does.
                setResult(RESULT_CANCELED);
                finishActivity();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When request 1009 returns RESULT_OK, the saved username and password are loaded into
            // the fields and login starts at once. A value that was never stored comes back as an
            // empty string, which leaves that field blank.
            case 1009:
                if (RESULT_OK == resultCode) {
                    usernameWrapper.setText(PreferenceUtils.getString("LOGINUSERNAME",""));
                    passwordWrapper.setText(PreferenceUtils.getString("LOGINUSERPWD",""));
                    presenter.ToLogin(usernameWrapper, passwordWrapper);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // IsToast runs before super.onResume, so every return to this screen checks smsReady
        // again.
        IsToast();
        super.onResume();
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

}
