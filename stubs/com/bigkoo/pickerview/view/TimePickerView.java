/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView is not served here): a
 * date/time picker with one wheel per column chosen by setType (year, month, day, hour, minute,
 * second), kept within setRangDate; submit calls onTimeSelect with the picked Date.
 */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Builds one NumberPicker per column from start, end and the current date, and keeps the pick
 * inside the range only by clamping after each change. The library instead narrows the month and
 * day wheels in the first and last year of the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private int[] wheelMin = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (pickerOptions.startDate != null) {
            start = (Calendar) pickerOptions.startDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (pickerOptions.endDate != null) {
            end = (Calendar) pickerOptions.endDate.clone();
        } else {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (pickerOptions.date != null) {
            current.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clamp();

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boolean[] type = pickerOptions.type6;
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i] = newWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(column, newVal);
                }
            });
            if (type != null && i < type.length && type[i]) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        PickerOptions o = mPickerOptions;
        setColumn(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), o.labelYear);
        setColumn(1, 1, 12, o.labelMonth);
        setColumn(3, 0, 23, o.labelHours);
        setColumn(4, 0, 59, o.labelMinutes);
        setColumn(5, 0, 59, o.labelSeconds);
        refreshWheels();
    }

    private void onWheelChanged(int column, int index) {
        int value = wheelMin[column] + index;
        if (column == 1) {
            value -= 1; // 月份从 1 显示
        }
        if (column == 1 || column == 0) {
            // 换年/月时日不能超过该月天数
            Calendar probe = (Calendar) current.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(FIELDS[column], value);
            int maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (current.get(Calendar.DAY_OF_MONTH) > maxDay) {
                current.set(Calendar.DAY_OF_MONTH, maxDay);
            }
        }
        current.set(FIELDS[column], value);
        clamp();
        refreshWheels();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Shows the current date: the day column is rebuilt for the current month's length, the
     * other columns (built once) only move to the current value.
     */
    private void refreshWheels() {
        setColumn(2, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), mPickerOptions.labelDay);
        for (int i = 0; i < 6; i++) {
            int value = current.get(FIELDS[i]);
            if (i == 1) {
                value += 1; // 月份从 1 显示
            }
            wheels[i].setValue(value - wheelMin[i]);
        }
    }

    private void setColumn(int column, int min, int max, String label) {
        String[] items = new String[max - min + 1];
        for (int i = 0; i < items.length; i++) {
            int v = min + i;
            String text = v < 10 && column > 0 ? "0" + v : String.valueOf(v);
            // Each item carries its label in its own text here, while the library's wheel by
            // default draws the label once beside the centre item.
            items[i] = label == null ? text : text + label;
        }
        wheelMin[column] = min;
        setWheelItems(wheels[column], items, 0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = (Calendar) current.clone();
            picked.set(Calendar.MILLISECOND, 0);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }
}
