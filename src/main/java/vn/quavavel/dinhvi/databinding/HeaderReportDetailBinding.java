/*
 * Declares the views of the header_report_detail layout (the btnBack and btnUser ImageViews and
 * the btnTracker LinearLayout) and its bindable TBL_Tracker_Infor model. Static factories either
 * inflate the layout or wrap an existing view into a binding. The views are fixed once in the
 * constructor, and the subclass implements setModel and turns a change into a view update.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public abstract class HeaderReportDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.LinearLayout btnTracker;
    @NonNull
    public final android.widget.ImageView btnUser;
    // variables
    @Bindable
protected vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor mModel;

    protected HeaderReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack
        , android.widget.LinearLayout btnTracker
        , android.widget.ImageView btnUser
    ) {
        // The base class sizes its table of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnTracker = btnTracker;
        this.btnUser = btnUser;
    }
    //getters and setters
    public abstract void setModel(@Nullable vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor Model);
    @Nullable
    public vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor getModel() {
        // Returns the model as it was last set, which may be null.
        return mModel;
    }

    @NonNull
    public static HeaderReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component; with attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.header_report_detail, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the layout's root is inflated without a container.
        return inflateInternal(inflater, R.layout.header_report_detail, null, false, component);
    }
    public static HeaderReportDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from header_report_detail; the base class builds the binding
        // from that layout's tags, and the result is cast to this type.
        return (HeaderReportDetailBinding)bind(component, view, R.layout.header_report_detail);
    }
}
