/*
 * Lists playback entries in a RecyclerView and hands the tapped entry to a listener. Each bind
 * sets the model on the data-bound layout, writes the entry's start value into the title view
 * directly, applies pending bindings, and reattaches the select button's click handler.
 */
package vn.quavavel.dinhvi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ItemRvVideoPlaybackBinding
import vn.quavavel.dinhvi.model.PlaybackDataModel

class VideoPlaybackAdapter: RecyclerView.Adapter<VideoPlaybackAdapter.VideoPlaybackViewHolder>() {
    interface VideoPlaybackListener {
        fun onPlaybackSelected(item: PlaybackDataModel)
    }

    lateinit var callback: VideoPlaybackListener
    /**
     * Rows map one-to-one to this list; assigning it does not redraw, so the owner must notify the
     * adapter.
     */
    var itemList: List<PlaybackDataModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlaybackViewHolder {
        val binding = DataBindingUtil.inflate<ItemRvVideoPlaybackBinding>(
            LayoutInflater.from(parent.context), R.layout.item_rv_video_playback, parent, false
        )
        return VideoPlaybackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoPlaybackViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class VideoPlaybackViewHolder(private val binding: ItemRvVideoPlaybackBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlaybackDataModel) {
            binding.model = item
            // The title shows the start field, written straight to the view rather than through
            // the layout's binding.
            binding.root.findViewById<TextView>(R.id.item_playback_title).text = item.start
            binding.executePendingBindings()
            binding.root.findViewById<LinearLayout>(R.id.btn_select_playback).setOnClickListener {
                callback.onPlaybackSelected(item)
            }
        }
    }
}
