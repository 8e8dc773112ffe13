/*
 * Binds the header cell at the start of a table row by setting its text, giving its container the
 * same odd and even striping as the data cells, and forwarding clicks. Both view lookups are
 * nullable, so a layout that lacks either id simply skips that step.
 */
package vn.quavavel.dinhvi.asset.tableview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

import vn.quavavel.dinhvi.R

class RowHeaderViewHolder(itemView: View): AbstractViewHolder(itemView) {

    var row_header_textview: TextView? = itemView.findViewById(R.id.row_header_textview)
    var row_header_container: LinearLayout? = itemView.findViewById(R.id.row_header_container)

    /**
     * This is the row-level variant, where a click reports only the row position, for example 4
     * for the fifth row.
     */
    fun setRowHeaderModel(content: String, rowPosition: Int, context: Context, callback: RowClickListener?) {

        // Set the text
        row_header_textview?.text = content

        // Change background color
        row_header_container?.setBackgroundColor(ContextCompat.getColor(
            context,
            if (rowPosition % 2 != 0) R.color.reporTableEvenRowBg else R.color.reporTableOddRowBg))

        row_header_container?.setOnClickListener {
            callback?.onRowClicked(rowPosition)
        }
    }

    /**
     * This overload serves cell-level tables and is selected when the caller holds a
     * CellClickListener.
     */
    fun setRowHeaderModel(content: String, rowPosition: Int, context: Context, callback: CellClickListener?) {

        // Set the text
        row_header_textview?.text = content

        // Change background color
        row_header_container?.setBackgroundColor(ContextCompat.getColor(
            context,
            if (rowPosition % 2 != 0) R.color.reporTableEvenRowBg else R.color.reporTableOddRowBg))

        // A row header click is reported as a click on column 0
        row_header_container?.setOnClickListener {
            callback?.onCellClicked(rowPosition, 0)
        }
    }
}
