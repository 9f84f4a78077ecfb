/*
 * Checks strings against fixed mobile and landline patterns, and pulls the first standalone run of
 * 4 to 6 digits out of message text.
 */
package com.soltenia.uhelp.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {
    /**
     * 手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /**
     * 座机号：区号 3-4 位（0 开头）+ 号码 7-8 位，中间的 "-" 可有可无，如 0571-6666666
     */
    private static final String REGEX_TEL = "^0\\d{2,3}-?\\d{7,8}$";
    /**
     * 短信验证码：4-6 位连续数字
     */
    private static final Pattern SMS_CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    public static boolean isPhoneNumber(String phone) {
        // Null or empty input is rejected before matches, which requires the whole string to fit
        // the pattern.
        return !TextUtils.isEmpty(phone) && phone.matches(REGEX_MOBILE);
    }

    public static boolean isTel(String tel) {
        return !TextUtils.isEmpty(tel) && tel.matches(REGEX_TEL);
    }

    /**
     * 从短信内容中取出验证码，没有返回 ""
     */
    public static String getDynamicSms(String smsBody) {
        if (TextUtils.isEmpty(smsBody)) {
            return "";
        }
        // The lookarounds reject digits inside longer numbers: "123456789" has no match, while
        // "code 4821, valid 5 min" returns "4821".
        Matcher matcher = SMS_CODE.matcher(smsBody);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }
}
