/*
 * ItemTouchHelper callback that lets notification rows be swiped left to remove them. Dragging is
 * off, and swiping is allowed only while canSwipe is true. During a swipe, onChildDraw scrolls the
 * row's content instead of moving the whole row, and it stops once the offset passes the width of
 * the row's second child. A finished swipe removes the row through the NotificationAdapter
 * singleton, and clearView resets the scroll.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

public class ItemRemoveHelp extends ItemTouchHelper.Callback{
    boolean canSwipe=true;
    /**
     * Setting false makes getMovementFlags return 0, so no new swipe can start.
     */
    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    NotificationApi notificationApi=new NotificationApi();

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press dragging is disabled, matching onMove, which never accepts a move.
        return false;
    }

    //首先调用getMovementFlags，返回值
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        /*
        * 将两个参数封装成一种
        * 第一个参数dragFlag：表示某个types的拖动方向
        * 第二个参数swipeFlag：表示某个types的滑动方向  //我写0即可
        *
        * */
        int flag=makeMovementFlags(0,ItemTouchHelper.LEFT);//LEFT表示向左滑动
        // Returning 0 reports no allowed directions for this row.
        if(canSwipe)
            return flag;
        else
            return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // The position is read at swipe time and removed through
        // NotificationAdapter.getInstance(), which is the most recently constructed adapter, so
        // that adapter must be the one backing this list.
        final int adapterPosition=viewHolder.getAdapterPosition();
        NotificationAdapter.getInstance().remove(adapterPosition);


    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the scroll offset applied in onChildDraw so a recycled row is not shown half
        // slid.
        viewHolder.itemView.setScrollX(0);

    }

    /**
     * 关键函数之二
     * 限制划动
     * @param c
     * @param recyclerView
     * @param viewHolder
     * @param dX
     * @param dY
     * @param actionState
     * @param isCurrentlyActive
     */

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Only swipe movement is handled specially; every other action state uses the default
        // drawing in the else branch.
        if(actionState==ItemTouchHelper.ACTION_STATE_SWIPE) {//不加这个if，会影响侧滑删除子项

            //移动距离大于显示的按钮数量总长度则不发生位移
            if(Math.abs(dX)>getSlideLimitation(viewHolder))
            {

            }else {
                viewHolder.itemView.scrollTo(-((int) dX),0);
            }
        }else {

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }


    //使用getSlideLimitation方法，获得滑动的限制
    public int getSlideLimitation(RecyclerView.ViewHolder viewHolder){
        // The row's root view must be a ViewGroup, or this cast throws.
        ViewGroup itemView=(ViewGroup)viewHolder.itemView;

        // The limit is the second child's declared layout width; a MATCH_PARENT or WRAP_CONTENT
        // width is a negative constant, so any offset is larger than it.
        View childAt = itemView.getChildAt(1);
        if(childAt!=null)
        {
            return childAt.getLayoutParams().width;
        }else{
            // A row without a second child has no limit and always follows the finger.
            return Integer.MAX_VALUE;
        }
    }

}
