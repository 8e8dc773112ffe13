/*
 * Binds the header_realtime layout: the bound TBL_User's user name is written into a TextView, and
 * an included refresh-button binding is managed as a child. The child is linked as a contained
 * binding and handled as local field 0. Invalidation, pending-binding checks, the lifecycle owner
 * and every executeBindings pass are forwarded to it, and a change it reports marks this binding
 * dirty. Dirty bits are taken and cleared under the object lock at the start of executeBindings.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class HeaderRealtimeBindingImpl extends HeaderRealtimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the include sits inside the view in slot 1, and its binding lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_btn_refresh"},
            new int[] {3},
            new int[] {R.layout.view_btn_refresh});
        // btnUser and btnSidebarMenu are found by id into slots 4 and 5; slots 0 to 2 are the
        // root, the include's container and the name TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnUser, 4);
        sViewsWithIds.put(R.id.btnSidebarMenu, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HeaderRealtimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderRealtimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding) bindings[3]
            );
        // Links the included binding to this one as its container; the local field count of 1
        // passed above and case 0 of onFieldChange cover the changes it reports.
        setContainedBinding(this.cvBtnRefresh);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) lies inside the 0x6 mask, so the next pass rewrites the user name;
                // the child is invalidated as well, so its views are refreshed in the same cycle.
                mDirtyFlags = 0x4L;
        }
        cvBtnRefresh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, even when it has no dirty bits
        // of its own.
        if (cvBtnRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.model.pojo.TBL_User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.quavavel.dinhvi.model.pojo.TBL_User Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model is bit 1 here, because bit 0 is used for changes reported by the child
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so lifecycle-aware data in the included layout follows it as
        // well.
        cvBtnRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCvBtnRefresh((vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCvBtnRefresh(vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding CvBtnRefresh, int fieldId) {
        // Only fieldId 0 sets bit 0; any other field id returns false and leaves the flags alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        vn.quavavel.dinhvi.model.pojo.TBL_User model = mModel;

        // Worked case: a child change sets only 0x1, which lies outside 0x6, so the name is
        // neither read nor rewritten. setModel sets 0x2, so the name is read and written. A null
        // model writes null, which empties the text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read Model.getUserName()
                    userName = model.getUserName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
        }
        // Runs after the name step on every pass, so the child's pending changes are applied even
        // when this binding's own bits are clear.
        executeBindingsOn(cvBtnRefresh);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cvBtnRefresh
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
    flag mapping end*/
}
