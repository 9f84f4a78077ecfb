package com.soltenia.uhelp.today;

import android.view.View;

/**
 * Views come from makeView, then bindView fills one with a single item.
 */
public interface IAdvertAdapter<T> {

	int getCount();
    
	T getItem(int i);

	/**
	 * 产生view
	 * @return
	 */
	View makeView();

	/**
	 * 绑定view与data
	 * @param view
	 * @param data
	 */
	void bindView(View view, T data);

}
