/*
 * Binds the history layout. It maps twelve views, one of them a default header include, and passes
 * the MainViewModel's current history tracker value to the header. setModel and the change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits; when the 0x16 mask matches, it rereads the tracker LiveData, registers it for changes and
 * sets the header model, then runs the header's own bindings. The other mapped views are handed to
 * the base class with no values bound here.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The only include is header_default, placed in slot 2 inside the AppBarLayout at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"header_default"},
            new int[] {2},
            new int[] {vn.quavavel.dinhvi.R.layout.header_default});
        // Each id maps to a fixed slot from 3 to 11; the constructor reads these slots to pass the
        // views on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.dtPicker, 3);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.previous_button, 4);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.calendar_button, 5);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.play_history_button, 6);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.history_speed_control, 7);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.widget_map, 8);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.next_button, 9);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.animateSlider, 10);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.history_config_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all twelve slots; slot 0 is the root LinearLayout and slot 1 the AppBarLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example slot 10
        // (animateSlider) comes first. There are 2 local fields: 0 appHeader, 1
        // currentHistoryTracker.
        super(bindingComponent, root, 2
            , (com.google.android.material.slider.Slider) bindings[10]
            , (vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (vn.quavavel.dinhvi.asset.DatetimeControlView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Links the header include to this binding as its container.
        setContainedBinding(this.appHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        // Both tags only served to find the views while mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the header model is set on the first pass.
        invalidateAll();
    }

    /**
     * Here the full-refresh bit is 0x10, the highest of five flag bits; it is inside the 0x16
     * mask, so the header model is reapplied, and the header itself is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        appHeader.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own bit is set or the header include still has work.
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
     * Id 5 goes to setModel and 3 to setHandler; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.HistoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies inside 0x16: with flags 0x4 after only this call, 0x4 & 0x16 is 0x4, so the
     * tracker LiveData is fetched again from the new model.
     */
    @Override
    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.HistoryFragment Handler) {
        this.mHandler = Handler;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Two observed slots: 0 the header include, 1 the current history tracker LiveData; any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppHeader((vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) object, fieldId);
            case 1 :
                return onChangeModelCurrentHistoryTracker((androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change on the header sets bit 0x1, which no mask below tests.
     */
    private boolean onChangeAppHeader(vn.quavavel.dinhvi.databinding.HeaderDefaultBinding AppHeader, int fieldId) {
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is part of 0x16, so a new tracker value is pushed to the header on the next pass.
     */
    private boolean onChangeModelCurrentHistoryTracker(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> ModelCurrentHistoryTracker, int fieldId) {
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock so bits set during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor tblTrackerInforModelCurrentHistoryTrackerGetValue = null;
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> modelCurrentHistoryTracker = null;

        // 0x16 is 0x10, 0x4 and 0x2: a full refresh, a new model or a new tracker value. With a
        // null model the slot 1 registration receives null and the header model becomes null.
        if ((dirtyFlags & 0x16L) != 0) {



                if (model != null) {
                    // read model.currentHistoryTracker
                    modelCurrentHistoryTracker = model.getCurrentHistoryTracker();
                }
                // Local slot 1 follows whichever LiveData the current model returns, so its
                // changes reach onFieldChange case 1.
                updateLiveDataRegistration(1, modelCurrentHistoryTracker);


                if (modelCurrentHistoryTracker != null) {
                    // read model.currentHistoryTracker.getValue()
                    tblTrackerInforModelCurrentHistoryTrackerGetValue = modelCurrentHistoryTracker.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.appHeader.setModel(tblTrackerInforModelCurrentHistoryTrackerGetValue);
        }
        // The header's own pending bindings run after its model was set above.
        executeBindingsOn(appHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appHeader
        flag 1 (0x2L): model.currentHistoryTracker
        flag 2 (0x4L): model
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
