/*
 * Loads and posts data for a personal page through a PersonalView: counts, the user profile, the
 * card state, a group-join request and a follow request. Each method sends one request through
 * addDisposable and reports to its own view callback. Four methods build their own maps with the
 * constant sign and the crossed appkey/yewuId keys, while postFollow sends a map the caller
 * builds. The card state request differs from the rest: its result is parsed from JSON here, and
 * its errors go to showCardState instead of showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.PersonalResNumData;
import com.soltenia.uhelp.view.PersonalView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPresenter extends BasePresenter<PersonalView> {
    public PersonalPresenter(PersonalView baseView) {
        super(baseView);
    }

    //个人主页相应数量返回
    public void getPersonalResNum(String appkey,String yewuId){
        // appkey is stored under "yewuId" and yewuId under "appkey", as in the other map-building
        // methods of this file.
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        addDisposable(apiServer.getPersonalResNum(map),new BaseObserver<PersonalResNumData>(baseView) {
            @Override
            public void onSuccess(PersonalResNumData s) {
                baseView.getResNumData(s);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //用户信息数据返回
    public void getEditData(String appkey,String yewuId,String userId){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        // userId selects whose profile is returned, separately from the two account values in the
        // keys above.
        map.put("user_id",userId);
        addDisposable(apiServer.getEditMaterals(map),new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData loginData) {
                baseView.setEditData(loginData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //获取当前用户名片状态
    public void getAutherState(String appkey,String yewuId){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        // The raw BaseObserver hands the payload over as an Object, and it is parsed below rather
        // than mapped to a bean.
        addDisposable(apiServer.autherState(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                try {
                    // The payload's toString() must be JSON text with a string card_state and an
                    // integer is_card_c; if either field is missing or parsing fails, the
                    // exception is only printed and the view gets no callback.
                    JSONObject object=new JSONObject(o.toString());
                    baseView.getCardState(object.getString("card_state"),object.getInt("is_card_c"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg, int code) {
                // Errors go to showCardState rather than showError, so a failed state lookup
                // reaches a different view method than the other requests' failures.
                baseView.showCardState(errorMsg,code);
            }
        });
    }

    //请求加入行业圈
    public void JoinGroup(String appkey,String yewuId,String group_id,List<String> yewuIds,List<String> names){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        // Both lists go into the map as List objects; how they are encoded is up to
        // apiServer.join_group.
        map.put("yewuIds",yewuIds);
        map.put("name",names);
        map.put("group_id",group_id);
        addDisposable(apiServer.join_group(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.JoinSuccess();
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }

    //请求关注信息
    public void postFollow(Map<String,Object> map){
        // The caller supplies the whole map, and unlike RecommendListPresenter.postFollow, no list
        // position is returned on success.
        addDisposable(apiServer.followPost(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.followSucccess();
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }
}
