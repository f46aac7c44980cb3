package com.ixlara.corelibrary.widget.common;

import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;

/**
 * 片段的加载回调（即 LoadingViewCallBack）
 */
public interface FragmentWidget extends LoadingViewCallBack {
}
