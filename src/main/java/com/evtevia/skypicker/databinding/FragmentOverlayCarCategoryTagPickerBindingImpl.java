/*
 * Binds the car category tag picker overlay to a CategoryTagPickerViewModel using the androidx
 * data binding library. The constructor maps the inflated views into an array, passes them to the
 * base binding, builds two click callbacks and marks the whole binding dirty. setViewModel, and
 * changes to the state's save-button-visible ObservableBoolean, set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads the state, moves
 * its observable registration and applies the save button visibility; it attaches the click
 * listeners only on a full invalidation. Clicks come back through _internalCallbackOnClick and
 * reach the view model's onSave or onClose.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentOverlayCarCategoryTagPickerBindingImpl extends FragmentOverlayCarCategoryTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings is given no included layouts for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are mapped to their slots in the bindings array:
        // the title goes to slot 3 and the categories list to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.categories_recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener saveCallback;
    @Nullable
    private final android.view.View.OnClickListener closeCallback;

    public FragmentOverlayCarCategoryTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots, 0 through 4. Slots 0 to 2 come from views tagged in the
        // layout, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayCarCategoryTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, for the save-button visibility observable.
        // Each cast index must match the slot its view was mapped into.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that located this view, so the view's tag is free again.
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        saveCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        closeCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets only the full-invalidation bit, so the first executeBindings attaches the listeners
        // and reads the view model. It overwrites the all-ones field initializer with exactly 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x4 alone already makes both batches in
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that comes only from an observable
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted and cast to the view model type. Any other id returns
        // false and changes nothing, and an object of the wrong type for 97 throws
        // ClassCastException.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the state and the visibility. Without 0x4 it
            // leaves the click listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding with the same id that setVariable accepts.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot is ignored and returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Only field id 0, the id a BaseObservable such as ObservableBoolean sends for a
        // whole-value change, sets bit 0x1. Returning true lets the base class schedule a rebind.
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisible = null;
        boolean viewModelStateIsSaveButtonVisibleGet = false;
        com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel viewModel = mViewModel;
        com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel.State viewModelState = null;

        // Mask 0x7 covers every bit, so any change re-reads the whole chain. A null view model or
        // null state leaves the observable null and the visibility false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }


                if (viewModelState != null) {
                    // read viewModel.state.isSaveButtonVisible
                    viewModelStateIsSaveButtonVisible = viewModelState.isSaveButtonVisible();
                }
                // Moves the slot 0 listener to the current observable, so a replaced state object
                // no longer triggers rebinds.
                updateRegistration(0, viewModelStateIsSaveButtonVisible);


                if (viewModelStateIsSaveButtonVisible != null) {
                    // read viewModel.state.isSaveButtonVisible.get()
                    viewModelStateIsSaveButtonVisibleGet = viewModelStateIsSaveButtonVisible.get();
                }
                viewModelStateIsSaveButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsSaveButtonVisibleGet);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only under bit 0x4 because the callback objects never change, and
            // each click reads mViewModel at that moment.
            this.closeButton.setOnClickListener(closeCallback);
            this.saveButton.setOnClickListener(saveCallback);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: calling setViewModel alone leaves flags at 0x2. This batch then applies the
            // new state's value, and the listener batch is skipped.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelStateIsSaveButtonVisibleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 2 is the save callback and 1 is the close callback. A click with no view model
        // set does nothing.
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
