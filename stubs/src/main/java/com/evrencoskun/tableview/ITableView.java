// Stand-in for TableView's ITableView (com.evrencoskun.tableview), written from this app's calls.
package com.evrencoskun.tableview;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.listener.ITableViewListener;

public interface ITableView {
    AbstractTableAdapter<?, ?, ?> getAdapter();

    ITableViewListener getTableViewListener();

    RecyclerView getCellRecyclerView();
}
