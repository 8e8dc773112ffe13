/*
 * Declares the typed view holder for the fragment_realtime_tracker_select layout. It exposes the
 * back button, the user row, the included refresh-button binding, the filter field and the tracker
 * list as final fields, and it holds two bindable variables: a MainViewModel and a
 * RealtimeTrackerSelectFragment handler. Subclasses implement the setters that push those
 * variables into views. Callers get an instance from the static inflate or bind factories, which
 * all target the same layout resource and use DataBindingUtil's default component when none is
 * given.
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
import vn.quavavel.dinhvi.fragment.RealtimeTrackerSelectFragment;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

public abstract class FragmentRealtimeTrackerSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnUser;

  @NonNull
  public final ViewBtnRefreshBinding cvBtnRefresh;

  @NonNull
  public final AppCompatEditText edtFilter;

  @NonNull
  public final RecyclerView realtimeTrackerRv;

  /**
   * This is written only by the subclass's setModel and read back unchanged by getModel.
   */
  @Bindable
  protected MainViewModel mModel;

  @Bindable
  protected RealtimeTrackerSelectFragment mHandler;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change callbacks.
   */
  protected FragmentRealtimeTrackerSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, LinearLayout btnUser,
      ViewBtnRefreshBinding cvBtnRefresh, AppCompatEditText edtFilter, RecyclerView realtimeTrackerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnUser = btnUser;
    this.cvBtnRefresh = cvBtnRefresh;
    this.edtFilter = edtFilter;
    this.realtimeTrackerRv = realtimeTrackerRv;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable RealtimeTrackerSelectFragment handler);

  @Nullable
  public RealtimeTrackerSelectFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentRealtimeTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it in a binding; when attachToRoot is true,
    // the inflated view is also added to root.
    return ViewDataBinding.<FragmentRealtimeTrackerSelectBinding>inflateInternal(inflater, R.layout.fragment_realtime_tracker_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealtimeTrackerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeTrackerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses a null parent and no attach, so the caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentRealtimeTrackerSelectBinding>inflateInternal(inflater, R.layout.fragment_realtime_tracker_select, null, false, component);
  }

  @NonNull
  public static FragmentRealtimeTrackerSelectBinding bind(@NonNull View view) {
    // This wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeTrackerSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRealtimeTrackerSelectBinding)bind(component, view, R.layout.fragment_realtime_tracker_select);
  }
}
