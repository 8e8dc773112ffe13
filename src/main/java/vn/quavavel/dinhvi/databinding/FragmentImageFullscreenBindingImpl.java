/*
 * Binds the fullscreen image layout so that a click on the image in slot 1 calls onDismissClick on
 * the ImageFullScreenFragment handler. No LiveData is observed, so only the first pass after
 * invalidateAll does work: it attaches mCallback1 to the image. The handler is read when the click
 * arrives, not when the listener is attached, so a later handler change needs no rebind.
 * MainViewModel is accepted and stored, but no expression reads it.
 */
package vn.quavavel.dinhvi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentImageFullscreenBindingImpl extends FragmentImageFullscreenBinding implements vn.quavavel.dinhvi.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These two views have ids but no expressions; slot 0 is the root and slot 1 the image that
    // gets the click listener.
    sViewsWithIds.put(vn.quavavel.dinhvi.R.id.ivFullscreenImage, 2);
    sViewsWithIds.put(vn.quavavel.dinhvi.R.id.tvTitle, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentImageFullscreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentImageFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed slots, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new vn.quavavel.dinhvi.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback1 is built, so the first pass has a listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit executeBindings tests.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    if (5 == variableId) {
      setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
    }
    else if (3 == variableId) {
      setHandler((vn.quavavel.dinhvi.fragment.ImageFullScreenFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
    // Only stores the value: no dirty bit and no rebind, since no expression here reads the model.
    this.mModel = Model;
  }
  public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.ImageFullScreenFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings, so this rebind changes nothing on screen; the
      // click path reads mHandler directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    vn.quavavel.dinhvi.fragment.ImageFullScreenFragment handler = mHandler;
    // 0x4 is set only by invalidateAll, so the listener is attached once per full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView1.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    vn.quavavel.dinhvi.fragment.ImageFullScreenFragment handler = mHandler;



    // sourceId is not checked, since mCallback1 with id 1 is the only callback; a null handler at
    // click time makes the click do nothing.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {




      handler.onDismissClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): handler
      flag 2 (0x4L): null
    flag mapping end*/
}
