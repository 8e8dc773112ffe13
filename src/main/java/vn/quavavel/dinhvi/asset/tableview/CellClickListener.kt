/*
 * Receives the row and column of a clicked table cell.
 */
package vn.quavavel.dinhvi.asset.tableview

interface CellClickListener {
    fun onCellClicked(rowIndex: Int, colIndex: Int)
}
