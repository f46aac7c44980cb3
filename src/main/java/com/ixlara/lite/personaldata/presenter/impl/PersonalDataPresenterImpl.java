/*
 * Backs the personal-profile screen: it loads the first stored UserModel and lets the user change
 * avatar, nickname, gender and birthday through dialogs, then sends the changes to the server.
 * Avatar images go through picking, cropping via startPhotoZoom, and then saveCropAvator and
 * saveBitmap, which show, upload and cache the image. Nickname edits change only the in-memory
 * user and set nicknameEdited. postToServicerUserInfo sends a request only when one of the three
 * edited flags is true. initViewData should run before birthdayBgOnClick, because it fills the
 * birthday field that presets the date picker.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.skin.widget.ImageView;
import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.utils.FileUriUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.corelibrary.widget.datepicker.DatePicker;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.UserModel;
import com.ixlara.lite.personaldata.view.UserInfoView;
import com.ixlara.lite.personaldata.presenter.UserInfoPresenter;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.widget.dialog.CustomDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *个人资料改变头像的监听Presenter
 */
public final class PersonalDataPresenterImpl implements UserInfoPresenter {
    /**
     * Must be an Activity, since most methods cast it to one to inflate layouts and start
     * activities.
     */
    Context context ;
    UserInfoView view;
    UserModel user;
    /**
     * Static, so all instances share one manager and each constructor call replaces it.
     */
    static DatabaseManager database;//数据库管理器
    private String nickname;
    /**
     * Stays null until initViewData copies it from the user; while null, birthdayBgOnClick leaves
     * the picker at its default date.
     */
    private String birthday;
    /**
     * These three flags gate postToServicerUserInfo: while all are false it only closes the view
     * and sends nothing.
     */
    boolean birthdayEdited=false;
    boolean sexEdited=false;
    boolean nicknameEdited=false;
    String gender;
    int year;
    int month;
    int day;

    public PersonalDataPresenterImpl(Context context, UserInfoView view) {
        this.context=context;
        this.view=view;
        // Opens the local "imread.db" database and keeps it in the shared static field.
        database = DatabaseManager.create(context, "imread.db");//拿到数据库管理的实例
        // Expects at least one stored UserModel; the first row is the user that every dialog reads
        // and edits.
        user=(UserModel) database.findAll(UserModel.class).get(0);
    }

    @Override
    public void headerimgOnClick() {
        // Offers two rows, camera and album; each hands the work to the view and closes the
        // dialog.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View headBoject = inflater.inflate(R.layout.dialog_personal_photo, null);
        // The only button carries the cancel label and just dismisses; a choice is made by tapping
        // one of the two rows.
        final CustomDialog dialog = new CustomDialog.Builder(context).setTitle(context.getResources().getString(R.string.personal_change_head)).setPositiveButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setView(headBoject).setCancelable(true).create();
        dialog.show();
        RelativeLayout headPhoto= (RelativeLayout) headBoject.findViewById(R.id.personal_head_photo);
        RelativeLayout xiangceHead= (RelativeLayout) headBoject.findViewById(R.id.personal_xiangce);
        //拍照上传
        headPhoto.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getAvatorFromCamera();
                dialog.dismiss();
            }
        });
        //相册上传
        xiangceHead.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getAvatorFromAlbum();
                dialog.dismiss();
            }
        });
    }




    @Override
    public void nicknameBgOnClick() {
        // Shows the current name with the cursor at its end, a "length/15" counter and a length
        // hint, then updates the user on confirm.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogConfirm= inflater.inflate(R.layout.dialog_personaldata_nickname, (ViewGroup) ((Activity) context).findViewById(R.id.textinput));
        final EditText nickname=(EditText)dialogConfirm.findViewById(R.id.nickname);
        if (IMReadApplication.isDarkTheme){ nickname.setTextColor(context.getResources().getColor(R.color.font_color_dark));}else {nickname.setTextColor(context.getResources().getColor(R.color.font_color));}
        nickname.setText(user.getUser_name());
        nickname.setSelection(user.getUser_name().length());
        final TextView nicknameLength=(TextView)dialogConfirm.findViewById(R.id.nickname_length);
        nicknameLength.setText(user.getUser_name().length()+"/15");
        final TextView nicknameError=(TextView)dialogConfirm.findViewById(R.id.nickname_error);
        updateNicknameHint(nicknameError, user.getUser_name().length());
        CustomDialog.Builder builderQuit = new CustomDialog.Builder(context);
        builderQuit.setTitle(context.getResources().getString(R.string.personal_change_nickname))
                .setView(dialogConfirm)
                .setNegativeButton(context.getResources().getString(R.string.cancel), null)
                .setPositiveButton(context.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepts a trimmed length of 1 to 15 only, so "  abc  " is saved as "abc"
                        // and 16 characters are refused; a refused entry returns before any flag
                        // or user change. The counter and hint count untrimmed characters, so a
                        // single space shows no error but is refused here.
                        if (nickname.getText().toString().trim().length()>=16||nickname.getText().toString().trim().length()<=0){
                            return;
                        }
                        // Changes only the in-memory user and marks the nickname dirty; the server
                        // sees it later through postToServicerUserInfo.
                        nicknameEdited=true;
                        user.setUser_name(nickname.getText().toString().trim());
                        view.updateModel(user.getUser_name());
                        view.updateNickname(user.getUser_name());
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
      // Added after the dialog is shown, so the counter and hint refresh on every keystroke from
      // then on.
      nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNicknameHint(nicknameError, s.length());
                nicknameLength.setText(s.length() + "/15");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 不同状态下，插入不同的提示语
     */
      void updateNicknameHint(TextView nicknameError,int size) {
        if (size==0){
            // Text is set only when the hint goes from hidden to shown, so a direct jump from 0 to
            // over 15 keeps the earlier message.
            if (nicknameError.getVisibility() == View.GONE) {
                nicknameError.setVisibility(View.VISIBLE);
                nicknameError.setText(context.getResources().getString(R.string.personal_change_nickname_not_empty));
            }
        }
        else if (size>15){
            if (nicknameError.getVisibility() == View.GONE) {
                nicknameError.setVisibility(View.VISIBLE);
                nicknameError.setText(context.getResources().getString(R.string.personal_change_nickname_nomore));
            }
        }
        else{
            if (nicknameError.getVisibility() == View.VISIBLE) {
                nicknameError.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void sexBgOnClick() {
        // Builds a three-choice gender dialog whose rows and confirm button all share the same
        // three checkbox views, so selection and confirm work on one state.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogsex = inflater.inflate(R.layout.dialog_personal_sex, null);
        LinearLayout boy = (LinearLayout) dialogsex.findViewById(R.id.boy_ll);
        LinearLayout girl = (LinearLayout) dialogsex.findViewById(R.id.girl_ll);
        LinearLayout secret = (LinearLayout) dialogsex.findViewById(R.id.secret_ll);
        final ImageView boyCheckbox = (ImageView) dialogsex.findViewById(R.id.boy_checkbox);
        final ImageView girlCheckbox = (ImageView) dialogsex.findViewById(R.id.girl_checkbox);
        final ImageView secretCheckbox = (ImageView) dialogsex.findViewById(R.id.secret_checkbox);
        boyCheckbox.setImageDrawable(AdHelper.getCheckBoxDrawable(context));
        girlCheckbox.setImageDrawable(AdHelper.getCheckBoxDrawable(context));
        secretCheckbox.setImageDrawable(AdHelper.getCheckBoxDrawable(context));
        // Codes are "1" for boy and "2" for girl, and anything else selects secret; a null gender
        // would throw on equals.
        String getGender=user.getUser_gender();
        if (getGender.equals("1")) {
            boyCheckbox.setSelected(true);
        }else if(getGender.equals("2")) {
            girlCheckbox.setSelected(true);
        }else{
            secretCheckbox.setSelected(true);
        }
        boy.setOnClickListener(new BoySelectListener(this, boyCheckbox, girlCheckbox, secretCheckbox));
        girl.setOnClickListener(new GirlSelectListener(this, boyCheckbox, girlCheckbox, secretCheckbox));
        secret.setOnClickListener(new SecretSelectListener(this, boyCheckbox, girlCheckbox, secretCheckbox));
        new CustomDialog.Builder(context).setTitle(context.getResources().getString(R.string.personal_change_sex)).
                setView(dialogsex).setPositiveButton(context.getResources().getString(R.string.sure), new SexConfirmListener(this, boyCheckbox, girlCheckbox, secretCheckbox)).
                setNegativeButton(context.getResources().getString(R.string.cancel), null).setCancelable(false).create().show();
    }





    /**
     * 裁剪图片
     */
    @Override
    public void startPhotoZoom(Uri uri,int width,int height,int startCode,boolean type) {
        // When type is true it builds a crop intent; otherwise it builds a content-picker intent.
        // Either way it asks for a square width-by-height result, for example 300 by 300, and the
        // reply reaches the activity under startCode.
        Intent intent = null;
        if(type){
            intent = new Intent("com.android.camera.action.CROP");
        }else{
            intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        }
        // Turns the incoming Uri into a file path and back into a Uri through FileUriUtils before
        // attaching it with an image MIME type.
        uri = FileUriUtils.getUriForFile(intent,new File(BitmapUtils.getPath(context, uri)));
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); //对图片进行剪切
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // Asks the cropper to write into the temp image path, which saveCropAvator reads back when
        // no bitmap comes in the extras.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUriForFile(intent, new File(BitmapUtils.tempImagePath)));
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        ((Activity) context).startActivityForResult(intent, startCode);
    }


    @Override
    public void saveCropAvator(Intent intent) {
        // 获取返回数据
        Bundle bundle = intent.getExtras();
        // 若返回数据不为空，保存至本地
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");
            saveBitmap(photo, BitmapUtils.tempImagePath);
        } else {
            Uri uri = intent.getData();
            if (uri != null) {
                Bitmap bm = BitmapUtils.getDiskBitmap(BitmapUtils.tempImagePath);
                saveBitmap(bm, BitmapUtils.tempImagePath);
            }
        }
    }

    /**
     * Prefers the cached avatar file and falls back to loading the current user's portrait URL
     * over HTTP into the image.
     */
    public void updatepersonal_headportrait(RadianImage rl){
        Bitmap bm = BitmapUtils.getDiskBitmap(BitmapLoader.HeaderimgPath(null));
        if (bm!=null){
            rl.setImageBitmap(bm);
        }else{
            HttpFactory.getInstance().loadImg(IMReadApplication.currentUser.getPortraitUrl(), rl);
        }
        if (bm != null && bm.isRecycled()) {
            bm.recycle();
        }
    }



    /**
     * For a non-null bitmap it shows it at once, starts the upload and writes it to the avatar
     * cache path. Only after a successful write does it set "bitmap_over", which initViewData
     * checks before loading a cached avatar, and delete the temp file at path.
     */
    public void saveBitmap(Bitmap photo ,String path){
        if (photo != null) {
            view.updateHeaderimg(photo);
            Postheadportrait(photo);
            if (BitmapUtils.saveBitmap(photo, BitmapLoader.HeaderimgPath(null))) {
                PreferenceUtils.putBoolean("bitmap_over", true);
                BitmapUtils.deleteBitmap(path);
            }
            if (photo != null && photo.isRecycled()) {
                photo.recycle();
            }
        }
    }

    /**
     *-------------------服务端交互-------------------
     */
    public void  Postheadportrait(Bitmap bm){
        // Converts the bitmap to the string form that updateFile sends under the "header" tag;
        // AvatarUploadCallback receives the server reply with this presenter.
        String SteamData=BitmapUtils.Bitmap2Bytes(bm);
        HttpFactory.getInstance().updateFile("header", ApiUrls.Postheadportrait_url(), 1, SteamData, ApiUrls.getMapHeaders(null), new AvatarUploadCallback(this));
    }

    @Override
    public void birthdayBgOnClick() {
        // The picker starts at the stored birthday when one is known. Date changes go to
        // BirthdayChangeListener, and the confirm button goes to BirthdayConfirmListener with the
        // picker.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View BirthdayBgBoject = inflater.inflate(R.layout.dialog_personal_birthday, null);
        final DatePicker dp = (DatePicker) BirthdayBgBoject.findViewById(R.id.date_picker3);
        if (IMReadApplication.isDarkTheme){ dp.setTextColor(context.getResources().getColor(R.color.font_tip_color_dark));}else {dp.setTextColor(context.getResources().getColor(R.color.font_color));}
        // A value such as "null" passes this check but fails to parse, so the picker then shows
        // the current date.
        if (!TextUtils.isEmpty(birthday)) {
            dp.setDate(getTodayDate(birthday));
        }
        dp.setOnDateChangedListener(new BirthdayChangeListener(this));
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.personal_change_birthday)).setView(BirthdayBgBoject).setNegativeButton(context.getResources().getString(R.string.cancel), null)
                .setPositiveButton(context.getResources().getString(R.string.sure), new BirthdayConfirmListener(this,dp))
                .create().show();
    }


    @Override
    public void postToServicerUserInfo() {
        // With nothing edited the screen just closes, and no request is made.
        if (!nicknameEdited&&!sexEdited&&!birthdayEdited){
          view.finishView();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends only the non-empty fields of the whole user, not only the edited ones.
        if (!TextUtils.isEmpty(user.getUser_name())){
            params.put("user_name",user.getUser_name());
        }
        if (!TextUtils.isEmpty(user.getUser_gender())){
            params.put("user_gender", user.getUser_gender());
        }
        if (!TextUtils.isEmpty(user.getUser_birthday())){
            // Strips slashes, so "1990/05/12" is sent as "19900512".
            params.put("user_birthday", user.getUser_birthday().replaceAll("[/]",""));
        }
        // The reply is handled by UserInfoCallback, which receives this presenter.
        HttpFactory.getInstance().post("PersonaldataToServier", ApiUrls.PersonaldataToServier(), 0, params,  ApiUrls.getMapHeaders(null), new UserInfoCallback(this));
    }


    @Override
    public void initViewOnclick(RelativeLayout personal_headerimg,RelativeLayout personal_nickname_bg, RelativeLayout personal_sex_bg, RelativeLayout personal_birthday_bg) {
        //点击头像时响应事件
        personal_headerimg.setOnClickListener(new HeaderClickListener(this));
        //点击设置昵称时响应事件
        personal_nickname_bg.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknameBgOnClick();
            }
        });
        // 点击设置性别时的响应事件
        personal_sex_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexBgOnClick();
            }
        });
        //点击设置生日时的响应事件
        personal_birthday_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdayBgOnClick();
            }
        });
    }

    @Override
    public void initViewData(RadianImage personal_headerimg,TextView personal_nickname,TextView  personal_sex,TextView personal_birthday) {
        // Copies the user's fields into the presenter, where later dialogs use them; a null gender
        // would throw on the contains checks below.
        gender=user.getUser_gender();
        birthday=user.getUser_birthday();
        nickname=user.getUser_name();
        // A gender containing the text "null" becomes "1" in both the user and the field, so it
        // shows as boy.
        if(gender.contains("null"))
        {
            user.setUser_gender("1");
            gender="1";
        }
        if (TextUtils.isEmpty(birthday)||birthday.contains("null")) {
            personal_birthday.setText(context.getResources().getString(R.string.personal_birthday_set));
        }else {
            personal_birthday.setText(birthday);
        }
        // Uses contains, not equals, and runs all three checks, so a later match overrides an
        // earlier one; if none matches, the label keeps its layout text.
        if(gender.contains("1")){
            personal_sex.setText(context.getResources().getString(R.string.personal_boy));
        }
        if(gender.contains("2")){
            personal_sex.setText(context.getResources().getString(R.string.personal_girl));
        }
        if(gender.contains("0")){
            personal_sex.setText(context.getResources().getString(R.string.personal_secret));
        }
        personal_nickname.setText(nickname);
        // "bitmap_over" is set only after an avatar has been saved locally; until then the default
        // avatar is shown.
        if (PreferenceUtils.getBoolean("bitmap_over",false)){
            updatepersonal_headportrait(personal_headerimg);
        }else{
            personal_headerimg.setImageDrawable(context.getResources().getDrawable(R.mipmap.def_touxiang));
        }
    }

    /**
     * Parses "yyyy/MM/dd", so "2000/01/31" gives that day at local midnight. A parse failure
     * returns the current time, and the default lenient parsing rolls "2000/13/01" into January
     * 2001.
     */
    public Date getTodayDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
