/*
 * Binds the views of the permissions layout into the activity's fields by resource id and clears
 * those fields again on unbind. Each of the 19 fields set in bind has a matching null assignment
 * in unbind, so adding a view means editing both methods and the annotated field in the activity.
 */
package com.ixlara.lite.other.permission;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class PermissionsActivity$$ViewBinder<T extends PermissionsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each view in source through the finder, then casts it to the declared type of the
     * target field. The string passed with each call is the field description ButterKnife puts in
     * its error message when the id is missing from the layout or the view has the wrong type, so
     * any missing view makes binding fail instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch holder for each lookup before the typed cast.
        View view;
        view = finder.findRequiredView(source, R.id.btn_permission_system_setting, "field 'btnPermissionSystemSetting'");
        target.btnPermissionSystemSetting = finder.castView(view, R.id.btn_permission_system_setting, "field 'btnPermissionSystemSetting'");
        view = finder.findRequiredView(source, R.id.lt_system_setting_btn, "field 'ltSystemSettingBtn'");
        target.ltSystemSettingBtn = finder.castView(view, R.id.lt_system_setting_btn, "field 'ltSystemSettingBtn'");
        view = finder.findRequiredView(source, R.id.lt_system_setting_success, "field 'ltSystemSettingSuccess'");
        target.ltSystemSettingSuccess = finder.castView(view, R.id.lt_system_setting_success, "field 'ltSystemSettingSuccess'");
        view = finder.findRequiredView(source, R.id.lt_phone_state_success, "field 'ltPhoneStateSuccess'");
        target.ltPhoneStateSuccess = finder.castView(view, R.id.lt_phone_state_success, "field 'ltPhoneStateSuccess'");
        view = finder.findRequiredView(source, R.id.lt_permission_view, "field 'ltPermissionView'");
        target.ltPermissionView = finder.castView(view, R.id.lt_permission_view, "field 'ltPermissionView'");
        view = finder.findRequiredView(source, R.id.lt_success_view, "field 'ltSuccessView'");
        target.ltSuccessView = finder.castView(view, R.id.lt_success_view, "field 'ltSuccessView'");
        // The three hook images and the three hand images are bound separately, even though the
        // activity gives each group one shared drawable.
        view = finder.findRequiredView(source, R.id.img_hook_2, "field 'imgHook2'");
        target.imgHook2 = finder.castView(view, R.id.img_hook_2, "field 'imgHook2'");
        view = finder.findRequiredView(source, R.id.img_hook_1, "field 'imgHook1'");
        target.imgHook1 = finder.castView(view, R.id.img_hook_1, "field 'imgHook1'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.img_hand_2, "field 'imgHand2'");
        target.imgHand2 = finder.castView(view, R.id.img_hand_2, "field 'imgHand2'");
        view = finder.findRequiredView(source, R.id.img_hand_1, "field 'imgHand1'");
        target.imgHand1 = finder.castView(view, R.id.img_hand_1, "field 'imgHand1'");
        view = finder.findRequiredView(source, R.id.btn_permission_phone_state, "field 'btnPermissionPhoneState'");
        target.btnPermissionPhoneState = finder.castView(view, R.id.btn_permission_phone_state, "field 'btnPermissionPhoneState'");
        view = finder.findRequiredView(source, R.id.lt_phone_state_btn, "field 'ltPhoneStateBtn'");
        target.ltPhoneStateBtn = finder.castView(view, R.id.lt_phone_state_btn, "field 'ltPhoneStateBtn'");
        // The tick view is later animated by checkAllGranted in the activity, so the layout must
        // contain it for binding to succeed.
        view = finder.findRequiredView(source, R.id.draw_hook_view, "field 'drawHookView'");
        target.drawHookView = finder.castView(view, R.id.draw_hook_view, "field 'drawHookView'");
        view = finder.findRequiredView(source, R.id.img_hand_3, "field 'imgHand3'");
        target.imgHand3 = finder.castView(view, R.id.img_hand_3, "field 'imgHand3'");
        view = finder.findRequiredView(source, R.id.btn_permission_sd_card, "field 'btnPermissionSdCard'");
        target.btnPermissionSdCard = finder.castView(view, R.id.btn_permission_sd_card, "field 'btnPermissionSdCard'");
        view = finder.findRequiredView(source, R.id.lt_sd_card_btn, "field 'ltSdCardBtn'");
        target.ltSdCardBtn = finder.castView(view, R.id.lt_sd_card_btn, "field 'ltSdCardBtn'");
        view = finder.findRequiredView(source, R.id.img_hook_3, "field 'imgHook3'");
        target.imgHook3 = finder.castView(view, R.id.img_hook_3, "field 'imgHook3'");
        view = finder.findRequiredView(source, R.id.lt_sd_card_success, "field 'ltSdCardSuccess'");
        target.ltSdCardSuccess = finder.castView(view, R.id.lt_sd_card_success, "field 'ltSdCardSuccess'");
    }


    /**
     * Drops the reference to each of the 19 views bound above, leaving the fields null until bind
     * runs again; activity code that touches them after unbind would see null.
     */
    @Override
    public void unbind(T target) {
        target.btnPermissionSystemSetting = null;
        target.ltSystemSettingBtn = null;
        target.ltSystemSettingSuccess = null;
        target.ltPhoneStateSuccess = null;
        target.ltPermissionView = null;
        target.ltSuccessView = null;
        target.imgHook2 = null;
        target.imgHook1 = null;
        target.textView = null;
        target.imgHand2 = null;
        target.imgHand1 = null;
        target.btnPermissionPhoneState = null;
        target.ltPhoneStateBtn = null;
        target.drawHookView = null;
        target.imgHand3 = null;
        target.btnPermissionSdCard = null;
        target.ltSdCardBtn = null;
        target.imgHook3 = null;
        target.ltSdCardSuccess = null;
    }
}
