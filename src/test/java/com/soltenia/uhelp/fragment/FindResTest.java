/*
 * Tests the find-goods map and its drill-down by province against sellers created on the test
 * backend. The map fragment keeps markers whose data holds a province name and a seller count.
 * Clicking one starts the city screen with that province's code and the seller type. The city
 * screen's own markers open a dialog that lists sellers, with search, clear, close and load-more.
 * The second test builds the city screen directly and checks that a search keyword still applies
 * to the next page.
 */
package com.soltenia.uhelp.fragment;

import android.app.Dialog;
import android.content.Intent;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps2d.model.Marker;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.FindResInfoActivity;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.MapObjectData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * the find-goods map shows a marker per province with sellers of the chosen type; a marker
 * opens that province's sellers, and 找人 opens the people search.
 */
@RunWith(RobolectricTestRunner.class)
public class FindResTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Scans the fragment's markers in order for the first whose data address equals the province.
     * Markers without data are skipped, and null is returned when none match.
     */
    private static Marker marker(FindResFragment map, String province) {
        for (Marker m : map.markers) {
            if (m.getObject() != null && province.equals(((MapObjectData) m.getObject()).getAddress())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void provinceMarkersLeadToSellers() {
        // Four sellers of type "2" in one province, in two districts, each release the same plate
        // product.
        LoginData kcs = Sellers.seller("13906210001", "穗库存", "2", "广东省 广州市 白云区");
        Sellers.release(kcs, "2", "中厚板", "20mm", false);
        for (int i = 2; i <= 4; i++) {
            Sellers.release(Sellers.seller("1390621000" + i, "穗库存" + i, "2", "广东省 广州市 天河区"), "2", "中厚板", "20mm", false);
        }
        TestBackend.login("13906210009", "买家", "1");

        FindResFragment map = Robolectric.buildActivity(FindResFragment.class).setup().get();
        // After this tap the province marker is expected to count the four sellers created above.
        Me.tapOnScreen(map.findViewById(R.id.find_res_company));
        // the 4 stockists' marker replaces the personal sellers' one the screen first showed
        TestBackend.await(() -> marker(map, "广东省") != null && "4".equals(((MapObjectData) marker(map, "广东省").getObject()).getNum()));
        Marker guangdong = marker(map, "广东省");

        map.onMarkerClick(guangdong);
        Intent info = Sellers.next(map);
        assertEquals("com.soltenia.uhelp.activity.FindResInfoActivity", info.getComponent().getClassName());
        // The province code and the seller type are what the city screen queries by.
        assertEquals("440000", info.getStringExtra("pid"));
        assertEquals("2", info.getStringExtra("type"));

        // 省内城市的标记；点城市列出商家
        FindResInfoActivity cities = Robolectric.buildActivity(FindResInfoActivity.class, info).setup().get();
        com.amap.api.maps2d.AMap cityMap = ((com.amap.api.maps2d.MapView) cities.findViewById(R.id.find_info_map)).getMap();
        TestBackend.await(() -> cityMap.getMapScreenMarkers().size() > 0);
        Marker guangzhou = cityMap.getMapScreenMarkers().get(0);
        assertEquals("广州市", ((MapObjectData) guangzhou.getObject()).getAddress());
        cities.onMarkerClick(guangzhou);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sellers = dialog.findViewById(R.id.business_dialog_recycle);
        // All four sellers are listed, with the first one created in the first row.
        assertEquals(4, sellers.getAdapter().getItemCount());
        assertEquals("穗库存", ((TextView) Me.row(sellers, 0).findViewById(R.id.business_name)).getText().toString());
        // 4 家商家时，搜索框、清空和关闭仍在屏上
        EditText box = dialog.findViewById(R.id.map_search_edt);
        Me.tapOnScreen(box);
        box.setText("穗库存3");
        Me.tapOnScreen(dialog.findViewById(R.id.map_search_tv));
        // Tapping this view clears the search text.
        assertEquals("", box.getText().toString());
        Me.tapOnScreen(dialog.findViewById(R.id.business_dialog_cancel));
        assertFalse(dialog.isShowing());

        Me.tapOnScreen(map.findViewById(R.id.find_res_business));
        Intent search = Sellers.next(map);
        assertEquals("business", search.getStringExtra("flag"));
    }

    /** a search in a city's seller list keeps its keyword for the pages that load after it */
    @Test
    public void searchSellersInACityPageByPage() {
        // i runs from 10 to 33: 24 sellers in one city, 3 named with the first prefix (10 to 12)
        // and 21 with the second (13 to 33); "139062300" + i gives each a distinct 11-digit phone.
        for (int i = 10; i < 34; i++) {
            Sellers.seller("139062300" + i, (i < 13 ? "定海库存" : "舟山钢贸") + i, "2", "浙江省 舟山市 定海区");
        }
        TestBackend.login("13906230099", "买家", "1");
        // The intent carries pid and type as the province marker passes them, plus an empty tips
        // list and the city's coordinates.
        Intent info = new Intent(ApplicationProvider.getApplicationContext(), FindResInfoActivity.class)
                .putExtra("pid", "330000").putExtra("type", "2").putStringArrayListExtra("tips", new ArrayList<>())
                .putExtra("lat", 30.016028).putExtra("lng", 122.106863);
        FindResInfoActivity cities = Robolectric.buildActivity(FindResInfoActivity.class, info).setup().get();
        com.amap.api.maps2d.AMap cityMap = ((com.amap.api.maps2d.MapView) cities.findViewById(R.id.find_info_map)).getMap();
        TestBackend.await(() -> cityMap.getMapScreenMarkers().size() > 0);
        cities.onMarkerClick(cityMap.getMapScreenMarkers().get(0));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sellers = dialog.findViewById(R.id.business_dialog_recycle);
        // The first page holds 20 of the city's 24 sellers.
        assertEquals(20, sellers.getAdapter().getItemCount());

        EditText box = dialog.findViewById(R.id.map_search_edt);
        box.setText("舟山钢贸");
        // The search is submitted through the editor action, and the wait lasts until the first
        // row matches the keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> ((TextView) Me.row(sellers, 0).findViewById(R.id.business_name)).getText().toString().startsWith("舟山钢贸"));
        ((SmartRefreshLayout) dialog.findViewById(R.id.business_dialog_refresh)).autoLoadMore();
        // 21 sellers match: the second page adds the 21st, not the city's 4 other sellers
        TestBackend.await(() -> sellers.getAdapter().getItemCount() == 21);
    }
}
