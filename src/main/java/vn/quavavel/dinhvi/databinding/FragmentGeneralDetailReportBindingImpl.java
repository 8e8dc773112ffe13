/*
 * Binds the general detail report layout. It maps five views, two of them included layouts, and
 * gives the included header the value of the report view model's current tracker. It also gives
 * the handler fragment and the model to the included date picker. Setters and change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, runs just the steps whose masks they hit, then runs both child bindings. Bit 0x20 means a
 * full refresh and is part of every mask, so invalidateAll reapplies all values.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGeneralDetailReportBindingImpl extends FragmentGeneralDetailReportBinding  {

    /**
     * Each include is keyed by the slot of the view that holds it: the date picker include fills
     * slot 3 inside the root at slot 0, and the header include fills slot 2 inside the
     * AppBarLayout at slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the table's id to slot 4, the last of the five slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_report_date_picker"},
            new int[] {3},
            new int[] {vn.quavavel.dinhvi.R.layout.view_report_date_picker});
        sIncludes.setIncludes(1, 
            new String[] {"header_report_detail"},
            new int[] {2},
            new int[] {vn.quavavel.dinhvi.R.layout.header_report_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.dataTable, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentGeneralDetailReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the five-slot view array from the inflated tree first; slots 0 to 4 are root, app
        // bar, header, date picker and table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralDetailReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 header, 1 current report tracker
        // LiveData, 2 date picker, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (vn.quavavel.dinhvi.databinding.HeaderReportDetailBinding) bindings[2]
            , (com.evrencoskun.tableview.TableView) bindings[4]
            , (vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding) bindings[3]
            );
        // Links the header include to this binding as its container; the date picker is linked the
        // same way below.
        setContainedBinding(this.appHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to find this view while mapping, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.reportDatePicker);
        setRootTag(root);
        // Starts with a full refresh so the first binding pass applies every value, null ones
        // included.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit 0x20 rather than OR-ing it in, and also
     * invalidates both includes so they rebind too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        appHeader.invalidateAll();
        reportDatePicker.invalidateAll();
        requestRebind();
    }

    /**
     * True if any own bit is set or either include still has work, so a clean parent with a dirty
     * child still reports pending bindings.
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
        if (reportDatePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 3 goes to setHandler and 2 to setFragmentModel; any other id returns false to
     * show it was not taken, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.GeneralReportDetailFragment) variable);
        }
        else if (2 == variableId) {
            setFragmentModel((vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is read only by the 0x28 mask, so a new handler reaches the date picker without
     * rereading the tracker.
     */
    @Override
    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.GeneralReportDetailFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in both the 0x32 and 0x30 masks. After only this call the flags are 0x10, so the
     * tracker is reread and the model goes to the date picker, while 0x10 & 0x28 is 0 and the
     * handler step is skipped.
     */
    @Override
    public void setFragmentModel(@Nullable vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel FragmentModel) {
        this.mFragmentModel = FragmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Hands the same owner to both includes so their LiveData reads follow the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
        reportDatePicker.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true when the change set a bit and a rebind is wanted; slots other than 0, 1 and 2
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppHeader((vn.quavavel.dinhvi.databinding.HeaderReportDetailBinding) object, fieldId);
            case 1 :
                return onChangeFragmentModelCurrentReportTracker((androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor>) object, fieldId);
            case 2 :
                return onChangeReportDatePicker((vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppHeader(vn.quavavel.dinhvi.databinding.HeaderReportDetailBinding AppHeader, int fieldId) {
        // Only a whole-object change, BR._all, counts; any other field id from the include is
        // ignored.
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentModelCurrentReportTracker(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> FragmentModelCurrentReportTracker, int fieldId) {
        // LiveData changes arrive with BR._all and set bit 0x2, one of the bits in the 0x32 mask
        // that rereads the tracker.
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportDatePicker(vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding ReportDatePicker, int fieldId) {
        // Bit 0x4 gates no step in executeBindings; it only keeps hasPendingBindings true until
        // the next pass, and the include rebinds itself through executeBindingsOn.
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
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
            // Taking and clearing the flags under the lock means a setter that runs during the
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.fragment.GeneralReportDetailFragment handler = mHandler;
        vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel fragmentModel = mFragmentModel;
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor tblTrackerInforFragmentModelCurrentReportTrackerGetValue = null;
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> fragmentModelCurrentReportTracker = null;

        // 0x32 is bits 0x2, 0x10 and 0x20: a new tracker value, a new model or a full refresh.
        // With a null model the LiveData stays null and the header receives null.
        if ((dirtyFlags & 0x32L) != 0) {



                if (fragmentModel != null) {
                    // read fragmentModel.currentReportTracker
                    fragmentModelCurrentReportTracker = fragmentModel.getCurrentReportTracker();
                }
                // Registers the current LiveData in local slot 1, so its later changes come back
                // through onFieldChange case 1.
                updateLiveDataRegistration(1, fragmentModelCurrentReportTracker);


                if (fragmentModelCurrentReportTracker != null) {
                    // read fragmentModel.currentReportTracker.getValue()
                    tblTrackerInforFragmentModelCurrentReportTrackerGetValue = fragmentModelCurrentReportTracker.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.appHeader.setModel(tblTrackerInforFragmentModelCurrentReportTrackerGetValue);
        }
        // 0x28 is the handler bit 0x8 plus the full-refresh bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {

            this.reportDatePicker.setHandler(handler);
        }
        // 0x30 is the model bit 0x10 plus the full-refresh bit.
        if ((dirtyFlags & 0x30L) != 0) {

            this.reportDatePicker.setModel(fragmentModel);
        }
        // Runs the includes' pending bindings only after their inputs were set above.
        executeBindingsOn(appHeader);
        executeBindingsOn(reportDatePicker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appHeader
        flag 1 (0x2L): fragmentModel.currentReportTracker
        flag 2 (0x4L): reportDatePicker
        flag 3 (0x8L): handler
        flag 4 (0x10L): fragmentModel
        flag 5 (0x20L): null
    flag mapping end*/
}
