/*
 * Holds one title-bar entry that is configured through chained setters: a tag, a display mode, a
 * placement rule, a resource id, and optional click and update callbacks. Package-private onClick
 * and updateView forward to those callbacks and do nothing when a callback is missing.
 */
package com.v6.widget.title;

import android.view.View;

public class Contents{
    public static final String NULL_TAG="NULL_TAG";

    public Contents() {
    }


    /**
     * Until setTag is called, the tag equals NULL_TAG.
     */
    private String tag=NULL_TAG;
    private Mode mode=Mode.TEXT;
    private Rule rule=Rule.TITLE;
    /**
     * Holds -1 until setResId is called.
     */
    private int resId=-1;
    private OnClickListener onClickListener;
    private UpdateViewListener updateViewListener;

    public interface OnClickListener{
        void onClick(View view);
    }
    public interface UpdateViewListener<T extends View>{
        void onUpdate(T view);
    }
    public enum Mode {
        ICON,TEXT,VIEW
    }
    public enum Rule {
        RIGHT,TITLE,LEFT
    }

    public Contents setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public Contents setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public Contents setRule(Rule rule) {
        this.rule = rule;
        return this;
    }

    public Contents setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public Contents setOnClick(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * The listener is stored untyped, so updateView hands it any View. The caller must ensure the
     * real view matches T, or a ClassCastException occurs inside onUpdate.
     */
    public <T extends View> Contents setOnUpdateView(UpdateViewListener<T> updateViewListener) {
        this.updateViewListener = updateViewListener;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public Mode getMode() {
        return mode;
    }

    public Rule getRule() {
        return rule;
    }

    public int getResId() {
        return resId;
    }

    void onClick(View v){
        if (onClickListener!=null)
            onClickListener.onClick(v);
    }

    /**
     * Called from within the package; with no listener it does nothing.
     */
    void updateView(View view){
        if (updateViewListener!=null)
            updateViewListener.onUpdate(view);
    }


}
