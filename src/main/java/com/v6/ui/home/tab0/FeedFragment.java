/*
 * Hosts the news feed tab. It inflates the binding, creates a NewListVM for it in onCreateView and
 * installs a V6NewsAdapter with sticky headers once the view exists. It reacts to three streams:
 * the home activity's filter event scrolls to the top and sets the news type; drawer menu clicks
 * open saved, podcast, in-app web or browser pages; the preference-update signal scrolls to the
 * top and refreshes. Results from the post-to-community screen refresh the list only on RESULT_OK.
 * All other results go to the adapter. onViewCreated relies on the binding and view model created
 * in onCreateView.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ItemDecorator.StickyHeaderDecoration;

import com.v6.BaseFragment;
import com.v6.IxroDex;
import com.v6.ui.home.DialogProvider;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.save.SavedActivity;
import com.v6.ui.podcast.ui.PodcastActivity;
import com.v6.ui.profile.PreferVM;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.databinding.V6HomeP0Binding;
import com.cyrozo.ixrodex.ui.WebActivity;

import io.reactivex.disposables.CompositeDisposable;

public class FeedFragment extends BaseFragment {
    private V6HomeP0Binding homeP0Binding;
    private NewListVM listVM;
    private CompositeDisposable mDisposableManager=new CompositeDisposable();


    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {
        // onShow may arrive before the view exists, so the binding is checked. Existing rows are
        // redrawn and a page-view metric is logged every time.
        if (homeP0Binding != null) {
            V6NewsAdapter iAdapter = (V6NewsAdapter) homeP0Binding.recylerView.getIAdapter();
            if (iAdapter != null) {
                iAdapter.notifyDataSetChanged();
            }
        }
        Metric.init().viewPage("p_news_contents").commit();
    }


    public static FeedFragment newInstance() {
        Bundle args = new Bundle();
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeP0Binding = V6HomeP0Binding.inflate(inflater);
        listVM = new NewListVM(getContext());
        return homeP0Binding.getRoot();
    }

    HomeActivity homeActivity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeActivity = (HomeActivity) getBaseActivity();
        listVM.subscribe();
        homeP0Binding.setVm(listVM);
        homeP0Binding.include.getRoot().setOnClickListener((e) -> listVM.onStickyContentsClick());

        // Guests never see the community-post button. Other users see it only when the current
        // meeting includes member posts. The click handler checks guest mode again and shows the
        // permission dialog instead of opening the post screen.
        if (IxroDex.getApplication().isInGuestMode()) {
            homeP0Binding.sendToCommunity.setVisibility(View.GONE);
        } else {
            if (CXGlobalTools.INSTANCE.getCurrentMeeting().getIncludeMemberPosts()) {
                homeP0Binding.sendToCommunity.setVisibility(View.VISIBLE);
            } else {
                homeP0Binding.sendToCommunity.setVisibility(View.GONE);
            }
        }
        homeP0Binding.sendToCommunity.setOnClickListener(v -> {
            if (IxroDex.getApplication().isInGuestMode()) {
                DialogProvider.getGuestModePermissionDialog(getBaseActivity()).show();
            } else {
                PostToCommunityActivity.toPostToCommunity(FeedFragment.this, TO_POST_TO_COMMUNITY_ACTIVITY);
            }
        });

        // The host must be a HomeActivity for this cast. The filter's id becomes the news type; a
        // null id keeps the previous type but still raises the loading flag.
        addDisposable(((HomeActivity) getBaseActivity()).getFilterNewsListEvent().subscribe(data -> {
            homeP0Binding.recylerView.smoothScrollToPosition(0);
            listVM.onFiltersClickListener(data.id);
        }));

        // The drawer is closed for every menu click, before the type checks below can ignore it.
        addDisposable(homeActivity.getNavigationAdapter().getMenuOnClickEvent()
                .doOnNext(data -> homeActivity.closeDrawer())
                .subscribe(data -> {
                    if (data == null) return;
                    if (TextUtils.isEmpty(data.getType())) {
                        return;
                    }
                    // Only the two fixed page links open a screen. Any other appPages link, and
                    // any unknown type, does nothing.
                    if ("appPages".equals(data.getType())) {
                        if ("p_save_contents".equals(data.getLink())) {
                            SavedActivity.toSavedActivity(homeActivity);
                        }
                        if ("p_podcast".equals(data.getLink())) {
                            PodcastActivity.Companion.start(homeActivity, 0);
                        }
                    }else if ("externalUrl".equals(data.getType())) {
                        WebActivity.Companion.go(getBaseActivity(), data.getLink(), data.getName());
                    }else if ("externalUrlInBrowser".equals(data.getType())) {
                        OldIxroDex.openExternalUrl(homeActivity, data.getLink());
                    }
                }));
        // This subscription is held in mDisposableManager and cleared in onDestroy. The ones above
        // use addDisposable.
        mDisposableManager.add(PreferVM.getUpdatePreferences().subscribe(isUpdateSubject -> {

            if (isUpdateSubject) {
                // Only a true signal scrolls and refreshes. False is ignored.
                homeP0Binding.recylerView.smoothScrollToPosition(0);
                listVM.refresh();
            }

        }));

        setUpAdapter();
    }

    private void setUpAdapter() {
        // The decoration is built from the same adapter that fills the list, so headers match the
        // rows. It is inserted at index 0, ahead of any other decoration.
        V6NewsAdapter adapter = new V6NewsAdapter(getActivity());
        StickyHeaderDecoration itemDecoration = new StickyHeaderDecoration(adapter);

        homeP0Binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeP0Binding.recylerView.addItemDecoration(itemDecoration, 0);
        homeP0Binding.recylerView.setIAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposableManager.clear();
    }

    /**
     * Request code passed to PostToCommunityActivity and matched again in onActivityResult.
     */
    private final int TO_POST_TO_COMMUNITY_ACTIVITY = 1256;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_POST_TO_COMMUNITY_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful post scrolls to the top and refreshes. A cancelled post leaves
                // the list as it is.
                homeP0Binding.recylerView.smoothScrollToPosition(0);
                listVM.refresh();
            }
        } else {
            // Every other request code is handed to the adapter's own onActivityResult, if an
            // adapter is set.
            V6NewsAdapter iAdapter = (V6NewsAdapter) homeP0Binding.recylerView.getIAdapter();
            if (iAdapter != null) {
                iAdapter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
