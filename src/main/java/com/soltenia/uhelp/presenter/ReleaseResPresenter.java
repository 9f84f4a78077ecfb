/*
 * Loads choices and sends the product listing forms for ReleaseResView. getTypeData and getResName
 * fetch options for the form. addRes and edtRes read nearly every field from view getters at call
 * time and post them. The other methods fetch the card state, a URL and an edit result. Each
 * request goes to addDisposable with a BaseObserver that forwards the result to one view callback.
 * Failures go to showError, except in getAutherState, which reports to showCardState.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.KcsUrlData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.view.ReleaseResView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseResPresenter extends BasePresenter<ReleaseResView> {
    public ReleaseResPresenter(ReleaseResView baseView) {
        super(baseView);
    }

    /**
     * 获取商品分类
     */
    public void getTypeData() {
        // No user fields are sent; sign is the only key.
        Map<String, String> map = new HashMap<>();
        map.put("sign","youxie");
        addDisposable(apiServer.getTypeData(map), new BaseObserver<List<TypeData>>(baseView) {
            @Override
            public void onSuccess(List<TypeData> bean) {
                baseView.setTypeData(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 获取可发布的商品名称
     */
    public void getResName(String appid,String appkey,String tid) {
        // tid is sent alongside yewuId and appkey. The reply is a list of ReleaseNameData.
        Map<String, String> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("tid", tid);
        map.put("yewuId", appid);
        map.put("appkey", appkey);
        addDisposable(apiServer.getResName(map), new BaseObserver<List<ReleaseNameData>>(baseView) {
            @Override
            public void onSuccess(List<ReleaseNameData> bean) {
                baseView.ReleaseNameSuc(bean);
            }

            // A failed request is passed to the view as an error.
            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    /**
     * 发布商品
     */
    public void addRes(String appid,String appkey,String tid, String unit, String productId, String pro) {
        // Every getter is read once, now, so the values are whatever the view holds at this
        // moment. The argument named unit is sent as productName, while the unit key takes
        // unityRes().
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", appid);
        map.put("tid", tid);
        map.put("productname_id", productId);
        map.put("guige", baseView.formatRes());
        map.put("biaozhun", baseView.biaoZhuanRes());
        map.put("area", baseView.addressRes());
        map.put("caizhi", baseView.caizhiRes());
        map.put("kucun", baseView.numRes());
        map.put("unit", baseView.unityRes());
        map.put("productName", unit);
        map.put("public", pro);
        map.put("appkey", appkey);
        map.put("beizhu", baseView.remarkRes());
        map.put("price", baseView.priceRes());
        map.put("goods_place", baseView.goodsPlace());
        // isWidget() true gives 1 and false gives 2, so 0 is never sent.
        map.put("lock_weighing", baseView.isWidget() ? 1 : 2);

        map.put("resource_type", baseView.getType());
        map.put("futures_time", baseView.getTime());
        // remarkRes() is read twice here, so beizhu and lock_remarks carry the same text.
        map.put("lock_remarks", baseView.remarkRes());
        addDisposable(apiServer.addRes(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.ReleaseSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    /**
     * 编辑商品
     */
    public void edtRes(String appid,String appkey,String product,String tid, String unit, String pro, String proId) {
        // Uses the keys of addRes plus productId. The arguments map as follows: product to
        // productId, pro to productname_id, unit to productName, and proId to public.
        Map<String, Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId", appid);
        map.put("tid", tid);
        map.put("productId", product);
        map.put("productname_id", pro);
        map.put("guige", baseView.formatRes());
        map.put("biaozhun", baseView.biaoZhuanRes());
        map.put("area", baseView.addressRes());
        map.put("caizhi", baseView.caizhiRes());
        map.put("kucun", baseView.numRes());
        map.put("unit", baseView.unityRes());
        map.put("beizhu", baseView.remarkRes());
        map.put("productName", unit);
        map.put("public", proId);
        map.put("appkey", appkey);
        map.put("price", baseView.priceRes());
        map.put("goods_place",  baseView.goodsPlace());
        // Same 1/2 mapping as in addRes.
        map.put("lock_weighing", baseView.isWidget()?1:2);
        map.put("resource_type",baseView.getType());
        map.put("futures_time",baseView.getTime());//交易截至时间
        map.put("lock_remarks",baseView.remarkRes());//备注
        // Posts to product_edit, not addRes, yet success reaches the same ReleaseSuccess callback,
        // so that callback alone does not show whether an add or an edit finished.
        addDisposable(apiServer.product_edit(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                baseView.ReleaseSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }


    public void getAutherState(String appid,String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign","youxie");
        map.put("yewuId", appid);
        map.put("appkey", appkey);
        addDisposable(apiServer.autherState(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object bean) {
                // The response's toString() is parsed as JSON, and is_card_c is read as an int and
                // turned into a string; for example, 1 becomes "1".
                JSONObject object= null;
                try {
                    object = new JSONObject(bean.toString());
                    baseView.getCardState(object.getInt("is_card_c")+"");
                } catch (JSONException e) {
                    // If the text is not JSON, or is_card_c is missing or not numeric, the
                    // exception is only printed and no view callback runs.
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String msg, int code) {
                // Failures go to showCardState instead of showError.
                baseView.showCardState(msg, code);
            }
        });
    }



    public void getUrl(String appid,String appkey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", appid);
        map.put("appkey",appkey);

        addDisposable(apiServer.getUrl(map), new BaseObserver<KcsUrlData>(baseView) {
            @Override
            public void onSuccess(KcsUrlData bean) {
                // Only the url string from KcsUrlData reaches the view. bean must be non-null
                // here, or this line throws.
                baseView.getUrl(bean.getUrl());
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    public void setEditMaterials(String yewuId,String appkey,List<String> list){
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey",appkey);
        // The whole list goes under tids. The reply is typed as LoginData and handed to
        // setEdtType.
        map.put("tids",list);
        addDisposable(apiServer.setEditMaterals(map), new BaseObserver<LoginData>(baseView) {
            @Override
            public void onSuccess(LoginData bean) {
                baseView.setEdtType(bean);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });


    }
}
