/*
 * Lists users in a RecyclerView and passes the tapped user to a listener. Rows map one-to-one to
 * itemList, and each bind sets the user on the data-bound layout, applies the bindings at once,
 * and reattaches the click handler on the select button.
 */
package vn.quavavel.dinhvi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ItemRvUserBinding
import vn.quavavel.dinhvi.model.pojo.TBL_User

class UserSelectAdapter: RecyclerView.Adapter<UserSelectAdapter.UserViewHolder>() {
    interface UserSelectedListener {
        fun onUserSelected(userSelect: TBL_User)
    }

    /**
     * Lateinit, so it must be assigned before any row is tapped or the click throws.
     */
    lateinit var callback: UserSelectedListener
    var itemList: List<TBL_User> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = DataBindingUtil.inflate<ItemRvUserBinding>(
            LayoutInflater.from(parent.context), R.layout.item_rv_user, parent, false
        )
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class UserViewHolder(private val binding: ItemRvUserBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TBL_User) {
            binding.user = item
            binding.executePendingBindings()
            // Set on every bind so a recycled row reports its current user, not the one it first
            // showed.
            binding.root.findViewById<LinearLayout>(R.id.btnSelectUser).setOnClickListener {
                callback.onUserSelected(item)
            }
        }
    }
}
