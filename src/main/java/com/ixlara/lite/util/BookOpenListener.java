/*
 * Outcomes of opening a book: success with its detail, a server error, a required payment or
 * login, or an unclassified failure.
 */
package com.ixlara.lite.util;

import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;

public interface BookOpenListener {

	public void onSuccess(BookDetailEntity resultObj);

	public void onError(ErrorVo errorVo);

	public void onNeedPay(CMPayEntity payEntity);

	public void onLogin(CMLoginEntity loginEntity);

	public void unKnowError();
}
