/*
 * Draws a horizontal step indicator of mLength circles spaced evenly across the width. The first
 * mStepIndex circles are filled and the rest are outlined, with lines joining neighbouring
 * circles. Both counts come from the stepView styleable at inflation and default to step 0 of 5.
 * The circle radius is one thirtieth of the width, and the width left after the circles is split
 * into mLength - 1 equal gaps.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * Description: 自定义步骤路 单独使用定义view
 */
public class StepView extends View {
    /**
     * Number of circles drawn filled, counted from the left.
     */
    private int mStepIndex = 0;
    private int mLength = 5;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public void init(Context context, AttributeSet attrs) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.stepView);
        mStepIndex = ta.getInt(0, 0);
        mLength = ta.getInt(1, 5);
        ta.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.parseColor("#2A5CAE"));
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5.0F);
        float width = getWidth();
        float height = getHeight();

        float radius = width / 30f;
        //计算比例
        float cellLenghth = (width - radius * mLength * 2) / (mLength - 1);

        // Saved so the circle loop's translations can be undone and the lines can start again from
        // the left edge.
        canvas.save();

        //画圆
        for (int i = 0; i < mLength; i++) {
            if (i >= mStepIndex)
                mPaint.setStyle(Paint.Style.STROKE);
            else
                mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radius, height / 2, radius, mPaint);
            // Moves one circle diameter plus one gap to the right.
            canvas.translate(radius + radius + cellLenghth, 0);
        }
        canvas.restore();

        //画线
        for (int i = 0; i < mLength - 1; i++) {
            mPaint.setStrokeWidth(dpToPx(2));
            // Each line spans the gap from the right edge of one circle to the left edge of the
            // next.
            canvas.drawLine(radius + radius, height / 2, radius + radius + cellLenghth, height / 2, mPaint);

            canvas.translate(radius + radius + cellLenghth, 0);

        }

    }

    /**
     * Uses densityDpi without rounding; for example, 2 dp at 480 dpi gives 6.0.
     */
    public float dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float px = dp * (displayMetrics.densityDpi / 160.0F);
        return px;
    }

}
