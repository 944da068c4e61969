/*
 * Builds a LinkedIn share request as JSON text from chained setters and posts it through a
 * LinkedinCore bound to the activity. The setters store ready-made fragments. generate() stitches
 * the non-null ones into one object: an optional comment, a visibility code and an optional
 * content object. share() sends that text off the main thread and reports "LinkedIn" with status 0
 * or 1 to the listener on the main thread. It hands the subscription to the activity's
 * addDisposable.
 */
package torrito.lib.share.linkedin;

import torrito.lib.share.IShare;
import torrito.lib.share.OnShareListener;

import com.v6.BaseActivity;

import ixrodex.socialtools.linkedin.LinkedinCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LinkedinShare implements IShare {
    private static final String CONNECTIONS_ONLY="connections-only";
    private static final String ANYONE="anyone";
    private BaseActivity baseActivity;
    private LinkedinCore core;

    private String comment;
    private String title;
    private String description;
    private String submitted_url;
    private String submitted_image_url;
    /**
     * Defaults to connections-only, so a visibility block is written unless setVisibility(null) is
     * called.
     */
    private String visibility =  CONNECTIONS_ONLY;
    private OnShareListener listener;

    public LinkedinShare (BaseActivity baseActivity){
        this.baseActivity =baseActivity;
        this.core = new LinkedinCore(baseActivity);
    }
    public String getComment() {
        return comment;
    }

    /**
     * Each setter stores a ready-made "key":"value" fragment, and its getter returns that
     * fragment. For example, setTitle("Hi") makes getTitle() return "title":"Hi". The comment,
     * title and description setters escape backslashes, quotes, newlines, carriage returns and tabs.
     */
    public LinkedinShare setComment(String comment) {
        this.comment ="\"comment\":\""+escape(comment)+"\"";
        return this;
    }

    private static String escape(String value) {
        // A null value stays null, and Java string concatenation then writes it as the text null,
        // so setComment(null) stores "comment":"null".
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first. Doing this after the quotes would double the backslashes
        // the quote step just added. Example: a"b becomes a\"b.
        return value.replace("\\","\\\\").replace("\"","\\\"").replace("\n","\\n")
                .replace("\r","\\r").replace("\t","\\t");
    }

    public String getTitle() {
        return title;
    }

    public LinkedinShare setTitle(String title) {
        this.title ="\"title\":\""+escape(title)+"\"";
        return this;
    }

    public String getDescription() {
        return description;
    }

    public LinkedinShare setDescription(String description) {
        // This fragment has a space after the colon, unlike the comment and title fragments; both
        // forms are valid JSON.
        this.description ="\"description\": \""+escape(description)+"\"";
        return this;
    }

    public String getSubmitted_url() {
        return submitted_url;
    }

    public LinkedinShare setSubmitted_url(String submitted_url) {
        this.submitted_url ="\"submitted-url\": \""+submitted_url+"\"";
        return this;
    }

    public String getSubmitted_image_url() {
        return submitted_image_url;
    }

    public LinkedinShare setSubmitted_image_url(String submitted_image_url) {
        this.submitted_image_url ="\"submitted-image-url\": \""+submitted_image_url+"\"";
        return this;
    }

    public String getVisibility() {
        return visibility;
    }

    public LinkedinShare setVisibility( String visibility) {
        // Stored as the raw code rather than a fragment; generate wraps it as "visibility": {
        // "code": ... }.
        this.visibility = visibility;
        return this;
    }

    public OnShareListener getListener() {
        return listener;
    }

    public LinkedinShare setListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each fragment is appended with a trailing comma, and the last comma is cut, first inside
     * content and then at the top level. Example: comment "x", default visibility and title "Hi"
     * give {"comment":"x","visibility": { "code": "connections-only"},"content": {"title":"Hi"}}.
     */
    private String generate(){
        StringBuilder templete =new StringBuilder();
        templete.append("{");
        if(comment!=null){
            templete.append(comment);
            templete.append(",");
        }
        if (visibility!=null){
            templete.append("\"visibility\": { \"code\": \"");
            templete.append(visibility);
            templete.append("\"}");
            templete.append(",");
        }
        // The content object is written only when at least one of its four fields is set, so no
        // empty content block appears.
        if(title!=null||description!=null||submitted_image_url!=null||submitted_url!=null){
            templete.append("\"content\": {");
            if (title!=null){
                templete.append(title);
                templete.append(",");
            }
            if (description!=null){
                templete.append(description);
                templete.append(",");
            }
            if (submitted_url!=null){
                templete.append(submitted_url);
                templete.append(",");
            }
            if(submitted_image_url!=null){
                templete.append(submitted_image_url);
                templete.append(",");
            }
            // Removes the comma after the last content field before the content object is closed.
            templete.delete(templete.length()-1,templete.length());
            templete.append("},");
        }
        // Removes the trailing comma of the last top-level entry, whichever block added it.
        templete.delete(templete.length()-1,templete.length());
        templete.append("}");
        return templete.toString();
    }

    @Override
    public void share() {
        // generate() runs as soon as share() is called, so setter calls made later do not change a
        // request already sent. The request runs on the io scheduler, and its outcome is delivered
        // on the Android main thread.
        baseActivity.addDisposable(core.share(generate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(this.listener!=null){
                        // Status 0 means the call succeeded; the response body is not inspected.
                        this.listener.onShareListener("LinkedIn",0);
                    }

                }, error -> {
                    if(this.listener!=null){
                        // Status 1 covers any error emitted by core.share.
                        this.listener.onShareListener("LinkedIn",1);
                    }
                    error.printStackTrace();
                }));
    }

}
