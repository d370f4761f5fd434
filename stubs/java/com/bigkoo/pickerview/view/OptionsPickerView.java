// Stand-in for Android-PickerView's OptionsPickerView: one wheel, or three linked wheels where
// the second lists the children of the first one's item and the third those of the second's.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;

    public OptionsPickerView(Context context, String title, int textSize, OnOptionsSelectListener listener) {
        super(context, title, textSize);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> link2());
        wheel2.setOnItemSelectedListener(index -> link3());
    }

    public void setPicker(List<? extends T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(0);
        link2();
    }

    private void link2() {
        int i1 = wheel1.getCurrentItem();
        if (options2 != null && i1 < options2.size()) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(options2.get(i1)));
            // Switching the first wheel puts the second back on its first item, and so the third
            // too, unlike Android-PickerView, whose default keeps each wheel's position, clamped
            // to the new list's end.
            wheel2.setCurrentItem(0);
        }
        link3();
    }

    private void link3() {
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        if (options3 != null && i1 < options3.size() && i2 < options3.get(i1).size()) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(options3.get(i1).get(i2)));
            wheel3.setCurrentItem(0);
        }
    }

    @Override
    protected void onConfirm(View confirm) {
        listener.onOptionsSelect(wheel1.getCurrentItem(),
                options2 == null ? 0 : wheel2.getCurrentItem(),
                options3 == null ? 0 : wheel3.getCurrentItem(), confirm);
    }
}
