/*
 * Shows realtime tracker entries as RecyclerView rows and reports the tapped one to a listener.
 * Each bind gives the row its model, picks an icon from the tracker and its position, applies the
 * bindings at once, and wires the row's select button to the callback. The owner must set callback
 * and itemList before rows are tapped or bound.
 */
package vn.quavavel.dinhvi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ItemRvRealtimeTrackerBinding
import vn.quavavel.dinhvi.model.RealtimeDataModel
import vn.quavavel.dinhvi.util.MapUtil

class RealtimeTrackerSelectAdapter: RecyclerView.Adapter<RealtimeTrackerSelectAdapter.RealtimeTrackerViewHolder>() {
    interface RealtimeTrackerSelectedListener {
        fun onTrackerSelected(item: RealtimeDataModel)
    }

    /**
     * Lateinit: a tap on any row before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: RealtimeTrackerSelectedListener
    /**
     * Replacing this list does not refresh rows by itself; the owner has to notify the adapter.
     */
    var itemList: List<RealtimeDataModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealtimeTrackerViewHolder {
        val binding = DataBindingUtil.inflate<ItemRvRealtimeTrackerBinding>(
            LayoutInflater.from(parent.context), R.layout.item_rv_realtime_tracker, parent, false
        )
        return RealtimeTrackerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RealtimeTrackerViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class RealtimeTrackerViewHolder(private val binding: ItemRvRealtimeTrackerBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RealtimeDataModel) {
            binding.trackerData = item
            binding.trackerData?.let {
                // Only the first element of the result is used, as the drawable resource id for
                // the row icon.
                val res = MapUtil.getRealtimeVehicleResForMarker(it.tracker, it.position)
                binding.imgTrackerIcon.setImageResource(res.first)
            }
            binding.executePendingBindings()
            binding.root.findViewById<LinearLayout>(R.id.btnSelectTracker).setOnClickListener {
                callback.onTrackerSelected(item)
            }
        }
    }
}
