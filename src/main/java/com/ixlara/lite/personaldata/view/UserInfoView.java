/*
 * Callbacks for a user-info view: click handlers for each field and updaters that take a new
 * header Bitmap or text value. It also has finishView, two avatar sources, and updateModel with a
 * nickname.
 */
package com.ixlara.lite.personaldata.view;

import android.graphics.Bitmap;

import com.ixlara.lite.base.BookContentView;

public interface UserInfoView extends BookContentView {
    void headerimgOnClick();
    void nicknameBgOnClick();
    void sexBgOnClick();
    void birthdayBgOnClick();
    void finishView();
    void updateHeaderimg(Bitmap bitmap);
    void updateNickname(String nickname);
    void updateSex(String sex);
    void updateBirthday(String birthday);

    void getAvatorFromCamera();

    void getAvatorFromAlbum();

    void updateModel(String nickname);
}
