/*
 * Holds typed references to the views of activity_login, which the constructor sets once, and the
 * model variable, which starts out null. Each static helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_login. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent and forward to the
 * deprecated ones that take it.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.viewmodel.LogInViewModel;

/**
 * Binding for the activity_login layout. It exposes the save-login checkbox, the account name and
 * password fields and the hotline text, plus the LogInViewModel variable. The subclass supplies
 * the setter.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSaveLogin;

  @NonNull
  public final EditText edtAccountName;

  @NonNull
  public final EditText edtAccountPassword;

  @NonNull
  public final TextView tvHotline;

  @Bindable
  protected LogInViewModel mModel;

  /**
   * Subclasses must pass the views in this order. The two EditTexts share a type, so swapping them
   * compiles but binds the wrong field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSaveLogin, EditText edtAccountName, EditText edtAccountPassword,
      TextView tvHotline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSaveLogin = cbSaveLogin;
    this.edtAccountName = edtAccountName;
    this.edtAccountPassword = edtAccountPassword;
    this.tvHotline = tvHotline;
  }

  public abstract void setModel(@Nullable LogInViewModel model);

  /**
   * Reads the field the setter writes and does not run pending bindings.
   */
  @Nullable
  public LogInViewModel getModel() {
    return mModel;
  }

  /**
   * When root is given, it supplies the layout params, and attachToRoot decides whether the view
   * is also added to it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view gets its layout params only when a
   * container adds it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
