/*
 * Reads inbox and chat data for one meeting from CxApiServices and sends chat messages, using the
 * token, meeting id and user id fixed at construction. Each call unwraps the reply, requests on
 * the IO scheduler and delivers on the Android main thread. updateChatItem and updateInboxItem are
 * no-ops here, as only the local source stores data.
 */
package com.v6.data.source.message;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.v6.data.CxApiServices;
import com.v6.data.response.InboxRes;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class MessageRemoteDataSource implements MessageDataSource {

    private final CxApiServices apiServices;
    private final String token;
    private final String meetingId;
    /**
     * Public: MessageRepository compares each fetched chat item's user id with this value to set
     * isMe.
     */
    public final String userId;

    public MessageRemoteDataSource(CxApiServices apiServices, String token, String meetingId, @NonNull String userId) {
        this.apiServices = apiServices;
        this.token = token;
        this.meetingId = meetingId;
        this.userId = userId;
    }

    @Override
    public void clearChatList() {
        // Do nothing
    }

    @Override
    public Observable<InboxItem> getInboxItem(int pageId) {
        // Asks for page pageId with 50 rows and emits only the first attendee entry; an empty
        // attendees list makes get(0) throw inside map, which reaches the subscriber as onError.
        return apiServices.getInBoxList(token, meetingId, pageId, 50)
                .map(Result::response)
                .map((Function<Response<InboxRes>, InboxRes>) Response::body)
                .map(inboxRes -> inboxRes.attendees.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<List<InboxItem>> getInboxList(int pageId) {
        // Page size 2000 here, against 50 in getInboxItem; emits the response's attendees list.
        return apiServices.getInBoxList(token, meetingId, pageId, 2000)
                .map(Result::response)
                .map((Function<Response<InboxRes>, InboxRes>) Response::body)
                .map(inboxRes -> inboxRes.attendees)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<ChatItem>> getChatList(int pageid, String userId) {
        // Pages of 50 messages for the conversation with userId; emits the reply's data list.
        return apiServices.getChatList(token, meetingId, userId, pageid, 50)
                .map(chatRes -> chatRes.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateChatItem(ChatItem chatItem) {
        // do nothing
    }

    public Observable<Boolean> sendMsg(String receiverId, String message) {
        // The request carries sender, receiver, meeting, token and text as a map; the result is
        // true only when the reply's "result" string equals "succeeded".
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("attendeeId", receiverId);
        map.put("meetingId", meetingId);
        map.put("token", token);
        map.put("message", message);
        return apiServices.sendMsg(map)
                .map(Result::response)
                .map((Function<Response<JsonObject>, JsonObject>) Response::body)
                .map(jsonObject -> jsonObject.get("result").getAsString())
                .map(s -> s.equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<InboxItem> queryInboxItemOrInsert(String inboxVanityId) {
        return null;
    }

    @Override
    public void updateInboxItem(InboxItem inboxItem) {
        // do nothing
    }
}
