/*
 * Contract for editing a profile: attach click handlers to the avatar, nickname, sex and birthday
 * rows, fill their views, and react to each row's tap. It also crops an avatar from a Uri, saves
 * the crop result from an Intent and posts the profile to the server.
 */
package com.ixlara.lite.personaldata.presenter;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.widget.RadianImage;

public interface UserInfoPresenter {

	void saveCropAvator(Intent data);

	void initViewOnclick(RelativeLayout head_Layout,
			RelativeLayout nickname_Layout, RelativeLayout sex_Layout,
			RelativeLayout birthday_Layout);

	void initViewData(RadianImage headerView, TextView nicknameView,
			TextView sexView, TextView birthdayView);

	void headerimgOnClick();

	void birthdayBgOnClick();

	void nicknameBgOnClick();

	void sexBgOnClick();

	void postToServicerUserInfo();

	void startPhotoZoom(Uri uri, int output_X, int output_Y, int aspectX,
			boolean returnData);

}
