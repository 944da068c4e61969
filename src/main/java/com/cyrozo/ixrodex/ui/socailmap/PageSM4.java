/*
 * Fourth step of the form: it collects skills as tags in a DrTagGroup. They are stored in
 * SMdata.yourSkills as one string joined with "$" and restored by splitting on "$". Next applies
 * no validation and always saves, then pushes PageSM5.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.DrTagGroup;

public class PageSM4 extends CBaseFragment {

    MainActivity mActivity;
    private SMdata sMdata;
    DrTagGroup skillView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = MainActivity.getmActivityRef();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.page_sm_4, container, false);
        sMdata = SMdata.getSMdata();
        skillView = layout.findViewById(R.id.sm_skills);

        layout.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Example: the tags "Java" and "SQL" are stored as "Java$SQL"; no tags give "".
                sMdata.yourSkills = TextUtils.join("$", skillView.getAllTags());

                mActivity.getFragmentUtil().add(PageSM5.class).commit();
            }
        });

        loadDefaultValue();
        return layout;
    }

    private void loadDefaultValue() {

        if (!TextUtils.isEmpty(sMdata.yourSkills)) {
            // split takes a regex, so the "$" is escaped. Example: "Java$SQL" becomes ["Java",
            // "SQL"].
            String[] tsgs = sMdata.yourSkills.split("\\$");
            skillView.setTags(tsgs);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
