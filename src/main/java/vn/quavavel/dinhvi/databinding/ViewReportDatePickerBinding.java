/*
 * Declares the binding type for the report date picker layout, which carries two bindable
 * variables: a BaseReportFragment handler and a ReportFragmentViewModel model. Both are set
 * through abstract setters, which the concrete subclass implements by marking bindings dirty and
 * requesting a rebind. Both are read back through plain getters. The static inflate and bind
 * overloads resolve R.layout.view_report_date_picker, filling in DataBindingUtil's default
 * component when none is given.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.fragment.BaseReportFragment;
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel;

public abstract class ViewReportDatePickerBinding extends ViewDataBinding {
  @Bindable
  protected BaseReportFragment mHandler;

  @Bindable
  protected ReportFragmentViewModel mModel;

  /**
   * No view fields are exposed, so the layout's views stay private in the subclass and are reached
   * only through the bound variables.
   */
  protected ViewReportDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null handler is accepted. Clicks then do nothing, because the subclass checks for null
   * before calling it.
   */
  public abstract void setHandler(@Nullable BaseReportFragment handler);

  @Nullable
  public BaseReportFragment getHandler() {
    return mHandler;
  }

  public abstract void setModel(@Nullable ReportFragmentViewModel model);

  @Nullable
  public ReportFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewReportDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReportDatePickerBinding>inflateInternal(inflater, R.layout.view_report_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReportDatePickerBinding>inflateInternal(inflater, R.layout.view_report_date_picker, null, false, component);
  }

  public static ViewReportDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_report_date_picker layout.
    return (ViewReportDatePickerBinding)bind(component, view, R.layout.view_report_date_picker);
  }
}
