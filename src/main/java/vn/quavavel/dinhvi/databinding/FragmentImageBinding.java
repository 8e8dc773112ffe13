/*
 * Holds the header include's binding, the date-time picker and the image grid of fragment_image,
 * which the constructor sets once. It also holds three variables that start out null: the main
 * model, the fragment as handler and the screen's own ImageFragmentViewModel. The static helpers
 * end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_image. Those without a
 * component pass DataBindingUtil.getDefaultComponent to the deprecated ones that take it.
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
import androidx.recyclerview.widget.RecyclerView;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.asset.DatetimeControlView;
import vn.quavavel.dinhvi.fragment.ImageFragment;
import vn.quavavel.dinhvi.viewmodel.ImageFragmentViewModel;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

/**
 * Binding for the fragment_image layout. It exposes the header include, the date-time picker and
 * the image grid, plus three bindable variables. The subclass supplies the setters.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {
  /**
   * A binding of the included header, not a view; its views are reached through it.
   */
  @NonNull
  public final HeaderDefaultBinding appHeader;

  @NonNull
  public final DatetimeControlView dtPicker;

  @NonNull
  public final RecyclerView rvGalleryImage;

  @Bindable
  protected MainViewModel mModel;

  @Bindable
  protected ImageFragment mHandler;

  /**
   * A second model beside mModel. Each of the three variables is set and read on its own, so
   * setting one leaves the others as they were.
   */
  @Bindable
  protected ImageFragmentViewModel mFragmentModel;

  /**
   * Subclasses pass the include's binding ready made, with the two views found in the tree, in
   * this order.
   */
  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderDefaultBinding appHeader, DatetimeControlView dtPicker, RecyclerView rvGalleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.dtPicker = dtPicker;
    this.rvGalleryImage = rvGalleryImage;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable ImageFragment handler);

  @Nullable
  public ImageFragment getHandler() {
    return mHandler;
  }

  public abstract void setFragmentModel(@Nullable ImageFragmentViewModel fragmentModel);

  @Nullable
  public ImageFragmentViewModel getFragmentModel() {
    return mFragmentModel;
  }

  /**
   * With a root, layout params come from it, and attachToRoot decides whether the view is added.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so layout params come only from the container that later adds the
   * view.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_image.
   */
  public static FragmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
  }
}
