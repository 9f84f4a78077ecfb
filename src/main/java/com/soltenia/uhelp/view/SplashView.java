/*
 * View contract extending BaseView that receives a list of BannerData and a single SplashData
 * object.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.SplashData;

import java.util.List;

public interface SplashView extends BaseView {
    void getBannerData(List<BannerData> dataList);
    void getSplash(SplashData splash);
}
