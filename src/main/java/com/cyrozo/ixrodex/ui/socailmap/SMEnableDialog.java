/*
 * A confirmation dialog, 90% of the screen wide, with OK and cancel buttons. Each button calls the
 * matching listener held by OKDialog, if that listener is set, and then closes the dialog. PageSM5
 * uses it to confirm turning social mapping off.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyrozo.ixrodex.R;

public class SMEnableDialog extends OKDialog {
    private Activity activity;
    private View conentView;

    public SMEnableDialog(Activity activity) {
        super(activity, R.style.sm_popupDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the root's layout size is dropped; this is why the window
        // size is set by hand below.
        conentView = inflater.inflate(R.layout.dialog_sm_enable_tip, null);

        setContentView(conentView);
        //Default the size of dialog
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 972 pixels wide. The height
        // follows the content.
        lp.width = (int) (w * 0.9);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(lp);
        // Click Event
        initClick();

    }

    /**
     * Each listener runs before dismiss. A button with no listener set still closes the dialog.
     */
    private void initClick() {

        conentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOKListener != null) {
                    onOKListener.onClick(v);
                }
                dismiss();
            }
        });
        conentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onClick(v);
                }
                dismiss();
            }
        });

    }


}
