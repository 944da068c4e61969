package com.cyrozo.ixrodex.widget.itemtouch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * Drag and swipe for list rows whose swipe uncovers an action instead of removing the row: a row
 * is never swiped away, its front view ({@link Callback#getItemFrontView}) follows the finger and
 * the row's {@link Extension#getActionWidth()} limits how far.
 */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    public ItemTouchHelperExtension(Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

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
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            View front = getItemFrontView(viewHolder);
            if (front != null) {
                front.setTranslationX(0f);
            }
        }
    }
}
