/*
 * Implements the support-screen binding. It maps five views, and whenever the TBL_Config variable
 * changes or a full invalidate occurs, it fills two TextViews: one with the config's domain and
 * one with its mobile support value. When the config is null, the two texts come from the
 * support_default_website and support_default_hotline string resources. executeBindings picks
 * which branch to read by setting extra bits in its local copy of the mask. The model variable is
 * stored but not read by any binding here.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class FragmentSupportBindingImpl extends FragmentSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch and menu button are found by id and placed in slots 3 and 4; slots 0 to 2 are
        // the tagged bound views.
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.btnSidebarMenu, 3);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.switchLiveAllCam, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, matching indices 0 to 4 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Switch) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is part of the 0x6 mask, so a full invalidate recomputes both
                // support texts.
                mDirtyFlags = 0x4L;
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
        // Id 5 is the model and id 1 the config, matching the id passed to notifyPropertyChanged
        // in setFViewModel.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else if (1 == variableId) {
            setFViewModel((vn.quavavel.dinhvi.model.pojo.TBL_Config) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        // The model is stored without marking anything dirty or notifying, so setting it causes no
        // rebind.
        this.mModel = Model;
    }
    public void setFViewModel(@Nullable vn.quavavel.dinhvi.model.pojo.TBL_Config FViewModel) {
        this.mFViewModel = FViewModel;
        synchronized(this) {
            // Flag 1 (0x2) is inside the 0x6 mask, so a new config rebinds both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because the layout registers no observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.model.pojo.TBL_Config fViewModel = mFViewModel;
        boolean fViewModelNull = false;
        java.lang.String fViewModelMobileSupport = null;
        java.lang.String fViewModelDomain = null;
        java.lang.String androidHintFViewModelNullStringSupportDefaultHotlineAndroidHintFViewModelNullStringSupportDefaultWebsite = null;
        java.lang.String androidHintFViewModelNullStringSupportDefaultHotline = null;

        // This branch runs only for a new config or a full invalidate; a model change alone leaves
        // dirtyFlags without 0x2 or 0x4 and skips everything.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read fViewModel != null
                    fViewModelNull = (fViewModel) != (null);
            // Bits 3 to 6 are set only on this local copy to pick a branch. A non-null config adds
            // 0x10 and 0x40, so the domain and mobile support are read; a null config adds 0x8 and
            // 0x20, so neither getter runs.
            if((dirtyFlags & 0x6L) != 0) {
                if(fViewModelNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            }
            if (((dirtyFlags & 0x40L) != 0)) {

                    if (fViewModel != null) {
                        // read fViewModel.domain
                        fViewModelDomain = fViewModel.getDomain();
                    }
            }
            if (((dirtyFlags & 0x10L) != 0)) {

                    if (fViewModel != null) {
                        // read fViewModel.mobileSupport
                        fViewModelMobileSupport = fViewModel.getMobile_support();
                    }
            }
            // For example, with a null config, fViewModelNull is false and both texts are loaded
            // from string resources through the views' Resources.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read fViewModel != null ? fViewModel.mobileSupport : @string/support_default_hotline
                    androidHintFViewModelNullStringSupportDefaultHotline = ((fViewModelNull) ? (fViewModelMobileSupport) : (mboundView2.getResources().getString(R.string.support_default_hotline)));
                    // read fViewModel != null ? fViewModel.domain : @string/support_default_website
                    androidHintFViewModelNullStringSupportDefaultHotlineAndroidHintFViewModelNullStringSupportDefaultWebsite = ((fViewModelNull) ? (fViewModelDomain) : (mboundView1.getResources().getString(R.string.support_default_website)));
            }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Despite the local names, mboundView1 receives the domain or default website and
            // mboundView2 receives the mobile support or default hotline.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidHintFViewModelNullStringSupportDefaultHotlineAndroidHintFViewModelNullStringSupportDefaultWebsite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidHintFViewModelNullStringSupportDefaultHotline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): fViewModel != null ? fViewModel.mobileSupport : @string/support_default_hotline
        flag 4 (0x10L): fViewModel != null ? fViewModel.mobileSupport : @string/support_default_hotline
        flag 5 (0x20L): fViewModel != null ? fViewModel.domain : @string/support_default_website
        flag 6 (0x40L): fViewModel != null ? fViewModel.domain : @string/support_default_website
    flag mapping end*/
}
