/*
 * Binds one comment row. The entity's four observable string fields (name, avatar URL, time and
 * content) fill three text views and an avatar image. Setting the entity, or a change to any of
 * its observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose bits are set. Each
 * observable is registered again on every read, so a later change to it reaches onFieldChange with
 * its slot 0–3, which maps back to a dirty bit.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrodex.aws.R;

public class StreamCommentsItemBindingImpl extends StreamCommentsItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; only the
     * icon, at slot 5, is listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StreamCommentsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a six-slot array: slot 0 is the root layout,
        // slots 1–4 the bound views, slot 5 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StreamCommentsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (name, avatar, time, content) that
        // updateRegistration and onFieldChange index; each cast must match the view type at that
        // slot in the layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[4]
            );
        // Clears the layout tag each bound view carried so that mapBindings could find it.
        this.avatarIv.setTag(null);
        this.contentTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.songLong.setTag(null);
        // The root tag links the view back to this binding before invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here, and every view mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38) includes it, so a full invalidate refreshes all four views.
                mDirtyFlags = 0x20L;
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
        // 69 is the same property id that setEntity passes to notifyPropertyChanged; any other id
        // is left alone and reported with false.
        if (69 == variableId) {
            setEntity((com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter.SingleCommentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter.SingleCommentEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x10 marks the entity itself as changed; it is in every view mask, so a new
            // entity refreshes all four views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 name, 1
        // avatar URL, 2 time, 3 content; any other slot causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityMNameObs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntityMAvatarUrlObs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntityMTimeObs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEntityMContentObs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityMNameObs(android.databinding.ObservableField<java.lang.String> EntityMNameObs, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; only that id
        // marks bit 0x1, and other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityMAvatarUrlObs(android.databinding.ObservableField<java.lang.String> EntityMAvatarUrlObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityMTimeObs(android.databinding.ObservableField<java.lang.String> EntityMTimeObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityMContentObs(android.databinding.ObservableField<java.lang.String> EntityMContentObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a change that arrives while views
            // are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityMNameObsGet = null;
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter.SingleCommentEntity entity = mEntity;
        java.lang.String entityMAvatarUrlObsGet = null;
        java.lang.String entityMTimeObsGet = null;
        android.databinding.ObservableField<java.lang.String> entityMNameObs = null;
        java.lang.String entityMContentObsGet = null;
        android.databinding.ObservableField<java.lang.String> entityMAvatarUrlObs = null;
        android.databinding.ObservableField<java.lang.String> entityMTimeObs = null;
        android.databinding.ObservableField<java.lang.String> entityMContentObs = null;

        // 0x3f covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is name (0x1), entity (0x10) and invalidate (0x20); for example, a name-only
            // change gives flags 0x1, so this block runs while the blocks with masks 0x32, 0x34
            // and 0x38 are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (entity != null) {
                        // read entity.mNameObs
                        entityMNameObs = entity.getMNameObs();
                    }
                    // Runs even when the observable is null, so slot 0 always follows the current
                    // entity's name field.
                    updateRegistration(0, entityMNameObs);


                    // With a null entity or field the text stays null, and setText below still
                    // receives it.
                    if (entityMNameObs != null) {
                        // read entity.mNameObs.get()
                        entityMNameObsGet = entityMNameObs.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (entity != null) {
                        // read entity.mAvatarUrlObs
                        entityMAvatarUrlObs = entity.getMAvatarUrlObs();
                    }
                    updateRegistration(1, entityMAvatarUrlObs);


                    if (entityMAvatarUrlObs != null) {
                        // read entity.mAvatarUrlObs.get()
                        entityMAvatarUrlObsGet = entityMAvatarUrlObs.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (entity != null) {
                        // read entity.mTimeObs
                        entityMTimeObs = entity.getMTimeObs();
                    }
                    updateRegistration(2, entityMTimeObs);


                    if (entityMTimeObs != null) {
                        // read entity.mTimeObs.get()
                        entityMTimeObsGet = entityMTimeObs.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (entity != null) {
                        // read entity.mContentObs
                        entityMContentObs = entity.getMContentObs();
                    }
                    updateRegistration(3, entityMContentObs);


                    if (entityMContentObs != null) {
                        // read entity.mContentObs.get()
                        entityMContentObsGet = entityMContentObs.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The avatar URL, possibly null, goes to DataBinder.setCycleImageUrl for the image
            // view.
            com.v6.ui.DataBinder.setCycleImageUrl(this.avatarIv, entityMAvatarUrlObsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, entityMContentObsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, entityMNameObsGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The time string is shown in the view named songLong.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songLong, entityMTimeObsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.mNameObs
        flag 1 (0x2L): entity.mAvatarUrlObs
        flag 2 (0x4L): entity.mTimeObs
        flag 3 (0x8L): entity.mContentObs
        flag 4 (0x10L): entity
        flag 5 (0x20L): null
    flag mapping end*/
}
