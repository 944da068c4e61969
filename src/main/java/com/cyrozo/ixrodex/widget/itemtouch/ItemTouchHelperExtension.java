package com.cyrozo.ixrodex.widget.itemtouch;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * Drag and swipe for list rows whose swipe uncovers an action instead of removing the row: a row
 * is never swiped away, its front view ({@link Callback#getItemFrontView}) follows the finger and
 * the row's {@link Extension#getActionWidth()} limits how far; let go past half of it, the action
 * stays uncovered.
 */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    private final Callback mCallback;

    public ItemTouchHelperExtension(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    /** Drawing the rows puts a row back where the finger left it; an uncovered action stays so. */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        mCallback.uncoverSettled();
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        /** The row a finger swipes now, the row whose action it uncovered, and that row once let go. */
        private RecyclerView.ViewHolder mSwiped;
        private RecyclerView.ViewHolder mOpened;
        private RecyclerView.ViewHolder mSettled;

        /**
         * Same as ItemTouchHelper.Callback.makeMovementFlags, callable through this class.
         */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * The part of the row that moves when it is swiped; the whole row by default.
         */
        public View getItemFrontView(RecyclerView.ViewHolder viewHolder) {
            return viewHolder == null ? null : viewHolder.itemView;
        }

        /**
         * A row is never swiped away: only its action is uncovered.
         */
        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return Float.MAX_VALUE;
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            return Float.MAX_VALUE;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ACTION_STATE_SWIPE) {
                // a new swipe covers the action another row left uncovered
                if (mOpened != null && mOpened != viewHolder && getItemFrontView(mOpened) != null) {
                    getItemFrontView(mOpened).setTranslationX(0f);
                }
                mSwiped = viewHolder;
                mOpened = null;
            }
        }

        /** Asked as the finger lets go: a row swiped past half its action stays, not sliding back. */
        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            if (animationType == ANIMATION_TYPE_SWIPE_CANCEL && mSwiped instanceof Extension) {
                View front = getItemFrontView(mSwiped);
                float width = ((Extension) mSwiped).getActionWidth();
                mOpened = front != null && width > 0 && Math.abs(front.getTranslationX()) >= width / 2 ? mSwiped : null;
                mSwiped = null;
                if (mOpened != null) return 0;
            }
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            View front = getItemFrontView(viewHolder);
            if (front != null) {
                front.setTranslationX(0f);
            }
            if (viewHolder == mOpened) {
                mSettled = viewHolder;
            }
        }

        void uncoverSettled() {
            if (mSettled != null && getItemFrontView(mSettled) != null) {
                getItemFrontView(mSettled).setTranslationX(-((Extension) mSettled).getActionWidth());
            }
            mSettled = null;
        }
    }
}
