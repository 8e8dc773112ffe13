/*
 * Declares the view handles and the single bindable model for the fragment_realtime layout, plus
 * factories that inflate that layout or bind an existing view through the library's
 * inflateInternal and bind calls. The concrete subclass resolves the fields and implements
 * setModel.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

public abstract class FragmentRealtimeBinding extends ViewDataBinding {
  /**
   * Binding of the included realtime header; the subclass passes it the tracked user.
   */
  @NonNull
  public final HeaderRealtimeBinding appHeader;

  @NonNull
  public final ImageView btnChangeMapType;

  @NonNull
  public final ImageView btnRealtimeTracker;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View dlgTrackerDetail;

  /**
   * Written by the subclass setter and returned by getModel; null until set.
   */
  @Bindable
  protected MainViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected FragmentRealtimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderRealtimeBinding appHeader, ImageView btnChangeMapType, ImageView btnRealtimeTracker,
      View dlgTrackerDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.btnChangeMapType = btnChangeMapType;
    this.btnRealtimeTracker = btnRealtimeTracker;
    this.dlgTrackerDetail = dlgTrackerDetail;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether root becomes the parent.
   */
  @NonNull
  public static FragmentRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRealtimeBinding>inflateInternal(inflater, R.layout.fragment_realtime, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view comes back unattached.
   */
  @NonNull
  public static FragmentRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRealtimeBinding>inflateInternal(inflater, R.layout.fragment_realtime, null, false, component);
  }

  /**
   * The view must be the root of a fragment_realtime inflation.
   */
  @NonNull
  public static FragmentRealtimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRealtimeBinding)bind(component, view, R.layout.fragment_realtime);
  }
}
