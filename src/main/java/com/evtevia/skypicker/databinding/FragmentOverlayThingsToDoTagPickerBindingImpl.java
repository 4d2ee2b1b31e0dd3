/*
 * Binds the things-to-do picker views to a ThingsToDoTagPickerViewModel and keeps the save
 * button's visibility in step with the observable isSaveButtonVisible in the view model's state.
 * Changes arrive through setViewModel or through onFieldChange for the registered observable. Both
 * set a dirty bit and request a rebind, after which executeBindings rereads the state,
 * re-registers the observable in slot 0 and applies the visibility. Close and save clicks go
 * through _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentOverlayThingsToDoTagPickerBindingImpl extends FragmentOverlayThingsToDoTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids give the container and the chip group indices 3 and 4; indices 0 to 2 come
        // from tagged views.
        sViewsWithIds.put(R.id.things_to_do_container, 3);
        sViewsWithIds.put(R.id.things_to_do_group, 4);
    }
    // listeners
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback57;

    public FragmentOverlayThingsToDoTagPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayThingsToDoTagPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the isSaveButtonVisible observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            );
        // Clears the tags mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.root.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 2);
        mCallback57 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; executeBindings also tests it under the 0x7
                // mask, so it refreshes the save visibility as well as attaching the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 test but not the 0x4 test, so a new view model rereads the
            // state and visibility while the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and
                // triggers no rebind.
                return onChangeViewModelStateIsSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSaveButtonVisible, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports when set; returning
        // true tells the base class to schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStateIsSaveButtonVisible = false;
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelStateIsSaveButtonVisible1 = null;
        com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel.State viewModelState = null;

        // 0x7 covers all three bits, so any change rereads the chain viewModel, state,
        // isSaveButtonVisible; a null at any step leaves the visibility false.
        if ((dirtyFlags & 0x7L) != 0) {



                // The view model is read through the base ViewModel type, so its state must be
                // cast to this picker's State.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel.State) viewModel.getState();
                }
                if (viewModelState != null) {
                    // read viewModel.state.isSaveButtonVisible
                    viewModelStateIsSaveButtonVisible1 = viewModelState.isSaveButtonVisible();
                }
                // Registering here, even with null, replaces the previous listener in slot 0, so a
                // new state or view model stops reports from the old observable.
                updateRegistration(0, viewModelStateIsSaveButtonVisible1);


                if (viewModelStateIsSaveButtonVisible1 != null) {
                    // read viewModel.state.isSaveButtonVisible.get()
                    viewModelStateIsSaveButtonVisible = viewModelStateIsSaveButtonVisible1.get();
                }
        }
        // Listeners are attached only on a full invalidation; they are fixed objects, so once is
        // enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback57);
            this.saveButton.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel with a state whose observable holds true, dirtyFlags is
            // 0x2, the 0x7 test passes, and setVisibility receives true for the save button.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelStateIsSaveButtonVisible);
        }
    }

    /**
     * Source id 1 calls onClose and id 2 calls onSave on a local copy of mViewModel; with no view
     * model set, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel viewModel1 = mViewModel;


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
                com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel viewModel2 = mViewModel;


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
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
