/*
 * Declares the typed view fields and the model slot for the activity_user_select layout, plus
 * static factories that either inflate that layout or bind an already-inflated view and return the
 * concrete binding. setModel is abstract so that the implementing class can set its rebind flags
 * when the model changes.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.viewmodel.UserSelectViewModel;

public abstract class ActivityUserSelectBinding extends ViewDataBinding {
    /**
     * The views arrive already located by the subclass; _localFieldCount sizes the superclass's
     * table of watched objects.
     */
    protected ActivityUserSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout btnUser, ViewBtnRefreshBinding cvBtnRefresh, AppCompatEditText edtFilter, RecyclerView userRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnUser = btnUser;
        this.cvBtnRefresh = cvBtnRefresh;
        this.edtFilter = edtFilter;
        this.userRv = userRv;
    }

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout btnUser;
    @NonNull
    public final ViewBtnRefreshBinding cvBtnRefresh;
    @NonNull
    public final AppCompatEditText edtFilter;
    @NonNull
    public final RecyclerView userRv;
    /**
     * Marked Bindable so a change to this field can be reported under its property id.
     */
    @Bindable
    protected UserSelectViewModel mModel;

    @Nullable
    public UserSelectViewModel getModel() {
        return mModel;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(@Nullable UserSelectViewModel model);

    @NonNull
    public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; when attachToRoot is true the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserSelectBinding>inflateInternal(inflater, R.layout.activity_user_select, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserSelectBinding>inflateInternal(inflater, R.layout.activity_user_select, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_user_select; the default
     * component is supplied.
     */
    public static ActivityUserSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserSelectBinding)bind(component, view, R.layout.activity_user_select);
    }
}
