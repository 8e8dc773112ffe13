/*
 * Binds a drawer-based main screen to a MainViewModel by handing the model to the included sidebar
 * menu binding, which drives its own views. The parent forwards invalidateAll, pending-binding
 * checks and the lifecycle owner to that child binding. Each executeBindings pass ends by running
 * the child's bindings. Dirty bits are 0x1 for a change reported by the child, 0x2 for a new model
 * and 0x4 for a full rebind.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The NavigationView in slot 1 contains the view_sidebar_menu layout,
        // and that layout's binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"view_sidebar_menu"},
            new int[] {2},
            new int[] {R.layout.view_sidebar_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        // mainContentZone has an id but no expressions, so it gets slot 3 through sViewsWithIds.
        sViewsWithIds.put(R.id.mainContentZone, 3);
    }
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable slot: the included sidebar binding, watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (vn.quavavel.dinhvi.databinding.ViewSidebarMenuBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.navViewRight.setTag(null);
        // Registers the child binding so that changes it reports reach onFieldChange as slot 0.
        setContainedBinding(this.sideBarMenu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind here also refreshes every sidebar
        // view.
        sideBarMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the child has unapplied changes, even if this binding's own
        // flags are clear.
        if (sideBarMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The sidebar gets the same lifecycle owner, so its LiveData observation follows the same
        // lifecycle.
        sideBarMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSideBarMenu((vn.quavavel.dinhvi.databinding.ViewSidebarMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSideBarMenu(vn.quavavel.dinhvi.databinding.ViewSidebarMenuBinding SideBarMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside mask 0x6, so a child change does not push the model
                    // again; executeBindings still runs the child's bindings.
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
        // model
        vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;

        // 0x6 is the model bit 0x2 plus the full-rebind bit 0x4, so the child receives the model
        // after setModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            this.sideBarMenu.setModel(model);
        }
        // Runs on every pass whatever the flags, so pending sidebar bindings are applied together
        // with this one.
        executeBindingsOn(sideBarMenu);
    }
    }
