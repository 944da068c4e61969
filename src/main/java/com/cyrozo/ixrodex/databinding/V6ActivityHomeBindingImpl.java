/*
 * Implements the home screen binding. It finds every view once, then keeps a bit mask of what has
 * changed and writes only the affected values into the views. The title, subtitle and view model
 * setters, and the listeners on the view model's observable fields, each set a bit and ask for a
 * rebind. executeBindings then takes and clears the mask and re-reads the marked sources. It
 * writes them into the drawer header texts and the included toolbar binding, and finally runs the
 * toolbar's own bindings. Every mask tested there includes 0x400, the full refresh bit, and the
 * five view-model masks also include 0x200. Either bit therefore re-reads everything that depends
 * on it.
 */
package com.cyrozo.ixrodex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import pellara.widget.CTextView;

import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.HomeVM;
import com.cyrozo.ixrodex.R;

@SuppressWarnings("all")
public class V6ActivityHomeBindingImpl extends V6ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes layouts included by reference: 31 is the total number of binding slots, and
        // the toolbar layout fills slot 5 from inside the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_toolbar"},
            new int[] {5},
            new int[] {R.layout.v6_include_toolbar});
        // Maps each view id to its slot in the bindings array. Slots 6 to 30 come from ids, slots
        // 0 to 4 are views found by their binding tags, and slot 5 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.bottom_tab, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.right_drawer, 9);
        sViewsWithIds.put(R.id.navigation_menu, 10);
        sViewsWithIds.put(R.id.admin_item, 11);
        sViewsWithIds.put(R.id.admin_icon, 12);
        sViewsWithIds.put(R.id.contents, 13);
        sViewsWithIds.put(R.id.admin_label, 14);
        sViewsWithIds.put(R.id.admin_sub_label, 15);
        sViewsWithIds.put(R.id.digital_transformation, 16);
        sViewsWithIds.put(R.id.digital_transformation_icon, 17);
        sViewsWithIds.put(R.id.digital_transformation_contents, 18);
        sViewsWithIds.put(R.id.digital_transformation_label, 19);
        sViewsWithIds.put(R.id.podcast_item, 20);
        sViewsWithIds.put(R.id.podcast_item_icon, 21);
        sViewsWithIds.put(R.id.podcast_item_contents, 22);
        sViewsWithIds.put(R.id.podcast_item_label, 23);
        sViewsWithIds.put(R.id.podcast_item_sub_label, 24);
        sViewsWithIds.put(R.id.playlist_item, 25);
        sViewsWithIds.put(R.id.playlist_item_icon, 26);
        sViewsWithIds.put(R.id.playlist_item_contents, 27);
        sViewsWithIds.put(R.id.playlist_item_label, 28);
        sViewsWithIds.put(R.id.playlist_item_sub_label, 29);
        sViewsWithIds.put(R.id.contact_support, 30);
    }
    // views
    @NonNull
    private final CTextView mboundView2;
    /**
     * Shows the drawer subtitle; slot 2, which is not numbered here, holds the matching header
     * title view.
     */
    @NonNull
    private final CTextView mboundView3;
    /**
     * Shows a constant text that is written only when the full refresh bit is set.
     */
    @NonNull
    private final CheckedTextView mboundView4;

    /**
     * mapBindings walks the inflated tree once and fills a 31-slot array from the include and id
     * tables; the private constructor then splits that array into fields.
     */
    public V6ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type in the superclass parameter order, and a slot that does
     * not match the argument position fails with ClassCastException. The 6 is the number of
     * observable slots, 0 to 5, that onFieldChange handles.
     */
    private V6ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (pellara.widget.CTextView) bindings[14]
            , (pellara.widget.CTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (pellara.widget.CTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (pellara.widget.CTextView) bindings[19]
            , (com.v6.widget.CxDrawerLayout) bindings[0]
            , (V6IncludeToolbarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (pellara.widget.CTextView) bindings[28]
            , (pellara.widget.CTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (pellara.widget.CTextView) bindings[23]
            , (pellara.widget.CTextView) bindings[24]
            , (pellara.widget.CTabGroup) bindings[9]
            , (android.support.design.widget.TabLayout) bindings[8]
            , (com.cyrozo.ixrodex.widget.ScrollControlViewPager) bindings[6]
            );
        // Clears the tags that were used to locate these tagged views, now that they are held in
        // fields.
        this.contentView.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pellara.widget.CTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckedTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so a later lookup of the binding for that view finds
        // this object.
        setRootTag(root);
        // Forces a first full pass so every bound view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x400 is enough, because every mask in executeBindings contains it, so all
        // header texts and toolbar values are rewritten. It also replaces the all-ones start value
        // of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The toolbar binding keeps its own flags, so it must be invalidated separately to refresh
        // as well.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still pending if the toolbar has unapplied changes, even when this binding's
        // mask is empty.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setView((HomeActivity) variable);
        }
        else if (7 == variableId) {
            setNavigationTitle((String) variable);
        }
        else if (52 == variableId) {
            setNavigationSubTitle((String) variable);
        }
        else if (31 == variableId) {
            setViewModel((HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable HomeActivity View) {
        this.mView = View;
    }
    @Override
    public void setNavigationTitle(@Nullable String NavigationTitle) {
        this.mNavigationTitle = NavigationTitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setNavigationSubTitle(@Nullable String NavigationSubTitle) {
        this.mNavigationSubTitle = NavigationSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the toolbar binding too, so both observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackBtnVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleMode((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeInclude((V6IncludeToolbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelAvatarUrl((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which an ObservableField reports when set, marks bit 0x1 and returns true;
     * any other id is ignored and no rebind follows. The handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onChangeViewModelSecondTitle(ObservableField<java.lang.String> ViewModelSecondTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackBtnVisible(ObservableField<java.lang.Boolean> ViewModelBackBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleMode(ObservableField<java.lang.Integer> ViewModelTitleMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 when the toolbar binding itself reports a change with field id 0.
     */
    private boolean onChangeInclude(V6IncludeToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a bit set by another thread during the
        // pass survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationTitle = mNavigationTitle;
        java.lang.String navigationSubTitle = mNavigationSubTitle;
        java.lang.String ViewModelSecondTitleGet = null;
        // Emptiness is checked only when the subtitle bit or the full refresh bit is set;
        // otherwise the result stays false and goes unused. The title line below does the same
        // with 0x480.
        boolean navigationSubTitleIsEmpty = ((dirtyFlags & 0x500L) != 0) ? TextUtils.isEmpty(navigationSubTitle) : false;
        boolean navigationTitleIsEmpty = ((dirtyFlags & 0x480L) != 0) ? TextUtils.isEmpty(navigationTitle) : false;
        java.lang.String ViewModelTitleGet = null;
        java.lang.Integer ViewModelTitleModeGet = null;
        // Read once into a local so every block below works from the same model.
        HomeVM viewModel = mViewModel;
        java.lang.Boolean ViewModelBackBtnVisibleGet = null;
        java.lang.String ViewModelAvatarUrlGet = null;

        // Example: setViewModel sets 0x200, and 0x200 & 0x601 is nonzero, so the second title is
        // re-read. A change reported by that field alone sets only 0x1, which matches this block
        // but none of the other view-model blocks.
        if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<java.lang.String> viewModelSecondTitle = null;
                if (viewModel != null) {
                    // read ViewModel.secondTitle
                    viewModelSecondTitle = viewModel.secondTitle;
                }
                // Moves listener slot 0 to the current field, or drops it when the model or field
                // is null, so later set calls on this field reach onFieldChange.
                updateRegistration(0, viewModelSecondTitle);
                if (viewModelSecondTitle != null) {
                    // With a null model or field the value stays null, and that null is still
                    // passed to the toolbar below.
                    ViewModelSecondTitleGet = viewModelSecondTitle.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    ViewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<java.lang.Integer> viewModelTitleMode = null;
                if (viewModel != null) {
                    // read ViewModel.titleMode
                    viewModelTitleMode = viewModel.titleMode;
                }
                updateRegistration(3, viewModelTitleMode);
                if (viewModelTitleMode != null) {
                    ViewModelTitleModeGet = viewModelTitleMode.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<java.lang.Boolean> viewModelBackBtnVisible = null;
                if (viewModel != null) {
                    // read ViewModel.backBtnVisible
                    viewModelBackBtnVisible = viewModel.backBtnVisible;
                }
                updateRegistration(2, viewModelBackBtnVisible);
                if (viewModelBackBtnVisible != null) {
                    ViewModelBackBtnVisibleGet = viewModelBackBtnVisible.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<java.lang.String> viewModelAvatarUrl = null;
                if (viewModel != null) {
                    // read ViewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(5, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    ViewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
        }
        // empty titles fall back to the default drawer header texts
        if (((dirtyFlags & 0x480L) != 0) && navigationTitleIsEmpty) {
            // Example: setNavigationTitle("") sets 0x80, so isEmpty is true and the header view
            // receives the home_slide_menu_header string from its own resources instead of the
            // empty text.
            navigationTitle = mboundView2.getResources().getString(R.string.home_slide_menu_header);
        }
        if (((dirtyFlags & 0x500L) != 0) && navigationSubTitleIsEmpty) {
            navigationSubTitle = mboundView3.getResources().getString(R.string.home_slide_menu_description);
        }

        // All reads above finish before any view or toolbar value is written. Each toolbar
        // variable is set only when its own mask matched.
        if ((dirtyFlags & 0x620L) != 0) {
            this.include.setAvatarUrl(ViewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.include.setBackBtnVisible(ViewModelBackBtnVisibleGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.include.setSecondTitle(ViewModelSecondTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.include.setTitle(ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.include.setTitlemode(ViewModelTitleModeGet);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Title and subtitle are written only under their own bit or a full refresh, after any
            // fallback has been applied.
            TextViewBindingAdapter.setText(this.mboundView2, navigationTitle);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, navigationSubTitle);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Tied to the full refresh bit alone, because the text never changes.
            TextViewBindingAdapter.setText(this.mboundView4, "v6.8.8");
        }
        // Runs last so the toolbar binds the values just handed to it in this same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondTitle
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.backBtnVisible
        flag 3 (0x8L): viewModel.titleMode
        flag 4 (0x10L): include
        flag 5 (0x20L): viewModel.avatarUrl
        flag 7 (0x80L): navigationTitle
        flag 8 (0x100L): navigationSubTitle
        flag 9 (0x200L): viewModel
    flag mapping end*/
}
