/*
 * Handles the detail screen of a circle post: loading the post and its comments, posting and
 * deleting comments, reporting or deleting the post, following and unfollowing, and liking and
 * unliking a comment. Callers build every request map, so each method here only picks the
 * apiServer endpoint, registers it with addDisposable, and maps success and failure to
 * UCircleInfoView callbacks. Most failures go to showError; the two exceptions are posting a
 * comment, which uses onErrorData, and the comment list, which treats one code as "no data".
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.view.UCircleInfoView;

import java.util.List;
import java.util.Map;

public class UCircleInfoPresenter extends BasePresenter<UCircleInfoView> {

    public UCircleInfoPresenter(UCircleInfoView baseView) {
        super(baseView);
    }

    /**
     * 发表评论
     *
     * @param params
     */
    public void postCommentData(Map<String, Object> params) {
        // A failed comment post calls onErrorData with no message or code, so the view cannot show
        // the server's reason.
        addDisposable(apiServer.postCommentData(params),
                new BaseObserver(baseView) {

                    @Override
                    public void onSuccess(Object o) {
                        baseView.postSuccess();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.onErrorData();
                    }
                }
        );

    }

    /**
     * 删除评论
     *
     * @param params
     */
    public void delComment(Map<String, Object> params, int position) {
        // position is captured by the observer and returned on success, so the view can remove
        // that comment row without reloading.
        addDisposable(apiServer.delComment(params),
                new BaseObserver(baseView) {

                    @Override
                    public void onSuccess(Object o) {
                        baseView.delSuccess(position);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 圈子举报
     *
     * @param params
     */
    public void reportData(Map<String, Object> params) {
        addDisposable(apiServer.reportPost(params),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.reportSuc();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 删除圈子
     *
     * @param params
     */
    public void delCircle(Map<String, Object> params) {
        addDisposable(apiServer.delCircle(params),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.delCircleSuccess();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 获取圈子详情
     *
     * @param params
     */
    public void getCircleInfoData(Map<String, Object> params) {
        // The detail arrives as one RecommendData whose nested CommentsDetailBean type is also
        // what getCommentData returns.
        addDisposable(apiServer.getListsDetail(params),
                new BaseObserver<RecommendData>(baseView) {
                    @Override
                    public void onSuccess(RecommendData recommendDatas) {
                        baseView.setCircleInfoData(recommendDatas);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 获取评论列表
     *
     * @param params
     */
    public void getCommentData(Map<String, Object> params) {
        addDisposable(apiServer.getCommentData(params),
                new BaseObserver<List<RecommendData.CommentsDetailBean>>(baseView) {
                    @Override
                    public void onSuccess(List<RecommendData.CommentsDetailBean> commentsDetailBeans) {
                        ((UCircleInfoView) baseView).getCommentData(commentsDetailBeans);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // Code 102 is treated as an empty comment list and turned into notData
                        // instead of an error; any other code shows the server message.
                        if (code == 102) {
                            baseView.notData();
                        } else
                            baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * 发表关注
     *
     * @param params
     */
    public void postFollow(Map<String, Object> params) {
        addDisposable(apiServer.followPost(params),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.followSucccess();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * Mirror of postFollow on the unfollow endpoint, with the same error handling.
     */
    public void postUnFollow(Map<String, Object> params) {
        addDisposable(apiServer.unFollowPost(params),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.unFollowSucccess();

                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    /**
     * Like and unlike a comment; each success calls its own view method, with no position or id
     * passed back.
     */
    public void commentZan(Map<String, Object> params) {
        addDisposable(apiServer.commentZan(params),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.ZanSuccess();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );
    }

    public void commentUnZan(Map<String, Object> params) {
        addDisposable(apiServer.commentUnZan(params),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        baseView.UnZanSuccess();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        baseView.showError(msg, code);
                    }
                }
        );

    }
}
