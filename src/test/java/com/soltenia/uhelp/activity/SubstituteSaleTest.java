/*
 * Seeds three sellers through Sellers.release: one public, one private, and one belonging to the
 * user who then logs in. It then opens the substitute-sale screen. Scanning every row's nickname,
 * the test requires the public seller to appear and neither the private seller nor the viewer. The
 * first row's chat button must start the chat screen.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * the substitute-sale list shows the sellers who released resources to the public pool,
 * not the buyer's own, and its row actions work.
 */
@RunWith(RobolectricTestRunner.class)
public class SubstituteSaleTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    @Test
    public void publicResourcesOfOthers() {
        LoginData owner = Sellers.seller("13906230001", "代卖货主", "1", "上海市 上海市 宝山区");
        Sellers.release(owner, "2", "冷轧板", "1.0mm", true);
        Sellers.release(Sellers.seller("13906230002", "私有货主", "1", "上海市 上海市 浦东新区"), "2", "酸洗板", "3mm", false);
        LoginData me = TestBackend.login("13906230009", "我自己", "1");
        Sellers.release(me, "2", "镀锌板", "0.8mm", true);

        SubstituteSaleActivity a = Robolectric.buildActivity(SubstituteSaleActivity.class).setup().get();
        assertEquals("代卖资源", ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.lower_recycle_view);
        // Rows come from the backend, so the test waits until at least one has loaded.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        boolean mine = false;
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String name = ((TextView) Me.row(list, i).findViewById(R.id.home_type_item_nikename)).getText().toString();
            // Set if any row belongs to the viewer or the private seller; both must stay absent.
            mine |= name.equals("我自己") || name.equals("私有货主");
            found |= name.equals("代卖货主");
        }
        assertTrue(found);
        assertTrue(!mine);

        View row = Me.row(list, 0);
        row.findViewById(R.id.home_type_chat).performClick();
        // Sellers.next reads the activity the chat button started.
        assertEquals(UChatActivity.class.getName(), Sellers.next(a).getComponent().getClassName());
    }
}
