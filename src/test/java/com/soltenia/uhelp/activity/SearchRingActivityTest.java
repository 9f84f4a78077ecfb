/*
 * Checks circle search opened from the circle tab. The test walks an empty query, a keyword with
 * no match and a matching one, then joins the found circle from its result row.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.fragment.RingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * search circles from the 圈子 page, join one from the results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRingActivityTest {

    /**
     * Every test uses the circle helpers, so the CircleFixtures start step runs before each one.
     */
    @Before
    public void setUp() {
        CircleFixtures.start();
    }

    /**
     * Sets the text and sends IME_ACTION_SEARCH to the box. The same box is reused for every
     * query.
     */
    private static void search(EditText edit, String keyword) {
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchByNameOrRegionAndJoin() {
        LoginData owner = TestBackend.login("13912000501", "华圈主", "1");
        CircleFixtures.circle(owner, "无锡不锈钢搜索圈", "不锈钢板卷");
        TestBackend.login("13912000502", "金搜索", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleFixtures.circleTab(main, RingFragment.class).getView().findViewById(R.id.search_ring).performClick();
        SearchRingActivity search = Me.next(SearchRingActivity.class);
        EditText edit = search.findViewById(R.id.search_edit_text);
        // the user taps into the search box
        edit.requestFocus();
        // The shadow's current focus is set as well as the view's, so the activity reports the box
        // as focused.
        shadowOf(search).setCurrentFocus(edit);
        RecyclerView list = search.findViewById(R.id.search_content_recycle);

        search(edit, "");
        // An empty query is answered with a toast asking for input.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        search(edit, "没有这样的圈子");
        TextView empty = search.findViewById(R.id.empty_msg);
        // A query with no match shows the empty message. The text is awaited because results
        // arrive asynchronously.
        TestBackend.await(() -> "未查找到圈子，换个关键字吧".equals(empty.getText().toString()));
        search(edit, "不锈钢搜索");
        // 不锈钢搜索 is part of the name 无锡不锈钢搜索圈 and yields exactly one row, and the empty panel is
        // hidden.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.empty_linear_layout).getVisibility());
        TextView join = CircleFixtures.row(list, "无锡不锈钢搜索圈").findViewById(R.id.item_ring_join);
        assertEquals("加入", join.getText().toString());
        // The join button starts at 加入 and should turn to 群聊 once the backend accepts. The row is
        // looked up again on each poll rather than reusing the earlier view.
        join.performClick();
        TestBackend.await(() -> "群聊".equals(((TextView) CircleFixtures.row(list, "无锡不锈钢搜索圈")
                .findViewById(R.id.item_ring_join)).getText().toString()));
    }
}
