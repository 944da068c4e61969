/*
 * The last step of the social mapping form: it shows the user's schools as editable tags and a
 * switch for turning social mapping on or off. Tapping finish, or confirming the switch dialog,
 * writes the tags and the switch state into the shared SMdata singleton and sends the whole object
 * through UserApi.updateProfile. On success the SMdata values are copied into the current User,
 * and the page either shows a finish dialog or goes straight to completion. Completion opens
 * MecActivity in a fresh task when the static fromStep2 flag is set, and otherwise pops back to
 * MainPage.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import pellara.widget.ui.CBaseFragment;

import com.kyleduo.switchbutton.SwitchButton;
import com.v6.ui.mec.MecActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.UserApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPage;
import com.cyrozo.ixrodex.utils.DialogUtil;
import com.cyrozo.ixrodex.widget.DrTagGroup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PageSM5 extends CBaseFragment {



    UserApi mApi=new UserApi();

    private SMdata sMdata;

    private DrTagGroup schoolView;
    private SwitchButton switchButton;

    MainActivity mActivity;

    /**
     * Static, so PageSocialMapping reads the same value. While it is true, completion replaces the
     * whole task with MecActivity. It is reset to false only after that launch in compelteAction.
     */
    public static boolean fromStep2=false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken from MainActivity's static reference rather than from the activity argument. All
        // navigation and the page title go through it.
        mActivity = MainActivity.getmActivityRef();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.page_sm_5, container, false);

        // The shared singleton, so values entered on earlier pages are carried into the submit
        // from here.
        sMdata=SMdata.getSMdata();

        schoolView=(DrTagGroup)root.findViewById(R.id.sm_schools);

        final SMEnableDialog smDialog=new SMEnableDialog(getActivity());

        switchButton=(SwitchButton)root.findViewById(R.id.sm_enable_btn);
        // The switch starts on each time the view is built. The current sMdata.isSocialMapping
        // value is not read here.
        switchButton.setChecked(true);
        // Confirming the dialog turns the switch off and submits at once, so isSocialMapping is
        // sent as false.
        smDialog.setOnActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchButton.setChecked(false);
                submit();

            }
        });

        // Cancelling restores the switch to on.
        smDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchButton.setChecked(true);
            }
        });

        // Any change of state shows the dialog. The new isChecked value is not looked at.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                smDialog.show();
            }
        });

        root.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submit();
            }
        });

        loadDefaultValue();
        return root;
    }

    /**
     * Schools are kept as one string joined by "$". split takes a regex, so the dollar sign is
     * escaped; for example "A$B" becomes tags "A" and "B". When the string is null or empty, no
     * tags are set.
     */
    private void loadDefaultValue(){
        if(!TextUtils.isEmpty(sMdata.yourSchools)){
            String[] school=sMdata.yourSchools.split("\\$");
            schoolView.setTags(school);
        }
    }

    private void submit(){
        // The inverse of loadDefaultValue: tags "A" and "B" become "A$B". A tag that itself
        // contains "$" will come back as two tags on the next load.
        sMdata.yourSchools=TextUtils.join("$",schoolView.getAllTags());
        sMdata.isSocialMapping=switchButton.isChecked();

        // The loading indicator is closed on onNext, onError and onComplete alike.
        showLoading(true);
        mApi.updateProfile(sMdata)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        closeLoading();
                        submitResult(success);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        closeLoading();

                        // A thrown error is routed to the same failure path as a false result from
                        // the server.
                        submitResult(false);

                    }

                    @Override
                    public void onComplete() {
                        closeLoading();
                    }
                });

    }

    /**
     * Only a true result changes local state. The fields are copied from SMdata into the current
     * User, which is then stored through CXGlobalTools.
     */
    private void submitResult(Boolean success){
        if(success){
            User user= MainActivity.getCurrentUser();
            user.setCompanyIndustry(sMdata.comoanyIndustry_code);
            user.setCompanySize(sMdata.companySize_code);
            user.setLocation(sMdata.yourCountryCode);
            user.setCountryFileName(sMdata.countryFileName);
            user.setState(sMdata.yourStateCode);
            user.setCity(sMdata.yourCity);
            user.setSkills(sMdata.yourSkills);
            user.setSchools(sMdata.yourSchools);
            user.setSocialMappingToogle(sMdata.isSocialMapping);
            CXGlobalTools.INSTANCE.setCurrentUser(user);


            // The finish dialog is only shown when social mapping stays on. Its OK button leads to
            // the same compelteAction that runs directly when mapping is off.
            SMFinishDialog dialog=new SMFinishDialog(getActivity());
            dialog.setOnActionListener(view -> {
                compelteAction();
            });
            if(sMdata.isSocialMapping){
                dialog.show();
            }else{
                compelteAction();
            }
        }else{
            // Every failure, whether a false reply or an exception, shows this same network
            // message.
            DialogUtil.showOKDialog(getActivity(),"","Please Check Your Network ",null);
        }
    }

    private void compelteAction(){
        if(fromStep2) {
            Intent intent=new Intent();
            intent.setClass(mActivity, MecActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so MecActivity
            // becomes its root and Back cannot return to this page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(intent);
            fromStep2=false;
        }else{
            mActivity.getFragmentUtil().popback(MainPage.class);
        }
    }



    @Override
    public void onShow(Activity activity) {
        mActivity.setPageTitle("Social Mapping");
    }

    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);
    }



}
