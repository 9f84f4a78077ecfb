/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView is not served here):
 * the options the builders collect and the picker views apply.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Only the settings the picker views here read, as public fields; the library's PickerOptions has
 * many more, such as line spacing and the text colour outside the centre item.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    // 标题栏
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;

    // 滚轮
    public int bgColorWheel = 0xFFFFFFFF;
    public int textColorCenter = 0xFF2a2a2a;
    public int dividerColor = 0xFFd5d5d5;
    public int textSizeContent = 18;
    public boolean cyclic = false;
    public boolean cancelable = true;
    public boolean isDialog = false;

    // 时间选择
    public boolean[] type6 = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear = "年";
    public String labelMonth = "月";
    public String labelDay = "日";
    public String labelHours = "时";
    public String labelMinutes = "分";
    public String labelSeconds = "秒";
}
