/*
 * Loads the three ring lists (created, joined and all) and joins a ring for RingView. Each method
 * forwards a caller-built map to one apiServer endpoint through addDisposable. Each list loader
 * reports failure through its own callback (getMyRingNot, getJoinRingNot, getAllRingNot), which
 * gets no message or code, so each list's failure can be handled apart from the others. joinRing
 * reports failure through showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.view.RingView;

import java.util.List;
import java.util.Map;

public class RingPresenter extends BasePresenter<RingView> {
    public RingPresenter(RingView baseView) {
        super(baseView);
    }

    /**
     * 获取我创建的圈子
     */
    public void getMyCreateRing(Map<String, Object> map) {
        // Success hands the created-ring list to getMyRing unchanged.
        addDisposable(apiServer.my_circle_group_list(map), new BaseObserver<List<RingListData>>(baseView) {
            @Override
            public void onSuccess(List<RingListData> bean) {
                baseView.getMyRing(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.getMyRingNot();
            }
        });
    }

    /**
     * 获取我加入的圈子
     */
    public void getMyJoinRing(Map<String, Object> map) {
        // Same pattern for joined rings, with getJoinRing and getJoinRingNot.
        addDisposable(apiServer.join_circle_group_list(map), new BaseObserver<List<RingListData>>(baseView) {
            @Override
            public void onSuccess(List<RingListData> bean) {
                baseView.getJoinRing(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.getJoinRingNot();
            }
        });
    }

    /**
     * 获取全部圈子
     */
    public void getAllRing(Map<String, Object> map) {
        // Same pattern for all rings, with getAllRing and getAllRingNot.
        addDisposable(apiServer.circle_group_list(map), new BaseObserver<List<RingListData>>(baseView) {
            @Override
            public void onSuccess(List<RingListData> bean) {
                baseView.getAllRing(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.getAllRingNot();
            }
        });
    }


    /**
     * 加入圈子
     */
    public void joinRing(Map<String, Object> map) {
        // Same endpoint as joinRing in RingInfoPresenter. Here the failure message and code are
        // passed on to the view.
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
}
