/*
 * Exercises the blanking services screens. Posts are made straight through ApiRetrofit with the
 * session of whoever logged in last, so each post must follow its user's login. BlankingActivity,
 * opened from home grid entry 8, lists posts, filters them by area and links to a provider's chat,
 * phone and photos. BlankReleaseActivity validates and publishes a post, and MyBlankListActivity
 * deletes posts. login writes the user's address onto the backend record and, when asked, the tids
 * preference that the publish rules depend on. Lists fill asynchronously, so assertions wait with
 * TestBackend.await.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * blanking / processing services (下料加工 on the home page), publishing one, managing mine.
 */
@RunWith(RobolectricTestRunner.class)
public class BlankingTest {

    @Before
    public void setUp() {
        // Starts the backend before any test logs in.
        TestBackend.get();
    }

    /** logs in a user whose address is given and, with blanking, whose main business holds 下料加工 (id 8) */
    private static void login(String phone, String name, String address, boolean blanking) {
        TestBackend.login(phone, name, "1");
        // The address set here is what rows later show and what the area filter matches.
        TestBackend.user(phone).address = address;
        if (blanking) {
            // Only the preference is written; the categories on the backend record are left as
            // login made them.
            SharedPreUtils.getInstance().setValue("tids", "[8]");
        }
    }

    /** a blanking post of the logged-in user, through the app's own API */
    private static void post(String description, String toll) {
        // Me.session supplies the credentials of the user logged in last.
        Map<String, Object> map = Me.session();
        // Three image URLs on the API host, so each row has a third picture to tap.
        map.put("images", Arrays.asList(Me.api() + "b1.png", Me.api() + "b2.png", Me.api() + "b3.png"));
        map.put("toll", toll);
        map.put("description", description);
        // blockingFirst waits for the reply, so the post exists before any screen opens.
        ApiRetrofit.getApiServer().BlankingRelease(map).blockingFirst();
    }

    /** a guest browses the services, narrows them to an area, and opens a provider's chat, phone and photos */
    @Test
    public void browseBlanking() throws Exception {
        login("13900845001", "苏州激光", "江苏省 苏州市 吴中区", true);
        post("6000W 光纤激光切割", "按米计费");
        login("13900845002", "济南等离子", "山东省 济南市 历下区", true);
        post("数控等离子切割", "按吨计费");
        // Browsing happens logged out, after both providers have posted.
        Services.guest();
        BlankingActivity screen = Services.fromGrid(8, BlankingActivity.class);
        RecyclerView list = screen.findViewById(R.id.blanking_recycle_view);
        // Unfiltered, the post made second heads the list.
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("数控等离子切割", text(list, 0, R.id.blank_item_device_description));

        // Province, city and district are chosen in the picker, and the field then shows them
        // joined by single spaces.
        Services.pick(screen.findViewById(R.id.blanking_select_address), "江苏省", "苏州市", "吴中区");
        assertEquals("江苏省 苏州市 吴中区", Me.text(screen.getWindow().getDecorView(), R.id.blanking_select_address));
        // The filtered reload is awaited until its first row is the 苏州 post. Every remaining row
        // must then contain 苏州市.
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 1
                && "6000W 光纤激光切割".equals(text(list, 0, R.id.blank_item_device_description)));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(text(list, i, R.id.blank_item_address).contains("苏州市"));
        }
        assertEquals("按米计费", text(list, 0, R.id.blank_item_charging_description));
        assertEquals("苏州激光", text(list, 0, R.id.blank_item_name));

        Me.click(Me.row(list, 0).findViewById(R.id.blank_item_chat));
        // The chat screen is started from the application context, so the next activity is taken
        // from the application's shadow rather than the screen's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("苏州激光", chat.getStringExtra("titleName"));
        Me.click(Me.row(list, 0).findViewById(R.id.blank_item_phone));
        // The phone button dials the provider's login phone as a tel: URI.
        assertEquals("tel:13900845001", shadowOf(screen).getNextStartedActivity().getDataString());
        Me.click(Me.row(list, 0).findViewById(R.id.blank_item_img3));
        // Tapping the third picture opens the viewer at index 2.
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("position", -1));
    }

    /** a provider publishes a service with a photo; it is listed under 下料加工 */
    @Test
    public void publishBlanking() throws Exception {
        login("13900846001", "无锡剪板", "江苏省 无锡市 滨湖区", true);
        BlankingActivity screen = Services.fromGrid(8, BlankingActivity.class);
        // Choice 0 here leads to the release screen; manageBlanking uses choice 1 for its own
        // list.
        Services.choose(screen, 0);
        BlankReleaseActivity release = Me.next(BlankReleaseActivity.class);
        View publish = release.findViewById(R.id.black_btn);
        // Empty fields are reported one at a time: the description, then the charge, then the
        // missing picture.
        Me.click(publish);
        assertEquals("请输入设备及能力描述", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.blank_description)).setText("剪板机 折弯机 12mm");
        Me.click(publish);
        assertEquals("请输入收费描述", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.blank_toll)).setText("每刀2元");
        Me.click(publish);
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        // The add cell in row 0 of the photo list opens the dialog titled 工厂图片.
        Me.click(Me.row(release.findViewById(R.id.add_photo_recycle), 0).findViewById(R.id.add_photo_end));
        assertEquals("工厂图片", Me.dialogText(R.id.dialog_photo_title));
        Services.album();
        // The album answers with a generated single-colour PNG.
        Services.photos(Me.png("factory.png", 0x777777));
        Me.click(publish);
        // The release screen finishes once the upload and publish have answered.
        TestBackend.await(release::isFinishing);
        assertEquals("下料发布成功~", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.blanking_recycle_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() >= 1
                && "剪板机 折弯机 12mm".equals(text(list, 0, R.id.blank_item_device_description)));
        assertEquals("每刀2元", text(list, 0, R.id.blank_item_charging_description));
        // The address cell ends with a trailing space, so the expected text carries one too.
        assertEquals("江苏省 无锡市 滨湖区 ", text(list, 0, R.id.blank_item_address));
    }

    /** 发布/管理 asks a guest to log in and a user without 下料加工 in the main business to add it */
    @Test
    public void publishBlankingRules() {
        // No login yet, so the right title-bar button gives the login prompt.
        BlankingActivity screen = Services.fromGrid(8, BlankingActivity.class);
        Me.click(screen.findViewById(R.id.title_bar_right));
        assertEquals("登录后方可操作哦~", Me.dialogText(R.id.login_out_message));

        // blanking is false, so tids is not written and the main-business tip appears instead of
        // the release screen.
        login("13900846002", "钱板材", "", false);
        screen = Services.fromGrid(8, BlankingActivity.class);
        Me.click(screen.findViewById(R.id.title_bar_right));
        assertEquals("您的主营未添加下料加工，请去我的-基本资料内设置", Me.dialogText(R.id.login_tips_message));
    }

    /** 管理 lists my services; deleting needs a selection, removes the chosen ones, then shows the empty view */
    @Test
    public void manageBlanking() {
        login("13900847001", "常州切割", "江苏省 常州市", true);
        post("火焰切割", "面议");
        post("水刀切割", "按件");
        BlankingActivity screen = Services.fromGrid(8, BlankingActivity.class);
        // Choice 1 opens the list of my own posts.
        Services.choose(screen, 1);
        MyBlankListActivity mine = Me.next(MyBlankListActivity.class);
        RecyclerView list = mine.findViewById(R.id.my_blank_recycler);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        // The later post, 水刀切割, is listed first.
        assertEquals("水刀切割", text(list, 0, R.id.blank_item_device_description));

        // The right title-bar button enters delete mode and shows the delete bar.
        Me.click(mine.findViewById(R.id.title_bar_right));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.del_layout).getVisibility());
        Me.click(mine.findViewById(R.id.blank_del_btn));
        assertEquals("请至少选择一项删除", ShadowToast.getTextOfLatestToast());
        // Ticks only the first row, so the delete removes 水刀切割 and leaves 火焰切割.
        Me.click(Me.row(list, 0).findViewById(R.id.blank_item_check));
        Me.click(mine.findViewById(R.id.blank_del_btn));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1
                && "火焰切割".equals(text(list, 0, R.id.blank_item_device_description)));

        Me.click(mine.findViewById(R.id.title_bar_right));
        // The select-all box marks every remaining row before the second delete.
        Me.click(mine.findViewById(R.id.blank_checkbox));
        Me.click(mine.findViewById(R.id.blank_del_btn));
        // With the last row gone, the empty view shows and the adapter holds nothing.
        TestBackend.await(() -> mine.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
