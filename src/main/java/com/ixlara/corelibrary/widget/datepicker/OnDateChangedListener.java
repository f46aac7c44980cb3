package com.ixlara.corelibrary.widget.datepicker;

public interface OnDateChangedListener {
    void onDateChanged(DatePicker view, int year, int month, int day);
}
