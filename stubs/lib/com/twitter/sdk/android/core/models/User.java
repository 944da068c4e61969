// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.models.User): a Twitter account's public profile.
package com.twitter.sdk.android.core.models;

public class User {
    public long id;
    public String idStr;
    public String name;
    public String screenName;
    public String email;
    public String description;
    public String createdAt;
    public String profileImageUrl;
    public String profileBannerUrl;
    public int friendsCount;
}
