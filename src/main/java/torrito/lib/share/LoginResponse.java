/*
 * Holds the profile of a signed-in user as six strings and carries it between Android components
 * as a Parcelable. Each setter returns the object itself so calls can be chained, as FacebookLogin
 * does when it fills a response from the Graph reply. Concrete subclasses add their own fields and
 * list them through fieldtoStr, which the Facebook login adds to the Graph fields it requests.
 */
package torrito.lib.share;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

public abstract class LoginResponse implements Parcelable {

    protected String uid = "";
    protected String uname = "";
    protected String lastname = "";
    protected String firstname = "";
    protected String strToken = "";
    protected String upicUri = "";

    public LoginResponse() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing either order alone
     * would put values in the wrong fields.
     */
    protected LoginResponse(Parcel in) {
        uid = in.readString();
        uname = in.readString();
        lastname = in.readString();
        firstname = in.readString();
        strToken = in.readString();
        upicUri = in.readString();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(uname);
        dest.writeString(lastname);
        dest.writeString(firstname);
        dest.writeString(strToken);
        dest.writeString(upicUri);
    }

    public String getUid() {
        return uid;
    }

    public LoginResponse setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getUname() {
        return uname;
    }

    public LoginResponse setUname(String uname) {
        this.uname = uname;
        return this;
    }

    public String getLastname() {
        return lastname;
    }

    public LoginResponse setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }

    public String getFirstname() {
        return firstname;
    }

    public LoginResponse setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    /**
     * Marked nullable because the field starts as an empty string, but a setter or a parcel read
     * can still leave it null.
     */
    public @Nullable
    String getStrToken(){
        return strToken;
    }

    public LoginResponse setStrToken(String strToken){
        this.strToken = strToken;
        return this;
    }

    public String getUpicUri() {
        return upicUri;
    }

    public LoginResponse setUpicUri(String upicUri) {
        this.upicUri = upicUri;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract String fieldtoStr();
}
