/*
 * Binds the distance-report layout, with two included child bindings: a default header and a date
 * picker. Handler, model, child-binding and tracker-LiveData changes OR bits into mDirtyFlags
 * under synchronized(this) and request a rebind. executeBindings takes those bits and pushes the
 * current tracker value into the header and the handler and model into the date picker. Only on a
 * full invalidate does it also give the header its null title from the string resource. It then
 * runs both children's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach both children.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;

public class FragmentDistanceReportBindingImpl extends FragmentDistanceReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array. The root at slot 0 contains the date-picker include
        // at slot 3, and the app bar at slot 1 contains the header include at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_report_date_picker"},
            new int[] {3},
            new int[] {R.layout.view_report_date_picker});
        sIncludes.setIncludes(1, 
            new String[] {"header_default"},
            new int[] {2},
            new int[] {R.layout.header_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataTable, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentDistanceReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDistanceReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slots 0, 1 and 2 are the header binding, the tracker LiveData and the
        // date-picker binding; they must match the onFieldChange cases.
        super(bindingComponent, root, 3
            , (vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) bindings[2]
            , (com.evrencoskun.tableview.TableView) bindings[4]
            , (vn.quavavel.dinhvi.databinding.ViewReportDatePickerBinding) bindings[3]
            );
        // Attaching the header as a contained child routes its rebind requests through this
        // binding.
        setContainedBinding(this.appHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.reportDatePicker);
        setRootTag(root);
        // Starts with only the invalidateAll bit, so the first pass also sets the header's null
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Both children are invalidated before the rebind request, so the end-of-pass
        // executeBindingsOn calls refresh them fully.
        appHeader.invalidateAll();
        reportDatePicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this binding.
        if (appHeader.hasPendingBindings()) {
            return true;
        }
        if (reportDatePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the handler and id 2 the model; any other id returns false.
        if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.DistanceReportFragment) variable);
        }
        else if (2 == variableId) {
            setFragmentModel((vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.DistanceReportFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 matches only the 0x28 mask, so only the date picker's handler is updated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setFragmentModel(@Nullable vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel FragmentModel) {
        this.mFragmentModel = FragmentModel;
        synchronized(this) {
            // Bit 0x10 matches the 0x32 and 0x30 masks but not 0x20, so a model change leaves the
            // header's null title untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner so their LiveData observers follow it.
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
        reportDatePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots report no change.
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
    private boolean onChangeAppHeader(vn.quavavel.dinhvi.databinding.HeaderDefaultBinding AppHeader, int fieldId) {
        // Only field id 0 marks the header dirty; a change to a single property is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentModelCurrentReportTracker(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> FragmentModelCurrentReportTracker, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.fragment.DistanceReportFragment handler = mHandler;
        vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel fragmentModel = mFragmentModel;
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> fragmentModelCurrentReportTracker = null;
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor fragmentModelCurrentReportTrackerGetValue = null;

        // 0x32 means a full invalidate, a model change or a tracker emission. For example, a
        // tracker emission alone sets 0x2: 0x2 & 0x32 is non-zero, while 0x2 & 0x20, 0x28 and 0x30
        // are all zero, so only the header's model is refreshed.
        if ((dirtyFlags & 0x32L) != 0) {


                if (fragmentModel != null) {
                    // read fragmentModel.currentReportTracker
                    fragmentModelCurrentReportTracker = fragmentModel.getCurrentReportTracker();
                }
                // Re-registers slot 1 on the current LiveData; when the model is null this passes
                // null and the previous registration is removed.
                updateLiveDataRegistration(1, fragmentModelCurrentReportTracker);


                // A null model, or a LiveData with no value yet, gives the header a null model.
                if (fragmentModelCurrentReportTracker != null) {
                    // read fragmentModel.currentReportTracker.getValue()
                    fragmentModelCurrentReportTrackerGetValue = fragmentModelCurrentReportTracker.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.appHeader.setModel(fragmentModelCurrentReportTrackerGetValue);
        }
        // Bit 0x20 is set only by invalidateAll, so the text is loaded once per full invalidate.
        // The resources are read through the root view.
        if ((dirtyFlags & 0x20L) != 0) {

            this.appHeader.setNullTitle(getRoot().getResources().getString(R.string.all));
        }
        // 0x28 is invalidateAll or handler.
        if ((dirtyFlags & 0x28L) != 0) {

            this.reportDatePicker.setHandler(handler);
        }
        // 0x30 is invalidateAll or fragmentModel.
        if ((dirtyFlags & 0x30L) != 0) {

            this.reportDatePicker.setModel(fragmentModel);
        }
        // The children run after their new values are set, so everything updates within one pass.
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
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
