/*
 * Holds the typed view references and bindable variables for the fragment_history_detail layout,
 * and offers static factories that inflate or bind that layout through ViewDataBinding. Callers
 * get an instance from inflate or bind, then call setModel and setHandler. The concrete subclass
 * stores those values in mModel and mHandler and schedules a rebind. The getters only read back
 * those protected fields.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.fragment.HistoryDetailFragment;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

public abstract class FragmentHistoryDetailBinding extends ViewDataBinding {
  @Bindable
  protected MainViewModel mModel;

  @Bindable
  protected HistoryDetailFragment mHandler;

  public final ImageView btnBack;

  public final ImageView btnSettings;

  public final RecyclerView historyDetailRv;

  /**
   * The three views are taken by the subclass from its bindings array and passed in, so they are
   * final and set once; _localFieldCount tells the base class how many observed slots to reserve.
   */
  protected FragmentHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnSettings, RecyclerView historyDetailRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.historyDetailRv = historyDetailRv;
  }

  /**
   * Implementations must store the value and request a rebind, because getModel only returns the
   * stored field.
   */
  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable HistoryDetailFragment handler);

  @Nullable
  public HistoryDetailFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_history_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryDetailBinding>inflateInternal(inflater, R.layout.fragment_history_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_history_detail instead of inflating a new one.
   */
  public static FragmentHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryDetailBinding)bind(component, view, R.layout.fragment_history_detail);
  }
}
