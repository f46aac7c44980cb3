/*
 * Handles a click on the secret row of the gender dialog: it selects the secret box and clears the
 * other two. SexConfirmListener reads this state later.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.view.View;

import com.ixlara.corelibrary.skin.widget.ImageView;

final class SecretSelectListener implements View.OnClickListener {
    final PersonalDataPresenterImpl presenter;
    final ImageView boyBox;
    final ImageView girlBox;
    final ImageView secretBox;

       SecretSelectListener(PersonalDataPresenterImpl presenter, ImageView boyBox, ImageView girlBox, ImageView secretBox) {
        this.presenter = presenter;
        this.boyBox = boyBox;
        this.girlBox = girlBox;
        this.secretBox = secretBox;
    }

    @Override
    public void onClick(View v) {
        // Clearing the other two boxes leaves secret as the only selected box, so the confirm maps
        // it to code "0".
        boyBox.setSelected(false);
        girlBox.setSelected(false);
        secretBox.setSelected(true);
    }
}
