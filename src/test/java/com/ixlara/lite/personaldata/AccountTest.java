package com.ixlara.lite.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.widget.datepicker.DatePicker;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.UserModel;
import com.ixlara.lite.util.BitmapLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.Callable;

public class AccountTest extends AppTestCase {

    @Test
    public void loginWithThePhoneAndPasswordOrRefused() throws Exception {
        IMreadLoginActivity activity = start(IMreadLoginActivity.class, new Intent());
        click(activity, R.id.imread_login_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_imread_phone, "13800000001");
        type(activity, R.id.et_imread_pwd, "wrong");
        click(activity, R.id.imread_login_btn);
        awaitToast("账号或密码错误");
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_imread_pwd, "123456");
        click(activity, R.id.imread_login_btn);
        awaitFinished(activity);
        assertEquals("书虫小明", IMReadApplication.currentUser.getUser_name());
    }

    @Test
    public void qqAndWechatLoginReportThatTheAppIsNotInstalled() throws Exception {
        IMreadLoginActivity activity = start(IMreadLoginActivity.class, new Intent());
        click(activity, R.id.qq_login_btn);
        assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.wechat_login_btn);
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheTextedCode() throws Exception {
        RegisterActivity activity = start(RegisterActivity.class, new Intent());
        type(activity, R.id.register_phone, "13900000009");
        click(activity, R.id.register_get_code);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.service().smsCode("13900000009") != null;
            }
        });
        type(activity, R.id.register_code, server.service().smsCode("13900000009"));
        type(activity, R.id.register_pwd, "abc12345");
        click(activity, R.id.register_btn);
        awaitFinished(activity);
        assertFalse(IMReadApplication.currentUser.getToken().isEmpty());
        assertEquals("13900000009", IMReadApplication.currentUser.getUser_name());
    }

    @Test
    public void resetThePasswordThenLogInWithIt() throws Exception {
        ForgetPwdActivity activity = start(ForgetPwdActivity.class, new Intent());
        type(activity, R.id.forget_phone, "13800000002");
        click(activity, R.id.forget_get_code);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.service().smsCode("13800000002") != null;
            }
        });
        type(activity, R.id.forget_code, server.service().smsCode("13800000002"));
        type(activity, R.id.forget_pwd, "newpass99");
        click(activity, R.id.forget_btn);
        awaitFinished(activity);
        login("13800000002", "newpass99");
        assertEquals("阅读达人", IMReadApplication.currentUser.getUser_name());
    }

    @Test
    public void settingsOpenAboutFeedbackAndTtsAndLogOutClearsTheUser() throws Exception {
        login("13800000001", "123456");
        SetActivity settings = start(SetActivity.class, new Intent());
        click(settings, R.id.set_about);
        assertEquals(AboutUsActivity.class.getName(), started(settings).getComponent().getClassName());
        click(settings, R.id.set_tts);
        assertEquals(TtsSetActivity.class.getName(), started(settings).getComponent().getClassName());
        click(settings, R.id.set_feedback);
        assertEquals(FeedbackActivity.class.getName(), started(settings).getComponent().getClassName());

        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        type(feedback, R.id.feedback_content, "字太小");
        click(feedback, R.id.feedback_btn);
        awaitFinished(feedback);

        click(settings, R.id.set_logout);
        assertTrue(IMReadApplication.currentUser.getToken().isEmpty());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bindAPhoneWithItsCode() throws Exception {
        login("13800000002", "654321");
        BindPhoneActivity activity = start(BindPhoneActivity.class, new Intent());
        type(activity, R.id.bind_phone, "13900000010");
        click(activity, R.id.bind_get_code);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.service().smsCode("13900000010") != null;
            }
        });
        type(activity, R.id.bind_code, server.service().smsCode("13900000010"));
        type(activity, R.id.bind_pwd, "abc12345");
        click(activity, R.id.bind_btn);
        awaitFinished(activity);
        assertEquals("13900000010", DatabaseManager.create(activity, "imread.db").findById(1, UserModel.class).getMobile_num());
    }

    @Test
    public void nicknameAndBirthdayEditedInTheProfileAreKeptByTheService() throws Exception {
        login("13800000001", "123456");
        PersonalDataActivity activity = start(PersonalDataActivity.class, new Intent());
        click(activity, R.id.personal_nickname_bg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.nickname)).setText("新名字");
        dialog.findViewById(R.id.dialog_positive).performClick();
        click(activity, R.id.personal_birthday_bg);
        dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker3)).setDate(new GregorianCalendar(1996, Calendar.JULY, 18).getTime());
        dialog.findViewById(R.id.dialog_positive).performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitFinished(activity);
        click(start(SetActivity.class, new Intent()), R.id.set_logout);
        login("13800000001", "123456");
        assertEquals("新名字", IMReadApplication.currentUser.getUser_name());
        // the profile shows the birthday and its picker opens at it
        activity = start(PersonalDataActivity.class, new Intent());
        assertEquals("1996/07/18", ((TextView) activity.findViewById(R.id.personal_birthday)).getText().toString());
        click(activity, R.id.personal_birthday_bg);
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker3);
        assertEquals(7, picker.getMonth());
    }

    @Test
    public void aPhotoPickedFromTheAlbumAndCroppedForThePortraitStaysAsItWas() throws Exception {
        // each test has its own storage: the file provider's roots and the temporary picture's path, kept since the
        // first test that used them, start over as on a new start of the app
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        BitmapUtils.tempImagePath = new File(Environment.getExternalStorageDirectory(), "imread_temp_head.jpg").getPath();
        login("13800000001", "123456");
        PersonalDataActivity activity = start(PersonalDataActivity.class, new Intent());
        click(activity, R.id.personal_headerimg_bg);
        ShadowDialog.getLatestDialog().findViewById(R.id.personal_xiangce).performClick();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), "the photo".getBytes("UTF-8"));
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the crop app writes its picture where it is asked to, and answers with that place
        Intent crop = started(activity);
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        OutputStream out = activity.getContentResolver().openOutputStream(output);
        Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(output));
        assertEquals("the photo", new String(Files.readAllBytes(photo.toPath()), "UTF-8"));
        assertTrue(new File(BitmapLoader.HeaderimgPath(null)).exists());
    }
}
