package com.soltenia.uhelp.event;

//刷新会话列表

public class UChatListEvent {
}
