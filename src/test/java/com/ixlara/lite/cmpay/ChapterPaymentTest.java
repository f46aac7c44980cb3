package com.ixlara.lite.cmpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The pay screens as BookOpener opens them for a paid chapter; the stand-in answers unpaid. */
public class ChapterPaymentTest extends AppTestCase {

    private static Intent paidChapter(int channel) {
        CMIntentInfoEntity info = new CMIntentInfoEntity();
        info.setBookid("1004");
        info.setSourceid("1");
        info.setChapterid("1004003");
        info.setBookName("西游记");
        return new Intent().putExtra("intent_channel", channel).putExtra("intent_entity", info);
    }

    @Test
    public void cmLoginRefusesEmptyFields() throws Exception {
        CMLoginActivity login = start(CMLoginActivity.class, paidChapter(1));
        click(login, R.id.cmlogin_login);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.usernameWrapper, "13800000001");
        click(login, R.id.cmlogin_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cmPayScreenEndsUnpaid() throws Exception {
        final CMPayMentActivity pay = start(CMPayMentActivity.class, paidChapter(2));
        settle();
        click(pay, R.id.cm_pay_btn);
        settle();
        assertFalse(pay.isFinishing());
        click(pay, R.id.cm_pay_close);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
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
