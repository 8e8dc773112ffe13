/*
 * Binds one data cell of the table by filling its text, striping its background by row and wiring
 * a click on its container to a listener. The two setCellModel overloads do the same binding and
 * differ only in the listener they notify and in whether the text view is returned.
 */
package vn.quavavel.dinhvi.asset.tableview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

import vn.quavavel.dinhvi.R

class CellViewHolder(itemView: View): AbstractViewHolder(itemView) {

    var cell_textview: TextView? = itemView.findViewById(R.id.cell_data)
    var cell_container: LinearLayout? = itemView.findViewById(R.id.cell_container)

    /**
     * This is the row-only binding, so a click anywhere in the cell reports just its row. Odd
     * zero-based positions such as 1 take reporTableEvenRowBg, which matches the row header
     * striping.
     */
    fun setCellModel(content: String, rowPosition: Int, context: Context, callback: RowClickListener?) {

        // Set the text
        if (cell_textview != null)
            cell_textview!!.text = content

        // Set the width
        cell_container!!.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT

        // Change background color
        cell_textview!!.setBackgroundColor(ContextCompat.getColor(
            context,
            if (rowPosition % 2 != 0) R.color.reporTableEvenRowBg else R.color.reporTableOddRowBg))

        // Apply the new layout
        cell_textview!!.requestLayout()

        cell_container!!.setOnClickListener {
            callback?.onRowClicked(rowPosition)
        }
    }


    /**
     * This is the cell-level binding, which reports both row and column on click and returns the
     * text view so the adapter can restyle it after binding.
     */
    fun setCellModel(content: String, rowPosition: Int,  colPosition: Int, context: Context, callback: CellClickListener?): TextView ? {

        // Set the text
        if (cell_textview != null)
            cell_textview!!.text = content

        // Set the width
        cell_container!!.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT

        // Change background color
        cell_textview!!.setBackgroundColor(ContextCompat.getColor(
            context,
            if (rowPosition % 2 != 0) R.color.reporTableEvenRowBg else R.color.reporTableOddRowBg))

        // Apply the new layout
        cell_textview!!.requestLayout()

        cell_container!!.setOnClickListener {
            callback?.onCellClicked(rowPosition, colPosition)
        }

        return cell_textview
    }
}
