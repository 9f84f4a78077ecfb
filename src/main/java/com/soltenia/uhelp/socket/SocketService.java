/*
 * Android service that keeps a WebSocket connection to SocketManager.SOCKET_URL alive and relays
 * incoming text to the app through EventBus. Each start command cancels any pending heartbeat,
 * then builds a new TLS client with the service as its listener. That client replaces the old one
 * in SocketManager and connects, and a heartbeat is scheduled. Every 20 seconds the heartbeat
 * reads the client's connected flag: if the connection is up it sends a ping and a bind message
 * and reschedules itself, and if it is down it rebuilds the connection through initSocket, which
 * schedules the next heartbeat.
 */
package com.soltenia.uhelp.socket;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.soltenia.uhelp.event.ChatMsgEvent;
import com.soltenia.uhelp.shared.SharedPreUtils;
import com.soltenia.uhelp.util.MLog;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.DefaultSSLWebSocketClientFactory;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Socket后台服务
 */
public class SocketService extends Service implements JWebSClient.OnReceiveMessageListener{

    /**
     * This is the notification id that InnerService passes to startForeground.
     */
    private static final int SERVICE_ID= 1;//服务ID

    private SocketManager mSocketManager;//SocketManager
    private JWebSClient webSClient;//socket客户端
    private SocketHandler mHandler;

    /**
     * 20 * 1000 gives 20000 ms, which is both the delay before the first check and the gap between
     * later checks.
     */
    private static final long HEART_BEAT_RATE = 20 * 1000;//每隔20秒进行一次对长链接的心跳检测
    SharedPreUtils sharedPre;

    //实例化弱引用

    private static class SocketHandler extends Handler {
        private final WeakReference<SocketService> mReferences;

        public SocketHandler(SocketService service) {
            mReferences = new WeakReference<>(service);
        }
    }


    //发送心跳包
    private Runnable heatRunnable = new Runnable() {
        @Override
        public void run() {
            // This reads the flag of the client created by the most recent initSocket, not the one
            // held by SocketManager.
            boolean b = webSClient.isConnect();
            MLog.i( "socket isConnect = " + b);
            if (!b) {
                //重新连接
                mHandler.removeCallbacks(heatRunnable);
                initSocket();
            } else {
                //发送心跳消息
                mSocketManager.sendTxtMsg("{\"type\":\"ping\"}");
                // The bind message with the stored user id is re-sent on every beat, the same
                // message that onOpen sends once.
                mSocketManager.sendTxtMsg("{\"type\":\"bind\",\"fromid\":"+sharedPre.getValue("yonghu_id","")+"}");
                // The heartbeat reschedules only on the connected path; on the reconnect path
                // initSocket does the rescheduling.
                mHandler.postDelayed(this, HEART_BEAT_RATE);
            }
        }
    };



    @Override
    public void onCreate() {
        super.onCreate();
        MLog.i( "SocketService start----");
        // The handler is created here on the main thread, so the heartbeat runnable runs on that
        // thread's looper.
        mHandler = new SocketHandler(SocketService.this);
        sharedPre = SharedPreUtils.getInstance();
    }



    private String  chatMsg;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the pending heartbeat first stops repeated start commands from stacking several
        // heartbeat loops.
        mHandler.removeCallbacks(heatRunnable);//移除所有消息
        initSocket();
        if (intent!=null) {
            // A null intent leaves the previously saved chatMsg in place.
            chatMsg= intent.getStringExtra("chat_msg");
        }


        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 初始化Socket和心跳机制
     */
    private void initSocket() {
        mSocketManager = SocketManager.getInstance();
        try {
            /**
             * 处理https请求
             * 使用系统默认的证书校验
             */
            SSLContext sslContext = SSLContext.getInstance("TLS");

            sslContext.init(null, null, new SecureRandom());
            // A new client is built on every call, and its listener is set before connecting so
            // that onOpen is delivered to this service.
            webSClient = new JWebSClient(new URI(SocketManager.SOCKET_URL),new Draft_17());
            webSClient.setWebSocketFactory(new DefaultSSLWebSocketClientFactory(sslContext));
            webSClient.setOnReceiveMessageListener(SocketService.this);
            // This closes the client from the previous call before connect2Service replaces it; on
            // the first start the manager holds none and nothing happens.
            mSocketManager.closeClient();
            mSocketManager.connect2Service(webSClient);
            // The heartbeat is scheduled only when no exception was thrown; after any of the
            // caught exceptions below, no retry happens until the next start command.
            mHandler.postDelayed(heatRunnable, HEART_BEAT_RATE);//开启心跳检测
        } catch (URISyntaxException  e) {
            e.printStackTrace();
        }

        catch (NoSuchAlgorithmException  e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The heartbeat is cancelled before closing, so it cannot see the closed flag and
        // reconnect.
        mHandler.removeCallbacks(heatRunnable);
        mSocketManager.closeClient();
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        MLog.i("socket onOpen");
        // The manager's connected check passes here because JWebSClient sets its flag before
        // calling this listener.
        mSocketManager.sendTxtMsg("{\"type\":\"bind\",\"fromid\":"+sharedPre.getValue("yonghu_id","")+"}");
        if (!TextUtils.isEmpty(chatMsg)){
        }
    }

    @Override
    public void onMessage(String message) {
        MLog.i("socket service message = " + message);
        ChatMsgEvent chatMsg=new ChatMsgEvent();
        chatMsg.setMessage(message);
        // Each incoming text frame becomes one ChatMsgEvent, and it is posted on whatever thread
        // the client delivers it on.
        EventBus.getDefault().post(chatMsg);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Only logging happens here; reconnection is left to the heartbeat, which will find the
        // flag false.
        MLog.i("socket onClose");
    }

    @Override
    public void onError(Exception ex) {
        // This only logs, and the flag has already been cleared, so the next heartbeat rebuilds
        // the connection.
        MLog.i(  "socket onError : " + ex.getMessage());
    }




    /**
     * On each start it enters the foreground with an empty Notification, immediately leaves the
     * foreground and removes that notification, then stops itself.
     */
    public static class InnerService extends Service{
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
