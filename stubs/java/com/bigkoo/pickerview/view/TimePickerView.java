// Stand-in for Android-PickerView's TimePickerView: wheels for the chosen fields of year, month,
// day, hour, minute and second, each kept within the range date; fields without a wheel keep the
// value given to setDate.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private final int[] lows = new int[FIELDS.length];
    private boolean linking;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        super(context, "", 18);
        this.listener = listener;
        this.start = start;
        this.end = end;
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                if (linking) return;
                values[field] = lows[field] + index;
                link(field + 1);
            });
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) values[i] = date.get(FIELDS[i]);
        link(0);
    }

    /** Recomputes the range of each field from the given one down, and clamps its value. */
    private void link(int from) {
        linking = true;
        for (int i = from; i < FIELDS.length; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start.get(FIELDS[j]);
                atEnd &= values[j] == end.get(FIELDS[j]);
            }
            int low = atStart ? start.get(FIELDS[i]) : FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
            int high = atEnd ? end.get(FIELDS[i]) : naturalMax(i);
            high = Math.min(high, naturalMax(i));
            values[i] = Math.max(low, Math.min(values[i], high));
            lows[i] = low;
            List<String> labels = new ArrayList<>();
            // Every row here carries its unit. The library draws the unit as a separate label, by
            // default beside the centre item only.
            for (int v = low; v <= high; v++) labels.add((FIELDS[i] == Calendar.MONTH ? v + 1 : v) + UNITS[i]);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(labels));
            wheels[i].setCurrentItem(values[i] - low);
        }
        linking = false;
    }

    private int naturalMax(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return end.get(Calendar.YEAR);
            case Calendar.MONTH:
                return Calendar.DECEMBER;
            case Calendar.DAY_OF_MONTH:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void onConfirm(View confirm) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(date.getTime(), confirm);
    }
}
