/*
 * Publishes enquiries and limited-time postings for an EnquiryReleaseView, uploads images, and
 * loads the type, city and salesman lists. Each method builds a parameter map that starts with the
 * fixed sign value and passes the matching apiServer call to addDisposable. A BaseObserver then
 * forwards the result to one view callback, or sends the message and code to showError. Both
 * posting methods read the description and end time from the view when they are called, so the
 * view must already hold the user's current input.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.SalesmanData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.view.EnquiryReleaseView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter bound to one EnquiryReleaseView; apiServer, baseView and addDisposable are inherited
 * from BasePresenter and used by every method below.
 */
public class EnquiryReleasePresenter extends BasePresenter<EnquiryReleaseView> {

    public EnquiryReleasePresenter(EnquiryReleaseView baseView) {
        super(baseView);
    }

    /**
     * Sends only the sign value and passes the returned type list to setTypeData.
     */
    public void getTypeData() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        addDisposable(apiServer.getTypeData(map), new BaseObserver<List<TypeData>>(baseView) {
            @Override
            public void onSuccess(List<TypeData> typeData) {
                baseView.setTypeData(typeData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Parameter names do not match the keys they fill: qid goes under areas, tid under areaIds,
     * dataIds under types, youId under yewuIds and shopId under images. Trace by key when changing
     * what the server receives. The lists go in as List objects, and the apiServer call decides
     * how they are encoded.
     */
    public void addEnquiry(String yewuId, String appkey, List<String> qid, List<String> tid, List<String> dataIds, List<String> youId, List<String> shopId, boolean isNiming) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("areas", qid);
        map.put("areaIds", tid);
        map.put("types", dataIds);
        map.put("yewuIds", youId);
        map.put("images", shopId);
        map.put("miaoshu", baseView.getDescribe());
        //匿名时传"1"，否则传用户id
        if (isNiming) {
            map.put("niming", "1");
        } else {
            map.put("niming", yewuId);
        }
        // The end time, like the description above, is read from the view now and not when the
        // request completes.
        map.put("endTime", baseView.getTime());

        // The raw server result is passed unchanged to addEnquirySuc.
        addDisposable(apiServer.addEnquiryRelease(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.addEnquirySuc(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Uses different keys from addEnquiry (quyu_ids, term_ids, goumai_ids, imgs, end_time,
     * content), and here youId carries the images. On success it calls the same addEnquirySuc
     * callback, so the view cannot tell the two postings apart by callback.
     */
    public void addLimitedData(String yewuId, String appkey, List<String> qid, List<String> menuIds, List<String> dataIds, List<String> youId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("quyu_ids", qid);
        map.put("term_ids", menuIds);
        map.put("goumai_ids", dataIds);
        map.put("imgs", youId);
        map.put("end_time", baseView.getTime());
        map.put("content", baseView.getDescribe());

        addDisposable(apiServer.addLimitedTime(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.addEnquirySuc(o);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * Builds three plain-text parts (sign, userId, appKey) with no media type, plus one file part
     * per path, all under the field name img[]. The server therefore receives every image in one
     * array.
     */
    public void upImageFile(String userId, String appKey, List<String> path) {
        String filekey1 = "img[]";
        RequestBody fbody, ubody, abody;
        fbody = RequestBody.create(null, "youxie");
        ubody = RequestBody.create(null, userId);
        abody = RequestBody.create(null, appKey);

        //每张图片压缩后转成一个Part
        MultipartBody.Part[] part = new MultipartBody.Part[path.size()];
        // index pairs each path with its slot in part. An empty path list yields an empty array,
        // and the request is sent with no file parts.
        int index = 0;
        for (String filePath : path) {
            File file1 = new File(filePath);
            File newfile = null;
            try {
                // Compressor writes a compressed copy of the image. If it throws IOException, the
                // catch block uploads the original file instead.
                newfile = new Compressor(MyApplication.getContext()).compressToFile(file1);
            } catch (IOException e) {
                e.printStackTrace();
                newfile = file1;
            }
            RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), newfile);
            // The part takes the original file's name, not the compressed copy's, so the server
            // sees the name the user picked.
            part[index] = MultipartBody.Part.createFormData(filekey1, file1.getName(), body1);
            index++;
        }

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
     * isQuanbu is sent as a string, so 1 becomes "1" under is_type. userId is sent under the key
     * name, and tid under type. The returned salesman list goes to setSalesmanData.
     */
    public void baojiaYewus(String yewuId, String appkey, List<String> qid, List<String> tid, String userId, int isQuanbu) {
        Map map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        map.put("areas", qid);
        map.put("type", tid);
        map.put("is_type", isQuanbu + "");
        map.put("name", userId);
        addDisposable(apiServer.baojiaYewus(map), new BaseObserver<List<SalesmanData>>(baseView) {
            @Override
            public void onSuccess(List<SalesmanData> salesmanData) {
                baseView.setSalesmanData(salesmanData);
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg, code);
            }
        });
    }

    /**
     * id is sent as pid, the parent region whose child regions are returned to setCityData. On
     * error the view receives nothing.
     */
    public void getCityData(String yewuId, String appkey, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("pid", id);
        map.put("yewuId", yewuId);
        map.put("appkey", appkey);
        addDisposable(apiServer.getRegisterRegionData(map), new BaseObserver<List<RegisterRegionData>>(baseView) {
            @Override
            public void onSuccess(List<RegisterRegionData> registerRegionData) {
                baseView.setCityData(registerRegionData);
            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }


}
