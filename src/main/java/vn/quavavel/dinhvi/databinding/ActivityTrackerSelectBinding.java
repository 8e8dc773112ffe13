/*
 * Declares the typed view references and two bindable variables, a TrackerSelectViewModel and an
 * include-all flag, for the activity_tracker_select layout; the variable setters are left to a
 * concrete subclass. The inflate overloads create the layout and its binding through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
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
import vn.quavavel.dinhvi.viewmodel.TrackerSelectViewModel;

public abstract class ActivityTrackerSelectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout btnUser;

    /**
     * The refresh button comes from an included layout, so it is exposed as its own binding rather
     * than as a view.
     */
    @NonNull
    public final ViewBtnRefreshBinding cvBtnRefresh;

    @NonNull
    public final AppCompatEditText edtFilter;

    @NonNull
    public final RecyclerView trackerRv;

    /**
     * Returned by getModel; only a subclass's setModel assigns it here.
     */
    @Bindable
    protected TrackerSelectViewModel mModel;

    /**
     * A boxed Boolean, so it stays null until set, and getIsIncludeAll then returns null.
     */
    @Bindable
    protected Boolean mIsIncludeAll;

    protected ActivityTrackerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, LinearLayout btnUser, ViewBtnRefreshBinding cvBtnRefresh,
        AppCompatEditText edtFilter, RecyclerView trackerRv) {
        // _localFieldCount tells the superclass how many observable slots the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnUser = btnUser;
        this.cvBtnRefresh = cvBtnRefresh;
        this.edtFilter = edtFilter;
        this.trackerRv = trackerRv;
    }

    public abstract void setModel(@Nullable TrackerSelectViewModel model);

    @Nullable
    public TrackerSelectViewModel getModel() {
        return mModel;
    }

    public abstract void setIsIncludeAll(@Nullable Boolean isIncludeAll);

    @Nullable
    public Boolean getIsIncludeAll() {
        return mIsIncludeAll;
    }

    @NonNull
    public static ActivityTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityTrackerSelectBinding>inflateInternal(inflater, R.layout.activity_tracker_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTrackerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the layout is inflated detached, so the caller
        // must add getRoot() to a view tree itself.
        return ViewDataBinding.<ActivityTrackerSelectBinding>inflateInternal(inflater, R.layout.activity_tracker_select, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityTrackerSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTrackerSelectBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id is passed so that the binding matching activity_tracker_select is produced
        // for the view; the result is then cast to this type.
        return (ActivityTrackerSelectBinding)bind(bindingComponent, view, R.layout.activity_tracker_select);
    }
}
