/*
 * Holds a fixed word list and offers a presence test and a masking pass, both based on plain
 * substring matches.
 */
package com.soltenia.uhelp.util;

import android.text.TextUtils;

/**
 * 敏感词检查与替换
 */
public class SensitiveWordsUtils {
    /**
     * 敏感词表（长词在前，替换时先匹配长词）
     */
    private static final String[] WORDS = {
            "代开发票", "六合彩",
            "赌博", "博彩", "色情", "嫖娼", "卖淫", "毒品", "枪支", "诈骗", "洗钱", "傻逼"
    };

    /**
     * 文本中是否含有敏感词
     */
    public static boolean contains(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Returns at the first word found, so the list order does not change the answer.
        for (String word : WORDS) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把文本中的敏感词逐字替换成 replaceChar，如 "赌博" -> "**"
     */
    public static String replaceSensitiveWord(String text, char replaceChar) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Words are applied one after another to the result string as it changes.
        String result = text;
        for (String word : WORDS) {
            if (result.contains(word)) {
                StringBuilder mask = new StringBuilder();
                for (int i = 0; i < word.length(); i++) {
                    mask.append(replaceChar);
                }
                // Every occurrence is masked with one replaceChar per character: with '#', "六合彩"
                // becomes "###".
                result = result.replace(word, mask.toString());
            }
        }
        return result;
    }
}
