/*
 * Shows the category list as a four-column grid, toggles each item's check flag on tap, and on the
 * next button collects the ids of the checked items into a new RegisterData. The fragment and its
 * adapter share one list, so setTypeData replaces its contents in place instead of handing the
 * adapter a new list. createPresenter returns null and initData is empty, so the categories arrive
 * only through setTypeData.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RegisterData;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.interfaces.SelectPagerListener;
import com.soltenia.uhelp.view.RegisterTwoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册第二步：选择主营分类（可多选）。下一步时选中的分类 id 作为 tids 随 RegisterData 交给宿主，切到 page 2
 */
public class RegisterFragmentTwo extends BaseFragment implements RegisterTwoView, OnClickItemListener {

    @BindView(R.id.register_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * This is set by the host; while it is null, the next button still builds the data but sends
     * it nowhere.
     */
    SelectPagerListener listener;
    /**
     * The adapter holds this same list; setTypeData fills it.
     */
    List<TypeData> list = new ArrayList<>();

    private RegisterTwoAdapter adapter;

    public void setSelectPagerListener(SelectPagerListener listener) {
        this.listener = listener;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_two;
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // initView must run before setTypeData, because setTypeData calls methods on this adapter.
        adapter = new RegisterTwoAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.register_two_next)
    public void OnClickView() {
        List<String> tids = new ArrayList<>();
        // The ids keep list order; with nothing checked, tids is an empty list rather than null.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                tids.add(list.get(i).getId());
            }
        }
        RegisterData data = new RegisterData();
        data.setTids(tids);
        if (listener != null) {
            listener.SelectPager(2, data);
        }
    }

    @Override
    public void setTypeData(List<TypeData> dataList) {
        // Clearing and then calling addAll keeps the same list object that the adapter holds.
        list.clear();
        list.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickItem(View view, int position) {
        // 点一下选中，再点取消
        list.get(position).setCheck(!list.get(position).isCheck());
        // Only the tapped cell is redrawn.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String erromsg, int code) {
        // Errors are shown as a toast, while onErrorCode ignores them.
        mToast(erromsg);
    }
}
