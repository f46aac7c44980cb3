/*
 * Binds and releases the six @Bind views of LocalBookDetailDialog for ButterKnife, which reaches
 * it through ButterKnife.bind(this, view) in LocalBookDetailDialog.show, with the inflated layout
 * as the source object.
 */
package com.ixlara.lite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.NightImageView;

public class LocalBookDetailDialog$$ViewBinder<T extends LocalBookDetailDialog>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    // Each line finds a required view by id under the source object and casts it to the field's
    // type, and bookCover is cast to NightImageView; the "field ..." text names the field in the
    // error raised when the view is missing or has the wrong type.
    paramT.localBookType = ((TextView)paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.local_book_type, "field 'localBookType'"), R.id.local_book_type, "field 'localBookType'"));
    paramT.localBookName = ((TextView)paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.local_book_name, "field 'localBookName'"), R.id.local_book_name, "field 'localBookName'"));
    paramT.bookName = ((TextView)paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'"));
    paramT.txtExtension = ((TextView)paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.txt_extension, "field 'txtExtension'"), R.id.txt_extension, "field 'txtExtension'"));
    paramT.txtSize = ((TextView)paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.txt_size, "field 'txtSize'"), R.id.txt_size, "field 'txtSize'"));
    paramT.bookCover = ((NightImageView)paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.book_cover, "field 'bookCover'"), R.id.book_cover, "field 'bookCover'"));
  }

  @Override
  public void unbind(T paramT)
  {
    // Clears every bound field so that the dialog keeps no references to views after unbinding.
    paramT.localBookType = null;
    paramT.localBookName = null;
    paramT.bookName = null;
    paramT.txtExtension = null;
    paramT.txtSize = null;
    paramT.bookCover = null;
  }
}
