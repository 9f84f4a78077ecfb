/*
 * Provides three ItemTouchUIUtil strategies for showing an item that is being swiped or dragged.
 * Gingerbread hides the real view and draws a translated image of it on the RecyclerView canvas,
 * and Honeycomb moves the view through its translation properties. Lollipop builds on Honeycomb by
 * also raising the view's elevation above its siblings while it is active. Each clearView undoes
 * what onSelected and onDraw changed, returning the view to its resting state.
 */
package com.soltenia.uhelp.sideslip;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;

class ItemTouchUIUtilImpl {

    static class Gingerbread implements ItemTouchUIUtil {

        /**
         * save and restore bracket the translate so the offset applies only to this child and not
         * to later drawing on the same canvas.
         */
        private void draw(Canvas c,RecyclerView recyclerView,
                          View view,float dx,float dy){
            c.save();
            c.translate(dx,dy);
            //分发给子View的显示和移动
            recyclerView.drawChild(c,view,0);
            c.restore();
        }
        @Override
        public void onDraw(Canvas c,RecyclerView recyclerView, View view,
                           float dx, float dy, int actionState, boolean isCurrentlyActive) {
            // Swiped items are drawn among their siblings in onDraw, while onDrawOver draws a
            // dragged item after the others so it appears on top.
            if (actionState != ItemTouchHelper.ACTION_STATE_DRAG){
                draw(c,recyclerView,view,dx,dy);
            }
        }

        @Override
        public void onDrawOver(Canvas c,RecyclerView recyclerView,View view,
                               float dx, float dy, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG){
                draw(c,recyclerView,view,dx,dy);
            }
        }

        @Override
        public void onSelected(View view) {
            // The real view is hidden while selected because draw paints its translated image
            // instead; clearView shows it again.
            view.setVisibility((view.INVISIBLE));
        }

        @Override
        public void clearView(View view) {
            view.setVisibility(view.VISIBLE);
        }
    }

    static class Honeycomb implements ItemTouchUIUtil {

        @Override
        public void onDraw(Canvas c,RecyclerView recyclerView, View view,
                           float dx, float dy, int actionState, boolean isCurrentlyActive) {
            ViewCompat.setTranslationX(view,dx);
            ViewCompat.setTranslationY(view,dy);
        }

        @Override
        public void onDrawOver(Canvas c,RecyclerView recyclerView,View view,
                               float dx, float dy, int actionState, boolean isCurrentlyActive) {
        }

        @Override
        public void onSelected(View view) {
        }

        @Override
        public void clearView(View view) {
            //恢复View的默认位移属性
            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setTranslationY(view, 0);
        }
        
    }

    static class Lollipop extends Honeycomb {

        @Override
        public void onDraw(Canvas c,RecyclerView recyclerView, View view,
                           float dx, float dy, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive){
                // The original elevation is saved only on the first active frame, so later frames
                // do not replace it with the raised value.
                Object originElevationValue = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originElevationValue == null){
                    Float originElevation = ViewCompat.getElevation(view);
                    // One above the highest sibling: with siblings at 2 and 4, the view rises to
                    // 5.
                    float newElevation = 1.0f  + findMaxElevation(recyclerView,view);
                    ViewCompat.setElevation(view,newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation,originElevation);
                }
            }
            super.onDraw(c, recyclerView, view, dx, dy, actionState, isCurrentlyActive);
        }

        /**
         * 查找列表所有Item中的最大的elevation
         */
        private float findMaxElevation(RecyclerView recyclerView,View myself){
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0;i < childCount;i++){
                final View v = recyclerView.getChildAt(i);
                // Skips the moving view so that its own elevation is not counted among its
                // siblings.
                if (v == myself){
                    continue;
                }
                final float elevation = ViewCompat.getElevation(v);
                if (elevation > max){
                  max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float){
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Clearing the tag lets the next gesture record a fresh original elevation.
            view.setTag(R.id.item_touch_helper_previous_elevation,null);
            super.clearView(view);
        }
    }
}
