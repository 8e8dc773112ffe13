/*
 * Binds a tracker-picking screen to a TrackerSelectViewModel and an include-all flag. Setters and
 * LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and pushes only the affected values into the views. Three model LiveData
 * (filtered trackers, query, tracked user) and the included refresh-button binding are watched
 * under local ids 0 to 3. The filter box works both ways: typed text flows back into the model's
 * query through an inverse listener, and query changes flow back into the box. LiveData changes
 * only reach the views once setLifecycleOwner has been given an owner.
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
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor;
import vn.quavavel.dinhvi.model.pojo.TBL_User;
import vn.quavavel.dinhvi.viewmodel.TrackerSelectViewModel;

public class ActivityTrackerSelectBindingImpl extends ActivityTrackerSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in the bound-view array built by mapBindings; the view in slot 1 hosts the
        // included refresh-button layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] includedLayoutNames = new String[]{"view_btn_refresh"};
        int[] includedIndexes = new int[]{5};
        int[] includedLayoutIds = new int[]{R.layout.view_btn_refresh};
        sIncludes.setIncludes(1, includedLayoutNames, includedIndexes, includedLayoutIds);
        // Views located by id instead of by binding tag: btnBack goes to slot 6 and btnUser to
        // slot 7, matching the casts in the private constructor.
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
     * Bit set of pending work: 1 filtered trackers, 2 refresh-button binding, 4 query, 8 tracked
     * user, 16 model, 32 include-all flag, 64 full refresh. It is read and written only under the
     * instance lock.
     */
    private long mDirtyFlags;

    public ActivityTrackerSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTrackerSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the superclass's table of watched objects, one entry per local id handled in
        // onFieldChange.
        super(bindingComponent, root, 4, (ImageView) bindings[6], (LinearLayout) bindings[7], (ViewBtnRefreshBinding) bindings[5], (AppCompatEditText) bindings[3], (RecyclerView) bindings[4]);
        mDirtyFlags = -1L;
        this.setContainedBinding(this.cvBtnRefresh);
        // Binding tags are cleared once the views are found, so the slots from mapBindings are the
        // only lookup used afterwards.
        this.edtFilter.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.trackerRv.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 start value with the full-refresh bit and schedules the first pass, so
        // every view gets its first value. The inverse listener field is already initialized by
        // then, because field initializers run before the constructor body.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 64 is in every mask that executeBindings tests, so
            // one full pass covers any bits that were pending.
            this.mDirtyFlags = 64L;
        }

        // The included refresh binding keeps its own flags, so it has to be invalidated
        // separately.
        this.cvBtnRefresh.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding also counts as pending here.
        return this.cvBtnRefresh.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (5 == variableId) {
            this.setModel((TrackerSelectViewModel) variable);
        } else if (4 == variableId) {
            this.setIsIncludeAll((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 16 is in all three LiveData masks, so a new model makes the next pass re-read and
     * re-register every model LiveData, which drops the watches on the old model's ones.
     */
    public void setModel(@Nullable TrackerSelectViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 32 only appears in the tracker-list mask (113), so changing the flag rebinds the list
     * but neither text view.
     */
    public void setIsIncludeAll(@Nullable Boolean IsIncludeAll) {
        this.mIsIncludeAll = IsIncludeAll;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes LiveData too, so it needs the same owner.
        this.cvBtnRefresh.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a watched object to the handler for its local id; returning true marks
     * the binding for a rebind. These ids must match the ones passed to updateLiveDataRegistration
     * in executeBindings.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModelFilteredTrackers((MediatorLiveData) object, fieldId);
            case 1:
                return this.onChangeCvBtnRefresh((ViewBtnRefreshBinding) object, fieldId);
            case 2:
                return this.onChangeModelQuery((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeModelTrackUser((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a change of the whole value, counts; any other id returns false and leaves
     * the flags untouched.
     */
    private boolean onChangeModelFilteredTrackers(MediatorLiveData<List<TBL_Tracker_Infor>> modelFilteredTrackers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeCvBtnRefresh(ViewBtnRefreshBinding cvBtnRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelQuery(MutableLiveData<String> modelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelTrackUser(MutableLiveData<TBL_User> modelTrackUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Snapshot-and-clear under the lock: a change that arrives during this pass sets fresh bits
     * and causes another pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TrackerSelectViewModel Model = this.mModel;
        Boolean IsIncludeAll = this.mIsIncludeAll;
        List resultOfModeAdapterListTrackerInfor = null;
        String modelQueryValue = null;
        String modelTrackUserUserName = null;
        boolean IsIncludeAlldefaultValue = false;
        // 113 is 64+32+16+1, so a full refresh, the include-all flag, a new model or a new tracker
        // list each rebind the list. After setIsIncludeAll alone, 32 & 113 = 32 and this branch
        // runs.
        long dirtyFlagsAndResultOfModeAdapterListTrackerInfor = dirtyFlags & 113L;
        if (dirtyFlagsAndResultOfModeAdapterListTrackerInfor != 0L) {
            MediatorLiveData modelFilteredTrackers = null;
            if (Model != null) {
                modelFilteredTrackers = Model.getFilteredTrackers();
            }

            // Registers the current LiveData under id 0, or drops the watch when there is no
            // model, so later emissions return through onFieldChange.
            this.updateLiveDataRegistration(0, modelFilteredTrackers);
            if (modelFilteredTrackers != null) {
                // With no model or no LiveData the list stays null and is still passed to the
                // adapter below.
                resultOfModeAdapterListTrackerInfor = (List) modelFilteredTrackers.getValue();
            }
        }

        // 84 is 64+16+4: a full refresh, a new model or a query change.
        if ((dirtyFlags & 84L) != 0L) {
            MutableLiveData modelQuery = null;
            if (Model != null) {
                modelQuery = Model.getQuery();
            }

            this.updateLiveDataRegistration(2, modelQuery);

            if (modelQuery != null) {
                modelQueryValue = (String) modelQuery.getValue();
            }
        }

        // 88 is 64+16+8: a full refresh, a new model or a tracked-user change; a null user leaves
        // the shown name null.
        if ((dirtyFlags & 88L) != 0L) {
            MutableLiveData modelTrackUser = null;
            if (Model != null) {
                modelTrackUser = Model.getTrackUser();
            }

            this.updateLiveDataRegistration(3, modelTrackUser);
            TBL_User modelTrackUserValue = null;
            if (modelTrackUser != null) {
                modelTrackUserValue = (TBL_User) modelTrackUser.getValue();
            }

            if (modelTrackUserValue != null) {
                modelTrackUserUserName = modelTrackUserValue.getUserName();
            }
        }

        if (dirtyFlagsAndResultOfModeAdapterListTrackerInfor != 0L) {
            // safeUnbox turns a null flag into false, so the adapter always receives a primitive.
            IsIncludeAlldefaultValue = ViewDataBinding.safeUnbox(IsIncludeAll);
        }

        if ((dirtyFlags & 84L) != 0L) {
            TextViewBindingAdapter.setText(this.edtFilter, modelQueryValue);
        }

        // The text watcher is attached only on a full refresh, since the listener object never
        // changes.
        if ((dirtyFlags & 64L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.edtFilter, null, null, null, this.edtFilterandroidTextAttrChanged);
        }

        if ((dirtyFlags & 88L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, modelTrackUserUserName);
        }

        if (dirtyFlagsAndResultOfModeAdapterListTrackerInfor != 0L) {
            // Hands the list, flag and model to the app's adapter function, which fills trackerRv.
            BindingAdapterKt.bindTrackerSelectModel(this.trackerRv, resultOfModeAdapterListTrackerInfor, IsIncludeAlldefaultValue, Model);
        }

        // Runs the included refresh binding's own pending work within this pass.
        this.executeBindingsOn(this.cvBtnRefresh);
    }

    /**
     * Fires when edtFilter's text changes and copies the text into the model's query. That sets
     * bit 4, so the next pass writes the same text back into the box. Nothing is written when the
     * model or its query is null.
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
