/*
 * Shows how often a business was visited, as a line chart and summary text for today, this month
 * or this year. initView sets today's date label, asks the presenter for day data and styles the
 * chart once. The presenter answers through the AccessLogView callbacks: setDayData fills the
 * peak-time and total labels, and setXData passes the points to setLineChartDate. The day, month
 * and year tabs in onClickView repeat this with the matching request, titles and underline. The
 * xAxis field is shared so that each data load can set the axis range and labels that initView
 * left open.
 */
package com.soltenia.uhelp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.AccessDayData;
import com.soltenia.uhelp.presenter.AccessLogPresenter;
import com.soltenia.uhelp.view.AccessLogView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/activity/AccessLogActivity")
public class AccessLogActivity extends BaseActivity<AccessLogPresenter>
        implements AccessLogView {

    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.access_chart_view)
    LineChart mLineChart;
    @BindView(R.id.access_day_line)
    TextView dayLine;
    @BindView(R.id.access_month_line)
    TextView monthLine;
    @BindView(R.id.access_year_line)
    TextView yearLine;
    @BindView(R.id.access_good_time)
    TextView goodTime;
    @BindView(R.id.access_all_num)
    TextView maxNum;
    @BindView(R.id.tv_all_num_title)
    TextView numTitle;
    @BindView(R.id.access_tv_best)
    TextView tvBest;
    @BindView(R.id.log_time_tv)
    TextView timeView;
    /**
     * Kept from initView so that setLineChartDate can change the minimum, label count and label
     * formatter each time new data arrives.
     */
    private XAxis xAxis;

    @Override
    protected AccessLogPresenter createPresenter() {
        return new AccessLogPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleTv.setText("访问记录");

        // The date label uses the day pattern because the screen opens on the day tab, the same
        // one its click case sets.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        timeView.setText(str);

        // Only the day period is requested on open, and the day tab's underline and titles are
        // expected to match it.
        presenter.getDay(businessID, appKey);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setNoDataText("暂无访问记录");
        mLineChart.setNoDataTextColor(ContextCompat.getColor(this, R.color.main_color));
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        mLineChart.setBorderColor(Color.WHITE);
        mLineChart.setBorderWidth(3f);
        mLineChart.setTouchEnabled(true); // 允许交互
        mLineChart.setDragEnabled(true);// 是否可以拖拽
        mLineChart.setScaleEnabled(true);// 是否可以缩放
        // The X-axis animation lasts 1000 ms and plays for the data the chart has when it is
        // drawn.
        mLineChart.animateX(1000); // 立即执行的动画,x轴
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.setHighlightPerDragEnabled(false); // 能否拖拽高亮线(数据点与坐标的提示线)
        mLineChart.setDragDecelerationEnabled(false); // 拖拽滚动时，手放开是否会持续滚动（false是拖到哪是哪，true拖拽之后还会有缓冲）

        xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false); //不绘制格网线
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f); //x轴字体大小
        xAxis.setTextColor(0xff868f9b); //x轴字体颜色
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setAxisLineColor(0xff868f9b); //x轴颜色
        xAxis.setAxisLineWidth(0.5f); //x轴宽度
        // A step of 1 keeps X labels on whole indexes, so each label maps to one list entry in the
        // formatter.
        xAxis.setGranularity(1f);

        YAxis leftAxis = mLineChart.getAxisLeft(); //y轴（左）
        YAxis rightAxis = mLineChart.getAxisRight(); //y轴（右）

        //Y轴背景虚虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Step 1 keeps the Y labels on whole visit counts, so no fractional labels appear.
        leftAxis.setGranularity(1.0f);
        //右侧Y轴不可见
        rightAxis.setEnabled(false);

        leftAxis.setEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#E6E6E6")); //左侧y轴的格网线颜色
        leftAxis.setDrawLabels(true);
        // Lets the left axis minimum follow the smallest value instead of being pinned at zero.
        leftAxis.setStartAtZero(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(0xff868f9b); //y轴文字颜色
        leftAxis.setAxisLineColor(Color.WHITE); //实线颜色
        leftAxis.setAxisLineWidth(5f);
        leftAxis.setDrawAxisLine(true);
        // Asks the left axis for 8 labels, which it spaces to fit the data range.
        leftAxis.setLabelCount(8);
        mLineChart.getLegend().setEnabled(false); // 不显示图例
    }

    //设置chart数据
    private void setLineChartDate(final List<AccessDayData.CountsDayBean> xList) {
        // Each point's X is its position in the list, and its Y is the bean's value. So the first
        // three beans with values 5, 9, 2 become (0,5), (1,9), (2,2).
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < xList.size(); i++) {
            values.add(new Entry(i, Integer.valueOf(xList.get(i).getValue())));
        }

        // An empty list leaves the chart as it was, showing either earlier data or the no-data
        // text, and keeps its formatter, which reads the earlier list.
        if (values.size() == 0) {
            return;
        }

        //设置显示的X轴的最小值
        xAxis.setAxisMinimum(0f);
        // Shows up to 12 X labels; false lets the chart choose the spacing instead of forcing
        // exactly 12.
        xAxis.setLabelCount(12, false);
        //格式化X轴
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Converts an axis position back to a list index, wrapped by the list size. With
                // 24 entries, position 3 shows bean 3's label and position 26 shows bean 2's
                // label.
                return xList.get(((int) value) % xList.size()).getXString();
            }
        });

        // When a data set already exists, only its points are swapped, so the styling set up the
        // first time is kept.
        if (mLineChart.getData() != null && ((LineData) mLineChart.getData()).getDataSetCount() > 0) {
            LineDataSet setSular = (LineDataSet) ((LineData) mLineChart.getData()).getDataSetByIndex(0);
            setSular.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            setSular.setValues(values);
            ((LineData) mLineChart.getData()).notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // 设置定义的颜色
            set1.setColor(0xff4b8fff);
            set1.setDrawCircles(true);
            set1.setCircleColor(0xff4b8fff); //折线点的颜色
            set1.setLineWidth(1f); //折线的粗细
            set1.setCircleRadius(2.5f); //折线点的大小
            set1.setValueTextSize(12f);
            set1.setDrawFilled(true);
            set1.setDrawValues(false);

            // A drawable fill is used only from SDK level 18 on; older levels get a single fill
            // color.
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.mchart_bac));
            } else {
                set1.setFillColor(0xff02c9f0);
            }

            LineData data = new LineData(set1);
            mLineChart.setData(data);
            mLineChart.invalidate();
        }

    }

    /**
     * Each tab resets the date label to that period's pattern, requests that period's data,
     * retitles both summary labels and shows only its own underline. The chart changes only when
     * the presenter calls back with new points.
     */
    @OnClick({R.id.title_bar_finish, R.id.access_day_textview, R.id.access_month_textview, R.id.access_year_textview})
    public void onClickView(View view) {
        Date curDate;
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.access_day_textview:
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = formatter.format(curDate);
                timeView.setText(str);

                presenter.getDay(businessID, appKey);
                numTitle.setText("今日累计访问量");
                tvBest.setText("今日最佳访问时段");
                dayLine.setVisibility(View.VISIBLE);
                monthLine.setVisibility(View.INVISIBLE);
                yearLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.access_month_textview:
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy.MM");
                curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str1 = formatter1.format(curDate);
                timeView.setText(str1);

                presenter.getMonth(businessID, appKey);
                numTitle.setText("本月累计访问量");
                tvBest.setText("本月最佳访问时段");
                dayLine.setVisibility(View.INVISIBLE);
                monthLine.setVisibility(View.VISIBLE);
                yearLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.access_year_textview:
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy");
                curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str2 = formatter2.format(curDate);
                timeView.setText(str2);

                presenter.getYear(businessID, appKey);
                numTitle.setText("今年累计访问量");
                tvBest.setText("今年最佳访问时段");
                dayLine.setVisibility(View.INVISIBLE);
                monthLine.setVisibility(View.INVISIBLE);
                yearLine.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_access_log;
    }

    @Override
    public void setDayData(AccessDayData accessDayData) {
        goodTime.setText(accessDayData.getOptimum());
        // Both labels take the strings from the bean as they are, without formatting.
        maxNum.setText(accessDayData.getCounts());

    }

    @Override
    public void setXData(List<AccessDayData.CountsDayBean> list) {
        // Every point list from the presenter goes straight to the chart, for whichever period was
        // requested last.
        setLineChartDate(list);
    }

    @Override
    public void showError(String errorMsg, int errorResouse) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
