package com.ixlara.lite.main;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
public class ScratchPrint {
    public static void print(View view, String ind) {
        String t = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(ind + view.getClass().getSimpleName() + " " + id + t + (view.getVisibility()==View.VISIBLE?"":" (hidden)"));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), ind + "  ");
    }
}
