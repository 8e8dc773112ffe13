/*
 * Binds header_report_detail so that its title TextView shows the licence plate of the bound
 * TBL_Tracker_Infor, or the R.string.all resource when the model or its plate is null. setModel
 * sets bit 0 under the object lock and requests a rebind. invalidateAll sets bit 1, and the
 * constructor calls it so the first pass writes the title. executeBindings takes and clears the
 * bits, picks a branch using extra local bits, and writes the text. With a single variable, the
 * recompute mask is 0x3.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class HeaderReportDetailBindingImpl extends HeaderReportDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btnBack, btnTracker and btnUser fill slots 2 to 4 and are passed to the superclass in
        // that order; slot 0 is the root and slot 1 is the title.
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnTracker, 3);
        sViewsWithIds.put(R.id.btnUser, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HeaderReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-invalidation bit; it lies inside the 0x3 mask, so the
                // title is recomputed on the next pass.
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
        // Only id 5 is handled; a value of the wrong type throws ClassCastException, and any other
        // id returns false.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing in bit 0 lets several setModel calls before the rebind collapse into one pass
            // that uses the latest model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // The flags are copied and cleared under the lock, so a setModel call during this pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor model = mModel;
        java.lang.String trackerLicensePlate = null;
        java.lang.String titleText = null;
        boolean modelNotNull = false;
        boolean trackerLicensePlateNotNull = false;
        boolean modelNotNullTrackerLicensePlateNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read Model != null
                modelNotNull = (model) != (null);
            // Branch bits 0x8 (model present) and 0x4 (model absent) exist only in the local copy
            // and decide which of the later blocks run.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
                if (model != null) {
                    // read Model.getTrackerLicensePlate()
                    trackerLicensePlate = model.getTrackerLicensePlate();
                }
                // read Model.getTrackerLicensePlate() != null
                trackerLicensePlateNotNull = (trackerLicensePlate) != (null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read Model != null ? Model.getTrackerLicensePlate() != null : false
                modelNotNullTrackerLicensePlateNotNull = ((modelNotNull) ? (trackerLicensePlateNotNull) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                // Worked case: a model with plate 30A-00001 gives 0x1, then 0x8, then 0x20, and
                // the plate becomes the title; a model whose plate is null gives 0x8 and then
                // 0x10, so the fallback string is shown.
                if(modelNotNullTrackerLicensePlateNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {
                if (model != null) {
                    // read Model.getTrackerLicensePlate()
                    trackerLicensePlate = model.getTrackerLicensePlate();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // show the licence plate when present, otherwise the "all" label
                titleText = ((modelNotNullTrackerLicensePlateNotNull) ? (trackerLicensePlate) : (mboundView1.getResources().getString(R.string.all)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when bit 0 or 1 was set; a pass with neither bit leaves the text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
        flag 2 (0x4L): Model != null ? Model.getTrackerLicensePlate() != null : false
        flag 3 (0x8L): Model != null ? Model.getTrackerLicensePlate() != null : false
        flag 4 (0x10L): Model != null && Model.getTrackerLicensePlate() != null ? Model.getTrackerLicensePlate() : @string/all
        flag 5 (0x20L): Model != null && Model.getTrackerLicensePlate() != null ? Model.getTrackerLicensePlate() : @string/all
    flag mapping end*/
}
