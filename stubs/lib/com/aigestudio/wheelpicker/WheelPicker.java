// Stand-in for WheelPicker 1.1's WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a View listing its data around the selected item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a few rows above and below the selected item, which sits in the middle in a darker color.
 * Dragging moves the list row by row; when the finger lifts, or when a row other than the middle
 * one is tapped, the item then in the middle is selected and the listener is told. Setting the
 * position from code does not tell the listener, as in the library.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS_EACH_SIDE = 3;

    private List data = new ArrayList();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private final float textSize;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        rowHeight = textSize * 2.2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (selectedItemPosition >= this.data.size()) {
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = clamp(position);
        invalidate();
    }

    /** The item in the middle of the wheel, or null when there is no data. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(selectedItemPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(rowHeight * (VISIBLE_ROWS_EACH_SIDE * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getWidth() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        int shift = Math.round(-dragOffset / rowHeight);
        int middle = clamp(selectedItemPosition + shift);
        float residual = dragOffset + (middle - selectedItemPosition) * rowHeight;
        for (int i = -VISIBLE_ROWS_EACH_SIDE; i <= VISIBLE_ROWS_EACH_SIDE; i++) {
            int index = middle + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            Object item = data.get(index);
            canvas.drawText(String.valueOf(item), x, centerY + i * rowHeight + residual + baseline, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, paint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                if (Math.abs(dragOffset) > rowHeight / 4f) {
                    dragging = true;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP: {
                int target;
                if (dragging) {
                    // After a drag, lifting the finger jumps straight to the nearest row by
                    // rounding the offset in whole row heights, with no fling or settling
                    // animation as the library has; for example, a finger moved up 1.6 rows gives
                    // -dragOffset / rowHeight = 1.6, which rounds to 2, so the item two below the
                    // old one is selected.
                    target = clamp(selectedItemPosition + Math.round(-dragOffset / rowHeight));
                } else {
                    // A tap on a row moves that row to the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = clamp(selectedItemPosition + Math.round((event.getY() - centerY) / rowHeight));
                    performClick();
                }
                dragOffset = 0;
                dragging = false;
                select(target);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int position) {
        boolean changed = position != selectedItemPosition;
        selectedItemPosition = position;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }
}
