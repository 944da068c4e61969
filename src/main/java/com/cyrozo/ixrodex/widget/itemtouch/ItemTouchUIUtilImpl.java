/*
 * Moves a RecyclerView item on screen while it is dragged or swiped, in two ItemTouchUIUtil
 * variants. BaseImpl only applies the drag offsets as view translation and zeroes them in
 * clearView. Api21Impl also lifts the active item above its siblings. It keeps the item's previous
 * elevation in a view tag so that clearView can put it back. That tag also works as a guard:
 * elevation is raised on the first active frame only, and is raised again only after clearView
 * removes the tag.
 */
package com.cyrozo.ixrodex.widget.itemtouch;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchUIUtil;
import android.view.View;

import com.cyrozo.ixrodex.R;

class ItemTouchUIUtilImpl {

    static class BaseImpl implements ItemTouchUIUtil {

        @Override
        public void clearView(View view) {
            // Zeroing both translations puts the view back at its laid-out position, so a reused
            // item view does not keep the last drag offset.
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Offsets go into translation rather than layout, so the item moves without the
            // RecyclerView laying out again.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
                               float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        @Override
        public void onSelected(View view) {
        }
    }

    static class Api21Impl extends BaseImpl {

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Elevation is only raised while the user is touching the item; once isCurrentlyActive
            // is false, frames only update the translation.
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // For example, if the other children sit at elevations 2 and 4, the dragged
                    // view gets 5 and draws above all of them.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Scans the attached children and skips the dragged view so its own elevation is not
         * counted; with no other children it returns 0, giving the dragged view 1.
         */
        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Clearing the tag lets the next drag capture the elevation afresh.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
