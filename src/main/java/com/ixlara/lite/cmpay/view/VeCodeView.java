package com.ixlara.lite.cmpay.view;

import com.ixlara.lite.base.BookContentView;

/**
 * 验证码验证
 *
 */
public interface VeCodeView extends BookContentView{
	public void initVeCode(String ret_vCode);
}
