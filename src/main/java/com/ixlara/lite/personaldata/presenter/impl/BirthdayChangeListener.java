/*
 * Records each date picked in the birthday dialog into the presenter's year, month and day fields,
 * so that BirthdayConfirmListener can format them when the user confirms.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.widget.datepicker.DatePicker;
import com.ixlara.corelibrary.widget.datepicker.OnDateChangedListener;

final class BirthdayChangeListener implements  OnDateChangedListener {
    final PersonalDataPresenterImpl presenter;

       BirthdayChangeListener(PersonalDataPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        presenter.year=year;
        presenter.month=month;
        presenter.day=day;

    }
}
