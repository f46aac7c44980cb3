/*
 * Integer constants for the three app bar positions that the book list screen tracks; values
 * returns a copy, so callers cannot change VALUES.
 */
package com.ixlara.lite.discovery.activity;

final class CollapseState {
    public static final int EXPANDED = 1;
    public static final int COLLAPSED = 2;
    public static final int INTERNEDIATE = 3;
    private static final int[] VALUES = new int[]{EXPANDED, COLLAPSED, INTERNEDIATE};

    public static int[] values() {
        return VALUES.clone();
    }

    protected CollapseState() {
    }
}
