/*
 * Shows a SplashViewModel's progress LiveData on a ProgressBar. setModel, invalidateAll and a
 * LiveData change reported through onFieldChange set the bits 0x2, 0x4 and 0x1 in mDirtyFlags.
 * When any of them is set, executeBindings clears them, re-reads the progress value and applies it
 * to the bar.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills its two slots from the
        // bound views alone: slot 0 is the root RelativeLayout and slot 1 the ProgressBar.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts as -1L, every bit set, until the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable slot: the progress LiveData, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5, the model, is accepted; other ids return false so the caller knows nothing
        // was set.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.SplashViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 lies inside mask 0x7, so a new model causes progress to be re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelProgress, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        int modelProgressGetValue = 0;
        // model
        vn.quavavel.dinhvi.viewmodel.SplashViewModel model = mModel;
        // read model.progress.getValue()
        java.lang.Integer modelProgressGetValue_1 = null;
        // read model != null
        boolean modelJavaLangObjectNull = false;
        // read model.progress
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelProgress = null;
        // read model.progress != null
        boolean modelProgressJavaLangObjectNull = false;

        // 0x7 covers all three bits, so a progress change, a new model and a full rebind all take
        // the same path.
        if ((dirtyFlags & 0x7L) != 0) {


                // read model != null
                modelJavaLangObjectNull = (model) != (null);
                // read model.progress
                modelProgress = modelJavaLangObjectNull?model.getProgress():null;
                // Slot 0 is pointed at the current model's progress LiveData, or at null when
                // there is no model, so an earlier model's LiveData is not left as the watched
                // one.
                updateLiveDataRegistration(0, modelProgress);
                // read model.progress != null
                modelProgressJavaLangObjectNull = (modelProgress) != (null);
            if (modelProgressJavaLangObjectNull) {


                // read model.progress.getValue()
                modelProgressGetValue_1 = modelProgress.getValue();
            }


                // safeUnbox turns a null Integer into 0. A missing model, a missing LiveData or an
                // empty value shows 0, while a value of 40 ends up as setProgress(40).
                modelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressGetValue_1);
        }
        // Same mask as the block above, so the bar is set exactly when the value was just read.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setProgress(modelProgressGetValue);
        }
    }
    }
