/*
 * Declares the typed view holder for the fragment_support layout. It exposes the sidebar menu
 * button and the live-all-cam switch as final fields and holds two bindable variables: a
 * MainViewModel and a TBL_Config. Subclasses implement the setters. The static inflate and bind
 * factories all target the same layout and fall back to DataBindingUtil's default component when
 * none is given.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_Config;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSidebarMenu;

  @NonNull
  public final Switch switchLiveAllCam;

  @Bindable
  protected MainViewModel mModel;

  /**
   * mFViewModel holds the config whose values supply the support texts; getFViewModel returns it
   * unchanged.
   */
  @Bindable
  protected TBL_Config mFViewModel;

  /**
   * Passing 0 as _localFieldCount means this layout observes no LiveData or observable fields.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSidebarMenu, Switch switchLiveAllCam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSidebarMenu = btnSidebarMenu;
    this.switchLiveAllCam = switchLiveAllCam;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the config and schedule a rebind of the texts that depend on it.
   */
  public abstract void setFViewModel(@Nullable TBL_Config FViewModel);

  @Nullable
  public TBL_Config getFViewModel() {
    return mFViewModel;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the overload taking a component, using the shared default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as returned.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already inflated fragment_support view by casting the base bind result to this
    // type.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
