/*
 * Presenter contract that receives a list of ContentEntity items through initReadsList, alongside
 * Startable's start.
 */
package com.ixlara.lite.other.bookdetail.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

public interface ReadsListPresenter extends Startable {

  void initReadsList(ArrayList<ContentEntity> linkBooks);
}
