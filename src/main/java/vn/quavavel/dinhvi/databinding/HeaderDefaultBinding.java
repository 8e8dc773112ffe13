/*
 * Declares the typed view holder for the header_default layout. It exposes the sidebar menu
 * button, the tracker row and the user button as final fields, and holds two bindable variables: a
 * TBL_Tracker_Infor model and a nullTitle string. Subclasses implement the setters that push these
 * into the header's views. The static inflate and bind factories resolve to the header_default
 * resource and fall back to DataBindingUtil's default component when the caller supplies none.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor;

public abstract class HeaderDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSidebarMenu;

  /**
   * The tracker entry is a LinearLayout rather than a single image, so click handling attaches to
   * the whole row.
   */
  @NonNull
  public final LinearLayout btnTracker;

  @NonNull
  public final ImageView btnUser;

  @Bindable
  protected TBL_Tracker_Infor mModel;

  /**
   * This string is held next to the model and is returned unchanged by getNullTitle.
   */
  @Bindable
  protected String mNullTitle;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected HeaderDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSidebarMenu, LinearLayout btnTracker, ImageView btnUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSidebarMenu = btnSidebarMenu;
    this.btnTracker = btnTracker;
    this.btnUser = btnUser;
  }

  public abstract void setModel(@Nullable TBL_Tracker_Infor model);

  @Nullable
  public TBL_Tracker_Infor getModel() {
    return mModel;
  }

  /**
   * Implementations store the title and schedule a rebind of the views that use it.
   */
  public abstract void setNullTitle(@Nullable String nullTitle);

  @Nullable
  public String getNullTitle() {
    return mNullTitle;
  }

  @NonNull
  public static HeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload using the shared default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated header is also added to root.
    return ViewDataBinding.<HeaderDefaultBinding>inflateInternal(inflater, R.layout.header_default, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The header is inflated with no parent, so the caller must place getRoot() into a container.
    return ViewDataBinding.<HeaderDefaultBinding>inflateInternal(inflater, R.layout.header_default, null, false, component);
  }

  @NonNull
  public static HeaderDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view already inflated from header_default by casting the base bind result.
    return (HeaderDefaultBinding)bind(component, view, R.layout.header_default);
  }
}
