/*
 * Declares the typed view handles and the three bindable variables for the fragment_playback
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in the library's inflateInternal or bind call with the same
 * layout id. The setters are abstract, and the concrete subclass resolves the view fields and
 * records what each variable change invalidates.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.fragment.PlaybackFragment;
import vn.quavavel.dinhvi.viewmodel.MainViewModel;
import vn.quavavel.dinhvi.viewmodel.PlaybackFragmentViewModel;

public abstract class FragmentPlaybackBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout rather than a plain view, so the header's own variables
   * are set through this object.
   */
  @NonNull
  public final HeaderDefaultBinding appHeader;

  @NonNull
  public final LinearLayout btnCam1;

  @NonNull
  public final LinearLayout btnCam2;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final LinearLayout btnRefresh;

  @NonNull
  public final RecyclerView rvVideoPlayback;

  /**
   * Backing fields for the layout variables; the subclass setters write them, the getters below
   * just return them, and each is null until set.
   */
  @Bindable
  protected MainViewModel mModel;

  @Bindable
  protected PlaybackFragmentViewModel mFragmentModel;

  @Bindable
  protected PlaybackFragment mHandler;

  /**
   * Receives views the subclass has already resolved from the layout; _localFieldCount is how many
   * observable slots the subclass watches.
   */
  protected FragmentPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderDefaultBinding appHeader, LinearLayout btnCam1, LinearLayout btnCam2,
      LinearLayout btnDate, LinearLayout btnRefresh, RecyclerView rvVideoPlayback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.btnCam1 = btnCam1;
    this.btnCam2 = btnCam2;
    this.btnDate = btnDate;
    this.btnRefresh = btnRefresh;
    this.rvVideoPlayback = rvVideoPlayback;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  public abstract void setFragmentModel(@Nullable PlaybackFragmentViewModel fragmentModel);

  @Nullable
  public PlaybackFragmentViewModel getFragmentModel() {
    return mFragmentModel;
  }

  public abstract void setHandler(@Nullable PlaybackFragment handler);

  @Nullable
  public PlaybackFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component; root supplies layout params and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and has no parent layout
   * params.
   */
  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, null, false, component);
  }

  /**
   * The view passed in must be the root of a fragment_playback inflation.
   */
  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlaybackBinding)bind(component, view, R.layout.fragment_playback);
  }
}
