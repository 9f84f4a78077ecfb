/*
 * Adds swipe-to-reveal to a RecyclerView by acting as both an item decoration and an item touch
 * listener. A down event makes a holder that the Callback lets swipe left the candidate
 * (mPending). A leftward, mostly horizontal move past the touch slop promotes it to mCurrent and
 * intercepts the gesture; each later move sets mDx within [-limit, 0] and invalidates the list. On
 * every draw pass mDx goes to Callback.onChildDraw, which moves the slide view. On release mDx
 * animates to -limit (left open) or to 0, where reset clears the view and forgets the holder.
 */
package com.soltenia.uhelp.sideslip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 仿 ItemTouchHelper 的侧滑菜单。向左滑动时把 Callback 给出的 View 左移，最多移动 getSlideLimitation()；
 * 松手时超过一半停在展开位置露出下面的按钮，否则回到原位。同一时间只有一项展开：
 * 点击展开项露出的按钮照常响应，点击其他位置只收起展开项。
 */
public class WItemTouchHelperPlus extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Length in ms of the settle animation toward open or closed.
     */
    private static final long ANIM_DURATION = 200;

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    /**
     * Touch slop from ViewConfiguration, set in attachToRecyclerView; movement within it counts as
     * a tap.
     */
    private int mSlop;

    private float mInitialTouchX;
    private float mInitialTouchY;
    /**
     * Holder that is being dragged, animated or left open; null when every item is closed.
     */
    private RecyclerView.ViewHolder mCurrent;
    /**
     * Offset of mCurrent's slide view, from -limit (open) to 0 (closed).
     */
    private float mDx;
    /**
     * mDx when the current drag began: 0 for a fresh slide, or the open offset when the finger
     * lands on an already open item; finger movement is added to it.
     */
    private float mStartDx;
    /**
     * Holder under the finger that may start sliding once the finger moves sideways.
     */
    private RecyclerView.ViewHolder mPending;
    /**
     * True while the finger drives mCurrent.
     */
    private boolean mIsActive;
    /**
     * The gesture went to an already open item; a tap without a drag closes it.
     */
    private boolean mTouchOnOpened;
    /**
     * The gesture only closed the open item, so the rest of it is swallowed.
     */
    private boolean mBlockGesture;
    /**
     * Running settle animation, or null; cancelAnim strips its listeners before cancelling, so a
     * stale end callback cannot change state.
     */
    private ValueAnimator mAnimator;

    /**
     * Once onInterceptTouchEvent returns true, the RecyclerView sends the rest of the gesture to
     * onTouchEvent instead of to the children.
     */
    private final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return onDown(recyclerView, event);
                case MotionEvent.ACTION_MOVE:
                    // A gesture already claimed on down (an open item was touched or is being
                    // closed) or already sliding stays intercepted.
                    if (mBlockGesture || mIsActive || mTouchOnOpened) {
                        return true;
                    }
                    if (mPending != null) {
                        float dx = event.getX() - mInitialTouchX;
                        float dy = event.getY() - mInitialTouchY;
                        // Only a leftward, mostly horizontal move starts a slide.
                        if (dx < -mSlop && Math.abs(dx) > Math.abs(dy)) {
                            // Example with a slop of 8px: a move of dx -12, dy 5 starts the slide,
                            // while dx -12, dy 15 or dx +12 leaves the touch to the children.
                            mCurrent = mPending;
                            mPending = null;
                            mStartDx = 0;
                            // Measuring later moves from this point starts the item at offset 0
                            // instead of jumping by the slop distance.
                            mInitialTouchX = event.getX();
                            mIsActive = true;
                            if (recyclerView.getParent() != null) {
                                // Keeps ancestors such as a horizontal pager from taking the
                                // gesture away mid-slide.
                                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting before a slide started drops the candidate; a gesture claimed on
                    // down stays intercepted through its end.
                    mPending = null;
                    return mBlockGesture || mTouchOnOpened;
            }
            return mBlockGesture || mIsActive || mTouchOnOpened;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
            int action = event.getActionMasked();
            // A gesture that only closed another item is swallowed whole; the flag clears on up or
            // cancel so the next down starts fresh.
            if (mBlockGesture) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mBlockGesture = false;
                }
                return;
            }
            if (mCurrent == null) {
                return;
            }
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    // When the finger landed on an open item, dragging starts only past the slop;
                    // below it the gesture is a tap that closes the item on release.
                    if (!mIsActive && Math.abs(event.getX() - mInitialTouchX) > mSlop) {
                        mIsActive = true;
                        mInitialTouchX = event.getX();
                    }
                    if (mIsActive) {
                        float limit = mCallback.getSlideLimitation(mCurrent);
                        // Clamps the offset to [-limit, 0]. Example: limit 200, mStartDx -200
                        // (open) and the finger 50px right of its start give -150; moving further
                        // left stays at -200.
                        mDx = Math.max(-limit, Math.min(0, mStartDx + event.getX() - mInitialTouchX));
                        recyclerView.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    release();
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // A child took the gesture over; a slide in progress settles where it is.
            if (disallowIntercept && (mIsActive || mTouchOnOpened)) {
                release();
            }
        }
    };

    public WItemTouchHelperPlus(Callback callback) {
        mCallback = callback;
    }

    /**
     * The old list loses all three registrations, and its open item is reset while mRecyclerView
     * still points at it so clearView can run; passing null only detaches, and the same list again
     * does nothing.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(mOnItemTouchListener);
            mRecyclerView.removeOnChildAttachStateChangeListener(this);
            reset();
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(mOnItemTouchListener);
            recyclerView.addOnChildAttachStateChangeListener(this);
        }
    }

    /**
     * Decides on down whether the whole gesture is intercepted. With an item open, a touch on its
     * uncovered buttons passes through; a touch on the rest of that item is taken to drag or close
     * it; a touch anywhere else starts closing it and blocks the gesture. With nothing open, a
     * slidable holder under the finger only becomes mPending and the down still reaches the
     * children.
     */
    private boolean onDown(RecyclerView recyclerView, MotionEvent event) {
        mInitialTouchX = event.getX();
        mInitialTouchY = event.getY();
        // Each gesture starts from cleared flags, while mCurrent and mDx carry over because an
        // open item stays open between gestures.
        mPending = null;
        mTouchOnOpened = false;
        mBlockGesture = false;
        mIsActive = false;
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (mCurrent != null) {
            if (child != null && child == mCurrent.itemView) {
                // Left of the slid view's right edge is the item itself; right of it are the
                // uncovered buttons, which get the touch as usual.
                if (event.getX() >= child.getRight() + mDx) {
                    // Example: a row whose right edge is 1080, open at mDx -200, passes touches at
                    // x >= 880 to its buttons.
                    return false;
                }
                // Stops any settle in progress and continues from the offset it reached, so
                // grabbing a closing item does not snap.
                cancelAnim();
                mStartDx = mDx;
                mTouchOnOpened = true;
                return true;
            }
            animateTo(0);
            mBlockGesture = true;
            return true;
        }
        if (child != null) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder != null && canSlide(recyclerView, holder)) {
                mPending = holder;
            }
        }
        return false;
    }

    private boolean canSlide(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // makeMovementFlags keeps swipe directions in bits 8 to 15. Example: makeMovementFlags(0,
        // START) gives 16 | 4096; shifting right by 8 and masking leaves 16, which matches START,
        // so the holder can slide.
        int swipeFlags = (mCallback.getMovementFlags(recyclerView, holder) >> 8) & 0xFF;
        return (swipeFlags & (ItemTouchHelper.LEFT | ItemTouchHelper.START)) != 0;
    }

    /**
     * Finger lifted: past half of the limit stays open, otherwise closes. A tap on an open item
     * closes it.
     */
    private void release() {
        if (mCurrent == null) {
            mIsActive = false;
            mTouchOnOpened = false;
            return;
        }
        // Example with limit 200: a drag released at mDx -120 is past -100 and opens; at -80 it
        // closes. A tap on an open item, never dragged, always closes it.
        boolean dragged = mIsActive;
        mIsActive = false;
        mTouchOnOpened = false;
        float limit = mCallback.getSlideLimitation(mCurrent);
        if (dragged && mDx < -limit / 2) {
            animateTo(-limit);
        } else {
            animateTo(0);
        }
    }

    /**
     * Invalidates on each frame so onDraw repaints the offset; ending at 0 resets and forgets the
     * holder, while ending elsewhere leaves it open as mCurrent.
     */
    private void animateTo(final float target) {
        cancelAnim();
        if (mCurrent == null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mDx, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mDx = (float) animation.getAnimatedValue();
                if (mRecyclerView != null) {
                    mRecyclerView.invalidate();
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                // Stores the target itself rather than relying on the last update frame's value.
                mDx = target;
                if (target == 0) {
                    reset();
                } else if (mRecyclerView != null) {
                    mRecyclerView.invalidate();
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnim() {
        if (mAnimator != null) {
            // Listeners come off first because cancel dispatches onAnimationEnd, which would
            // otherwise set mDx to the old target or reset the item.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Puts the current item back in place and forgets it.
     */
    private void reset() {
        // Stops any settle first so its end callback cannot run on a forgotten holder; clearView
        // is called only while mRecyclerView is set.
        cancelAnim();
        if (mCurrent != null && mRecyclerView != null) {
            mCallback.clearView(mRecyclerView, mCurrent);
        }
        mCurrent = null;
        mDx = 0;
        mIsActive = false;
        mTouchOnOpened = false;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs on every draw pass of the list, so the offset follows each invalidate; with no
        // current item nothing is moved.
        if (mCurrent != null) {
            mCallback.onChildDraw(c, parent, mCurrent, mDx, 0, ItemTouchHelper.ACTION_STATE_SWIPE, mIsActive);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // A recycled or removed row must not come back slid open.
        if (mCurrent != null && mCurrent.itemView == view) {
            reset();
        }
        // A candidate row that leaves the screen before the finger moves cannot start sliding.
        if (mPending != null && mPending.itemView == view) {
            mPending = null;
        }
    }

    /**
     * 侧滑的回调：哪些项可以滑、移动哪个 View、最多移动多远、如何绘制
     */
    public abstract static class Callback {

        /**
         * One drawing helper shared by all Callbacks; onChildDraw and clearView hand it the view
         * from getSlideView rather than the row.
         */
        private static final ItemTouchUIUtil sUICallback = new ItemTouchUIUtilImpl.Lollipop();

        /**
         * Flags as built by ItemTouchHelper.Callback.makeMovementFlags; only the swipe
         * directions LEFT / START are honoured.
         */
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /**
         * 随侧滑移动的 View
         */
        public abstract View getSlideView(RecyclerView.ViewHolder viewHolder);

        /**
         * 最大侧滑距离 (px)
         */
        public abstract float getSlideLimitation(RecyclerView.ViewHolder viewHolder);

        /**
         * Same bit layout as ItemTouchHelper, which canSlide relies on when it reads the swipe
         * byte.
         */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * Called from onDraw with mDx as dX and dY always 0; isCurrentlyActive is true only while
         * the finger drives the item.
         */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            sUICallback.onDraw(c, recyclerView, getSlideView(viewHolder), dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Called from reset when the item closes, is detached, or the helper moves to another
         * list.
         */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            sUICallback.clearView(getSlideView(viewHolder));
        }
    }
}
