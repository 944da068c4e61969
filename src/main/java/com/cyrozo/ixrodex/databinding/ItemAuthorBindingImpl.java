/*
 * Shows a ContentAuthor in the author item layout: each text view gets one author string, and the
 * avatar is loaded from the profile image. Any of the four views whose string is null or empty is
 * set to GONE. The author is a plain object with no observable fields, so the views refresh only
 * when setAuthor is called again or the binding is invalidated. Both of these set a dirty bit and
 * request a rebind, and executeBindings applies all four views in a single pass.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

public class ItemAuthorBindingImpl extends ItemAuthorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup table is needed because every view in this layout is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAuthorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout plus the four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAuthorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in the author is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uCompany.setTag(null);
        this.uName.setTag(null);
        this.uTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, replacing any pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is this layout's id for the author variable; other ids are rejected with false.
        if (23 == variableId) {
            setAuthor((com.cyrozo.ixrodex.ui.main.news.ContentAuthor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.cyrozo.ixrodex.ui.main.news.ContentAuthor Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // Bit 0x1 records a new author; together with 0x2 it forms the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no slot to handle, so every field change is reported as
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorName = null;
        java.lang.String authorGetProfileImage = null;
        java.lang.String authorTitle = null;
        java.lang.String authorCompany = null;
        com.cyrozo.ixrodex.ui.main.news.ContentAuthor author = mAuthor;
        boolean authorNameEmpty = false;
        boolean authorProfileImageEmpty = false;
        boolean authorTitleEmpty = false;
        boolean authorCompanyEmpty = false;
        int authorNameVisibility = 0;
        int authorProfileImageVisibility = 0;
        int authorTitleVisibility = 0;
        int authorCompanyVisibility = 0;

        // With a null author every string stays null, TextUtils.isEmpty(null) is true, and all
        // four views end up GONE with null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (author != null) {
                    // read author.name
                    authorName = author.getName();
                    // read author.getProfileImage()
                    authorGetProfileImage = author.getProfileImage();
                    // read author.title
                    authorTitle = author.getTitle();
                    // read author.company
                    authorCompany = author.getCompany();
                }


                // read TextUtils.isEmpty(author.name)
                authorNameEmpty = TextUtils.isEmpty(authorName);
                // read TextUtils.isEmpty(author.getProfileImage())
                authorProfileImageEmpty = TextUtils.isEmpty(authorGetProfileImage);
                // read TextUtils.isEmpty(author.title)
                authorTitleEmpty = TextUtils.isEmpty(authorTitle);
                // read TextUtils.isEmpty(author.company)
                authorCompanyEmpty = TextUtils.isEmpty(authorCompany);
            // These higher bits record on the local copy which branch each emptiness test took;
            // only the visibility values computed below are applied to the views.
            if((dirtyFlags & 0x3L) != 0) {
                if(authorNameEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(authorProfileImageEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(authorTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(authorCompanyEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(author.name) ? View.GONE : View.VISIBLE
                authorNameVisibility = ((authorNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(author.getProfileImage()) ? View.GONE : View.VISIBLE
                authorProfileImageVisibility = ((authorProfileImageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(author.title) ? View.GONE : View.VISIBLE
                authorTitleVisibility = ((authorTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(author.company) ? View.GONE : View.VISIBLE
                authorCompanyVisibility = ((authorCompanyEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the image call, so an empty profile image still hides the
            // avatar whatever DataBinder.setImageUrl does with the empty value.
            this.avatar.setVisibility(authorProfileImageVisibility);
            com.v6.ui.DataBinder.setImageUrl(this.avatar, authorGetProfileImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uCompany, authorCompany);
            this.uCompany.setVisibility(authorCompanyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uName, authorName);
            this.uName.setVisibility(authorNameVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uTitle, authorTitle);
            this.uTitle.setVisibility(authorTitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
