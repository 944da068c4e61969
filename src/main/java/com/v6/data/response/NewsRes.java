package com.v6.data.response;

import java.util.List;

/**
 * A page of news items and the number of items in all pages.
 */
public class NewsRes {
    public int total;
    public List<NewsItem> data;
}
