// Stand-in for Android-PickerView's com.contrarywind.view.WheelView: a vertical list of items
// with the current one in the middle. Dragging moves the current item by one per row height;
// tapping a row above or below it makes that row current.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

public class WheelView extends View {
    /** Told whenever the current item changes, by code or by touch. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private WheelAdapter adapter;
    private int currentItem;
    private int itemsVisibleCount = 5;
    private int gravity = Gravity.CENTER;
    private float textSize;
    private OnItemSelectedListener listener;
    private float downY;
    private int downItem;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(18f);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int item = Math.max(0, Math.min(index, count() - 1));
        if (item == currentItem) return;
        currentItem = item;
        invalidate();
        // Here the listener also hears changes made from code. The library's setCurrentItem only
        // redraws, and it tells the listener only when a touch scroll comes to rest.
        if (listener != null) listener.onItemSelected(item);
    }

    public int getItemsVisibleCount() {
        return itemsVisibleCount;
    }

    public void setItemsVisibleCount(int count) {
        // Any count of 1 or more is kept as given. The library turns an even count into an odd one
        // and then adds two rows.
        itemsVisibleCount = Math.max(1, count);
        requestLayout();
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** In sp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) widest = Math.max(widest, paint.measureText(label(i)));
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemsVisibleCount * itemHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < count(); i++) {
            float rowCenter = centerY + (i - currentItem) * rowHeight;
            if (rowCenter + rowHeight / 2 < 0 || rowCenter - rowHeight / 2 > getHeight()) continue;
            String text = label(i);
            float textWidth = paint.measureText(text);
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            float x = horizontal == Gravity.LEFT || horizontal == Gravity.START ? getPaddingLeft()
                    : horizontal == Gravity.RIGHT || horizontal == Gravity.END ? getWidth() - getPaddingRight() - textWidth
                    : (getWidth() - textWidth) / 2;
            paint.setColor(i == currentItem ? 0xFF222222 : 0xFFAAAAAA);
            canvas.drawText(text, x, rowCenter - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop) dragged = true;
                // The current item steps row by row with the finger and stops when the finger
                // lifts. The library's wheel scrolls smoothly, flings, and settles on the nearest
                // item.
                if (dragged) setCurrentItem(downItem - Math.round(dy / itemHeight()));
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight()));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
