/*
 * Gives typed access to layout fragment_general_detail_report: a header include bound through
 * HeaderReportDetailBinding, a TableView, and a date-picker include. It also declares two bindable
 * variables, a ReportFragmentViewModel and a GeneralReportDetailFragment handler. Only the getters
 * are concrete here; the setters are abstract, so the concrete subclass decides how a change is
 * recorded and rebound. The inflate overloads create the layout, while the bind overloads adopt an
 * existing view. Both pass the layout id to ViewDataBinding, which returns the matching concrete
 * binding.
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
import vn.quavavel.dinhvi.fragment.GeneralReportDetailFragment;
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel;

public abstract class FragmentGeneralDetailReportBinding extends ViewDataBinding {
  /**
   * Header child binding; its variables are expected to be pushed from the subclass during a
   * rebind.
   */
  @NonNull
  public final HeaderReportDetailBinding appHeader;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final ViewReportDatePickerBinding reportDatePicker;

  /**
   * Assigned only by the subclass setter; the getter returns whatever was last set, including
   * null.
   */
  @Bindable
  protected ReportFragmentViewModel mFragmentModel;

  @Bindable
  protected GeneralReportDetailFragment mHandler;

  /**
   * _localFieldCount sizes the base class's table of observed sources; the child bindings and the
   * table are supplied from the subclass's mapped view array.
   */
  protected FragmentGeneralDetailReportBinding(Object _bindingComponent, View _root,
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

  public GeneralReportDetailFragment getHandler() {
    return mHandler;
  }

  public abstract void setFragmentModel(@Nullable ReportFragmentViewModel fragmentModel);

  public abstract void setHandler(@Nullable GeneralReportDetailFragment handler);

  /**
   * Delegates with the default component. If attachToRoot is true, the view is added to root; if
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentGeneralDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
  ) {
    return ViewDataBinding.<FragmentGeneralDetailReportBinding>inflateInternal(inflater, R.layout.fragment_general_detail_report, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated view is left unattached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentGeneralDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralDetailReportBinding>inflateInternal(inflater, R.layout.fragment_general_detail_report, null, false, component);
  }

  /**
   * Adopts an already inflated view instead of creating one; the result is cast to this type, so
   * view should be this layout's root.
   */
  public static FragmentGeneralDetailReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralDetailReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGeneralDetailReportBinding)bind(component, view, R.layout.fragment_general_detail_report);
  }
}
