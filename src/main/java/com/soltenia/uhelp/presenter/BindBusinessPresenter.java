/*
 * Backs the add-salesperson page in three steps. getTypeData loads the main categories, and
 * getResName loads the product names under a chosen category id. BindBusiness then binds the
 * salesperson whose phone the view supplies to that category and product name. Each call builds a
 * form map with the fixed sign "youxie" and reports to BindBusinessView. The page passes the ids
 * from the first two steps back in.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.view.BindBusinessView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加业务员：主营分类、分类下的品名，按手机号绑定业务员
 */
public class BindBusinessPresenter extends BasePresenter<BindBusinessView> {
    public BindBusinessPresenter(BindBusinessView baseView) {
        super(baseView);
    }

    /**
     * 获取商品分类
     */
    public void getTypeData() {
        // The category list needs only the sign, with no user id or app key.
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        addDisposable(apiServer.getTypeData(map), new BaseObserver<List<TypeData>>(baseView) {
            @Override
            public void onSuccess(List<TypeData> list) {
                baseView.setTypeData(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 获取分类下的品名
     */
    public void getResName(String yewuId, String appKey, String tid) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        // tid is the category id picked from the getTypeData result, and it selects which product
        // names come back.
        map.put("tid", tid);
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        addDisposable(apiServer.getResName(map), new BaseObserver<List<ReleaseNameData>>(baseView) {
            @Override
            public void onSuccess(List<ReleaseNameData> list) {
                baseView.ReleaseNameSuc(list);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 绑定业务员，业务员手机号从 view 读取
     *
     * @param tid           主营分类 id
     * @param productnameId 品名 id
     */
    public void BindBusiness(String yewuId, String appKey, String tid, String productnameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        // The phone is read from the view when this method runs, so the field must be filled
        // before BindBusiness is called. The product name id goes out under "productname_id".
        map.put("phone", baseView.getPhone());
        map.put("tid", tid);
        map.put("productname_id", productnameId);
        addDisposable(apiServer.binding(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.BindSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
