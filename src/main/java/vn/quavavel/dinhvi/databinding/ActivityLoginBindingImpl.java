/*
 * Keeps a login screen's views and a LogInViewModel in step in both directions. The model's user
 * name, password and save-login LiveData are pushed into two text fields and a checkbox. Edits to
 * those views are written back into the same LiveData. Every change is recorded as a bit in
 * mDirtyFlags, whether it comes from setModel, from invalidateAll or from a LiveData change
 * reported through onFieldChange. executeBindings later reads and clears those bits to decide
 * which views to refresh. The password field's editor action and the button's click go through two
 * callback objects to the model's onCompleteForm and onLoginBtnClicked, and do nothing while no
 * model is set.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;

/**
 * Implements both callback listener interfaces so the two callback objects built in the
 * constructor can call back into _internalCallbackOnEditorAction and _internalCallbackOnClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements vn.quavavel.dinhvi.generated.callback.OnEditorActionListener.Listener, vn.quavavel.dinhvi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A view with an id but no binding expression still gets a slot in the bindings array;
        // tvHotline goes to slot 5, which the constructor passes up as the hotline TextView.
        sViewsWithIds.put(R.id.tvHotline, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSaveLoginandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes a user's checkbox toggle back into the model so the two-way binding on
        // cbSaveLogIn holds in the view-to-model direction.
        @Override
        public void onChange() {
            // Inverse of model.cbSaveLogIn.getValue()
            boolean cbSaveLoginIsChecked = cbSaveLogin.isChecked();
            // model
            vn.quavavel.dinhvi.viewmodel.LogInViewModel model = mModel;
            // model.cbSaveLogIn
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCbSaveLogIn = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.cbSaveLogIn != null
            boolean modelCbSaveLogInJavaLangObjectNull = false;



            // Writes back only when both the model and its cbSaveLogIn LiveData exist; with either
            // one null, the toggle stays in the view alone.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelCbSaveLogIn = model.getCbSaveLogIn();

                modelCbSaveLogInJavaLangObjectNull = (modelCbSaveLogIn) != (null);
                if (modelCbSaveLogInJavaLangObjectNull) {




                    modelCbSaveLogIn.setValue(((boolean) (cbSaveLoginIsChecked)));
                }
            }
        }
    };
    /**
     * Same write-back pattern as the checkbox listener, for the account name: getTextString reads
     * the field's current text as a String, and it is stored in txtUserName only when the model
     * and txtUserName are both non-null.
     */
    private androidx.databinding.InverseBindingListener edtAccountNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.txtUserName.getValue()
            java.lang.String edtAccountNameandroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAccountName);
            // model
            vn.quavavel.dinhvi.viewmodel.LogInViewModel model = mModel;
            // model.txtUserName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelTxtUserName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.txtUserName != null
            boolean modelTxtUserNameJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelTxtUserName = model.getTxtUserName();

                modelTxtUserNameJavaLangObjectNull = (modelTxtUserName) != (null);
                if (modelTxtUserNameJavaLangObjectNull) {




                    modelTxtUserName.setValue(((java.lang.String) (edtAccountNameandroidTextGetTextString)));
                }
            }
        }
    };
    /**
     * Password counterpart of the listener above; it stores the field's text in txtPassword under
     * the same two null checks.
     */
    private androidx.databinding.InverseBindingListener edtAccountPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.txtPassword.getValue()
            java.lang.String edtAccountPasswordandroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAccountPassword);
            // model
            vn.quavavel.dinhvi.viewmodel.LogInViewModel model = mModel;
            // model.txtPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> modelTxtPassword = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.txtPassword != null
            boolean modelTxtPasswordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelTxtPassword = model.getTxtPassword();

                modelTxtPasswordJavaLangObjectNull = (modelTxtPassword) != (null);
                if (modelTxtPasswordJavaLangObjectNull) {




                    modelTxtPassword.setValue(((java.lang.String) (edtAccountPasswordandroidTextGetTextString)));
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 cbSaveLogIn changed, 0x2 txtPassword changed, 0x4 txtUserName
     * changed, 0x8 model replaced, 0x10 full rebind. It starts as -1L, every bit set, until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 6-slot array, indices 0 to 5, using
        // sViewsWithIds to place the id-only hotline view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches, the three LiveData fields
        // numbered 0 to 2 in onFieldChange; the casts fix which slot is which view: 3 the
        // checkbox, 1 the account name, 2 the password, 5 the hotline.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the bound views are cleared once mapBindings has used them to fill the array.
        this.cbSaveLogin.setTag(null);
        this.edtAccountName.setTag(null);
        this.edtAccountPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new vn.quavavel.dinhvi.generated.callback.OnEditorActionListener(this, 1);
        // The ints 1 and 2 are the source ids handed back to the _internalCallback methods; both
        // methods ignore the id because only one listener of each kind exists.
        mCallback18 = new vn.quavavel.dinhvi.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x10 bit set, so the first executeBindings both attaches the listeners
        // and reads every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x10 still selects every block in
                // executeBindings, because each of the masks 0x19, 0x1a, 0x1c and 0x10 contains
                // it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even a lone LiveData bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the model, is known here; any other id returns false so the caller
        // can tell the value was not applied.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.LogInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.LogInViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is inside masks 0x19, 0x1a and 0x1c, so a new model refreshes all three
            // views. It does not reattach the listeners, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Reports property 5 as changed to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 cbSaveLogIn, 1 txtPassword, 2 txtUserName; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCbSaveLogIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTxtPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTxtUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCbSaveLogIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCbSaveLogIn, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; returning true signals that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTxtPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTxtPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTxtUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTxtUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that a change arriving while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTxtPasswordGetValue = null;
        java.lang.String modelTxtUserNameGetValue = null;
        // model
        vn.quavavel.dinhvi.viewmodel.LogInViewModel model = mModel;
        // model.cbSaveLogIn.getValue()
        boolean modelCbSaveLogInGetValue = false;
        // read model.cbSaveLogIn.getValue() != null
        boolean modelCbSaveLogInGetValueJavaLangObjectNull = false;
        // read model.txtPassword.getValue()
        java.lang.String modelTxtPasswordGetValue_1 = null;
        // read model.txtUserName.getValue()
        java.lang.String modelTxtUserNameGetValue_1 = null;
        // read model != null
        boolean modelJavaLangObjectNull = false;
        // read model.cbSaveLogIn
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCbSaveLogIn = null;
        // read model.cbSaveLogIn.getValue()
        java.lang.Boolean modelCbSaveLogInGetValueJavaLangObjectNull1 = null;
        // read model.cbSaveLogIn != null
        boolean modelCbSaveLogInJavaLangObjectNull = false;
        // read model.txtPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTxtPassword = null;
        // read model.txtPassword != null
        boolean modelTxtPasswordJavaLangObjectNull = false;
        // read model.txtUserName
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTxtUserName = null;
        // read model.txtUserName != null
        boolean modelTxtUserNameJavaLangObjectNull = false;

        // 0x1f covers every bit, so the model is null-checked whenever anything at all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read model != null
                modelJavaLangObjectNull = (model) != (null);

            // Example: after setModel alone, dirtyFlags is 0x8, and 0x8 & 0x19 is nonzero, so the
            // checkbox value is re-read; masks 0x1a and 0x1c below match the same way.
            if ((dirtyFlags & 0x19L) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.cbSaveLogIn
                    modelCbSaveLogIn = model.getCbSaveLogIn();
                }
                    // Runs even when the LiveData is null, so slot 0 is re-pointed at the current
                    // model's LiveData and no longer tracks one from an earlier model.
                    updateLiveDataRegistration(0, modelCbSaveLogIn);
                    // read model.cbSaveLogIn != null
                    modelCbSaveLogInJavaLangObjectNull = (modelCbSaveLogIn) != (null);
                if (modelCbSaveLogInJavaLangObjectNull) {


                    // read model.cbSaveLogIn.getValue()
                    modelCbSaveLogInGetValueJavaLangObjectNull1 = modelCbSaveLogIn.getValue();
                }

                    // read model.cbSaveLogIn.getValue() != null
                    modelCbSaveLogInGetValueJavaLangObjectNull = (modelCbSaveLogInGetValueJavaLangObjectNull1) != (null);
                // A null Boolean, like a missing model or LiveData, leaves the checkbox value at
                // its default of false.
                if (modelCbSaveLogInGetValueJavaLangObjectNull) {


                    // read model.cbSaveLogIn.getValue()
                    modelCbSaveLogInGetValue = modelCbSaveLogInGetValueJavaLangObjectNull1;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.txtPassword
                    modelTxtPassword = model.getTxtPassword();
                }
                    updateLiveDataRegistration(1, modelTxtPassword);
                    // read model.txtPassword != null
                    modelTxtPasswordJavaLangObjectNull = (modelTxtPassword) != (null);
                if (modelTxtPasswordJavaLangObjectNull) {


                    // read model.txtPassword.getValue()
                    modelTxtPasswordGetValue_1 = modelTxtPassword.getValue();
                }
                // A missing model or LiveData leaves the text null, and setText receives that null
                // as is.
                modelTxtPasswordGetValue = modelTxtPasswordGetValue_1;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (modelJavaLangObjectNull) {
                    // read model.txtUserName
                    modelTxtUserName = model.getTxtUserName();
                }
                    updateLiveDataRegistration(2, modelTxtUserName);
                    // read model.txtUserName != null
                    modelTxtUserNameJavaLangObjectNull = (modelTxtUserName) != (null);
                if (modelTxtUserNameJavaLangObjectNull) {


                    // read model.txtUserName.getValue()
                    modelTxtUserNameGetValue_1 = modelTxtUserName.getValue();
                }
                modelTxtUserNameGetValue = modelTxtUserNameGetValue_1;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSaveLogin, modelCbSaveLogInGetValue);
        }
        // Listeners are attached only on a full rebind (0x10), not on setModel or LiveData
        // changes. The inverse listeners and callbacks read mModel each time they fire, so they
        // follow a new model without being reattached.
        if ((dirtyFlags & 0x10L) != 0) {

            // With a null OnCheckedChangeListener, only the inverse listener learns of user
            // toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSaveLogin, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSaveLoginandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAccountName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAccountNameandroidTextAttrChanged);
            // The password field's IME action is routed through mCallback17 to
            // _internalCallbackOnEditorAction.
            this.edtAccountPassword.setOnEditorActionListener(mCallback17);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAccountPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAccountPasswordandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: a txtUserName change gives dirtyFlags 0x4. 0x4 & 0x1c is nonzero, so the
            // account name is refreshed, while 0x4 & 0x1a and 0x4 & 0x19 are zero, so the password
            // and checkbox are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAccountName, modelTxtUserNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAccountPassword, modelTxtPasswordGetValue);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int actionId, android.view.KeyEvent event) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Stays false when no model is set, so the editor action is reported as unhandled.
        boolean result = false;
        // model
        vn.quavavel.dinhvi.viewmodel.LogInViewModel model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            // The model's return value decides whether the action counts as handled.
            result = model.onCompleteForm(callbackArg_0, actionId, event);
        }
        return result;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        vn.quavavel.dinhvi.viewmodel.LogInViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        // With no model set, the click does nothing.
        if (modelJavaLangObjectNull) {


            model.onLoginBtnClicked();
        }
    }
}
