/*
 * Keeps a transfer flag in memory for a TransferView screen; the view and context are only stored
 * by the constructor.
 */
package com.ixlara.lite.other.wifitransfer.presenter;

import android.content.Context;

import com.ixlara.lite.other.wifitransfer.view.TransferView;

public final class TransferPresenterImpl implements TransferPresenter {

    private TransferView view;
    private Context context;

    /**
     * Starts false and changes only through setTransfer.
     */
    private boolean transfer = false;

    public TransferPresenterImpl(TransferView view, Context context) {
        this.view = view;
        this.context = context;
    }
    @Override
    public final boolean isTransfer() {
        return transfer;
    }
    @Override
    public final void setTransfer(boolean transfer) {
        this.transfer = transfer;
    }

    @Override
    public final void start() {

    }
}
