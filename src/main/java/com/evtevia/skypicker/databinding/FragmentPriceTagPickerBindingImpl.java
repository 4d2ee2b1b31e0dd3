/*
 * Binds the price-range picker fragment layout to a view model. The constructor maps the layout's
 * seven views, creates two click callbacks and marks everything dirty. setViewModel and the
 * LiveData change handlers OR bits into mDirtyFlags and request a rebind; executeBindings then
 * swaps the word for zero and updates only the views whose bits were set. Bit 0x1 stands for the
 * save-visibility LiveData, 0x2 for the visual LiveData, 0x4 for the view model and 0x8 for a full
 * refresh, while clicks return through _internalCallbackOnClick, which routes them to the view
 * model by source id.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class FragmentPriceTagPickerBindingImpl extends FragmentPriceTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id alone; these two land in slots 5 and 6
        // of the seven-slot array that mapBindings fills, matching the bindings[5] and bindings[6]
        // casts in the private constructor.
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.selected_price_text_view, 6);
    }

    /**
     * mCallback354 carries source id 2 and is attached to the save button, while mCallback353
     * carries source id 1 and is attached to the close button; both are created once and attached
     * only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback354;
    @Nullable
    private final android.view.View.OnClickListener mCallback353;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPriceTagPickerBindingImpl(
            @NonNull  final DataBindingComponent bindingComponent,
            @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPriceTagPickerBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final android.view.View root,
            @NonNull final Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 watches isSaveButtonVisible and
        // slot 1 watches visual, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
                , (com.evtevia.skypicker.widget.IntRangeSeekBarNormal) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.closeButton.setTag(null);
        this.priceRangeSeekBar.setTag(null);
        this.priceRangeTextView.setTag(null);
        this.root.setTag(null);
        this.saveButton.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback354 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback353 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, which overlaps every mask tested in executeBindings, so the first pass binds
        // all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because 0x8 alone passes every mask
                // checked in executeBindings.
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
        // 97 is the only variable id this binding accepts; any other id returns false and the
        // value is ignored.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model makes the next pass re-read
            // both LiveData and re-register observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSaveButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel.Visual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSaveButtonVisible, int fieldId) {
        // Only fieldId 0 marks bit 0x1 dirty and returns true so a rebind follows; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel.Visual> ViewModelVisual, int fieldId) {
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
            // Reading and clearing happen under the lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSaveButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSaveButtonVisible = null;
        com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel.Visual> viewModelVisual = null;
        java.lang.String viewModelVisualPriceRangeText = null;
        com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel.Visual viewModelVisualGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1 | 0x4 | 0x8: this runs when the save-visibility LiveData changed, the
                // view model changed, or on a full refresh.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSaveButtonVisible
                            viewModelIsSaveButtonVisible = viewModel.isSaveButtonVisible();
                        }
                        // Called even when the view model is null, so slot 0 is pointed at
                        // whatever LiveData this pass found, replacing the one from an earlier
                        // view model.
                        updateLiveDataRegistration(0, viewModelIsSaveButtonVisible);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSaveButtonVisible.getValue())
                        viewModelIsSaveButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveButtonVisible != null ? viewModelIsSaveButtonVisible.getValue() : null);
                }
                // 0xe = 0x2 | 0x4 | 0x8, the same triggers as above with the visual LiveData in
                // place of the save-visibility one.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visual
                            viewModelVisual = viewModel.getVisual();
                        }
                        updateLiveDataRegistration(1, viewModelVisual);

                        if (viewModelVisual != null) {
                            // read viewModel.visual.getValue()
                            viewModelVisualGetValue = viewModelVisual.getValue();
                        }


                        // The text stays null if the view model, the LiveData or its current value
                        // is null.
                        if (viewModelVisualGetValue != null) {
                            // read viewModel.visual.getValue().getPriceRangeText()
                            viewModelVisualPriceRangeText = viewModelVisualGetValue.getPriceRangeText();
                        }
                }
        }
        // The listeners and scale markers depend on no data, so they are set only on a full
        // refresh, such as the one the constructor starts.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback353);
            com.evtevia.skypicker.widget.IntRangeSeekBarNormal.setScaleMarkers(this.priceRangeSeekBar, com.evtevia.skypicker.widget.RangeSeekBarExponential.ScaleMarkerType.END_MARKERS);
            this.saveButton.setOnClickListener(mCallback354);
        }
        // Each view is touched only when its own mask matched; for example, a pass with only 0x2
        // set updates the price text and leaves the save button alone.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceRangeTextView, viewModelVisualPriceRangeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelIsSaveButtonVisibleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback353 on the close button.
            case 1: {
                // localize variables for thread safety
                com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is copied to a local and null-checked, so a click before
                // setViewModel, or after it was set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClose();
                }
                break;
            }
            // Source id 2 comes from mCallback354 on the save button.
            case 2: {
                // localize variables for thread safety
                com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel viewModel = mViewModel;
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

}
