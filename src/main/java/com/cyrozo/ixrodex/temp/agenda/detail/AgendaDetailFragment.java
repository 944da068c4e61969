/*
 * Shows one agenda session. The detail is fetched by id on a background thread and rendered on the
 * main thread. The real layout is inflated into an empty FrameLayout on the first successful
 * result and reused on later reloads. Menu taps are dispatched on the item's tag to navigation,
 * calendar, reminder, content, notes or my-agenda actions, and each server update that succeeds
 * reloads the detail quietly. My-agenda changes also post a fragment result, and attendees are
 * paged through one button guarded by a shared busy flag.
 */
package com.cyrozo.ixrodex.temp.agenda.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.AgendaDetailFragmentBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.AttendeeVo;
import com.cyrozo.ixrodex.temp.agenda.AgendaApi;
import com.cyrozo.ixrodex.temp.agenda.AgendaDetailVo;
import com.cyrozo.ixrodex.temp.agenda.AgendaVm;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragmentKt;
import com.cyrozo.ixrodex.temp.agenda.ContentsItem;
import com.cyrozo.ixrodex.ui.ViewGod;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.agenda.AgendaMapPage;
import com.cyrozo.ixrodex.ui.agenda.AttendeeAdapter;
import com.cyrozo.ixrodex.ui.attendees.AttendeesPage;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.utils.CalendarUtils;
import com.v6.BaseTitleActivity;
import com.v6.ui.attendee.AttendeeProfileActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 日程详情: one session, with its action menu (map, calendar, reminder, survey, content, speaker
 * notes, join virtually, my agenda), its leaders and, when the session shows them, its attendees
 * page by page. Opened with the session id under AGENDA_ID.
 */
public class AgendaDetailFragment extends CBaseFragment {

    /**
     * The single instance holds the factory methods; the private constructor keeps callers from
     * making others.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The id travels in the arguments bundle under AGENDA_ID, which Android keeps when the
         * fragment is recreated; onCreateView reads it back.
         */
        public AgendaDetailFragment newInstance(String agendaId) {
            AgendaDetailFragment fragment = new AgendaDetailFragment();
            Bundle args = new Bundle();
            args.putString(AgendasFragmentKt.AGENDA_ID, agendaId);
            fragment.setArguments(args);
            return fragment;
        }

        /** Opens the session with this id (a push's link) on top of the activity's pages. */
        public void startFromId(SupportActivity activity, String agendaId) {
            // A null activity or an empty id is ignored, so no page opens that would ask for an
            // empty session.
            if (activity == null || TextUtils.isEmpty(agendaId)) return;
            activity.start(newInstance(agendaId));
        }
    }

    /** Attendees come 20 a page. */
    private static final int ATTENDEE_PAGE_SIZE = 20;

    private FrameLayout mRoot;
    private AgendaDetailFragmentBinding mBinding;
    private final DetailVm mVm = new DetailVm();
    /**
     * Stays empty when no arguments were set; every request below sends this value as the session
     * id.
     */
    private String mAgendaId = "";
    private AttendeeAdapter mAttendeeAdapter;
    private RecyclerView mAttendeeList;
    /**
     * One flag for both attendee requests, so a refresh and a load-more never overlap; doFinally
     * clears it after success or error.
     */
    private boolean mAttendeesLoading;

    public DetailVm getVm() {
        return mVm;
    }

    private AgendaApi api() {
        return mVm.getAgendaApi();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mAgendaId = getArguments().getString(AgendasFragmentKt.AGENDA_ID, "");
        }
        // Only this empty container is shown at first; render adds the inflated layout into it
        // once the first detail arrives.
        mRoot = new FrameLayout(inflater.getContext());
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load shows the loading indicator; reloads after updates pass false and refresh
        // silently.
        loadDetail(true);
    }

    @Override
    public void onShow(Activity activity) {
        // The title is set through whichever host type applies; any other activity gets no title
        // from here.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setPageTitle(getString(R.string.agenda));
        } else if (activity instanceof BaseTitleActivity) {
            ((BaseTitleActivity) activity).setPageTitle(getString(R.string.agenda));
        }
    }

    private void loadDetail(boolean showLoading) {
        if (showLoading) showLoading(true);
        // Runs on the io scheduler and delivers on the main thread because render touches views;
        // doFinally calls closeLoading after success or error, even when showLoading was false.
        addDisposable(api().getAgendaDetail(mAgendaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::closeLoading)
                .subscribe(this::render, throwable -> {
                    // On failure the last render stays; after a failed first load the root stays
                    // empty.
                    throwable.printStackTrace();
                    toast(getString(R.string.network_error));
                }));
    }

    /**
     * The layout is inflated with the first detail: its binding reads vm.data and hands the menu
     * to the button list as soon as it binds.
     */
    void render(AgendaDetailVo detail) {
        // Drops a response that arrives before the root exists or after the fragment has lost its
        // context.
        if (mRoot == null || getContext() == null) return;
        // The vm must hold the new detail before setVm and executePendingBindings, since the bound
        // views and the menu read from it.
        mVm.render(detail);
        // Inflated only once; later reloads reuse the binding, and initAttendees therefore adds
        // its list and listeners only once.
        if (mBinding == null) {
            mBinding = AgendaDetailFragmentBinding.inflate(LayoutInflater.from(getContext()), mRoot, false);
            // Menu buttons sit in a four-column grid; nested scrolling is off so the grid moves
            // with the page instead of scrolling on its own.
            mBinding.agendaBtnLayout.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mBinding.agendaBtnLayout.setNestedScrollingEnabled(false);
            mBinding.agendaBtnLayout.setAdapter(new AgDetailBtnAdapter() {
                @Override
                public void onItemClick(@NonNull AgendaMenu item) {
                    onMenuClick(item);
                }
            });
            mRoot.addView(mBinding.getRoot());
            initAttendees();
        }
        mBinding.setVm(mVm);
        // Applies the bindings now rather than on the next frame, so the adapter refreshed on the
        // next line already has the new menu.
        mBinding.executePendingBindings();
        // Redraws the buttons on every render, so a reload after a reminder or my-agenda change
        // shows the new menu state.
        mBinding.agendaBtnLayout.getAdapter().notifyDataSetChanged();
        // The room line is hidden when the room is null or empty.
        mBinding.tvAgendaWhere.setVisibility(TextUtils.isEmpty(detail.getRoom()) ? View.GONE : View.VISIBLE);
        mBinding.layoutJoin.setVisibility(View.GONE);
        showLeaders(detail.getLeaders());
        // The attendee block only becomes visible here; its list stays hidden until the user taps
        // to load it.
        mBinding.attendeesBlock.setVisibility(detail.getAttendeesVisible() ? View.VISIBLE : View.GONE);
    }

    /*********************** menu ***********************/

    void onMenuClick(AgendaMenu item) {
        // Uses the last rendered detail; the grid only exists after render, so a click always
        // finds data set.
        AgendaDetailVo data = mVm.getData();
        switch (item.getTag()) {
            case AG_LIVE_MAP:
                start(AgendaMapPage.Companion.newInstance(data));
                break;
            case AG_ADD_CALENDAR:
                // The room wins over the location: room "" and location "Hall A" gives "Hall A".
                String place = TextUtils.isEmpty(data.getRoom()) ? data.getLocation() : data.getRoom();
                // Toasts only when addtoCalendar returns true; a false result passes silently
                // here.
                if (CalendarUtils.addtoCalendar(getActivity(), data.getName(), data.getDescription(), place,
                        data.getStartDateTime(), data.getEndDateTime())) {
                    toast(getString(R.string.agenda_calendar_added));
                }
                break;
            case AG_NOTIFY_ME:
            // Both reminder tags toggle the current state: with isNotify false the request sends
            // 1, with true it sends 0.
            case AG_NOTIFY_ME_ACTIVE:
                updateNotify(!data.isNotify());
                break;
            case AG_SURVEY:
                WebActivity.Companion.go(getContext(), data.getSurveylink(), item.getName());
                break;
            case AG_CONTENT:
                showContents(data.getContents(), item.getName());
                break;
            case AG_INTERNAL_NOTES:
                // Speaker notes are HTML, turned into styled text and shown in a dialog with only
                // an OK button.
                new AlertDialog.Builder(getActivity())
                        .setTitle(item.getName())
                        .setMessage(Html.fromHtml(data.getSpeakerNotes()))
                        .setPositiveButton(R.string.ok, null)
                        .show();
                break;
            case AG_JOIN_VIRTUALLY:
                joinVirtually(data, item.getName());
                break;
            case AG_ADD_AGENDA:
                updateMyAgenda(true);
                break;
            case AG_REMOVE_AGENDA:
                updateMyAgenda(false);
                break;
            // A full session makes no request; the item's own name is the message toasted. Tags
            // without a case do nothing.
            case AG_AGENDA_FULL:
                toast(item.getName());
                break;
        }
    }

    /** In the in-app browser when the session says so (iframe), else in the device's browser. */
    private void joinVirtually(AgendaDetailVo data, String title) {
        if (data.getVirtualLinkUseIFrame()) {
            WebActivity.Companion.go(getContext(), data.getVirtualLink(), title);
        } else {
            OldIxroDex.openExternalUrl(getActivity(), data.getVirtualLink());
        }
    }

    /** One content opens at once; several are offered in a list. */
    private void showContents(List<ContentsItem> contents, String title) {
        // A null or empty list opens nothing.
        if (contents == null || contents.isEmpty()) return;
        if (contents.size() == 1) {
            openContent(contents.get(0));
            return;
        }
        String[] names = new String[contents.size()];
        // Dialog rows keep list order, so the tapped index picks the matching content.
        for (int i = 0; i < contents.size(); i++) names[i] = contents.get(i).getTitle();
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(names, (dialog, which) -> openContent(contents.get(which)))
                .show();
    }

    private void openContent(ContentsItem content) {
        // The file type is passed with the link and title to openBrowser.
        WebActivity.Companion.openBrowser(getContext(), content.getLink(), content.getTitle(), content.getFileType());
    }

    private void updateNotify(boolean on) {
        // After success the detail reloads silently so the menu shows the new reminder; on failure
        // the server's message is toasted and nothing reloads.
        addDisposable(api().updateAgendaNotify(mAgendaId, on ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSucceed()) {
                        toast(getString(on ? R.string.agenda_notify_on : R.string.agenda_notify_off));
                        loadDetail(false);
                    } else {
                        toast(result.getMessage());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast(getString(R.string.network_error));
                }));
    }

    /**
     * Adds or removes the session. A clash with sessions already on my agenda offers to replace
     * them. The list page learns the new state through the fragment result.
     */
    private void updateMyAgenda(boolean add) {
        // Sends 1 to add and 0 to remove; the outcome is decided from the result code, not from
        // the network call alone.
        addDisposable(api().updateMyAgenda(mAgendaId, add ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An add toasts the server's message; a remove toasts a fixed string.
                    if (result.isSucceed()) {
                        toast(add ? result.getMessage() : getString(R.string.agenda_item_remove_succeed));
                        myAgendaChanged(add, null);
                    } else if (result.getCode() == AgendaVm.CODE_CLASH) {
                        // the agenda list below knows the clashing sessions' names
                        AgendasFragment list = findFragment(AgendasFragment.class);
                        // Without the list page in the stack the names are empty, but the dialog
                        // still shows the server's message; confirming replaces the ids the server
                        // reported.
                        String clashNames = list == null ? "" : list.getVm().namesOf(AgendaVm.parseIds(result.getAgendaIds()));
                        AgendasFragment.confirmReplace(getActivity(), result.getMessage(), clashNames, () ->
                                replaceMyAgenda(result.getAgendaIds()));
                    } else {
                        toast(result.getMessage());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast(getString(R.string.network_error));
                }));
    }

    /**
     * The clash ids from the server are sent back unchanged and, on success, also placed in the
     * result as REPLACED_IDS.
     */
    private void replaceMyAgenda(String replaceIds) {
        addDisposable(api().replaceMyAgenda(mAgendaId, replaceIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The server's message is toasted whether or not the replace succeeded.
                    toast(result.getMessage());
                    if (result.isSucceed()) myAgendaChanged(true, replaceIds);
                }, throwable -> {
                    throwable.printStackTrace();
                    toast(getString(R.string.network_error));
                }));
    }

    /** @param replacedIds the sessions this one took the place of (a JSON array of ids), or null */
    private void myAgendaChanged(boolean isMine, @Nullable String replacedIds) {
        // Carries the session id, whether it is now on my agenda and the replaced ids; the latter
        // is null for a plain add or remove.
        Bundle bundle = new Bundle();
        bundle.putString(AgendasFragmentKt.AGENDA_ID, mAgendaId);
        bundle.putBoolean(AgendasFragmentKt.IS_MY_AGENDA, isMine);
        bundle.putString(AgendasFragment.REPLACED_IDS, replacedIds);
        setFragmentResult(RESULT_OK, bundle);
        // Reloads so the menu swaps between add and remove.
        loadDetail(false);
    }

    /*********************** leaders ***********************/

    private void showLeaders(List<AttendeeItemVo> leaders) {
        // Runs on every render, so old rows are cleared first; without this each reload would
        // repeat the leaders.
        mBinding.leaderLayout.removeAllViews();
        if (leaders == null || leaders.isEmpty()) {
            mBinding.leaderBlock.setVisibility(View.GONE);
            return;
        }
        mBinding.leaderBlock.setVisibility(View.VISIBLE);
        mBinding.labelLeader.setText(R.string.agenda_leaders);
        ViewGod god = new ViewGod(getContext());
        for (AttendeeItemVo leader : leaders) {
            // Falls back to first and last name: name "", first "Ann", last null gives "Ann "
            // trimmed to "Ann"; all null gives "".
            String name = TextUtils.isEmpty(leader.name) ? (nn(leader.firstName) + " " + nn(leader.lastName)).trim() : leader.name;
            ViewGod.LeaderLayout row = god.getLeaderLayout().bindView(name, leader.image, leader.title,
                    leader.company, leader.linkedInURL, leader.isLinkedInShown);
            // Each row opens its own leader, marked as a leader.
            row.mView.setOnClickListener(v -> openAttendee(leader, true));
            mBinding.leaderLayout.addView(row.mView);
        }
    }

    /**
     * Turns null into an empty string so the joined name never contains the text "null".
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }

    /** In the old UI the attendee's page opens above this one; in the new UI, the attendee's profile. */
    private void openAttendee(AttendeeItemVo vo, boolean isLeader) {
        // Any host other than MainActivity opens the profile activity instead.
        if (!(getActivity() instanceof MainActivity)) {
            AttendeeProfileActivity.toAttendee(getActivity(), vo, false, false);
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        // The attendee page is added above this one, not swapped in, with the open transition.
        activity.getFragmentUtil().argument(AttendeesPage.getArgument(vo, isLeader)).add(AttendeesPage.class)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    /*********************** attendees ***********************/

    private void initAttendees() {
        Context context = getContext();
        mBinding.attendeesTitle.setText(R.string.agenda_attendees);
        mBinding.btnSearch.name(getString(R.string.agenda_search));
        mBinding.btnShowAttendeeLabel.name(getString(R.string.agenda_show_attendees));
        mAttendeeAdapter = new AttendeeAdapter();
        mAttendeeAdapter.setOnItemClickListener((v, position) -> openAttendee(mAttendeeAdapter.getItem(position), false));
        // The list is built in code and inserted at the show-attendees button's index, so it sits
        // just above that button, hidden until the first page arrives.
        mAttendeeList = new RecyclerView(context);
        mAttendeeList.setLayoutManager(new LinearLayoutManager(context));
        mAttendeeList.setNestedScrollingEnabled(false);
        mAttendeeList.setAdapter(mAttendeeAdapter);
        mAttendeeList.setVisibility(View.GONE);
        ViewGroup block = mBinding.attendeesBlock;
        block.addView(mAttendeeList, block.indexOfChild(mBinding.btnShowAttendees),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.btnSearch.setOnClickListener(v -> refreshAttendees());
        // One button: the first tap loads page one and reveals the list; later taps fetch another
        // page only while more may exist.
        mBinding.btnShowAttendees.setOnClickListener(v -> {
            if (mAttendeeList.getVisibility() != View.VISIBLE) {
                refreshAttendees();
            } else if (mAttendeeAdapter.hasMoreData()) {
                loadMoreAttendees();
            }
        });
        // The label forwards its tap to the button so both behave alike.
        mBinding.btnShowAttendeeLabel.setOnClickListener(v -> mBinding.btnShowAttendees.performClick());
    }

    /** The first page, for the keyword in the search box. */
    void refreshAttendees() {
        // Ignored while any attendee request is pending.
        if (mAttendeesLoading) return;
        // A null text box counts as an empty keyword; spaces are trimmed.
        String keyword = mBinding.edtSearchkey.getText() == null ? "" : mBinding.edtSearchkey.getText().toString().trim();
        mAttendeesLoading = true;
        addDisposable(api().refreshAttendeeList(false, mAgendaId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mAttendeesLoading = false)
                .subscribe(vo -> {
                    // Clearing happens only on success, so a failed search keeps the old rows.
                    mAttendeeAdapter.clear();
                    showAttendeePage(vo);
                }, throwable -> {
                    throwable.printStackTrace();
                    toast(getString(R.string.network_error));
                }));
    }

    /** The next page; a failed page is asked for again on the next tap. */
    void loadMoreAttendees() {
        // No page number is kept here; only the session id is passed to loadMoreAttendeeList.
        if (mAttendeesLoading) return;
        mAttendeesLoading = true;
        addDisposable(api().loadMoreAttendeeList(mAgendaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mAttendeesLoading = false)
                .subscribe(this::showAttendeePage, throwable -> {
                    throwable.printStackTrace();
                    toast(getString(R.string.network_error));
                }));
    }

    private void showAttendeePage(AttendeeVo vo) {
        // A null response or list counts as an empty page.
        List<AttendeeItemVo> page = vo == null || vo.attendees == null ? new ArrayList<>() : vo.attendees;
        mAttendeeAdapter.appendToList(page);
        // A full page means more may follow: 20 rows keep the button, 7 hide it; a total of
        // exactly 40 takes one extra empty fetch before the button hides.
        mAttendeeAdapter.setHasMoreData(page.size() >= ATTENDEE_PAGE_SIZE);
        mAttendeeAdapter.notifyDataSetChanged();
        mAttendeeList.setVisibility(View.VISIBLE);
        if (mAttendeeAdapter.hasMoreData()) {
            mBinding.btnShowAttendees.setVisibility(View.VISIBLE);
            // After the first page the label reads as load more.
            mBinding.btnShowAttendeeLabel.name(getString(R.string.agenda_load_more));
        } else {
            // With the button hidden, only a new search can reload the list.
            mBinding.btnShowAttendees.setVisibility(View.GONE);
        }
    }

    public AttendeeAdapter getAttendeeAdapter() {
        return mAttendeeAdapter;
    }
}
