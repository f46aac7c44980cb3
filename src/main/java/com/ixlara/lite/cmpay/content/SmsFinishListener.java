package com.ixlara.lite.cmpay.content;

import com.ixlara.corelibrary.utils.SmsCallback;

final class SmsFinishListener implements SmsCallback {
	final ContentRequest request;

	SmsFinishListener(ContentRequest contentrequest) {
		super();
		request = contentrequest;
			
	}

	@Override
	public final void SMSDidFinished(int event) {
		ContentRequest.onSmsFinished();
		ContentRequest.defaultMode = event;
	}
}
