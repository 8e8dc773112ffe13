/*
 * Declares the typed binding for the distance-detail-report layout. It exposes the header binding,
 * the table and the date-picker binding as final fields, and holds two bindable variables: a
 * report view model and a DistanceReportDetailFragment handler. A subclass must implement the
 * setters, which mark work dirty and rebind. Each static inflate and bind overload passes this
 * layout's resource id to ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
import vn.quavavel.dinhvi.fragment.DistanceReportDetailFragment;
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel;

public abstract class FragmentDistanceDetailReportBinding extends ViewDataBinding {
  @NonNull
  public final HeaderReportDetailBinding appHeader;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final ViewReportDatePickerBinding reportDatePicker;

  /**
   * Written by the subclass setters; the getter below returns it with no side effects.
   */
  @Bindable
  protected ReportFragmentViewModel mFragmentModel;

  @Bindable
  protected DistanceReportDetailFragment mHandler;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the three views are
   * supplied already mapped from the layout.
   */
  protected FragmentDistanceDetailReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderReportDetailBinding appHeader, TableView dataTable,
      ViewReportDatePickerBinding reportDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.dataTable = dataTable;
    this.reportDatePicker = reportDatePicker;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the change shows
   * up in the child bindings.
   */
  public abstract void setFragmentModel(@Nullable ReportFragmentViewModel fragmentModel);

  @Nullable
  public ReportFragmentViewModel getFragmentModel() {
    return mFragmentModel;
  }

  public abstract void setHandler(@Nullable DistanceReportDetailFragment handler);

  @Nullable
  public DistanceReportDetailFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentDistanceDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistanceDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout's resource id producing a binding of this class.
    return (FragmentDistanceDetailReportBinding)ViewDataBinding.<FragmentDistanceDetailReportBinding>inflateInternal(inflater, R.layout.fragment_distance_detail_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDistanceDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistanceDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (FragmentDistanceDetailReportBinding)ViewDataBinding.<FragmentDistanceDetailReportBinding>inflateInternal(inflater, R.layout.fragment_distance_detail_report, null, false, component);
  }

  public static FragmentDistanceDetailReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDistanceDetailReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return (FragmentDistanceDetailReportBinding)bind(component, view, R.layout.fragment_distance_detail_report);
  }
}
