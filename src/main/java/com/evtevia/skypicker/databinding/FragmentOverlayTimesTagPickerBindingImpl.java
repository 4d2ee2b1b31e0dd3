/*
 * Binds the time picker views to a TimesTagPickerViewModel and keeps two pieces of observable
 * state in the views. isReturnVisible toggles the return title and two containers, and
 * isSaveButtonVisible toggles the save button. Each observable has its own dirty bit and
 * registration slot, so executeBindings refreshes only the group whose inputs changed; a new view
 * model or a full invalidation refreshes both. Close and save clicks are routed through
 * _internalCallbackOnClick to the view model that is current at click time.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentOverlayTimesTagPickerBindingImpl extends FragmentOverlayTimesTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.departure_title_text_view, 6);
        sViewsWithIds.put(R.id.departure_time_label, 7);
        sViewsWithIds.put(R.id.departure_time_text_view, 8);
        sViewsWithIds.put(R.id.departure_time_seek_bar, 9);
        sViewsWithIds.put(R.id.arrival_time_label, 10);
        sViewsWithIds.put(R.id.arrival_time_text_view, 11);
        sViewsWithIds.put(R.id.arrival_time_seek_bar, 12);
        sViewsWithIds.put(R.id.return_departure_time_label, 13);
        sViewsWithIds.put(R.id.return_departure_time_text_view, 14);
        sViewsWithIds.put(R.id.return_departure_time_seek_bar, 15);
        sViewsWithIds.put(R.id.return_arrival_time_label, 16);
        sViewsWithIds.put(R.id.return_arrival_time_text_view, 17);
        // Views found by these ids fill indices 6 to 18; indices 0 to 5 are tagged views, among
        // them the three ConstraintLayouts held in this subclass.
        sViewsWithIds.put(R.id.return_arrival_time_seek_bar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown or hidden together with returnTitleTextView from isReturnVisible, as is mboundView3.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback263;
    private final View.OnClickListener mCallback264;

    public FragmentOverlayTimesTagPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array, covering indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayTimesTagPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for isSaveButtonVisible and slot 1 for isReturnVisible, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (com.evtevia.skypicker.widget.chart.RangeSeekBarWithDataHistogram) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.evtevia.skypicker.widget.chart.RangeSeekBarWithDataHistogram) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (com.evtevia.skypicker.widget.chart.RangeSeekBarWithDataHistogram) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (com.evtevia.skypicker.widget.chart.RangeSeekBarWithDataHistogram) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            );
        this.closeButton.setTag(null);
        // The root container and the containers at indices 2 and 3 are cast and stored here
        // because the superclass has no fields for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.returnTitleTextView.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback263 = new OnClickListener(this, 1);
        mCallback264 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8; the 0xf, 0xd and 0xe masks in executeBindings all include it, so
                // a full invalidation rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model refreshes both visibility groups but
            // does not re-attach the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the save-button observable and slot 1 to the return observable; other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStateIsReturnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports; the 0x1 bit marks
        // only the save group as stale.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsReturnVisible(androidx.databinding.ObservableBoolean ViewModelStateIsReturnVisible, int fieldId) {
        // Sets 0x2, which is in 0xe but not in 0xd, so only the return views are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps flags set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsSaveButtonVisible = false;
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisible1 = null;
        com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel.State viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelStateIsReturnVisible = null;
        boolean viewModelStateIsReturnVisibleGet = false;

        // The masks work as follows: 0xd is the bits 0x1, 0x4 and 0x8, and 0xe is 0x2, 0x4 and
        // 0x8. If only isReturnVisible changes, dirtyFlags is 0x2, so 0xf passes, 0xd fails (the
        // save observable is neither reread nor re-registered), and 0xe passes, so the return
        // views are updated.
        if ((dirtyFlags & 0xfL) != 0) {



                // The view model is read through the base ViewModel type, so its state is cast to
                // this picker's State; with a null view model or state, both visibilities fall
                // back to false.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel.State) viewModel.getState();
                }


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.isSaveButtonVisible
                            viewModelStateIsSaveButtonVisible1 = viewModelState.isSaveButtonVisible();
                        }
                        // Re-registering slot 0, even with null, drops the listener on any
                        // previous observable, so old state cannot trigger rebinds.
                        updateRegistration(0, viewModelStateIsSaveButtonVisible1);


                        if (viewModelStateIsSaveButtonVisible1 != null) {
                            // read viewModel.state.isSaveButtonVisible.get()
                            viewModelStateIsSaveButtonVisible = viewModelStateIsSaveButtonVisible1.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.isReturnVisible
                            viewModelStateIsReturnVisible = viewModelState.isReturnVisible();
                        }
                        // The same applies to slot 1; this step is skipped when only the save bit
                        // is dirty, which leaves that registration as it was.
                        updateRegistration(1, viewModelStateIsReturnVisible);


                        if (viewModelStateIsReturnVisible != null) {
                            // read viewModel.state.isReturnVisible.get()
                            viewModelStateIsReturnVisibleGet = viewModelStateIsReturnVisible.get();
                        }
                }
        }
        // Listeners are attached only on a full invalidation; they are fixed objects, so once is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback263);
            this.saveButton.setOnClickListener(mCallback264);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The three return views always receive the same value, so they show or hide together.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView2, viewModelStateIsReturnVisibleGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView3, viewModelStateIsReturnVisibleGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.returnTitleTextView, viewModelStateIsReturnVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the read above, so viewModelStateIsSaveButtonVisible is
            // never applied without being computed first.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelStateIsSaveButtonVisible);
        }
    }

    /**
     * Source id 1 calls onClose and id 2 calls onSave on a local copy of mViewModel; if no view
     * model is set, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel viewModel2 = mViewModel;


                // The local copy keeps the null check and the onSave call on the same reference
                // even if setViewModel runs between them.
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel2.onSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.isSaveButtonVisible
        flag 1 (0x2L): viewModel.state.isReturnVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
