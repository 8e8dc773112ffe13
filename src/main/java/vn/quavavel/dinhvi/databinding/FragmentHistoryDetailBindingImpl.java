/*
 * Binds MainViewModel and HistoryDetailFragment to the history detail screen. The tracker licence
 * plate from the model goes into a TextView. The handler's filtered GPS data list, together with
 * the handler, goes to the RecyclerView through bindHistoryDetailModel. Setters and LiveData
 * changes only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and reruns only the affected expressions. The filtered data LiveData is
 * observed in slot 0, so its updates also cause a rebind.
 */
package vn.quavavel.dinhvi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class FragmentHistoryDetailBindingImpl extends FragmentHistoryDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 3 and 4 hold views with ids but no expressions; slots 0 to 2 hold the root, the plate
    // TextView and the RecyclerView that expressions write to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.btnSettings, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed slot, id 0, used for the handler's filtered data LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.historyDetailRv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 has no variable behind it; both masks in executeBindings include it, so the first
        // pass evaluates every expression.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false and stores nothing, telling the caller this layout has no such
    // variable.
    boolean variableSet = true;
    if (5 == variableId) {
      setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
    }
    else if (3 == variableId) {
      setHandler((vn.quavavel.dinhvi.fragment.HistoryDetailFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 only hits mask 0xa, so a new model reruns the plate text and leaves the list
      // alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.HistoryDetailFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x4 hits mask 0xd, so the list binding and the LiveData registration are redone for
      // the new handler.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHandlerFilteredData((androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data>>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts: it sets bit 0x1 and returns true so the base class schedules a rebind;
   * other ids return false and change nothing.
   */
  private boolean onChangeHandlerFilteredData(androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data>> HandlerFilteredData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the same lock the setters use, so a bit set during this
    // pass survives for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;
    java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data> handlerFilteredDataGetValue = null;
    java.lang.String modelTrackerInforTrackerLicensePlate = null;
    vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor modelTrackerInfor = null;
    androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data>> handlerFilteredData = null;
    vn.quavavel.dinhvi.fragment.HistoryDetailFragment handler = mHandler;

    // 0xa = 0x8 | 0x2: runs on a full invalidation or a new model. A null model or a null tracker
    // leaves the plate null.
    if ((dirtyFlags & 0xaL) != 0) {



                if (model != null) {
                    // read model.getSearchHistoryTracker()
                    modelTrackerInfor = model.getSearchHistoryTracker();
                }


                if (modelTrackerInfor != null) {
                    // read model.getSearchHistoryTracker().getTrackerLicensePlate()
                    modelTrackerInforTrackerLicensePlate = modelTrackerInfor.getTrackerLicensePlate();
                }
    }
    // 0xd = 0x8 | 0x4 | 0x1. Example: a LiveData update sets only 0x1; 0x1 & 0xd is nonzero, so
    // the list is re-read and rebound, while the plate check 0x1 & 0xa is zero and is skipped.
    if ((dirtyFlags & 0xdL) != 0) {



                if (handler != null) {
                    // read handler.getFilteredData()
                    handlerFilteredData = handler.getFilteredData();
                }
        // Registers the current LiveData in slot 0 and replaces any earlier one; a null handler
        // passes null and ends the observation.
        updateLiveDataRegistration(0, handlerFilteredData);


                if (handlerFilteredData != null) {
                    // read handler.filteredData.getValue()
                    handlerFilteredDataGetValue = handlerFilteredData.getValue();
                }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        vn.quavavel.dinhvi.extension.BindingAdapterKt.bindHistoryDetailModel(this.historyDetailRv, handlerFilteredDataGetValue, handler);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTrackerInforTrackerLicensePlate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler.filteredData
      flag 1 (0x2L): model
      flag 2 (0x4L): handler
      flag 3 (0x8L): null
    flag mapping end*/
}
