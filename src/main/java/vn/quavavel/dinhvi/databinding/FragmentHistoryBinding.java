/*
 * Holds typed references to the views of fragment_history, which the constructor sets once. It
 * also holds two variables, the main model and the fragment as handler, which start out null. The
 * header is reached through the binding of its include rather than as a view. The static helpers
 * end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_history. Those without a
 * component pass DataBindingUtil.getDefaultComponent to the deprecated ones that take it.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.asset.DatetimeControlView;
import vn.quavavel.dinhvi.fragment.HistoryFragment;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

/**
 * Binding for the fragment_history layout. It exposes the header include, the date-time picker,
 * the map controls (previous, calendar, next, play, speed, slider, config) and the label over the
 * map, plus the model and handler variables. The subclass supplies the setters.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Slider animateSlider;

  /**
   * A binding of the included header, not a view; the header's views and variables are reached
   * through it.
   */
  @NonNull
  public final HeaderDefaultBinding appHeader;

  @NonNull
  public final Button historyConfigButton;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final DatetimeControlView dtPicker;

  /**
   * Typed as a LinearLayout, so only container APIs are reachable through this field.
   */
  @NonNull
  public final LinearLayout playHistoryButton;

  @NonNull
  public final TextView historySpeedControl;

  /**
   * Typed as a TextView, so only TextView APIs are reachable through this field.
   */
  @NonNull
  public final TextView widgetMap;

  @Bindable
  protected MainViewModel mModel;

  /**
   * The fragment as a layout variable; the binding keeps a reference to it for as long as the
   * field holds it.
   */
  @Bindable
  protected HistoryFragment mHandler;

  /**
   * Subclasses must pass the views in this order. The three ImageViews and the two TextViews share
   * types, so swapping any of them compiles but binds the wrong field.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Slider animateSlider, HeaderDefaultBinding appHeader, Button historyConfigButton,
      ImageView calendarButton, ImageView nextButton, ImageView previousButton,
      DatetimeControlView dtPicker, LinearLayout playHistoryButton, TextView historySpeedControl,
      TextView widgetMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animateSlider = animateSlider;
    this.appHeader = appHeader;
    this.historyConfigButton = historyConfigButton;
    this.calendarButton = calendarButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.dtPicker = dtPicker;
    this.playHistoryButton = playHistoryButton;
    this.historySpeedControl = historySpeedControl;
    this.widgetMap = widgetMap;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable HistoryFragment handler);

  /**
   * Returns the stored fragment, or null before one is set.
   */
  @Nullable
  public HistoryFragment getHandler() {
    return mHandler;
  }

  /**
   * With a root, layout params come from it, and attachToRoot decides whether the view is added.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so layout params come only from the container that later adds the
   * view.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_history, or the cast fails.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
