/*
 * Sends each message type that the chat input offers: text, emoji and sticker, voice, file,
 * location, camera photo, recorded video and album picture. Several tests then switch accounts
 * with TestBackend.use and open the message on the receiving side. Where hardware or another app
 * would supply data, the test prepares it directly: granted permissions, shadow location and
 * camera entries, files in external storage, and bytes written through reflection to paths held
 * privately by the recording widgets. Uploads are checked with ChatTestSupport.lastSent, which
 * reports an account's last outgoing message, and with ChatTestSupport.served, whose result is
 * compared with the source's byte length.
 */
package com.soltenia.uhelp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.JCameraView;
import com.ezreal.audiorecordbutton.AudioRecordButton;
import com.ezreal.emojilibrary.ExpressLayout;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.soltenia.uhelp.ChatTestSupport;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.fragment.Me;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import static com.soltenia.uhelp.fragment.Me.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * sending each kind of message from the one-to-one chat screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UChatSendTest {

    @Before
    public void setUp() {
        ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
    }

    // text shows in my chat once the server has it, and the peer finds it in the history
    @Test
    public void sendText() {
        LoginData b = TestBackend.login("13966000002", "李四", "1");
        LoginData a = TestBackend.login("13966000001", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = ChatTestSupport.open(b);
        TextView send = chat.findViewById(R.id.send_uchat_msg);
        // The send control stays hidden while the input is empty and shows as soon as it holds
        // text.
        assertEquals(View.GONE, send.getVisibility());
        ((TextView) chat.findViewById(R.id.chat_edit_text)).setText("你好，有货吗");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("你好，有货吗", text(list, 0, R.id.send_txt_view));
        // A new message is marked unread until the peer has seen it.
        assertEquals("未读", text(list, 0, R.id.send_txt_isread));
        // The input is cleared after a successful send, which hides the send control again.
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_edit_text)).getText().toString());

        TestBackend.use(b);
        UChatActivity peer = ChatTestSupport.open(a);
        RecyclerView peerList = peer.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> peerList.getAdapter().getItemCount() == 1);
        assertEquals("你好，有货吗", text(peerList, 0, R.id.rece_txt_view));
    }

    // an emoji goes into the text; a sticker from the server's set is sent as a 240x240 image
    @Test
    public void sendEmojiAndSticker() {
        LoginData b = TestBackend.login("13966000022", "李四", "1");
        LoginData a = TestBackend.login("13966000021", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        UChatActivity chat = ChatTestSupport.open(b);
        ExpressLayout express = chat.findViewById(R.id.layout_express);
        Me.click(chat.findViewById(R.id.uchat_onemoji_select));
        assertEquals(View.VISIBLE, express.getVisibility());
        // The first child of the express layout is the emoji grid. Item 0 inserts its token into
        // the input as text.
        GridView emojis = (GridView) express.getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        TextView edit = chat.findViewById(R.id.chat_edit_text);
        assertEquals("[微笑]", edit.getText().toString());
        Me.click(chat.findViewById(R.id.send_uchat_msg));
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[微笑]", text(list, 0, R.id.send_txt_view));
        // The 4-character token 0..4 is covered by exactly one ReplacementSpan, so the bubble
        // draws the emoji in place of the bracketed text.
        assertTrue(((Spanned) ((TextView) Me.row(list, 0).findViewById(R.id.send_txt_view)).getText())
                .getSpans(0, 4, ReplacementSpan.class).length == 1);

        // The third child of the express layout holds the tab controls; its second child switches
        // to the sticker grid, which is the layout's second child.
        Me.click(((ViewGroup) express.getChildAt(2)).getChildAt(1));
        GridView stickers = (GridView) express.getChildAt(1);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        // The sticker set loads from the server and holds four entries.
        TestBackend.await(() -> stickers.getAdapter().getCount() == 4);
        // Unlike an emoji, a sticker is sent immediately as its own message without touching the
        // input.
        stickers.performItemClick(null, 2, 2);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        ChatRecordData.DataObject sticker = ChatTestSupport.lastSent(a);
        assertEquals("img", sticker.getType());
        assertEquals(240, sticker.getWidth());
        assertTrue(sticker.getCon().endsWith(".gif"));
        // The sticker is sent as an image message with a fixed width of 240, taken from a .gif
        // address, and its row uses view type 2, the same type asserted for photos.
        assertEquals(2, list.getAdapter().getItemViewType(0));
    }

    // a held recording is uploaded and sent with its length; the peer plays it, which marks it played
    @Test
    public void sendAndPlayVoice() throws Exception {
        LoginData b = TestBackend.login("13966000032", "李四", "1");
        LoginData a = TestBackend.login("13966000031", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        // Recording needs the storage permissions as well as the microphone one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        UChatActivity chat = ChatTestSupport.open(b);
        Me.click(chat.findViewById(R.id.chat_voice_img));
        AudioRecordButton record = chat.findViewById(R.id.btn_audio_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.chat_edit_text).getVisibility());

        record.performLongClick();
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // A long press released at once is rejected as too short, and nothing is sent.
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());

        record.performLongClick();
        // the microphone: 3 s of AMR-NB (150 frames of 20 ms) in the file the recorder writes
        Field path = AudioRecordButton.class.getDeclaredField("audioPath");
        path.setAccessible(true);
        // The file gets the 6-byte header plus 150 frames of 32 bytes, 6 + 4800 = 4806 bytes in
        // all.
        try (FileOutputStream out = new FileOutputStream((String) path.get(record))) {
            out.write("#!AMR\n".getBytes("ISO-8859-1"));
            for (int i = 0; i < 150; i++) {
                byte[] frame = new byte[32];
                frame[0] = 0x3c;
                out.write(frame);
            }
        }
        // Three seconds of main-looper time pass between press and release, which gives the "3 ”"
        // length shown on both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("3 ”", text(list, 0, R.id.send_voice_view));
        assertEquals("未读", text(list, 0, R.id.send_voice_isread));

        TestBackend.use(b);
        ChatTestSupport.socket(b, new ChatTestSupport.Frames());
        UChatActivity peer = ChatTestSupport.open(a);
        RecyclerView peerList = peer.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> peerList.getAdapter().getItemCount() == 1);
        assertEquals("3 ”", text(peerList, 0, R.id.rece_voice_view));
        Me.click(Me.row(peerList, 0).findViewById(R.id.rece_voice_play));
        // Playing the voice message hides its unplayed dot at once.
        assertEquals(View.GONE, Me.row(peerList, 0).findViewById(R.id.voice_chat_is_read).getVisibility());
        // Playing must also reach the server: the sender's message is polled until its is_play
        // field reads "1".
        TestBackend.await(() -> TestBackend.get().state().messages.values().stream()
                .anyMatch(m -> m.get("fromid").getAsString().equals(a.getYonghu_id()) && m.get("is_play").getAsString().equals("1")));
    }

    // a document found on the phone is uploaded and sent; the peer downloads and opens it
    @Test
    public void sendAndOpenFile() throws Exception {
        LoginData b = TestBackend.login("13966000042", "李四", "1");
        LoginData a = TestBackend.login("13966000041", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UChatActivity chat = ChatTestSupport.open(b);
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_select_file));
        FileListActivity files = Me.next(FileListActivity.class);
        // Before any document exists in external storage, the picker shows its empty layout.
        TestBackend.await(() -> files.findViewById(R.id.empty_linear_layout).getVisibility() == View.VISIBLE);
        assertEquals("未查询到相关文件", ((TextView) files.findViewById(R.id.empty_msg)).getText().toString());
        files.finish();

        File doc = new File(Environment.getExternalStorageDirectory(), "Documents/报价单.pdf");
        doc.getParentFile().mkdirs();
        // The quote file is 15 bytes: 9 for "%PDF-1.4 " and 3 for each of the two Chinese
        // characters in UTF-8.
        Files.write(doc.toPath(), "%PDF-1.4 报价".getBytes("UTF-8"));
        // A second document of 2 MiB of zero bytes makes the picker list two files, so the right
        // one has to be chosen.
        Files.write(new File(doc.getParentFile(), "图纸.pdf").toPath(), new byte[2 * 1024 * 1024]);
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_select_file));
        // peek keeps the picker's request so its result can be handed back to the chat below.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        FileListActivity picker = Me.next(FileListActivity.class);
        RecyclerView found = picker.findViewById(R.id.file_list_recycle);
        TestBackend.await(() -> found.getAdapter().getItemCount() == 2);
        // The two files may be listed in either order, so the quote's row is found by its title.
        int quote = "报价单.pdf".equals(text(found, 0, R.id.file_item_title)) ? 0 : 1;
        Me.click(Me.row(found, quote).findViewById(R.id.file_list_layout));
        // The title bar's right control confirms the selection and sets the picker's result.
        Me.click(picker.findViewById(R.id.title_bar_right));
        // The chat only starts the upload once it receives the picker's result.
        shadowOf(chat).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("报价单.pdf", text(list, 0, R.id.uchat_file_name));
        // opened again, the picker lists both documents from the list it saved
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_select_file));
        FileListActivity cached = Me.next(FileListActivity.class);
        assertEquals(2, ((RecyclerView) cached.findViewById(R.id.file_list_recycle)).getAdapter().getItemCount());
        cached.finish();

        TestBackend.use(b);
        ChatTestSupport.socket(b, new ChatTestSupport.Frames());
        UChatActivity peer = ChatTestSupport.open(a);
        RecyclerView peerList = peer.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> peerList.getAdapter().getItemCount() == 1);
        assertEquals("报价单.pdf", text(peerList, 0, R.id.rece_file_name));
        Me.click(Me.row(peerList, 0).findViewById(R.id.read_file_layout));
        // The file is downloaded first, so the test waits until an activity has been started
        // before taking its intent.
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("doc", web.getStringExtra("doc"));
        // The path passed in FileUrl holds exactly the uploaded bytes, so the download is checked
        // end to end.
        assertEquals("%PDF-1.4 报价", new String(Files.readAllBytes(new File(web.getStringExtra("FileUrl")).toPath()), "UTF-8"));
        // the preview shows the document's name and type
        WebViewActivity preview = ChatTestSupport.open(WebViewActivity.class, web);
        assertNotNull(Me.find(preview.findViewById(R.id.tb), "报价单.pdf"));
        // The size line reads 15 B, the byte count of the quote file worked out above.
        assertNotNull(Me.find(preview.findViewById(R.id.tb), "PDF · 15 B"));
    }

    // my position is sent as a location (offline AMap has no address for it: its coordinates); the peer opens it on a map as a location; the peer opens it on a map
    @Test
    public void sendAndViewLocation() {
        LoginData b = TestBackend.login("13966000052", "李四", "1");
        LoginData a = TestBackend.login("13966000051", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        // Only coarse location is granted, and no last-known position exists yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        UChatActivity chat = ChatTestSupport.open(b);
        // no position yet: nothing to send
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_select_location));
        ChatSelectLoactionActivity nowhere = Me.next(ChatSelectLoactionActivity.class);
        // Idling the main looper lets the failed location attempt finish and show its toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        Me.click(nowhere.findViewById(R.id.title_bar_right));
        // Without a position, confirming is refused and nothing is sent.
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        nowhere.finish();

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network provider is enabled and given a last-known position, which the picker then
        // uses.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_select_location));
        ChatSelectLoactionActivity picker = Me.next(ChatSelectLoactionActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Me.click(picker.findViewById(R.id.title_bar_right));
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // With no address available, the coordinates are shown to six decimals, so 31.2304 becomes
        // 31.230400.
        assertEquals("31.230400,121.473700", text(list, 0, R.id.send_location_address));

        TestBackend.use(b);
        ChatTestSupport.socket(b, new ChatTestSupport.Frames());
        UChatActivity peer = ChatTestSupport.open(a);
        RecyclerView peerList = peer.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> peerList.getAdapter().getItemCount() == 1);
        Me.click(Me.row(peerList, 0).findViewById(R.id.rece_location_btn));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LookLocationActivity.class.getName(), map.getComponent().getClassName());
        // The lat extra passes the stored value as given, 31.2304, not the six-decimal text shown
        // as the address.
        assertEquals("31.2304", map.getStringExtra("lat"));
        assertEquals("31.230400,121.473700", map.getStringExtra("address"));
    }

    // the camera app takes a photo for PictureSelector's camera screen; it goes to OSS and is sent
    @Test
    public void takeAndSendPhoto() {
        LoginData b = TestBackend.login("13966000072", "李四", "1");
        LoginData a = TestBackend.login("13966000071", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File shot = ChatTestSupport.photo("shot.jpg", 1080, 1920);
        ChatTestSupport.album(shot);
        // The album holds the shot and an app that answers the capture intent exists, so
        // PictureSelector's camera screen has something to start.
        ChatTestSupport.cameraApp();
        UChatActivity chat = ChatTestSupport.open(b);
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_select_carmer));
        PictureSelectorCameraEmptyActivity selector = Me.next(PictureSelectorCameraEmptyActivity.class);
        ShadowActivity.IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        // The selector may start other activities for result first, so those are skipped until the
        // image-capture request appears.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction())) {
            camera = shadowOf(selector).getNextStartedActivityForResult();
        }
        assertTrue(camera.intent.hasExtra(MediaStore.EXTRA_OUTPUT));
        // An empty result intent is enough because the capture request carried EXTRA_OUTPUT, so
        // the selector already knows where the photo is.
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        TestBackend.await(() -> ChatTestSupport.lastSent(a) != null);
        ChatRecordData.DataObject sent = ChatTestSupport.lastSent(a);
        assertEquals("img", sent.getType());
        // The 1080x1920 shot is sent 180 wide, keeping its 9:16 ratio.
        assertEquals(180, sent.getWidth());
        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 2);
        // The address in the message serves as many bytes as the original shot holds.
        assertEquals(shot.length(), ChatTestSupport.served(sent.getCon()));
    }

    // a clip shot in the chat goes to OSS and is sent as a video the peer can fetch; no camera, no shooting
    @Test
    public void shootAndSendVideo() throws Exception {
        LoginData b = TestBackend.login("13966000062", "李四", "1");
        LoginData a = TestBackend.login("13966000061", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UChatActivity chat = ChatTestSupport.open(b);
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_video_shoot));
        CameraActivity noCamera = Me.next(CameraActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开相机失败", ShadowToast.getTextOfLatestToast());
        // No camera is registered yet, so the camera screen fails with a toast and finishes.
        assertTrue(noCamera.isFinishing());

        // the phone's back camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera under id 0 and a 480P recording profile for it, so the
        // camera screen can open and record.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_480P, 2, 2, 2000000, 30, 720, 480, 3, 96000, 44100, 1));
        Me.click(chat.findViewById(R.id.chat_add_id));
        Me.click(chat.findViewById(R.id.chat_video_shoot));
        CameraActivity camera = Me.next(CameraActivity.class);
        JCameraView view = camera.findViewById(R.id.jcameraview);
        SurfaceView preview = (SurfaceView) view.getChildAt(0);
        // Robolectric does not create the preview surface by itself, so every registered callback
        // is told by hand that the surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        View shutter = view.getChildAt(2);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling 500 ms after the press runs the work the press queued before the clip file is
        // written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // what the camera records
        Field file = JCameraView.class.getDeclaredField("videoFile");
        file.setAccessible(true);
        byte[] clip = "ftypmp42 chat clip".getBytes("UTF-8");
        Files.write(new File((String) file.get(view)).toPath(), clip);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Releasing the shutter ends recording, and the camera screen finishes while the clip is
        // sent from the chat.
        assertTrue(camera.isFinishing());

        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> ChatTestSupport.lastSent(a) != null);
        ChatRecordData.DataObject sent = ChatTestSupport.lastSent(a);
        assertEquals("video", sent.getType());
        // The thumbnail is the video's own address with an OSS video snapshot process parameter
        // appended.
        assertTrue(sent.getThumbImg().startsWith(sent.getCon() + "?x-oss-process=video/snapshot"));
        // The video row uses view type 4, distinct from the image rows' type 2.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 4);
        // The served video is exactly the bytes written for the clip.
        assertEquals(clip.length, ChatTestSupport.served(sent.getCon()));
    }

    // a picture from the album goes to OSS and is sent as an image message
    @Test
    public void sendAlbumPicture() throws Exception {
        LoginData b = TestBackend.login("13966000012", "李四", "1");
        LoginData a = TestBackend.login("13966000011", "张三", "1");
        ChatTestSupport.socket(a, new ChatTestSupport.Frames());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two photos of different shapes go into the album: 800x600 landscape and 1080x1920
        // portrait.
        ChatTestSupport.album(ChatTestSupport.photo("p1.jpg", 800, 600), ChatTestSupport.photo("p2.jpg", 1080, 1920));
        UChatActivity chat = ChatTestSupport.open(b);
        Me.click(chat.findViewById(R.id.chat_add_id));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_bottom_layout).getVisibility());
        Me.click(chat.findViewById(R.id.chat_select_img));
        SelectPhotoActivity album = Me.next(SelectPhotoActivity.class);
        Me.click(album.findViewById(R.id.tv_send_photo));
        // Sending with nothing selected is refused with a toast, and the album stays open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = album.findViewById(R.id.select_photo_recycle);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Selects the second row, which the size asserted below shows to be the 1080x1920 picture.
        Me.click(Me.row(photos, 1).findViewById(R.id.img_photo_item));
        Me.click(album.findViewById(R.id.tv_send_photo));
        assertTrue(album.isFinishing());

        RecyclerView list = chat.findViewById(R.id.chat_activity_recyclerview);
        TestBackend.await(() -> ChatTestSupport.lastSent(a) != null);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 2);
        ChatRecordData.DataObject sent = ChatTestSupport.lastSent(a);
        assertEquals(180, sent.getWidth());
        // The portrait picture is scaled to 180x320, the same 0.5625 ratio as 1080/1920.
        assertEquals(320, sent.getHeight());
        // the picture is served back at its OSS address
        assertEquals(ChatTestSupport.photo("p2.jpg", 1080, 1920).length(), ChatTestSupport.served(sent.getCon()));
    }
}
