/*
 * Binds the airports tag picker overlay to an AirportsTagPickerViewModel. Two observables are
 * watched: the state's isSaveButtonVisible flag and the filter text. Each has its own dirty bit
 * (0x1 and 0x2), alongside 0x4 for a new model and 0x8 for a full invalidate. executeBindings
 * combines these in masks, so a change to one observable refreshes only the views that depend on
 * it, while the close and save listeners are set once on a full invalidate. Clicks are routed by
 * source id to onClose or onSave on the current model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOverlayAirportsTagPickerBindingImpl extends FragmentOverlayAirportsTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views bound by id alone take indices 4 to 8, after the root at 0 and the bound label and
        // buttons at 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.empty_airport_results, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.airports_recycler_view, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.airports_filter_container, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.airports_filter_edit_text, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.input_divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOverlayAirportsTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 through 8, each cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayAirportsTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observables registered at ids 0 and 1 in
        // executeBindings.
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
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone lies inside every mask in executeBindings (0xf, 0xd, 0xe and 0x8), so
                // the next pass sets every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads both observables and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the save-visibility flag and the filter text, in the order they are
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFilterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterText(androidx.databinding.ObservableField<java.lang.String> ViewModelFilterText, int fieldId) {
        // Same rule for the filter text, which sets bit 0x2.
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
            // Copy and clear happen under the lock, so bits set while binding remain for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsSaveButtonVisibleGet = false;
        java.lang.String viewModelFilterTextGet = null;
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisibleGet = false;
        com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterText = null;
        com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel.State viewModelState = null;

        // 0xf is the union of all four bits, so nothing below runs when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: the save flag is re-read if it changed, if the
            // model changed or on a full invalidate, but not when only the filter text changed.
            // Typing sets 0x2, and 0x2 & 0xd is 0, so isSaveButtonVisible is neither read nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getState()
                        viewModelState = viewModel.getState();
                    }


                    if (viewModelState != null) {
                        // read viewModel.getState().isSaveButtonVisible()
                        viewModelStateIsSaveButtonVisible = viewModelState.isSaveButtonVisible();
                    }
                    // Runs even with a null state, so the old observable is unregistered; in that
                    // case the flag stays false.
                    updateRegistration(0, viewModelStateIsSaveButtonVisible);


                    if (viewModelStateIsSaveButtonVisible != null) {
                        // read viewModel.getState().isSaveButtonVisible().get()
                        viewModelStateIsSaveButtonVisibleGet = viewModelStateIsSaveButtonVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getState().isSaveButtonVisible().get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsSaveButtonVisibleGet);
            }
            // 0xe is 0x2, 0x4 and 0x8 combined, the mirror case for the filter text, skipped when
            // only the save flag (0x1) changed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFilterText()
                        viewModelFilterText = viewModel.getFilterText();
                    }
                    // Registers the filter text at id 1, or drops the old registration when the
                    // model or field is null, which leaves the label text null.
                    updateRegistration(1, viewModelFilterText);


                    if (viewModelFilterText != null) {
                        // read viewModel.getFilterText().get()
                        viewModelFilterTextGet = viewModelFilterText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback95);
            this.saveButton.setOnClickListener(mCallback96);
        }
        // The save button's visibility follows the unboxed flag, which is false when the model,
        // its state or the observable is missing.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsSaveButtonVisibleGet);
        }
        // textLabel shows the filter text and is updated only when its mask matched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, viewModelFilterTextGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 closes and source 2 saves; a click with no model set is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSave();
                }
                break;
            }
        }
    }
    // callback mCallback95 closeButton
    private final android.view.View.OnClickListener mCallback95;
    // callback mCallback96 saveButton
    private final android.view.View.OnClickListener mCallback96;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
