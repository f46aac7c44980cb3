/*
 * Receives the book detail HTTP result for BookDetailPresenterImpl and drives its view. Every
 * callback first hides the loading dialog. A network failure shows the error state. A server error
 * message, a JSON error or a detail that parses to null all show the same empty state with the
 * same two labels. On success, the detail entity and the readList array are parsed and passed
 * together to initMainView.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class BookDetailResponseHandler implements JsonResultListener {
  final BookDetailPresenterImpl presenter;

  BookDetailResponseHandler(BookDetailPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onNetError(int requestCode, String msg) {
    presenter.view.hideTransLoadingDialog();
    presenter.view.showError();
  }

  @Override
  public final void onErrorMsg(int requestCode, ErrorVo msg) {
    presenter.view.hideTransLoadingDialog();
    presenter.view.showEmpty("书籍已下架", "返回");
  }

  @Override
  public final void onSuccess(int requestCode, JSONObject response) {
    presenter.view.hideTransLoadingDialog();
    BookDetailEntity bookDetailEntity =
      JsonParser.getInstance().paserObjcet(response, BookDetailEntity.class);
    // optJSONArray returns null for a missing key instead of throwing.
    JSONArray reads = response.optJSONArray("readList");
    ArrayList<ContentEntity> readList =
      JsonParser.getInstance().paserArrayObject(reads, ContentEntity.class);
    if (bookDetailEntity != null) {
      presenter.view.initMainView(bookDetailEntity, readList);
    } else {
      presenter.view.showEmpty("书籍已下架", "返回");
    }
  }

  @Override
  public final void onJsonError(int requestCode, Object response) {
    presenter.view.hideTransLoadingDialog();
    presenter.view.showEmpty("书籍已下架", "返回");
  }
}
