/*
 * Binds the listening-timer popup's views into its fields and attaches click listeners to the four
 * option rows. bind finds each required view in source by id, casts it to the field's type and
 * stores it on the target. unbind clears the same ten fields. bind has to run before the popup
 * reads any of these fields, which is why initPupwindow binds before it colors the rows.
 */
package com.ixlara.lite.widget.bookmenu;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class ListenBookTimePpupWindow$$ViewBinder<T extends ListenBookTimePpupWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.timeTenText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_ten_text, "field 'timeTenText'"), R.id.time_ten_text, "field 'timeTenText'");
        // The view found here is stored in the field and also given its click listener. That
        // listener is built with this binder and the target, and the lookup message names onClick,
        // the popup's handler for these four ids.
        View view = (View) finder.findRequiredView(source, R.id.time_ten, "field 'timeTen' and method 'onClick'");
        target.timeTen = (RelativeLayout) finder.castView(view, R.id.time_ten, "field 'timeTen'");
        view.setOnClickListener(new TimePopupFirstClickListener(this, target));
        target.timeThirtyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_thirty_text, "field 'timeThirtyText'"), R.id.time_thirty_text, "field 'timeThirtyText'");
        view = (View) finder.findRequiredView(source, R.id.time_thirty, "field 'timeThirty' and method 'onClick'");
        target.timeThirty = (RelativeLayout) finder.castView(view, R.id.time_thirty, "field 'timeThirty'");
        view.setOnClickListener(new TimePopupSecondClickListener(this, target));
        target.timeSixtyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_sixty_text, "field 'timeSixtyText'"), R.id.time_sixty_text, "field 'timeSixtyText'");
        view = (View) finder.findRequiredView(source, R.id.time_sixty, "field 'timeSixty' and method 'onClick'");
        target.timeSixty = (RelativeLayout) finder.castView(view, R.id.time_sixty, "field 'timeSixty'");
        view.setOnClickListener(new TimePopupThirdClickListener(this, target));
        // The close row is a clickable layout with no text field of its own. Its label is bound
        // separately below as timeClose, from the time_sixty_close id.
        view = (View) finder.findRequiredView(source, R.id.time_pup_close, "field 'timePupClose' and method 'onClick'");
        target.timePupClose = (RelativeLayout) finder.castView(view, R.id.time_pup_close, "field 'timePupClose'");
        view.setOnClickListener(new TimePopupFourthClickListener(this, target));
        target.timeClose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_sixty_close, "field 'timeClose'"), R.id.time_sixty_close, "field 'timeClose'");
        target.popCardView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.pop_card_view, "field 'popCardView'"), R.id.pop_card_view, "field 'popCardView'");
        target.popLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'"), R.id.pop_layout, "field 'popLayout'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every view reference that bind set, but it does not remove the click
        // listeners attached to those views.
        target.timeTenText = null;
        target.timeTen = null;
        target.timeThirtyText = null;
        target.timeThirty = null;
        target.timeSixtyText = null;
        target.timeSixty = null;
        target.timePupClose = null;
        target.timeClose = null;
        target.popCardView = null;
        target.popLayout = null;
    }
}
