package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.MainView;

/**
 * 主页(底部标签页)
 */
public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView baseView) {
        super(baseView);
    }
}
