package com.soltenia.uhelp.fragment;

import android.content.Intent;

import com.amap.api.maps2d.model.Marker;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.Sellers;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.MapObjectData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * J21: the find-goods map shows a marker per province with sellers of the chosen type; a marker
 * opens that province's sellers, and 找人 opens the people search.
 */
@RunWith(RobolectricTestRunner.class)
public class FindResTest {

    @Before
    public void setUp() {
        TestBackend.get();
        Sellers.freshApp();
    }

    private static Marker marker(FindResFragment map, String province) {
        for (Marker m : map.markers) {
            if (province.equals(((MapObjectData) m.getObject()).getAddress())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void provinceMarkersLeadToSellers() {
        LoginData kcs = Sellers.seller("13906210001", "穗库存", "2", "广东省 广州市 白云区");
        Sellers.release(kcs, "2", "中厚板", "20mm", false);
        TestBackend.login("13906210009", "买家", "1");

        FindResFragment map = Robolectric.buildActivity(FindResFragment.class).setup().get();
        map.findViewById(R.id.find_res_company).performClick();
        TestBackend.await(() -> marker(map, "广东省") != null);
        Marker guangdong = marker(map, "广东省");
        assertEquals("1", ((MapObjectData) guangdong.getObject()).getNum());

        map.onMarkerClick(guangdong);
        Intent info = Sellers.next(map);
        assertEquals("com.soltenia.uhelp.activity.FindResInfoActivity", info.getComponent().getClassName());
        assertEquals("440000", info.getStringExtra("pid"));
        assertEquals("2", info.getStringExtra("type"));

        map.findViewById(R.id.find_res_business).performClick();
        Intent search = Sellers.next(map);
        assertEquals("business", search.getStringExtra("flag"));
    }
}
