package com.soltenia.uhelp.bean;

public class LockInfoData {

}
