/*
 * Abstract holder for the item_rv_user row, exposing its selection container and a bindable
 * TBL_User. A concrete subclass receives the container through the constructor and implements
 * setUser. The static inflate and bind methods obtain an instance for this layout through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.model.pojo.TBL_User;

public abstract class ItemRvUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnSelectUser;
    /**
     * Written by the subclass's setUser and returned by getUser. It is null until set.
     */
    @Bindable
    protected TBL_User mUser;

    protected ItemRvUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnSelectUser
    ) {
        // _localFieldCount is the number of observable fields the binding may listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectUser = btnSelectUser;
    }
    public abstract void setUser(@Nullable TBL_User User);
    @Nullable
    public TBL_User getUser() {
        return mUser;
    }

    @NonNull
    public static ItemRvUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root, and with false root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemRvUserBinding>inflateInternal(inflater, R.layout.item_rv_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so no parent layout parameters apply.
        return androidx.databinding.ViewDataBinding.<ItemRvUserBinding>inflateInternal(inflater, R.layout.item_rv_user, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRvUserBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_rv_user.
        return (ItemRvUserBinding)bind(bindingComponent, view, R.layout.item_rv_user);
    }
}
