/*
 * Covers salesperson binding and visit statistics. bindAndUnbindSalesperson logs in the
 * salesperson first and the stockist second, so the stockist is logged in when 我的 opens. It then
 * walks through the manager list, the bind screen's category and type dialogs, the duplicate
 * refusal and the unbind dialog. visitStatistics records visits straight through
 * ApiRetrofit.enterStore, then reads AccessLogActivity's totals and chart for the day and the
 * year. Tips from the bind and manager screens come as custom-view toasts and are read by tip;
 * plain toasts are read through ShadowToast.
 */
package com.soltenia.uhelp.activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.PersonalCenterFragment;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * salespeople (业务员) and visit statistics (访问记录).
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Before
    public void setUp() {
        // Starts the backend before any test logs in.
        TestBackend.get();
    }

    /** the text of the code's centred tip toast */
    private static String tip() {
        // Every toast shown so far, oldest first.
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Walks from the newest back, so the latest toast that has a custom view wins and plain
        // toasts are skipped.
        for (int i = toasts.size() - 1; i >= 0; i--) {
            if (toasts.get(i).getView() != null) {
                // The custom tip layout carries its message in dialog_rel_tips.
                return ((TextView) toasts.get(i).getView().findViewById(R.id.dialog_rel_tips)).getText().toString();
            }
        }
        // No custom-view toast has been shown yet.
        return null;
    }

    /** a stockist binds a salesperson by phone under a main category, sees and unbinds them */
    @Test
    public void bindAndUnbindSalesperson() {
        TestBackend.login("13900126001", "业务员小周", "1");
        TestBackend.login("13900126002", "鑫达钢铁", "2");
        // The stockist gets two main categories, set both on the backend record and in the tids
        // preference.
        TestBackend.user("13900126002").tids = Arrays.asList("1", "2");
        SharedPreUtils.getInstance().setValue("tids", "[1, 2]");
        PersonalCenterFragment me = Me.openTab();
        Me.tap(me, R.id.business_manager);
        BusinessManagerActivity manager = Me.next(BusinessManagerActivity.class);
        // With nobody bound, the manager shows its empty message.
        TestBackend.await(() -> "暂无业务人员".equals(Me.text(manager.getWindow().getDecorView(), R.id.empty_msg)));

        Me.click(manager.findViewById(R.id.title_bar_right));
        BindBusinessActivity bind = Me.next(BindBusinessActivity.class);
        Me.click(bind.findViewById(R.id.title_save));
        // Saving without a phone gives this tip through a custom-view toast.
        TestBackend.await(() -> "请输入业务员手机号".equals(tip()));

        // the dialog lists the categories loaded when the screen opened
        TestBackend.await(() -> !((List<?>) ReflectionHelpers.getField(bind, "typeDataList")).isEmpty());
        Me.click(bind.findViewById(R.id.bind_zhuying));
        // Picks 型材 in the category dialog and confirms it.
        Me.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_recycle), "型材");
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_ok));
        Me.click(bind.findViewById(R.id.bind_type));
        RecyclerView names = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_recycle);
        // The type dialog fills after the category choice. Four types are awaited before 工字钢 is
        // picked.
        TestBackend.await(() -> names.getAdapter().getItemCount() == 4);
        Me.clickRow(names, "工字钢");
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_ok));
        ((EditText) bind.findViewById(R.id.bind_phone)).setText("13900126001");
        Me.click(bind.findViewById(R.id.title_save));
        TestBackend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful bind clears the phone field.
        assertEquals("", Me.text(bind.getWindow().getDecorView(), R.id.bind_phone));
        ((EditText) bind.findViewById(R.id.bind_phone)).setText("13900126001");
        Me.click(bind.findViewById(R.id.title_save));
        // Binding the same phone a second time is refused.
        TestBackend.await(() -> "该业务员已绑定".equals(tip()));

        ((SmartRefreshLayout) manager.findViewById(R.id.uchat_lower_refresh)).autoRefresh();
        RecyclerView list = manager.findViewById(R.id.lower_recycle_view);
        // The manager list is refreshed by hand and awaited until it holds one category group.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("型材", Me.text(Me.row(list, 0), R.id.bind_business_title));
        // Each group row holds a nested list of its salespeople, and row 0 of that list is the one
        // just bound.
        android.view.View person = Me.row(Me.row(list, 0).findViewById(R.id.bind_business_recycler), 0);
        assertEquals("业务员小周", Me.text(person, R.id.uchat_home_item_name));
        assertEquals("工字钢", Me.text(person, R.id.uchat_home_item_content));

        // Tapping the person asks for confirmation in a dialog that names them.
        Me.click(person.findViewById(R.id.uchat_item_layout));
        assertEquals("确定删除该业务员\n业务员小周吗？", Me.dialogText(R.id.dialog_release_tips));
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_release_auther));
        // The delete counts as done only when the tip has shown, the empty message is back and the
        // list holds no group.
        TestBackend.await(() -> "删除成功！".equals(tip()) && "暂无业务人员".equals(Me.text(manager.getWindow().getDecorView(), R.id.empty_msg))
                && list.getAdapter().getItemCount() == 0);
    }

    /**
     * Records one visit to owner's store. A null visitor sends empty strings as yewuId and appkey.
     */
    private static void enterStore(String owner, LoginData visitor) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", visitor == null ? "" : visitor.getYonghu_id());
        map.put("appkey", visitor == null ? "" : visitor.getAppkey());
        map.put("yid", owner);
        // blockingFirst makes each visit land before the next one is sent.
        ApiRetrofit.getApiServer().enterStore(map).blockingFirst();
    }

    /** visits others make to my shop are counted by hour, month and year; my own are not */
    @Test
    public void visitStatistics() {
        LoginData other = TestBackend.login("13900127001", "访客", "1");
        LoginData mine = TestBackend.login("13900127002", "店主", "2");
        // Four visits: two by another user, one with no user and one by the owner. The expected
        // total is 3, so the owner's visit is not counted.
        enterStore(mine.getYonghu_id(), other);
        enterStore(mine.getYonghu_id(), other);
        enterStore(mine.getYonghu_id(), null);
        enterStore(mine.getYonghu_id(), mine);

        AccessLogActivity log = Robolectric.buildActivity(AccessLogActivity.class).setup().get();
        // Counts load asynchronously, so the total of 3 is awaited.
        TestBackend.await(() -> "3".equals(Me.text(log.getWindow().getDecorView(), R.id.access_all_num)));
        // All visits were just made, so the busiest hour is the current one; at hour 14 the text
        // reads 14:00-15:00.
        int hour = LocalTime.now().getHour();
        assertEquals(hour + ":00-" + (hour + 1) + ":00", Me.text(log.getWindow().getDecorView(), R.id.access_good_time));
        LineChart chart = log.findViewById(R.id.access_chart_view);
        // The day chart has one entry per hour, and the current hour's entry holds all 3 visits.
        assertEquals(24, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(3f, chart.getData().getDataSetByIndex(0).getValues().get(hour).getY(), 0f);

        // Switches to the year view.
        Me.click(log.findViewById(R.id.access_year_textview));
        // Awaited until the title changes and the busiest month is the current one, for example 5月
        // in May.
        TestBackend.await(() -> "今年累计访问量".equals(Me.text(log.getWindow().getDecorView(), R.id.tv_all_num_title))
                && (java.time.LocalDate.now().getMonthValue() + "月").equals(Me.text(log.getWindow().getDecorView(), R.id.access_good_time)));
        assertEquals("3", Me.text(log.getWindow().getDecorView(), R.id.access_all_num));
        // The year chart has one entry per month.
        assertEquals(12, chart.getData().getDataSetByIndex(0).getEntryCount());
    }
}
