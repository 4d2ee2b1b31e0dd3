/*
 * Binds the car price tag picker overlay to a CarPriceTagPickerViewModel with the androidx data
 * binding library. The constructor maps seven views into a slot array, hands them to the base
 * class, builds the close and save callbacks and marks the binding fully dirty. setViewModel and
 * changes to the state's save-button-visible ObservableBoolean set bits in mDirtyFlags.
 * executeBindings then reads and clears those bits, re-reads the chain and updates the save button
 * visibility. On a full invalidation only, it also attaches the listeners and sets the seek bar's
 * scale markers. Clicks return through _internalCallbackOnClick to onSave or onClose.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentOverlayCarPriceTagPickerBindingImpl extends FragmentOverlayCarPriceTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views get fixed slots: the title goes to 4, the selected price text to 5 and the
        // price range text to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.selected_price_text_view, 5);
        sViewsWithIds.put(R.id.price_range_text_view, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeCallback;
    @Nullable
    private final android.view.View.OnClickListener saveCallback;

    public FragmentOverlayCarPriceTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. Slots 0 to 3 are filled from tagged views (root, seek bar, close,
        // save), and slots 4 to 6 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayCarPriceTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the save-button visibility. The argument
        // order follows the base constructor, not the slot numbers, so each index must point at
        // the right view.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.evtevia.skypicker.widget.IntRangeSeekBarNormal) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags of the bound views so their tags are free for other use.
        this.closeButton.setTag(null);
        this.priceRangeSeekBar.setTag(null);
        this.root.setTag(null);
        this.saveButton.setTag(null);
        // Associates the root view with this binding so the binding can be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        closeCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        saveCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Leaves exactly bit 0x4 set, so the first pass does the one-time listener and seek bar
        // setup as well as the view model read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, which is harmless because 0x4 already
                // triggers every batch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 97. Any other id returns false, and a value of the wrong type
        // for 97 fails the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read state and visibility without touching the
            // listeners or the scale markers.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id setVariable uses.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is tracked, so any other slot yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Field id 0 is what an ObservableBoolean sends when its value changes. Only that id sets
        // bit 0x1, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made during this pass set new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisible = null;
        boolean viewModelStateIsSaveButtonVisibleGet = false;
        com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel viewModel = mViewModel;
        com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel.State viewModelState = null;

        // Any of the three bits re-reads the chain from mViewModel. A null at any step leaves the
        // observable null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }


                if (viewModelState != null) {
                    // read viewModel.state.isSaveButtonVisible
                    viewModelStateIsSaveButtonVisible = viewModelState.isSaveButtonVisible();
                }
                // Re-points the slot 0 listener at the current observable, so changes from a
                // replaced state are no longer heard.
                updateRegistration(0, viewModelStateIsSaveButtonVisible);


                // When the observable is null, the value stays false, so setVisibility gets false.
                if (viewModelStateIsSaveButtonVisible != null) {
                    // read viewModel.state.isSaveButtonVisible.get()
                    viewModelStateIsSaveButtonVisibleGet = viewModelStateIsSaveButtonVisible.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(closeCallback);
            // Done only under 0x4 because it depends on no view model value. END_MARKERS is a
            // fixed choice for this layout.
            com.evtevia.skypicker.widget.IntRangeSeekBarNormal.setScaleMarkers(this.priceRangeSeekBar, com.evtevia.skypicker.widget.RangeSeekBarExponential.ScaleMarkerType.END_MARKERS);
            this.saveButton.setOnClickListener(saveCallback);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after an ObservableBoolean change, flags are 0x1, so only this visibility
            // update runs.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelStateIsSaveButtonVisibleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 2 calls onSave and 1 calls onClose. Both are skipped when no view model is set
        // at click time.
        switch(sourceId) {
            case 2: {
                // viewModel.onSave()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSave();
                }
                break;
            }
            case 1: {
                // viewModel.onClose()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.isSaveButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
