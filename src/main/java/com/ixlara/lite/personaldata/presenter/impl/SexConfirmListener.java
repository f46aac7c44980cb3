/*
 * Runs when the gender dialog is confirmed. It reads which of the three shared boxes is selected,
 * then stores that code ("1" for boy, "2" for girl, "0" for secret) in the presenter and the user
 * model and shows the matching label in the view.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.DialogInterface;

import com.ixlara.corelibrary.skin.widget.ImageView;
import com.ixlara.lite.R;

final class SexConfirmListener implements DialogInterface.OnClickListener {
    final PersonalDataPresenterImpl presenter;
    final ImageView boyBox;
    final ImageView girlBox;
    final ImageView secretBox;

       SexConfirmListener(PersonalDataPresenterImpl presenter, ImageView boyBox, ImageView girlBox, ImageView secretBox) {
        this.presenter = presenter;
        this.boyBox = boyBox;
        this.girlBox = girlBox;
        this.secretBox = secretBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The edited flag is set on every confirm, even when the choice did not change, so a post
        // will follow.
        presenter.sexEdited=true;
        dialog.dismiss();
        // The three checks are independent: if more than one box were selected, the last matching
        // check would win; if none were, the gender stays unchanged.
        if (boyBox.isSelected()){
            presenter.gender="1";
            presenter.user.setUser_gender(presenter.gender+"");
            presenter.view.updateSex(presenter.context.getResources().getString(R.string.personal_boy));
        }
        if(girlBox.isSelected()){
            presenter.gender="2";
            presenter.user.setUser_gender(presenter.gender+"");
            presenter.view.updateSex(presenter.context.getResources().getString(R.string.personal_girl));
        }
        if(secretBox.isSelected()){
            presenter.gender="0";
            presenter.user.setUser_gender(presenter.gender+"");
            presenter.view.updateSex(presenter.context.getResources().getString(R.string.personal_secret));
        }
    }
}
