/*
 * Binds the listen menu's views into the fields of a ListenBookMenu target, and clears those
 * fields again. bind looks up each view id in source through the Finder, casts it to the field's
 * type and stores it. For the nine clickable views it also attaches a DebouncingOnClickListener
 * that passes the clicked view to target.onClick, so that single onClick has to tell the views
 * apart by the view it receives. unbind nulls the same fifteen fields but leaves the click
 * listeners on the views.
 */
package com.ixlara.lite.widget.bookmenu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlara.lite.R;

public class ListenBookMenu$$ViewBinder<T extends ListenBookMenu> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from source, findRequiredView fails with a
   * message built from the quoted description. The target's fields are therefore either all bound
   * or bind stops at the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that the same view object is cast into the field and then given
    // the click listener.
    view = finder.findRequiredView(source, R.id.img_listen_tip, "field 'imgListenTip' and method 'onClick'");
    target.imgListenTip = finder.castView(view, R.id.img_listen_tip, "field 'imgListenTip'");
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current click. This keeps a rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_listen_exit, "field 'imgListenExit' and method 'onClick'");
    target.imgListenExit = finder.castView(view, R.id.img_listen_exit, "field 'imgListenExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one expression, because no listener needs
    // the intermediate view.
    target.imgListenLock = finder.castView(finder.findRequiredView(source, R.id.img_listen_lock, "field 'imgListenLock'"), R.id.img_listen_lock, "field 'imgListenLock'");
    target.txtCountdown = finder.castView(finder.findRequiredView(source, R.id.txt_countdown, "field 'txtCountdown'"), R.id.txt_countdown, "field 'txtCountdown'");
    view = finder.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onClick'");
    target.btnTime = finder.castView(view, R.id.btn_time, "field 'btnTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSpeakingPerson = finder.castView(finder.findRequiredView(source, R.id.img_speaking_person, "field 'imgSpeakingPerson'"), R.id.img_speaking_person, "field 'imgSpeakingPerson'");
    target.txtSpeakingPerson = finder.castView(finder.findRequiredView(source, R.id.txt_speaking_person, "field 'txtSpeakingPerson'"), R.id.txt_speaking_person, "field 'txtSpeakingPerson'");
    view = finder.findRequiredView(source, R.id.img_listen_set, "field 'imgListenSet' and method 'onClick'");
    target.imgListenSet = finder.castView(view, R.id.img_listen_set, "field 'imgListenSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_listen_set, "field 'btnListenSet' and method 'onClick'");
    target.btnListenSet = finder.castView(view, R.id.btn_listen_set, "field 'btnListenSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ltBgCard = finder.castView(finder.findRequiredView(source, R.id.lt_bg_card, "field 'ltBgCard'"), R.id.lt_bg_card, "field 'ltBgCard'");
    target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.btn_speaking_person, "field 'btnSpeakingPerson' and method 'onClick'");
    target.btnSpeakingPerson = finder.castView(view, R.id.btn_speaking_person, "field 'btnSpeakingPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_play_pause, "field 'btnPlayPause' and method 'onClick'");
    target.btnPlayPause = finder.castView(view, R.id.btn_play_pause, "field 'btnPlayPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_listen_tip, "field 'btnListenTip' and method 'onClick'");
    target.btnListenTip = finder.castView(view, R.id.btn_listen_tip, "field 'btnListenTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_listen_exit, "field 'btnListenExit' and method 'onClick'");
    target.btnListenExit = finder.castView(view, R.id.btn_listen_exit, "field 'btnListenExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields only, so the target stops holding the views; the listeners set in bind still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.imgListenTip = null;
    target.imgListenExit = null;
    target.imgListenLock = null;
    target.txtCountdown = null;
    target.btnTime = null;
    target.imgSpeakingPerson = null;
    target.txtSpeakingPerson = null;
    target.imgListenSet = null;
    target.btnListenSet = null;
    target.ltBgCard = null;
    target.mainLayout = null;
    target.btnSpeakingPerson = null;
    target.btnPlayPause = null;
    target.btnListenTip = null;
    target.btnListenExit = null;
  }
}
