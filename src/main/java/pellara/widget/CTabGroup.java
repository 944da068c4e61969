/*
 * A LinearLayout that coordinates CTabGroupItem children like a radio group, so checking one item
 * unchecks the one checked before. When an item is added, PassThroughHierarchyChangeListener gives
 * it an id if needed and attaches CheckedStateTracker as its listener. A click on an item reaches
 * the tracker, which unchecks the previous item and records the new id; check() does the same from
 * code. mProtectFromCheckedChange is set while the group itself changes items, so their callbacks
 * do not re-enter the tracker. Every change ends in setCheckedId, which notifies the group's
 * listener.
 */
package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.app.App;

import com.cyrozo.ixrodex.R;

public class CTabGroup extends LinearLayout {

    private CTabGroupItem.OnCheckedChangeListener mChildOnCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private int mCheckedId = -1;

    private boolean mProtectFromCheckedChange = false;
    private int orientaion;
    /**
     * Attribute 0 of CTabGroup holds the id of the item to check initially, and attribute 1 the
     * orientation, which defaults to vertical.
     */
    public CTabGroup(Context context,AttributeSet attrs) {
        super(context,attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CTabGroup);
        int checkedButtonId = a.getResourceId(0,-1);
        if (checkedButtonId != -1) {
            mCheckedId = checkedButtonId;
        }

        orientaion=a.getInt(1,LinearLayout.VERTICAL);
        setOrientation(orientaion);
        WindowManager mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);  
        Display display = mWindowManager.getDefaultDisplay();
        mWidth = display.getWidth();
        
        // The array is recycled only after both attributes have been read.
        a.recycle();
        init();
    }

    private void init() {
        mChildOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // The pass-through is installed on the superclass directly; the override below routes any
        // outside listener into it, so registering one never replaces the group's own child
        // handling.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    
    @Override
    protected void onFinishInflate() {
        // The XML-provided id can only be checked once the children exist. The flag silences that
        // item's callback, so setCheckedId sends the group listener a single notification.
        super.onFinishInflate();

        if (mCheckedId != -1) {
            mProtectFromCheckedChange = true;
            setCheckedStateForView(mCheckedId, true);
            mProtectFromCheckedChange = false;
            setCheckedId(mCheckedId);
        }
    }

    private int mWidth;
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Runs before the child is attached and before it has the tracker as its listener, so the
        // group updates its own state here for an item that arrives already checked.
        if (child instanceof CTabGroupItem) {
            if(orientaion==HORIZONTAL){
                // Horizontal groups force each item's width to a sixth of the screen width, for
                // example 180 px on a 1080 px wide screen. The caller's params object itself is
                // modified.
                params.width=App.getScreenWidth()/6;
            }
            final CTabGroupItem bt = (CTabGroupItem) child;
            if(bt.isChecked()){
                mProtectFromCheckedChange = true;
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mProtectFromCheckedChange = false;
                setCheckedId(bt.getId());
            }
        }

        // The superclass add triggers onChildViewAdded, which gives the item its id and listener.
        super.addView(child, index, params);
    }
    
    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }    
    
    public void check(@IdRes int id) {
        // Only a real id equal to the current one returns early. check(-1) with nothing checked
        // still notifies the listener with -1.
        if (id != -1 && (id == mCheckedId)) {
            return;
        }

        // Item callbacks fired by these calls are suppressed by the flag, so CheckedStateTracker
        // does not run and setCheckedId notifies the group listener once.
        mProtectFromCheckedChange = true;
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }

        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        mProtectFromCheckedChange = false;

        setCheckedId(id);
    }

    /**
     * This is the only place the listener is called. It is not skipped when the id is unchanged,
     * for example when an already checked item is clicked again.
     */
    private void setCheckedId(@IdRes int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    /**
     * findViewById searches the group's whole subtree. An id that is not found, or that belongs to
     * a view other than a CTabGroupItem, is silently ignored.
     */
    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof CTabGroupItem) {
            ((CTabGroupItem) checkedView).setChecked(checked);
        }
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        // Returns -1 when no item is checked.
        return mCheckedId;
    }

    public void clearCheck() {
        check(-1);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any LinearLayout.LayoutParams is accepted, not only this class's subclass.
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CTabGroup.class.getName();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CTabGroup group, @IdRes int checkedId);
    }

    private class CheckedStateTracker implements CTabGroupItem.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CTabGroupItem item, boolean isChecked) {
            // prevents from infinite recursion
            if (mProtectFromCheckedChange) {
                return;
            }
            // The previous item is unchecked under the flag so that its own callback returns at
            // once instead of re-entering this method.
            int id = item.getId();
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1 && id != mCheckedId) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;
            setCheckedId(id);
        }
    }

    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct CTabGroupItem children are handled. Each needs an id, because check and
            // setCheckedStateForView find items by id.
            if (parent == CTabGroup.this && child instanceof CTabGroupItem) {
                int id = child.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((CTabGroupItem) child)
                        .setOnCheckedChangeListener(mChildOnCheckedChangeListener);
            }

            // Every add is forwarded to the listener registered through
            // setOnHierarchyChangeListener, including children that are not items.
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the listener keeps a removed item from changing the group's state.
            // mCheckedId is left as it was, even if it named this item.
            if (parent == CTabGroup.this && child instanceof CTabGroupItem) {
                ((CTabGroupItem) child).setOnCheckedChangeListener(null);
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {
            // A missing layout_width or layout_height becomes WRAP_CONTENT instead of being
            // required during inflation.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }
}
