/*
 * Fills and clears the four view fields of CommentsEditActivity. bind finds each required view by
 * id in the source, casts it to the field's type and assigns it. unbind nulls every field, so the
 * activity must not touch these views afterwards.
 */
package com.ixlara.lite.comments;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class CommentsEditActivity$$ViewBinder<T extends CommentsEditActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T activity, Object source)
  {
    // The field name string only feeds ButterKnife's error message when the id is absent or the
    // view cannot be cast to the field's type.
    activity.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    activity.appBarLayout = ((AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'"));
    activity.edit = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'"));
    activity.text = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'"));
  }

  public void unbind(T activity)
  {
    // Nulling the fields drops the activity's references to its views.
    activity.toolbar = null;
    activity.appBarLayout = null;
    activity.edit = null;
    activity.text = null;
  }
}
