/*
 * Base popup for the share screens: it shows itself full width at the bottom of the activity's
 * content view and dims the activity window to 70% alpha while open. On dismiss it restores full
 * alpha unless told to keep the dim. Subclasses register dismiss callbacks through
 * addOnDismissListener, and the single platform listener installed in show calls each of them.
 */
package com.v6.widget.share;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.v6.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BasicShareWindow extends PopupWindow {

    private final BaseActivity mActivity;
    /**
     * When true, the next dismiss leaves the activity dimmed and then resets this flag, so it
     * covers one dismiss only.
     */
    private boolean keepAlpha = false;

    public BasicShareWindow(BaseActivity activity) {
        this.mActivity = activity;
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    public interface OnDismiss {
        void onDismiss();
    }

    public void show() {
        if (isShowing()) return;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);

        // This listener is installed on every show, so it replaces any listener passed to
        // setOnDismissListener. Callbacks added with addOnDismissListener run first, then the
        // alpha is restored.
        super.setOnDismissListener(() -> {
            if (onDismisses != null) {
                for (BasicShareWindow.OnDismiss dismis : onDismisses) {
                    dismis.onDismiss();
                }
            }
            if (!keepAlpha) {
                WindowManager.LayoutParams lp1 = mActivity.getWindow().getAttributes();
                lp1.alpha = 1f;
                mActivity.getWindow().setAttributes(lp1);
            } else {
                keepAlpha = false;
            }
        });

        showAtLocation((android.view.View) mActivity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    public BaseActivity getActivity() {
        return mActivity;
    }

    public void setKeepAlpha(boolean keep) {
        keepAlpha = keep;
    }

    /**
     * Created lazily and stays null until the first addOnDismissListener call, which is why the
     * dismiss listener checks for null.
     */
    private List<OnDismiss> onDismisses;

    public void addOnDismissListener(OnDismiss dismissListener) {
        if (onDismisses == null) onDismisses = new ArrayList<>();
        onDismisses.add(dismissListener);
    }

    @Deprecated
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }
}
