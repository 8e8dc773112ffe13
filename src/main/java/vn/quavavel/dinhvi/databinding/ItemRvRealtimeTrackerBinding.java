/*
 * Abstract holder for the item_rv_realtime_tracker row, exposing its selection container and icon
 * view along with a bindable RealtimeDataModel. A concrete subclass receives the two views through
 * the constructor and implements setTrackerData. The static inflate and bind methods obtain an
 * instance for this layout through ViewDataBinding. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads.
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
import vn.quavavel.dinhvi.model.RealtimeDataModel;

public abstract class ItemRvRealtimeTrackerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnSelectTracker;
    @NonNull
    public final android.widget.ImageView imgTrackerIcon;
    /**
     * Written by the subclass's setTrackerData and returned by getTrackerData. It is null until
     * set.
     */
    @Bindable
    protected RealtimeDataModel mTrackerData;

    protected ItemRvRealtimeTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnSelectTracker
        , android.widget.ImageView imgTrackerIcon
    ) {
        // _localFieldCount is the number of observable fields the binding may listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectTracker = btnSelectTracker;
        this.imgTrackerIcon = imgTrackerIcon;
    }
    public abstract void setTrackerData(@Nullable RealtimeDataModel TrackerData);
    @Nullable
    public RealtimeDataModel getTrackerData() {
        return mTrackerData;
    }

    @NonNull
    public static ItemRvRealtimeTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvRealtimeTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root, and with false root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemRvRealtimeTrackerBinding>inflateInternal(inflater, R.layout.item_rv_realtime_tracker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvRealtimeTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvRealtimeTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so no parent layout parameters apply.
        return androidx.databinding.ViewDataBinding.<ItemRvRealtimeTrackerBinding>inflateInternal(inflater, R.layout.item_rv_realtime_tracker, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRvRealtimeTrackerBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvRealtimeTrackerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_rv_realtime_tracker.
        return (ItemRvRealtimeTrackerBinding)bind(bindingComponent, view, R.layout.item_rv_realtime_tracker);
    }
}
