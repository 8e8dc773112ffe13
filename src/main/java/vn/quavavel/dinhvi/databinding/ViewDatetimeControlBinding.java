/*
 * Declares the binding type for the date-time control layout. It gives callers direct fields for
 * five LinearLayout buttons (choose, current, next, previous, today) and the txtCurrent TextView.
 * There are no bindable variables, so nothing in this type sets text or click listeners on these
 * views. The static overloads without a component pass DataBindingUtil's default component on. The
 * overloads that take a component inflate or bind R.layout.view_datetime_control.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public abstract class ViewDatetimeControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnChooseDatetime;

  @NonNull
  public final LinearLayout btnCurrent;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnPrevious;

  @NonNull
  public final LinearLayout btnToday;

  @NonNull
  public final TextView txtCurrent;

  /**
   * The five LinearLayout arguments share one type and are matched only by position. A caller
   * passing them in another order would still compile, but each field would point at the wrong
   * button.
   */
  protected ViewDatetimeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnChooseDatetime, LinearLayout btnCurrent, LinearLayout btnNext,
      LinearLayout btnPrevious, LinearLayout btnToday, TextView txtCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseDatetime = btnChooseDatetime;
    this.btnCurrent = btnCurrent;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnToday = btnToday;
    this.txtCurrent = txtCurrent;
  }

  @NonNull
  public static ViewDatetimeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDatetimeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDatetimeControlBinding>inflateInternal(inflater, R.layout.view_datetime_control, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDatetimeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDatetimeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned binding's root is not yet in any
    // hierarchy.
    return ViewDataBinding.<ViewDatetimeControlBinding>inflateInternal(inflater, R.layout.view_datetime_control, null, false, component);
  }

  public static ViewDatetimeControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDatetimeControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_datetime_control layout.
    return (ViewDatetimeControlBinding)bind(component, view, R.layout.view_datetime_control);
  }
}
