/*
 * Drives a recommendation list for a RecommendListView: it loads the recommend and follow lists,
 * posts comments, likes, follows and deletes, fetches red packet details, and records a store
 * visit. The two list loads build their own maps with a constant sign, tourist_token and pagesize
 * "10". Both feed the same getListData callback, so the callback alone does not show which list
 * arrived. Per-item actions take a caller-built map plus the item position, which each observer
 * returns on success. red_detail ignores failures, and enterStore ignores both outcomes.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.bean.RedCircleData;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.view.RecommendListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendListPresenter  extends BasePresenter<RecommendListView> {
    public RecommendListPresenter(RecommendListView baseView) {
        super(baseView);
    }

    //添加评论
    public void postCommentData(Map<String,Object> map, int position){
        // The observer holds position and returns it on success only; failures go to showError
        // without it, and the same holds for every method in this file that takes a position.
        addDisposable(apiServer.postCommentData(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.commentSuccess(position);
            }
            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //删除圈子信息
    public void delCircle(Map<String,Object> map,int position){
        addDisposable(apiServer.delCircle(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.delCircleSuccess(position);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //获取推荐列表数据
    public void getRecommendList(String appkey,String yewuId,int page,String group_id,String circle_group_id){
        // appkey goes under "yewuId" and yewuId under "appkey"; page is stored as an int, while
        // pagesize is the string "10".
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        map.put("group_id",group_id);
        map.put("circle_group_id",circle_group_id);
        map.put("page",page);
        map.put("pagesize","10");
        map.put("tourist_token","android_zwx");
        addDisposable(apiServer.getRecommendList(map),new BaseObserver<List<RecommendData>>(baseView) {
            @Override
            public void onSuccess(List<RecommendData> recommendData) {
                baseView.getListData(recommendData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                // The status code is logged before the view sees the error; no other method in
                // this file logs.
                MLog.i(code+"---status---");
                baseView.showError(errorMsg,code);
            }
        });
    }

    //获取关注列表数据
    public void getFollowList(String appkey,String yewuId,int page){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        map.put("page",page);
        map.put("pagesize","10");
        map.put("tourist_token","android_zwx");
        // The map layout is the same as in getRecommendList minus group_id and circle_group_id,
        // and the result goes to the same getListData callback.
        addDisposable(apiServer.getFollowList(map),new BaseObserver<List<RecommendData>>(baseView) {
            @Override
            public void onSuccess(List<RecommendData> recommendData) {
                baseView.getListData(recommendData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //请求关注信息
    public void postFollow(Map<String,Object> map,int position){
        addDisposable(apiServer.followPost(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.followSucccess(position);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //请求取消关注信息
    public void postUnFollow(Map<String,Object> map,int position){
        // This mirrors postFollow but calls unFollowPost and reports through unFollowSucccess with
        // the same position.
        addDisposable(apiServer.unFollowPost(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.unFollowSucccess(position);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //评论赞
    public void commentZan(Map<String,Object> map, int position){
        // commentZan and commentUnZan differ only in their endpoint and success callback, and each
        // returns the position on success.
        addDisposable(apiServer.commentZan(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.ZanSuccess(position);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //评论不赞
    public void commentUnZan(Map<String,Object> map, int position){
        addDisposable(apiServer.commentUnZan(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.UnZanSuccess(position);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //红包详情获取
    public void red_detail(String appkey,String yewuId,int id){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        // The id argument is sent under the key num.
        map.put("num",id);
        addDisposable(apiServer.red_detail(map),new BaseObserver<RedCircleData>(baseView) {
            @Override
            public void onSuccess(RedCircleData redCircleData) {
                baseView.showRedDialog(redCircleData);
            }

            // Failures are swallowed: no dialog and no error appear, so the view hears only about
            // success.
            @Override
            public void onError(String errorMsg, int code) {

            }
        });
    }

    //增加进入主页记录
    public void enterStore(Map<String,Object> map){
        // Both callbacks are empty, so the visit record is fire-and-forget and the view is never
        // notified either way.
        addDisposable(apiServer.enterStore(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(String errorMsg, int code) {

            }
        });
    }
}
