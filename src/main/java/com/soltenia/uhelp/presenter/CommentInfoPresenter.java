/*
 * Drives a comment screen through three server calls that share one pattern: the caller supplies
 * the full request map, the presenter passes it to the matching apiServer endpoint, and the
 * outcome comes back to the CommentInfoView. Loading delivers a list of CommentInfoData, while
 * posting and deleting discard the response body and only signal success; every failure goes to
 * showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.CommentInfoData;
import com.soltenia.uhelp.view.CommentInfoView;

import java.util.List;
import java.util.Map;

public class CommentInfoPresenter extends BasePresenter<CommentInfoView>{
    public CommentInfoPresenter(CommentInfoView baseView) {
        super(baseView);
    }

    /**
     * The map is forwarded as is, so the caller must put in every key the endpoint needs,
     * credentials included.
     */
    public void getCommentInfo(Map<String , Object> map){
        addDisposable(apiServer.getCommentInfo(map), new BaseObserver<List<CommentInfoData>>(baseView) {
            @Override
            public void onSuccess(List<CommentInfoData> commentInfoData) {
                ((CommentInfoView) baseView).getData(commentInfoData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });
    }

    public void postCommentData(Map<String , Object> map){
        // The raw BaseObserver ignores the payload, and only postSuccess is triggered.
        addDisposable(apiServer.postCommentData(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.postSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });
    }

    public void delComment(Map<String , Object> map){
        addDisposable(apiServer.delComment(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.delSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg , code);
            }
        });
    }
}
