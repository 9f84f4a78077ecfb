/*
 * Process-wide singleton that holds the one active JWebSClient for the app. Callers build a
 * client, hand it to connect2Service, which stores it and starts connecting, then send text
 * through sendTxtMsg and close through closeClient. isConnect and sendTxtMsg read the stored
 * client, so connect2Service must have run first.
 */
package com.soltenia.uhelp.socket;

import com.soltenia.uhelp.util.MLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import org.java_websocket.client.DefaultSSLWebSocketClientFactory;
import org.java_websocket.drafts.Draft_17;

/**
 *      ***********  WebSocket管理类  ************
 *
 *
 */
public class SocketManager {
    //线上地址(设置项 uhelp.socket.url)
    public static final String SOCKET_URL=System.getProperty("uhelp.socket.url", "wss://chat.example:1239");
    //测试地址
    public static final String TEST_SOCKET_URL="wss://chat-test.example:8283";
    /**
     * The field is volatile so that the double-checked locking below never lets another thread see
     * a partly constructed instance.
     */
    private static volatile  SocketManager manager;

    private JWebSClient webSClient;

    //--------------- 单例模式 -------------------
    private SocketManager() {
    }

    /**
     * The null check is repeated inside the lock so that two threads racing past the first check
     * still create only one manager.
     */
    public static SocketManager getInstance() {
        if (manager == null) {
            synchronized (SocketManager.class) {
                if (manager == null) {
                    manager = new SocketManager();
                }
            }
        }
        return manager;
    }

    //--------------- 接口区域 -------------------
    public boolean isConnect(){
        // Before any connect2Service call the client is null and this throws, so sendTxtMsg checks
        // for null before calling it.
        return webSClient.isConnect();
    }

    // 链接
    public void connect2Service(JWebSClient socketService) throws NoSuchAlgorithmException, KeyManagementException, URISyntaxException {
        // This overwrites the previous client without closing it; SocketService calls closeClient
        // first for that reason.
        this.webSClient = socketService;

        /**
         * 处理https请求
         * 使用系统默认的证书校验
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        sslContext.init(null, null, new SecureRandom());
        new JWebSClient(new URI(SOCKET_URL),new Draft_17())
                .setWebSocketFactory(new DefaultSSLWebSocketClientFactory(sslContext));
        // The stored client is the one connected, and connect() returns at once while the
        // handshake finishes in the background, with the outcome arriving through onOpen or
        // onError.
        webSClient.connect();
    }
    // 发送消息
    public void sendTxtMsg(String msg) {
        // A missing client fails loudly, but a client that is not connected only logs, and the
        // message is dropped with no queue or retry.
        if(this.webSClient == null) throw new NullPointerException("没有初始化连接器");

        if(!isConnect()){
            MLog.i("Socket未连接上");
            return;
        }

        MLog.i("Socket:在线发送"+msg);
        this.webSClient.send(msg);
    }


    // 断开
    public void closeClient() {
        if (this.webSClient != null) {
            // Close is skipped when no client has been stored yet.
            this.webSClient.close();
        }
    }



}
