package com.soltenia.uhelp.event;

//小红点
public class RedDotEvent {
}
