/*
 * Chooses between the remote and local message sources and keeps the local store in step with the
 * server. Inbox lists come from the server when the network is available, each item being stamped,
 * upserted locally and stale rows purged; offline, or when the remote call completes empty, the
 * local page is used. Chat pages are fetched remotely only while online and after
 * setDataDirty(true), otherwise read locally, and a completed remote fetch clears the dirty flag.
 * updateInboxItem persists an item and then broadcasts it to subscribers of getInboxItemEmitter.
 */
package com.v6.data.source.message;

import com.v6.IxroDex;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageRepository implements MessageDataSource {
    /*
    * emits the inbox items passed to updateInboxItem
    * */

    private static PublishSubject<InboxItem> inboxItemPublishSubject = PublishSubject.create();

    /**
     * Read here and refreshed by each getInboxList call; getChatList uses whatever value was last
     * stored.
     */
    private boolean offlineMode = false;
    private boolean isDataDirty = false;
    private Map<String, ChatItem> mCachedChat;
    private final MessageRemoteDataSource mRemoteDataSource;
    private final MessageLocalDataSource mLocalDataSource;

    public MessageRepository(MessageRemoteDataSource mRemoteDataSource, MessageLocalDataSource mLocalDataSource) {
        this.mRemoteDataSource = mRemoteDataSource;
        this.mLocalDataSource = mLocalDataSource;
        offlineMode = !IxroDex.isNetworkAvailable();
        mCachedChat = new LinkedHashMap<>();
    }


    public Observable<InboxItem> getInboxItemEmitter() {
        // hide() keeps callers from reaching the subject itself, and items arrive on the main
        // thread whichever thread called updateInboxItem.
        return inboxItemPublishSubject.hide().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * get current meeting id
     *
     * @return meetingId
     */
    public String getMeetingId() {
        return mLocalDataSource.getMeetingId();
    }

    public void setDataDirty(boolean data) {
        isDataDirty = data;
    }

    public MessageRemoteDataSource getmRemoteDataSource() {
        return mRemoteDataSource;
    }

    /****
     * query local inbox item, inserting a new one when missing
     *
     * @param uuid
     * @return
     */
    @Override
    public Observable<InboxItem> queryInboxItemOrInsert(String uuid) {
        return mLocalDataSource.queryInboxItemOrInsert(uuid);
    }

    @Override
    public Observable<InboxItem> getInboxItem(int pageId) {
        return null;
    }

    public Observable<List<InboxItem>> getInboxList(int pageid) {
        offlineMode = !IxroDex.isNetworkAvailable();
        // Online, the remote result wins and the local page is read only if the remote completes
        // without emitting; a remote error ends the stream with no fallback.
        Observable<List<InboxItem>> remote = getAndSaveRemoteInboxList(pageid);
        Observable<List<InboxItem>> local = mLocalDataSource.getInboxList(pageid);
        if (offlineMode) {
            return mLocalDataSource.getInboxList(pageid);
        } else {
            return Observable.concat(remote, local).firstOrError().toObservable();
        }
    }

    private Observable<List<InboxItem>> getAndSaveRemoteInboxList(int pageid) {
        // One timestamp, taken when the stream is built, is stamped on every received item so
        // syncData can delete exactly the rows this fetch did not touch.
        Date dd = new Date();
        return mRemoteDataSource.getInboxList(pageid)
                .flatMap(list -> Observable.fromIterable(list)
                        .doOnNext(inboxItem -> inboxItem.setLocal_update_time(dd))
                        .doOnNext(mLocalDataSource::updateOrInsertInboxItemFromRemote)
                        .doOnComplete(() -> mLocalDataSource.syncData(dd))
                        .toList()
                        .toObservable()
                );
    }

    @Override
    public void clearChatList() {
        // Do nothing
    }


    @Override
    public Observable<List<ChatItem>> getChatList(int pageid, String userId) {
        // isDataDirty starts false, so chat is read locally until setDataDirty(true) is called
        // while the last offlineMode check found the network available.
        if ((!offlineMode && (isDataDirty))) {
            // get from remote and update the local
            return getAndSaveRemoteChat(pageid, userId);
        } else {
            // use local copy
            return mLocalDataSource.getChatList(pageid, userId);
        }
    }

    private Observable<List<ChatItem>> getAndSaveRemoteChat(int pageid, String userId) {
        return mRemoteDataSource.getChatList(pageid, userId)
                .flatMap(list -> Observable.fromIterable(list)
                        .doOnNext(chatItem -> {
                            // Every message from the server counts as sent.
                            chatItem.setIsSent(true);
                        })
                        .doOnNext(chatItem -> chatItem.setIsMe(chatItem.getUserId().equals(mRemoteDataSource.userId)))
                        .doOnNext(chatItem -> mCachedChat.put("" + chatItem.getStrId(), chatItem))
                        .doOnNext(mLocalDataSource::updateChatItem)
                        .toList()
                        .toObservable()
                )
                .doOnComplete(() -> isDataDirty = false);
    }

    public void readAllChatItem(String userId) {
        mLocalDataSource.readAllChatItem(userId);
    }

    @Override
    public void updateChatItem(ChatItem chatItem) {
        mLocalDataSource.updateChatItem(chatItem);
    }

    @Override
    public void updateInboxItem(InboxItem inboxItem) {
        // Stored before it is published, so a subscriber reacting to the item finds it already
        // saved.
        mLocalDataSource.updateInboxItem(inboxItem);
        inboxItemPublishSubject.onNext(inboxItem);
    }

    public int getInBoxMessasgeTotalCount() {
        return mLocalDataSource.getInBoxMessageTotalCount();
    }

}
