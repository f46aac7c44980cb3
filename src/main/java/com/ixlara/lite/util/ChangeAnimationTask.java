/*
 * Runs one queued batch of item change animations: each ChangeInfo in the list goes to the
 * animator's animateChangeImpl in order, and then the list is emptied and removed from
 * mChangesList.
 */
package com.ixlara.lite.util;

import java.util.ArrayList;
import java.util.Iterator;

final class ChangeAnimationTask implements Runnable {

    final ArrayList changes;
    final IMReadDefaultItemAnimator animator;

    ChangeAnimationTask(IMReadDefaultItemAnimator animator, ArrayList ncl) {
        this.animator = animator;
        this.changes = ncl;
    }

    @Override
    public final void run() {
        Iterator it = changes.iterator();
        while (it.hasNext()) {
            ChangeInfo queue = (ChangeInfo) it.next();
            animator.animateChangeImpl(queue);
        }
        changes.clear();
        animator.mChangesList.remove(changes);
    }
}
