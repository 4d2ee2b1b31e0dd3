/*
 * Binds a duration-and-stopover picker layout to a DurationTagPickerViewModel. The duration and
 * stopover text views show labels from the view model's visual LiveData, the save button's
 * visibility follows its isSaveButtonVisible LiveData, and the close and save buttons send clicks
 * to onClose and onSave. Changes are tracked as bits in mDirtyFlags: setViewModel, onFieldChange
 * and invalidateAll set bits and ask for a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs changed. Clicks go through OnClickListener
 * wrappers that call back into _internalCallbackOnClick with a source id.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentDurationTagPickerBindingImpl extends FragmentDurationTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.duration_title_text_view, 6);
        sViewsWithIds.put(R.id.duration_label, 7);
        sViewsWithIds.put(R.id.duration_seek_bar, 8);
        sViewsWithIds.put(R.id.stopover_label, 9);
        sViewsWithIds.put(R.id.buttons_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    /**
     * Listener for the close button; it reports source id 1 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback181;

    /**
     * mapBindings walks root and fills an 11-slot array of views, which the private constructor
     * casts and hands to the base binding.
     */
    public FragmentDurationTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDurationTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for isSaveButtonVisible and slot 1
        // for visual, matching the slots used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.evtevia.skypicker.widget.chart.RangeSeekBarWithDataHistogram) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.evtevia.skypicker.widget.IntRangeSeekBarNormal) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.durationTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.stopoverSeekBar.setTag(null);
        this.stopoverTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback182 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback181 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches listeners and scale markers
        // and reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x8 alone is enough because every refresh mask
                // (0xe, 0xd and 0x8) includes it, so every view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; there are no included
            // layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 97 is routed to setViewModel; any other id returns false, so the caller can tell the
        // variable is not declared here.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced, which makes both the label block and the
            // save-button block re-read and re-register their LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isSaveButtonVisible
        // and 1 for visual; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSaveButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel.Visual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSaveButtonVisible, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; returning true makes the base
        // class schedule a rebind, and false drops the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel.Visual> ViewModelVisual, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that lands while views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel.Visual> viewModelVisual = null;
        boolean viewModelIsSaveButtonVisibleViewModelIsTrue = false;
        com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel.Visual viewModelVisualValue = null;
        java.lang.String viewModelVisualDurationLabel = null;
        java.lang.String viewModelVisualStopoverLabel = null;
        com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSaveButtonVisible = null;

        // Mask 0xe is visual (0x2), view model (0x4) and full invalidation (0x8). Example: when
        // only visual emits, dirtyFlags is 0x2; 0x2 & 0xe is 2, so the labels are re-read, while
        // 0x2 & 0xd is 0, so the save button is left alone.
        if ((dirtyFlags & 0xeL) != 0) {



                // With no view model, viewModelVisual stays null, and both labels below are set to
                // null.
                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Moves the slot 1 observer to the current visual LiveData and drops any earlier
                // one; passing null just unregisters.
                updateLiveDataRegistration(1, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualValue = viewModelVisual.getValue();
                }


                // A LiveData that holds no value yet also leaves both labels null.
                if (viewModelVisualValue != null) {
                    // read viewModel.visual.getValue().durationLabel
                    viewModelVisualDurationLabel = viewModelVisualValue.getDurationLabel();
                    // read viewModel.visual.getValue().stopoverLabel
                    viewModelVisualStopoverLabel = viewModelVisualValue.getStopoverLabel();
                }
        }
        // Mask 0xd is isSaveButtonVisible (0x1), view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSaveButtonVisible()
                    viewModelIsSaveButtonVisible = viewModel.isSaveButtonVisible();
                }
                updateLiveDataRegistration(0, viewModelIsSaveButtonVisible);


                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value passes false to setVisibility.
                if (viewModelIsSaveButtonVisible != null) {
                    // read viewModel.isSaveButtonVisible().getValue()
                    viewModelIsSaveButtonVisibleViewModelIsTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveButtonVisible.getValue());
                }
        }
        // Only bit 0x8 from invalidateAll reaches here, so listeners and scale markers are set
        // once per full invalidation, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback181);
            this.saveButton.setOnClickListener(mCallback182);
            com.evtevia.skypicker.widget.IntRangeSeekBarNormal.setScaleMarkers(this.stopoverSeekBar, com.evtevia.skypicker.widget.RangeSeekBarExponential.ScaleMarkerType.END_MARKERS);
        }
        // Views are written only after all reads above, using the same masks to decide which views
        // are touched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, viewModelVisualDurationLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopoverTextView, viewModelVisualStopoverLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelIsSaveButtonVisibleViewModelIsTrue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel viewModel = mViewModel;




        // mViewModel was read once into a local, so the null check and the call use the same
        // instance; a click while no view model is set does nothing.
        switch(sourceId) {
            // Source id 1 comes from the close button's listener.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            // Source id 2 comes from the save button's listener.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSaveButtonVisible()
        flag 1 (0x2L): viewModel.visual
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
