/*
 * Shows the newly chosen radioer name in the listen menu's speaking-person text view.
 */
package com.ixlara.lite.widget.bookmenu;

final class RadioerNameListener implements RadioerChangeListener {
    final ListenBookMenu menu;

    RadioerNameListener(ListenBookMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void changeRadioer(String name) {
        this.menu.txtSpeakingPerson.setText(name);
    }
}
