/*
 * Runs when the birthday dialog is confirmed: it formats the chosen date as yyyy/MM/dd, stores it
 * in the user model, shows it in the view, marks the birthday as edited so it will be posted, and
 * closes the dialog.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.DialogInterface;

import com.ixlara.corelibrary.widget.datepicker.DatePicker;

final class BirthdayConfirmListener implements DialogInterface.OnClickListener {
    final PersonalDataPresenterImpl presenter;
    final DatePicker dp;

       BirthdayConfirmListener(PersonalDataPresenterImpl presenter, DatePicker dp) {
        this.presenter = presenter;
        this.dp = dp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.birthdayEdited=true;
        String monthly="";
        String dDay="";
        // Year 0 means BirthdayChangeListener never fired, so the picker's current date is read
        // instead. Once set, year stays non-zero, so later confirms reuse the stored fields.
        if (presenter.year==0){
            presenter.year=dp.getYear();
            presenter.month=dp.getMonth();
            presenter.day=dp.getDayOfMonth();
        }
        // Month and day are padded to two digits: year 1990, month 3, day 12 gives "1990/03/12".
        if (presenter.month<10){
            monthly="0"+presenter.month;
        }else{
            monthly=Integer.toString(presenter.month);
        }

        if (presenter.day<10){
            dDay="0"+presenter.day;
        }else{
            dDay=Integer.toString(presenter.day);
        }
        presenter.user.setUser_birthday(presenter.year +"/"+monthly +"/"+ dDay+"");
        presenter.view.updateBirthday(presenter.year +"/"+monthly +"/"+ dDay+"");
        dialog.dismiss();
    }
}
