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
import vn.quavavel.dinhvi.fragment.FuelReportFragment;
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel;

/**
 * View holder for fragment_fuel_report, with a default header instead of the detail header. It
 * exposes the includes and the table, plus the fragment model and handler variables.
 */
public abstract class FragmentFuelReportBinding extends ViewDataBinding {
  @NonNull
  public final HeaderDefaultBinding appHeader;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final ViewReportDatePickerBinding reportDatePicker;

  @Bindable
  protected ReportFragmentViewModel mFragmentModel;

  @Bindable
  protected FuelReportFragment mHandler;

  /**
   * Child views are fixed at construction. _localFieldCount is the number of observed slots the
   * implementation tracks.
   */
  protected FragmentFuelReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderDefaultBinding appHeader, TableView dataTable, ViewReportDatePickerBinding reportDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.dataTable = dataTable;
    this.reportDatePicker = reportDatePicker;
  }

  public ReportFragmentViewModel getFragmentModel() {
    return mFragmentModel;
  }

  public FuelReportFragment getHandler() {
    return mHandler;
  }

  /**
   * Setters are abstract so the implementation can set dirty bits and request a rebind. Writing
   * the fields directly leaves the views stale.
   */
  public abstract void setFragmentModel(@Nullable ReportFragmentViewModel fragmentModel);

  public abstract void setHandler(@Nullable FuelReportFragment handler);

  /**
   * Uses the default binding component. root may be null when attachToRoot is false.
   */
  @NonNull
  public static FragmentFuelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
  ) {
    return ViewDataBinding.<FragmentFuelReportBinding>inflateInternal(inflater, R.layout.fragment_fuel_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFuelReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFuelReportBinding>inflateInternal(inflater, R.layout.fragment_fuel_report, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_fuel_report.
   */
  public static FragmentFuelReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFuelReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFuelReportBinding)bind(component, view, R.layout.fragment_fuel_report);
  }
}
