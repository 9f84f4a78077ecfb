/*
 * Wraps the Java-WebSocket client so that its four lifecycle callbacks reach one optional
 * listener, and keeps a connected flag beside them. The flag is set true on open and false on
 * close or error before the listener is called, so code running inside a listener callback already
 * sees the new state. Callers can poll isConnect() instead of tracking callbacks themselves.
 */
package com.soltenia.uhelp.socket;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSClient extends WebSocketClient {
    /**
     * There is a single listener slot, so setting it replaces any earlier one; it must be set
     * before connect() or the onOpen callback goes only to the flag.
     */
    private OnReceiveMessageListener onReceiveMessageListener;

    public void setOnReceiveMessageListener(OnReceiveMessageListener onReceiveMessageListener) {
        this.onReceiveMessageListener = onReceiveMessageListener;
    }
    /**
     * Starts false and changes only through setConnect, which the open, close and error callbacks
     * below call.
     */
    private boolean isConnect;
    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public JWebSClient(URI serverUri) {
        super(serverUri);
    }

    public JWebSClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    /**
     * The headers and connecttimeout are passed unchanged to the library constructor.
     */
    public JWebSClient(URI serverUri, Draft draft, Map<String, String> headers, int connecttimeout) {
        super(serverUri, draft, headers, connecttimeout);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        setConnect(true);
        if(onReceiveMessageListener!=null){
            onReceiveMessageListener.onOpen(handshakedata);
        }

    }

    @Override
    public void onMessage(String message) {
        if(onReceiveMessageListener!=null){
            onReceiveMessageListener.onMessage(message);
        }

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        setConnect(false);
        if(onReceiveMessageListener!=null){
            onReceiveMessageListener.onClose(code,reason,remote);
        }
    }

    @Override
    public void onError(Exception ex) {
        setConnect(false);
        if(onReceiveMessageListener!=null){
            onReceiveMessageListener.onError(ex);
        }

    }
    /**
     * Each of the four methods mirrors one WebSocketClient callback with the same arguments, and
     * is invoked only when a listener is set.
     */
    public  interface OnReceiveMessageListener{//自定义接口
         void onOpen(ServerHandshake handshakedata);
         void onMessage(String message);
         void onClose(int code, String reason, boolean remote);
         void onError(Exception ex);
    }
}
