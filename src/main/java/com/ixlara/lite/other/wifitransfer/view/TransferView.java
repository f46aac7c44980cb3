/*
 * View contract that adds a call for showing the transfer button.
 */
package com.ixlara.lite.other.wifitransfer.view;

import com.ixlara.lite.base.BookContentView;

public interface TransferView extends BookContentView {


    void showTransferBtn();
}
