/*
 * Data binding adapters that rebuild a list screen each time its bound data or callback changes.
 * Each RecyclerView adapter builds a new adapter instance, gives it the listener, fills its item
 * list and installs it on the view. Lists that arrive as null become empty lists, except the
 * tracker list, which the binding must always supply. One more adapter only recolors a TextView
 * according to a selection flag.
 */
package vn.quavavel.dinhvi.extension

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.adapter.GalleryImageAdapter
import vn.quavavel.dinhvi.adapter.HistoryDetailAdapter
import vn.quavavel.dinhvi.adapter.RealtimeTrackerSelectAdapter
import vn.quavavel.dinhvi.adapter.TrackerSelectAdapter
import vn.quavavel.dinhvi.adapter.UserSelectAdapter
import vn.quavavel.dinhvi.adapter.VideoPlaybackAdapter
import vn.quavavel.dinhvi.model.PlaybackDataModel
import vn.quavavel.dinhvi.model.RealtimeDataModel
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.model.pojo.TBL_User

@BindingAdapter("bind:userModels", "bind:callback")
fun bindUserSelectModel(
    view: RecyclerView, models: List<TBL_User>?,
    c: UserSelectAdapter.UserSelectedListener
) {
    // Creating a new adapter on every binding update means any state kept in the previous adapter
    // instance is not carried over to the new one.
    val adapter = UserSelectAdapter()
    adapter.callback = c
    // A null list from the binding is replaced with an empty list, so the adapter never receives
    // null.
    adapter.itemList = models ?: arrayListOf()
    adapter.notifyDataSetChanged()
    view.adapter = adapter
}

@BindingAdapter("bind:isUserSelected")
fun bindIsUserSelected(view: TextView, isSelected: Boolean) {
    // A true flag picks the list highlight color and false picks black, so the text color is set
    // on every rebind whatever the previous state was.
    if (isSelected) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.listSelectedHightLight))
    } else {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.black))
    }
}

@BindingAdapter("bind:realtimeTrackerModels", "bind:callback")
fun bindRealtimeTrackerSelectModel(
    view: RecyclerView, models: List<RealtimeDataModel>?,
    c: RealtimeTrackerSelectAdapter.RealtimeTrackerSelectedListener
) {
    val adapter = RealtimeTrackerSelectAdapter()
    adapter.callback = c
    adapter.itemList = models ?: arrayListOf()
    adapter.notifyDataSetChanged()
    view.adapter = adapter
}

/**
 * Unlike the other list adapters, this one takes a third attribute, and that attribute must be
 * given with the other two for the adapter to apply.
 */
@BindingAdapter("bind:trackerModels", "bind:includeAll", "bind:callback")
fun bindTrackerSelectModel(
    view: RecyclerView, models: List<TBL_Tracker_Infor>, isIncludeAll: Boolean,
    c: TrackerSelectAdapter.TrackerSelectedListener
) {
    // The include-all flag is fixed when the adapter is built, so changing it takes effect only
    // because any attribute change builds a new adapter.
    val adapter = TrackerSelectAdapter(isIncludeAll)
    adapter.callback = c
    // The models parameter is declared non-null, so it is assigned with no empty-list fallback.
    adapter.itemList = models
    adapter.notifyDataSetChanged()
    view.adapter = adapter
}

@BindingAdapter("bind:historyDetailModels", "bind:callback")
fun bindHistoryDetailModel(
    view: RecyclerView, models: List<TBL_GPS_Data>?,
    c: HistoryDetailAdapter.HistoryDetailSelectedListener
) {
    // Same steps as the user list: the callback and the list are set before the adapter is
    // attached to the view.
    val adapter = HistoryDetailAdapter()
    adapter.callback = c
    adapter.itemList = models ?: arrayListOf()
    adapter.notifyDataSetChanged()
    view.adapter = adapter
}

@BindingAdapter("bind:imageModels", "bind:callback")
fun bindImageGalleryModel(
    view: RecyclerView, models: List<TBL_Camera_Image>?,
    c: GalleryImageAdapter.GalleryImageListener
) {
    val adapter = GalleryImageAdapter()
    adapter.callback = c
    adapter.itemList = models ?: arrayListOf()
    adapter.notifyDataSetChanged()
    view.adapter = adapter
}

/**
 * Playback entries follow the same new-adapter path, with a null list showing as an empty list.
 */
@BindingAdapter("bind:playbackModels", "bind:callback")
fun bindVideoPlaybackModel(
    view: RecyclerView, models: List<PlaybackDataModel>?,
    c: VideoPlaybackAdapter.VideoPlaybackListener
) {
    val adapter = VideoPlaybackAdapter()
    adapter.callback = c
    adapter.itemList = models ?: arrayListOf()
    adapter.notifyDataSetChanged()
    view.adapter = adapter
}
