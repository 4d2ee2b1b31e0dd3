/*
 * Binds the seats tag picker overlay to a SeatsTagPickerViewModel. Setting the view model, or a
 * change of state.isSaveButtonVisible, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the state, re-registers the observed ObservableBoolean and shows or
 * hides the save button. Close and save clicks come back through _internalCallbackOnClick with
 * source ids 1 and 2 and call onClose or onSave on the current view model, if one is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOverlaySeatsTagPickerBindingImpl extends FragmentOverlaySeatsTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 hold views found by id; slots 0 to 2 are the root and the two buttons found
        // by tag, seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.title_text_view, 3);
        sViewsWithIds.put(com.skypicker.main.R.id.selected_price_text_view, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.price_range_text_view, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.price_range_seek_bar, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback352;
    private final android.view.View.OnClickListener mCallback351;

    public FragmentOverlaySeatsTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match the array indices the private constructor reads; no layouts are
        // included here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOverlaySeatsTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local observable slot, slot 0, is used for state.isSaveButtonVisible.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (com.evtevia.skypicker.widget.IntRangeSeekBarNormal) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.root.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback352 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback351 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Mask 0x7 covers it, so the first pass also reads the
                // view model and sets the save button's visibility.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is handled; a non-null value of another type throws ClassCastException at the
        // cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x7, so a new view model refreshes the save button's
            // visibility. It does not reattach the click listeners, which only 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Only fieldId 0, the ObservableBoolean's value-change notice, sets bit 0x1 and triggers a
        // rebind.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsSaveButtonVisibleGet = false;
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel.State viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisible = null;

        // All three bits share one branch. For example, dirty 0x1 gives 0x1 & 0x7 = 1, so the
        // whole state chain is re-read even though only the boolean changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = ((com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel.State) viewModel.getState());
                }


                if (viewModelState != null) {
                    // read viewModel.state.isSaveButtonVisible
                    viewModelStateIsSaveButtonVisible = viewModelState.isSaveButtonVisible();
                }
                // Slot 0 follows whichever ObservableBoolean the current state returns. A null
                // state drops the old listener, and the visibility falls back to false.
                updateRegistration(0, viewModelStateIsSaveButtonVisible);


                if (viewModelStateIsSaveButtonVisible != null) {
                    // read viewModel.state.isSaveButtonVisible.get()
                    viewModelStateIsSaveButtonVisibleGet = viewModelStateIsSaveButtonVisible.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind. They read mViewModel at click time, so
            // a later change of view model needs no re-attachment.
            this.closeButton.setOnClickListener(mCallback351);
            this.saveButton.setOnClickListener(mCallback352);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelStateIsSaveButtonVisibleGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An unknown sourceId does nothing, and each case skips the call when no view model is
        // set.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSave();
                }
                break;
            }
            case 1: {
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
