/*
 * Holds the views found in activity_main, which the constructor fixes, and the main model, which
 * starts out null. Every static helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_main. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones that take it.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

/**
 * Binding for the activity_main layout. It exposes the drawer, the content zone the screens are
 * placed in, the right-hand navigation view and the included sidebar menu, plus the MainViewModel
 * variable. The subclass supplies the setter.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout mainContentZone;

  @NonNull
  public final NavigationView navViewRight;

  /**
   * A binding, not a view: the included layout's views and variables are reached through it.
   */
  @NonNull
  public final ViewSidebarMenuBinding sideBarMenu;

  @Bindable
  protected MainViewModel mModel;

  /**
   * Subclasses pass the included sidebar's binding ready made, alongside the three views found in
   * the tree, in this order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, RelativeLayout mainContentZone, NavigationView navViewRight,
      ViewSidebarMenuBinding sideBarMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.mainContentZone = mainContentZone;
    this.navViewRight = navViewRight;
    this.sideBarMenu = sideBarMenu;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  /**
   * Returns the value the setter stored, or null before that.
   */
  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  /**
   * When root is given, it supplies layout params, and attachToRoot decides whether the view is
   * also added to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root gets layout params only when a container adds it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
