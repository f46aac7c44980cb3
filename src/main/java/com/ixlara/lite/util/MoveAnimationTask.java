/*
 * Runs one queued batch of item move animations for IMReadDefaultItemAnimator: each MoveInfo's
 * holder and its start and end coordinates go to animateMoveImpl in list order, and then the batch
 * is emptied and removed from mMovesList.
 */
package com.ixlara.lite.util;

import java.util.ArrayList;
import java.util.Iterator;

final class MoveAnimationTask implements Runnable {

    final ArrayList moves;
    final IMReadDefaultItemAnimator animator;

    MoveAnimationTask(IMReadDefaultItemAnimator animator, ArrayList ncl) {
        this.animator = animator;
        this.moves = ncl;
    }

    @Override
    public final void run() {
        Iterator it = moves.iterator();
        while (it.hasNext()) {
            MoveInfo moveInfo = (MoveInfo) it.next();
            animator.animateMoveImpl(moveInfo.oldHolder, moveInfo.fromX, moveInfo.fromY,
                    moveInfo.toX, moveInfo.toY);
        }
        moves.clear();
        animator.mMovesList.remove(moves);
    }
}
