/*
 * Forwards caller-built maps for two requests, listing rings and joining one, and adds no request
 * fields of its own. getAllRing reports either the list or getAllRingNot. joinRing passes the list
 * position unchanged to joinSuccess.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.view.SearchRingView;

import java.util.List;
import java.util.Map;

public class SearchRingPresenter extends BasePresenter<SearchRingView> {
    public SearchRingPresenter(SearchRingView userView) {
        super(userView);
    }


    /**
     * The caller supplies the whole parameter map. Every failure, whatever its message or code, is
     * reported only as getAllRingNot, with no details.
     */
    public void getAllRing(Map<String, Object> map) {

        addDisposable(apiServer.circle_group_list(map), new BaseObserver<List<RingListData>>(baseView) {
            @Override
            public void onSuccess(List<RingListData> list) {
                baseView.getAllRing(list);
            }

            @Override
            public void onError(String message, int code) {
                baseView.getAllRingNot();
            }
        });

    }


    /**
     * position is not sent to the server. The anonymous observer captures it and hands it back
     * through joinSuccess, so the caller gets back the same index it passed in.
     */
    public void joinRing(Map<String, Object> map, int position) {

        addDisposable(apiServer.join_circle_group(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.joinSuccess(position);
            }

            @Override
            public void onError(String message, int code) {
                baseView.showError(message,code);
            }
        });


    }
}
