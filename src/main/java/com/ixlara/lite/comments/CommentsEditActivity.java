/*
 * Screen where the user writes a comment or a reply and posts it. initView reads the target ids
 * from the launching intent, sets the title and an optional reply hint, hooks up the toolbar send
 * item and a text watcher, and creates the presenter. postSuccess is the presenter's callback: it
 * shows a toast, closes the screen and broadcasts the result. Leaving with unsent text asks for
 * confirmation first. The remaining methods return the layout, menu, toolbar, app bar and back
 * icons that this screen uses.
 */
package com.ixlara.lite.comments;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.comments.presenter2.CommentPostPresenter;
import com.ixlara.lite.comments.view.CommentPostView;
import com.ixlara.lite.widget.dialog.CustomDialog;

public class CommentsEditActivity extends IMreadActivity
  implements CommentPostView
{
  @Bind(R.id.appBarLayout)
  AppBarLayout appBarLayout;

  @Bind(R.id.edit)
  EditText     edit;

  @Bind(R.id.text)
  TextView     text;

  @Bind(R.id.toolbar)
  Toolbar      toolbar;

  String content_id;
  String intent_comments;
  String intent_resource;
  String intent_type;
  /**
   * Null until the end of initView; the send handler posts through it.
   */
  com.ixlara.lite.comments.presenter.CommentPostView presenter;

  protected void initView()
  {
    this.content_id = getIntent().getStringExtra("content_id");
    this.intent_type = getIntent().getStringExtra("intent_type");
    this.intent_comments = getIntent().getStringExtra("intent_comments");
    this.intent_resource = getIntent().getStringExtra("intent_resource");
    String nickname = getIntent().getStringExtra("intent_nickname");
    getSupportActionBar().setTitle(getResources().getString(R.string.send_comments));
    // 8 is View.GONE, so this label is hidden and takes no layout space.
    this.text.setVisibility(8);
    // Only when the intent carries a nickname does the hint become the reply text followed by that
    // nickname; otherwise the layout's hint stays.
    if (!TextUtils.isEmpty(nickname))
      this.edit.setHint(getResources().getString(R.string.reply) + nickname);
    this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
    {
      public boolean onMenuItemClick(MenuItem item)
      {
        if (item.getItemId() == R.id.action_fly)
        {
          // An empty field only shows a prompt toast. Otherwise the typed text is posted together
          // with the content id, type, comment and resource values read from the intent.
          if (TextUtils.isEmpty(CommentsEditActivity.this.edit.getText().toString()))
            DialogUtils.showToast(R.string.input_comments_info);
          else
            CommentsEditActivity.this.presenter.postData(CommentsEditActivity.this.content_id, CommentsEditActivity.this.intent_type, CommentsEditActivity.this.edit.getText().toString().trim(), CommentsEditActivity.this.intent_comments, CommentsEditActivity.this.intent_resource);
          return false;
        }
        return true;
      }
    });
    this.edit.addTextChangedListener(new CommentLengthWatcher(this));
    this.presenter = new CommentPostPresenter(this, this);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The menu key (82) is swallowed here.
    if (keyCode == 82)
      return true;
    return super.onKeyDown(keyCode, event);
  }

  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean handled;
    switch (item.getItemId())
    {
    case android.R.id.home:
      // With nothing typed, home closes the screen at once. Otherwise a non-cancelable dialog asks
      // first; only its positive button, through FinishOnClickListener, closes the screen, and the
      // negative button has no listener.
      if (TextUtils.isEmpty(this.edit.getText().toString()))
        finishActivity();
      else
        new CustomDialog.Builder(this).setTitle(R.string.exit_comments).setCancelable(false).setNegativeButton(getResources().getString(R.string.cancel), null).setPositiveButton(getResources().getString(R.string.sure), new FinishOnClickListener(this)).create().show();
      // Home is reported as handled, so super.onOptionsItemSelected never runs for it.
      handled = true;
      break;
    default:
      handled = super.onOptionsItemSelected(item);
      break;
    }
    return handled;
  }

  public void postSuccess(String achieve)
  {
    DialogUtils.showToast(R.string.comments_success);
    finishActivity();
    // Receivers registered for this action get the achieve value that the presenter passed back
    // from the post.
    Intent intent = new Intent("com.ixlara.lite.broadcastrecevier.pinlun.success");
    intent.putExtra("achieve", achieve);
    sendBroadcast(intent);
  }

  protected AppBarLayout setAppBarLayout()
  {
    return this.appBarLayout;
  }

  protected Toolbar setFullTitleBar()
  {
    return this.toolbar;
  }

  protected int setLayoutResId()
  {
    return R.layout.activity_comments_edit;
  }

  protected int setMenuResId()
  {
    // The menu resource is chosen from the theme flag at the moment the menu is requested.
    return IMReadApplication.isDarkTheme ? R.menu.menu_fly_dark : R.menu.menu_fly;
  }

  protected int setToolBarDayIcon()
  {
    return R.drawable.icon_toolbar_back_light;
  }

  protected int setToolBarNightIcon()
  {
    return R.drawable.icon_toolbar_back_dark;
  }
}
