package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * An image button whose picture is a plain placeholder shape: it draws its word (its
 * android:contentDescription) centred in its bottom padding, under the shape, in its
 * android:textColor (dark grey when none is given). Hidden or shown, the word goes with the button.
 */
public class CWordImageView extends AppCompatImageView {

    private final Paint mWordPaint;

    public CWordImageView(Context context) {
        this(context, null);
    }

    public CWordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWordPaint = wordPaint(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (TextUtils.isEmpty(word)) return;
        canvas.drawText(word.toString(), getWidth() / 2f, getHeight() - mWordPaint.descent() - 1, mWordPaint);
    }

    /** The word's colour, as android:textColor gives it in a layout. */
    public void setTextColor(int color) {
        mWordPaint.setColor(color);
        invalidate();
    }

    /** The word's paint: 10sp, centred, in the view's android:textColor (dark grey when none is given). */
    static Paint wordPaint(Context context, AttributeSet attrs) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        paint.setColor(a.getColor(0, 0xFF424242));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
        return paint;
    }

    /**
     * The same word for a floating action button, which the code casts to FloatingActionButton:
     * the button keeps its shape centred in its circle, so the shape is drawn raised by half the
     * word's height and the word under it, both inside the circle.
     */
    public static class Fab extends FloatingActionButton {

        private static final float GAP_DP = 2;

        private final Paint mWordPaint;

        public Fab(Context context) {
            this(context, null);
        }

        public Fab(Context context, AttributeSet attrs) {
            super(context, attrs);
            mWordPaint = wordPaint(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            CharSequence word = getContentDescription();
            if (TextUtils.isEmpty(word)) {
                super.onDraw(canvas);
                return;
            }
            float gap = GAP_DP * getResources().getDisplayMetrics().density;
            float lift = (gap + mWordPaint.descent() - mWordPaint.ascent()) / 2f;
            canvas.save();
            canvas.translate(0, -lift);
            super.onDraw(canvas);
            canvas.restore();
            float wordTop = getHeight() - getPaddingBottom() - lift + gap;
            canvas.drawText(word.toString(), getWidth() / 2f, wordTop - mWordPaint.ascent(), mWordPaint);
        }
    }
}
