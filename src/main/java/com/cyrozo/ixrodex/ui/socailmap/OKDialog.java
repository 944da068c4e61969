package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Base of the social mapping dialogs with an OK and a cancel button. Subclasses inflate their own
 * content and call onOKListener or onCancelListener from the buttons; either may be null.
 */
public class OKDialog extends Dialog {
    protected View.OnClickListener onOKListener;
    protected View.OnClickListener onCancelListener;

    public OKDialog(Context context) {
        super(context);
    }

    public OKDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs when OK is pressed, before the dialog closes. Replaces any earlier listener.
     */
    public void setOnActionListener(View.OnClickListener onOKListener) {
        this.onOKListener = onOKListener;
    }

    /**
     * Runs when cancel is pressed, before the dialog closes. Replaces any earlier listener.
     */
    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
