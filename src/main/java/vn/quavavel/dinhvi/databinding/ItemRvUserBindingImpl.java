/*
 * Binds a TBL_User to one row layout: the user's name goes into the TextView as text, and the
 * user's isSelect flag goes to bindIsUserSelected on that same TextView. setUser and invalidateAll
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and pushes the values into the view. The LinearLayout with id linearLayout
 * is handed to the superclass, while the root LinearLayout and the TextView stay private here.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class ItemRvUserBindingImpl extends ItemRvUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the linearLayout id to slot 2 of the bindings array, which the private constructor
        // passes to the superclass. Slots 0 and 1 are cast there to the root LinearLayout and the
        // TextView.
        sViewsWithIds.put(R.id.linearLayout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRvUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a three-element array, and the order of that array
        // fixes the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRvUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the text view is filled even before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping names user.null, and it falls inside the 0x3
                // mask in executeBindings. So invalidating rewrites the text and selection even
                // when mUser is null. The flags are replaced rather than ORed, but a pending 0x1
                // is covered by the same mask.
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
        // 9 is the user variable id, the same id setUser reports through notifyPropertyChanged.
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout.
        if (9 == variableId) {
            setUser((vn.quavavel.dinhvi.model.pojo.TBL_User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable vn.quavavel.dinhvi.model.pojo.TBL_User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed. It is ORed in so that a pending invalidateAll bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // The flags are copied and zeroed together under the lock. A setUser arriving during
            // binding therefore sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userIsSelect = false;
        java.lang.String userUserName = null;
        vn.quavavel.dinhvi.model.pojo.TBL_User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the name stays null and isSelect stays false, so the text view
                // gets null text and an unselected state.
                if (user != null) {
                    // read user.isSelect
                    userIsSelect = user.isSelect();
                    // read user.userName
                    userUserName = user.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userUserName);
            vn.quavavel.dinhvi.extension.BindingAdapterKt.bindIsUserSelected(this.mboundView1, userIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.null
    flag mapping end*/
}
