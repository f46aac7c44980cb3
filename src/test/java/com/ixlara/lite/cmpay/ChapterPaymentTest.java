package com.ixlara.lite.cmpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.other.bookcontent.BookContentActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The pay screens as BookOpener opens them for a paid chapter; the stand-in answers unpaid. */
public class ChapterPaymentTest extends AppTestCase {

    /** The screen the reader opens for a chapter of a book, as BookOpener opens the reader. */
    private static Intent screenFor(String source, String bookId, String chapterId) throws Exception {
        configLoaded();
        BookDetailEntity detail = new BookDetailEntity();
        detail.setBook_id(bookId);
        detail.setSource_id(source);
        detail.setSource_bid(bookId);
        detail.setCurrent_chapter_id(chapterId);
        detail.setChapter_count(5);
        return awaitStarted(start(BookContentActivity.class, new Intent().putExtra("intent_entity", detail)));
    }

    private static String screenNameFor(String source, String bookId, String chapterId) throws Exception {
        return screenFor(source, bookId, chapterId).getComponent().getClassName();
    }

    /** Starts the screen (login or pay) that the reader opens for the chapter. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String source, String bookId, String chapterId) throws Exception {
        Intent intent = screenFor(source, bookId, chapterId);
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void awaitText(final Activity activity, final int id, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

    @Test
    public void aPaidChapterAsksToLogInFirstThenToPayOnTheChannelOfItsSource() throws Exception {
        assertEquals(IMreadLoginActivity.class.getName(), screenNameFor("2", "1002", "1002004"));
        assertEquals(CMLoginActivity.class.getName(), screenNameFor("1", "1005", "1005002"));
        login("13800000002", "654321");
        assertEquals(IMPayMentActivity.class.getName(), screenNameFor("2", "1002", "1002004"));
        assertEquals(CMPayMentActivity.class.getName(), screenNameFor("1", "1005", "1005002"));
    }

    @Test
    public void cmLoginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        CMLoginActivity login = open("1", "1005", "1005002");
        click(login, R.id.cmlogin_login);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.usernameWrapper, "13800000001");
        click(login, R.id.cmlogin_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.passwordWrapper, "wrong1");
        click(login, R.id.cmlogin_login);
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void cmPayIsRefusedTheChapterStaysLockedAndTheNextTenOpenTheServicesPayPage() throws Exception {
        login("13800000001", "123456");
        CMPayMentActivity pay = open("1", "1005", "1005002");
        awaitText(pay, R.id.cm_pay_chapter, "第二节");
        assertEquals("1200", ((TextView) pay.findViewById(R.id.cm_pay_balance)).getText().toString());
        click(pay, R.id.cm_pay_btn);
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());
        awaitText(pay, R.id.cm_pay_balance, "1200");
        assertEquals(CMPayMentActivity.class.getName(), screenNameFor("1", "1005", "1005002"));
        click(pay, R.id.cm_pay_ten);
        Intent page = awaitStarted(pay);
        assertEquals(CMWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("intent_url").endsWith("/cm/pay?bid=1005&cid=1005002&count=10"));
        click(pay, R.id.cm_pay_close);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    /** Logs in on the China Mobile login screen, as the reader opens it for a China Mobile book. */
    private static void cmLogin(String name, String password) throws Exception {
        final CMLoginActivity login = open("1", "1005", "1005002");
        type(login, R.id.usernameWrapper, name);
        type(login, R.id.passwordWrapper, password);
        click(login, R.id.cmlogin_login);
        awaitFinished(login);
    }

    @Test
    public void cmRegisterWithThePictureCodeThenLogIn() throws Exception {
        final CMRegisterActivity register = start(CMRegisterActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.service().pictureCode().isEmpty();
            }
        });
        type(register, R.id.cm_register_user, "reader01");
        type(register, R.id.cm_register_pwd, "abc123");
        type(register, R.id.cm_register_pwd_again, "abc123");
        type(register, R.id.cm_register_vcode, server.service().pictureCode());
        click(register, R.id.cm_register_btn);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.service().pictureCode().isEmpty() && !register.isTransDialogShow();
            }
        });
        cmLogin("reader01", "abc123");
    }

    @Test
    public void bindingOnThePayScreenKeepsTheAccountWhosePhoneIsShownAndUnbound() throws Exception {
        cmLogin("13800000001", "123456");
        // the reader and the pay screen's 绑定 sign in with the bound phone: the same account
        CMPayMentActivity pay = open("1", "1005", "1005002");
        awaitText(pay, R.id.cm_pay_phone, "13800000001");
        click(pay, R.id.cm_pay_bind);
        settle();
        click(pay, R.id.cm_pay_unbind);
        Intent unbindIntent = awaitStarted(pay);
        final CMTelUnwrapActivty unbind = start(CMTelUnwrapActivty.class, unbindIntent);
        assertEquals("13800000001", ((TextView) unbind.findViewById(R.id.cm_unwrap_phone)).getText().toString());
        click(unbind, R.id.cm_unwrap_btn);
        awaitFinished(unbind);
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        // back on the pay screen, which reloads: the unbound phone is gone
        shadowOf(pay).receiveResult(unbindIntent, Activity.RESULT_OK, null);
        awaitText(pay, R.id.cm_pay_phone, "");
    }

    @Test
    public void aidouPayIsRefusedAndTheBalanceStays() throws Exception {
        login("13800000002", "654321");
        IMPayMentActivity pay = open("2", "1002", "1002004");
        awaitText(pay, R.id.im_pay_chapter, "里仁篇");
        click(pay, R.id.im_pay_btn);
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());
        awaitText(pay, R.id.im_pay_balance, "0");
        pay.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    @Test
    public void rechargeOfFiftyOpensTheServicesRechargePage() throws Exception {
        cmLogin("13800000001", "123456");
        CMPayMentActivity pay = open("1", "1005", "1005002");
        click(pay, R.id.cm_pay_recharge);
        CMPayReChargeActivity recharge = start(CMPayReChargeActivity.class, awaitStarted(pay));
        RecyclerView amounts = (RecyclerView) recharge.findViewById(R.id.cm_recharge_list);
        amounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        amounts.layout(0, 0, 1080, 1920);
        amounts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recharge_rel).performClick();
        click(recharge, R.id.cm_recharge_btn);
        Intent page = awaitStarted(recharge);
        assertEquals(CMWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("intent_url").endsWith("/cm/recharge?price=50"));
    }
}
