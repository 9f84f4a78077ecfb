/*
 * Checks the qualification screen for an account-type "2" user whose documents are prepared
 * directly in the backend state and then approved. The stored helper adds a small PNG to that
 * state and builds a URL to it under the server's files path. The test opens 我的, then the 资质 entry
 * and the licence image, switches to edit mode, uploads a new licence and a new ID-card front, and
 * submits. Finally the user's docs must hold new URLs, the JSON entries must point at them, and
 * the certification state must be back in review.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import backend.BackendState;
import backend.CertApi;
import backend.User;

import static com.soltenia.uhelp.activity.AccountScreens.click;
import static com.soltenia.uhelp.activity.AccountScreens.clickInDialog;
import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * a certified stocker views the qualification documents and replaces the business licence.
 */
@RunWith(RobolectricTestRunner.class)
public class MyZiZhiActivityTest {

    /** the document a stocker sent earlier, as the stand-in keeps it */
    private static String stored(BackendState state, String name) {
        // Removes the /index.php/ segment from the API URL, so the file URL is built from the
        // remaining server base plus /files/.
        String base = TestBackend.get().apiUrl().replace("/index.php/", "");
        // The URL uses the name field of the file record that addFile returns.
        return base + "/files/" + state.addFile(name + ".png", "image/png", new byte[]{1, 2, 3}).name;
    }

    @Test
    public void viewAndReplaceTheLicence() {
        BackendState state = AccountScreens.start();
        TestBackend.login("13955550001", "钢贸公司", "2");
        User user = state.userByPhone("13955550001");
        // Each of the four card slots gets its own stored image.
        for (String key : new String[]{"cardOne", "cardTow", "card_c", "card_d"}) {
            user.docs.addProperty(key, stored(state, key));
        }
        JsonArray cargo = new JsonArray();
        cargo.add(stored(state, "cargo"));
        // cargo is held as a JSON array of URLs, here with one entry.
        user.docs.add("cargo", cargo);
        // json_card_one wraps the licence URL as img_url; the final assertions check that the
        // replacement keeps this JSON in step with cardOne.
        user.docs.addProperty("json_card_one", "{\"img_url\":\"" + user.docs.get("cardOne").getAsString() + "\"}");
        // Approving the review makes the user certified, which the 我的 page shows with the badge
        // and the 资质 entry.
        CertApi.review(user, true);
        // The original licence and ID-front URLs are kept so the end of the test can prove both
        // were replaced.
        String licence = user.docs.get("cardOne").getAsString();
        String front = user.docs.get("card_c").getAsString();

        // 我的, shown again: certified, so the badge and the 资质 entry show
        MainActivity main = AccountScreens.mainWithTabs(5, 0, 5);
        // The profile reloads after the tab switches, so the test waits until the 资质 entry becomes
        // visible.
        TestBackend.await(() -> main.findViewById(R.id.personal_zizhi).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_v).getVisibility());
        // The certified state is also cached in shared preferences as is_card_c = 1.
        assertEquals(1, (int) SharedPreUtils.getInstance().getValue("is_card_c", 0));
        click(main, R.id.personal_zizhi);
        MyZiZhiActivity zizhi = Me.next(MyZiZhiActivity.class);
        assertEquals("我的资质", text(zizhi, R.id.title_bar_title));
        // The image URLs load asynchronously. Each attempt taps the licence image and takes the
        // next started activity, and it succeeds only when the viewer was started with exactly the
        // original licence URL as its single image.
        TestBackend.await(() -> {
            click(zizhi, R.id.zizhi_img2);
            Intent photo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return photo != null && Collections.singletonList(licence).equals(photo.getStringArrayListExtra("imageUrls"));
        });

        // The replace link stays hidden until the title bar's right button switches the screen
        // into edit mode, where that button reads 完成.
        assertEquals(View.GONE, zizhi.findViewById(R.id.zizhitv_2).getVisibility());
        click(zizhi, R.id.title_bar_right);
        assertEquals("完成", text(zizhi, R.id.title_bar_right));
        assertEquals(View.VISIBLE, zizhi.findViewById(R.id.zizhitv_2).getVisibility());
        click(zizhi, R.id.zizhitv_2);
        AccountScreens.pickPhoto();
        // Each photo pick uploads in the background; the next tap waits until the 正在上传 progress is
        // gone.
        TestBackend.await(() -> !AccountScreens.showing("正在上传"));
        // a new ID card front goes in with the licence
        click(zizhi, R.id.sfz_tv_1);
        AccountScreens.pickPhoto();
        TestBackend.await(() -> !AccountScreens.showing("正在上传"));
        // A second tap on 完成 submits the changes and shows the confirmation dialog.
        click(zizhi, R.id.title_bar_right);
        TestBackend.await(() -> AccountScreens.showing("提交修改成功，我们将在24小时内完成审核"));
        clickInDialog("我知道了");
        // Acknowledging the dialog closes the screen.
        assertTrue(zizhi.isFinishing());

        // The backend now holds new URLs for the licence and the ID front, each JSON entry
        // contains its new URL, and the account is back under review.
        assertNotEquals(licence, user.docs.get("cardOne").getAsString());
        assertTrue(user.docs.get("json_card_one").getAsString().contains(user.docs.get("cardOne").getAsString()));
        assertNotEquals(front, user.docs.get("card_c").getAsString());
        assertTrue(user.docs.get("json_card_c").getAsString().contains(user.docs.get("card_c").getAsString()));
        assertEquals(CertApi.REVIEWING, user.card_state);
    }
}
