/*
 * Contract for the book detail presenter: loading the detail info, an add-to-shelf animation,
 * opening a book to read, downloading, saving to the shelf database and two pay steps, on top of
 * Startable's start.
 */
package com.ixlara.lite.other.bookdetail.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.widget.BookCoverView;

public interface BookDetailPresenter extends Startable {

  void getBookDetailInfo();

  void addShelfAnim(ViewGroup parrent, View targetView, ImageView logo);

  void startRead(boolean checkContent, BookDetailEntity bookDetailEntity, BookCoverView bookView);

  void downloadBook(BookDetailEntity bookDetailEntity);

  void addBookShelfDatabase(BookDetailEntity bookDetailEntity);

  void payBook();

  void payToDownload();
}
