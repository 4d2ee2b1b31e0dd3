/*
 * Connects a country picker layout to its view model. The save button's visibility follows an
 * observable flag in the view model's state, a text label shows the filter text, a sublabel shows
 * the excluded countries info, and the close and save buttons call onClose and onSave. Each input
 * has its own bit in mDirtyFlags, plus a bit for the view model and one for full invalidation.
 * executeBindings clears the bits under a lock and updates only the views whose masks match.
 * updateRegistration ties observable changes back through onFieldChange to those bits.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implementing the click callback interface lets both button listeners call back into this
 * binding, each with its own source id.
 */
public class FragmentOverlayCountriesTagPickerBindingImpl extends FragmentOverlayCountriesTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views carry no binding expressions and are found by layout ID at slots 5 to
        // 9. The root at 0 and the bound views at 1 to 4 are located without this table.
        sViewsWithIds.put(R.id.empty_country_results, 5);
        sViewsWithIds.put(R.id.countries_recycler_view, 6);
        sViewsWithIds.put(R.id.countries_filter_container, 7);
        sViewsWithIds.put(R.id.countries_filter_edit_text, 8);
        sViewsWithIds.put(R.id.input_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback327;
    /**
     * mCallback327 (source id 2) goes on the save button and mCallback326 (source id 1) on the
     * close button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback326;

    public FragmentOverlayCountriesTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, four bound views (label, sublabel, close and save buttons) and five
        // ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayCountriesTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the save visibility flag and 1 for the filter
        // text. The excluded countries info is not observed, so it needs no slot.
        super(bindingComponent, root, 2
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views were located by their tags; those tags are cleared once the views are
        // held in fields.
        this.closeButton.setTag(null);
        this.itemSublabel1TextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback327 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback326 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass attaches the listeners and fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in every mask executeBindings tests (0xc, 0xd, 0xe and the
                // listener test), so this single value runs every branch. Assigning it discards
                // any other pending bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, meaning a rebind has been requested and not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted, as the view model; any other id returns false without
        // changing anything.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new view model refreshes the sublabel,
            // the save visibility and the filter text.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding about id 97 before scheduling the rebind that applies
        // the new view model.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the save visibility flag and slot 1 the filter text, as registered in
        // executeBindings. Other slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFilterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Only a change reported with field id 0 marks 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterText(androidx.databinding.ObservableField<java.lang.String> ViewModelFilterText, int fieldId) {
        // Marks 0x2, which only mask 0xe includes, so only the filter text label is refreshed.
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
            // Copying and zeroing under the lock means bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.excludedCountriesInfo
        java.lang.CharSequence viewModelExcludedCountriesInfo = null;
        // viewModel
        com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel viewModel = mViewModel;
        // viewModel.state.isSaveButtonVisible.get()
        boolean viewModelStateIsSaveButtonVisible = false;
        // viewModel.filterText
        androidx.databinding.ObservableField<java.lang.String> viewModelFilterText = null;
        // viewModel.state.isSaveButtonVisible
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisibleField = null;
        // viewModel.filterText.get
        java.lang.String viewModelFilterTextGet = null;
        // viewModel.state
        com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel.State viewModelState = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xc is the view model bit (0x4) plus the full-invalidation bit (0x8). Because
                // the excluded countries info is not observed, it is read only when the view model
                // is set or everything is invalidated. A later change inside the same view model
                // does not reach the sublabel until one of those happens.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.excludedCountriesInfo
                            viewModelExcludedCountriesInfo = viewModel.getExcludedCountriesInfo();
                        }
                }
                // Example: a filter text change sets only 0x2. Since 0x2 & 0xc and 0x2 & 0xd are
                // both zero, only the 0xe branch runs.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = (com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel.State) viewModel.getState();
                        }
                        if (viewModelState != null) {
                            // read viewModel.state.isSaveButtonVisible
                            viewModelStateIsSaveButtonVisibleField = viewModelState.isSaveButtonVisible();
                        }
                        // Re-points slot 0 at the current flag, or clears it when the view model
                        // or state is null. A null here leaves the visibility value false.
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
                        // Slot 1 follows the current filter text observable. A null view model or
                        // filterText leaves the label text null.
                        updateRegistration(1, viewModelFilterText);

                        if (viewModelFilterText != null) {
                            // read viewModel.filterText.get()
                            viewModelFilterTextGet = viewModelFilterText.get();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are set only under bit 0x8, since they call into whatever view model
            // is current at click time.
            this.closeButton.setOnClickListener(mCallback326);
            this.saveButton.setOnClickListener(mCallback327);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model, the sublabel is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSublabel1TextView, viewModelExcludedCountriesInfo);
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
        // Source id 1 is the close button and id 2 the save button. Each branch reads the view
        // model once and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel viewModel = mViewModel;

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
                com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel viewModel = mViewModel;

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
