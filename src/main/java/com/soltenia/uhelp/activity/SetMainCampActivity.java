/*
 * Screen for choosing main business types, shown as a four-column grid of TypeData items with a
 * close button and a save label in the title bar. SetMainCampPresenter is created with this
 * activity as its view. initData asks it for the data, then binds RegisterTwoAdapter to list and
 * registers this activity for item taps.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.RegisterTwoAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.TypeData;
import com.soltenia.uhelp.presenter.SetMainCampPresenter;
import com.soltenia.uhelp.view.SetMainCampView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/SetMainCampActivity")
public class SetMainCampActivity extends BaseActivity<SetMainCampPresenter> implements SetMainCampView, OnClickItemListener {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.set_main_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    /**
     * Starts empty; it is the list handed to the adapter in initData.
     */
    List<TypeData> list = new ArrayList<>();

    private RegisterTwoAdapter adapter;

    @Override
    protected SetMainCampPresenter createPresenter() {
        // The presenter receives this activity as its SetMainCampView.
        return new SetMainCampPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    protected void initView() {
        titleTv.setText("设置主营");
        rightTv.setText("保存");
    }

    @Override
    protected void initData() {
        // Starts loading the main business data through the presenter; the grid set up below
        // displays list.
        presenter.getMainCampData();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new RegisterTwoAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_main_camp;
    }

    /**
     * Both title-bar ids are routed here; title_bar_finish closes the screen.
     */
    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void onClickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_bar_finish:
                finish();
                break;
        }
    }

    @Override
    public void onClickItem(View view, int position) {

    }
}
