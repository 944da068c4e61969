/*
 * The entry page of the social mapping flow, offering three choices. Entering starts the form at
 * PageSM1 with no arguments. Declining leaves the flow, either by relaunching MecActivity as a
 * fresh task when PageSM5.fromStep2 is set or by popping the fragment back stack. The LinkedIn
 * button starts a login through LinkedInTempSDKKt, and fromLinkedintoNextStep opens PageSM1 with
 * the received LinkedInInfoVO as its argument.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torrito.lib.share.linkedin.LinkedInTempSDKKt;

import pellara.widget.ui.CBaseFragment;

import com.linkedin.platform.utils.Scope;
import com.v6.ui.mec.MecActivity;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.LinkedInInfoVO;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.HashMap;

public class PageSocialMapping extends CBaseFragment {
    MainActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = MainActivity.getmActivityRef();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.page_social_mapping, container, false);



        root.findViewById(R.id.btn_sm_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.getFragmentUtil().add(PageSM1.class).commit();

            }
        });
        root.findViewById(R.id.no_thanks).setOnClickListener(v -> {

            // This path reads PageSM5.fromStep2 but does not reset it; only PageSM5.compelteAction
            // clears it.
            if(PageSM5.fromStep2){
                Intent intent=new Intent();
                intent.setClass(PageSocialMapping.this.mActivity,MecActivity.class);
                // The whole task is cleared so that MecActivity becomes its root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PageSocialMapping.this.mActivity.startActivity(intent);
            }else{
                mActivity.getFragmentUtil().popBackStack();
            }

        });
        root.findViewById(R.id.btn_linkedin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInfoFromLinkedin();
            }
        });
        return root;
    }

    /**
     * Wraps the profile in a map under the key "key", so PageSM1 must read it with that same key.
     * A null argument is stored as is.
     */
    public void fromLinkedintoNextStep(LinkedInInfoVO linkedInInfoVO){

        HashMap map=new HashMap<>();
        map.put("key",linkedInInfoVO);
        mActivity.getFragmentUtil().add(PageSM1.class).argument(map).commit();
    }

    @Override
    public void onShow(Activity activity) {
        mActivity.setPageTitle("Social Mapping");
    }

    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);
    }


    private static Scope buildScope() {
        return Scope.build(Scope.R_BASICPROFILE, Scope.W_SHARE);
    }

    public void getInfoFromLinkedin() {

        // Passes this fragment to the login helper rather than the activity.
        LinkedInTempSDKKt.openLogin(this);

    }
}
