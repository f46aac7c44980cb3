package com.ixlara.lite.cmpay.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.cm.CMPayEntity;

public interface CMPayView extends BookContentView{
	public void initPayView(CMPayEntity cmPayEntity);
	public void OkFinish();
}
