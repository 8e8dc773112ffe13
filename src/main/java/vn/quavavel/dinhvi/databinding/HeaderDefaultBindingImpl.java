/*
 * Binds a header layout whose title TextView shows the licence plate of the bound
 * TBL_Tracker_Infor when both the model and its plate are non-null, and otherwise shows the
 * separately set nullTitle string. Each setter stores its value, ORs a dirty bit under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits in one step and
 * writes the title. The three named views come from the bindings array built by mapBindings and
 * are handed to the superclass, while the root and the title view are kept here.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor;

public class HeaderDefaultBindingImpl extends HeaderDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slots in the bindings array: slots 2 to 4 feed the
        // superclass's three views, while slot 0 (the root) and slot 1 (the title) are found by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnUser, 2);
        sViewsWithIds.put(R.id.btnTracker, 3);
        sViewsWithIds.put(R.id.btnSidebarMenu, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HeaderDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root LinearLayout, 1 is the title TextView, and 2 to
        // 4 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing here is observed, which is why
        // onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag so the binding can be looked up again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) means "recompute everything"; it lies inside the 0x7 mask, so the
                // next pass writes the title even while both variables are still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction only bits 0 to 2 reach mDirtyFlags; the branch bits 0x8 to 0x40
            // are set only on the local copy inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; a value of the wrong type throws ClassCastException, and an
        // unknown id returns false without touching any state.
        if (5 == variableId) {
            setModel((TBL_Tracker_Infor) variable);
        }
        else if (6 == variableId) {
            setNullTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TBL_Tracker_Infor Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model is bit 0; because the bit is only ORed in, several setModel calls before
            // the rebind runs lead to one pass that uses the latest model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setNullTitle(@Nullable String NullTitle) {
        this.mNullTitle = NullTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor model = mModel;
        java.lang.String trackerLicensePlate = null;
        java.lang.String nullTitle = mNullTitle;
        java.lang.String titleText = null;
        boolean modelNotNull = false;
        boolean trackerLicensePlateNotNull = false;
        boolean modelNotNullTrackerLicensePlateNotNull = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // read Model != null
                modelNotNull = (model) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {
                if (model != null) {
                    // read Model.getTrackerLicensePlate()
                    trackerLicensePlate = model.getTrackerLicensePlate();
                }
                // read Model.getTrackerLicensePlate() != null
                trackerLicensePlateNotNull = (trackerLicensePlate) != (null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // read Model != null ? Model.getTrackerLicensePlate() != null : false
                modelNotNullTrackerLicensePlateNotNull = ((modelNotNull) ? (trackerLicensePlateNotNull) : (false));
            if((dirtyFlags & 0x7L) != 0) {
                // Worked case: a model with plate 51A-12345 gives flags 0x1, then 0x10, then 0x40,
                // and the title becomes the plate; a null model gives 0x8 and 0x20, so the title
                // becomes nullTitle, which may itself be null.
                if(modelNotNullTrackerLicensePlateNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {
                if (model != null) {
                    // read Model.getTrackerLicensePlate()
                    trackerLicensePlate = model.getTrackerLicensePlate();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // show the licence plate when present, otherwise the fallback title
                titleText = ((modelNotNullTrackerLicensePlateNotNull) ? (trackerLicensePlate) : (nullTitle));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs only when bit 0, 1 or 2 was set; a null title empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): NullTitle
        flag 2 (0x4L): null
        flag 3 (0x8L): Model != null ? Model.getTrackerLicensePlate() != null : false
        flag 4 (0x10L): Model != null ? Model.getTrackerLicensePlate() != null : false
        flag 5 (0x20L): Model != null && Model.getTrackerLicensePlate() != null ? Model.getTrackerLicensePlate() : NullTitle
        flag 6 (0x40L): Model != null && Model.getTrackerLicensePlate() != null ? Model.getTrackerLicensePlate() : NullTitle
    flag mapping end*/
}
