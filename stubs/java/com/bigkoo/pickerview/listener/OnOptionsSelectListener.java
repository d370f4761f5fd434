// Stand-in for Android-PickerView's OnOptionsSelectListener: the confirmed positions of the
// options picker's wheels (0 for a wheel not shown).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
