// Stand-in for MPAndroidChart 3.0's PieChart (com.github.mikephil.charting.charts.PieChart): a View that draws plain slices of its PieData.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws each entry as a slice from the rotation angle on, clockwise, sized by its share of the
 * total; an optional hole and transparent ring in the middle, the center text, each slice's value
 * (as a percentage of the total when percent values are on) and label, then the description and
 * legend when they are enabled. animateY grows the slices from nothing. Touch handling is kept
 * only as flags.
 */
public class PieChart extends View {

    private PieData mData;
    private final Description mDescription = new Description();
    private Description mCustomDescription;
    private final Legend mLegend = new Legend();

    private boolean mUsePercentValues;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawCenterText = true;
    private int mEntryLabelColor = Color.WHITE;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mTouchEnabled = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;

    /** 0..1: how much of each slice is drawn, moved by animateY. */
    private float mPhaseY = 1f;
    private ValueAnimator mAnimator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    // region data

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    // endregion

    // region components

    public void setDescription(Description desc) {
        mCustomDescription = desc;
    }

    public Description getDescription() {
        return mCustomDescription != null ? mCustomDescription : mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    // endregion

    // region look

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** Kept in [0, 0.999], as the library does. */
    public void setDragDecelerationFrictionCoef(float coef) {
        if (coef < 0f) {
            coef = 0f;
        }
        if (coef >= 1f) {
            coef = 0.999f;
        }
        mDragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    /** In degrees; 0 is three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    // endregion

    // region animation

    /** Grows the slices from nothing to full size over durationMillis along the easing curve. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mPhaseY = 0f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(Easing.getEasingFunctionFromOption(
                easing == null ? Easing.EasingOption.Linear : easing));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mPhaseY = 1f;
        }
        super.onDetachedFromWindow();
    }

    // endregion

    // region drawing

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(mExtraLeft);
        float top = getPaddingTop() + dp(mExtraTop);
        float right = getWidth() - getPaddingRight() - dp(mExtraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottom);
        float size = Math.min(right - left, bottom - top);
        if (size <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = size / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = mData == null ? null : mData.getDataSet();
        float total = mData == null ? 0f : mData.getYValueSum();
        if (set != null && total > 0f) {
            drawSlices(canvas, set, total, cx, cy, radius);
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(dp(12f));
            // The center text is drawn as one plain line of its toString, so line breaks and spans
            // are lost; the library lays it out with a StaticLayout.
            canvas.drawText(mCenterText.toString(), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
        if (set != null && total > 0f) {
            drawValues(canvas, set, total, cx, cy, radius);
        }
        drawDescription(canvas);
        drawLegend(canvas, set);
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius) {
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f * mPhaseY;
            if (sweep > 0f) {
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(mOval, angle, sweep, true, mPaint);
            }
            angle += sweep;
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius) {
        // Texts sit halfway across the ring between the hole and the edge.
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        float valueSize = dp(mData.getValueTextSize());
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f * mPhaseY;
            if (sweep <= 0f) {
                continue;
            }
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid));
            float value = mUsePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            mTextPaint.setColor(mData.getValueTextColor());
            mTextPaint.setTextSize(valueSize);
            canvas.drawText(mData.getValueFormatter().getFormattedValue(value, entry, 0), x, y, mTextPaint);
            String label = entry.getLabel();
            if (mDrawEntryLabels && label != null && !label.isEmpty()) {
                mTextPaint.setColor(mEntryLabelColor);
                // Entry labels always use a fixed 10dp size with no setter, whereas the library
                // defaults to 13dp and offers setEntryLabelTextSize.
                mTextPaint.setTextSize(dp(10f));
                canvas.drawText(label, x, y + valueSize, mTextPaint);
            }
            angle += sweep;
        }
    }

    private void drawDescription(Canvas canvas) {
        Description d = getDescription();
        if (!d.isEnabled() || d.getText() == null || d.getText().isEmpty()) {
            return;
        }
        mTextPaint.setColor(d.getTextColor());
        mTextPaint.setTextSize(dp(d.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(d.getText(), getWidth() - getPaddingRight() - dp(5f), getHeight() - getPaddingBottom() - dp(5f), mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        if (!mLegend.isEnabled() || set == null) {
            return;
        }
        // One colored square and label per entry, left to right along the bottom.
        float box = dp(8f);
        float x = getPaddingLeft() + dp(5f);
        float y = getHeight() - getPaddingBottom() - dp(5f);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - box, x + box, y, mPaint);
            x += box + dp(4f);
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, y, mTextPaint);
                x += mTextPaint.measureText(label) + dp(8f);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    // endregion
}
