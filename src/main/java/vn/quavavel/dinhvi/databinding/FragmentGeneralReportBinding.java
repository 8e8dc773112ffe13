/*
 * Declares the binding for the general report layout. It holds public references to the included
 * header and date picker bindings and to the table, plus two bindable variables with getters and
 * abstract setters. It also provides static factories: the inflate overloads create the layout,
 * and the bind overloads attach to an existing view. The overloads without a component use
 * DataBindingUtil's default component.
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

import com.evrencoskun.tableview.TableView;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.fragment.GeneralReportFragment;
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel;

public abstract class FragmentGeneralReportBinding extends ViewDataBinding {
  @NonNull
  public final HeaderDefaultBinding appHeader;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final ViewReportDatePickerBinding reportDatePicker;

  /**
   * Written only by the subclass setter; the getter returns it as last set, which may be null.
   */
  @Bindable
  protected GeneralReportFragment mHandler;

  @Bindable
  protected ReportFragmentViewModel mFragmentModel;

  /**
   * _localFieldCount is how many observed objects the subclass tracks; the three child references
   * are final, so they stay fixed for the binding's life.
   */
  protected FragmentGeneralReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderDefaultBinding appHeader, TableView dataTable,
      ViewReportDatePickerBinding reportDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.dataTable = dataTable;
    this.reportDatePicker = reportDatePicker;
  }

  /**
   * The subclass stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setHandler(@Nullable GeneralReportFragment handler);

  @Nullable
  public GeneralReportFragment getHandler() {
    return mHandler;
  }

  public abstract void setFragmentModel(@Nullable ReportFragmentViewModel fragmentModel);

  @Nullable
  public ReportFragmentViewModel getFragmentModel() {
    return mFragmentModel;
  }

  @NonNull
  public static FragmentGeneralReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralReportBinding>inflateInternal(inflater, R.layout.fragment_general_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached to anything.
   */
  @NonNull
  public static FragmentGeneralReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralReportBinding>inflateInternal(inflater, R.layout.fragment_general_report, null, false, component);
  }

  @NonNull
  public static FragmentGeneralReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the fragment_general_report layout id and casts it
    // to this type.
    return (FragmentGeneralReportBinding)bind(component, view, R.layout.fragment_general_report);
  }
}
