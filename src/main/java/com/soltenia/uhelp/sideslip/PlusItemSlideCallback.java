/*
 * Sets up the sideslip helper so that only holders implementing SlideSwapAction can be swiped,
 * only toward the start edge, and by at most the holder's getActionWidth(). With type "itemView",
 * the holder's own inner view moves instead of the whole row.
 */
package com.soltenia.uhelp.sideslip;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑回调：只有实现了 SlideSwapAction 的 holder 可以左滑，最多滑动 getActionWidth()
 */
public class PlusItemSlideCallback extends WItemTouchHelperPlus.Callback {

    /**
     * "itemView": the holder's SlideSwapAction.ItemView() slides; otherwise the whole row slides.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SlideSwapAction) {
            return makeMovementFlags(0, ItemTouchHelper.START);
        }
        return 0;
    }

    @Override
    public View getSlideView(RecyclerView.ViewHolder viewHolder) {
        if ("itemView".equals(type) && viewHolder instanceof SlideSwapAction) {
            return ((SlideSwapAction) viewHolder).ItemView();
        }
        return viewHolder.itemView;
    }

    @Override
    public float getSlideLimitation(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SlideSwapAction) {
            return ((SlideSwapAction) viewHolder).getActionWidth();
        }
        // Only reached for holders that cannot slide, because getMovementFlags gives them no swipe
        // direction.
        return viewHolder.itemView.getWidth();
    }
}
