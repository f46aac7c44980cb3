/*
 * Fills the six view fields of an AiDouViewHolder from its layout and clears them again;
 * ButterKnife.bind, called in the holder's constructor, finds this class by its name and runs
 * bind.
 */
package com.ixlara.lite.personaldata.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class AiDouViewHolder$$ViewBinder<T extends AiDouViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds the view by id, failing with the quoted field description if the
        // layout lacks that id, then casts it to the field's declared type.
        view = finder.findRequiredView(source, R.id.icon_aidou, "field 'iconAidou'");
        target.iconAidou = finder.castView(view, R.id.icon_aidou, "field 'iconAidou'");
        view = finder.findRequiredView(source, R.id.fee_Num, "field 'feeNum'");
        target.feeNum = finder.castView(view, R.id.fee_Num, "field 'feeNum'");
        view = finder.findRequiredView(source, R.id.aidou_img, "field 'aidouImg'");
        target.aidouImg = finder.castView(view, R.id.aidou_img, "field 'aidouImg'");
        view = finder.findRequiredView(source, R.id.button_recharge, "field 'buttonRecharge'");
        target.buttonRecharge = finder.castView(view, R.id.button_recharge, "field 'buttonRecharge'");
        view = finder.findRequiredView(source, R.id.aidou_rel,"field 'aidouRel'");
        target.aidouRel = finder.castView(view,R.id.aidou_rel,"field 'aidouRel'");
        view = finder.findRequiredView(source,R.id.ltBg,"field 'ltBg'");
        target.ltBg = finder.castView(view,R.id.ltBg,"field 'ltBg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's references to the views, so any later use of
        // them sees null.
        target.iconAidou = null;
        target.feeNum = null;
        target.aidouImg = null;
        target.buttonRecharge = null;
        target.aidouRel = null;
        target.ltBg = null;
    }
}
