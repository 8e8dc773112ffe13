/*
 * Declares the binding type for the refresh button layout, exposing its single ImageView as
 * btnRefresh with no bindable variables. Each static inflate or bind overload without a component
 * substitutes DataBindingUtil's default component. It then forwards to the overload that inflates
 * or binds R.layout.view_btn_refresh, so every path ends at the same layout id.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public abstract class ViewBtnRefreshBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRefresh;

  protected ViewBtnRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
  }

  @NonNull
  public static ViewBtnRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBtnRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBtnRefreshBinding>inflateInternal(inflater, R.layout.view_btn_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBtnRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBtnRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated view comes back standalone for
    // the caller to place.
    return ViewDataBinding.<ViewBtnRefreshBinding>inflateInternal(inflater, R.layout.view_btn_refresh, null, false, component);
  }

  public static ViewBtnRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBtnRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_btn_refresh layout, because bind looks the
    // binding up against that layout id.
    return (ViewBtnRefreshBinding)bind(component, view, R.layout.view_btn_refresh);
  }
}
