/*
 * Receives the index of a clicked table row.
 */
package vn.quavavel.dinhvi.asset.tableview

interface RowClickListener {
    fun onRowClicked(index: Int)
}
