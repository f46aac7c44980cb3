package com.ixlara.lite.cmpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.other.bookcontent.BookContentActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The pay screens as BookOpener opens them for a paid chapter; the stand-in answers unpaid. */
public class ChapterPaymentTest extends AppTestCase {

    private static Intent paidChapter(int channel) {
        CMIntentInfoEntity info = new CMIntentInfoEntity();
        info.setBookid("1005");
        info.setSourceid("1");
        info.setChapterid("1005002");
        info.setBookName("三字经");
        return new Intent().putExtra("intent_channel", channel).putExtra("intent_entity", info);
    }

    /** The screen the reader opens for a chapter of a book, as BookOpener opens the reader. */
    private static String screenFor(String source, String bookId, String chapterId) throws Exception {
        configLoaded();
        BookDetailEntity detail = new BookDetailEntity();
        detail.setBook_id(bookId);
        detail.setSource_id(source);
        detail.setSource_bid(bookId);
        detail.setCurrent_chapter_id(chapterId);
        detail.setChapter_count(5);
        return awaitStarted(start(BookContentActivity.class, new Intent().putExtra("intent_entity", detail))).getComponent().getClassName();
    }

    @Test
    public void aPaidChapterAsksToLogInFirstThenToPayOnTheChannelOfItsSource() throws Exception {
        assertEquals(IMreadLoginActivity.class.getName(), screenFor("2", "1002", "1002004"));
        assertEquals(CMLoginActivity.class.getName(), screenFor("1", "1005", "1005002"));
        login("13800000002", "654321");
        assertEquals(IMPayMentActivity.class.getName(), screenFor("2", "1002", "1002004"));
        assertEquals(CMPayMentActivity.class.getName(), screenFor("1", "1005", "1005002"));
    }

    @Test
    public void cmLoginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        final CMLoginActivity login = start(CMLoginActivity.class, paidChapter(1));
        click(login, R.id.cmlogin_login);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.usernameWrapper, "13800000001");
        click(login, R.id.cmlogin_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.passwordWrapper, "wrong1");
        click(login, R.id.cmlogin_login);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "账号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(login.isFinishing());
    }

    @Test
    public void cmPayScreenShowsTheChapterAndEndsUnpaid() throws Exception {
        login("13800000001", "123456");
        final CMPayMentActivity pay = start(CMPayMentActivity.class, paidChapter(2));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "第二节".equals(((TextView) pay.findViewById(R.id.cm_pay_chapter)).getText().toString());
            }
        });
        click(pay, R.id.cm_pay_btn);
        settle();
        assertFalse(pay.isFinishing());
        click(pay, R.id.cm_pay_close);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    /** Logs in on the China Mobile login screen, as the reader opens it. */
    private static void cmLogin(String name, String password) throws Exception {
        final CMLoginActivity login = start(CMLoginActivity.class, paidChapter(1));
        type(login, R.id.usernameWrapper, name);
        type(login, R.id.passwordWrapper, password);
        click(login, R.id.cmlogin_login);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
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
    public void theBoundPhoneIsShownAndUnbound() throws Exception {
        cmLogin("13800000001", "123456");
        final CMTelUnwrapActivty unbind = start(CMTelUnwrapActivty.class, new Intent());
        assertEquals("13800000001", ((TextView) unbind.findViewById(R.id.cm_unwrap_phone)).getText().toString());
        click(unbind, R.id.cm_unwrap_btn);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unbind.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        CMTelUnwrapActivty again = start(CMTelUnwrapActivty.class, new Intent());
        assertEquals("", ((TextView) again.findViewById(R.id.cm_unwrap_phone)).getText().toString());
    }

    @Test
    public void aidouChapterPaymentEndsUnpaid() throws Exception {
        login("13800000002", "654321");
        IMPayMentActivity pay = start(IMPayMentActivity.class, paidChapter(2));
        settle();
        click(pay, R.id.im_pay_btn);
        settle();
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    @Test
    public void rechargeGetsNoPayPageAndEndsUnpaid() throws Exception {
        final CMPayReChargeActivity recharge = start(CMPayReChargeActivity.class, new Intent());
        recharge.onCustomClick("1");
        assertEquals(20, recharge.rechargeAmount);
        click(recharge, R.id.cm_recharge_btn);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !recharge.isTransDialogShow();
            }
        });
        assertEquals(null, started(recharge));
    }
}
