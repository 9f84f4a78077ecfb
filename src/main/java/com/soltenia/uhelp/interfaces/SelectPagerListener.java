/*
 * Callback for switching registration pages, carrying the data entered so far.
 */
package com.soltenia.uhelp.interfaces;

import com.soltenia.uhelp.bean.RegisterData;

/**
 * 注册页切换回调：page 为要切到的页，data 为本页已填的注册信息
 */
public interface SelectPagerListener {
    void SelectPager(int page, RegisterData data);
}
