package com.ixlara.corelibrary.widget.banner.holder;

public interface ViewHolderCreator<H> {
    H createHolder();
}
