package com.ixlara.corelibrary.utils;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 界面切换的共享元素：可加上状态栏和导航栏，去掉空的元素
 */
public final class TransitionHelper {

    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSafeTransitionParticipants(Activity activity, boolean includeStatusBar,
                                                                      Pair<View, String>... otherParticipants) {
        View decor = activity.getWindow().getDecorView();
        List<Pair<View, String>> participants = new ArrayList<Pair<View, String>>();
        if (includeStatusBar) {
            addNonNull(participants, decor.findViewById(android.R.id.statusBarBackground), "android:status:background");
        }
        addNonNull(participants, decor.findViewById(android.R.id.navigationBarBackground), "android:navigation:background");
        if (otherParticipants != null) {
            for (Pair<View, String> pair : Arrays.asList(otherParticipants)) {
                if (pair != null && pair.first != null) {
                    participants.add(pair);
                }
            }
        }
        return participants.toArray(new Pair[participants.size()]);
    }

    private static void addNonNull(List<Pair<View, String>> participants, View view, String name) {
        if (view != null) {
            participants.add(new Pair<View, String>(view, name));
        }
    }
}
