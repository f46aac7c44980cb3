package com.ixlara.lite.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * 书架列表的动画：删除淡出，其余项移动补位，新增淡入，变化交叉淡变。
 * 同一帧收集的动画先做删除，再一起做移动和变化，最后新增。
 */
public class IMReadDefaultItemAnimator extends SimpleItemAnimator {

    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<RecyclerView.ViewHolder>();
    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<RecyclerView.ViewHolder>();
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<MoveInfo>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<ChangeInfo>();

    final ArrayList<ArrayList<RecyclerView.ViewHolder>> mAdditionsList = new ArrayList<ArrayList<RecyclerView.ViewHolder>>();
    final ArrayList<ArrayList<MoveInfo>> mMovesList = new ArrayList<ArrayList<MoveInfo>>();
    final ArrayList<ArrayList<ChangeInfo>> mChangesList = new ArrayList<ArrayList<ChangeInfo>>();

    private final ArrayList<RecyclerView.ViewHolder> running = new ArrayList<RecyclerView.ViewHolder>();

    @Override
    public void runPendingAnimations() {
        if (pendingRemovals.isEmpty() && pendingMoves.isEmpty() && pendingChanges.isEmpty() && pendingAdditions.isEmpty()) {
            return;
        }
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            animateRemoveImpl(holder);
        }
        boolean removals = !pendingRemovals.isEmpty();
        pendingRemovals.clear();
        long removeDelay = removals ? getRemoveDuration() : 0;
        if (!pendingMoves.isEmpty()) {
            ArrayList<MoveInfo> moves = new ArrayList<MoveInfo>(pendingMoves);
            mMovesList.add(moves);
            pendingMoves.clear();
            postOrRun(moves.get(0).oldHolder.itemView, new MoveAnimationTask(this, moves), removeDelay);
        }
        if (!pendingChanges.isEmpty()) {
            ArrayList<ChangeInfo> changes = new ArrayList<ChangeInfo>(pendingChanges);
            mChangesList.add(changes);
            pendingChanges.clear();
            postOrRun(changes.get(0).oldHolder.itemView, new ChangeAnimationTask(this, changes), removeDelay);
        }
        if (!pendingAdditions.isEmpty()) {
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<RecyclerView.ViewHolder>(pendingAdditions);
            mAdditionsList.add(additions);
            pendingAdditions.clear();
            long delay = removeDelay + Math.max(getMoveDuration(), getChangeDuration());
            postOrRun(additions.get(0).itemView, new AddAnimationRunnable(this, additions), removals ? delay : 0);
        }
    }

    private static void postOrRun(View view, Runnable task, long delay) {
        if (delay > 0) {
            view.postOnAnimationDelayed(task, delay);
        } else {
            task.run();
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        pendingRemovals.add(holder);
        return true;
    }

    private void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        running.add(holder);
        view.animate().setDuration(getRemoveDuration()).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setAlpha(1);
                finished(holder);
                dispatchRemoveFinished(holder);
            }
        }).start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(0);
        pendingAdditions.add(holder);
        return true;
    }

    void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        running.add(holder);
        view.animate().alpha(1).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setAlpha(1);
                finished(holder);
                dispatchAddFinished(holder);
            }
        }).start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        view.animate().cancel();
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    void animateMoveImpl(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        running.add(holder);
        view.animate().translationX(0).translationY(0).setDuration(getMoveDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setTranslationX(0);
                view.setTranslationY(0);
                finished(holder);
                dispatchMoveFinished(holder);
            }
        }).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        oldHolder.itemView.animate().cancel();
        if (newHolder != null) {
            newHolder.itemView.animate().cancel();
            newHolder.itemView.setTranslationX(-(toX - fromX));
            newHolder.itemView.setTranslationY(-(toY - fromY));
            newHolder.itemView.setAlpha(0);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY, (byte) 0));
        return true;
    }

    void animateChangeImpl(final ChangeInfo change) {
        final RecyclerView.ViewHolder oldHolder = change.oldHolder;
        final RecyclerView.ViewHolder newHolder = change.newHolder;
        if (oldHolder != null) {
            final View view = oldHolder.itemView;
            running.add(oldHolder);
            view.animate().setDuration(getChangeDuration()).translationX(change.toX - change.fromX)
                    .translationY(change.toY - change.fromY).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.animate().setListener(null);
                    view.setAlpha(1);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    finished(oldHolder);
                    dispatchChangeFinished(oldHolder, true);
                }
            }).start();
        }
        if (newHolder != null) {
            final View view = newHolder.itemView;
            running.add(newHolder);
            view.animate().translationX(0).translationY(0).setDuration(getChangeDuration()).alpha(1)
                    .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.animate().setListener(null);
                    view.setAlpha(1);
                    finished(newHolder);
                    dispatchChangeFinished(newHolder, false);
                }
            }).start();
        }
    }

    private void finished(RecyclerView.ViewHolder holder) {
        running.remove(holder);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        ViewPropertyAnimator animator = item.itemView.animate();
        animator.cancel();
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        item.itemView.setAlpha(1);
        if (pendingRemovals.remove(item)) {
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            dispatchAddFinished(item);
        }
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !running.isEmpty() || !mMovesList.isEmpty()
                || !mAdditionsList.isEmpty() || !mChangesList.isEmpty();
    }

    @Override
    public void endAnimations() {
        for (MoveInfo move : pendingMoves) {
            move.oldHolder.itemView.setTranslationX(0);
            move.oldHolder.itemView.setTranslationY(0);
            dispatchMoveFinished(move.oldHolder);
        }
        pendingMoves.clear();
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            dispatchRemoveFinished(holder);
        }
        pendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            holder.itemView.setAlpha(1);
            dispatchAddFinished(holder);
        }
        pendingAdditions.clear();
        for (ChangeInfo change : pendingChanges) {
            if (change.oldHolder != null) {
                dispatchChangeFinished(change.oldHolder, true);
            }
            if (change.newHolder != null) {
                change.newHolder.itemView.setAlpha(1);
                dispatchChangeFinished(change.newHolder, false);
            }
        }
        pendingChanges.clear();
        for (ArrayList<MoveInfo> moves : mMovesList) {
            for (MoveInfo move : moves) {
                move.oldHolder.itemView.setTranslationX(0);
                move.oldHolder.itemView.setTranslationY(0);
                dispatchMoveFinished(move.oldHolder);
            }
            moves.clear();
        }
        mMovesList.clear();
        for (ArrayList<RecyclerView.ViewHolder> additions : mAdditionsList) {
            for (RecyclerView.ViewHolder holder : additions) {
                holder.itemView.setAlpha(1);
                dispatchAddFinished(holder);
            }
            additions.clear();
        }
        mAdditionsList.clear();
        for (ArrayList<ChangeInfo> changes : mChangesList) {
            for (ChangeInfo change : changes) {
                if (change.oldHolder != null) {
                    dispatchChangeFinished(change.oldHolder, true);
                }
                if (change.newHolder != null) {
                    change.newHolder.itemView.setAlpha(1);
                    change.newHolder.itemView.setTranslationX(0);
                    change.newHolder.itemView.setTranslationY(0);
                    dispatchChangeFinished(change.newHolder, false);
                }
            }
            changes.clear();
        }
        mChangesList.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<RecyclerView.ViewHolder>(running)) {
            holder.itemView.animate().cancel();
        }
        dispatchAnimationsFinished();
    }
}
