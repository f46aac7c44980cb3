/*
 * Gates navigation behind login. Each public entry wraps the target in a LoginCarrier and runs it
 * at once when the current user has a non-empty token. Otherwise it opens IMreadLoginActivity with
 * the carrier in its extras under INTERCEPTOR_INVOKER. The entries differ in whether the carrier
 * starts an activity or broadcasts, and in whether an Activity or a plain Context does the
 * launching. An empty or null targetAction does nothing.
 */
package com.ixlara.lite.util.logininterceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.util.ActivityNavigator;

public final class LoginInterceptor {
    /**
     * Opens the login screen for result with the caller's requestCode, so the same code is used
     * whether or not login was needed.
     */
    private static void startLoginForResult(Activity context, LoginCarrier carrier, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTERCEPTOR_INVOKER", carrier);
        ActivityNavigator.readyGoForResult(context, IMreadLoginActivity.class, requestCode, bundle);
    }

    /**
     * Plain-Context variant: no result can come back, so the new-task and clear-top flags are set
     * and the carrier travels in the extras.
     */
    private static void startLogin(Context context, LoginCarrier carrier) {
        Intent intent = new Intent(context, IMreadLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTERCEPTOR_INVOKER", carrier);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(67108864).addFlags(268435456);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Treats targetAction as a fully qualified Activity class name and starts it for result.
     */
    public static void interceptor(Activity context, String targetAction, Bundle extras, int requestCode) {
        if(!TextUtils.isEmpty(targetAction)) {
            LoginCarrier carrier = new LoginCarrier(targetAction, extras, requestCode, true);
            // IMReadApplication.currentUser is dereferenced here and must be non-null; a non-empty
            // token counts as logged in.
            if(!TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
                carrier.invoke(context);
            } else {
                startLoginForResult(context, carrier, requestCode);
            }
        }

    }

    /**
     * Same gate, but the deferred action is a broadcast of targetAction; requestCode is still used
     * to open the login screen.
     */
    public static void interceptorBroadcast(Activity context, String targetAction, Bundle extras, int requestCode) {
        if(!TextUtils.isEmpty(targetAction)) {
            LoginCarrier carrier = new LoginCarrier(targetAction, extras, requestCode, false);
            if(!TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
                carrier.invoke(context);
            } else {
                startLoginForResult(context, carrier, requestCode);
            }
        }

    }

    /**
     * For callers that hold only a Context; requestCode is stored in the carrier, but neither
     * invoke(Context) nor startLogin uses it.
     */
    public static void interceptorNewTask(Context context, String targetAction, Bundle extras, int requestCode) {
        if(!TextUtils.isEmpty(targetAction)) {
            LoginCarrier carrier = new LoginCarrier(targetAction, extras, requestCode, true);
            if(!TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
                carrier.invoke(context);
            } else {
                startLogin(context, carrier);
            }
        }

    }
}
