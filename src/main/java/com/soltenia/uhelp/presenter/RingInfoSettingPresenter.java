/*
 * Handles the ring settings screen: listing members, loading and saving ring details, leaving,
 * inviting and removing members. Most methods pass a caller-built map straight to one apiServer
 * endpoint through addDisposable and forward the result to a RingInfoSettingView callback.
 * delPersonal is the only method that builds its own map. Failures go to showError, except when
 * saving, which calls saveFail.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RingInfoData;
import com.soltenia.uhelp.bean.RingPeopleData;
import com.soltenia.uhelp.view.RingInfoSettingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingInfoSettingPresenter extends BasePresenter<RingInfoSettingView> {
    public RingInfoSettingPresenter(RingInfoSettingView baseView) {
        super(baseView);
    }

    /**
     * 获取圈子成员
     */
    public void getRingPeople(Map<String, Object> map) {
        // The member list is handed over as returned, typed as RingPeopleData.
        addDisposable(apiServer.circle_users_list(map), new BaseObserver<List<RingPeopleData>>(baseView) {
            @Override
            public void onSuccess(List<RingPeopleData> bean) {
                baseView.getRingPeople(bean);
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
     * 保存圈子设置
     */
    public void saveRingInfo(Map<String, Object> map) {
        // saveFail receives neither message nor code, so the server's reason for a failed save is
        // dropped here.
        addDisposable(apiServer.circle_group_save(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.saveSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.saveFail();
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

    /**
     * 邀请加入圈子
     */
    public void invitation_circle_group(Map<String, Object> map) {
        // Who is invited comes entirely from the caller's map.
        addDisposable(apiServer.invitation_circle_group(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.invitationSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    /**
     * 移除成员
     */
    public void delPersonal(String appid, String appkey, String groupId, List<String> list) {
        // Unlike the other methods, this one builds the map itself. group_id carries groupId, and
        // the member ids go as a list under yewuIds, so several members are removed in one
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", appid);
        map.put("appkey", appkey);
        map.put("group_id", groupId);
        map.put("yewuIds", list);
        addDisposable(apiServer.delGroupPersonal(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.delSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });


    }
}
