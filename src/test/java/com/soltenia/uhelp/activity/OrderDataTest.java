/*
 * Tests the three pickers the order form uses: delivery addresses, receiving accounts and invoice
 * titles. Each test logs in, opens the list screen through a controller and waits for its empty
 * state. It then adds a row through AddDataActivity, uses back() to see the list reload with one
 * row, and edits that row the same way. For addresses and invoices it also taps the row to check
 * the result the list hands back. AddDataActivity is the single form for all three kinds, showing
 * or hiding field groups for each, and later() waits out its tap interval.
 */
package com.soltenia.uhelp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * the order form's pickers of delivery addresses, receiving accounts and invoice titles, each
 * with AddDataActivity to add and edit a row.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDataTest {

    @Before
    public void setUp() {
        // Starts the test backend before each test; each test then logs in its own user.
        TestBackend.get();
    }

    private static <T extends Activity> ActivityController<T> list(Class<T> type) {
        // The list is built with an explicit intent for its own class, and setup() drives it
        // through create, start and resume.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** the form's save button */
    private static void save(AddDataActivity form) {
        // The same save button serves all three kinds of form.
        Me.click(form.findViewById(R.id.data_ok_btn));
    }

    /** the form takes one tap per 1.5 s (of the host's clock) */
    private static void later() throws InterruptedException {
        // This waits on real time, so each call adds 1.5 s to the test run.
        Thread.sleep(1500);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** back on the list from the form: it reloads */
    private static RecyclerView back(ActivityController<?> list, String shown, int id) {
        // Pausing, stopping and restarting the list, as happens when the form finishes on top of
        // it, makes it fetch its rows again.
        list.pause().stop().restart().start().resume();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view_id);
        // Waits for exactly one row whose given field shows the expected text, so it confirms both
        // the added row and an edit that replaced a value instead of adding a row.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1 && shown.equals(text(Me.row(rows, 0), id)));
        return rows;
    }

    // 地址管理 starts empty; 新增地址 needs every field; the saved address is listed, edited and chosen
    @Test
    public void addresses() throws Exception {
        TestBackend.login("13910530001", "买家己", "1");
        ActivityController<AddressListActivity> c = list(AddressListActivity.class);
        AddressListActivity screen = c.get();
        // A new user has no addresses, so the empty layout appears once the first load finishes.
        TestBackend.await(() -> screen.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("新增地址", text(screen.getWindow().getDecorView(), R.id.title_bar_right));
        Me.click(screen.findViewById(R.id.title_bar_right));
        AddDataActivity form = Me.next(AddDataActivity.class);
        // The address form hides the invoice fields.
        assertEquals(View.GONE, form.findViewById(R.id.add_invoice_linear).getVisibility());
        type(form, R.id.data_ads_name, "赵六");
        type(form, R.id.data_name_phone, "13900000001");
        type(form, R.id.data_ads_edt, "钢材市场9号");
        // options1Items is private, so the test reads it by reflection and waits until the
        // province list has loaded, because the region picker has nothing to choose before that.
        Field provinces = AddDataActivity.class.getDeclaredField("options1Items");
        provinces.setAccessible(true);
        TestBackend.await(() -> !((List<?>) provinces.get(form)).isEmpty());
        Services.pick(form.findViewById(R.id.data_city_tv), "江苏省", "无锡市", "锡山区");
        // The chosen region is shown as province, city and district joined by single spaces.
        assertEquals("江苏省 无锡市 锡山区", text(form.getWindow().getDecorView(), R.id.data_city_tv));
        // Waits before the save tap, because the region pick has just acted on this same form.
        later();
        save(form);
        // The form finishes only once the save has gone through.
        TestBackend.await(form::isFinishing);

        RecyclerView rows = back(c, "赵六", R.id.lock_ads_name);
        // The row's info is the region text followed directly by the street, with no separator
        // between them.
        assertEquals("江苏省 无锡市 锡山区钢材市场9号", text(Me.row(rows, 0), R.id.lock_ads_info));
        // The edit button opens the form filled with the row's values; only the phone is changed.
        Me.click(Me.row(rows, 0).findViewById(R.id.lock_ads_edt));
        AddDataActivity edit = Me.next(AddDataActivity.class);
        assertEquals("13900000001", text(edit.getWindow().getDecorView(), R.id.data_name_phone));
        type(edit, R.id.data_name_phone, "13900000002");
        save(edit);
        TestBackend.await(edit::isFinishing);
        // There is still one row after the edit, now checked by its phone field.
        rows = back(c, "13900000002", R.id.lock_ads_phone);

        // Tapping the row body picks the address: the list sets result code 101, puts the contact
        // name in userName and finishes.
        Me.click(Me.row(rows, 0).findViewById(R.id.lock_ads_layout));
        assertEquals(101, shadowOf(screen).getResultCode());
        assertEquals("赵六", shadowOf(screen).getResultIntent().getStringExtra("userName"));
        assertTrue(screen.isFinishing());
    }

    // 收款账号: a new account (账户名称, 收款账号, 开户银行) is listed and can be edited
    @Test
    public void bankAccounts() {
        TestBackend.login("13910540001", "卖家庚", "2");
        ActivityController<BankListActivity> c = list(BankListActivity.class);
        BankListActivity screen = c.get();
        // The account list also starts empty for this seller.
        TestBackend.await(() -> screen.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        Me.click(screen.findViewById(R.id.title_bar_right));
        AddDataActivity form = Me.next(AddDataActivity.class);
        View f = form.getWindow().getDecorView();
        // The same form relabels itself for accounts, with 收款资料 as its title and 账户名称 for the
        // first field. It reuses the name, phone and address inputs for the account name, the
        // account number and the bank.
        assertEquals("收款资料", text(f, R.id.add_ads_title));
        assertEquals("账户名称", text(f, R.id.bank_title_tv));
        // Accounts have no region, so the city row is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.city_linear).getVisibility());
        type(form, R.id.data_ads_name, "庚记钢铁");
        type(form, R.id.data_name_phone, "6222000033334444");
        type(form, R.id.data_ads_edt, "建设银行无锡分行");
        // No wait is needed, since this is the first tap on this form.
        save(form);
        TestBackend.await(form::isFinishing);

        RecyclerView rows = back(c, "庚记钢铁", R.id.lock_ads_name);
        assertEquals("6222000033334444", text(Me.row(rows, 0), R.id.lock_ads_phone));
        Me.click(Me.row(rows, 0).findViewById(R.id.lock_ads_edt));
        AddDataActivity edit = Me.next(AddDataActivity.class);
        type(edit, R.id.data_ads_edt, "农业银行无锡分行");
        save(edit);
        TestBackend.await(edit::isFinishing);
        // The bank is shown in the row's info field, so the edit is confirmed there.
        back(c, "农业银行无锡分行", R.id.lock_ads_info);
    }

    // 开票资料: a new invoice title is listed, edited and chosen for the order
    @Test
    public void invoices() throws Exception {
        TestBackend.login("13910550001", "买家辛", "1");
        ActivityController<InvoiceListActivity> c = list(InvoiceListActivity.class);
        InvoiceListActivity screen = c.get();
        TestBackend.await(() -> screen.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        Me.click(screen.findViewById(R.id.title_bar_right));
        AddDataActivity form = Me.next(AddDataActivity.class);
        // The invoice form hides the address fields and uses its own inputs.
        assertEquals(View.GONE, form.findViewById(R.id.add_ads_linear).getVisibility());
        type(form, R.id.data_taitou_edt, "辛氏钢贸有限公司");
        type(form, R.id.data_shuihao_edt, "91320200MA1XXXXXX");
        type(form, R.id.data_phone_edt, "0510-88888888");
        type(form, R.id.data_com_address, "无锡市滨湖区1号");
        type(form, R.id.data_bank_edt, "6222000055556666");
        save(form);
        // The bank name is still empty, so the save is refused with a toast and the form stays
        // open.
        TestBackend.await(() -> "请填写完整资料".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.data_bank_name, "中国银行无锡分行");
        // The refused save was a tap on this form, so the next tap must wait out the interval.
        later();
        save(form);
        TestBackend.await(form::isFinishing);

        RecyclerView rows = back(c, "辛氏钢贸有限公司", R.id.item_invoice_name);
        // The tax number is shown with the 税号： prefix.
        assertEquals("税号：91320200MA1XXXXXX", text(Me.row(rows, 0), R.id.item_invoice_shuihao));
        Me.click(Me.row(rows, 0).findViewById(R.id.item_invoice_edt));
        AddDataActivity edit = Me.next(AddDataActivity.class);
        type(edit, R.id.data_phone_edt, "0510-66666666");
        save(edit);
        TestBackend.await(edit::isFinishing);
        // The edited phone appears with the 联系电话： prefix.
        rows = back(c, "联系电话：0510-66666666", R.id.item_invoice_phone);

        Me.click(Me.row(rows, 0).findViewById(R.id.lock_invoice_layout));
        // Choosing an invoice title returns result code 102 with the title as invoiceName.
        assertEquals(102, shadowOf(screen).getResultCode());
        assertEquals("辛氏钢贸有限公司", shadowOf(screen).getResultIntent().getStringExtra("invoiceName"));
    }
}
