package com.v6.data.source.message;

import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract shared by the local and remote message sources and the repository that combines them.
 */
interface MessageDataSource {
    /**
     * The inbox row of one conversation; the local source inserts an empty one when it is missing.
     */
    Observable<InboxItem> queryInboxItemOrInsert(String userId);

    Observable<InboxItem> getInboxItem(int pageId);

    void clearChatList();

    /**
     * One page of the conversation with userId.
     */
    Observable<List<ChatItem>> getChatList(int pageid, String userId);

    void updateChatItem(ChatItem chatItem);

    void updateInboxItem(InboxItem inboxItem);
}
