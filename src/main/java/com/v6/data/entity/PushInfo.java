package com.v6.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message as it arrives (parsed by Gson from its JSON), with what the app adds to it before
 * showing it: the raw message, where it came from and the page it opens.
 */
public class PushInfo implements Parcelable {
    /** The meeting the push belongs to ("beaconing" for beacon pushes). */
    private String mid;
    /** The notification's id on the server. */
    private String pid;
    private String title;
    private String message;
    /** What the push points at; for a chat message the sender's id. */
    private String link;
    private String img_url;
    /** The app page the link opens, e.g. "p_message" or "p_home". */
    private String pagePath;
    private String intent_type;
    /** The JSON the push was parsed from. */
    private String rowMessage;

    public PushInfo() {
    }

    protected PushInfo(Parcel in) {
        mid = in.readString();
        pid = in.readString();
        title = in.readString();
        message = in.readString();
        link = in.readString();
        img_url = in.readString();
        pagePath = in.readString();
        intent_type = in.readString();
        rowMessage = in.readString();
    }

    public String getMid() {
        return mid;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getIntent_type() {
        return intent_type;
    }

    public void setIntent_type(String intent_type) {
        this.intent_type = intent_type;
    }

    public String getRowMessage() {
        return rowMessage;
    }

    public void setRowMessage(String rowMessage) {
        this.rowMessage = rowMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mid);
        dest.writeString(pid);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(link);
        dest.writeString(img_url);
        dest.writeString(pagePath);
        dest.writeString(intent_type);
        dest.writeString(rowMessage);
    }

    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel in) {
            return new PushInfo(in);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };
}
