/*
 * Checks that MainActivity, built for a logged-in user, asks to start SocketService. The test then
 * runs that service from the captured intent and waits until TestBackend's chat server reports the
 * user online.
 */
package com.soltenia.uhelp.socket;

import android.content.Intent;

import com.soltenia.uhelp.TestBackend;
import com.soltenia.uhelp.activity.MainActivity;
import com.soltenia.uhelp.bean.LoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a logged-in user starts the chat socket, which binds the user at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    @Test
    public void mainScreenBindsTheUserOnTheChatSocket() {
        final LoginData user = TestBackend.login("13900000001", "张三", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric only records the start request, so the service is built and started from
        // that same intent on the next line.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        TestBackend.await(() -> TestBackend.get().chat().online(user.getYonghu_id()));
    }
}
