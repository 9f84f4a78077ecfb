/*
 * Main screen contract that mixes data callbacks (banners, chat count as a string, VersionData,
 * KeyWordsData, OrderEdtData) with a download pair and several no-argument signals; onProgress
 * reports progress against a max as two longs, and onSuccess hands over a File.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.KeyWordsData;
import com.soltenia.uhelp.bean.OrderEdtData;
import com.soltenia.uhelp.bean.VersionData;

import java.io.File;
import java.util.List;

public interface MainView extends BaseView {
    public void getBannerData(List<BannerData> blist);

    public void getChatNum(String num);

    public void getVersionData(VersionData vData);

    /**
     * Both arguments are longs, so the implementer computes any percentage itself; for example,
     * 512 of 2048 is 25 percent.
     */
    void onProgress(long progress, long max);

    void onSuccess(File file);

    void getKeyWords(KeyWordsData keyWordsData);

    void SignInSuccess();

    void lockRed(OrderEdtData myLockData);

    void lockSuccess();

    void lockTips();
}
