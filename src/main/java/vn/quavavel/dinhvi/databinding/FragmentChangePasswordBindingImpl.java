/*
 * Connects the change-password screen's views to a ChangePasswordFragment handler. The constructor
 * maps the inflated views and builds two callback wrappers, then calls invalidateAll. The first
 * executeBindings pass therefore attaches a click listener to the button and an editor-action
 * listener to the confirm-password field. Those listeners come back into _internalCallbackOnClick
 * and _internalCallbackOnEditorAction. Each reads mHandler when the event fires and forwards to
 * onChangePassword or onCompleteForm. The state shared between threads is mDirtyFlags, guarded by
 * synchronized(this): setters and invalidateAll set bits, and executeBindings takes and clears
 * them.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;

/**
 * Implements both callback Listener interfaces so the two wrapper objects created in the
 * constructor can call back into this instance.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements vn.quavavel.dinhvi.generated.callback.OnClickListener.Listener, vn.quavavel.dinhvi.generated.callback.OnEditorActionListener.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id go into slots 3–5 of the bindings array; slots 0–2 are the
        // root, the confirm-password field and the button, read by index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.txtOldPassword, 4);
        sViewsWithIds.put(R.id.txtPassword, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into an array of 6 slots; the size must stay
        // one more than the highest slot used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. The views are passed by
        // position, so this order must match the parent constructor's parameters: slot 3 logo,
        // slot 1 confirm field, slots 4 and 5 the other two fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the view no longer carries the
        // lookup tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.txtConfirmPassword.setTag(null);
        // Links root to this binding so the binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new vn.quavavel.dinhvi.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 come back as sourceId; both callback methods ignore it, because each one
        // serves a single listener.
        mCallback2 = new vn.quavavel.dinhvi.generated.callback.OnEditorActionListener(this, 1);
        // Sets the invalidateAll bit, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bit, including the all-ones value
                // from the field initializer, is replaced by the invalidateAll bit alone.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so pending work means only a non-zero bit in
            // this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 5 and 3 select the model and the handler. Any other id returns false so the
        // caller knows this layout has no such variable. A value of the wrong type fails at the
        // cast.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.ChangePasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, and no binding step
     * here reads it.
     */
    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        this.mModel = Model;
    }
    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.ChangePasswordFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler bit. executeBindings only acts on the invalidateAll bit (0x4), so a
            // handler change alone triggers a pass that touches no views. The new handler still
            // takes effect, because the callbacks read mHandler at event time.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that variable 3 changed, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so any change made during this pass is
        // left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.fragment.ChangePasswordFragment handler = mHandler;
        // After construction the flags are 0x4, and 0x4 & 0x4 is non-zero, so the listeners are
        // attached. After setHandler alone the flags are 0x2, and 0x2 & 0x4 is 0, so nothing is
        // reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.txtConfirmPassword.setOnEditorActionListener(mCallback2);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // handler
        vn.quavavel.dinhvi.fragment.ChangePasswordFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.onCompleteForm(textView, actionId, event)
        boolean handlerOnCompleteFormTxtConfirmPasswordCallbackArg0CallbackArg1CallbackArg2 = false;



        // With no handler the method returns false, so the editor action is not consumed and the
        // field's default handling runs.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // The handler's boolean result is returned unchanged; true marks the action as
            // consumed.
            handlerOnCompleteFormTxtConfirmPasswordCallbackArg0CallbackArg1CallbackArg2 = handler.onCompleteForm(callbackArg_0, callbackArg_1, callbackArg_2);
        }
        return handlerOnCompleteFormTxtConfirmPasswordCallbackArg0CallbackArg1CallbackArg2;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        vn.quavavel.dinhvi.fragment.ChangePasswordFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A click that arrives before a handler is set is ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onChangePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
