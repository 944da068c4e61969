package com.cyrozo.ixrodex.ui.main.news;

/**
 * The author block of a news item, as item_author shows it: each empty value hides its view. The
 * profile image is the stored image key or a full URL; the view resolves a key against the image
 * host.
 */
public class ContentAuthor {
    private String name;
    private String company;
    private String title;
    private String profileImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
