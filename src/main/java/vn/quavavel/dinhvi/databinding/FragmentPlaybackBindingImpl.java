/*
 * Binds the playback screen: it wires the resolved views, watches four LiveData values of the
 * fragment model plus the included header, and on each pass pushes camera highlighting, the
 * selected tracker, the date text and the playback list into the views. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and re-reads only the expressions whose bits are set.
 * The header binding is invalidated, checked for pending work and executed together with this one.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import vn.quavavel.dinhvi.R;

public class FragmentPlaybackBindingImpl extends FragmentPlaybackBinding {

    /**
     * Slot 1 of the bindings array, the AppBarLayout, contains an included header_default layout
     * whose binding is stored in slot 8; 11 is the total number of slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"header_default"},
            new int[] {8},
            new int[] {R.layout.header_default});
        // Views that have an id but no binding expression get fixed slots, 9 and 10, so they can
        // be exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnDate, 9);
        sViewsWithIds.put(R.id.btnRefresh, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views with expressions but no id; the number in each name is its slot in the bindings array:
     * 3 takes the first camera's text color, 5 the second camera's, 6 the date text.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Resolves all 11 slots from the inflated tree in one pass and hands the array to the private
     * constructor.
     */
    public FragmentPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable local fields, ids 0 to 4, matching the cases in
        // onFieldChange; each slot index here must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Makes this binding the header's container, so the header's rebind requests are forwarded
        // here.
        setContainedBinding(this.appHeader);
        // Clears the tags that mapBindings used to locate each view in the tree.
        this.btnCam1.setTag(null);
        this.btnCam2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvVideoPlayback.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * 0x100 is part of every section mask in executeBindings, so a full pass re-reads every
     * expression; the header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        appHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or if the header still has bindings to execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id to the typed setter; ids this layout does not declare return
     * false, and a value of the wrong type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else if (3 == variableId) {
            setHandler((vn.quavavel.dinhvi.fragment.PlaybackFragment) variable);
        }
        else if (2 == variableId) {
            setFragmentModel((vn.quavavel.dinhvi.viewmodel.PlaybackFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        this.mModel = Model;
    }
    /**
     * Bit 0x40 marks the handler; only the playback list section (mask 0x1c8) includes it, because
     * the handler is passed to the list adapter.
     */
    public void setHandler(@Nullable vn.quavavel.dinhvi.fragment.PlaybackFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in all four LiveData section masks, so a new fragment model makes each section
     * re-fetch its LiveData and move its observer to the new object.
     */
    public void setFragmentModel(@Nullable vn.quavavel.dinhvi.viewmodel.PlaybackFragmentViewModel FragmentModel) {
        this.mFragmentModel = FragmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The header gets the same owner so that its own LiveData expressions can be observed as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local id picks the handler, which sets the matching bit: header 0x1, currentChannel 0x2,
     * currentCameraTracker 0x4, playbacks 0x8, currentDate 0x10; returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppHeader((vn.quavavel.dinhvi.databinding.HeaderDefaultBinding) object, fieldId);
            case 1 :
                return onChangeFragmentModelCurrentChannel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFragmentModelCurrentCameraTracker((androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor>) object, fieldId);
            case 3 :
                return onChangeFragmentModelPlaybacks((androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.PlaybackDataModel>>) object, fieldId);
            case 4 :
                return onChangeFragmentModelCurrentDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler reacts only to fieldId 0, a whole-value change; any other field id
     * returns false and leaves the flags as they are.
     */
    private boolean onChangeAppHeader(vn.quavavel.dinhvi.databinding.HeaderDefaultBinding AppHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentModelCurrentChannel(androidx.lifecycle.MutableLiveData<java.lang.Integer> FragmentModelCurrentChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentModelCurrentCameraTracker(androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> FragmentModelCurrentCameraTracker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentModelPlaybacks(androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.PlaybackDataModel>> FragmentModelPlaybacks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentModelCurrentDate(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentModelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing under the lock means a change that arrives during this pass sets fresh
     * bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        vn.quavavel.dinhvi.fragment.PlaybackFragment handler = mHandler;
        // fragmentModel
        vn.quavavel.dinhvi.viewmodel.PlaybackFragmentViewModel fragmentModel = mFragmentModel;
        // fragmentModel.currentChannel.value
        java.lang.Integer fragmentModelCurrentChannelValue = null;
        // Defaults used when the model or its LiveData is null; a null channel unboxes to 0, which
        // falls to the second camera.
        int fragmentModelCurrentChannelValue1 = 0;
        boolean currentChannelIsCam1 = false;
        boolean currentChannelIsCam2 = false;
        android.graphics.drawable.Drawable btnCam1Background = null;
        android.graphics.drawable.Drawable btnCam2Background = null;
        int cam1TextColor = 0;
        int cam2TextColor = 0;
        // fragmentModel.currentCameraTracker
        androidx.lifecycle.MutableLiveData<vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor> fragmentModelCurrentCameraTracker = null;
        // fragmentModel.currentCameraTracker.value
        vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor fragmentModelCurrentCameraTrackerValue = null;
        // fragmentModel.playbacks.value
        java.util.List<vn.quavavel.dinhvi.model.PlaybackDataModel> fragmentModelPlaybacksValue = null;
        // fragmentModel.currentChannel
        androidx.lifecycle.MutableLiveData<java.lang.Integer> fragmentModelCurrentChannel = null;
        // fragmentModel.playbacks
        androidx.lifecycle.MediatorLiveData<java.util.List<vn.quavavel.dinhvi.model.PlaybackDataModel>> fragmentModelPlaybacks = null;
        // fragmentModel.currentDate.value
        java.lang.String fragmentModelCurrentDateValue = null;
        // fragmentModel.currentDate
        androidx.lifecycle.MutableLiveData<java.lang.String> fragmentModelCurrentDate = null;

        // 0x1de is the union of every section mask below; with none of those bits set, no model
        // value is read and no view is written, and only the header's own bindings run.
        if ((dirtyFlags & 0x1deL) != 0) {


            // Runs on a full invalidate (0x100), a new fragment model (0x80) or a currentChannel
            // change (0x2).
            if ((dirtyFlags & 0x182L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.currentChannel
                        fragmentModelCurrentChannel = fragmentModel.getCurrentChannel();
                    }
                    // Points local field 1 at the current LiveData and drops the observer on any
                    // previous one; null just unregisters.
                    updateLiveDataRegistration(1, fragmentModelCurrentChannel);


                    if (fragmentModelCurrentChannel != null) {
                        // read fragmentModel.currentChannel.value
                        fragmentModelCurrentChannelValue = fragmentModelCurrentChannel.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(fragmentModel.currentChannel.value)
                    fragmentModelCurrentChannelValue1 = ViewDataBinding.safeUnbox(fragmentModelCurrentChannelValue);
                    // Exactly one camera is selected: cam1 only for the value 1, cam2 for every
                    // other value. For example, 2 gives cam1 false and cam2 true, and null unboxes
                    // to 0, which also selects cam2.
                    currentChannelIsCam1 = fragmentModelCurrentChannelValue1 == 1;
                    currentChannelIsCam2 = fragmentModelCurrentChannelValue1 != 1;
                    // These bits only record, in the local copy, which branch each choice below
                    // takes; they are never written back to mDirtyFlags.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(currentChannelIsCam1) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(currentChannelIsCam2) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // the selected camera button gets the reversed background and white text
                    btnCam1Background = ((currentChannelIsCam1) ? (AppCompatResources.getDrawable(btnCam1.getContext(), R.drawable.bg_playback_control_reverse)) : (AppCompatResources.getDrawable(btnCam1.getContext(), R.drawable.bg_playback_control)));
                    cam1TextColor = ((currentChannelIsCam1) ? (getColorFromResource(mboundView3, R.color.white)) : (getColorFromResource(mboundView3, R.color.defaultControl)));
                    cam2TextColor = ((currentChannelIsCam2) ? (getColorFromResource(mboundView5, R.color.white)) : (getColorFromResource(mboundView5, R.color.defaultControl)));
                    btnCam2Background = ((currentChannelIsCam2) ? (AppCompatResources.getDrawable(btnCam2.getContext(), R.drawable.bg_playback_control_reverse)) : (AppCompatResources.getDrawable(btnCam2.getContext(), R.drawable.bg_playback_control)));
            }
            // Runs on bits 0x100, 0x80 or 0x4; the tracker value read here becomes the header's
            // model.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.currentCameraTracker
                        fragmentModelCurrentCameraTracker = fragmentModel.getCurrentCameraTracker();
                    }
                    updateLiveDataRegistration(2, fragmentModelCurrentCameraTracker);


                    if (fragmentModelCurrentCameraTracker != null) {
                        // read fragmentModel.currentCameraTracker.value
                        fragmentModelCurrentCameraTrackerValue = fragmentModelCurrentCameraTracker.getValue();
                    }
            }
            // Unlike the other sections, the mask also includes 0x40, so a new handler re-runs the
            // list binding even when the list itself is unchanged.
            if ((dirtyFlags & 0x1c8L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.playbacks
                        fragmentModelPlaybacks = fragmentModel.getPlaybacks();
                    }
                    updateLiveDataRegistration(3, fragmentModelPlaybacks);


                    if (fragmentModelPlaybacks != null) {
                        // read fragmentModel.playbacks.value
                        fragmentModelPlaybacksValue = fragmentModelPlaybacks.getValue();
                    }
            }
            // Runs on bits 0x100, 0x80 or 0x10; a null date value is passed on as null text.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.currentDate
                        fragmentModelCurrentDate = fragmentModel.getCurrentDate();
                    }
                    updateLiveDataRegistration(4, fragmentModelCurrentDate);


                    if (fragmentModelCurrentDate != null) {
                        // read fragmentModel.currentDate.value
                        fragmentModelCurrentDateValue = fragmentModelCurrentDate.getValue();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask as its read section, so
        // a view whose section did not run keeps its current state.
        if ((dirtyFlags & 0x184L) != 0) {

            this.appHeader.setModel(fragmentModelCurrentCameraTrackerValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The adapter chooses between setBackground and the older setBackgroundDrawable
            // according to the SDK level.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnCam1, btnCam1Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnCam2, btnCam2Background);
            this.mboundView3.setTextColor(cam1TextColor);
            this.mboundView5.setTextColor(cam2TextColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fragmentModelCurrentDateValue);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // Passes the list and the handler to the app's binding adapter for the RecyclerView;
            // either may be null when the model or its value is missing.
            vn.quavavel.dinhvi.extension.BindingAdapterKt.bindVideoPlaybackModel(this.rvVideoPlayback, fragmentModelPlaybacksValue, handler);
        }
        // Runs the header's pending bindings after its model has been set above.
        executeBindingsOn(appHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
