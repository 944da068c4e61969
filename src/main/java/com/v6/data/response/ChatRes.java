package com.v6.data.response;

import com.cyrozo.ixrodex.greendao.ChatItem;

import java.util.List;

/**
 * One page of the conversation with one attendee, as returned by CxApiServices.getChatList.
 */
public class ChatRes {
    public List<ChatItem> data;
}
