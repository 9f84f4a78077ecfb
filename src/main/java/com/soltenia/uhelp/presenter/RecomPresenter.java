/*
 * Gathers the requests behind a recommendation screen for a RecomView: the recommended ring list,
 * cooperation push data, recommended merchant banners and a join-ring request. Only
 * getUChatHelpData builds its own map, with the constant sign, appkey under "yewuId" and yewuId
 * under "appkey". The other methods send the caller's map unchanged. joinRing carries a list
 * position through the request, so joinSuccess learns which item the request was for.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.bean.UChatHelpData;
import com.soltenia.uhelp.view.RecomView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecomPresenter extends BasePresenter<RecomView> {
    public RecomPresenter(RecomView baseView) {
        super(baseView);
    }

    //获取推荐环数据
    public void getRecomData(Map<String,Object> map){
        addDisposable(apiServer.Recommend(map),new BaseObserver<List<RingListData>>(baseView) {
            @Override
            public void onSuccess(List<RingListData> ringListData) {
                baseView.getRecommendRing(ringListData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //获取合作推送
    public void getUChatHelpData(String appkey,String yewuId){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        addDisposable(apiServer.getUChatHelpNews(map),new BaseObserver<UChatHelpData>(baseView) {
            @Override
            public void onSuccess(UChatHelpData uChatHelpData) {
                baseView.getUChatHelp(uChatHelpData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //推荐商户页
    public void getStocker(Map<String,Object> map){
        // The result is a List<BannerData> handed to PagerBanner.
        addDisposable(apiServer.recommended_stocker(map),new BaseObserver<List<BannerData>>(baseView) {
            @Override
            public void onSuccess(List<BannerData> s) {
                baseView.PagerBanner(s);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //请求加入环
    public void joinRing(Map<String,Object> map,int position){
        // The anonymous observer captures position and returns it unchanged on success; failures
        // report only the message and code, without the position.
        addDisposable(apiServer.join_circle_group(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.joinSuccess(position);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }
}
