/*
 * Declares the typed views and bindable variables of the fragment_image_fullscreen layout, plus
 * static ways to inflate or bind it through ViewDataBinding. Callers get an instance from inflate
 * or bind, then call setModel and setHandler, which the concrete subclass implements. getModel and
 * getHandler only return mModel and mHandler.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.fragment.ImageFullScreenFragment;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;

public abstract class FragmentImageFullscreenBinding extends ViewDataBinding {
  @Bindable
  protected MainViewModel mModel;

  @Bindable
  protected ImageFullScreenFragment mHandler;

  public final ImageView ivFullscreenImage;

  public final TextView tvTitle;

  /**
   * The image and title views come from the subclass's bindings array and stay fixed for the
   * binding's life; _localFieldCount sets the number of observed slots.
   */
  protected FragmentImageFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFullscreenImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFullscreenImage = ivFullscreenImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  /**
   * The subclass routes the image click to this handler, so the click does nothing until a handler
   * is set.
   */
  public abstract void setHandler(@Nullable ImageFullScreenFragment handler);

  @Nullable
  public ImageFullScreenFragment getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false the parent only supplies layout params; the default binding component
   * is used.
   */
  @NonNull
  public static FragmentImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageFullscreenBinding>inflateInternal(inflater, R.layout.fragment_image_fullscreen, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageFullscreenBinding>inflateInternal(inflater, R.layout.fragment_image_fullscreen, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_image_fullscreen instead of inflating a new one.
   */
  public static FragmentImageFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageFullscreenBinding)bind(component, view, R.layout.fragment_image_fullscreen);
  }
}
