/*
 * Package-private callback that receives the nickname of a newly chosen radioer.
 */
package com.ixlara.lite.widget.bookmenu;

interface RadioerChangeListener {
    void changeRadioer(String name);
}
