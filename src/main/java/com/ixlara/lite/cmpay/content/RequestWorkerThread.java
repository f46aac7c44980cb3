package com.ixlara.lite.cmpay.content;

final class RequestWorkerThread extends Thread {
	final ContentRequest request;
	final String name;
	final String value;

	RequestWorkerThread(ContentRequest contentrequest, String s, String s1) {
		super();
		request = contentrequest;
			name = s;
			value = s1;
	}

	@Override
	public final void run() {
		request.sendSms(name, value);
	}
}
