/*
 * Shows the agenda held by an AgendaVm that each new view creates for itself. The view model
 * publishes the filtered days in daysObs, and showDays hands them to DayPagerAdapter, which
 * rebuilds every page. Each page builds its tree from its day and getVisibleChildren. Filter
 * dialogs and my-agenda actions write to the view model, which re-filters and publishes again.
 * Observers registered in bindVm are kept in two parallel lists, so that onDestroyView can remove
 * each one from the observable it was added to.
 */
package com.cyrozo.ixrodex.temp.agenda;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ui.CBaseFragment;

import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.refreshView.CoolRefreshView;
import com.v6.widget.refreshView.SimpleOnPullListener;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewAdapter;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.AgendaItemDateBinding;
import com.cyrozo.ixrodex.databinding.AgendaListFragmentBinding;
import com.cyrozo.ixrodex.databinding.IncludeAgendaSearchFilterBinding;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroupBinder;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItemBinder;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgendaTouchCallback;
import com.cyrozo.ixrodex.temp.agenda.detail.AgendaDetailFragment;
import com.cyrozo.ixrodex.ui.agenda.AgendaMapPage;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.itemtouch.ItemTouchHelperExtension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日程: the meeting's agenda, one page a day under date tabs, with the full / my agenda tabs and
 * the search, colour, company and tag filters. A session opens its detail; its swipe action adds
 * it to or removes it from my agenda; its Go button opens its location.
 */
public class AgendasFragment extends CBaseFragment {

    /**
     * Lets callers write AgendasFragment.Companion.newInstance(). It only constructs the fragment,
     * with no arguments.
     */
    public static final Companion Companion = new Companion();

    /** In a detail's result: the sessions that the detail's session replaced on my agenda. */
    public static final String REPLACED_IDS = "replacedIds";

    public static final class Companion {
        private Companion() {
        }

        public AgendasFragment newInstance() {
            return new AgendasFragment();
        }
    }

    private AgendaListFragmentBinding mBinding;
    private AgendaVm mVm;
    private DayPagerAdapter mPagerAdapter;
    /**
     * Parallel to mObserved: the callback at index i was added to the observable at index i, and
     * onDestroyView relies on that pairing.
     */
    private final List<Observable.OnPropertyChangedCallback> mCallbacks = new ArrayList<>();
    private final List<Observable> mObserved = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = AgendaListFragmentBinding.inflate(inflater, container, false);
        // A new view model each time the view is created, so filter and tab choices last only as
        // long as the view.
        mVm = new AgendaVm();
        mBinding.setVm(mVm);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The pager is set up before bindVm because showDays reads mPagerAdapter. The observers
        // are bound before subscribe, so the first daysObs value, from the cached agenda, reaches
        // showDays.
        initTabs();
        initFilters();
        initPager();
        bindVm();
        mVm.subscribe();
        super.onViewCreated(view, savedInstanceState);
    }

    public AgendaVm getVm() {
        return mVm;
    }

    @Override
    public void onShow(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setPageTitle(getString(R.string.agenda));
        }
    }

    /** Full agenda / my agenda; my agenda only when the meeting lets users keep one. */
    private void initTabs() {
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        // The tabs are hidden unless the meeting is present and both flags are on; then only the
        // full agenda is ever shown.
        boolean myAgendaOn = meeting != null && meeting.isAgendaExtension() && meeting.isMyAgendaTurnOn();
        mBinding.tab.setVisibility(myAgendaOn ? View.VISIBLE : View.GONE);
        // Checked before the listener is set, so this first check does not call setMyAgendaTab.
        // The view model already starts on the full agenda.
        mBinding.tabFull.setChecked(true);
        mBinding.tab.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id is ignored.
            if (checkedId == R.id.tabMy) {
                mVm.setMyAgendaTab(true);
            } else if (checkedId == R.id.tabFull) {
                mVm.setMyAgendaTab(false);
            }
        });
    }

    private void initFilters() {
        IncludeAgendaSearchFilterBinding filter = mBinding.include;
        filter.layoutMatch.setVisibility(View.GONE);
        filter.btnColorFilter.setOnClickListener(v -> showColorDialog());
        filter.layoutCompanies.setOnClickListener(v -> showCompanyDialog());
        filter.layoutTags.setOnClickListener(v -> showTagDialog());
        // The view model has no agenda yet at this point, so every filter starts hidden. The
        // isLoading observer shows them once a load ends.
        updateFilterViews();
    }

    /** A filter shows only when the agenda has something to choose from. */
    private void updateFilterViews() {
        IncludeAgendaSearchFilterBinding filter = mBinding.include;
        filter.btnColorFilter.setVisibility(mVm.getColorTags().isEmpty() ? View.GONE : View.VISIBLE);
        // Highlights the button while any colour is chosen.
        filter.btnColorFilter.setSelected(mVm.hasColorFilter());
        filter.layoutCompanies.setVisibility(mVm.getCompanyList().isEmpty() ? View.GONE : View.VISIBLE);
        filter.layoutTags.setVisibility(mVm.getAreas().isEmpty() ? View.GONE : View.VISIBLE);
        // Empty when no company is chosen, since companyObs holds "" for all.
        filter.tvCompany.setText(mVm.companyObs.get());
        filter.tvTag.setText(mVm.tagObs.get());
    }

    private void showColorDialog() {
        List<TagItemListItem> tags = mVm.getColorTags();
        if (tags.isEmpty()) return;
        String[] names = new String[tags.size()];
        // A working copy of the choices. The tags change only on OK, so Cancel leaves the filter
        // as it was.
        boolean[] checked = new boolean[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            names[i] = tags.get(i).getTag();
            checked[i] = tags.get(i).getSelected();
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.agenda_please_select))
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Writes straight into the view model's own tag list, then filters once.
                    // Calling setColorSelected for each index would filter once per tag.
                    for (int i = 0; i < checked.length; i++) tags.get(i).setSelected(checked[i]);
                    mVm.applyFilters();
                    // Refreshes the button's highlighted state.
                    updateFilterViews();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showCompanyDialog() {
        List<String> companies = new ArrayList<>();
        companies.add(getString(R.string.agenda_filter_all));
        companies.addAll(mVm.getCompanyList());
        // Only the "all" entry is present, so there is nothing to choose.
        if (companies.size() <= 1) return;
        // indexOf gives -1 for "" or an unknown name, so "all" is preselected. For example, with
        // entries [all, A, B] and companyObs "B", index 2 is checked.
        int current = Math.max(0, companies.indexOf(mVm.companyObs.get()));
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.agenda_please_select))
                .setSingleChoiceItems(companies.toArray(new String[0]), current, (dialog, which) -> {
                    dialog.dismiss();
                    // Entry 0 clears the company filter.
                    mVm.setCompany(which == 0 ? "" : companies.get(which));
                    updateFilterViews();
                })
                .show();
    }

    private void showTagDialog() {
        List<AreaItem> areas = mVm.getAreas();
        if (areas.isEmpty()) return;
        String[] names = new String[areas.size()];
        boolean[] checked = new boolean[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaOfInterest();
            checked[i] = areas.get(i).getSelected();
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.agenda_please_select))
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    for (int i = 0; i < checked.length; i++) {
                        // Only changed areas are passed on. Each setAreaSelected call rebuilds the
                        // tag text and re-filters, so toggling one of three areas costs a single
                        // filter pass.
                        if (areas.get(i).getSelected() != checked[i]) mVm.setAreaSelected(i, checked[i]);
                    }
                    // Shows the new tag text held in tagObs.
                    updateFilterViews();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void initPager() {
        mPagerAdapter = new DayPagerAdapter();
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.dateTabs.setupWithViewPager(mBinding.viewPager);
        mBinding.btnLeft.setOnClickListener(v -> {
            int current = mBinding.viewPager.getCurrentItem();
            // Stays put on the first page; the right button likewise stops at the last one.
            if (current > 0) mBinding.viewPager.setCurrentItem(current - 1);
        });
        mBinding.btnRight.setOnClickListener(v -> {
            int current = mBinding.viewPager.getCurrentItem();
            if (current < mPagerAdapter.getCount() - 1) mBinding.viewPager.setCurrentItem(current + 1);
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Arrows follow swipes as well as button presses.
                updateArrows();
            }
        });
        mBinding.refreshView.addOnPullListener(new SimpleOnPullListener() {
            @Override
            public void onRefreshing(@NonNull CoolRefreshView refreshView) {
                // A pull during a load starts no second request. The spinner stops when the
                // isLoading observer sees the load end.
                if (!mVm.isLoading.get()) {
                    mVm.refresh();
                }
            }
        });
    }

    private void bindVm() {
        observe(mVm.daysObs, () -> showDays(mVm.daysObs.get()));
        // The search box is two-way bound, so every edit of the keyword re-filters at once.
        observe(mVm.keyword, () -> mVm.applyFilters());
        observe(mVm.toastObs, () -> {
            // Empty values are skipped; the view model sets "" before each message so that a
            // repeated message still fires.
            if (!TextUtils.isEmpty(mVm.toastObs.get())) toast(mVm.toastObs.get());
        });
        observe(mVm.isLoading, () -> {
            // A load that ends stops the spinner. The filter views are refreshed because tags,
            // companies and areas come from the loaded agenda.
            if (!mVm.isLoading.get()) {
                mBinding.refreshView.setRefreshing(false);
                updateFilterViews();
            }
        });
    }

    private void observe(Observable observable, Runnable action) {
        Observable.OnPropertyChangedCallback cb = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A change that arrives once the view is gone does nothing.
                if (mBinding != null) action.run();
            }
        };
        observable.addOnPropertyChangedCallback(cb);
        mCallbacks.add(cb);
        mObserved.add(observable);
    }

    @Override
    public void onDestroyView() {
        for (int i = 0; i < mCallbacks.size(); i++) {
            // Removes each callback from the observable it was added to, using the shared index.
            mObserved.get(i).removeOnPropertyChangedCallback(mCallbacks.get(i));
        }
        mCallbacks.clear();
        mObserved.clear();
        // Ends the view model's pending requests along with the view.
        if (mVm != null) mVm.unSubscribe();
        super.onDestroyView();
        // Cleared after super, which tells observers that are still queued to do nothing.
        mBinding = null;
    }

    /** Rebuilds the day pages, staying on the same day when it is still there, else on today. */
    private void showDays(List<TopItem> days) {
        List<TopItem> old = mPagerAdapter.days;
        // The key of the day on screen before the swap. It is null when there were no pages or the
        // current index lies past the old list.
        String currentKey = old.isEmpty() || mBinding.viewPager.getCurrentItem() >= old.size()
                ? null : old.get(mBinding.viewPager.getCurrentItem()).getKey();
        mPagerAdapter.setDays(days == null ? new ArrayList<>() : days);
        // Today is the default, or 0 when no day is today.
        int select = AgendaVm.todayIndex(mPagerAdapter.days);
        if (currentKey != null) {
            for (int i = 0; i < mPagerAdapter.days.size(); i++) {
                // The day that was on screen wins over today. If it sat at index 2 and sits at
                // index 1 after a filter, the pager moves to 1.
                if (mPagerAdapter.days.get(i).getKey().equals(currentKey)) select = i;
            }
        }
        // Each tab shows the day, the weekday and the month of its TopItem.
        for (int i = 0; i < mBinding.dateTabs.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.dateTabs.getTabAt(i);
            if (tab == null || i >= mPagerAdapter.days.size()) continue;
            AgendaItemDateBinding dateBinding = AgendaItemDateBinding.inflate(LayoutInflater.from(getContext()), mBinding.dateTabs, false);
            dateBinding.setVo(mPagerAdapter.days.get(i));
            dateBinding.executePendingBindings();
            tab.setCustomView(dateBinding.getRoot());
        }
        // Guards the empty case, where select is 0 but there are no pages.
        if (select < mPagerAdapter.getCount()) {
            // Jumps without the scroll animation.
            mBinding.viewPager.setCurrentItem(select, false);
        }
        updateArrows();
    }

    private void updateArrows() {
        int current = mBinding.viewPager.getCurrentItem();
        // INVISIBLE rather than GONE keeps the layout steady. With one day, both arrows are
        // hidden.
        mBinding.btnLeft.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.btnRight.setVisibility(current < mPagerAdapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /** The tree of one day: sessions, and groups with the sessions the filters keep. */
    List<TreeNode> buildNodes(TopItem day) {
        List<TreeNode> nodes = new ArrayList<>();
        for (AgendaVo vo : day.getList()) {
            // Already sorted by start time by the view model, so the sessions keep that order.
            List<AgendaVo> children = mVm.getVisibleChildren(vo);
            // The same group test as AgendaVm.applyFilters. A group kept only because it matches
            // itself has no visible children and shows alone.
            if (vo.isGroup() || (vo.getItems() != null && !vo.getItems().isEmpty())) {
                TreeNode<AgGroup> group = new TreeNode<>(new AgGroup(vo));
                for (AgendaVo child : children) {
                    group.addChild(new TreeNode<>(new AgItem(child)));
                }
                // Groups start open, so their sessions show with the day.
                if (!group.isLeaf()) group.toggle();
                nodes.add(group);
            } else {
                nodes.add(new TreeNode<>(new AgItem(vo)));
            }
        }
        return nodes;
    }

    private RecyclerView createDayList(TopItem day) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        AgItemBinder itemBinder = new AgItemBinder() {
            // Kotlin declares bindView with TreeNode<*>; this raw form is the one TreeViewBinder asks for.
            @Override
            @SuppressWarnings("unchecked")
            public void bindView(@NonNull AgItemBinder.ViewHolder holder, int position, @NonNull TreeNode node) {
                // Passes the node on unchanged, only narrowing its type.
                super.bindView(holder, position, (TreeNode<?>) node);
            }

            @Override
            public void onItemClick(@NonNull AgendaVo data) {
                openDetail(data);
            }

            @Override
            public void onUpdateAgendaClick(@NonNull AgendaVo agenda, @NonNull AgItemBinder.ViewHolder holder) {
                // Slides the swiped row back before the request is sent.
                holder.getBinding().contentBody.setTranslationX(0);
                toggleMyAgenda(agenda, () -> {
                    // The answer comes later, and by then the holder may have been recycled for
                    // another session. The button is updated only if it still shows this one.
                    if (holder.getBinding().getAg() != null && holder.getBinding().getAg().getData() == agenda) {
                        updateActionBtn(holder);
                    }
                });
            }

            @Override
            public void onGoBtnClick(@NonNull AgendaVo data) {
                openLocation(data);
            }
        };
        List<TreeViewBinder> binders = Arrays.asList(new AgGroupBinder(), itemBinder);
        // A page's tree is built once, when the page is created. New filter results reach it only
        // because every page is rebuilt.
        TreeViewAdapter adapter = new TreeViewAdapter(buildNodes(day), binders);
        adapter.setPadding(0);
        list.setAdapter(adapter);
        // Each day's list gets its own swipe helper.
        new ItemTouchHelperExtension(new AgendaTouchCallback()).attachToRecyclerView(list);
        return list;
    }

    void openDetail(AgendaVo data) {
        // The detail's answer comes back through onFragmentResult under AG_REQ_CODE.
        startForResult(AgendaDetailFragment.Companion.newInstance(data.getId()), AgendasFragmentKt.AG_REQ_CODE);
    }

    /** A full session can't be joined; one with a room opens its location page. */
    void openLocation(AgendaVo data) {
        // isFull may be null, which counts as not full. A full session already on my agenda still
        // opens its location.
        if (Boolean.TRUE.equals(data.isFull()) && !data.isMyAgenda()) {
            toast(getString(R.string.ag_menu_agenda_full));
        } else if (!TextUtils.isEmpty(data.getRoomId())) {
            start(AgendaMapPage.Companion.newInstance(data));
        }
    }

    /**
     * Adds the session to or removes it from my agenda. When it overlaps sessions already there,
     * asks whether to replace them.
     */
    void toggleMyAgenda(AgendaVo agenda, Runnable onDone) {
        // The action is the opposite of the session's current flag.
        boolean add = !agenda.isMyAgenda();
        addDisposable(mVm.updateMyAgenda(agenda, add).subscribe(result -> {
            if (result.isSucceed()) {
                // An add shows the server's message; a removal shows a local one.
                toast(add ? result.getMessage() : getString(R.string.agenda_item_remove_succeed));
                onDone.run();
            } else if (result.getCode() == AgendaVm.CODE_CLASH) {
                // The clashing ids are read only to name them. The raw string is passed on as it
                // is to replaceMyAgenda.
                List<String> clashIds = AgendaVm.parseIds(result.getAgendaIds());
                String clashNames = mVm.namesOf(clashIds);
                // confirmReplace returns without a dialog when the fragment has no activity.
                confirmReplace(getActivity(), result.getMessage(), clashNames, () ->
                        addDisposable(mVm.replaceMyAgenda(agenda, result.getAgendaIds()).subscribe(r -> {
                            toast(r.getMessage());
                            // onDone also runs after a replace, so the row's button follows the
                            // new state.
                            onDone.run();
                        }, throwable -> {
                            throwable.printStackTrace();
                            toast(getString(R.string.network_error));
                        })));
            } else {
                toast(result.getMessage());
            }
        }, throwable -> {
            throwable.printStackTrace();
            toast(getString(R.string.network_error));
        }));
    }

    /** The dialog that offers to replace the clashing sessions; replace runs on "Replace". */
    public static void confirmReplace(Activity activity, String message, String clashNames, Runnable replace) {
        if (activity == null) return;
        // Empty names mean none of the clashing ids is in the loaded agenda, so only the server's
        // message is shown, without the question. Otherwise the text is the message, the names and
        // the question, separated by blank lines.
        String text = TextUtils.isEmpty(clashNames) ? message
                : message + "\n\n" + clashNames + "\n\n" + activity.getString(R.string.agenda_replace_question);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.agenda)
                .setMessage(text)
                .setPositiveButton(R.string.agenda_replace, (dialog, which) -> replace.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Back from a detail: the my-agenda flags of its session and of those it replaced follow what the detail did. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Ignored unless the detail finished with RESULT_OK and a bundle, and the view model
        // exists.
        if (requestCode == AgendasFragmentKt.AG_REQ_CODE && resultCode == RESULT_OK && data != null && mVm != null) {
            String id = data.getString(AgendasFragmentKt.AGENDA_ID);
            if (id != null && data.containsKey(AgendasFragmentKt.IS_MY_AGENDA)) {
                // Replaced sessions are cleared first. If the detail's own id is among them, the
                // flag set on the next line wins.
                for (String replaced : AgendaVm.parseIds(data.getString(REPLACED_IDS))) mVm.setMyAgenda(replaced, false);
                mVm.setMyAgenda(id, data.getBoolean(AgendasFragmentKt.IS_MY_AGENDA));
                // Re-filters once, after all the flags are set.
                mVm.applyFilters();
            }
        }
    }

    /** One page a day; pages are rebuilt whenever the days change. */
    private class DayPagerAdapter extends PagerAdapter {
        /**
         * showDays reads this old list before setDays replaces it.
         */
        List<TopItem> days = new ArrayList<>();

        void setDays(List<TopItem> days) {
            // Keeps the caller's list itself rather than a copy.
            this.days = days;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page builds its own list and tree from its day.
            RecyclerView list = createDayList(days.get(position));
            list.setTag(days.get(position));
            container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return list;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so each
            // tree is rebuilt from the new days and visible children.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TopItem day = days.get(position);
            // The tab text until showDays sets a custom view in its place.
            return day.getShortMonth() + " " + day.getDay();
        }
    }
}
