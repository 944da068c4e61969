/*
 * Third step of the form: country, state and city. Countries come from countries.json, read on a
 * background thread. A country may name a per-country state file, which is read on the main thread
 * once that country is chosen or restored. The state and city blocks start hidden and are revealed
 * as choices are made. Choosing a country clears the saved state code. A country without a state
 * file shows its own name as the state and needs no state.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pellara.widget.CTextView;
import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.JsonUtils;
import pellara.widget.utils.KeyboardUtil;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageSM3 extends CBaseFragment {

    MainActivity mActivity;
    private SMdata sMdata;
    private View countrySpinner, stateSpinner;
    private EditText yourCity;

    /**
     * Parallel, index-aligned arrays. An empty countryFileNames entry means that country has no
     * state list.
     */
    private String[] countryArr;
    private String[] countryArrCode;
    private String[] countryFileNames;
    /**
     * stateArr is null when no state list is loaded or loading failed; the state spinner then
     * ignores taps.
     */
    private String[] stateArr;
    private String[] stateArrCode;
    private CTextView countryTV, stateTV;
    private String placeholder1;
    private String placeholder2;
    private View stateBloack, cityBlock;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = MainActivity.getmActivityRef();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.page_sm_3, container, false);
        sMdata = SMdata.getSMdata();
        layout.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                toNextStep();
            }
        });
        yourCity = layout.findViewById(R.id.yourCity);
        countrySpinner = layout.findViewById(R.id.spinner_country);
        stateSpinner = layout.findViewById(R.id.spinner_state);
        countryTV = layout.findViewById(R.id.countryText);
        stateTV = layout.findViewById(R.id.stateText);
        stateBloack = layout.findViewById(R.id.sm_state_block);
        cityBlock = layout.findViewById(R.id.sm_city_block);
        // Both blocks start hidden; loadDefaultValue shows them again according to the saved
        // values.
        stateBloack.setVisibility(View.GONE);
        cityBlock.setVisibility(View.GONE);
        loadDefaultValue();
        return layout;
    }

    private void loadDefaultValue() {
        if (!TextUtils.isEmpty(sMdata.yourCountryCode)) {
            placeholder1 = SMdata.getCountryNameByCode(getContext(), sMdata.yourCountryCode);
            stateBloack.setVisibility(View.VISIBLE);
        } else {
            placeholder1 = "Please Select (Required)";
        }
        countryTV.setText(placeholder1);

        // With a saved state file, the state list is reloaded. initStateSpinners sets the prompt
        // text, but the setText(placeholder2) below runs later, so the saved state name wins.
        if (!TextUtils.isEmpty(sMdata.countryFileName)) {
            placeholder2 = SMdata.getStateNameByCode(getContext(), sMdata.yourStateCode);
            initStateSpinners(sMdata.countryFileName);
            stateBloack.setVisibility(View.VISIBLE);
            cityBlock.setVisibility(View.VISIBLE);
        } else {
            // The state block is shown even before a country is chosen. With a country but no
            // state file, the state label repeats the country name.
            stateBloack.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(sMdata.yourCountryCode)) {
                placeholder2 = "Please Select (Required)";
            } else {
                placeholder2 = placeholder1;
            }
        }
        stateTV.setText(placeholder2);

        // The city block stays hidden until a city is saved or a country or state choice reveals
        // it.
        if (!TextUtils.isEmpty(sMdata.yourCity)) {
            yourCity.setText(sMdata.yourCity);
            cityBlock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: a country with an empty filename plus the city "Lyon" passes, even though
     * yourStateCode is "".
     */
    private void toNextStep() {
        boolean canGoNext = true;
        String city = yourCity.getText().toString();
        if (TextUtils.isEmpty(city)) {
            canGoNext = false;
        } else {
            sMdata.yourCity = city;
        }

        if (TextUtils.isEmpty(sMdata.yourCountryCode)) {
            canGoNext = false;
        }
        // A state is required only when the chosen country has a state list.
        if (TextUtils.isEmpty(sMdata.yourStateCode) && !TextUtils.isEmpty(sMdata.countryFileName)) {
            canGoNext = false;
        }

        if (canGoNext) {
            mActivity.getFragmentUtil().add(PageSM4.class).commit();
        } else {
            DialogUtil.showOKDialog(getActivity(), "", "Please input all Required(*) information", null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The country spinner has no listener until this load completes.
        loadDataFromAssets();
    }

    private void loadDataFromAssets() {

        Observable.just("")
                .subscribeOn(Schedulers.newThread())
                .map(o -> loadCountrysFromJson())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result (bad JSON) leaves the country spinner without a listener,
                        // and onError drops the error silently.
                        if (aBoolean) {
                            initCountrySpinners();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The builder is created once; each tap builds a fresh dialog with item 0 preselected.
     */
    private void initCountrySpinners() {

        final AlertDialog.Builder countryDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(countryArr, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clearing the state code keeps a state from the previous country from
                        // passing the check in toNextStep.
                        sMdata.yourCountryCode = countryArrCode[which];
                        sMdata.yourStateCode = "";
                        String fileName = countryFileNames[which];
                        sMdata.countryFileName = fileName;
                        countryTV.setText(countryArr[which]);
                        // With a state file, the state list is loaded and wired. Without one, the
                        // country name is mirrored as the state, the city block is shown, and
                        // stateArr is nulled so state taps are ignored.
                        if (!TextUtils.isEmpty(fileName)) {
                            initStateSpinners(fileName);
                        } else {
                            placeholder2 = countryArr[which];
                            cityBlock.setVisibility(View.VISIBLE);
                            stateTV.setText(countryArr[which]);
                            stateArr = null;
                        }
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });

        countrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryDialog.show();
            }
        });

    }

    /**
     * Reads the state file on the calling thread, which is the main thread, and resets the label
     * to the prompt. If loading failed it returns without building a dialog. Any earlier listener
     * stays in place, but its null check on stateArr stops it.
     */
    private void initStateSpinners(String fileName) {
        stateBloack.setVisibility(View.VISIBLE);
        loadStatesFromJson(fileName);
        stateTV.setText("Please Select (Required)");
        if (stateArr == null) {
            return;
        }
        // A new builder and listener are made on each call, so the state spinner always shows the
        // current country's list.
        final AlertDialog.Builder stateDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(stateArr, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sMdata.yourStateCode = stateArrCode[which];
                        stateTV.setText(stateArr[which]);
                        cityBlock.setVisibility(View.VISIBLE);
                        KeyboardUtil.hideSoftKeyboard(mActivity);
                    }
                });


        stateSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, because a later country choice may have nulled stateArr.
                if (stateArr == null) {
                    return;
                }
                stateDialog.show();
            }
        });

    }

    /**
     * Runs on the worker thread. optString yields "" for a missing key, so a country without
     * "filename" has no state list. Returns false on JSONException.
     */
    @NonNull
    private Boolean loadCountrysFromJson() {
        String json = JsonUtils.loadJSONFromAsset(getContext(), "socialMapping/countries.json");
        try {
            JSONArray jsonArray = new JSONArray(json);
            int count = jsonArray.length();
            countryArr = new String[count];
            countryArrCode = new String[count];
            countryFileNames = new String[count];
            for (int i = 0; i < count; i++) {
                JSONObject now = jsonArray.getJSONObject(i);
                String name = now.optString("name");
                String fileName = now.optString("filename");
                String code = now.optString("code");
                countryArr[i] = name;
                countryArrCode[i] = code;
                countryFileNames[i] = fileName;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private Boolean loadStatesFromJson(String fileName) {
        // Example: filename "abc" gives "socialMapping/countries/abc.json".
        String path = "socialMapping/countries/" + fileName + ".json";
        L.d("socialMapping", "loading file:" + path);
        String json = JsonUtils.loadJSONFromAsset(getContext(), path);
        try {
            JSONArray jsonArray = new JSONArray(json);
            int count = jsonArray.length();
            stateArr = new String[count];
            stateArrCode = new String[count];
            for (int i = 0; i < count; i++) {
                JSONObject now = jsonArray.getJSONObject(i);
                String name = now.optString("name");
                String code = now.optString("code");
                stateArr[i] = name;
                stateArrCode[i] = code;
            }
        } catch (Exception e) {
            stateArr = null;
            e.printStackTrace();
            return false;
        }
        return true;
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
