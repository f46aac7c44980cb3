package com.ixlara.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlara.apistub.ApiServer;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.util.ConfigManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Base of the job tests: the book service stand-in runs on a loopback port for each test, and the
 * main looper is run while the app's network threads answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // each test is a new start of the app: the reading configuration is fetched from this service again
        ConfigManager.toClear();
        // and a static of the last run's shelf edit mode starts over
        IMReadApplication.isOffline = false;
        // ButterKnife turns clicks back on with a post to the main looper, which a test's end drops
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() throws Exception {
        // the answers still on their way arrive while the service runs, and are handled in this test
        settle();
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after a few seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** Waits for the reading configuration the app fetches from the service when it starts. */
    protected static void configLoaded() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ConfigManager.getInstence().getProperty("2", ConfigManager.CHAPTER_KEY).isEmpty();
            }
        });
    }

    /** Runs the main looper for a while (answers that are not awaited). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) throws Exception {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        settle();
        return started;
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the next activity the given one starts (the drawer starts them from a thread). */
    protected static Intent awaitStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = started(activity);
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits until the screen finishes (a login or a form that closes once the service answers). */
    protected static void awaitFinished(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits for the toast that the screen shows. */
    protected static void awaitToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view a second after the last click (the app ignores repeated clicks within 800 ms). */
    protected static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Logs in as the stand-in's user through the login screen, as the drawer does. */
    protected static void login(String phone, String password) throws Exception {
        final IMreadLoginActivity activity = start(IMreadLoginActivity.class, new Intent());
        type(activity, R.id.et_imread_phone, phone);
        type(activity, R.id.et_imread_pwd, password);
        click(activity, R.id.imread_login_btn);
        awaitFinished(activity);
    }
}
