/*
 * Creates circle data as other users' phones would: posts, pictures, comments, circles and
 * follows, each sent through the app's ApiServer with that user's session map and waited on with
 * blockingFirst, so each call finishes before the next. Some calls chain: imagePost uploads first
 * and then reads back the post id, and circle uploads its head image first. The rest helps tests
 * find things on screen. It opens the circle tab, lays a RecyclerView out at 480x800 so rows are
 * bound, and searches a view tree for text.
 */
package com.soltenia.uhelp;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chaychan.library.BottomBarLayout;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.activity.RingInfoActivity;

import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.api.ApiServer;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RingListData;
import com.soltenia.uhelp.bean.UpImageData;
import com.soltenia.uhelp.shared.SharedPreUtils;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Circle content made by other users through the app's own ApiServer against the stand-in, as
 * their phones would send it (the logged-in test user is whoever TestBackend.login ran last).
 */
public final class CircleFixtures {

    private CircleFixtures() {
    }

    /** for each test's @Before */
    public static void start() {
        TestBackend.get();
    }

    /** a post sharing a resource basket (type 3, no upload needed) */
    public static void post(LoginData user, String content) {
        // Every request starts from the user's session fields, so the backend attributes it to
        // that user.
        Map<String, Object> map = TestBackend.session(user);
        map.put("content", content);
        map.put("type", 3);
        // A type-3 post carries an empty picture list; the resource fields point at the user's own
        // basket.
        map.put("url", new ArrayList<String>());
        map.put("resourceName", user.getName() + "的资源筐");
        map.put("resourceUrl", "");
        map.put("resourceImg", "");
        map.put("resourceId", user.getYonghu_id());
        api().releaseCircle(map).blockingFirst();
    }

    /** a post with one uploaded picture (type 1); returns its id */
    public static String imagePost(LoginData user, String content) {
        Map<String, Object> map = TestBackend.session(user);
        map.put("content", content);
        map.put("type", 1);
        // The post refers to the upload's thumbnail URL, not its full URL.
        map.put("url", Arrays.asList(upload(user, 400, 300).getThumb()));
        api().releaseCircle(map).blockingFirst();
        // Reads the id back through a second request, which also makes it depend on lastPost's
        // ordering.
        return lastPost(user);
    }

    /** a black picture of the given size, uploaded as the phone does (com/upload, part img[]) */
    public static UpImageData upload(LoginData user, int width, int height) {
        MultipartBody.Part[] parts = {MultipartBody.Part.createFormData("img[]", "p.png",
                RequestBody.create(MediaType.parse("image/png"), png(width, height)))};
        // Sends the one part and returns the first result, which matches the one picture sent.
        return api().upLoadImg(RequestBody.create(null, "youxie"), RequestBody.create(null, user.getYonghu_id()),
                RequestBody.create(null, user.getAppkey()), parts).blockingFirst().get(0);
    }

    /** the id of user's newest post */
    public static String lastPost(LoginData user) {
        Map<String, Object> map = TestBackend.session(user);
        map.put("uid", user.getYonghu_id());
        // Takes the first entry of the user's own list, so it is the newest only if the backend
        // lists newest first; an empty list throws.
        return api().myCircleList(map).blockingFirst().get(0).getId();
    }

    public static void comment(LoginData user, String cid, String content) {
        Map<String, Object> map = TestBackend.session(user);
        map.put("qid", cid);
        map.put("full_name", user.getName());
        map.put("content", content);
        map.put("parentid", 0);
        // Adds the comment to the post whose id is cid, under the user's name.
        api().postCommentData(map).blockingFirst();
    }

    /** the circle called name, as viewer's list shows it */
    public static RingListData findCircle(LoginData viewer, String name) {
        Map<String, Object> map = TestBackend.session(viewer);
        map.put("keywords", name);
        // Returns the first search hit for the keyword; with no hit, get(0) throws.
        return api().circle_group_list(map).blockingFirst().get(0);
    }

    /** the extras RingFragment passes to RingInfoActivity for a circle card */
    public static Intent ringInfo(RingListData ring) {
        // The extra keys must match exactly what the receiving screen reads, including the
        // spelling of "nubmerString".
        return new Intent(RuntimeEnvironment.getApplication(), RingInfoActivity.class)
                .putExtra("ringId", ring.getId())
                .putExtra("headImg", ring.getHeadimg())
                .putExtra("nameStr", ring.getName())
                .putExtra("nubmerString", ring.getCount())
                .putExtra("signatureStr", ring.getSignature())
                .putExtra("joinType", ring.getIs_join())
                .putExtra("creater_id", ring.getCreater_id())
                .putExtra("receiveId", ring.getChat_group_id());
    }

    public static void follow(LoginData who, LoginData whom) {
        Map<String, Object> map = TestBackend.session(who);
        map.put("yid", whom.getYonghu_id());
        // Makes who follow whom; whom is passed only by its id.
        api().followPost(map).blockingFirst();
    }

    public static byte[] png(int width, int height) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A new BufferedImage has all pixels zero, so the picture is black.
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a circle created by creator with the invited members (find it with findCircle) */
    public static void circle(LoginData creator, String name, String signature, LoginData... members) {
        // The id list starts with the creator, while the name list holds only the invited members.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(creator.getYonghu_id()));
        ArrayList<String> names = new ArrayList<>();
        for (LoginData m : members) {
            ids.add(m.getYonghu_id());
            names.add(m.getName());
        }
        Map<String, Object> map = TestBackend.session(creator);
        map.put("yewuIds", ids);
        map.put("chat_name", names);
        map.put("signature", signature);
        // The circle's head image is a fresh 64x64 upload, using its full URL rather than the
        // thumbnail.
        map.put("headimg", upload(creator, 64, 64).getUrl());
        map.put("circle_name", name);
        map.put("term_id", "1");
        map.put("region_id", "1");
        api().create_circle_group(map).blockingFirst();
    }

    public static ApiServer api() {
        return ApiRetrofit.getApiServer();
    }

    /** the page of the 圈子 tab (a ViewPager in MainActivity) of the given type */
    public static <T extends Fragment> T circleTab(MainActivity main, Class<T> type) {
        BottomBarLayout bar = main.findViewById(R.id.main_bbl);
        // Taps the third item of the bottom bar, then idles the looper so the tab switch and its
        // fragment transactions finish before the search.
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test when no fragment of the wanted type is attached.
        throw new AssertionError(type + " not shown");
    }

    /** lays the list out (480x800) and returns the row at position */
    public static View item(RecyclerView list, int position) {
        // Scrolling alone binds nothing; the exact 480x800 measure and layout that follow make the
        // list bind the holder for that position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** lays the list out (as a screen of 480x800 would) and returns the row showing text, or null */
    public static View row(RecyclerView list, String text) {
        // Tries each position in turn, laying the list out after every scroll; a list without an
        // adapter yields null at once.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && hasText(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    public static boolean hasText(View view, String text) {
        // Matches on a substring, so "圈" also finds "圈子".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Searches the children depth-first and stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
