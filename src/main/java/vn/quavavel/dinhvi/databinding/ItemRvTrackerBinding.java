/*
 * Abstract holder for the item_rv_tracker row, exposing its selection container and a bindable
 * TBL_Tracker_Infor. A concrete subclass receives the container through the constructor and
 * implements setTracker. The static inflate and bind methods obtain an instance for this layout
 * through ViewDataBinding. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor;

public abstract class ItemRvTrackerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnSelectTracker;
    /**
     * Written by the subclass's setTracker and returned by getTracker. It is null until set.
     */
    @Bindable
    protected TBL_Tracker_Infor mTracker;

    protected ItemRvTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnSelectTracker
    ) {
        // _localFieldCount is the number of observable fields the binding may listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectTracker = btnSelectTracker;
    }
    public abstract void setTracker(@Nullable TBL_Tracker_Infor Tracker);
    @Nullable
    public TBL_Tracker_Infor getTracker() {
        return mTracker;
    }

    @NonNull
    public static ItemRvTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root, and with false root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemRvTrackerBinding>inflateInternal(inflater, R.layout.item_rv_tracker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so no parent layout parameters apply.
        return androidx.databinding.ViewDataBinding.<ItemRvTrackerBinding>inflateInternal(inflater, R.layout.item_rv_tracker, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRvTrackerBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvTrackerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_rv_tracker.
        return (ItemRvTrackerBinding)bind(bindingComponent, view, R.layout.item_rv_tracker);
    }
}
