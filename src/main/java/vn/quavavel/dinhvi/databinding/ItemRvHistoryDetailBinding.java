/*
 * Declares the views and the bindable TBL_GPS_Data model of the item_rv_history_detail layout: a
 * btnSelectedPoint LinearLayout and the tvLat, tvLng, tvSpeed and tvTime TextViews. The
 * constructor stores the views once. setModel is left to the subclass, which turns a new model
 * into view updates. The static inflate and bind methods create a binding either by inflating the
 * layout or by wrapping a view already inflated from it, and they use the default
 * DataBindingComponent unless one is passed.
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

public abstract class ItemRvHistoryDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout btnSelectedPoint;
    @NonNull
    public final android.widget.TextView tvLat;
    @NonNull
    public final android.widget.TextView tvLng;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvTime;
    // variables
    @Bindable
protected vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data mModel;

    protected ItemRvHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnSelectedPoint
        , android.widget.TextView tvLat
        , android.widget.TextView tvLng
        , android.widget.TextView tvSpeed
        , android.widget.TextView tvTime
    ) {
        // The base class uses _localFieldCount to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectedPoint = btnSelectedPoint;
        this.tvLat = tvLat;
        this.tvLng = tvLng;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
    }
    //getters and setters
    public abstract void setModel(@Nullable vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data Model);
    @Nullable
    public vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data getModel() {
        // Returns the last model given to setModel; it is null until a model is set, or after null
        // is set.
        return mModel;
    }

    @NonNull
    public static ItemRvHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_rv_history_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root is built without a container's layout
        // parameters.
        return inflateInternal(inflater, R.layout.item_rv_history_detail, null, false, component);
    }
    public static ItemRvHistoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_rv_history_detail; the base class builds the binding
        // from that layout's tags, and the result is cast to this type.
        return (ItemRvHistoryDetailBinding)bind(component, view, R.layout.item_rv_history_detail);
    }
}
