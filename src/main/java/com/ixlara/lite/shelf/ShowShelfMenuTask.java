/*
 * Posted by onBookDelClick 500 ms after a delete; restores the main shelf menu with code 26
 * through MainActivity.
 */
package com.ixlara.lite.shelf;

import com.ixlara.lite.main.MainActivity;

final class ShowShelfMenuTask implements Runnable {
    final ShelfFragment fragment;

    ShowShelfMenuTask(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((MainActivity) fragment.getActivity()).showShelfMainMenu(26);
    }
}
