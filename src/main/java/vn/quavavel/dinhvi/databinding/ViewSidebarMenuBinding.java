/*
 * Declares the typed binding for the sidebar menu layout. It exposes three link rows and their
 * separator views, and holds the MainViewModel variable that the concrete subclass writes through
 * setModel. Static factories either inflate R.layout.view_sidebar_menu or bind a view that already
 * exists. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins end in ViewDataBinding.inflateInternal or bind,
 * and cast the binding returned for this layout to this type.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

public abstract class ViewSidebarMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sidebarFuelReportLink;

  @NonNull
  public final View sidebarFuelReportSeparator;

  @NonNull
  public final LinearLayout sidebarImageLink;

  @NonNull
  public final View sidebarImageSeparator;

  @NonNull
  public final LinearLayout sidebarPlaybackLink;

  @NonNull
  public final View sidebarPlaybackSeparator;

  /**
   * Stays null until setModel runs, so getModel returns null on a fresh binding.
   */
  @Bindable
  protected MainViewModel mModel;

  /**
   * The subclass has already located these views in the layout before this runs; the finals are
   * set once and never reassigned.
   */
  protected ViewSidebarMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sidebarFuelReportLink, View sidebarFuelReportSeparator,
      LinearLayout sidebarImageLink, View sidebarImageSeparator, LinearLayout sidebarPlaybackLink,
      View sidebarPlaybackSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sidebarFuelReportLink = sidebarFuelReportLink;
    this.sidebarFuelReportSeparator = sidebarFuelReportSeparator;
    this.sidebarImageLink = sidebarImageLink;
    this.sidebarImageSeparator = sidebarImageSeparator;
    this.sidebarPlaybackLink = sidebarPlaybackLink;
    this.sidebarPlaybackSeparator = sidebarPlaybackSeparator;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted
   * and makes clicks do nothing.
   */
  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewSidebarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSidebarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return (ViewSidebarMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sidebar_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSidebarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSidebarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container until the
    // caller adds it to one.
    return (ViewSidebarMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sidebar_menu, null, false, component);
  }

  @NonNull
  public static ViewSidebarMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSidebarMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_sidebar_menu, since the layout id passed here
    // selects which binding is built.
    return (ViewSidebarMenuBinding)bind(component, view, R.layout.view_sidebar_menu);
  }
}
