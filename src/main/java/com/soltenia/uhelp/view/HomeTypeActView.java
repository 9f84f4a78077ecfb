/*
 * Listing screen contract: callers push product, home type, type, inventory and ReleaseNameData
 * lists, two RegisterRegionData lists routed to separate left and right handlers, and a
 * DisplayData menu, while getContent is the one value read back. The left and right split lets one
 * data type feed two separate handlers.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.DisplayData;
import com.soltenia.uhelp.bean.HomeTypeDataRes;
import com.soltenia.uhelp.bean.InventoryData;
import com.soltenia.uhelp.bean.ProductData;
import com.soltenia.uhelp.bean.RegisterRegionData;
import com.soltenia.uhelp.bean.ReleaseNameData;
import com.soltenia.uhelp.bean.TypeData;

import java.util.List;

public interface HomeTypeActView extends BaseView {

    public void getProductData(List<ProductData> list);

    public String getContent();

    public void SetHomeTypeListData(List<HomeTypeDataRes> list);

    public void SetTypeDataList(List<TypeData> list);

    public void leftCityData(List<RegisterRegionData> list);

    public void rightCityData(List<RegisterRegionData> list);

    public void getInventoryList(List<InventoryData> list);

    public void ReleaseNameSuc(List<ReleaseNameData> list);

    /**
     * Has no public modifier, but interface methods are implicitly public, so implementers must
     * still declare it public.
     */
    void getMenuList(DisplayData data);
}
