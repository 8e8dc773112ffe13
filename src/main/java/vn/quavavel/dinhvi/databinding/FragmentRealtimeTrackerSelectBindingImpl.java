/*
 * Implements the tracker selection binding. It maps eight layout views into an array, keeps a
 * seven-bit dirty mask, and on each rebind reads the model's tracked user, the handler's filtered
 * tracker list and the handler's query text, then pushes them to a TextView, the RecyclerView
 * binding helper and the filter EditText. The filter is two-way: an InverseBindingListener copies
 * typed text back into handler.query. Setters and LiveData callbacks OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings takes and clears the mask atomically
 * before reading. The included refresh-button binding is invalidated, given the lifecycle owner
 * and executed along with this one.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRealtimeTrackerSelectBindingImpl extends FragmentRealtimeTrackerSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for eight binding slots; slot 1, the inner LinearLayout, hosts an
        // include of view_btn_refresh whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_btn_refresh"},
            new int[] {5},
            new int[] {vn.quavavel.dinhvi.R.layout.view_btn_refresh});
        // These two views are located by resource id rather than binding tag: btn_back goes to
        // slot 6 and btn_user to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.btn_back, 6);
        sViewsWithIds.put(vn.quavavel.dinhvi.R.id.btn_user, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentRealtimeTrackerSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an eight-element array indexed by the
        // slot numbers above; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRealtimeTrackerSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observed local fields, matching cases 0 to 3 in
        // onFieldChange; slot 3 is the filter field and slot 4 is the list.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tags used to find the views during mapping are cleared so they no longer hold binding
        // markers.
        this.edtFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.realtimeTrackerRv.setTag(null);
        // This registers the included refresh binding as a child of this binding.
        setContainedBinding(this.cvBtnRefresh);
        setRootTag(root);
        // Invalidating at the end of construction makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is included in every mask that executeBindings tests (0x58, 0x65,
                // 0x61 and 0x64), so this one bit forces every read and every view write,
                // including the one-time text watcher.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so a full refresh also redraws the included button.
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
        // Pending work counts when either this mask or the child binding has unflushed changes.
        if (cvBtnRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 selects the model and id 3 the handler, the same ids these setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not consumed.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.RealtimeTrackerSelectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 4 (0x10) falls only inside the 0x58 mask, so a new model reruns just the
            // tracked-user read and the user-name text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.RealtimeTrackerSelectFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 5 (0x20) is in both 0x61 and 0x64, so a new handler re-reads both the filtered
            // list and the query.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding scope its own LiveData observers to the
        // same lifecycle.
        cvBtnRefresh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids passed to updateLiveDataRegistration in executeBindings: 0 is
        // filteredTrackers, 2 is query and 3 is trackUser.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerFilteredTrackers((androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.RealtimeDataModel>>) object, fieldId);
            case 1 :
                return onChangeCvBtnRefresh((vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding) object, fieldId);
            case 2 :
                return onChangeHandlerQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTrackUser((androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerFilteredTrackers(androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.RealtimeDataModel>> HandlerFilteredTrackers, int fieldId) {
        // Only a whole-value change (_all) marks the slot dirty; returning true tells the base
        // class the change requires a rebind.
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvBtnRefresh(vn.quavavel.dinhvi.databinding.ViewBtnRefreshBinding CvBtnRefresh, int fieldId) {
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerQuery(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerQuery, int fieldId) {
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTrackUser(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_User> ModelTrackUser, int fieldId) {
        if (fieldId == vn.quavavel.dinhvi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTrackUserUserName = null;
        vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;
        java.util.List<vn.quavavel.dinhvi.model.RealtimeDataModel> handlerFilteredTrackersGetValue = null;
        vn.quavavel.dinhvi.model.pojo.TBL_User modelTrackUserValue = null;
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_User> modelTrackUser = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.RealtimeDataModel>> handlerFilteredTrackers = null;
        java.lang.String handlerQueryGetValue = null;
        vn.quavavel.dinhvi.fragment.RealtimeTrackerSelectFragment handler = mHandler;
        androidx.lifecycle.MutableLiveData<java.lang.String> handlerQuery = null;

        // This branch runs when trackUser changed, the model was replaced, or a full invalidate
        // happened (0x08, 0x10 or 0x40).
        if ((dirtyFlags & 0x58L) != 0) {



                if (model != null) {
                    // read model.getTrackUser()
                    modelTrackUser = model.getTrackUser();
                }
                // Passing null here drops any earlier observer, so replacing the model with null
                // stops watching the old trackUser.
                updateLiveDataRegistration(3, modelTrackUser);


                if (modelTrackUser != null) {
                    // read model.trackUser.getValue()
                    modelTrackUserValue = modelTrackUser.getValue();
                }

                // Any null in the model, trackUser, value chain leaves the user-name text null.
                if (modelTrackUserValue != null) {
                    // read model.trackUser.getValue().userName
                    modelTrackUserUserName = modelTrackUserValue.getUserName();
                }
        }
        // This outer mask is the union of 0x61 and 0x64, so both inner reads are skipped together
        // when neither applies.
        if ((dirtyFlags & 0x65L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (handler != null) {
                        // read handler.filteredTrackers
                        handlerFilteredTrackers = handler.getFilteredTrackers();
                    }
                    // The list LiveData is observed in slot 0; a null handler registers null and
                    // clears the previous observer.
                    updateLiveDataRegistration(0, handlerFilteredTrackers);


                    if (handlerFilteredTrackers != null) {
                        // read handler.filteredTrackers.getValue()
                        handlerFilteredTrackersGetValue = handlerFilteredTrackers.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (handler != null) {
                        // read handler.query
                        handlerQuery = handler.getQuery();
                    }
                    // The query LiveData is observed in slot 2, so external writes to it come back
                    // as flag 0x4.
                    updateLiveDataRegistration(2, handlerQuery);


                    if (handlerQuery != null) {
                        // read handler.query.getValue()
                        handlerQueryGetValue = handlerQuery.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which stops the two-way loop with the inverse listener from resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFilter, handlerQueryGetValue);
        }
        // Only a full invalidate sets 0x40, and neither setter does, so the watcher is installed
        // once per invalidateAll rather than on each change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFilter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFilterandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // mboundView2 shows the tracked user's name and is refreshed only under the 0x58 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTrackUserUserName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The list and the handler are passed together, so the helper is re-run when either
            // the filtered list or the handler changes.
            vn.quavavel.dinhvi.extension.BindingAdapterKt.bindRealtimeTrackerSelectModel(this.realtimeTrackerRv, handlerFilteredTrackersGetValue, handler);
        }
        // The included binding flushes after this binding's own views are updated.
        executeBindingsOn(cvBtnRefresh);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener edtFilterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This reads the field's current text and writes it into handler.query; if the handler or
        // its query is null, the typed text is dropped. The write comes back as flag 0x4, and
        // setText then sees equal text and does nothing.
        @Override
        public void onChange() {
            // Inverse of handler.query.getValue()
            //         is handler.query.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFilter);
            // handler
            vn.quavavel.dinhvi.fragment.RealtimeTrackerSelectFragment handler = mHandler;
            // handler.query
            androidx.lifecycle.MutableLiveData<java.lang.String> handlerQuery = null;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler.query != null
            boolean handlerQueryJavaLangObjectNull = false;



            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {


                handlerQuery = handler.getQuery();

                handlerQueryJavaLangObjectNull = (handlerQuery) != (null);
                if (handlerQueryJavaLangObjectNull) {




                    handlerQuery.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.filteredTrackers
        flag 1 (0x2L): cvBtnRefresh
        flag 2 (0x4L): handler.query
        flag 3 (0x8L): model.trackUser
        flag 4 (0x10L): model
        flag 5 (0x20L): handler
        flag 6 (0x40L): null
    flag mapping end*/
}
