package com.soltenia.uhelp.bean;

public class VersionData {

}
