/*
 * Contract for sending feedback text together with a contact phone.
 */
package com.ixlara.lite.personaldata.presenter;

import com.ixlara.lite.base.Startable;

public interface FeedbackPresenter extends Startable {

	void postData(String content, String phone);
}
