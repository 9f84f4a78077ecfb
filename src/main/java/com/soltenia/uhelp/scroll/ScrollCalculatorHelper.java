package com.soltenia.uhelp.scroll;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表滑动自动播放：列表停止滑动时，播放第一个完整可见、且中心落在播放区域内的视频
 */
public class ScrollCalculatorHelper {

    /**
     * Delay before playing, so a quick fling-and-stop does not start a video at once.
     */
    private static final long PLAY_DELAY = 400;

    /**
     * Adapter positions of the first and last visible rows, from the last onScroll.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int playId;
    /**
     * Band on screen, in px from the top, that a player's centre must fall in to start.
     */
    private int rangeTop;
    private int rangeBottom;
    private PlayRunnable runnable;
    private Handler playHandler = new Handler(Looper.getMainLooper());

    /**
     * @param playId      列表项中播放器的 id
     * @param rangeTop    播放区域上边界 (屏幕坐标)
     * @param rangeBottom 播放区域下边界 (屏幕坐标)
     */
    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
    }

    private void playVideo(RecyclerView view) {
        if (view == null || view.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        StandardGSYVideoPlayer player = null;
        boolean needPlay = false;
        for (int position = Math.max(0, firstVisible); position <= lastVisible; position++) {
            View child = layoutManager.findViewByPosition(position);
            if (child == null) {
                continue;
            }
            View found = child.findViewById(playId);
            if (!(found instanceof StandardGSYVideoPlayer) || found.getVisibility() != View.VISIBLE) {
                continue;
            }
            StandardGSYVideoPlayer candidate = (StandardGSYVideoPlayer) found;
            Rect rect = new Rect();
            candidate.getLocalVisibleRect(rect);
            int[] screenPosition = new int[2];
            candidate.getLocationOnScreen(screenPosition);
            int center = screenPosition[1] + candidate.getHeight() / 2;
            // Only a player that is wholly visible and centred in the play band is taken.
            if (rect.top == 0 && rect.bottom == candidate.getHeight()
                    && center >= rangeTop && center <= rangeBottom) {
                player = candidate;
                int state = candidate.getCurrentPlayer().getCurrentState();
                // A player that is already preparing or playing is left alone.
                if (state == StandardGSYVideoPlayer.CURRENT_STATE_NORMAL
                        || state == StandardGSYVideoPlayer.CURRENT_STATE_ERROR) {
                    needPlay = true;
                }
                break;
            }
        }
        if (player != null && needPlay) {
            // A newer stop replaces a start that is still waiting.
            if (runnable != null) {
                playHandler.removeCallbacks(runnable);
            }
            runnable = new PlayRunnable(player);
            playHandler.postDelayed(runnable, PLAY_DELAY);
        }
    }

    private class PlayRunnable implements Runnable {

        StandardGSYVideoPlayer player;

        PlayRunnable(StandardGSYVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            runnable = null;
            int[] screenPosition = new int[2];
            player.getLocationOnScreen(screenPosition);
            int center = screenPosition[1] + player.getHeight() / 2;
            // The player's centre must lie in the play band.
            if (center >= rangeTop && center <= rangeBottom) {
                player.startPlayLogic();
            }
        }
    }
}
