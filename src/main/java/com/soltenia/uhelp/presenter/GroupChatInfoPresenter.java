/*
 * Builds request maps for one group chat's settings screen, sends each through apiServer, and
 * hands the server's answer back to the GroupChatInfoView. Every method follows the same pattern.
 * It puts the fixed sign value plus the caller's yewuId, appkey and group id into a fresh HashMap,
 * adds the action's own fields, then passes the API call and an anonymous BaseObserver to
 * addDisposable. Successful answers go to a view callback chosen per action, or to none for the
 * notice, name and switch updates, while failures always go to showError with message and code.
 * The methods use only baseView and apiServer from the base class, so calls need no particular
 * order.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.GroupDetailData;
import com.soltenia.uhelp.bean.GroupInfoData;
import com.soltenia.uhelp.view.GroupChatInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupChatInfoPresenter extends BasePresenter<GroupChatInfoView> {
    public GroupChatInfoPresenter(GroupChatInfoView baseView) {
        super(baseView);
    }

    /**
     * Fetches group members with a page size the caller chooses and delivers the list to
     * getGroupInfoData.
     */
    public void getGroupListInfo(String yewuId, String appkey, String group_id,int pagesize) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        map.put("pagesize", pagesize);
        // Only page 1 is ever requested by this method; loading later pages needs a call that
        // takes a page number, such as GroupMembersPresenter.getGroupListInfo.
        map.put("page", "1");
        addDisposable(apiServer.getGroupInfo(map), new BaseObserver<List<GroupInfoData>>(baseView) {
            @Override
            public void onSuccess(List<GroupInfoData> groupInfoData) {
                baseView.getGroupInfoData(groupInfoData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
    /**
     * Sends exactly the same request as getGroupListInfo; the only difference is that the result
     * goes to getGroupInfoDatas, so the view can tell the two loads apart.
     */
    public void getGroupListInfos(String yewuId, String appkey, String group_id,int pagesize) {
   Map<String,Object> params=new HashMap<String, Object>();
        params.put("sign","youxie");
        params.put("yewuId",yewuId);
        params.put("appkey",appkey);
        params.put("group_id",group_id);
        params.put("pagesize",pagesize);
        params.put("page","1");
        addDisposable(apiServer.getGroupInfo(params), new BaseObserver<List<GroupInfoData>>(baseView) {
            @Override
            public void onSuccess(List<GroupInfoData> groupInfoData) {
                baseView.getGroupInfoDatas(groupInfoData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /*删除个人
     * 群成员兼管理员*/
    public void delPersonal(String yewuId, String appkey, String group_id, List<String> yewuIds) {
        // Removes members from the group: the whole yewuIds list is stored as one map value, so a
        // single request covers every listed member, and success is reported through delSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        map.put("yewuIds", yewuIds);
        addDisposable(apiServer.delGroupPersonal(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {
                baseView.delSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /*获取群详情*/
    public void getGroupDetailData(String yewuId, String appkey, String group_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        // Loads the group's details; unlike the member list, this request carries no paging
        // fields.
        addDisposable(apiServer.group_detail(map),new BaseObserver<GroupDetailData>(baseView) {
            @Override
            public void onSuccess(GroupDetailData groupDetailData) {
                baseView.getGroupDetailData(groupDetailData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /*修改群公告*/
    public void setGroupNotice(String yewuId, String appkey, String group_id, String group_notice) {
        // Saves a new group notice; only a failure reaches the view, so nothing on screen is
        // refreshed from here when the save succeeds.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        map.put("group_notice",group_notice);
        addDisposable(apiServer.group_notice_edit(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {

            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Renames the group to name; as with setGroupNotice, success produces no view callback.
     */
    public void save_group_name(String yewuId, String appkey, String group_id, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        map.put("name",name);
        addDisposable(apiServer.save_group_name(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {

            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * is_shield is passed through unchanged as a string, not a boolean, and success produces no
     * view callback.
     */
    public void on_off_shield(String yewuId, String appkey, String group_id, String is_shield) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        map.put("is_shield", is_shield);
        addDisposable(apiServer.on_off_shield(map),new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {

            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Same shape as on_off_shield, but the value is sent under the is_name field.
     */
    public void on_off_name(String yewuId, String appkey, String group_id, String is_name) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", group_id);
        map.put("is_name", is_name);
        addDisposable(apiServer.on_off_name(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {

            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * The groupId argument is sent under the key group_id like in the other calls; success
     * triggers outGroupSuccess.
     */
    public void outGroup(String yewuId, String appkey, String groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", groupId);
        addDisposable(apiServer.out_group(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {
                baseView.outGroupSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Hands the group to creater_id; success is reported through delSuccess, the same callback
     * delPersonal uses, so the callback alone does not tell the view whether a transfer or a
     * member removal finished.
     */
    public void transfer_group(String yewuId, String appkey, String groupId, String creater_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("group_id", groupId);
        map.put("creater_id",creater_id);
        addDisposable(apiServer.transfer_group(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object resulantData) {
                baseView.delSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
}
