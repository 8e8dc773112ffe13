/*
 * Binds a column header cell by setting its text and letting its container size itself to that
 * text. Unlike the cell and row header holders it has no striping and no click handling, and its
 * views are looked up as non-null.
 */
package vn.quavavel.dinhvi.asset.tableview

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

import vn.quavavel.dinhvi.R

class ColumnHeaderViewHolder (itemView: View): AbstractViewHolder(itemView) {

    val column_header_container: LinearLayout = itemView.findViewById(R.id.column_header_container)
    val column_header_textview: TextView = itemView.findViewById(R.id.column_header_textView)

    fun setColumnHeaderModel(pColumnHeaderModel: String) {

        // Set the text
        column_header_textview.text = pColumnHeaderModel

        // Set the width
        column_header_container.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT

        // Apply the new layout
        column_header_textview.requestLayout()

    }

}
