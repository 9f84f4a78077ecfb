/*
 * Tests releasing steel resources in four ways: from the 发布 tab of MainActivity, from
 * ReleaseActivity directly, as an uncertified stockist who is blocked, and through the
 * leftover-material form with a photo. seller logs a user in and stores the main-business category
 * ids both on the backend user and in SharedPreUtils under "tids". loaded reopens a picker dialog
 * until its list is filled, because that list arrives in an answer; pickName chains the category
 * picker and the name picker. Each test fills EditTexts through type, taps the submit control and
 * checks the latest toast against the form's checks in order.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.ReleaseFragment;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * releasing a steel resource (the 发布 tab, ReleaseActivity) and leftover material.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    @Before
    public void setUp() {
        // Called before each test only for its effect; the returned value is not used.
        TestBackend.get();
    }

    /** logs in a user whose main business (主营) is these categories */
    static void seller(String phone, String name, String type, String... tids) {
        TestBackend.login(phone, name, type);
        // The ids go to two places, the backend user record and the local "tids" preference; the
        // preference holds the list's toString, so ids "1","2" are stored as [1, 2].
        TestBackend.user(phone).tids = Arrays.asList(tids);
        SharedPreUtils.getInstance().setValue("tids", Arrays.asList(tids).toString());
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** taps opener until the dialog it opens lists at least min rows (the list comes from an answer) */
    static RecyclerView loaded(View opener, int listId, int min) {
        // A one-element array lets the lambda hand the found list back out of the await.
        RecyclerView[] list = new RecyclerView[1];
        // Each attempt reopens the dialog, so ShadowDialog.getLatestDialog is always the dialog
        // this attempt opened.
        TestBackend.await(() -> {
            Me.click(opener);
            list[0] = ShadowDialog.getLatestDialog().findViewById(listId);
            // Success only once the adapter holds min rows; a dialog opened before the answer
            // arrives has fewer.
            if (list[0].getAdapter().getItemCount() >= min) {
                return true;
            }
            // A dialog with too few rows is dismissed so the next attempt's tap opens a fresh one
            // instead of stacking on top of it.
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        return list[0];
    }

    /** picks a category, then a product name of the release form */
    static void pickName(View root, String category, String name) {
        // The category list must reach 2 rows, since a user with no main business sees only the
        // single 编辑 row; the name list needs 1 row and is opened only after the category is
        // confirmed.
        Me.clickRow(loaded(root.findViewById(R.id.release_type_tv), R.id.dialog_type_recycle, 2), category);
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_ok));
        Me.clickRow(loaded(root.findViewById(R.id.release_name), R.id.dialog_type_recycle, 1), name);
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_ok));
    }

    /** on the 发布 tab a user picks category and name, fills the form and releases; 我的 counts it */
    @Test
    public void releaseFromTab() {
        // Main business ids 1 and 2, so the category picker holds real entries besides 编辑.
        seller("13900027001", "周型材", "1", "1", "2");
        MainActivity main = AccountScreens.mainWithTabs(3);
        View tab = null;
        // Keeps the view of the last attached ReleaseFragment; if none is attached, form stays
        // null and the lookups below throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof ReleaseFragment ? f.getView() : tab;
        }
        // Effectively final copy so the lambdas below can capture it.
        View form = tab;
        // The PC hint is filled in asynchronously, so the test waits until it starts with the
        // expected prefix and an http address.
        TestBackend.await(() -> Me.text(form, R.id.tv_pc_url).startsWith("提示:去PC端可以批量发布哦~http://"));
        assertEquals("请输入规格", ((TextView) form.findViewById(R.id.release_format)).getHint().toString());
        // 复制（表单下方，滚动可达）把 PC 端地址放进剪贴板
        Me.tapOnScreen(form.findViewById(R.id.release_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text after "~" in the hint must equal the URI of the clipboard's first item, so the
        // copy control put exactly the shown address there.
        assertTrue(Me.text(form, R.id.tv_pc_url).endsWith("~" + clipboard.getPrimaryClip().getItemAt(0).getUri()));

        pickName(form, "板材", "中厚板");
        assertEquals("板材", Me.text(form, R.id.release_type_tv));
        assertEquals("中厚板", Me.text(form, R.id.release_name));
        type(form, R.id.release_format, "20*2200*8000");
        type(form, R.id.release_caizhi, "Q345B");
        type(form, R.id.release_biaozhun, "GB/T1591");
        type(form, R.id.release_address, "南钢");
        type(form, R.id.edt_res_price, "4150");
        type(form, R.id.edt_res_address, "南京钢材市场");
        type(form, R.id.release_num, "36");
        Me.click(form.findViewById(R.id.release_num_dw));
        // After the unit dialog is submitted, the unit text is expected to read 吨.
        Services.submit(ShadowDialog.getLatestDialog());
        assertEquals("吨", Me.text(form, R.id.release_num_dw));
        type(form, R.id.release_remark, "款到发货");
        // Saving opens an alert that suggests keeping the form for similar resources; choosing the
        // negative button clears it, shown by the empty spec field.
        Me.click(form.findViewById(R.id.title_save));
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(AccountScreens.dialogText().contains("如果继续发布类似资源建议保留"));
        Me.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("", Me.text(form, R.id.release_format));

        TextView listed = AccountScreens.mainWithTabs(5).findViewById(R.id.personal_res_num1);
        // The released resource is counted on the 我的 tab; the count loads asynchronously, hence
        // the wait for "1".
        TestBackend.await(() -> "1".equals(listed.getText().toString()));
    }

    /**
     * ReleaseActivity (发布资源 from the circles): without a main business the category list offers only 编辑,
     * which sets it; the form is checked in order; 锁价 needs a delivery date; 保留 keeps the form
     */
    @Test
    public void releaseChecks() {
        // Plain login with no seller call, so the user has no main business and the category list
        // starts with only 编辑.
        TestBackend.login("13900027101", "吴角钢", "1");
        ReleaseActivity screen = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        View form = screen.getWindow().getDecorView();
        assertEquals("发布资源", Me.text(form, R.id.title_bar_title));
        RecyclerView[] types = new RecyclerView[1];
        // Both the category list and the editor's full list arrive asynchronously; an empty editor
        // list is dismissed and the whole sequence is retried.
        TestBackend.await(() -> {
            types[0] = loaded(form.findViewById(R.id.release_type_tv), R.id.dialog_type_recycle, 1);
            assertEquals(1, types[0].getAdapter().getItemCount());
            Me.clickRow(types[0], "编辑");
            RecyclerView all = ShadowDialog.getLatestDialog().findViewById(R.id.complain_recycle_view);
            if (all.getAdapter().getItemCount() == 0) {
                ShadowDialog.getLatestDialog().dismiss();
                return false;
            }
            return true;
        });
        Dialog editor = ShadowDialog.getLatestDialog();
        Me.clickRow(editor.findViewById(R.id.complain_recycle_view), "型材");
        Me.click(editor.findViewById(R.id.complain_submit));
        // Saving 型材 in the editor writes the id list [1] to the tids preference, and the wait
        // lasts until that write is seen.
        TestBackend.await(() -> "[1]".equals(SharedPreUtils.getInstance().getValue("tids", "")));
        // The adapter already shown now also lists the new category next to 编辑.
        assertEquals(2, types[0].getAdapter().getItemCount());
        // Each row is the expected toast, the id name of the field filled before tapping, and its
        // value; the toast always names the next unchecked field. For example, filling
        // release_format yields 请输入材质. A stock of "0" still gives 请输入库存量, so zero counts as
        // missing until 12 is typed.
        String[][] steps = {
                {"请选择分类", null, null},
                {"请输入材质", "release_format", "L50*5"}, {"请输入标准", "release_caizhi", "Q235B"},
                {"请输入价格", "release_biaozhun", "GB/T706"}, {"请输入产地", "edt_res_price", "3980"},
                {"请输入提货地址", "release_address", "唐钢"}, {"请输入库存量", "edt_res_address", "北站库"},
                {"请输入库存量", "release_num", "0"}, {"请选择单位", "release_num", "12"}};
        for (String[] step : steps) {
            if (step[1] != null) {
                // The id name from the table is turned into an R id at runtime through
                // getIdentifier.
                type(form, screen.getResources().getIdentifier(step[1], "id", screen.getPackageName()), step[2]);
            }
            Me.click(form.findViewById(R.id.release_btn));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // After the category check fails, the name field refuses to open without a category;
            // once both are picked, the next check is the spec field.
            if ("请选择分类".equals(step[0])) {
                Me.click(form.findViewById(R.id.release_name));
                assertEquals("请先选择分类", ShadowToast.getTextOfLatestToast());
                pickName(form, "型材", "角钢");
                Me.click(form.findViewById(R.id.release_btn));
                assertEquals("请输入规格", ShadowToast.getTextOfLatestToast());
            }
        }
        Me.click(form.findViewById(R.id.release_num_dw));
        Services.submit(ShadowDialog.getLatestDialog());
        // Choosing this option relabels the amount field 数量 and makes the expected delivery time
        // required, as the next toast shows.
        Me.click(form.findViewById(R.id.radio_btn4));
        assertEquals("数量", Me.text(form, R.id.number_title_view));
        Me.click(form.findViewById(R.id.release_btn));
        assertEquals("请选择预期交货时间", ShadowToast.getTextOfLatestToast());
        // The delivery time is set by submitting the dialog that over_time opens.
        Me.click(form.findViewById(R.id.over_time));
        Services.submit(ShadowDialog.getLatestDialog());
        Me.click(form.findViewById(R.id.release_btn));
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button keeps the form: the spec value stays and the screen does not finish.
        Me.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("L50*5", Me.text(form, R.id.release_format));
        assertTrue(!screen.isFinishing());
    }

    /** a stockist not yet certified is told so and cannot release; the dialog leads to certification */
    @Test
    public void stockistMustBeCertified() {
        // User type "2" with main business 2; the test expects this user to be still uncertified.
        seller("13900027201", "郑库存", "2", "2");
        ReleaseActivity screen = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        TestBackend.await(() -> AccountScreens.showing("账号未认证，无法发布资源\n请先去认证"));
        // The lock option is hidden for this user.
        assertEquals(View.GONE, screen.findViewById(R.id.release_lock).getVisibility());
        Me.click(screen.findViewById(R.id.release_btn));
        assertEquals("账号未认证，无法发布资源", ShadowToast.getTextOfLatestToast());
        // The dialog's 去认证 action starts RegisterKcsActivity with isEdt set to true.
        AccountScreens.clickInDialog("去认证");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterKcsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isEdt", false));
    }

    /** 边角料 opens the leftover form, which checks its fields, uploads the photo and releases */
    @Test
    public void releaseLeftover() throws Exception {
        // Main business 10, and the category list is expected to offer 边角料.
        seller("13900028001", "王余料", "1", "10");
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        // Choosing 边角料 and confirming starts LeftoverReleaseActivity instead of filling the
        // resource form.
        Me.clickRow(loaded(release.findViewById(R.id.release_type_tv), R.id.dialog_type_recycle, 2), "边角料");
        Me.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_ok));
        LeftoverReleaseActivity form = Me.next(LeftoverReleaseActivity.class);
        View root = form.getWindow().getDecorView();
        assertEquals("边角料发布", Me.text(root, R.id.title_bar_title));
        // Rows pair the expected toast with the field filled before the tap, aligned by index with
        // values; the first row fills nothing, so the first toast is 请输入价格.
        String[][] steps = {{"请输入价格", null}, {"请输入库存", "leftover_edt_cd"}, {"请输入提货地址", "leftover_edt_kc"},
                {"请输入描述", "leftover_edt_th"}};
        String[] values = {"", "2600", "3", "东站仓库"};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) {
                type(root, form.getResources().getIdentifier(steps[i][1], "id", form.getPackageName()), values[i]);
            }
            // The title bar's right control submits the leftover form and triggers the checks in
            // order.
            Me.click(root.findViewById(R.id.title_bar_right));
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // The description is filled last so that the remaining field checks pass before the photo
        // step.
        type(root, R.id.leftover_edt_ms, "中厚板切边 20mm");
        // Permissions are granted just before the photo grid is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // A photo is added through the add cell of the grid's first row before the final submit.
        Me.click(Me.row(form.findViewById(R.id.add_photo_recycle), 0).findViewById(R.id.add_photo_end));
        Services.album();
        Services.photos(Me.png("edge.png", 0x887766));
        Me.click(root.findViewById(R.id.title_bar_right));
        // Success is seen as the form finishing, followed by the 发布成功！ toast.
        TestBackend.await(form::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());

        LowerResActivity mine = AccountScreens.openFromMeTab(R.id.personal_upres_layout, LowerResActivity.class);
        RecyclerView list = mine.findViewById(R.id.lower_recycle_view);
        // The 我的 tab's list of the user's resources should hold just the new leftover entry.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("边角料", Me.text(Me.row(list, 0), R.id.lower_item_title));
        assertEquals("备注：中厚板切边 20mm", Me.text(Me.row(list, 0), R.id.lower_item_address));
        assertEquals("提货地址：东站仓库", Me.text(Me.row(list, 0), R.id.lower_item_thaddress));
        // The row text is fixed labels followed by the form's values, for example 库存 followed
        // directly by the stock value 3.
        assertEquals("库存3", Me.text(Me.row(list, 0), R.id.lower_item_num));
    }
}
