/*
 * Binds three sources to the image gallery screen. The current camera tracker from
 * ImageFragmentViewModel becomes the model of the included header_default binding. MainViewModel's
 * image list and the ImageFragment handler feed the gallery RecyclerView through
 * bindImageGalleryModel. Setter calls and LiveData changes set bits in mDirtyFlags and request a
 * rebind; executeBindings clears the bits and reruns only the expressions whose mask they hit. The
 * header is a child binding, so invalidation, pending checks, the lifecycle owner and execution
 * are forwarded to appHeader.
 */
package vn.quavavel.dinhvi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentImageBindingImpl extends FragmentImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 5 binding slots; setIncludes says the AppBarLayout in slot 1 holds one
    // header_default include, whose binding goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"header_default"},
            new int[] {3},
            new int[] {vn.quavavel.dinhvi.R.layout.header_default});
    sViewsWithIds = new SparseIntArray();
    // dtPicker, at slot 4, has an id but no expressions.
    sViewsWithIds.put(vn.quavavel.dinhvi.R.id.dtPicker, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout mboundView1;

  public FragmentImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves observed slots 0 to 2: the header, the tracker LiveData and the image list
    // LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) bindings[3]
        , (vn.quavavel.dinhvi.asset.DatetimeControlView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Registers appHeader as a child so its changes reach onChangeAppHeader through slot 0.
    setContainedBinding(this.appHeader);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rvGalleryImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is in both masks, 0x62 and 0x5c, so the first pass evaluates every expression.
        mDirtyFlags = 0x40L;
    }
    // Invalidates the header too, so it rebinds its own expressions in the same cycle.
    appHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts as pending here, even when this binding's own flags are
    // zero.
    if (appHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 5, 3 and 2 go to setModel, setHandler and setFragmentModel; any other id returns false.
    boolean variableSet = true;
    if (5 == variableId) {
      setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
    }
    else if (3 == variableId) {
      setHandler((vn.quavavel.dinhvi.fragment.ImageFragment) variable);
    }
    else if (2 == variableId) {
      setFragmentModel((vn.quavavel.dinhvi.viewmodel.ImageFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 is only in mask 0x5c, so a new MainViewModel redoes the image list but not the header.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.ImageFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setFragmentModel(@Nullable vn.quavavel.dinhvi.viewmodel.ImageFragmentViewModel FragmentModel) {
    this.mFragmentModel = FragmentModel;
    synchronized(this) {
      // 0x20 is only in mask 0x62, so a new fragment model redoes the header tracker only.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner so it can observe its own LiveData.
    appHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppHeader((vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) object, fieldId);
      case 1 :
        return onChangeFragmentModelCurrentCameraTracker((androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor>) object, fieldId);
      case 2 :
        return onChangeModelImageData((androidx.lifecycle.MutableLiveData<java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image>>) object, fieldId);
    }
    return false;
  }
  /**
   * Sets 0x1, which neither mask in executeBindings includes; the resulting rebind only reaches
   * executeBindingsOn(appHeader).
   */
  private boolean onChangeAppHeader(vn.quavavel.dinhvi.databinding.HeaderDefaultBinding AppHeader, int fieldId) {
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
  private boolean onChangeFragmentModelCurrentCameraTracker(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> FragmentModelCurrentCameraTracker, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeModelImageData(androidx.lifecycle.MutableLiveData<java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image>> ModelImageData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;
    androidx.lifecycle.MutableLiveData<java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image>> modelImageData = null;
    vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor fragmentModelCurrentCameraTrackerGetValue = null;
    vn.quavavel.dinhvi.fragment.ImageFragment handler = mHandler;
    androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> fragmentModelCurrentCameraTracker = null;
    java.util.List<vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image> modelImageDataGetValue = null;
    vn.quavavel.dinhvi.viewmodel.ImageFragmentViewModel fragmentModel = mFragmentModel;

    // 0x62 = 0x40 | 0x20 | 0x2: a full invalidation, a new fragment model or a new tracker value.
    // A null fragment model gives a null LiveData and a null tracker.
    if ((dirtyFlags & 0x62L) != 0) {



                if (fragmentModel != null) {
                    // read fragmentModel.getCurrentCameraTracker()
                    fragmentModelCurrentCameraTracker = fragmentModel.getCurrentCameraTracker();
                }
        // Slot 1 follows whatever LiveData the current fragment model returns; null unregisters
        // it.
        updateLiveDataRegistration(1, fragmentModelCurrentCameraTracker);


                if (fragmentModelCurrentCameraTracker != null) {
                    // read fragmentModel.getCurrentCameraTracker().getValue()
                    fragmentModelCurrentCameraTrackerGetValue = fragmentModelCurrentCameraTracker.getValue();
                }
    }
    // 0x5c = 0x40 | 0x10 | 0x8 | 0x4. Example: a new handler sets 0x10, which hits 0x5c but not
    // 0x62, so the gallery is rebound and the header is left alone.
    if ((dirtyFlags & 0x5cL) != 0) {



                if (model != null) {
                    // read model.getImageData()
                    modelImageData = model.getImageData();
                }
        updateLiveDataRegistration(2, modelImageData);


                if (modelImageData != null) {
                    // read model.getImageData().getValue()
                    modelImageDataGetValue = modelImageData.getValue();
                }
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // Set before executeBindingsOn below, so the header binds the new tracker in this same
        // pass.
        this.appHeader.setModel(fragmentModelCurrentCameraTrackerGetValue);
    }
    if ((dirtyFlags & 0x5cL) != 0) {

        // The handler is passed even when only the list changed, since both go into one adapter
        // call.
        vn.quavavel.dinhvi.extension.BindingAdapterKt.bindImageGalleryModel(this.rvGalleryImage, modelImageDataGetValue, handler);
    }
    // Runs the header's pending bindings last, after its model was set above.
    executeBindingsOn(appHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appHeader
      flag 1 (0x2L): fragmentModel.currentCameraTracker
      flag 2 (0x4L): model.imageData
      flag 3 (0x8L): model
      flag 4 (0x10L): handler
      flag 5 (0x20L): fragmentModel
      flag 6 (0x40L): null
    flag mapping end*/
}
