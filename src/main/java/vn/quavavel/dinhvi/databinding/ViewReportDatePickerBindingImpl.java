/*
 * Binds a report date range picker. Two TextViews show the model's fromDate and toDate LiveData
 * strings, and those two views plus a Button forward clicks to the BaseReportFragment handler.
 * setModel, setHandler, invalidateAll and LiveData changes each set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers each LiveData its masks cover, and updates only the affected views. Clicks land in
 * _internalCallbackOnClick, which reads mHandler at click time.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.BR;

public class ViewReportDatePickerBindingImpl extends ViewReportDatePickerBinding implements vn.quavavel.dinhvi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the four views come back by position: slot 0 is the root LinearLayout, slots
     * 1 and 2 are the TextViews, and slot 3 is the Button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;

    public ViewReportDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewReportDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the LiveData slots: 0 for toDate and 1 for fromDate.
        // updateLiveDataRegistration fills these slots, and onFieldChange dispatches on them.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new vn.quavavel.dinhvi.generated.callback.OnClickListener(this, 2);
        // The three listeners carry ids 2, 3 and 1. The id, not the field name, picks the branch
        // in _internalCallbackOnClick.
        mCallback6 = new vn.quavavel.dinhvi.generated.callback.OnClickListener(this, 3);
        mCallback4 = new vn.quavavel.dinhvi.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the full rebind it schedules is what attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every mask in executeBindings (0x15, 0x16
                // and 0x10) includes it. So a full invalidate refreshes both texts, re-registers
                // both LiveData and attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // 5 is model and 3 is handler, matching the ids the setters pass to notifyPropertyChanged.
        // Any other id returns false.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.BaseReportFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x16, so a new model makes the next pass re-read and
            // re-register both toDate and fromDate.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.BaseReportFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 is in none of the masks in executeBindings, so a new handler redraws nothing.
            // Clicks still reach it, because the callback reads mHandler when it fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is toDate and 1 is
        // fromDate. Returning true asks for a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelToDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelFromDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelToDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelToDate, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks a change. It sets 0x1, which lies only in the 0x15 mask, so the
            // next pass re-reads toDate and rewrites mboundView2 alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelFromDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFromDate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets 0x2, which lies only inside 0x16, so just the from-date text in
                        // mboundView1 is refreshed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving mid-pass set fresh bits
            // for a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelToDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelToDate = null;
        vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel model = mModel;
        java.lang.String modelFromDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFromDate = null;
        vn.quavavel.dinhvi.fragment.BaseReportFragment handler = mHandler;

        // 0x15 combines toDate (0x1), model (0x4) and full invalidate (0x10). For example,
        // setModel alone leaves 0x4, and 0x4 & 0x15 = 0x4, so this block runs.
        if ((dirtyFlags & 0x15L) != 0) {



                if (model != null) {
                    // read model.toDate
                    modelToDate = model.getToDate();
                }
                // Registration runs even when modelToDate is null. So swapping in a null model, or
                // one without toDate, drops the observer on the old LiveData in slot 0.
                updateLiveDataRegistration(0, modelToDate);


                // A null model, a null LiveData or an unset value leaves the to-date text null.
                if (modelToDate != null) {
                    // read model.toDate.getValue()
                    modelToDateGetValue = modelToDate.getValue();
                }
        }
        // 0x16 combines fromDate (0x2), model (0x4) and full invalidate (0x10). For example, with
        // only 0x1 set, 0x1 & 0x16 = 0, so fromDate is not touched.
        if ((dirtyFlags & 0x16L) != 0) {



                if (model != null) {
                    // read model.fromDate
                    modelFromDate = model.getFromDate();
                }
                updateLiveDataRegistration(1, modelFromDate);


                if (modelFromDate != null) {
                    // read model.fromDate.getValue()
                    modelFromDateGetValue = modelFromDate.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // mboundView1 shows the from date and mboundView2 shows the to date. Clicking the
            // from-date view calls showDatePickerDialog(true), and clicking the to-date view
            // passes false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFromDateGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidate. The same listener objects serve for the
            // binding's whole life, so later passes leave them alone.
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelToDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener: 1 comes from the from-date text, 2 from the
        // to-date text and 3 from the Button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                vn.quavavel.dinhvi.fragment.BaseReportFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the click is silently ignored.
                if (handlerJavaLangObjectNull) {




                    // Passes true, which separates this branch from case 2; the two branches are
                    // otherwise identical.
                    handler.showDatePickerDialog(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                vn.quavavel.dinhvi.fragment.BaseReportFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Passes false where the from-date branch passes true, the only difference
                    // between the two text view clicks.
                    handler.showDatePickerDialog(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                vn.quavavel.dinhvi.fragment.BaseReportFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // The Button reaches onSearchClick with no arguments, and again only when a
                    // handler is set.
                    handler.onSearchClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.toDate - androidx.lifecycle.MutableLiveData<java.lang.String>
        flag 1 (0x2L): model.fromDate - androidx.lifecycle.MutableLiveData<java.lang.String>
        flag 2 (0x4L): model
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
