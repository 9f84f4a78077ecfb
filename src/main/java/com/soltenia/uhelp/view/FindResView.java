/*
 * Search screen contract whose callbacks all push data in: province and city lists, map business
 * entries, types, complaint entries, a DisplayData menu and a no-argument ComplainSuccess; nothing
 * is read back from the screen.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.ComplainData;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.FindProvinceData;
import com.soltenia.uhelp.bean.MapBusinessData;
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public interface FindResView extends BaseView {

    public void getProvinceData(List<FindProvinceData> list);

    /**
     * Uses the same FindProvinceData element type as getProvinceData, so one bean type serves both
     * levels.
     */
    public void getCity(List<FindProvinceData> list);

    public void getBusinessData(List<MapBusinessData> list);

    public void setTypeData(List<TypeData> list);

    public void ComplainSuccess();

    public void getComplainData(List<ComplainData> list);

    public void getMenuList(DisplayData displayData);
}
