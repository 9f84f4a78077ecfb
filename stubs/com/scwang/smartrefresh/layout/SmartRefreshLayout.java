/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout is not served
 * here, and the served 2.x kernel is built on the support library): a FrameLayout that holds its
 * content child (usually a RecyclerView), calls its OnRefreshListener / OnLoadMoreListener on
 * autoRefresh()/autoLoadMore() or on a pull down at the top / pull up at the bottom of the
 * content, and ends those states on finishRefresh()/finishLoadMore(). No header/footer art is
 * drawn; the content follows the finger while pulling. Over-scroll bounce/drag and footer-follow
 * settings are accepted and ignored.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private boolean enablePureScrollMode = false;

    // 拖动手势
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        enablePureScrollMode = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // 1.x: setting the listener turns load-more on unless setEnableLoadMore was called
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        return this;
    }

    /**
     * Enters the refreshing state and calls onRefresh on the main looper; false when refresh is
     * off or a refresh/load is still running.
     */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh || enablePureScrollMode) {
            return false;
        }
        state = STATE_REFRESHING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /**
     * Enters the loading state and calls onLoadMore on the main looper; false when load-more is
     * off, there is no more data, or a refresh/load is still running.
     */
    @Override
    public boolean autoLoadMore() {
        if (state != STATE_NONE || !enableLoadMore || enablePureScrollMode || noMoreData) {
            return false;
        }
        state = STATE_LOADING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING && loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = getContent();
        return state == STATE_NONE && enableRefresh && !enablePureScrollMode
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContent();
        return state == STATE_NONE && enableLoadMore && !enablePureScrollMode && !noMoreData
                && (content == null || !content.canScrollVertically(1));
    }

    /**
     * Whether a move of dy from the touch-down starts a pull down or up.
     */
    private boolean startsPull(float dy) {
        return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsPull(ev.getY() - downY)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch (e.g. empty content): the pull is followed from here
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if (startsPull(dy)) {
                        dragging = true;
                    } else {
                        return true;
                    }
                }
                if (content != null) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                float pulled = (ev.getY() - downY) / 2;
                if (content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled >= triggerDistance) {
                        autoRefresh();
                    } else if (-pulled >= triggerDistance) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
