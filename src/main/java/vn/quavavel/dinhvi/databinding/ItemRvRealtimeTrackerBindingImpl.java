/*
 * Binds a realtime tracker row to a RealtimeDataModel by putting the tracker's license plate into
 * the text view in slot 1. setTrackerData stores the model, raises dirty bit 0x1, notifies
 * variable 8 and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then follows trackerData to tracker to trackerLicensePlate and stops at the first null. The
 * views in slots 2 and 3 are only handed to the superclass, and nothing here binds data to them.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.RealtimeDataModel;
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor;

public class ItemRvRealtimeTrackerBindingImpl extends ItemRvRealtimeTrackerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids map to slots 2 and 3. The root and the plate text, in slots 0 and 1, have no id
        // entry.
        sViewsWithIds.put(R.id.btnSelectTracker, 2);
        sViewsWithIds.put(R.id.imgTrackerIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRvRealtimeTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRvRealtimeTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // This text view is kept privately because it is the one executeBindings writes to.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Raises flag 0x2 so the first pass sets the text even before any tracker data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 8 is the variable id for trackerData. Other ids return false.
        if (8 == variableId) {
            setTrackerData((RealtimeDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackerData(@Nullable RealtimeDataModel TrackerData) {
        this.mTrackerData = TrackerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 8, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock lets a concurrent setTrackerData raise a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the whole pass works on a single model.
        RealtimeDataModel trackerData = mTrackerData;
        java.lang.String trackerTrackerLicensePlate = null;
        TBL_Tracker_Infor trackerInforTracker = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null trackerData or a null tracker leaves the plate null without throwing.
                if (trackerData != null) {
                    // read trackerData.tracker
                    trackerInforTracker = trackerData.getTracker();
                }


                if (trackerInforTracker != null) {
                    // read trackerData.tracker.trackerLicensePlate
                    trackerTrackerLicensePlate = trackerInforTracker.getTrackerLicensePlate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with trackerData set but its tracker null, the text view receives null.
            // With a tracker whose plate is set, the view receives that plate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, trackerTrackerLicensePlate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackerData
        flag 1 (0x2L): null
    flag mapping end*/
}
