/*
 * Lists trackers for selection, optionally with one extra leading row that binds null. The
 * isIncludedAll flag shifts row positions by one, so getItemCount and onBindViewHolder must apply
 * the same offset. When the leading row is tapped, the listener receives null instead of a
 * tracker.
 */
package vn.quavavel.dinhvi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ItemRvTrackerBinding
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor

class TrackerSelectAdapter(
    val isIncludedAll: Boolean
): RecyclerView.Adapter<TrackerSelectAdapter.TrackerViewHolder>() {
    interface TrackerSelectedListener {
        fun onTrackerSelected(trackerSelect: TBL_Tracker_Infor?)
    }

    /**
     * Must be set before any row is tapped. It receives null from the leading row when
     * isIncludedAll is true.
     */
    lateinit var callback: TrackerSelectedListener
    var itemList: List<TBL_Tracker_Infor> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackerViewHolder {
        val binding = DataBindingUtil.inflate<ItemRvTrackerBinding>(
            LayoutInflater.from(parent.context), R.layout.item_rv_tracker, parent, false
        )
        return TrackerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrackerViewHolder, position: Int) {
        // With isIncludedAll, row 0 is the "all" entry and is bound to null
        val item = if (isIncludedAll) {
            if (position == 0)
                null
            else
                itemList[position - 1]
        }
        else
            itemList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return if (isIncludedAll) itemList.size + 1 else itemList.size
    }

    inner class TrackerViewHolder(private val binding: ItemRvTrackerBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TBL_Tracker_Infor?) {
            binding.tracker = item
            binding.executePendingBindings()
            binding.root.findViewById<LinearLayout>(R.id.btnSelectTracker).setOnClickListener {
                callback.onTrackerSelected(item)
            }
        }
    }
}
