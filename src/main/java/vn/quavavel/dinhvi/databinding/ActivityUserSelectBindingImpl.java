/*
 * Binds a user-picking screen to a UserSelectViewModel. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears them and updates only the
 * affected views. The included refresh-button binding and three model LiveData (query, filtered
 * users, current user) are watched under local ids 0 to 3. The filter box is two-way: typed text
 * goes back into the model's query through an inverse listener.
 */
package vn.quavavel.dinhvi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.extension.BindingAdapterKt;
import vn.quavavel.dinhvi.model.pojo.TBL_User;
import vn.quavavel.dinhvi.viewmodel.UserSelectViewModel;

public class ActivityUserSelectBindingImpl extends ActivityUserSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight view slots; the view in slot 1 hosts the included refresh-button layout, whose
        // binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] includedLayoutNames = new String[]{"view_btn_refresh"};
        int[] includedIndexes = new int[]{5};
        int[] includedLayoutIds = new int[]{R.layout.view_btn_refresh};
        sIncludes.setIncludes(1, includedLayoutNames, includedIndexes, includedLayoutIds);
        // btnBack and btnUser are found by id and land in slots 6 and 7, as the constructor's
        // casts expect.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.btnUser, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Pending-work bits: 1 refresh-button binding, 2 query, 4 filtered users, 8 current user, 16
     * model, 32 full refresh. They are read and written only under the instance lock.
     */
    private long mDirtyFlags;

    public ActivityUserSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityUserSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (ImageView) bindings[6], (LinearLayout) bindings[7], (ViewBtnRefreshBinding) bindings[5], (AppCompatEditText) bindings[3], (RecyclerView) bindings[4]);
        mDirtyFlags = -1L;
        this.setContainedBinding(this.cvBtnRefresh);
        this.edtFilter.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.userRv.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit in place of the -1 start value and schedules the first pass;
        // the inverse listener field is already initialized by then.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask that executeBindings tests (62, 50, 52, 56 and 32), so this
            // forces a full pass.
            this.mDirtyFlags = 32L;
        }

        this.cvBtnRefresh.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.cvBtnRefresh.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; anything else returns false.
        if (5 == variableId) {
            this.setModel((UserSelectViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 16 is in all three LiveData masks, so a new model makes the next pass re-read and
     * re-register each model LiveData.
     */
    public void setModel(@Nullable UserSelectViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cvBtnRefresh.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The id order here differs from the tracker screen: id 0 is the refresh binding, and ids 1 to
     * 3 are the query, filtered users and current user.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCvBtnRefresh((ViewBtnRefreshBinding) object, fieldId);
            case 1:
                return this.onChangeModelQuery((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeModelFilteredUsers((MediatorLiveData) object, fieldId);
            case 3:
                return this.onChangeModelCurrentUser((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCvBtnRefresh(ViewBtnRefreshBinding cvBtnRefresh, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelQuery(MutableLiveData<String> modelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelFilteredUsers(MediatorLiveData<List<TBL_User>> modelFilteredUsers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelCurrentUser(MutableLiveData<TBL_User> modelCurrentUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock: changes that arrive during this pass set fresh bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserSelectViewModel Model = this.mModel;
        String modelQueryValue = null;
        List modelFilteredUsers = null;
        String modelCurrentUserUserName = null;

        MutableLiveData modelQuery;
        // 62 is 32+16+8+4+2, so all three LiveData reads are skipped when only the refresh-button
        // bit is set: 1 & 62 = 0.
        if ((dirtyFlags & 62L) != 0L) {
            // 50 is 32+16+2: a full refresh, a new model or a query change.
            if ((dirtyFlags & 50L) != 0L) {
                modelQuery = null;
                if (Model != null) {
                    modelQuery = Model.getQuery();
                }

                // Registering under id 1 routes later query changes to onChangeModelQuery; a null
                // value drops the watch.
                this.updateLiveDataRegistration(1, modelQuery);
                if (modelQuery != null) {
                    modelQueryValue = (String) modelQuery.getValue();
                }
            }

            // 52 is 32+16+4: a full refresh, a new model or a new filtered-user list.
            if ((dirtyFlags & 52L) != 0L) {
                MediatorLiveData modelFilteredUsers1 = null;
                if (Model != null) {
                    modelFilteredUsers1 = Model.getFilteredUsers();
                }

                this.updateLiveDataRegistration(2, modelFilteredUsers1);
                if (modelFilteredUsers1 != null) {
                    modelFilteredUsers = (List) modelFilteredUsers1.getValue();
                }
            }

            // 56 is 32+16+8; a null current user leaves the shown name null.
            if ((dirtyFlags & 56L) != 0L) {
                MutableLiveData modelCurrentUser = null;
                if (Model != null) {
                    modelCurrentUser = Model.getCurrentUser();
                }

                this.updateLiveDataRegistration(3, modelCurrentUser);
                TBL_User modelCurrentUserValue = null;
                if (modelCurrentUser != null) {
                    modelCurrentUserValue = (TBL_User) modelCurrentUser.getValue();
                }

                if (modelCurrentUserValue != null) {
                    modelCurrentUserUserName = modelCurrentUserValue.getUserName();
                }
            }
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.edtFilter, modelQueryValue);
        }

        // The watcher is attached only on a full refresh, since its listener object never changes.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.edtFilter, null, null, null, this.edtFilterandroidTextAttrChanged);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, modelCurrentUserUserName);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // The list may be null when there is no model; it is still handed to the app's adapter
            // function along with the model.
            BindingAdapterKt.bindUserSelectModel(this.userRv, modelFilteredUsers, Model);
        }

        // Executes the included refresh binding's pending work within the same pass.
        this.executeBindingsOn(this.cvBtnRefresh);
    }

    /**
     * Copies edtFilter's text into the model's query when it changes. That sets bit 2, so the next
     * pass writes the text back into the box. Nothing is written without a model or query.
     */
    private InverseBindingListener edtFilterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(edtFilter);

            if (mModel != null) {
                MutableLiveData<String> query = mModel.getQuery();
                if (query != null) {
                    query.setValue(textString);
                }
            }
        }
    };
}
