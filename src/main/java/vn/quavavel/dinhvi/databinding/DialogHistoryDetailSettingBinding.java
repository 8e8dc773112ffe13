/*
 * Gives typed access to the three views of the dialog_history_detail_setting layout, a cancel
 * button, an OK button and a checkbox, through final fields set once at construction. The static
 * factories either inflate that layout or bind a view already inflated from it. No bindable
 * variables are declared, so nothing here pushes data into these views.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public abstract class DialogHistoryDetailSettingBinding extends ViewDataBinding {
    /**
     * The views arrive already located by the concrete binding; _localFieldCount sizes the
     * superclass's table of watched objects.
     */
    protected DialogHistoryDetailSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOK, CheckBox cbHistoryDetailSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.cbHistoryDetailSetting = cbHistoryDetailSetting;
    }

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOK;
    @NonNull
    public final CheckBox cbHistoryDetailSetting;

    @NonNull
    public static DialogHistoryDetailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component; when attachToRoot is true the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHistoryDetailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogHistoryDetailSettingBinding>inflateInternal(inflater, R.layout.dialog_history_detail_setting, root, attachToRoot, component);
    }

    @NonNull
    public static DialogHistoryDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHistoryDetailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogHistoryDetailSettingBinding>inflateInternal(inflater, R.layout.dialog_history_detail_setting, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from dialog_history_detail_setting; the default
     * component is supplied.
     */
    public static DialogHistoryDetailSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHistoryDetailSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogHistoryDetailSettingBinding)bind(component, view, R.layout.dialog_history_detail_setting);
    }
}
