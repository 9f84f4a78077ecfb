/*
 * Lets the user pick a template from a two-column grid and submit it. initView asks the presenter
 * for the templates, and the presenter returns them through getTemplateDataList, which appends
 * them to the list the adapter renders. Tapping an item records that template's id and tells the
 * adapter which position to mark. The submit button sends the recorded id through the presenter,
 * and on success setSuccess posts a RedDotEvent on the EventBus and closes the screen.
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
import com.soltenia.uhelp.adapter.TemplateAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.TemplateDataList;
import com.soltenia.uhelp.event.RedDotEvent;
import com.soltenia.uhelp.presenter.TemplatePresenter;
import com.soltenia.uhelp.view.TemplateView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择模板
 */

@Route(path = "/activity/TemplateActivity")
public class TemplateActivity extends BaseActivity<TemplatePresenter> implements TemplateView , OnClickItemListener {

    @BindView(R.id.template_recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.title_bar_title)
    TextView titleTv;

    /**
     * The adapter is built over this same list object, so items appended here appear after
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    List<TemplateDataList> templateDataLists = new LinkedList<>();

    private TemplateAdapter adapter;
    /**
     * Stays null until an item is tapped, so pressing submit first passes null to setTemplate.
     */
    private String template_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleTv.setText("更换模板");

        presenter.getTemplateData(businessID, appKey);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new TemplateAdapter(templateDataLists);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnClickItemListener(this);
    }

    @OnClick({R.id.title_bar_finish,R.id.template_submit})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.template_submit:
                //设置模板
                presenter.setTemplate(businessID, appKey, template_id);
                break;
        }


    }

    @Override
    protected TemplatePresenter createPresenter() {
        return new TemplatePresenter(this);
    }

    @Override
    public void getTemplateDataList(List<TemplateDataList> list) {
        // Appends rather than replaces, so if the list were delivered twice every template would
        // show twice.
        this.templateDataLists.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSuccess() {
        EventBus.getDefault().post(new RedDotEvent());
        finish();
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @Override
    public void onClickItem(View view, int pos) {

        // pos indexes templateDataLists directly and must be a position in the adapter's list; in
        // the two-column grid, pos 3 is the right cell of the second row.
        template_id = templateDataLists.get(pos).getId();

        adapter.setPositionId(pos);
        // Redraws every cell, not just the tapped one, so the previously marked cell loses its
        // mark.
        adapter.notifyDataSetChanged();
    }
}
