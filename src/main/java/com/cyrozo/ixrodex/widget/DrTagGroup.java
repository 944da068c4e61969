/*
 * A flow layout of tag views followed by one EditText that stays the last child. submitInput turns
 * the typed text into a TextView inserted just before the input, a tag removes itself from the
 * group when clicked, and setTags clears everything except the input. onMeasure and onLayout wrap
 * the children into rows by the same rule, with mSpacing between tags and between rows.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of tags the user edits: the tags flow in rows, followed by an input. Typing a tag and
 * pressing Done (or Enter) adds it; tapping a tag removes it.
 */
public class DrTagGroup extends ViewGroup {

    /**
     * The input is added in the constructor and kept as the last child; appendTag, setTags and
     * getAllTags all rely on that position.
     */
    private final EditText mInput;
    /**
     * This gap, in pixels, is used both between tags in a row and between rows.
     */
    private final int mSpacing;

    public DrTagGroup(Context context) {
        this(context, null);
    }

    public DrTagGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrTagGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = dp(6);
        mInput = new EditText(context);
        mInput.setHint("Add");
        mInput.setSingleLine(true);
        mInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mInput.setMinWidth(dp(80));
        mInput.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter arrives with a key event; only its key-down counts, so one press
            // submits once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || enter) {
                submitInput();
                // Returning true consumes the action, so the keyboard's own Done handling does not
                // also run.
                return true;
            }
            return false;
        });
        addView(mInput, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void submitInput() {
        String text = mInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            appendTag(text);
        }
        // The input is cleared even when the text was blank, so whitespace-only input is simply
        // dropped.
        mInput.setText("");
    }

    private void appendTag(String tag) {
        TextView tagView = new TextView(getContext());
        tagView.setText(tag);
        tagView.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(12));
        background.setStroke(dp(1), Color.GRAY);
        tagView.setBackground(background);
        // Clicking a tag removes that view from the group, so getAllTags no longer reports it.
        tagView.setOnClickListener(this::removeView);
        // Inserting at index getChildCount() - 1 puts the tag right before the input, which keeps
        // the input last.
        addView(tagView, getChildCount() - 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the tags; empty entries are skipped.
     */
    public void setTags(String... tags) {
        // Views are removed from the front until one child is left, which is the input; any text
        // being typed in it is kept.
        while (getChildCount() > 1) {
            removeViewAt(0);
        }
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            // Tags made only of spaces are skipped; the others are stored trimmed, so " a "
            // becomes "a".
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(tag.trim())) {
                appendTag(tag.trim());
            }
        }
    }

    /**
     * The tags, in order, with a tag still being typed in the input as the last one.
     */
    public String[] getAllTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mInput) {
                // Every child other than the input is a TextView made by appendTag, so this cast
                // holds.
                tags.add(((TextView) child).getText().toString());
            }
        }
        String pending = mInput.getText().toString().trim();
        if (!TextUtils.isEmpty(pending)) {
            tags.add(pending);
        }
        return tags.toArray(new String[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no limit, so all children go on a single row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only if it is not first in its row, so a child wider than the row sits
            // alone on its own row. For example, with maxWidth 200 and spacing 6, widths 120 and
            // 90 give x = 126, and 126 + 90 = 216 > 200 moves the second child down by the row
            // height plus 6.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            x += w + mSpacing;
            // x already includes the spacing after this child, so that spacing is subtracted to
            // measure the widest row without a trailing gap.
            usedWidth = Math.max(usedWidth, x - mSpacing);
            rowHeight = Math.max(rowHeight, h);
        }
        // EXACTLY keeps the given width, AT_MOST caps the content width at the given size, and
        // UNSPECIFIED uses the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize fits the content height to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same wrap rule as onMeasure, measured from the left padding, so rows
            // break where the measured height expects them to.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
