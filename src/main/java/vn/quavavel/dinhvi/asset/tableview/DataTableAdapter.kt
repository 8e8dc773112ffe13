/*
 * Feeds string tables to the TableView library, inflating a layout for each cell, column header,
 * row header and the corner, and handing binding to the matching view holders. Cells and row
 * headers both report clicks through the one RowClickListener, so tapping anywhere in a row gives
 * only that row's index. The corner shows the fixed text given at construction.
 */
package vn.quavavel.dinhvi.asset.tableview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

import vn.quavavel.dinhvi.R

class DataTableAdapter(private val context: Context, private val callback: RowClickListener?, private val cornerText: String)
    : AbstractTableAdapter<String, String, String>() {

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.tableview_cell, parent, false)
        return CellViewHolder(layout)
    }

    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: String?, columnPosition: Int, rowPosition: Int) {

        if (holder is CellViewHolder)
            // A null cell value is shown as the text unknown rather than being left blank.
            holder.setCellModel(cellItemModel ?: "unknown", rowPosition, context, callback)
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
            // Because callback is a RowClickListener, Kotlin picks the RowClickListener overload
            // of setRowHeaderModel here.
            holder.setRowHeaderModel(rowHeaderItemModel ?: "unknown", rowPosition, context, callback)
    }

    override fun onCreateCornerView(parent: ViewGroup): View {

        val view = LayoutInflater.from(context).inflate(R.layout.tableview_corner_cell, parent, false)
        val cornerTextView: TextView = view.findViewById(R.id.txtCorner)
        cornerTextView.text = cornerText
        return view
    }

    /**
     * Each of the three areas uses a single view type, so every holder of an area comes from the
     * same layout and can be recycled for any position.
     */
    override fun getCellItemViewType(position: Int) = 0

    override fun getColumnHeaderItemViewType(position: Int) = 0

    override fun getRowHeaderItemViewType(position: Int) = 0
}
