/*
 * Connects the sidebar menu views to a MainViewModel. mapBindings collects the layout's views into
 * a 14-slot array, and the constructor keeps them and creates ten click callbacks, each carrying a
 * source id from 1 to 10. executeBindings attaches those callbacks to the rows. A click comes back
 * into _internalCallbackOnClick, which turns the source id into a DisplayScreen value and passes
 * it to the model's onSidebarMenuClick. mDirtyFlags, guarded by synchronized(this), records what
 * changed between setModel or invalidateAll and the next executeBindings pass.
 */
package vn.quavavel.dinhvi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.quavavel.dinhvi.R;
import vn.quavavel.dinhvi.generated.callback.OnClickListener;

/**
 * Implementing the Listener interface is what lets each OnClickListener call back into
 * _internalCallbackOnClick with its own source id.
 */
@SuppressWarnings("unchecked")
public class ViewSidebarMenuBindingImpl extends ViewSidebarMenuBinding implements vn.quavavel.dinhvi.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three separator view ids to array slots 11, 12 and 13; the constructor later reads
     * bindings[11], [12] and [13] as the image, playback and fuel report separators.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sidebarImageSeparator, 11);
        sViewsWithIds.put(R.id.sidebarPlaybackSeparator, 12);
        sViewsWithIds.put(R.id.sidebarFuelReportSeparator, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback16;
    /**
     * Field numbers are offset from the source ids they carry: mCallbackN is built with id N minus
     * 6, for example mCallback7 with 1 and mCallback16 with 10.
     */
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;

    public ViewSidebarMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, so slots 0 to 13 are valid; the separators take the top
        // three.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewSidebarMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false; slots 7, 3 and 4 are the fuel report, image and
        // playback links.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once its slot is taken, so the tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sidebarFuelReportLink.setTag(null);
        this.sidebarImageLink.setTag(null);
        this.sidebarPlaybackLink.setTag(null);
        // Records this binding on the root view so the root can be tied back to it.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 10);
        mCallback14 = new OnClickListener(this, 8);
        mCallback15 = new OnClickListener(this, 9);
        mCallback12 = new OnClickListener(this, 6);
        mCallback13 = new OnClickListener(this, 7);
        mCallback10 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        // Without this call the 0x2 flag would never be set and no row would get a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones start value; 0x2 is the
                // only bit executeBindings tests to attach listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, model (0x1) or listeners (0x2), counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id this binding uses for its model variable, the same id setModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (5 == variableId) {
            setModel((vn.quavavel.dinhvi.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable vn.quavavel.dinhvi.viewmodel.MainViewModel Model) {
        // Clicks read mModel at the moment they happen, so the new model receives clicks at once,
        // even before the rebind runs.
        this.mModel = Model;
        synchronized(this) {
            // Only sets bit 0x1; executeBindings acts only on 0x2, so a model change alone
            // attaches no listeners again.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, so no change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setModel that runs during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;
        // True on the first pass after the constructor's invalidateAll and after any later
        // invalidateAll. Slot index equals source id here: bindings[3] is sidebarImageLink and
        // gets id 3 (Image), and bindings[7] is sidebarFuelReportLink and gets id 7 (FuelReport).
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView10.setOnClickListener(mCallback16);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView8.setOnClickListener(mCallback14);
            this.mboundView9.setOnClickListener(mCallback15);
            this.sidebarFuelReportLink.setOnClickListener(mCallback13);
            this.sidebarImageLink.setOnClickListener(mCallback9);
            this.sidebarPlaybackLink.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 10 map in order to Realtime, History, Image, Playback, GeneralReport,
        // DistanceReport, FuelReport, Change_Password, Support and LogOut; an id outside that
        // range falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                // When no model has been set, the click is dropped silently rather than throwing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.Realtime);
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.History);
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.Image);
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.Playback);
                }
                break;
            }
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.GeneralReport);
                }
                break;
            }
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.DistanceReport);
                }
                break;
            }
            case 7: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.FuelReport);
                }
                break;
            }
            case 8: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.Change_Password);
                }
                break;
            }
            case 9: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.Support);
                }
                break;
            }
            case 10: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                vn.quavavel.dinhvi.viewmodel.MainViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Id 10 comes from mCallback16 on mboundView10, the last row.
                    model.onSidebarMenuClick(vn.quavavel.dinhvi.model.DisplayScreen.LogOut);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
