/*
 * Enquiry release form contract: callers push city, salesman and type lists and uploaded image
 * entries into the screen, read time and description strings from it, and hand the untyped result
 * of an add to addEnquirySuc.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.SalesmanData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.bean.UpImageData;

import java.util.List;

public interface EnquiryReleaseView extends BaseView {
    /**
     * Takes Object, so any typing of the result is up to the implementer.
     */
    public void addEnquirySuc(Object object);

    public void setCityData(List<RegisterRegionData> list);

    public void setSalesmanData(List<SalesmanData> list);

    public String getTime();

    public String getDescribe();


    public void setTypeData(List<TypeData> list);

    public void imagePath(List<UpImageData> mList);
}
