// Stand-in for TableView's AbstractTableAdapter (com.evrencoskun.tableview), written from this app's calls.
// It keeps the column headers, row headers and cells; the TableView it is set on shows them
// through the view holders the subclass makes.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private final List<CH> columnHeaderItems = new ArrayList<>();
    private final List<RH> rowHeaderItems = new ArrayList<>();
    private final List<List<C>> cellItems = new ArrayList<>();
    private TableView tableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    public abstract int getCellItemViewType(int position);

    /** Replaces everything the table shows. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems.clear();
        this.rowHeaderItems.clear();
        this.cellItems.clear();
        if (columnHeaderItems != null) this.columnHeaderItems.addAll(columnHeaderItems);
        if (rowHeaderItems != null) this.rowHeaderItems.addAll(rowHeaderItems);
        if (cellItems != null) this.cellItems.addAll(cellItems);
        notifyDataSetChanged();
    }

    /** Inserts rows (their row headers and cells) starting at row position startRowPosition. */
    public void addRowRange(int startRowPosition, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.rowHeaderItems.addAll(startRowPosition, rowHeaderItems);
        this.cellItems.addAll(startRowPosition, cellItems);
        if (tableView != null) {
            tableView.onRowsInserted(startRowPosition, rowHeaderItems.size());
        }
    }

    /** Shows the current items again. */
    public void notifyDataSetChanged() {
        if (tableView != null) {
            tableView.onDataSetChanged();
        }
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public CH getColumnHeaderItem(int position) {
        return position >= 0 && position < columnHeaderItems.size() ? columnHeaderItems.get(position) : null;
    }

    public RH getRowHeaderItem(int position) {
        return position >= 0 && position < rowHeaderItems.size() ? rowHeaderItems.get(position) : null;
    }

    public C getCellItem(int columnPosition, int rowPosition) {
        if (rowPosition < 0 || rowPosition >= cellItems.size()) return null;
        List<C> row = cellItems.get(rowPosition);
        return row != null && columnPosition >= 0 && columnPosition < row.size() ? row.get(columnPosition) : null;
    }

    /** Called by TableView.setAdapter. */
    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public TableView getTableView() {
        return tableView;
    }
}
