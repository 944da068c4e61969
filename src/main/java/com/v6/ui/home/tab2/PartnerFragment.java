/*
 * Hosts the partner and attendee list tab: it binds the view model's list, loading flag and filter
 * header to the layout and turns user input into view model calls. The view model is taken from
 * ViewModelProviders in onCreate and outlives the view, so callbacks added in onCreateView are
 * kept in fields and removed in onDestroyView. Company and tag picks go out through two
 * PublishSubjects, which the view model subscribes to when it is built. A search through the Go
 * button or the keyboard's search action stores the trimmed keyword, hides the keyboard and raises
 * the loading flag. onResume drops the adapter's follow-state listener.
 */
package com.v6.ui.home.tab2;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import pellara.widget.utils.KeyboardUtil;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6HomePartnerBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import io.reactivex.subjects.PublishSubject;

public class PartnerFragment extends BaseFragment {
    private V6HomePartnerBinding v6HomePartnerBinding;
    private AttendeeAdapter atendeeAdapter;
    /**
     * Kept as fields so onDestroyView can detach exactly these instances from the view model,
     * which lives longer than the view.
     */
    private Observable.OnPropertyChangedCallback loadingCallback, followingCallback;
    private final static long DEBOUNCE_TIME = 300L;
    V62Meeting meeting;

    private final int sortMode_AZ = 1;
    private final int sortMode_ZA = 2;
    private final int sortMode_sm01 = 3;
    private final int sortMode_sm10 = 4;
    private int sortMode = sortMode_sm01;


    private long mCurrentTime = 0;

    AttendeeListVm attendeeVm;

    @Override
    public void onShow() {
        Metric.init().viewPage("p_partners").commit();
    }

    public static PartnerFragment newInstance(){
        Bundle bundle = new Bundle();
        PartnerFragment homePartnerFragment = new PartnerFragment();
        homePartnerFragment.setArguments(bundle);
        return  homePartnerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The current meeting must be present here; its label, if non-empty, replaces the default
        // left-button text.
        meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        v6HomePartnerBinding = V6HomePartnerBinding.inflate(inflater);

        // Custom label for the partners page button
        if(!TextUtils.isEmpty(meeting.getPartnersPageButtonLabel())){
            // attendeeVm is already set because onCreate runs before onCreateView.
            attendeeVm.buttonLeftLabel.set(meeting.getPartnersPageButtonLabel());
        }

        // Shows the loading overlay while dataLoading is true and closes it when the view model
        // clears it.
        attendeeVm.dataLoading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(attendeeVm.dataLoading.get())
                    showLoading(false);
                else
                    closeLoading();
            }
        });

        // Switching between following and all clears both the search box and the stored keyword,
        // so the new tab is not filtered by the old search.
        attendeeVm.isSelectFollowing.addOnPropertyChangedCallback(followingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // clear search bar text
                v6HomePartnerBinding.include.editSearch.setText("");
                attendeeVm.setKeyword("");
            }
        });

        // Attendees: mark data as loading
        attendeeVm.subscribe();

        return v6HomePartnerBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        v6HomePartnerBinding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created, and is kept so onResume can reach
        // it.
        v6HomePartnerBinding.iRecyclerView.setIAdapter(atendeeAdapter = new AttendeeAdapter());
        V6DividerItemDecoration itemDecor = new V6DividerItemDecoration(getContext());
        itemDecor.setSkipAfter(2);
        itemDecor.setSkipBefore(1);
        itemDecor.setDividerColor(R.color.v6_divider_line_1st);
        itemDecor.setThickness(2);
        v6HomePartnerBinding.iRecyclerView.addItemDecoration(itemDecor);

        // Binding the view model lets the layout observe its fields, such as the list and footer
        // state.
        v6HomePartnerBinding.setVm(attendeeVm);

        // The current arrays and indices are read at click time, so the dialog shows what the view
        // model last loaded.
        v6HomePartnerBinding.include.companyDiv.setOnClickListener(v -> showCompanies(attendeeVm.companies.get(), attendeeVm.selCompaniesIndex.get()));
        v6HomePartnerBinding.include.tagsDiv.setOnClickListener(v -> showTags(attendeeVm.tags.get(), attendeeVm.selTagIndex.get()));

        // The keyword is trimmed and stored before dataLoading is raised, so the loading step sees
        // the new search.
        v6HomePartnerBinding.include.btnGo.setOnClickListener(v -> {
            attendeeVm.setKeyword(v6HomePartnerBinding.include.editSearch.getText().toString().trim());
            KeyboardUtil.hideSoftKeyboard(getActivity());
            attendeeVm.subscribe();
        });

        // Only the keyboard search action is handled and consumed; any other action returns false
        // and keeps its default handling.
        v6HomePartnerBinding.include.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                attendeeVm.setKeyword(v6HomePartnerBinding.include.editSearch.getText().toString().trim());
                KeyboardUtil.hideSoftKeyboard(getActivity());
                attendeeVm.subscribe();
                return true;
            }
            return false;
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model is returned across view recreation while
        // the fragment lives.
        this.attendeeVm = ViewModelProviders.of(this, AttendeeListVm.factory(this))
                .get(AttendeeListVm.class);
    }

    @Override
    public int getLayout() {
        return R.layout.v6_home_partner;
    }

    @Override
    public void onHidden() {
    }

    /**
     * The current index is pre-checked; picking an item closes the dialog and sends its index to
     * the view model through onSelCompanies.
     */
    public void showCompanies(String [] items, int selectedIndex) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(items, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    onSelCompanies.onNext(which);
                })
                .create().show();
    }

    /**
     * Same flow as showCompanies, sending the picked index through onSelTags.
     */
    public void showTags(String [] items, int selectedIndex) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Please Select")
                .setSingleChoiceItems(items, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    onSelTags.onNext(which);
                })
                .create().show();
    }

    /**
     * Field initializers run when the fragment is built, so both subjects exist before onCreate
     * builds the view model that subscribes to them.
     */
    private PublishSubject<Integer> onSelCompanies = PublishSubject.create();
    private PublishSubject<Integer> onSelTags = PublishSubject.create();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without removing these, the surviving view model would keep calling into a destroyed
        // view.
        attendeeVm.dataLoading.removeOnPropertyChangedCallback(loadingCallback);
        attendeeVm.isSelectFollowing.removeOnPropertyChangedCallback(followingCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * hide() hands out a plain Observable, so subscribers cannot push values into the subject.
     */
    public io.reactivex.Observable<Integer> onSelCompaniesEvent() {
        return onSelCompanies.hide();
    }

    public io.reactivex.Observable<Integer> onSelTagsEvent() {
        return onSelTags.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on return from an attendee's profile and ends the adapter's listener from that tap;
        // the null check covers a resume before any view was created.
        if (atendeeAdapter != null) {
            atendeeAdapter.clearListenerEvent();
        }
    }

}
