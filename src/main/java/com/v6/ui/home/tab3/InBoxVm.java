package com.v6.ui.home.tab3;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.melvirex.NotificationHelper;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.message.MessageRepository;
import com.v6.ui.Navigator;
import com.v6.ui.chatroom.ChatVm;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Backs the inbox tab: one row per attendee the user has talked with, read from the server and
 * kept in the local inbox table, filtered by the search bar.
 */
public class InBoxVm extends BaseViewModel {

    /**
     * The rows shown: the last loaded inbox narrowed by the search keyword. A new list is set on
     * each change, so the field always notifies.
     */
    public final ObservableField<List<InboxItem>> inboxItems = new ObservableField<>(new ArrayList<>());
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus =
            new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableBoolean dataLoading = new ObservableBoolean();
    /**
     * True while there are rows to show; the layout hides the empty-inbox tip then.
     */
    public final ObservableBoolean needTips = new ObservableBoolean();

    private final MessageRepository repository;
    private final String mMeetingId;
    /**
     * The whole inbox as last loaded, before the search filter.
     */
    private List<InboxItem> mAllItems = new ArrayList<>();
    private String keyword = "";

    public InBoxVm() {
        repository = MeetingInjection.Companion.get().getMessageRepository();
        mMeetingId = repository.getMeetingId();
    }

    /**
     * Loads the inbox and keeps it current: after a message is sent, when a chat push of this
     * meeting arrives, when a push opens a chat, and when a row is changed locally (draft, unread).
     */
    @Override
    public void subscribe() {
        addDisposable(applyInboxList(true));

        addDisposable(ChatVm.getSendEmitter()
                .subscribe(attendeeId -> addDisposable(applyInboxList(false)), Throwable::printStackTrace));

        addDisposable(NotificationHelper.getChatEmitter()
                .filter(chatItem -> mMeetingId.equals(chatItem.getLocal_meeting_id()))
                .subscribe(chatItem -> addDisposable(applyInboxList(false)), Throwable::printStackTrace));

        addDisposable(Navigator.getUiUpdateEvent()
                .subscribe(ref -> addDisposable(applyInboxList(false)), Throwable::printStackTrace));

        addDisposable(repository.getInboxItemEmitter()
                .subscribe(this::onInboxItemChanged, Throwable::printStackTrace));
    }

    /**
     * Reads page 0 of the inbox: from the server, which also refreshes the local table, or from
     * the local table when offline. showLoading drives the pull-to-refresh indicator.
     */
    private Disposable applyInboxList(boolean showLoading) {
        return repository.getInboxList(0)
                .doOnSubscribe(disposable -> {
                    if (showLoading) dataLoading.set(true);
                })
                .doOnTerminate(() -> dataLoading.set(false))
                .doOnDispose(() -> dataLoading.set(false))
                .subscribe(list -> {
                    mAllItems = list == null ? new ArrayList<>() : new ArrayList<>(list);
                    applyFilter();
                }, Throwable::printStackTrace);
    }

    /**
     * Puts a locally changed row in place of the shown one with the same conversation.
     */
    private void onInboxItemChanged(InboxItem changed) {
        if (changed == null || changed.getUuid() == null) return;
        for (int i = 0; i < mAllItems.size(); i++) {
            if (changed.getUuid().equals(mAllItems.get(i).getUuid())) {
                mAllItems.set(i, changed);
                applyFilter();
                return;
            }
        }
    }

    /**
     * Matches the keyword, ignoring case, against name, company and title.
     */
    private void applyFilter() {
        List<InboxItem> result = new ArrayList<>();
        for (InboxItem item : mAllItems) {
            if (TextUtils.isEmpty(keyword) || matches(item, keyword)) {
                result.add(item);
            }
        }
        inboxItems.set(result);
        needTips.set(!result.isEmpty());
    }

    private static boolean matches(InboxItem item, String key) {
        String text = item.getFirstName() + " " + item.getLastName() + " "
                + item.getCompany() + " " + item.getTitle();
        return text.toLowerCase(Locale.getDefault()).contains(key);
    }

    /**
     * The search bar's text watcher.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        keyword = s == null ? "" : s.toString().trim().toLowerCase(Locale.getDefault());
        applyFilter();
    }

    public void onRefreshList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        addDisposable(applyInboxList(true));
    }

    /**
     * One page of the server's inbox holds the whole inbox, so there is nothing more to load.
     */
    public void OnLoadMoreList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
    }
}
