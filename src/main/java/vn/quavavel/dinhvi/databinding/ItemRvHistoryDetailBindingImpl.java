/*
 * Binds one row of the GPS history detail list to a TBL_GPS_Data model, and the only effect it
 * applies is making the selection button clickable and focusable according to the model's sig
 * value. The constructor collects the row's views into a six-slot array, hands five of them to the
 * superclass and marks everything dirty. setModel and setVariable store the model and raise a
 * dirty bit. executeBindings later takes and clears those bits under the object lock and updates
 * the button.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data;

public class ItemRvHistoryDetailBindingImpl extends ItemRvHistoryDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to the bindings slot that the private constructor casts, so the text views
        // sit in slots 2 to 5.
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvLat, 3);
        sViewsWithIds.put(R.id.tvLng, 4);
        sViewsWithIds.put(R.id.tvSpeed, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRvHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one slot for each indexed view from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRvHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. tvTime, in slot 2, is passed last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views have been captured into fields.
        this.btnSelectedPoint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass runs before any model exists. With a null model sig
        // stays false, so the button starts out neither clickable nor focusable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 5 is the variable id for model. Any other id returns false to tell the caller it was not
        // handled.
        if (5 == variableId) {
            setModel((TBL_GPS_Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TBL_GPS_Data Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification reaches listeners on this binding's model property, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setModel that arrives during a
            // pass raises a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TBL_GPS_Data model = mModel;
        boolean modelSig = false;

        // 0x3 covers both the model bit and the invalidate-all bit. A null model leaves sig at
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            if(model != null) {
                // read model.sig
                modelSig = model.getSig();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a model with sig true makes the button clickable and focusable, while a
            // null model or sig false turns both off.
            this.btnSelectedPoint.setClickable(modelSig);
            this.btnSelectedPoint.setFocusable(modelSig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
