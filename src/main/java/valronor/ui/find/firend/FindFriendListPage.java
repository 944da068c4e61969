/*
 * A fragment that lists the user's location-sharing friends in a RecyclerView with
 * pull-to-refresh. onCreate prepares friend info for the current user and starts
 * GlobalFriendHelper's periodic refresh, and onDestroy stops it. Lists arrive in two ways:
 * doRefresh reads the helper's current list at once, and the helper's refresh event stream pushes
 * later lists. Both go through updateFriends, which switches among the loading, empty and list
 * views and copies the list into the one the adapter holds.
 */
package valronor.ui.find.firend;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ui.CBaseFragment;

import com.arubanetworks.meridian.locationsharing.Friend;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6PageFindFriendBinding;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.DividerItemDecoration;

import valronor.ValroNorKt;
import valronor.ui.find.GlobalFriendHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindFriendListPage extends CBaseFragment {
    private V6PageFindFriendBinding mBinding;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll rather
     * than replaced.
     */
    private List<Friend> mFriends = new ArrayList<>();
    private FriendListAdapter mFriendAdapter = new FriendListAdapter(mFriends);
    private boolean timeOutCancelFlag = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValroNorKt.getMapImpl().initFindFriendInfoIfNeed(CXGlobalTools.INSTANCE.getCurrentUser());
        GlobalFriendHelper.getInstance().startRefreshInterval();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = V6PageFindFriendBinding.inflate(inflater, container, false);
        // setupData must come after inflate, because its first refresh already writes to
        // mBinding.swipeRefresh.
        setupData();
        setupEvent();
        // set analytics
        Metric.init().viewPage("p_find_friends", MainActivity.getVId(), MainActivity.getMeetingId()).commit();

        return mBinding.getRoot();
    }

    private void setupData() {
        initIntervalRefresh();
        mBinding.recyclerView.setAdapter(mFriendAdapter);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupEvent() {
        mBinding.swipeRefresh.setOnRefreshListener(this::doRefresh);

    }

    private void showTimeOut() {
        new AlertDialog.Builder(getContext())
            .setMessage("Error loading friend data.  Please try again.")
            .setPositiveButton("OK", (dialog, i) -> dialog.cancel())
            .show();
    }

    /**
     * The list shown here is whatever getGlobalFriends returns right after refreshFriend is
     * called. Newer lists that reach the event stream are applied by the subscriber in
     * initIntervalRefresh. The spinner is turned off within the same call.
     */
    private void doRefresh() {
        mBinding.swipeRefresh.setRefreshing(true);

        GlobalFriendHelper.getInstance().refreshFriend();
        updateFriends(GlobalFriendHelper.getInstance().getGlobalFriends());
        mBinding.swipeRefresh.setRefreshing(false);
    }

    private void onFindFriendError() {
        new AlertDialog.Builder(getContext())
                .setTitle("Meridian Service Error")
                .setMessage("Error loading friend data. Please try again.")
                .setPositiveButton("OK", (dialog, i) -> dialog.cancel())
                .show();
    }

    private void updateFriends(List<Friend> friends) {
        // A null list leaves every view as it is, so the loading view stays up until a list
        // arrives.
        if (friends == null) return;

        timeOutCancelFlag = false;

        // An empty list hides the RecyclerView but leaves mFriends untouched, so old rows come
        // back if the next list is not empty.
        if (friends.isEmpty()) {
            mBinding.rlLoading.setVisibility(View.GONE);
            mBinding.llNoFriend.setVisibility(View.VISIBLE);
            mBinding.swipeRefresh.setVisibility(View.GONE);
        } else {
            mBinding.rlLoading.setVisibility(View.GONE);
            mBinding.llNoFriend.setVisibility(View.GONE);
            mBinding.swipeRefresh.setVisibility(View.VISIBLE);

            mFriends.clear();
            mFriends.addAll(friends);
            mFriendAdapter.notifyDataSetChanged();
        }
    }

    private void initIntervalRefresh() {
        doRefresh();
        Disposable disposable = GlobalFriendHelper.getInstance()
                .getFriendRefreshEvent()
                .subscribe(friends -> updateFriends(friends),
                        e -> onFindFriendError());
        // Kept in the composite so onDestroyView disposes it along with any later subscriptions.
        mCompositeDisposable.add(disposable);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than dispose() keeps the composite usable, so onCreateView can add a new
        // subscription when the view is recreated.
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalFriendHelper.getInstance().clearRefreshInterval();
        mCompositeDisposable.clear();
    }

    @Override
    public void onShow(Activity activity) {
        MainActivity.getmActivityRef().setPageTitle("Find Friends");
    }
}
