/*
 * A dialog, 90% of the screen wide, shown after social mapping is saved with mapping on. Its OK
 * and cancel buttons call the listeners stored in OKDialog when they are present and then always
 * dismiss. PageSM5 sets only the action listener, which finishes the flow.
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

public class SMFinishDialog extends OKDialog {
    private Activity activity;
    private View conentView;

    public SMFinishDialog(Activity activity) {
        super(activity, R.style.sm_popupDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With no parent given, the layout's own width and height are ignored, so the window
        // attributes below decide the size.
        conentView = inflater.inflate(R.layout.dialog_sm_finish, null);

        setContentView(conentView);
        //Default the size of dialog
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is cast down to a whole pixel count: 720 × 0.9 gives 648.
        lp.width = (int) (w * 0.9);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(lp);
        // Click Event
        initClick();

    }

    /**
     * The listener is called first and dismiss follows, so the listener runs while the dialog is
     * still showing.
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
