/*
 * Exposes typed handles to the three parts of layout fragment_fuel_detail_report: an included
 * header binding, a TableView and an included date-picker binding. It also holds two bindable
 * variables, a ReportFragmentViewModel and a FuelReportDetailFragment handler. The variables are
 * read through getters here, while their setters are abstract and are filled in by the concrete
 * subclass, which also marks them dirty. The static inflate overloads build the layout from
 * scratch, and the bind overloads wrap a view that is already inflated. Both routes go through
 * ViewDataBinding, which returns the concrete binding for this layout id.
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
import vn.quavavel.dinhvi.fragment.FuelReportDetailFragment;
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel;

public abstract class FragmentFuelDetailReportBinding extends ViewDataBinding {
  /**
   * Child binding for the header include; this class only holds it, and its variables are pushed
   * by the subclass during a rebind.
   */
  @NonNull
  public final HeaderReportDetailBinding appHeader;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final ViewReportDatePickerBinding reportDatePicker;

  /**
   * Stored here but assigned only by the subclass setter, which also schedules a rebind; the
   * getter just returns the last value set, possibly null.
   */
  @Bindable
  protected ReportFragmentViewModel mFragmentModel;

  @Bindable
  protected FuelReportDetailFragment mHandler;

  /**
   * _localFieldCount sizes the base class's table of watched observable sources; the two child
   * bindings and the table come from the subclass's mapped view array.
   */
  protected FragmentFuelDetailReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderReportDetailBinding appHeader, TableView dataTable,
      ViewReportDatePickerBinding reportDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.dataTable = dataTable;
    this.reportDatePicker = reportDatePicker;
  }

  public ReportFragmentViewModel getFragmentModel() {
    return mFragmentModel;
  }

  public FuelReportDetailFragment getHandler() {
    return mHandler;
  }

  public abstract void setFragmentModel(@Nullable ReportFragmentViewModel fragmentModel);

  public abstract void setHandler(@Nullable FuelReportDetailFragment handler);

  /**
   * Uses the default binding component. With attachToRoot true the new view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentFuelDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
  ) {
    return ViewDataBinding.<FragmentFuelDetailReportBinding>inflateInternal(inflater, R.layout.fragment_fuel_detail_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static FragmentFuelDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuelDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFuelDetailReportBinding>inflateInternal(inflater, R.layout.fragment_fuel_detail_report, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; view is expected to be the root of this same
   * layout, since the result is cast to this type.
   */
  public static FragmentFuelDetailReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFuelDetailReportBinding bind(@NonNull View view, @Nullable Object component
  ) {
    return (FragmentFuelDetailReportBinding)bind(component, view, R.layout.fragment_fuel_detail_report);
  }
}
