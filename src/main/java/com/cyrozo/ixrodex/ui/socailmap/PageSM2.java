/*
 * Second step of the form: it edits the title field of the shared SMdata record and moves on to
 * PageSM3 only when the title is non-empty. The field is prefilled from the record, which
 * PageSM1's onNewArgument may already have set.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

public class PageSM2 extends CBaseFragment {

    private EditText edtYourTitle;
    private SMdata sMdata;

    MainActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = MainActivity.getmActivityRef();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.page_sm_2, container, false);
        // The record must be fetched before loadDefaultValue reads it.
        sMdata = SMdata.getSMdata();
        edtYourTitle = (EditText) layout.findViewById(R.id.yourTitle);
        layout.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                toNextStep();
            }
        });
        loadDefaultValue();
        return layout;
    }

    private void loadDefaultValue() {
        if (!TextUtils.isEmpty(sMdata.yourTitle)) {
            edtYourTitle.setText(sMdata.yourTitle);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * An empty title blocks navigation and shows the required-field dialog. A non-empty title is
     * saved into sMdata before PageSM3 is added.
     */
    private void toNextStep() {
        boolean canGoNext = true;
        String yourTitle = edtYourTitle.getText().toString();
        if (TextUtils.isEmpty(yourTitle)) {
            canGoNext = false;
        } else {
            sMdata.yourTitle = yourTitle;
        }

        if (canGoNext) {
            mActivity.getFragmentUtil().add(PageSM3.class).commit();
        } else {
            DialogUtil.showOKDialog(getActivity(), "", "Please input all Required(*) information", null);
        }
    }

    @Override
    public void onShow(Activity preActivity) {
        mActivity.setPageTitle("Social Mapping");
    }

    @Override
    public void onHidden(Activity nextActivity) {
        super.onHidden(nextActivity);
    }
}
