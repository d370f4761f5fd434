// Stand-in for Android-PickerView's com.contrarywind.adapter.WheelAdapter: the items of a wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
