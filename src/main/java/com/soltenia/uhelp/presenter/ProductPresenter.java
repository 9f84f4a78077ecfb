/*
 * Requests one page of regional product data with fixed paging and tourist fields, and passes the
 * List<ProductData> to getProductData or the error to showError.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.view.ProductView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPresenter extends BasePresenter<ProductView> {
    public ProductPresenter(ProductView baseView) {
        super(baseView);
    }

    //区域业务返回
    public void getProductData(String appkey,String yewuId,String proname,String areaId,String tid,String reorder,String area,int page){
        Map<String,Object> map=new HashMap<>();
        map.put("sign","youxie");
        map.put("tourist_token","android_zwx");
        // As elsewhere, appkey is stored under "yewuId" and yewuId under "appkey".
        map.put("yewuId",appkey);
        map.put("appkey",yewuId);
        // text is always sent empty, and pagesize is fixed at the string "6" for every call.
        map.put("text","");
        map.put("productnameId",proname);
        map.put("areaId",areaId);
        map.put("area",area);
        map.put("tid",tid);
        map.put("reorder",reorder);
        map.put("pagesize","6");
        // page is converted to text, so for example 2 is sent as "2", matching pagesize, which is
        // also a string.
        map.put("page", String.valueOf(page));
        addDisposable(apiServer.getResources(map),new BaseObserver<List<ProductData>>(baseView) {
            @Override
            public void onSuccess(List<ProductData> s) {
                baseView.getProductData(s);
            }

            @Override
            public void onError(String errorMsg, int code) {
                baseView.showError(errorMsg,code);
            }
        });
    }
}
