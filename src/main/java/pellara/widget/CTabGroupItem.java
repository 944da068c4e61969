/*
 * A RelativeLayout tab made of an icon, a text label and a red count bubble, implementing
 * Checkable. The checked state only switches the label between two colors read from attributes and
 * reports each change to a listener, which CTabGroup installs. Attribute 3 picks the layout: mode
 * 1 puts the icon above the text, mode 2 puts it left of the text with a divider line. Without
 * attributes, only the bubble is created. performClick checks the item, which is how a tap reaches
 * the group.
 */
package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrodex.aws.R;

public class CTabGroupItem extends RelativeLayout implements Checkable {

    private boolean mChecked;

    private int mTextColor;

    private int mSelColor;
    private CImageView mIconImg;
    private CTextView bubble;
    private CTextView cTextView;

    /**
     * Pixel sizes resolved in the constructor before init, because the layout params built in init
     * depend on them.
     */
    final int icon_size;
    final int bubble_size;
    final int left_margin;

    /**
     * Both shorter constructors chain to the three-argument one with defStyleAttr 0.
     */
    public CTabGroupItem(Context context) {
        this(context, null);
    }

    public CTabGroupItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTabGroupItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon_size = getResources().getDimensionPixelSize(R.dimen.CTabGroupItem_icon);
        bubble_size = getResources().getDimensionPixelSize(R.dimen.CTabGroupItem_bubble);
        left_margin = getResources().getDimensionPixelSize(R.dimen.CTabGroupItem_left_margin);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // setText and setChecked use cTextView, which exists only when attrs were given with mode
        // 1 or 2; setBubble needs bubble, which any other mode never creates.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, com.cyrozo.ixrodex.R.styleable.CTabGroupItem);

            // mode: 1 = icon above text, 2 = icon left of text
            switch (a.getInt(3, 2)) {
                case 1:
                    initChild(context, a);

                    // These RelativeLayout params replace the LinearLayout params initChild may
                    // have set on the icon.
                    LayoutParams icon_p = new LayoutParams(icon_size, icon_size);
                    icon_p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    icon_p.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    mIconImg.setLayoutParams(icon_p);

                    LayoutParams text_p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    text_p.setMargins(0, 0, 0, 0);
                    text_p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    // BELOW and RIGHT_OF refer to the tab_icon and tab_text ids that initChild
                    // assigns.
                    text_p.addRule(RelativeLayout.BELOW, R.id.tab_icon);
                    cTextView.setLayoutParams(text_p);

                    LayoutParams bubble_p = new LayoutParams( bubble_size, bubble_size);
                    bubble_p.addRule(RelativeLayout.RIGHT_OF, R.id.tab_text);
                    bubble.setGravity(Gravity.CENTER);
                    bubble.setLayoutParams(bubble_p);

                    // RelativeLayout draws children in the order they are added, so the bubble is
                    // drawn beneath the icon and text wherever they overlap.
                    addView(bubble);
                    addView(mIconImg);
                    addView(cTextView);

                    break;
                case 2:
                    initChild(context, a);

                    LayoutParams icon_p1 = new LayoutParams(icon_size, icon_size);
                    icon_p1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    // The icon and the text each get a left margin of icon_size. For example, with
                    // icon_size 24 px the icon spans 24 to 48 px and the text starts at 72 px.
                    icon_p1.setMargins(icon_size, 0, 0, 0);
                    mIconImg.setLayoutParams(icon_p1);

                    LayoutParams text_p1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                    text_p1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    text_p1.addRule(RelativeLayout.RIGHT_OF, R.id.tab_icon);
                    text_p1.setMargins(icon_size, 0, 0, 0);
                    cTextView.setLayoutParams(text_p1);

                    LayoutParams bubble_p1 = new LayoutParams( bubble_size, bubble_size);
                    bubble_p1.addRule(RelativeLayout.RIGHT_OF, R.id.tab_text);
                    bubble_p1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    bubble_p1.setMargins(left_margin, 0, 0, 0);
                    bubble.setGravity(Gravity.CENTER);
                    bubble.setLayoutParams(bubble_p1);

                    addView(bubble);
                    addView(mIconImg);
                    addView(cTextView);

                    View away_line = new View(getContext());
                    away_line.setBackgroundColor(getResources().getColor(R.color.white));
                    away_line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    addView(away_line);
                    break;
                default:
                    break;
            }
            a.recycle();
        } else {
            bubble = newBubble(context);
            addView(bubble);
        }
        // Making the item clickable lets a tap reach performClick and check the item.
        setClickable(true);
    }

    public void setText(String text){
        cTextView.setText(text);
    }

    /** The hidden red count bubble, white text on red. */
    private CTextView newBubble(Context context) {
        CTextView bubble = new CTextView(context);
        bubble.setBackgroundResource(R.drawable.red_bubble);
        // The dimension is already converted to pixels, so it is applied as PX to avoid scaling it
        // a second time.
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_11sp));
        bubble.setVisibility(GONE);
        bubble.setTextColor(getResources().getColor(R.color.white));
        return bubble;
    }

    /**
     * Attribute indexes used here: 2 icon resource, 4 selected text color, 5 label text, 6 normal
     * text color, 7 text size.
     */
    private void initChild(Context context, TypedArray ta) {
        mIconImg = new CImageView(context);
        mIconImg.setId(R.id.tab_icon);

        bubble = newBubble(context);


        cTextView = new CTextView(context);
        cTextView.setId(R.id.tab_text);
        cTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_12sp));

        if (ta.hasValue(2)) {
            int res = ta.getResourceId(2, 0);
            // These temporary params are replaced by RelativeLayout params in init once this
            // method returns.
            LinearLayout.LayoutParams icon_p = new LinearLayout.LayoutParams(bubble_size, bubble_size);
            mIconImg.setLayoutParams(icon_p);
            mIconImg.setImageResource(res);
        }
        if (ta.hasValue(5)) {
            CharSequence text = ta.getText(5);
            cTextView.setText(text);
        }
        if (ta.hasValue(7)) {

            cTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ta.getDimensionPixelSize(7,
                            getResources().getDimensionPixelSize(R.dimen.font_12sp)));
        }
        // If attribute 4 or 6 is absent, the color stays 0, which is fully transparent ARGB;
        // setChecked then applies that 0 to the label.
        if(ta.hasValue(4)){
            mSelColor = ta.getColor(4,0);
        }
        if(ta.hasValue(6)){
            mTextColor = ta.getColor(6,0);
            cTextView.setTextColor(mTextColor);
        }
    }

    public void setBubble(int value) {
        // Zero or a negative count hides the bubble. For example, 3 shows the text "3".
        if (value <= 0) {
            bubble.setVisibility(GONE);
        } else {
            bubble.setText(String.valueOf(value));
            bubble.setVisibility(VISIBLE);
        }
    }



    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {

    }

    @Override
    public void setChecked(boolean checked) {
        // The color is applied on every call. refreshDrawableState runs only on an actual change,
        // but the listener hears every call, which CTabGroup's protect flag relies on.
        if (checked) {
            cTextView.setTextColor(mSelColor);
        }
        else{

            cTextView.setTextColor(mTextColor);
        }
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;


    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state is set before the superclass runs click listeners, so they see the item as
        // checked. A click can only check the item, never uncheck it.
        setChecked(true);
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();

        return super.onTouchEvent(event);
    }

    /**
     * isChecked is the item's state after the setChecked call that fired the callback.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CTabGroupItem buttonView, boolean isChecked);
    }


}
