/*
 * Presenter contract whose one step takes introduction content as a string.
 */
package com.ixlara.lite.other.bookdetail.presenter;

import com.ixlara.lite.base.Startable;

public interface IntroductionPresenter extends Startable {

  void setIntroductionInfo(String content);
}
