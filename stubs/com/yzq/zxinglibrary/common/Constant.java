/*
 * Stand-in for yzq's zxinglibrary (com.github.yuzhiqiang1993:zxing is JitPack-only, not served
 * here): the intent keys of the scanner.
 */
package com.yzq.zxinglibrary.common;

public class Constant {

    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    public static final String CODED_CONTENT = "codedContent";
}
