package com.ixlara.lite.cmpay.content;

public interface ContentRequestListener {

	public void onContentRequestFinished(int handleType, Object obj);
}
