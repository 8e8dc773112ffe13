/*
 * Concrete binding for the fuel detail report layout that keeps the header and date-picker
 * includes in step with two variables, a report view model and a handler fragment. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and pushes only the affected values into the child bindings. The report
 * view model's currentReportTracker LiveData is observed, and its value becomes the header's
 * model. A full invalidation sets bit 0x20, which every mask in executeBindings includes, so it
 * refreshes everything.
 */
package vn.quavavel.dinhvi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class FragmentFuelDetailReportBindingImpl extends FragmentFuelDetailReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root LinearLayout, 1 AppBarLayout, 2 header include, 3 date-picker
        // include, 4 table. The date picker is included directly under slot 0, and the header is
        // included under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_report_date_picker"},
            new int[] {3},
            new int[] {R.layout.view_report_date_picker});
        sIncludes.setIncludes(1, 
            new String[] {"header_report_detail"},
            new int[] {2},
            new int[] {R.layout.header_report_detail});
        // The table has no bound expressions, so it is found by its view id and stored in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataTable, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentFuelDetailReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the five-slot array; the private
        // constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFuelDetailReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watched local fields: 0 is the header binding, 1 is the currentReportTracker
        // LiveData, and 2 is the date-picker binding. These ids are the localFieldId values that
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (vn.quavavel.dinhvi.databinding.HeaderReportDetailBinding) bindings[2]
            , (com.evrencoskun.tableview.TableView) bindings[4]
            , (vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding) bindings[3]
            );
        // Makes the header a child binding, so its rebind requests are routed through this binding
        // rather than being scheduled separately.
        setContainedBinding(this.appHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag once the view has been located keeps it from being matched again as a
        // binding target.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.reportDatePicker);
        setRootTag(root);
        // The field initializer set every bit, and this call replaces that value with 0x20 before
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: each mask in
                // executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        appHeader.invalidateAll();
        reportDatePicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if either child still reports
        // pending bindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable ids to the matching typed setter; any other id returns false, telling
        // the caller that this layout has no such variable.
        if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.FuelReportDetailFragment) variable);
        }
        else if (2 == variableId) {
            setFragmentModel((vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.FuelReportDetailFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is covered only by mask 0x28, so changing the handler just re-sets the date
            // picker's handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setFragmentModel(@Nullable vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel FragmentModel) {
        this.mFragmentModel = FragmentModel;
        synchronized(this) {
            // Bit 0x10 hits masks 0x32 and 0x30, so the tracker LiveData is re-read and both the
            // header model and the date-picker model are reset.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
        reportDatePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown field ids return false, so the base class treats the change as irrelevant and
        // does not rebind.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentModelCurrentReportTracker(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> FragmentModelCurrentReportTracker, int fieldId) {
        // A LiveData value change arrives as fieldId 0 and sets 0x2. Under mask 0x32, that
        // re-reads the tracker value and updates only the header model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportDatePicker(vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding ReportDatePicker, int fieldId) {
        if (fieldId == 0) {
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
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.fragment.FuelReportDetailFragment handler = mHandler;
        vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel fragmentModel = mFragmentModel;
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor fragmentModelCurrentReportTrackerGetValue = null;
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> fragmentModelCurrentReportTracker = null;

        // Mask 0x32 is 0x20 | 0x10 | 0x2. For example, setFragmentModel gives 0x10, and 0x10 &
        // 0x32 = 0x10, so this block runs.
        if ((dirtyFlags & 0x32L) != 0) {



                if (fragmentModel != null) {
                    // read fragmentModel.currentReportTracker
                    fragmentModelCurrentReportTracker = fragmentModel.getCurrentReportTracker();
                }
                // Moves the LiveData observer to the current tracker. When the model is null, null
                // is passed, and no LiveData stays observed in slot 1.
                updateLiveDataRegistration(1, fragmentModelCurrentReportTracker);


                if (fragmentModelCurrentReportTracker != null) {
                    // read fragmentModel.currentReportTracker.getValue()
                    fragmentModelCurrentReportTrackerGetValue = fragmentModelCurrentReportTracker.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives null when either the model or its tracker is null.
            this.appHeader.setModel(fragmentModelCurrentReportTrackerGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.reportDatePicker.setHandler(handler);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.reportDatePicker.setModel(fragmentModel);
        }
        // Children execute after their variables are set in this pass, so they render the new
        // values at once.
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
