/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView is not served here): up
 * to three linked option wheels; items are shown by getPickerViewText() (IPickerViewData) or
 * toString(). Submit calls onOptionsSelect with the three indices.
 */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Shows the option lists on NumberPickers, and each wheel starts at its first item. Unlike the
 * library, this stub offers no setSelectOptions to preselect items and no setNPicker for unlinked
 * wheels.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 联动：上一级变化时下一级回到第一项
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshWheel2();
                refreshWheel3();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshWheel3();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setWheelItems(wheel1, texts(options1Items), 0);
        wheel2.setVisibility(options2Items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        wheel3.setVisibility(options3Items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        refreshWheel2();
        refreshWheel3();
    }

    private void refreshWheel2() {
        int i1 = wheel1.getValue();
        List<T> items = options2Items != null && i1 < options2Items.size() ? options2Items.get(i1) : null;
        setWheelItems(wheel2, texts(items), 0);
    }

    private void refreshWheel3() {
        int i1 = wheel1.getValue();
        int i2 = wheel2.getValue();
        List<T> items = null;
        if (options3Items != null && i1 < options3Items.size()) {
            List<List<T>> level = options3Items.get(i1);
            if (level != null && i2 < level.size()) {
                items = level.get(i2);
            }
        }
        setWheelItems(wheel3, texts(items), 0);
    }

    private String[] texts(List<?> items) {
        if (items == null) {
            return null;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(),
                    wheel3.getValue(), clickView);
        }
    }
}
