/*
 * Holds the logo and three password fields of fragment_change_password, which the constructor sets
 * once. It also holds two variables, the main model and the fragment as handler, and both start
 * out null. The static helpers end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_change_password. Those without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones that take it.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.fragment.ChangePasswordFragment;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

/**
 * Binding for the fragment_change_password layout. It exposes the logo and the old, new and
 * confirm password fields, plus the model and handler variables. The subclass supplies the
 * setters.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final EditText txtConfirmPassword;

  @NonNull
  public final EditText txtOldPassword;

  @NonNull
  public final EditText txtPassword;

  @Bindable
  protected MainViewModel mModel;

  /**
   * The fragment itself is a layout variable, so the binding keeps a reference to it for as long
   * as the field holds it.
   */
  @Bindable
  protected ChangePasswordFragment mHandler;

  /**
   * Subclasses must pass the views in this order. The three EditTexts share a type, so a swap
   * compiles but binds the wrong field.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLogo, EditText txtConfirmPassword,
      EditText txtOldPassword, EditText txtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtOldPassword = txtOldPassword;
    this.txtPassword = txtPassword;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable ChangePasswordFragment handler);

  /**
   * Both getters read the fields the setters write and run no pending bindings.
   */
  @Nullable
  public ChangePasswordFragment getHandler() {
    return mHandler;
  }

  /**
   * With a root, layout params come from it, and attachToRoot decides whether the view is added.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so layout params come only from the container that later adds the
   * view.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_change_password.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
