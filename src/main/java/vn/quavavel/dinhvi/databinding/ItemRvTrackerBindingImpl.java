/*
 * Binds a tracker selection row to a TBL_Tracker_Infor by showing its license plate. When there is
 * no tracker or no plate, it shows the string resource all instead. setTracker stores the model,
 * raises bit 0x1, notifies variable 7 and requests a rebind. executeBindings takes and clears the
 * flags, then adds local bits: 0x4 or 0x8 records whether a tracker exists, and 0x10 or 0x20
 * records whether the plate is shown. These bits decide which values get read before the text is
 * set.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor;

public class ItemRvTrackerBindingImpl extends ItemRvTrackerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the selectable container has an id. The root and the label text fill slots 0 and 1.
        sViewsWithIds.put(R.id.btnSelectTracker, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRvTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of slots, 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRvTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 2 goes to the superclass. Slots 0 and 1 are kept in private fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Raises flag 0x2 so the first pass sets the label, which with no tracker is the all
        // string.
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
        // 7 is the variable id for tracker. Other ids return false.
        if (7 == variableId) {
            setTracker((TBL_Tracker_Infor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTracker(@Nullable TBL_Tracker_Infor Tracker) {
        this.mTracker = Tracker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7, then schedules executeBindings.
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setTracker that arrives during a pass raise a new bit
            // for a later pass.
            mDirtyFlags = 0;
        }
        TBL_Tracker_Infor tracker = mTracker;
        boolean trackerNotNull = false;
        boolean licensePlateNotNull = false;
        boolean showLicensePlate = false;
        java.lang.String trackerTrackerLicensePlate = null;
        java.lang.String licensePlateText = null;

        // The bits added below go only into the local copy, never into mDirtyFlags, so they last
        // for this pass alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // read tracker != null
            trackerNotNull = tracker != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (trackerNotNull) {
                    // 0x8 means a tracker exists, so the plate is read in the next block. 0x4
                    // means there is none, and the plate stays null.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (tracker != null) {
                // read tracker.trackerLicensePlate
                trackerTrackerLicensePlate = tracker.getTrackerLicensePlate();
            }
            // read tracker.trackerLicensePlate != null
            licensePlateNotNull = trackerTrackerLicensePlate != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read tracker != null ? tracker.trackerLicensePlate != null : false
            showLicensePlate = trackerNotNull ? licensePlateNotNull : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (showLicensePlate) {
                    // 0x20 selects the plate as the label, and 0x10 selects the all string.
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Reads the plate again into the same local, which then becomes the label.
        if ((dirtyFlags & 0x20L) != 0) {
            if (tracker != null) {
                // read tracker.trackerLicensePlate
                trackerTrackerLicensePlate = tracker.getTrackerLicensePlate();
            }
        }
        // The resource is looked up through the text view's own resources, and only when the plate
        // is not shown.
        if ((dirtyFlags & 0x3L) != 0) {
            // without a tracker or license plate the "all" label is shown
            licensePlateText = showLicensePlate ? trackerTrackerLicensePlate : mboundView1.getResources().getString(R.string.all);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The label is written on every pass that has bit 0x1 or 0x2 set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, licensePlateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tracker
        flag 1 (0x2L): null
        flag 2 (0x4L): tracker != null ? tracker.trackerLicensePlate != null : false
        flag 3 (0x8L): tracker != null ? tracker.trackerLicensePlate != null : false
        flag 4 (0x10L): showLicensePlate ? tracker.trackerLicensePlate : mboundView1.getResources().getString(R.string.all)
        flag 5 (0x20L): showLicensePlate ? tracker.trackerLicensePlate : mboundView1.getResources().getString(R.string.all)
    flag mapping end*/
}
