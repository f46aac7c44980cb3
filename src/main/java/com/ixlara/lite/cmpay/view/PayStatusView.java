package com.ixlara.lite.cmpay.view;

import com.ixlara.lite.base.BookContentView;

public interface PayStatusView extends BookContentView{

}
