/*
 * Holds the state of one chat conversation for data binding: the message list, input text, loading
 * flags and the attendee being talked to. subscribe loads the first page of messages and listens
 * for pushed messages of the same meeting and attendee, inserting each at index 0. sendMsg inserts
 * a local item at index 0 before the network call and then updates its sent flag from the result.
 * Drafts are read and written per inbox id through the repository, and a static subject announces
 * each completed send to observers of getSendEmitter.
 */
package com.v6.ui.chatroom;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import pellara.widget.utils.CAppTime;
import pellara.widget.utils.KeyboardUtil;

import com.melvirex.NotificationHelper;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.message.MessageRepository;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.greendao.ChatItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class ChatVm extends BaseViewModel {

    /**
     * Static, so one stream serves every ChatVm; it is serialized so that onNext calls from
     * different threads are delivered one at a time.
     */
    private static final Subject<String> mSendEmitter =
            PublishSubject.<String>create().toSerialized();
    public final String TAG = ChatVm.class.getName();
    public final ObservableField<List<ChatItem>> chatItems = new ObservableField<>(new ArrayList<>());
    public final ObservableField<String> msg = new ObservableField<>("");
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus =
            new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableBoolean dataLoading = new ObservableBoolean();
    private final MessageRepository repository;
    /** Set again by each new activity, as the view model outlives the one that made it. */
    BaseActivity activity;
    /**
     * Index of the last page merged into chatItems. Page 0 comes from applyChatList, and
     * OnLoadMoreList asks for pageIndex + 1.
     */
    private int pageIndex = 0;
    private String mMeetingId;

    public String attendName = "MESSAGES";
    public String attendId = "";
    private String mDraftId = "";

    /**
     * The returned factory ignores modelClass and always builds a ChatVm for the given activity,
     * so it suits only requests for ChatVm.
     */
    public static ViewModelProvider.NewInstanceFactory factory(BaseActivity activity) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull @Override public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
                return (T) new ChatVm(activity);
            }
        };
    }

    public ChatVm(final BaseActivity activity) {
        this.activity = activity;
        repository = MeetingInjection.Companion.get().getMessageRepository();
        // The meeting id is read once here; pushed messages are later filtered against it.
        this.mMeetingId = repository.getMeetingId();
    }

    public static Observable<String> getSendEmitter() {
        // Hides the subject so callers can only observe it, and moves delivery to the main thread.
        return mSendEmitter.hide().observeOn(AndroidSchedulers.mainThread());
    }

    void applyDraft(final String inBoxId) {
        // Remembered so that clearInboxDraft empties this same inbox's draft after a send.
        mDraftId = inBoxId;

        addDisposable(repository.queryInboxItemOrInsert(inBoxId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(inboxItem -> {
                                    // An empty stored draft leaves msg untouched instead of
                                    // overwriting it.
                                    if (TextUtils.isEmpty(inboxItem.getLocal_draft())) { return; }

                                    msg.set(inboxItem.getLocal_draft());
                                }, Throwable::printStackTrace)
        );
    }

    void updateDraft(final String inBoxId, final String draft) {

        // There is no observeOn here, so the draft write runs on whatever thread the repository
        // emits on.
        addDisposable(repository.queryInboxItemOrInsert(inBoxId)
                                .subscribe(inboxItem -> {
                                    inboxItem.setLocal_draft(draft);
                                    repository.updateInboxItem(inboxItem);
                                }, Throwable::printStackTrace)
        );
    }

    private Disposable subscribeGcmPush() {

        return NotificationHelper.getChatEmitter()
                                 .filter(chatItem -> mMeetingId.equals(chatItem.getLocal_meeting_id()))
                                 .filter(chatItem -> attendId.equals(chatItem.getUserId()))
                                 .subscribe(chatItem -> {
                                     chatItems.get().add(0, chatItem);
                                     //update chat
                                     repository.updateChatItem(chatItem);
                                     //update data state
                                     chatItems.notifyChange();
                                     //sync state with remote
                                     syncReadStateWithRemote();
                                 }, Throwable::printStackTrace);
    }

    /**
     * 拉取信息列表，同步已读状态
     *
     * @return 同步请求的disposable
     */
    private Disposable syncReadStateWithRemote() {
        // Fetches inbox page pageIndex for its effect in the repository; the result itself is only
        // logged.
        return repository.getInboxList(pageIndex)
                         .subscribe(localInWithUnread -> {
                             Log.d(TAG, "sync read state competed");
                         }, Throwable::printStackTrace);
    }

    private Disposable applyChatList() {
        repository.setDataDirty(true);
        return
                repository.getChatList(0, attendId)
                          .doOnSubscribe(disposable -> dataLoading.set(true))
                          .doOnError(throwable -> dataLoading.set(false))
                          .doOnDispose(() -> dataLoading.set(false))
                          .doOnTerminate(() -> dataLoading.set(false))
                          .subscribe(this.chatItems::set, Throwable::printStackTrace);
    }

    public void sendMsg() {

        // Empty or null input sends nothing.
        if (TextUtils.isEmpty(msg.get())) return;

        KeyboardUtil.hideSoftKeyboard(activity);

        //构造item
        ChatItem chatItem = new ChatItem();
        chatItem.setSentTime(CAppTime.getCurrentTime());
        chatItem.setIsMe(true);
        chatItem.setIsSent(false);
        chatItem.setMessage(msg.get());
        chatItem.setUserId(IxroDex.get(activity).getCurrentUser().getUserId());
        chatItem.setId(System.currentTimeMillis());
        chatItem.setStrId("" + System.currentTimeMillis());
        chatItem.setLocal_meeting_id(mMeetingId);

        // The text is passed to sendMsg while the chain is built, before doOnSubscribe clears msg,
        // so clearing the field does not empty the request.
        addDisposable(repository.getmRemoteDataSource().sendMsg(attendId, msg.get())
                                .doOnSubscribe(disposable -> msg.set(""))
                                .doOnSubscribe(disposable -> {
                                    //发送时先在本地更新UI
                                    chatItems.get().add(0, chatItem);
                                    // This runs on subscription, before any result, so the message
                                    // shows at once with isSent false.
                                    chatItems.notifyChange();
                                })
                                .doOnError(throwable -> {
                                    // A failed send leaves the item in the list marked unsent, and
                                    // the draft is kept.
                                    chatItem.setIsSent(false);
                                    chatItems.notifyChange();
                                })
                                .subscribe(sendState -> {
                                    // sendState is the reported result. The draft is cleared and
                                    // attendId emitted after any reported state, true or false.
                                    chatItem.setIsSent(sendState);
                                    chatItems.notifyChange();
                                    //发送之后清除草稿
                                    clearInboxDraft();
                                    //send emitter
                                    mSendEmitter.onNext(attendId);
                                }, Throwable::printStackTrace)
        );
    }

    //发送消息之后清除本地草稿
    private void clearInboxDraft() {
        addDisposable(repository.queryInboxItemOrInsert(mDraftId)
                                .subscribe(inboxItem -> {
                                    inboxItem.setLocal_draft("");
                                    repository.updateInboxItem(inboxItem);
                                }, Throwable::printStackTrace)
        );
    }

    /**
     * Example: with pageIndex 0 this requests page 1. A non-empty result appends its items at the
     * end of the list and sets pageIndex to 1, while an empty or null result leaves pageIndex so
     * the next call asks for page 1 again.
     */
    public void OnLoadMoreList() {
        repository.setDataDirty(true);
        addDisposable(repository.getChatList(pageIndex + 1, attendId)
                            .doOnSubscribe(
                                    disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                            .doOnError(throwable -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                            .doOnComplete(() -> loadMoreStatus.set(LoadMoreFooterView.Status.GONE))
                            .subscribe(chatItems -> {
                                if (chatItems != null && chatItems.size() > 0) {
                                    ++pageIndex;
                                    this.chatItems.get().addAll(chatItems);
                                    this.chatItems.notifyChange();
                                }
                            }, Throwable::printStackTrace)
        );
    }

    // 订阅聊天消息的网络请求 和 Gcm消息监听
    @Override public void subscribe() {
        // Both the first-page query and the push listener are tied to this view model's
        // disposables; ChatActivity calls this once per view model.
        addDisposable(applyChatList(), subscribeGcmPush());
        //第一次进入全部设置为已读
        repository.readAllChatItem(attendId);
    }
}
