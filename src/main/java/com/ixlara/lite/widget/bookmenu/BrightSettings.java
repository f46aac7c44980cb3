/*
 * Plain holder for a brightness level and a follow-system flag; its accessors use snake_case names
 * that differ from the followSystem field.
 */
package com.ixlara.lite.widget.bookmenu;

public final class BrightSettings {
    private int bright;
    private boolean followSystem;

    public final int getBright() {
        return this.bright;
    }

    public final void setBright(int bright) {
        this.bright = bright;
    }

    public final boolean isFollow_system() {
        return this.followSystem;
    }

    public final void setFollow_system(boolean followSystem) {
        this.followSystem = followSystem;
    }
}
