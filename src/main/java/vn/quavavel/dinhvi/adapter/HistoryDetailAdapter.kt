package vn.quavavel.dinhvi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ItemRvHistoryDetailBinding
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.util.CommonUtil
import vn.quavavel.dinhvi.util.DateTimeUtil

class HistoryDetailAdapter: RecyclerView.Adapter<HistoryDetailAdapter.HistoryDetailViewHolder>() {
    interface HistoryDetailSelectedListener {
        fun onHistoryDetailSelected(item: TBL_GPS_Data)
    }

    /**
     * Must be assigned before any row is clicked, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: HistoryDetailSelectedListener
    var itemList: List<TBL_GPS_Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryDetailViewHolder {
        val binding = DataBindingUtil.inflate<ItemRvHistoryDetailBinding>(
            LayoutInflater.from(parent.context), R.layout.item_rv_history_detail, parent, false
        )
        return HistoryDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryDetailViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class HistoryDetailViewHolder(private val binding: ItemRvHistoryDetailBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TBL_GPS_Data) {
            binding.model = item
            // The layout binds no text, so the point's time (shifted by 7 hours, as elsewhere),
            // position and speed are set by hand.
            binding.tvTime.text = DateTimeUtil.formatDateToString(Date(item.time.time + 7*60*60*1000))
            binding.tvLat.text = item.lat.toString()
            binding.tvLng.text = item.lng.toString()
            binding.tvSpeed.text = CommonUtil.formatNumberNoFraction(item.spd)
            // The listener is set before the pending bindings run, because setting it makes the
            // row clickable; the binding then leaves only points with signal clickable.
            binding.btnSelectedPoint.setOnClickListener {
                callback.onHistoryDetailSelected(item)
            }
            binding.executePendingBindings()
        }
    }
}
