/*
 * Concrete binding that fills a member post card from NewsVm.data, an ObservableField holding a
 * NewsItem. setVm stores the model and raises a dirty bit. executeBindings then re-registers
 * observers on the field and on the item, reads the author, title, image, type and date values,
 * derives visibility for the optional rows, and writes everything to the views. Changes to the
 * field or the item arrive through onFieldChange and set their own dirty bits, so the next pass
 * rereads all values. The nested footer gets the same model, fixed hide flags on a full refresh,
 * and is executed at the end of each pass.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.ui.news.detail.V6CommentView;
import com.cyrozo.ixrodex.R;

public class V6ItemMemberPostBindingImpl extends V6ItemMemberPostBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: root 0, bound views 1 to 9, the footer include 10, and views with ids
        // only 11 to 15. The include is declared under slot 1, the LinearLayout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"v6_news_footer"},
            new int[] {10},
            new int[] {R.layout.v6_news_footer});
        // These views have ids but no expressions, so they take slots after the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 11);
        sViewsWithIds.put(R.id.post_time_icon, 12);
        sViewsWithIds.put(R.id.middle, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.comments, 15);
    }
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Frame around the post image. It is shown only when the item type is uImage and is passed to
     * the photo loader on every data pass.
     */
    @NonNull
    private final FrameLayout mboundView8;
    // bit flags of bindings waiting to be rebound
    private long mDirtyFlags = -1L;


    public V6ItemMemberPostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private V6ItemMemberPostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matched by onFieldChange: 0 is vm.data, 1 the footer, 2 the NewsItem
        // inside data.
        super(bindingComponent, root, 3
            , (pellara.widget.CTextView) bindings[6]
            , (ImageView) bindings[3]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            , (V6CommentView) bindings[15]
            , (pellara.widget.CTextView) bindings[9]
            , (V6NewsFooterBinding) bindings[10]
            , (LinearLayout) bindings[11]
            , (pellara.widget.CTextView) bindings[2]
            , (ImageView) bindings[13]
            , (pellara.widget.CTextView) bindings[7]
            , (ImageView) bindings[12]
            , (ProgressBar) bindings[14]
            );
        // Clears the tags mapBindings used to find the views that receive values.
        this.authorCompany.setTag(null);
        this.authorIcon.setTag(null);
        this.authorJobs.setTag(null);
        this.authorName.setTag(null);
        this.content.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.postTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It alone triggers the footer hide flags and the
                // header colour call, and the footer is invalidated as well so both redraw.
                mDirtyFlags = 0x10L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer is executed from this binding's pass, so its pending work counts here too.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id for vm, also used in notifyPropertyChanged; any other id is rejected with
        // false.
        if (30 == variableId) {
            setVm((NewsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewsVm Vm) {
        // The field is set before the flag, and executeBindings reads mVm only after taking the
        // flags, so a pass started by this flag sees the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks a new model reference. It falls in both the 0x1d mask, which rereads the
            // data, and the 0x18 mask, which hands the model to the footer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the footer's observers follow the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown ids return false, which schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((android.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
            case 1 :
                return onChangeFooter((V6NewsFooterBinding) object, fieldId);
            case 2 :
                return onChangeVmDataGet((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observed object changed
    private boolean onChangeVmData(android.databinding.ObservableField<com.v6.data.response.NewsItem> Vm, int fieldId) {
        // Only whole-object notifications count; a notification for one named property returns
        // false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(V6NewsFooterBinding Footer, int fieldId) {
        // A footer change sets 0x2 and returns true, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataGet(com.v6.data.response.NewsItem VmDataGet, int fieldId) {
        // Set when the current NewsItem notifies, so edits to the item refresh the views without
        // replacing the field value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false and 0. If vm, data or the item is null, every text stays
        // null, isEmpty is true, and the image frame and all three author rows become GONE.
        java.lang.String vmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT = null;
        boolean isAuthorCompanyEmpty = false;
        java.lang.String vmDataGetTitle = null;
        java.lang.String vmDataGetContentImage = null;
        boolean vmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT1 = false;
        java.lang.String vmDataGetAuthorCompany = null;
        java.lang.String vmDataGetAuthorTitle = null;
        java.lang.String vmDataGetAuthorProfile = null;
        boolean isAuthorTitleEmpty = false;
        java.lang.String vmDataGetContentTypeName = null;
        java.lang.String vmDataGetAuthorName = null;
        com.v6.ui.home.tab0.NewsVm vm = mVm;
        java.lang.String postT = null;
        java.lang.String vmDataGetDateCreated = null;
        ObservableField<NewsItem> vmData = null;
        com.v6.data.response.NewsItem vmDataGet = null;
        boolean isAuthorNameEmpty = false;
        int androidVisibleVmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT = 0;
        int androidVisibleVmDataAuthorCompanyIsAuthorCompanyEmptyEightZero = 0;
        int androidVisibleVmDataAuthorTitleIsAuthorTitleEmptyEightZero = 0;
        int androidVisibleVmDataAuthorNameIsAuthorNameEmptyEightZero = 0;

        // 0x1d covers a field change (0x1), an item change (0x4), a new model (0x8) and a full
        // refresh (0x10); a footer-only change (0x2) skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {



                // vm.data is read directly as a field, so replacing the field object itself is
                // only seen after a new setVm.
                if (vm != null) {
                    // read Vm.data
                    vmData = vm.data;
                }
                // Re-registers slot 0 on every pass so the observer follows the current field, or
                // is dropped when vmData is null.
                updateRegistration(0, vmData);


                if (vmData != null) {
                    // read Vm.data.get()
                    vmDataGet = vmData.get();
                }
                // Slot 2 watches the item itself, so its notifications reach onChangeVmDataGet.
                updateRegistration(2, vmDataGet);


                if (vmDataGet != null) {
                    // read Vm.data.type
                    vmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT = vmDataGet.type;
                    // read Vm.data.authorProfile
                    vmDataGetAuthorProfile = vmDataGet.authorProfile;
                    // read Vm.data.authorCompany
                    vmDataGetAuthorCompany = vmDataGet.authorCompany;
                    // read Vm.data.authorName
                    vmDataGetAuthorName = vmDataGet.authorName;
                    // read Vm.data.title
                    vmDataGetTitle = vmDataGet.title;
                    // read Vm.data.contentImage
                    vmDataGetContentImage = vmDataGet.contentImage;
                    // read Vm.data.authorTitle
                    vmDataGetAuthorTitle = vmDataGet.authorTitle;
                    // read Vm.data.contentTypeName
                    vmDataGetContentTypeName = vmDataGet.contentTypeName;
                    // read Vm.data.dateCreated
                    vmDataGetDateCreated = vmDataGet.dateCreated;
                }


                // read "uImage".equals(Vm.data.type)
                vmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT1 = "uImage".equals(vmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT);
                // read TextUtils.isEmpty(Vm.data.authorCompany)
                isAuthorCompanyEmpty = android.text.TextUtils.isEmpty(vmDataGetAuthorCompany);
                // read TextUtils.isEmpty(Vm.data.authorName)
                isAuthorNameEmpty = android.text.TextUtils.isEmpty(vmDataGetAuthorName);
                // read TextUtils.isEmpty(Vm.data.authorTitle)
                isAuthorTitleEmpty = android.text.TextUtils.isEmpty(vmDataGetAuthorTitle);
                // read CAppTime.calculatePassTimeIgnoreTimeZone(Vm.data.dateCreated)
                postT = pellara.widget.utils.CAppTime.calculatePassTimeIgnoreTimeZone(vmDataGetDateCreated);
            // Bits 0x20 to 0x1000 record which branch each condition took. They exist only in this
            // local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(isAuthorCompanyEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(isAuthorNameEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(isAuthorTitleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // photo frame is only shown for image posts; empty author fields are hidden
                androidVisibleVmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT = vmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT1 ? View.VISIBLE : View.GONE;
                // Example: an authorCompany of "" or null makes isAuthorCompanyEmpty true, so the
                // row is GONE; any non-empty string shows it.
                androidVisibleVmDataAuthorCompanyIsAuthorCompanyEmptyEightZero = isAuthorCompanyEmpty ? View.GONE : View.VISIBLE;
                androidVisibleVmDataAuthorTitleIsAuthorTitleEmptyEightZero = isAuthorTitleEmpty ? View.GONE : View.VISIBLE;
                androidVisibleVmDataAuthorNameIsAuthorNameEmptyEightZero = isAuthorNameEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            // Text and visibility are written together, so a row hidden for an empty value also
            // has its old text replaced.
            TextViewBindingAdapter.setText(this.authorCompany, vmDataGetAuthorCompany);
            this.authorCompany.setVisibility(androidVisibleVmDataAuthorCompanyIsAuthorCompanyEmptyEightZero);
            // When the item is null, DataBinder receives a null URL here and for the content
            // image.
            com.v6.ui.DataBinder.setCycleImageUrl(this.authorIcon, vmDataGetAuthorProfile);
            TextViewBindingAdapter.setText(this.authorJobs, vmDataGetAuthorTitle);
            this.authorJobs.setVisibility(androidVisibleVmDataAuthorTitleIsAuthorTitleEmptyEightZero);
            TextViewBindingAdapter.setText(this.authorName, vmDataGetAuthorName);
            this.authorName.setVisibility(androidVisibleVmDataAuthorNameIsAuthorNameEmptyEightZero);
            TextViewBindingAdapter.setText(this.content, vmDataGetTitle);
            TextViewBindingAdapter.setText(this.header, vmDataGetContentTypeName);
            this.mboundView8.setVisibility(androidVisibleVmDataGetTypeIndexOfUImageVmDataGetCompanyOfPostT);
            // The image is loaded even when the frame is GONE for a post that is not uImage.
            com.v6.ui.DataBinder.loadPhotoWithProgress(this.mboundView8, vmDataGetContentImage);
            // postT is the elapsed-time text that CAppTime computes from dateCreated, ignoring
            // time zone as its name states.
            TextViewBindingAdapter.setText(this.postTime, postT);
        }
        // Runs only on a full refresh, which the constructor triggers. The footer hides its saved,
        // share and play controls and the header gets its colour call; setVm alone does not repeat
        // these.
        if ((dirtyFlags & 0x10L) != 0) {

            this.footer.setIsHideSaved(true);
            this.footer.setIsHideShare(true);
            this.footer.setIsHidePlay(true);
            com.v6.ui.DataBinder.followApiHeaderColor(this.header, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The footer gets the model only when it is replaced or on a refresh; changes inside
            // data do not resend it.
            this.footer.setVm(vm);
        }
        // Runs the footer's pending bindings inside this pass, right after this binding's own
        // views are written.
        executeBindingsOn(footer);
    }
}
