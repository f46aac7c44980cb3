package com.ixlara.lite.personaldata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.utils.FileUriUtils;
import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.personaldata.presenter.impl.PersonalDataPresenterImpl;
import com.ixlara.lite.personaldata.view.UserInfoView;

import java.io.File;

/**
 * 个人资料：头像、昵称、性别、生日
 */
public class PersonalDataActivity extends IMreadActivity implements UserInfoView {

    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_ALBUM = 2;
    static final int REQUEST_CROP = 3;

    RadianImage headerImg;
    TextView nickname;
    TextView sex;
    TextView birthday;
    PersonalDataPresenterImpl presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.personal_data);
        headerImg = (RadianImage) findViewById(R.id.personal_headerimg);
        nickname = (TextView) findViewById(R.id.personal_nickname);
        sex = (TextView) findViewById(R.id.personal_sex);
        birthday = (TextView) findViewById(R.id.personal_birthday);
        presenter = new PersonalDataPresenterImpl(this, this);
        presenter.initViewOnclick((RelativeLayout) findViewById(R.id.personal_headerimg_bg), (RelativeLayout) findViewById(R.id.personal_nickname_bg),
                (RelativeLayout) findViewById(R.id.personal_sex_bg), (RelativeLayout) findViewById(R.id.personal_birthday_bg));
        presenter.initViewData(headerImg, nickname, sex, birthday);
    }

    @Override
    public void getAvatorFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUriForFile(intent, new File(BitmapUtils.tempImagePath)));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void getAvatorFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                presenter.startPhotoZoom(Uri.fromFile(new File(BitmapUtils.tempImagePath)), 150, 150, REQUEST_CROP, true);
                break;
            case REQUEST_ALBUM:
                if (data != null) {
                    presenter.startPhotoZoom(data.getData(), 150, 150, REQUEST_CROP, true);
                }
                break;
            case REQUEST_CROP:
                if (data != null) {
                    presenter.saveCropAvator(data);
                }
                break;
        }
    }

    @Override
    public void headerimgOnClick() {
        presenter.headerimgOnClick();
    }

    @Override
    public void nicknameBgOnClick() {
        presenter.nicknameBgOnClick();
    }

    @Override
    public void sexBgOnClick() {
        presenter.sexBgOnClick();
    }

    @Override
    public void birthdayBgOnClick() {
        presenter.birthdayBgOnClick();
    }

    @Override
    public void updateHeaderimg(Bitmap bitmap) {
        headerImg.setImageBitmap(bitmap);
    }

    @Override
    public void updateNickname(String name) {
        nickname.setText(name);
    }

    @Override
    public void updateSex(String value) {
        sex.setText(value);
    }

    @Override
    public void updateBirthday(String value) {
        birthday.setText(value);
    }

    @Override
    public void updateModel(String name) {
        IMReadApplication.currentUser.setUser_name(name);
    }

    /**
     * 离开时把修改的资料提交到服务器
     */
    @Override
    public void finishView() {
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.postToServicerUserInfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.postToServicerUserInfo();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
