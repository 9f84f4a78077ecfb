/*
 * View contract extending BaseView: getContent supplies a content string, and callbacks receive
 * history, HomeTypeDataRes, inventory, map business and complaint lists, plus parameterless
 * success signals and an error message string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.SearchData;

import java.util.List;

public interface SearchView extends BaseView {
    String getContent();

    void onErrorInfo(String s);

    void getHistoryData(List<SearchData> dataList);
    void getHomeTypeListData(List<HomeTypeDataRes> dataList);
    void getInventoryList(List<InventoryData> data);
    void getBusinessData(List<MapBusinessData> data);
    void getComplainData(List<ComplainData> data);
    void SetPrivateSuc();

    void ComplainSuccess();
    /**
     * Unlike the SetDaiMaiSuc in SubstitutesView and SearchResView, this one takes no argument.
     */
    void SetDaiMaiSuc();
}
