/*
 * Binds the place picker overlay layout to a PlacePickerViewModel through a single observed
 * LiveData of PlacePickerVisual. The constructor maps the view tree, creates three click listeners
 * routed through _internalCallbackOnClick by source id, and marks the binding dirty. Setting the
 * view model, or a new LiveData value, sets bits in mDirtyFlags. executeBindings then reads the
 * whole visual and applies save and clear-search visibility, chip row start padding, the input
 * hint and the label in one pass. mDirtyFlags is accessed only while synchronized on this binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.skypicker.main.R;

public class FragmentOverlayPlacePickerBindingImpl extends FragmentOverlayPlacePickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by resource id fill slots 7 to 10. Slots 0 to 6 hold the views that carry
        // expressions or listeners, and their tags are reset in the constructor.
        sViewsWithIds.put(com.skypicker.main.R.id.chip_group, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.guideline, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.input_divider, 9);
        sViewsWithIds.put(com.skypicker.main.R.id.recycler_places, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    @Nullable
    private final android.view.View.OnClickListener clearSearchClickListener;

    public FragmentOverlayPlacePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must cover slot 10, the places RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayPlacePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single registration slot used for the pickerVisual LiveData.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (com.evtevia.skypicker.widget.ObservableHorizontalScrollView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[9]
            , (com.evtevia.skypicker.widget.ObservableEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonClose.setTag(null);
        this.buttonSave.setTag(null);
        this.buttonSearchInputDelete.setTag(null);
        this.chipHorizontalScrollView.setTag(null);
        this.inputText.setTag(null);
        this.layout.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        saveClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        clearSearchClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks tested by executeBindings (0x7 and 0x4), so this alone
                // causes a full rebind.
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 97, the view model, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 gives 0x2 & 0x7 = 0x2, so the new view model's pickerVisual is read again and
     * registered anew, but listeners are not reattached.
     */
    public void setViewModel(@Nullable com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered field; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickerVisual((androidx.lifecycle.LiveData<com.draviria.android.search.placepicker.viewmodel.PlacePickerVisual>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the visual as dirty, setting bit 0x1; other ids return false.
     */
    private boolean onChangeViewModelPickerVisual(androidx.lifecycle.LiveData<com.draviria.android.search.placepicker.viewmodel.PlacePickerVisual> ViewModelPickerVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are copied and cleared under the lock so that changes arriving during the pass
     * are kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPickerVisualClearSearchVisible = false;
        java.lang.String viewModelPickerVisualSearchLabel = null;
        java.lang.String viewModelPickerVisualSearchPlaceHint = null;
        int viewModelPickerVisualPaddingStart = 0;
        com.draviria.android.search.placepicker.viewmodel.PlacePickerVisual viewModelPickerVisual = null;
        boolean viewModelPickerVisualSaveVisible = false;
        androidx.lifecycle.LiveData<com.draviria.android.search.placepicker.viewmodel.PlacePickerVisual> viewModelPickerVisual1 = null;
        com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel viewModel = mViewModel;

        // All view updates derive from one PlacePickerVisual value, so any dirty bit (mask 0x7)
        // causes every field of the visual to be read again.
        if ((dirtyFlags & 0x7L) != 0) {


                    // read viewModel.pickerVisual
                    viewModelPickerVisual1 = (viewModel != null) ? viewModel.getPickerVisual() : null;

                    // LiveData registration delivers changes to onFieldChange only while the
                    // binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelPickerVisual1);


                if (viewModelPickerVisual1 != null) {
                    // read viewModel.pickerVisual.getValue()
                    viewModelPickerVisual = viewModelPickerVisual1.getValue();
                }


                // If the view model, the LiveData or its value is null, the defaults stand: both
                // buttons hidden, start padding 0, and hint and label null.
                if (viewModelPickerVisual != null) {
                    // read viewModel.pickerVisual.getValue().clearSearchVisible
                    viewModelPickerVisualClearSearchVisible = viewModelPickerVisual.isClearSearchVisible();
                    // read viewModel.pickerVisual.getValue().searchLabel
                    viewModelPickerVisualSearchLabel = viewModelPickerVisual.getSearchLabel();
                    // read viewModel.pickerVisual.getValue().paddingStart
                    viewModelPickerVisualPaddingStart = viewModelPickerVisual.getPaddingStart();
                    // read viewModel.pickerVisual.getValue().searchPlaceHint
                    viewModelPickerVisualSearchPlaceHint = viewModelPickerVisual.getSearchPlaceHint();
                    // read viewModel.pickerVisual.getValue().saveVisible
                    viewModelPickerVisualSaveVisible = viewModelPickerVisual.isSaveVisible();
                }
            }
        // Bit 0x4 comes only from invalidateAll. The listeners read mViewModel at click time, so
        // they stay valid across view-model swaps.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonClose.setOnClickListener(closeClickListener);
            this.buttonSave.setOnClickListener(saveClickListener);
            this.buttonSearchInputDelete.setOnClickListener(clearSearchClickListener);
        }
        // The five view updates always run together because they share the same mask.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.buttonSave, viewModelPickerVisualSaveVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.buttonSearchInputDelete, viewModelPickerVisualClearSearchVisible);
            ViewBindingAdapter.setPaddingStart(this.chipHorizontalScrollView, viewModelPickerVisualPaddingStart);
            this.inputText.setHint(viewModelPickerVisualSearchPlaceHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, viewModelPickerVisualSearchLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case first checks the view model captured above, so a click arriving with no view
        // model set is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.onClearSearch()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClearSearch();
                }
                break;
            }
            case 2: {
                // viewModel.close()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Source 2, the close button, calls close.
                    viewModel.close();
                }
                break;
            }
            case 3: {
                // viewModel.save()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Source 3, the save button, calls save.
                    viewModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pickerVisual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
