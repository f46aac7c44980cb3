/*
 * Holder for ParticularAdapter's view-type-2 row; it binds no views, so the row shows only what
 * its inflated layout already contains.
 */
package com.ixlara.lite.personaldata.adapter;

import android.content.Context;
import android.view.View;

import com.ixlara.lite.base.BaseContentViewHolder;

public class ParticularAdapter$NoMoreViewHolder extends BaseContentViewHolder {


    final ParticularAdapter adapter;

    public ParticularAdapter$NoMoreViewHolder(ParticularAdapter adapter, Context context, View view) {
        super(context, view);
        this.adapter = adapter;
    }

    public void setContent() {

    }


}
