/*
 * Presenter contract that adds a readable and writable transfer flag to Startable.
 */
package com.ixlara.lite.other.wifitransfer.presenter;

import com.ixlara.lite.base.Startable;

public interface TransferPresenter extends Startable {

    boolean isTransfer();

    void setTransfer(boolean transfer);

}
