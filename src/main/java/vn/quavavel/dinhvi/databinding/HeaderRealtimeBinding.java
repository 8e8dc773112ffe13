/*
 * Declares the views and the bindable TBL_User model of the header_realtime layout, and offers
 * static ways to create a binding for it, either by inflating the layout or by wrapping a view
 * already inflated from it. The constructor fills the view fields once. setModel is left to the
 * subclass, which records the change and schedules the view update.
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

public abstract class HeaderRealtimeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView btnSidebarMenu;
    @NonNull
    public final android.widget.LinearLayout btnUser;
    @NonNull
    public final vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding cvBtnRefresh;
    // variables
    @Bindable
protected vn.quavavel.dinhvi.model.pojo.TBL_User mModel;

    protected HeaderRealtimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnSidebarMenu
        , android.widget.LinearLayout btnUser
        , vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding cvBtnRefresh
    ) {
        // The base class sizes its table of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSidebarMenu = btnSidebarMenu;
        this.btnUser = btnUser;
        this.cvBtnRefresh = cvBtnRefresh;
    }
    //getters and setters
    public abstract void setModel(@Nullable vn.quavavel.dinhvi.model.pojo.TBL_User Model);
    @Nullable
    public vn.quavavel.dinhvi.model.pojo.TBL_User getModel() {
        // Returns the last value given to setModel, possibly null; the value is not read back from
        // the views.
        return mModel;
    }

    @NonNull
    public static HeaderRealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderRealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.header_realtime, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderRealtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root element gets no layout parameters from a
        // container.
        return inflateInternal(inflater, R.layout.header_realtime, null, false, component);
    }
    public static HeaderRealtimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderRealtimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from header_realtime, whose tags the base class uses to build
        // the binding that is then cast to this type.
        return (HeaderRealtimeBinding)bind(component, view, R.layout.header_realtime);
    }
}
