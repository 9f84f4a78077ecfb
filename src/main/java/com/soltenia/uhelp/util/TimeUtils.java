/*
 * Time helpers: an Rx countdown built on interval, and checks that compare parsed "yyyy-MM-dd
 * HH:mm" strings with the current clock.
 */
package com.soltenia.uhelp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * 时间相关工具
 */
public class TimeUtils {

    /**
     * 倒计时：立即发出 seconds，之后每秒减 1，发出 0 后结束；在主线程回调
     */
    public static Observable<Integer> countdown(int seconds) {
        // Negative input is clamped to 0, which emits a single 0.
        final int countTime = seconds < 0 ? 0 : seconds;
        // Example: seconds 3 takes four ticks numbered 0 to 3, mapped to 3, 2, 1, 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        return countTime - increaseTime.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息是否还在 24 小时之内（可以撤回）
     *
     * @param createTime "yyyy-MM-dd HH:mm"（后面带秒也可以）
     */
    public static boolean is24(String createTime) throws ParseException {
        // parse reads from the start and ignores trailing text, which is why seconds after the
        // minutes are accepted; unparseable text throws ParseException to the caller.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(createTime);
        // 24 * 60 * 60 * 1000 is one day in milliseconds; a future time gives a negative
        // difference and counts as within the day.
        return System.currentTimeMillis() - date.getTime() < 24 * 60 * 60 * 1000L;
    }

    /**
     * 是否已过截止时间；时间解析不了按未截止处理
     *
     * @param endTime "yyyy-MM-dd HH:mm"（询价发布时选的截止时间）
     */
    public static boolean TimeOver(String endTime) {
        if (endTime == null) {
            return false;
        }
        try {
            // Unlike is24, a parse failure here is caught and treated as not over.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(endTime);
            return System.currentTimeMillis() > date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
