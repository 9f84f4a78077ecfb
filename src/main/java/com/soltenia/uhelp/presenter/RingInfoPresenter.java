/*
 * Drives the ring detail screen: loading its info and post list, deleting posts, following users,
 * liking, commenting, and joining or leaving. Callers build every request map; each method only
 * chooses the apiServer endpoint, registers it with addDisposable and maps success to one
 * RingInfoView callback. Methods that act on a list row take a position that is never sent to the
 * server but is returned on success. Every failure goes to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RingInfoData;
import com.soltenia.uhelp.view.RingInfoView;

import java.util.List;
import java.util.Map;

public class RingInfoPresenter extends BasePresenter<RingInfoView> {
    public RingInfoPresenter(RingInfoView baseView) {
        super(baseView);
    }

    /**
     * 获取圈子动态
     */
    public void getRingInfoList(Map<String, Object> map) {
        // The map is passed on untouched, so any filter keys the endpoint needs must already be in
        // it.
        addDisposable(apiServer.circle_group_dynamic(map), new BaseObserver<List<RecommendData>>(baseView) {
            @Override
            public void onSuccess(List<RecommendData> bean) {
                baseView.getRingListData(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 删除动态
     */
    public void delCircle(Map<String, Object> map, int position) {
        // position is captured by the callback and returned unchanged. It is not checked against
        // the view's list here.
        addDisposable(apiServer.delCircle(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.delCircleSuccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 获取圈子详情
     */
    public void getRingInfo(Map<String, Object> map) {
        // Same endpoint and callback shape as getRingInfo in RingInfoSettingPresenter.
        addDisposable(apiServer.circle_group_detail(map), new BaseObserver<RingInfoData>(baseView) {
            @Override
            public void onSuccess(RingInfoData bean) {
                baseView.getRingInfo(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 关注用户
     */
    public void postFollow(Map<String, Object> map, int position) {
        // Follow and unfollow use separate endpoints and separate callbacks, and each returns
        // position.
        addDisposable(apiServer.followPost(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.followSucccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 取消关注用户
     */
    public void postUnFollow(Map<String, Object> map, int position) {
        addDisposable(apiServer.unFollowPost(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.unFollowSucccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 点赞
     */
    public void commentZan(Map<String, Object> map, int position) {
        // Like and unlike are also split into two endpoints. Success returns position, as in
        // delCircle.
        addDisposable(apiServer.commentZan(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.ZanSuccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 取消点赞
     */
    public void commentUnZan(Map<String, Object> map, int position) {
        addDisposable(apiServer.commentUnZan(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.UnZanSuccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 发表评论
     */
    public void postCommentData(Map<String, Object> map, int position) {
        // The comment's content comes only from the map. position is returned to commentSuccess
        // unchanged.
        addDisposable(apiServer.postCommentData(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.commentSuccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 加入圈子
     */
    public void joinRing(Map<String, Object> map) {
        // Joining and leaving pass no data to the view, only joinSuccess or outSuccess.
        addDisposable(apiServer.join_circle_group(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.joinSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    /**
     * 退出圈子
     */
    public void outRing(Map<String, Object> map) {
        addDisposable(apiServer.out_circle_group(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.outSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


}
