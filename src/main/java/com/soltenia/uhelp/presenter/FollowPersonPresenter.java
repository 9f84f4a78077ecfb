/*
 * Loads the follow list for a FollowPersonView and follows or unfollows users. Callers supply
 * complete parameter maps, so this class adds no keys. Follow and unfollow take a list position
 * that is handed back on success, letting the view update that row. Errors go to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.MyFollowData;
import com.soltenia.uhelp.view.FollowPersonView;

import java.util.List;
import java.util.Map;

public class FollowPersonPresenter extends BasePresenter<FollowPersonView> {


    public FollowPersonPresenter(FollowPersonView baseView) {
        super(baseView);
    }

    /**
     * The returned list goes to getFollowData.
     */
    public void getFollowMe(Map<String, Object> map) {
        addDisposable(apiServer.my_follow(map), new BaseObserver<List<MyFollowData>>(baseView) {
            @Override
            public void onSuccess(List<MyFollowData> myFollowData) {
                baseView.getFollowData(myFollowData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * position is not sent to the server. The observer captures it and passes it back unchanged to
     * followSucccess, so the view knows which item changed.
     */
    public void postFollow(Map<String, Object> map, int position) {
        addDisposable(apiServer.followPost(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.followSucccess(position);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Same pattern as postFollow: postion is returned unchanged to unFollowSucccess once the
     * unfollow request succeeds.
     */
    public void postUnFollow(Map<String, Object> map, int postion) {
        addDisposable(apiServer.unFollowPost(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.unFollowSucccess(postion);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
