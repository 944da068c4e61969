/*
 * Stores inbox and chat rows for one meeting in the greenDAO session. Inbox rows are keyed by a
 * Uuid of attendee id followed by meeting id, so one attendee has a separate row per meeting;
 * queryInboxItemOrInsert and updateOrInsertInboxItemFromRemote both look up by that key and create
 * the row when missing. A caller stamps every received inbox row with one Date and passes it to
 * syncData, which deletes this meeting's rows lacking that stamp. The paged list queries run on
 * the IO scheduler and deliver on the main thread, while the write methods run synchronously on
 * the caller's thread.
 */
package com.v6.data.source.message;

import android.content.Context;
import android.database.Cursor;

import com.v6.IxroDex;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.ChatItemDao;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.InboxItem;
import com.cyrozo.ixrodex.greendao.InboxItemDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class MessageLocalDataSource implements MessageDataSource {

    private final DaoSession daoSession;
    private final String token;
    private final String meetingId;
    private final String userEmail;

    public MessageLocalDataSource(DaoSession daoSession, String token, String meetingId, String userEmail) {
        this.daoSession = daoSession;
        this.token = token;
        this.meetingId = meetingId;
        this.userEmail = userEmail;
    }

    public String getMeetingId() {
        return meetingId;
    }

    @Override
    public Observable<InboxItem> queryInboxItemOrInsert(String userId) {
        // No scheduler is applied, so the lookup and any insert run on whichever thread
        // subscribes; the emitted item is the stored row or the newly inserted one.
        return Observable.create(emitter -> {
            InboxItem inboxItem = daoSession.getInboxItemDao().queryBuilder()
                    .where(InboxItemDao.Properties.Uuid.eq(userId + meetingId))
                    .limit(1)
                    .unique();
            // A missing row is set up from userId, meetingId and userEmail, given an empty draft
            // and this userId as attendee id, then inserted before it is emitted.
            if (inboxItem == null) {
                inboxItem = new InboxItem();
                inboxItem.setupAsNew(userId, meetingId, userEmail);
                inboxItem.setLocal_draft("");
                inboxItem.setAttendeeId(userId);
                // Insert it
                daoSession.insert(inboxItem);
            }
            emitter.onNext(inboxItem);
            emitter.onComplete();
        });
    }

    public Observable<List<InboxItem>> getInboxList(int pageid) {
        return Observable.<List<InboxItem>>create(e -> {
            List<InboxItem> result = null;
            try {
                // Pages of 50 rows. For example, pageid 2 reads rows 100–149. Rows are limited to
                // this meeting, latest message first as the server sends them.
                result = daoSession.getInboxItemDao().queryBuilder()
                        .where(InboxItemDao.Properties.Local_meeting_id.eq(meetingId))
                        .orderDesc(InboxItemDao.Properties.LatestMessageTime, InboxItemDao.Properties.Uuid)
                        .limit(50).offset(pageid * 50).build().list();
            } catch (Exception ex) {
                // A query failure is reported through onError and nothing is emitted.
                e.onError(ex);
                return;
            }
            e.onNext(result);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void clearChatList() {
        // Do nothing
    }

    @Override
    public Observable<List<ChatItem>> getChatList(int pageid, String userId) {
        return Observable.<List<ChatItem>>create(e -> {
            List<ChatItem> result = null;
            try {
                // Pages of 50 as in getInboxList, matched on userId only, with no meeting filter
                // and no explicit ordering.
                result = daoSession.getChatItemDao().queryBuilder()
                        .where(ChatItemDao.Properties.UserId.eq(userId))
                        .limit(50).offset(pageid * 50).build().list();
            } catch (Exception ex) {
                e.onError(ex);
                return;
            }
            e.onNext(result);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateChatItem(ChatItem chatItem) {
        // insertOrReplace overwrites a row with the same primary key, so saving a fetched message
        // twice keeps one copy.
        daoSession.getChatItemDao().insertOrReplace(chatItem);
    }


    public static List<ChatItem> getUnReadChatItem(Context context, String uuid, String localMeetingId) {
        // Static and synchronous: reads through the app-wide session from IxroDex instead of this
        // instance's daoSession, matching both user id and meeting id.
        List<ChatItem> chatItemList = IxroDex.get(context).DBSession().queryBuilder(ChatItem.class)
                .where(ChatItemDao.Properties.UserId.eq(uuid), ChatItemDao.Properties.Local_meeting_id.eq(localMeetingId))
                .list();
        return chatItemList;
    }

    @Override
    public Observable<InboxItem> getInboxItem(int pageId) {
        return null;
    }

    public void updateOrInsertInboxItemFromRemote(InboxItem inboxItem) {
        // Looks up by attendee id plus meeting id, the same key queryInboxItemOrInsert builds.
        InboxItem localInboxItem = daoSession.getInboxItemDao().queryBuilder()
                .where(InboxItemDao.Properties.Uuid.eq(inboxItem.getAttendeeId() + meetingId))
                .limit(1)
                .unique();
        if (localInboxItem != null) {
            // The incoming item is bound to the stored row with bindLocal before update writes it.
            inboxItem.bindLocal(localInboxItem);
            daoSession.getInboxItemDao().update(inboxItem);
        } else {
            // No stored row: the item is set up as new for this meeting and inserted.
            inboxItem.setupAsNew(inboxItem.getAttendeeId(), meetingId, userEmail);
            daoSession.getInboxItemDao().insert(inboxItem);
        }
    }

    public void readAllChatItem(String inboxVanityId) {
    }

    public void syncData(Date dd) {
        // Removes this meeting's inbox rows whose Local_update_time is not dd, that is, rows
        // absent from the latest remote list. Example: rows A and B are stored, the remote returns
        // only A stamped with dd, so B is deleted.
        daoSession.getInboxItemDao().queryBuilder()
                .where(InboxItemDao.Properties.Local_update_time.notEq(dd),
                        InboxItemDao.Properties.Local_meeting_id.eq(meetingId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Deleting without detaching leaves loaded entities in the session, so clear() empties its
        // identity scope to drop the deleted objects.
        daoSession.clear();
    }

    @Override
    public void updateInboxItem(InboxItem inboxItem) {
        daoSession.getInboxItemDao().insertOrReplace(inboxItem);
    }

    public int getInBoxMessageTotalCount() {
        // Sums the unread counts of this meeting's inbox rows; without GROUP BY the aggregate
        // yields exactly one row, so moveToFirst lands on it.
        String sql = String.format("SELECT SUM( %s ) FROM  %s  WHERE local_meeting_id = ? ",
                InboxItemDao.Properties.MessageUnreadNum.columnName,
                "INBOX_ITEM");
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, new String[]{String.valueOf(meetingId)});
        cursor.moveToFirst();
        // The long sum is narrowed to int.
        int totalCount = (int) cursor.getLong(0);
        cursor.close();
        return totalCount;
    }
}
