// Stand-in for GridPasswordView (com.jungly.gridpasswordview), which no registry serves: six
// boxes showing a dot per digit typed. The digits go into a transparent EditText laid over the
// boxes (the view's first child), which also brings up the keyboard when tapped.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends FrameLayout {
    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private static final int LENGTH = 6;
    private final TextView[] cells = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to FrameLayout and the length is fixed at six, so the library's gpv XML
     * attributes (password length, colours, text size, type) have no effect here, unlike the
     * library, which reads them.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(2, 0xFFCCCCCC);
            cells[i] = new TextView(context);
            cells[i].setBackground(box);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextColor(0xFF222222);
            cells[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            row.addView(cells[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) cells[i].setText(i < psw.length() ? "●" : "");
                if (listener == null) return;
                listener.onTextChanged(psw);
                if (psw.length() == LENGTH) listener.onInputFinish(psw);
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }
}
