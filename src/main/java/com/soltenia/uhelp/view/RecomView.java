/*
 * View contract extending BaseView that receives recommended RingListData lists, banner data and a
 * UChatHelpData object, plus a join callback that carries only an int position.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.bean.UChatHelpData;

import java.util.List;

public interface RecomView extends BaseView {
    void getRecommendRing(List<RingListData> dataList);
    void PagerBanner(List<BannerData> dataList);
    void getUChatHelp(UChatHelpData uChatHelpData);
    void joinSuccess(int position);
}
