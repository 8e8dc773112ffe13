/*
 * Abstract holder for the views of the item_rv_image gallery row and for its bindable
 * TBL_Camera_Image model. A concrete subclass receives the three views through the constructor and
 * implements setModel. The static inflate and bind methods obtain an instance for this layout
 * through ViewDataBinding. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one.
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
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image;

public abstract class ItemRvImageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnGalleryImageItem;
    @NonNull
    public final android.widget.ImageView itemImageGallery;
    @NonNull
    public final android.widget.TextView itemImageTitle;
    /**
     * Written by the subclass's setModel and returned by getModel. It stays null until a model is
     * set.
     */
    @Bindable
    protected TBL_Camera_Image mModel;

    protected ItemRvImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout btnGalleryImageItem
        , android.widget.ImageView itemImageGallery
        , android.widget.TextView itemImageTitle
    ) {
        // _localFieldCount is the number of observable fields the binding may register listeners
        // for.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGalleryImageItem = btnGalleryImageItem;
        this.itemImageGallery = itemImageGallery;
        this.itemImageTitle = itemImageTitle;
    }
    public abstract void setModel(@Nullable TBL_Camera_Image Model);
    @Nullable
    public TBL_Camera_Image getModel() {
        return mModel;
    }

    @NonNull
    public static ItemRvImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then goes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Follows LayoutInflater rules: with attachToRoot true the row is added to root, and with
        // false root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemRvImageBinding>inflateInternal(inflater, R.layout.item_rv_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and ends in the two-argument overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied.
        return androidx.databinding.ViewDataBinding.<ItemRvImageBinding>inflateInternal(inflater, R.layout.item_rv_image, null, false, bindingComponent);
    }
    @NonNull
    public static ItemRvImageBinding bind(@NonNull View view) {
        // For a view that is already inflated, with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from item_rv_image.
        return (ItemRvImageBinding)bind(bindingComponent, view, R.layout.item_rv_image);
    }
}
