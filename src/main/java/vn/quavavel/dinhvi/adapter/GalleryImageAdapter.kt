package vn.quavavel.dinhvi.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ItemRvImageBinding
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image

class GalleryImageAdapter: RecyclerView.Adapter<GalleryImageAdapter.GalleryImageViewHolder>() {
    interface GalleryImageListener {
        fun onImageSelected(position: Int)
    }

    /**
     * Must be assigned before any image is clicked, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: GalleryImageListener
    var itemList: List<TBL_Camera_Image> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryImageViewHolder {
        val binding = DataBindingUtil.inflate<ItemRvImageBinding>(
            LayoutInflater.from(parent.context), R.layout.item_rv_image, parent, false
        )
        return GalleryImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryImageViewHolder, position: Int) {
        holder.bind(itemList[position], position)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class GalleryImageViewHolder(private val binding: ItemRvImageBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TBL_Camera_Image, position: Int) {
            binding.model = item
            // The layout binds no expressions, so the image and its time (shifted by 7 hours, as
            // in the full-screen view) are set by hand.
            Glide.with(binding.root)
                .load(item.image_path)
                .placeholder(R.drawable.placeholder)
                .into(binding.itemImageGallery)
            @SuppressLint("SimpleDateFormat")
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            binding.itemImageTitle.text = format.format(Date(item.image_time.time + (7 * 3600000).toLong()))
            binding.executePendingBindings()
            // The listener is replaced on each bind, so a recycled item reports the position it
            // now shows.
            binding.btnGalleryImageItem.setOnClickListener {
                callback.onImageSelected(position)
            }
        }
    }
}
