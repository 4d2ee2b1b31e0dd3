/*
 * Connects a carrier picker layout to its view model. The save button's visibility follows an
 * observable flag in the view model's state, a text label shows the view model's filter text, and
 * the close and save buttons call onClose and onSave. Setting the view model, or a change to a
 * watched observable, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under a lock and updates only the views whose bits are set.
 * updateRegistration keeps the binding watching whichever observables the current view model
 * exposes, so onFieldChange can mark them dirty.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements the click callback interface so that both button listeners route back into
 * _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentOverlayCarriersTagPickerBindingImpl extends FragmentOverlayCarriersTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout IDs of views with no binding expression to their slots in the bindings
        // array. Slot 0 is the root, and slots 1 to 3 hold the expression-bound label and buttons;
        // none of these four need an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_carrier_results, 4);
        sViewsWithIds.put(R.id.carriers_recycler_view, 5);
        sViewsWithIds.put(R.id.carriers_filter_container, 6);
        sViewsWithIds.put(R.id.carriers_filter_edit_text, 7);
        sViewsWithIds.put(R.id.input_divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    /**
     * mCallback243 is built with source id 2 and attached to the save button, and mCallback242
     * with source id 1 and attached to the close button. The id selects the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback242;

    public FragmentOverlayCarriersTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: the root at 0, three bound views at 1 to 3, and five ID-only
        // views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayCarriersTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch at once. Slot 0 is the save
        // visibility flag and slot 1 is the filter text, the same ids used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views were located through their tags; once they are held in fields, those
        // tags are cleared.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback243 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback242 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Leaves the binding fully dirty, so the first executeBindings attaches the listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xd, 0xe and the listener
                // test), so this single bit forces every branch to run. It replaces any bits
                // already set rather than adding to them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due, whether it came from a new view model, an
            // observable change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the only variable id this layout accepts. Any other id leaves the binding
        // untouched and returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model makes executeBindings
            // re-read both the state flag and the filter text.
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding that id 97 changed, then schedules the rebind that
        // applies the new view model.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under: 0 for the save visibility
        // flag and 1 for the filter text. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFilterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Only field id 0 sets the dirty bit and returns true; any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterText(androidx.databinding.ObservableField<java.lang.String> ViewModelFilterText, int fieldId) {
        // Same rule as the visibility handler, but it sets 0x2, which only the filter text mask
        // 0xe tests.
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel viewModel = mViewModel;
        // viewModel.state.isSaveButtonVisible.get()
        boolean viewModelStateIsSaveButtonVisible = false;
        // viewModel.filterText
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterText = null;
        // viewModel.state.isSaveButtonVisible
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisibleField = null;
        // viewModel.filterText.get
        java.lang.String viewModelFilterTextGet = null;
        // viewModel.state
        com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel.State viewModelState = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a visibility change alone sets 0x1. Since 0x1 & 0xd is nonzero and 0x1 &
            // 0xe is zero, only this branch runs and the filter text is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                // With no view model, the state, the observable and its value stay null or false,
                // so the save button's visibility is set from false.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel.State) viewModel.getState();
                }
                if (viewModelState != null) {
                    // read viewModel.state.isSaveButtonVisible
                    viewModelStateIsSaveButtonVisibleField = viewModelState.isSaveButtonVisible();
                }
                // Points slot 0 at the observable just read, or clears it when that is null, so a
                // replaced view model's old flag no longer marks this binding dirty.
                updateRegistration(0, viewModelStateIsSaveButtonVisibleField);

                if (viewModelStateIsSaveButtonVisibleField != null) {
                    // read viewModel.state.isSaveButtonVisible.get()
                    viewModelStateIsSaveButtonVisible = viewModelStateIsSaveButtonVisibleField.get();
                }
                viewModelStateIsSaveButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsSaveButtonVisible);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.filterText
                    viewModelFilterText = viewModel.getFilterText();
                }
                // Slot 1 follows the filter text observable the same way. If the view model or
                // filterText is null, the label receives null text.
                updateRegistration(1, viewModelFilterText);

                if (viewModelFilterText != null) {
                    // read viewModel.filterText.get()
                    viewModelFilterTextGet = viewModelFilterText.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are attached only when bit 0x8 is set, which invalidateAll does at
            // construction. They do not depend on the view model.
            this.closeButton.setOnClickListener(mCallback242);
            this.saveButton.setOnClickListener(mCallback243);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelStateIsSaveButtonVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, viewModelFilterTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the close button and id 2 from the save button. A click while no
        // view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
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
        flag 0 (0x1L): viewModel.state.isSaveButtonVisible
        flag 1 (0x2L): viewModel.filterText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
