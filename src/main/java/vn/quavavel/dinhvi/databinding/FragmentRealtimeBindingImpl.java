/*
 * Binds the realtime screen: it exposes the resolved views and keeps the included header's model
 * equal to the main model's trackUser value. setModel and the LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-registers
 * the trackUser observer, passes its current value to the header and runs the header's own
 * bindings.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class FragmentRealtimeBindingImpl extends FragmentRealtimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the AppBarLayout at slot 1 contains header_realtime, whose binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"header_realtime"},
            new int[] {3},
            new int[] {R.layout.header_realtime});
        // Views with ids but no expressions get fixed slots 2, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dlgTrackerDetail, 2);
        sViewsWithIds.put(R.id.btnRealtimeTracker, 4);
        sViewsWithIds.put(R.id.btnChangeMapType, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentRealtimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRealtimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the header (id 0) and trackUser (id 1); slot 5 is passed as
        // btnChangeMapType and slot 4 as btnRealtimeTracker, as sViewsWithIds maps them.
        super(bindingComponent, root, 2
            , (vn.quavavel.dinhvi.databinding.HeaderRealtimeBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Makes this binding the header's container, so the header's rebind requests are forwarded
        // here.
        setContainedBinding(this.appHeader);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is the full-invalidate bit and is part of mask 0xe, so the next pass re-reads trackUser;
     * the header is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        appHeader.invalidateAll();
        requestRebind();
    }

    /**
     * True if any own bit is set or if the header still has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 5 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass fetch trackUser from the new model, which moves the observer off
     * the old one.
     */
    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the header and 1 is trackUser; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppHeader((vn.quavavel.dinhvi.databinding.HeaderRealtimeBinding) object, fieldId);
            case 1 :
                return onChangeModelTrackUser((androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppHeader(vn.quavavel.dinhvi.databinding.HeaderRealtimeBinding AppHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 on a whole-value change of trackUser; other field ids are ignored.
     */
    private boolean onChangeModelTrackUser(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_User> ModelTrackUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing under the lock means changes made during this pass set fresh bits for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;
        // model.trackUser.value
        vn.quavavel.dinhvi.model.pojo.TBL_User modelTrackUserValue = null;
        // model.trackUser
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_User> modelTrackUser = null;

        // 0xe is 0x8 | 0x4 | 0x2, so the header bit 0x1 alone does not cause trackUser to be
        // re-read.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.trackUser
                        modelTrackUser = model.getTrackUser();
                    }
                    // Points local field 1 at the current trackUser LiveData; with a null model
                    // this unregisters, and the header receives a null user.
                    updateLiveDataRegistration(1, modelTrackUser);


                    if (modelTrackUser != null) {
                        // read model.trackUser.value
                        modelTrackUserValue = modelTrackUser.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a model whose trackUser holds a user sets 0x4, so this pass hands that user
            // to the header, while setModel(null) hands it null.
            this.appHeader.setModel(modelTrackUserValue);
        }
        // Runs the header's pending bindings after its model has been set.
        executeBindingsOn(appHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appHeader
        flag 1 (0x2L): model.trackUser
        flag 2 (0x4L): model
    flag mapping end*/
}
