/*
 * Configures an ItemTouchHelper so list items can only be swiped toward the start edge and never
 * dragged, with swipe handling and per-frame drawing left as empty overrides.
 */
package com.soltenia.uhelp.sideslip;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        //先设置想要执行的滑动flag标志位
        //这里设置只想要执行从右到左的滑动
        final int swipFlags = ItemTouchHelper.START;

        //将这些功能设置到flags方法生成flags之中用来标识处理这些操作的item种类
        return makeMovementFlags(0, swipFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drag is disabled by the zero drag flags, so returning false here never blocks a real
        // move.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Overriding without calling super means the helper itself does not move the swiped view on
     * screen.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

    }

    /**
     * Returning true lets a swipe start from a touch anywhere on the item.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }
}
