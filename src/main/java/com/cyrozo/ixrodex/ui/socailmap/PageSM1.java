/*
 * First page of a multi-step form: it collects a company name, company size and industry into an
 * SMdata record, then pushes PageSM2. The size and industry choices come from two plist assets,
 * parsed on a background thread. Only when both parse does initSpinners attach click listeners
 * that open single-choice dialogs; these write the chosen code and name into SMdata.
 * loadDefaultValue copies SMdata into the views both when the view is created and on every onShow,
 * so entries reappear when the user returns here. onNewArgument can replace SMdata before the view
 * is built, prefilling the company name and title.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pellara.widget.CTextView;
import pellara.widget.longevitysoft.android.xml.plist.PListXMLHandler;
import pellara.widget.longevitysoft.android.xml.plist.PListXMLParser;
import pellara.widget.longevitysoft.android.xml.plist.domain.Array;
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.KeyboardUtil;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.LinkedInInfoVO;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PageSM1 extends CBaseFragment {

    private EditText sm_companyName;

    private View companySizeSpinner, industrySpinner;

    /**
     * Taken from MainActivity's static reference, not from the attach argument; used for
     * navigation, the page title and hiding the keyboard.
     */
    private MainActivity mActivity;

    private CTextView sizeView;
    private CTextView industryView;
    /**
     * Texts currently shown in sizeView and industryView: either the saved choice's name or the
     * required-field prompt.
     */
    private String placeholder1;
    private String placeholder2;
    /**
     * Form record for this flow; later pages read it through SMdata.getSMdata().
     */
    private SMdata sMdata;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = MainActivity.getmActivityRef();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new record is created only when none exists, so one set by onNewArgument or by an
        // earlier visit survives the view being rebuilt.
        if (sMdata == null) {
            sMdata = SMdata.generateSMdata();
        }

        View layout = inflater.inflate(R.layout.page_sm_1, container, false);
        sm_companyName = (EditText) layout.findViewById(R.id.sm_companyName);


        sizeView = (CTextView) layout.findViewById(R.id.sizeText);
        industryView = (CTextView) layout.findViewById(R.id.industryText);
        companySizeSpinner = layout.findViewById(R.id.spinner1);
        industrySpinner = layout.findViewById(R.id.spinner2);
        layout.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                toNextStep();
            }
        });
        // Runs after every view is found, because it writes into sm_companyName, sizeView and
        // industryView.
        loadDefaultValue();
        return layout;
    }

    @Override
    public void onNewArgument(Map newArgument) {
        super.onNewArgument(newArgument);
        // Only a LinkedInInfoVO stored under "key" changes anything; without one, sMdata is left
        // as it was.
        LinkedInInfoVO linkedInInfo = (LinkedInInfoVO) newArgument.get("key");
        if(linkedInInfo == null){
            return ;
        }
        // Starts a fresh record, dropping earlier entries, and prefills it from
        // positions.values.get(0), so the value must hold at least one position.
        sMdata = SMdata.generateSMdata();
        sMdata.companyName = linkedInInfo.positions.values.get(0).company.name;
        sMdata.yourTitle =  linkedInInfo.positions.values.get(0).title;
    }

    private void loadDefaultValue() {
        if (!TextUtils.isEmpty(sMdata.companyName)) {
            sm_companyName.setText(sMdata.companyName);
        }
        if (!TextUtils.isEmpty(sMdata.companySize_code)) {
            // A saved code is turned back into its display name through SMdata; with no code, the
            // required prompt is shown instead.
            placeholder1 = SMdata.getCompanySizeName(sMdata.companySize_code, getContext());
        } else {
            placeholder1 = "Please Select (Required)";
        }
        sizeView.setText(placeholder1);
        if (!TextUtils.isEmpty(sMdata.comoanyIndustry_code)) {
            placeholder2 = SMdata.getCompanyIndustryName(sMdata.comoanyIndustry_code, getContext());
        } else {
            placeholder2 = "Please Select (Required)";
        }
        industryView.setText(placeholder2);
    }

    /**
     * Checks all three required values. The typed name is stored even when another check fails, so
     * it is kept. Example: name "Acme" with no industry code saves "Acme", shows the dialog and
     * does not navigate.
     */
    private void toNextStep() {
        String companyName = sm_companyName.getText().toString();
        boolean canGoNext = true;

        if (TextUtils.isEmpty(companyName)) {
            canGoNext = false;
        } else {
            sMdata.companyName = companyName;
        }

        if (TextUtils.isEmpty(sMdata.companySize_code)) {
            canGoNext = false;
        }
        if (TextUtils.isEmpty(sMdata.comoanyIndustry_code)) {
            canGoNext = false;
        }

        if (canGoNext) {
            mActivity.getFragmentUtil().add(PageSM2.class).commit();
        } else {
            DialogUtil.showOKDialog(getActivity(), "", "Please input all Required(*) information", null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinners have no click listeners until this load finishes, so taps made before then
        // do nothing.
        loadDataFromAssets();
    }

    /**
     * Parallel arrays: the entry at index i of a code array belongs to the entry at index i of its
     * name array. They are filled on the worker thread and read by the dialogs on the main thread.
     */
    private String[] sizeCode;
    private String[] sizeName;
    private String[] industryCode;
    private String[] industryName;

    private void loadDataFromAssets() {

        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .map(o -> {
                    PListXMLParser parser = new PListXMLParser();
                    // Both loaders cast parser.getHandler() back to this handler to reach the
                    // parsed plist, so each reads the root right after its own parse. The result
                    // is true only when both loaders return false. If the size file fails, &&
                    // skips the industry file entirely.
                    parser.setHandler(new PListXMLHandler());
                    // the loaders return true on failure
                    return (!loadConpaySizePlist(parser) && !loadIndustryPlist(parser));
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // False leaves both spinners without listeners. A thrown exception, such as a
                // failed cast of the plist root, goes to onError and is only logged.
                if (aBoolean) {
                    initSpinners();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Expects the root to be an Array of Dicts, each with "code" and "name". Null values become
     * "", so the arrays hold no nulls. Example: three dicts give two arrays of length 3. Returns
     * true only when opening or parsing throws IOException.
     */
    private boolean loadIndustryPlist(PListXMLParser parser) {
        InputStream inputStreanLi;
        try {
            inputStreanLi = getContext().getAssets().open("socialMapping/LinkedInIndustryCode.plist");
            parser.parse(inputStreanLi);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
        Array array = (Array) ((PListXMLHandler) parser.getHandler()).getPlist().getRootElement();
        int count = array.size();
        industryCode = new String[count];
        industryName = new String[count];
        for (int i = 0; i < count; i++) {
            Dict dict = (Dict) array.get(i);
            String code = dict.getConfiguration("code").getValue();
            String name = dict.getConfiguration("name").getValue();
            if (code == null) {
                code = "";
            }
            if (name == null) {
                name = "";
            }
            industryCode[i] = code;
            industryName[i] = name;
        }
        return false;
    }


    /**
     * Same layout and return rule as loadIndustryPlist, but for the company-size file; it fills
     * sizeCode and sizeName.
     */
    private boolean loadConpaySizePlist(PListXMLParser parser) {
        InputStream inputStreanLi;
        try {
            inputStreanLi = getContext().getAssets().open("socialMapping/LinkedInCompanySizeCode.plist");
            parser.parse(inputStreanLi);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
        Array array = (Array) ((PListXMLHandler) parser.getHandler()).getPlist().getRootElement();
        int count = array.size();
        sizeCode = new String[count];
        sizeName = new String[count];
        for (int i = 0; i < count; i++) {
            Dict dict = (Dict) array.get(i);
            String code = dict.getConfiguration("code").getValue();
            String name = dict.getConfiguration("name").getValue();
            if (code == null) {
                code = "";
            }
            if (name == null) {
                name = "";
            }
            sizeCode[i] = code;
            sizeName[i] = name;
        }
        return false;
    }

    /**
     * Each builder is made once; every show() builds a new dialog from it, with item 0
     * preselected. A choice stores both the code and the name, which toNextStep and
     * loadDefaultValue depend on.
     */
    private void initSpinners() {
        final AlertDialog.Builder sizeDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(sizeName, 0, new DialogInterface.OnClickListener() {
                    // which is the tapped index into sizeName; the same index picks the code.
                    // Example: the third entry sets companySize_code to sizeCode[2].
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sMdata.companySize_code = sizeCode[which];
                        sMdata.companySize_name = sizeName[which];
                        sizeView.setText(sizeName[which]);
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });

        companySizeSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.show();
            }
        });

        final AlertDialog.Builder inustryDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(industryName, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sMdata.comoanyIndustry_code = industryCode[which];
                        sMdata.comoanyIndustry_name = industryName[which];
                        industryView.setText(industryName[which]);
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });
        // Closes any open keyboard once the dialogs are ready.
        KeyboardUtil.hideSoftKeyboard(mActivity);
        industrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inustryDialog.show();
            }
        });
    }

    @Override
    public void onShow(Activity preActivity) {
        mActivity.setPageTitle("Social Mapping");
        // Refreshes the name and labels from sMdata each time the page is shown again, for example
        // when the user returns from PageSM2.
        loadDefaultValue();
    }

    @Override
    public void onHidden(Activity nextActivity) {
        super.onHidden(nextActivity);
    }
}
