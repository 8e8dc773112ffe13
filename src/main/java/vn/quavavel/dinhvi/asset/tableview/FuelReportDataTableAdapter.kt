/*
 * Feeds string tables to the TableView library with the same layouts as DataTableAdapter, but
 * clicks report a cell's row and column through a CellClickListener. Cell text in columns 2 and 3
 * is drawn in the defaultControl colour, and text in every other column is drawn in black. Row
 * header clicks arrive as column 0, which is the same pair that a click on the first data cell of
 * that row gives.
 */
package vn.quavavel.dinhvi.asset.tableview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

import vn.quavavel.dinhvi.R

class FuelReportDataTableAdapter(private val context: Context, private val callback: CellClickListener?, private val cornerText: String)
    : AbstractTableAdapter<String, String, String>() {

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.tableview_cell, parent, false)
        return CellViewHolder(layout)
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: String?, columnPosition: Int, rowPosition: Int) {

        if (holder is CellViewHolder) {
            // The returned text view is recoloured after the shared binding, so the colour set
            // below takes precedence over anything the holder set.
            var cellTextView = holder.setCellModel(cellItemModel ?: "unknown", rowPosition, columnPosition, context, callback)
            // Both branches set a colour because holders are recycled across columns. Without the
            // else branch, a column 0 cell could keep the colour of a column 2 cell it showed
            // earlier.
            if (columnPosition == 2 || columnPosition ==3)
                cellTextView?.setTextColor(ContextCompat.getColor(context, R.color.defaultControl))
            else
              cellTextView?.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.tableview_column_header_cell, parent, false)
        return ColumnHeaderViewHolder(layout)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: String?, columnPosition: Int) {

        if (holder is ColumnHeaderViewHolder)
            holder.setColumnHeaderModel(columnHeaderItemModel ?: "unknown")
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.tableview_row_header_cell, parent, false)
        return RowHeaderViewHolder(layout)
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: String?, rowPosition: Int) {

        if (holder is RowHeaderViewHolder)
            // Row headers get the same odd and even striping as the data cells beside them.
            holder.setRowHeaderModel(rowHeaderItemModel ?: "unknown", rowPosition, context, callback)
    }

    override fun onCreateCornerView(parent: ViewGroup): View {

        val view = LayoutInflater.from(context).inflate(R.layout.tableview_corner_cell, parent, false)
        val cornerTextView: TextView = view.findViewById(R.id.txtCorner)
        cornerTextView.text = cornerText
        return view
    }

    override fun getCellItemViewType(position: Int) = 0

    override fun getColumnHeaderItemViewType(position: Int) = 0

    override fun getRowHeaderItemViewType(position: Int) = 0
}
