/*
 * Binds the general report layout. It maps five views, among them a default header include and a
 * date picker include. The report view model's current tracker value goes to the header, and the
 * handler fragment and model go to the date picker. Setters and change callbacks OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes the bits, applies only the steps whose
 * masks match, then runs both includes' bindings. The header's null title is set only on a full
 * refresh, bit 0x20, not on per-field changes.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;

public class FragmentGeneralReportBindingImpl extends FragmentGeneralReportBinding  {

    /**
     * The date picker include sits in slot 3 inside the root at slot 0, and header_default sits in
     * slot 2 inside the AppBarLayout at slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the table needs an id lookup; it lands in slot 4.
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
            new String[] {"header_default"},
            new int[] {2},
            new int[] {vn.quavavel.dinhvi.R.layout.header_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.dataTable, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentGeneralReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all five slots from the view tree before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the header, 1 the current report tracker LiveData, 2 the
        // date picker.
        super(bindingComponent, root, 3
            , (vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) bindings[2]
            , (com.evrencoskun.tableview.TableView) bindings[4]
            , (vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding) bindings[3]
            );
        setContainedBinding(this.appHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tag is no longer needed once the view is found, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.reportDatePicker);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass also sets the null title, which no other bit
        // triggers.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20, invalidates both includes, then requests one rebind for all
     * of them.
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
     * Own bits are checked under the lock first, then each include in turn.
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
     * Id 3 is cast to the handler fragment and id 2 to the view model; an unknown id returns false
     * and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.GeneralReportFragment) variable);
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
     * Only bit 0x8 is added; with flags 0x8 just the 0x28 step runs, so the date picker gets the
     * new handler and nothing else is recomputed.
     */
    @Override
    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.GeneralReportFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 triggers both the tracker reread (0x32) and the date picker model step (0x30), but
     * not the null title step (0x20).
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
     * Keeps both includes on the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
        reportDatePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppHeader((vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) object, fieldId);
            case 1 :
                return onChangeFragmentModelCurrentReportTracker((androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor>) object, fieldId);
            case 2 :
                return onChangeReportDatePicker((vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change that is not BR._all on the header include is ignored and returns false.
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
     * Fired when the registered tracker LiveData changes; bit 0x2 makes the next pass reread its
     * value into the header.
     */
    private boolean onChangeFragmentModelCurrentReportTracker(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> FragmentModelCurrentReportTracker, int fieldId) {
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which no mask below tests; it only marks pending work until the next pass
     * clears the flags.
     */
    private boolean onChangeReportDatePicker(vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding ReportDatePicker, int fieldId) {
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
        // The snapshot and reset happen atomically, so bits set by another thread after this point
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.fragment.GeneralReportFragment handler = mHandler;
        vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel fragmentModel = mFragmentModel;
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor tblTrackerInforFragmentModelCurrentReportTrackerGetValue = null;
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> fragmentModelCurrentReportTracker = null;

        // 0x32 covers a new tracker value (0x2), a new model (0x10) or a full refresh (0x20); a
        // null model or null LiveData gives the header a null model.
        if ((dirtyFlags & 0x32L) != 0) {



                if (fragmentModel != null) {
                    // read fragmentModel.currentReportTracker
                    fragmentModelCurrentReportTracker = fragmentModel.getCurrentReportTracker();
                }
                // Keeps local slot 1 observing whichever LiveData the current model returns, so
                // tracker updates reach onFieldChange case 1.
                updateLiveDataRegistration(1, fragmentModelCurrentReportTracker);


                if (fragmentModelCurrentReportTracker != null) {
                    // read fragmentModel.currentReportTracker.getValue()
                    tblTrackerInforFragmentModelCurrentReportTrackerGetValue = fragmentModelCurrentReportTracker.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.appHeader.setModel(tblTrackerInforFragmentModelCurrentReportTrackerGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Gated by bit 0x20 alone, so the string is read from resources once per
            // invalidateAll; after setFragmentModel alone the flags are 0x10, 0x10 & 0x20 is 0,
            // and this step is skipped.
            this.appHeader.setNullTitle(getRoot().getResources().getString(R.string.all));
        }
        // 0x28 is the handler bit 0x8 plus the full refresh.
        if ((dirtyFlags & 0x28L) != 0) {

            this.reportDatePicker.setHandler(handler);
        }
        // 0x30 is the model bit 0x10 plus the full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            this.reportDatePicker.setModel(fragmentModel);
        }
        // The includes execute after all their inputs have been set above.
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
