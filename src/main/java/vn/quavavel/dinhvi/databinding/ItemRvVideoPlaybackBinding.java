/*
 * Declares the binding type for the playback list item layout: it exposes the select button
 * LinearLayout and the title TextView, and holds a PlaybackDataModel in mModel. The static inflate
 * and bind methods are the entry points. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that inflates or binds
 * R.layout.item_rv_video_playback. Setting the model is left to the concrete subclass through the
 * abstract setModel.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.PlaybackDataModel;

public abstract class ItemRvVideoPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSelectPlayback;

  @NonNull
  public final TextView itemPlaybackTitle;

  /**
   * Written only through setModel in a subclass. getModel returns it as is, which is null until it
   * is set.
   */
  @Bindable
  protected PlaybackDataModel mModel;

  protected ItemRvVideoPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSelectPlayback, TextView itemPlaybackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectPlayback = btnSelectPlayback;
    this.itemPlaybackTitle = itemPlaybackTitle;
  }

  public abstract void setModel(@Nullable PlaybackDataModel model);

  @Nullable
  public PlaybackDataModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRvVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvVideoPlaybackBinding>inflateInternal(inflater, R.layout.item_rv_video_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller receives a standalone view to
    // add wherever it needs.
    return ViewDataBinding.<ItemRvVideoPlaybackBinding>inflateInternal(inflater, R.layout.item_rv_video_playback, null, false, component);
  }

  public static ItemRvVideoPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvVideoPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_rv_video_playback layout, since bind
    // resolves the binding from the view against that layout id.
    return (ItemRvVideoPlaybackBinding)bind(component, view, R.layout.item_rv_video_playback);
  }
}
