package com.ixlara.lite.other.sdcard.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class SDCardAdapter$VH$$ViewBinder<T extends SDCardAdapter.VH> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_book_cover, "field 'imgBookCover'");
        target.imgBookCover = finder.castView(view, R.id.img_book_cover, "field 'imgBookCover'");
        view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
        target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
        view = finder.findRequiredView(source, R.id.book_size, "field 'bookSize'");
        target.bookSize = finder.castView(view, R.id.book_size, "field 'bookSize'");
        view = finder.findRequiredView(source, R.id.book_time, "field 'bookTime'");
        target.bookTime = finder.castView(view, R.id.book_time, "field 'bookTime'");
        view = finder.findRequiredView(source, R.id.btn_checkBox, "field 'btnCheckBox'");
        target.btnCheckBox = finder.castView(view, R.id.btn_checkBox, "field 'btnCheckBox'");
        view = finder.findRequiredView(source, R.id.txt_already_check, "field 'txtAlreadyCheck'");
        target.txtAlreadyCheck = finder.castView(view, R.id.txt_already_check, "field 'txtAlreadyCheck'");
        view = finder.findRequiredView(source, R.id.lt_content, "field 'ltContent'");
        target.ltContent = finder.castView(view, R.id.lt_content, "field 'ltContent'");
    }

    @Override
    public void unbind(T target) {
        target.imgBookCover = null;
        target.bookName = null;
        target.bookSize = null;
        target.bookTime = null;
        target.btnCheckBox = null;
        target.txtAlreadyCheck = null;
        target.ltContent = null;
    }
}
