/*
 * Concrete binding for the image gallery row that captures its three views but binds no data to
 * them. setModel only stores the model, and executeBindings only clears the dirty flags. The
 * constructor collects the views into a three-slot array with the root ConstraintLayout in slot 0,
 * then marks the binding dirty so one binding pass runs.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image;

public class ItemRvImageBindingImpl extends ItemRvImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers match the casts in the private constructor. The root takes slot 0
        // without an id entry.
        sViewsWithIds.put(R.id.item_image_gallery, 1);
        sViewsWithIds.put(R.id.item_image_title, 2);
    }

    public ItemRvImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of slots, one for the root and one for each listed id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRvImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnGalleryImageItem.setTag(null);
        setRootTag(root);
        // Raises flag 0x2 and requests a rebind. That pass does nothing except clear the flags.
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
        // 5 is the variable id for model. Other ids return false.
        if (5 == variableId) {
            setModel((TBL_Camera_Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TBL_Camera_Image Model) {
        // No dirty bit, notification or rebind request follows, so nothing in this class moves
        // model values into the views.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the model, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
