package com.ixlara.lite.cmpay.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.cm.CMBindEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;

public interface CMBindPayView extends BookContentView {
	public void initCMPayMent(CMBindEntity cmBindEntity);
	public void OkFinish();
	public void initPayView(CMBindEntity cmBindEntity, CMPayEntity cmPayEntity);
}
