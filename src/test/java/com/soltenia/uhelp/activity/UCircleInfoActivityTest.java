/*
 * Robolectric tests drive the post detail screen (UCircleInfoActivity) through its views.
 * TestBackend and CircleFixtures seed users, posts and comments, then the tests click views and
 * check text, toasts, dialogs and started activities. Users are logged in one after another, and
 * the last TestBackend.login or TestBackend.use before opening the screen decides who views it.
 * The like test shows this: the liker's name shown is the last user logged in. Each test makes its
 * own users and posts, so no test depends on another test's data.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltenia.uhelp.CircleFixtures;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.CommentPostData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.fragment.Me;
import com.soltenia.uhelp.widgets.MultiImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * on the post detail screen (UCircleInfoActivity, opened from the feeds with cid).
 */
@RunWith(RobolectricTestRunner.class)
public class UCircleInfoActivityTest {

    /**
     * Set again for every test, and used to grant or deny permissions and to read started
     * activities.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before each test, ahead of any login or posting.
        CircleFixtures.start();
        app = RuntimeEnvironment.getApplication();
        // The screen asks for both storage permissions, and the denial test shows it finishes when
        // they are refused, so they are granted here for every other test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shared by the tests to open a post by its "cid" extra; setup() runs the activity through
     * create, start and resume. The nickname view starting out empty makes its non-empty text a
     * sign that the post has loaded, so callers can read every post field without waiting again.
     */
    static UCircleInfoActivity open(String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UCircleInfoActivity.class).putExtra("cid", cid);
        UCircleInfoActivity activity = Robolectric.buildActivity(UCircleInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.square_item_nikeName);
        // Waits until the author's nickname shows, since the post data is not there when setup()
        // returns.
        TestBackend.await(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void detailShowsPostPicturesAndComments() {
        LoginData author = TestBackend.login("13912000201", "孙作者", "1");
        String cid = CircleFixtures.imagePost(author, "详情测试动态");
        LoginData other = TestBackend.login("13912000202", "周评论", "1");
        CircleFixtures.comment(other, cid, "好货");
        TestBackend.login("13912000203", "吴看客", "1");

        UCircleInfoActivity activity = open(cid);
        assertEquals("孙作者", ((TextView) activity.findViewById(R.id.square_item_nikeName)).getText().toString());
        assertEquals("详情测试动态", ((TextView) activity.findViewById(R.id.square_item_content)).getText().toString());
        RecyclerView comments = activity.findViewById(R.id.ucircle_info_recycle);
        // The comment list fills after the post, so the test waits for the single seeded comment
        // before reading the "(1)" count label.
        TestBackend.await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.square_item_comment)).getText().toString());

        MultiImageView pictures = activity.findViewById(R.id.circle_info_multi_img);
        // One picture was posted, so the grid holds one child view; clicking it opens the viewer,
        // whose title "1/1" means picture 1 of 1.
        assertEquals(1, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        PhotoViewActivity viewer = Me.next(activity, PhotoViewActivity.class);
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.title_bar_title)).getText().toString());
    }

    @Test
    public void withoutStoragePermissionTheDetailCloses() {
        // Overrides the grant made in setUp for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginData author = TestBackend.login("13912000204", "郑作者", "1");
        CircleFixtures.post(author, "权限测试动态");
        Intent intent = new Intent(app, UCircleInfoActivity.class).putExtra("cid", CircleFixtures.lastPost(author));
        UCircleInfoActivity activity = Robolectric.buildActivity(UCircleInfoActivity.class, intent).setup().get();
        // the user refuses the system dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Returns the screen's own request code and permission list, with one DENIED per
        // permission, in the order setUp grants them, as if the user refused.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs work queued on the main thread so the finish call has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
    @Test
    public void commentOnThePostAndReplyToAComment() {
        LoginData author = TestBackend.login("13912000211", "冯作者", "1");
        CircleFixtures.post(author, "评论测试动态");
        String cid = CircleFixtures.lastPost(author);
        CircleFixtures.comment(TestBackend.login("13912000212", "陈买家", "1"), cid, "好货");
        TestBackend.login("13912000213", "褚回复", "1");

        UCircleInfoActivity activity = open(cid);
        RecyclerView comments = activity.findViewById(R.id.ucircle_info_recycle);
        TestBackend.await(() -> comments.getAdapter().getItemCount() == 1);
        // The bottom bar opens the comment dialog for the post itself.
        activity.findViewById(R.id.ucircle_bottom_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with an empty field only shows the "请输入内容" toast; the list stays at one item.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dialog_comment_edt)).setText("求购螺纹钢");
        dialog.findViewById(R.id.dialog_ok).performClick();
        // One seeded comment plus the new one gives 2, and the count label follows as "(2)".
        TestBackend.await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("(2)", ((TextView) activity.findViewById(R.id.square_item_comment)).getText().toString());

        // Tapping another user's comment opens a reply dialog, whose hint is "@" plus that
        // commenter's name.
        CircleFixtures.row(comments, "好货").performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        EditText text = reply.findViewById(R.id.dialog_comment_edt);
        assertEquals("@陈买家", text.getHint().toString());
        text.setText("多少钱一吨");
        reply.findViewById(R.id.dialog_ok).performClick();
        TestBackend.await(() -> comments.getAdapter().getItemCount() == 3);
        // A reply row reads "replier 回复 target :text", here "褚回复 回复 陈买家 :多少钱一吨", and is the third
        // item in the list.
        assertNotNull(CircleFixtures.row(comments, "褚回复 回复 陈买家 :多少钱一吨"));
    }

    @Test
    public void deleteMyCommentAndReplyInACommentThread() {
        LoginData author = TestBackend.login("13912000221", "卫作者", "1");
        CircleFixtures.post(author, "删评测试动态");
        String cid = CircleFixtures.lastPost(author);
        LoginData me = TestBackend.login("13912000222", "蒋删评", "1");
        CircleFixtures.comment(me, cid, "我说错了");
        UCircleInfoActivity activity = open(cid);
        RecyclerView comments = activity.findViewById(R.id.ucircle_info_recycle);
        TestBackend.await(() -> comments.getAdapter().getItemCount() == 1);
        // The tapped comment belongs to the viewer, so its dialog offers the delete action.
        CircleFixtures.row(comments, "我说错了").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_del_com).performClick();
        // Deleting the only comment leaves the list empty.
        TestBackend.await(() -> comments.getAdapter().getItemCount() == 0);
        assertEquals("删除评论成功！", ShadowToast.getTextOfLatestToast());

        // the thread under author's comment (CommentInfoActivity, extra "data")
        CircleFixtures.comment(author, cid, "欢迎询价");
        // The session map for the viewer gets the post id as "qid" so the comment query is for
        // this post.
        Map<String, Object> query = TestBackend.session(me);
        query.put("qid", cid);
        // After the deletion the author's new comment is the only one, so index 0 is that comment.
        RecommendData.CommentsDetailBean parent = CircleFixtures.api().getCommentData(query).blockingFirst().get(0);
        // Fills the thread screen's "data" extra from the parent comment: the comment's id goes in
        // userId, and its uid, name and text are copied across.
        CommentPostData data = new CommentPostData();
        data.setQid(cid);
        data.setUserId(parent.getId());
        data.setUid(parent.getUid());
        data.setNikeName(parent.getFull_name());
        data.setContent(parent.getContent());
        Intent intent = new Intent(app, CommentInfoActivity.class).putExtra("data", data);
        CommentInfoActivity thread = Robolectric.buildActivity(CommentInfoActivity.class, intent).setup().get();
        RecyclerView replies = thread.findViewById(R.id.comment_info_recycler);
        // The reply hint names the parent commenter, so replies in the thread go to the author's
        // comment.
        thread.findViewById(R.id.square_comment_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("@卫作者", ((EditText) dialog.findViewById(R.id.dialog_comment_edt)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.dialog_comment_edt)).setText("还有货吗");
        dialog.findViewById(R.id.dialog_ok).performClick();
        // The thread list reaches two items once the reply is sent.
        TestBackend.await(() -> replies.getAdapter().getItemCount() == 2);
        assertNotNull(CircleFixtures.row(replies, "还有货吗"));
    }

    @Test
    public void likeAndUnlike() {
        LoginData author = TestBackend.login("13912000231", "沈作者", "1");
        CircleFixtures.post(author, "点赞测试动态");
        String cid = CircleFixtures.lastPost(author);
        LoginData me = TestBackend.login("13912000232", "韩点赞", "1");
        UCircleInfoActivity activity = open(cid);
        TextView like = activity.findViewById(R.id.square_item_collection);
        TextView names = activity.findViewById(R.id.circle_info_givename);
        like.performClick();
        // The like label shows the like count, "1" here, and the word "点赞" when the count is zero.
        TestBackend.await(() -> like.getText().toString().equals("1"));
        assertEquals("韩点赞", names.getText().toString());
        like.performClick();
        TestBackend.await(() -> like.getText().toString().equals("点赞"));
        // With no likers the names line is hidden, not shown empty.
        assertEquals(View.GONE, names.getVisibility());
        // A second like and unlike shows that toggling works more than once from the same screen.
        like.performClick();
        TestBackend.await(() -> like.getText().toString().equals("1"));
        assertEquals("韩点赞", names.getText().toString());
        like.performClick();
        TestBackend.await(() -> like.getText().toString().equals("点赞"));

        // another liker whose name ends in this user's name keeps it whole when this user unlikes
        TestBackend.login("13912000233", "老韩点赞", "1");
        TextView first = open(cid).findViewById(R.id.square_item_collection);
        first.performClick();
        TestBackend.await(() -> first.getText().toString().equals("1"));
        // Switches the session back to the first user before opening the post again.
        TestBackend.use(me);
        UCircleInfoActivity again = open(cid);
        TextView likeAgain = again.findViewById(R.id.square_item_collection);
        likeAgain.performClick();
        TestBackend.await(() -> likeAgain.getText().toString().equals("2"));
        likeAgain.performClick();
        // After the first user unlikes, the names line must still read "老韩点赞" in full, not that
        // name with "韩点赞" cut from its end.
        TestBackend.await(() -> likeAgain.getText().toString().equals("1"));
        assertEquals("老韩点赞", ((TextView) again.findViewById(R.id.circle_info_givename)).getText().toString());
    }

    @Test
    public void followAndUnfollowTheAuthor() {
        LoginData author = TestBackend.login("13912000241", "杨作者", "1");
        CircleFixtures.post(author, "关注测试动态");
        String cid = CircleFixtures.lastPost(author);
        TestBackend.login("13912000242", "朱粉丝", "1");
        UCircleInfoActivity activity = open(cid);
        TextView follow = activity.findViewById(R.id.square_item_gz);
        follow.performClick();
        // Following reports success by toast, so the test waits for that text.
        TestBackend.await(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Runs queued main-thread work so the button background is updated before it is compared.
        shadowOf(Looper.getMainLooper()).idle();
        // the button now shows the followed state, as a reopened post would
        assertEquals(activity.getDrawable(R.drawable.cancel_follow).getConstantState(), follow.getBackground().getConstantState());
        follow.performClick();
        // Unfollowing shows "取消关注" both as the toast and as the button label.
        TestBackend.await(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消关注", follow.getText().toString());
    }

    @Test
    public void reportSomeoneElsesPost() {
        LoginData author = TestBackend.login("13912000251", "秦作者", "1");
        CircleFixtures.post(author, "举报测试动态");
        String cid = CircleFixtures.lastPost(author);
        TestBackend.login("13912000252", "尤举报", "1");
        UCircleInfoActivity activity = open(cid);
        activity.findViewById(R.id.title_bar_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The viewer is not the author, so the circle option in the menu is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.dialog_circle_view).getVisibility());
        menu.findViewById(R.id.dialog_jubao_view).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.getWindow().getDecorView();
        assertNotNull(Me.find(content, "请选择举报原因"));
        // The reason picker is confirmed without changing its selection.
        Me.find(content, "确定").performClick();
        TestBackend.await(() -> "举报成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveThePostAsAnImageAndShareItToTheCircle() {
        LoginData author = TestBackend.login("13912000261", "许作者", "1");
        String cid = CircleFixtures.imagePost(author, "长图测试动态");
        TestBackend.login("13912000262", "何分享", "1");
        UCircleInfoActivity activity = open(cid);
        activity.findViewById(R.id.title_bar_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Advances the main looper 100 ms of fake time so tasks posted with delay after the menu
        // opens have run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        menu.findViewById(R.id.dialog_creat_img).performClick();
        TestBackend.await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_square).performClick();
        // The share option starts ReleaseCircleActivity with the saved image path as
        // "resourceImg".
        Intent release = shadowOf(app).getNextStartedActivity();
        assertEquals(ReleaseCircleActivity.class.getName(), release.getComponent().getClassName());
        // A file length above zero shows the image was written.
        assertTrue(new File(release.getStringExtra("resourceImg")).length() > 0);

        // a post with a picture and no text: the hidden text is left out of the image
        UCircleInfoActivity bare = open(CircleFixtures.imagePost(author, ""));
        bare.findViewById(R.id.title_bar_right).performClick();
        Dialog bareMenu = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Clears the earlier "图片保存成功" toast so the wait below can only match the save made for
        // this post.
        ShadowToast.reset();
        bareMenu.findViewById(R.id.dialog_creat_img).performClick();
        // leaving while the image is made: it is still saved, but no share sheet opens
        bare.finish();
        TestBackend.await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is not a share sheet, so it has no share_square view.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_square));
    }
}
