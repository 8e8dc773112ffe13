/*
 * Receives the table view's touch events for cells, column headers and row headers. Most handlers
 * have empty bodies. Only a long press on a cell, a click on a column header, and a click or long
 * press on a row header do anything, and each of those only writes a debug log line with the index
 * it got.
 */
package vn.quavavel.dinhvi.asset.tableview

import androidx.recyclerview.widget.RecyclerView

import com.evrencoskun.tableview.ITableView
import com.evrencoskun.tableview.listener.ITableViewListener

import vn.quavavel.dinhvi.util.LogUtil

class TableViewListener(private val mTableView: ITableView) : ITableViewListener {

    /**
     * Empty bodies mean a cell tap changes nothing: no selection or navigation happens here.
     */
    override fun onCellClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
    }

    override fun onCellDoubleClicked(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
    }

    override fun onCellLongPressed(cellView: RecyclerView.ViewHolder, column: Int, row: Int) {
        // Only the row index is logged; the column argument is ignored.
        LogUtil.d("onCellLongPressed has been clicked for $row")
    }

    override fun onColumnHeaderClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
        LogUtil.d("onColumnHeaderClicked has been clicked for $column")
    }

    override fun onColumnHeaderDoubleClicked(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
    }

    override fun onColumnHeaderLongPressed(columnHeaderView: RecyclerView.ViewHolder, column: Int) {
    }

    override fun onRowHeaderClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
        LogUtil.d("TableViewListener > onRowHeaderClicked: " + row)
    }

    override fun onRowHeaderDoubleClicked(rowHeaderView: RecyclerView.ViewHolder, row: Int) {
    }

    override fun onRowHeaderLongPressed(owHeaderView: RecyclerView.ViewHolder, row: Int) {
        LogUtil.d("TableViewListener > onRowHeaderLongPressed: onRowHeaderLongPressed has been clicked for " + row)
    }
}
