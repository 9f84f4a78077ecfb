/*
 * Publishes and edits leftover-material listings under the fixed category id "10". upImageFile
 * uploads the picked images and returns their data to the view. addRes or edtRes then sends those
 * image addresses with the price, stock, pickup place and description read from the view. Both
 * save methods build the same fields. edtRes also sends productId and calls product_edit instead
 * of addRes, and both end in ReleaseSuccess.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.LeftOverView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 边角料（零散余料，分类 id 10）发布与编辑。
 * 页面上的"价格、库存、提货地址、描述"分别由 getCdAddress、getRemark、getThAddress、getDescribe 读出
 */
public class LeftOverPresenter extends BasePresenter<LeftOverView> {
    public LeftOverPresenter(LeftOverView baseView) {
        super(baseView);
    }

    public void upImageFile(String userId, String appKey, List<String> path) {
        RequestBody fbody, ubody, abody;
        // Text parts use a null media type; sign, user id and app key are passed by position and
        // must keep upLoadImg's order.
        fbody = RequestBody.create(null, "youxie");
        ubody = RequestBody.create(null, userId);
        abody = RequestBody.create(null, appKey);
        MultipartBody.Part[] part = imageParts(path);

        addDisposable(apiServer.upLoadImg(fbody, ubody, abody, part), new BaseObserver<List<UpImageData>>(baseView) {
            @Override
            public void onSuccess(List<UpImageData> upImageData) {
                baseView.imagePath(upImageData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 发布边角料
     *
     * @param images 图片地址
     */
    public void addRes(String yewuId, String appKey, List<String> images) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        // The category is hard-coded as the string "10", so this presenter cannot publish to any
        // other category.
        map.put("tid", "10");
        // Values are read from the view when the method runs, so edits made after the image upload
        // are included.
        map.put("price", baseView.getCdAddress());
        map.put("kucun", baseView.getRemark());
        map.put("goods_place", baseView.getThAddress());
        map.put("beizhu", baseView.getDescribe());
        map.put("imgs", images);
        addDisposable(apiServer.addRes(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.ReleaseSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * 编辑边角料，字段同发布，另带 productId
     */
    public void edtRes(String yewuId, String appKey, String productId, List<String> images) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appKey);
        // productId selects the listing to change. The other fields are all sent again, so a field
        // left blank in the view is sent blank.
        map.put("productId", productId);
        map.put("tid", "10");
        map.put("price", baseView.getCdAddress());
        map.put("kucun", baseView.getRemark());
        map.put("goods_place", baseView.getThAddress());
        map.put("beizhu", baseView.getDescribe());
        map.put("imgs", images);
        addDisposable(apiServer.product_edit(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.ReleaseSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }
}
