package com.ixlara.lite.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.other.permission.PermissionsActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.personaldata.NearestReadActivity;
import com.ixlara.lite.personaldata.SetActivity;
import com.ixlara.lite.store.fragment.StoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class MainScreenTest extends AppTestCase {

    @Test
    public void permissionsScreenOpensTheMainScreenWhenAllAreGranted() throws Exception {
        PermissionsActivity activity = start(PermissionsActivity.class,
                new Intent().putExtra("PERMISSION_SYSTEM_SETTING", true));
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(null, started(activity));
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void shelfFirstThenTheStoreWithTheGroupPagesAsTabsWhichTheStoreMenuChanges() throws Exception {
        final MainActivity activity = start(MainActivity.class, new Intent());
        assertEquals("书架", activity.toolbar.getTitle().toString());
        assertEquals("书架空空如也", ((TextView) activity.findViewById(R.id.message_info)).getText().toString());

        activity.onItemClick(Action.ACTION_STORE);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getAppBarLayout().getChildCount() > 1;
            }
        });
        TabLayout tabs = (TabLayout) activity.getAppBarLayout().getChildAt(1);
        assertEquals(2, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(0).getText().toString());
        assertEquals("免费", tabs.getTabAt(1).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_store) instanceof StoreFragment);

        // the store menu's 男生 reloads the store with that type's pages
        ((ViewGroup) activity.findViewById(R.id.fab_menu)).getChildAt(0).performClick();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        windows.get(windows.size() - 1).findViewById(R.id.btn_1).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup appBar = activity.getAppBarLayout();
                TabLayout tabs = (TabLayout) appBar.getChildAt(appBar.getChildCount() - 1);
                return tabs.getTabCount() == 2 && "男生".equals(tabs.getTabAt(0).getText().toString());
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerHeaderShowsTheUserAfterLoginAndTheNextOneAfterLogout() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity activity = controller.get();
        TextView name = (TextView) activity.findViewById(R.id.cookie_name);
        assertEquals("注册/登录", name.getText().toString());
        click(activity, R.id.fast_login);
        assertEquals(IMreadLoginActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        login("13800000001", "123456");
        controller.pause().resume();
        assertEquals("书虫小明", name.getText().toString());
        // the portrait, once saved, is decoded from its file (with the reader's native graphics)
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferenceUtils.getBoolean("bitmap_over", false);
            }
        });
        controller.pause().resume();
        assertNotNull(((ImageView) activity.findViewById(R.id.user_heard_img)).getDrawable());

        // 退出登录 in the settings: the next account gets its own portrait, not the saved one
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(activity, R.id.btn_menu_setting);
        SetActivity settings = start(SetActivity.class, awaitStarted(activity));
        click(settings, R.id.set_logout);
        assertFalse(PreferenceUtils.getBoolean("bitmap_over", false));
        login("13800000002", "654321");
        controller.pause().resume();
        assertEquals("阅读达人", name.getText().toString());
    }

    @Test
    public void drawerItemsStartTheirScreensAndGatedOnesGoToLoginFirst() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        click(activity, R.id.btn_menu_read);
        assertEquals(NearestReadActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(activity, R.id.btn_menu_setting);
        assertEquals(SetActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(activity, R.id.btn_menu_aidou);
        Intent login = awaitStarted(activity);
        assertEquals(IMreadLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull(login.getParcelableExtra("INTERCEPTOR_INVOKER"));
    }

    @Test
    public void themeSwitchTurnsDayToNightAndBack() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        assertFalse(IMReadApplication.isDarkTheme);
        click(activity, R.id.theme_img);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return IMReadApplication.isDarkTheme;
            }
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(activity, R.id.theme_img);
        settle();
        assertFalse(IMReadApplication.isDarkTheme);
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imreadLinkOpensTheBookDetailAlsoWhileTheMainScreenRuns() throws Exception {
        start(MainActivity.class, new Intent());
        // not reused with the link dropped: the link starts the main screen anew, which reads it
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0).launchMode);
        String json = "[{\"detail\":[{\"type\":\"9\",\"bid\":\"1002\"}]}]";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("imread://open/" + URLEncoder.encode(json, "utf-8")));
        MainActivity activity = start(MainActivity.class, link);
        Intent detail = started(activity);
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
