package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's options picker (not served by Maven Central): shows one, two
 * or three linked levels of options (level 2 per level-1 index, level 3 per level-1/level-2 index)
 * and hands the chosen indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        if (wheel1 != null) {
            fill1(0);
        }
    }

    @Override
    protected void initColumns() {
        wheel1 = addColumn();
        wheel2 = addColumn();
        wheel3 = addColumn();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fill2(0));
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fill3(0));
        fill1(0);
    }

    private void fill1(int index) {
        setValues(wheel1, texts(options1), index);
        fill2(0);
    }

    private void fill2(int index) {
        setValues(wheel2, texts(level(options2, wheel1.getValue())), index);
        fill3(0);
    }

    private void fill3(int index) {
        List<?> byFirst = level(options3, wheel1.getValue());
        setValues(wheel3, texts(level(byFirst, wheel2.getValue())), index);
    }

    /** The sub-list at index i of a linked level, or null where there is none. */
    private static List<?> level(List<?> items, int i) {
        if (items == null || i < 0 || i >= items.size() || !(items.get(i) instanceof List)) {
            return null;
        }
        return (List<?>) items.get(i);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = items.get(i);
            out[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return out;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        }
    }
}
