/*
 * Keeps a layout with two check boxes, a close button and a save button synced with a view model
 * whose visual LiveData gives both checked states and save-button visibility. The constructor
 * captures six views, builds four listeners tagged with source ids 1 to 4 and schedules a full
 * pass with invalidateAll. setViewModel and changes of the visual value set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits under the object's lock and
 * updates only what they cover. Check and click events reach the view model through the two
 * _internalCallback methods, only when one is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentMoreTagPickerBindingImpl extends FragmentMoreTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnCheckedChangeListener.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title text view is listed here, giving it slot 5 of the bindings array; slots 0
        // to 4 hold the views the binding drives, cast to their types in the private constructor.
        sViewsWithIds.put(R.id.title_textView, 5);
    }
    // callbacks
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentMoreTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentMoreTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings fills with the
        // visual LiveData and onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.closeButton.setTag(null);
        this.returnFromDifferentAirportCheckBox.setTag(null);
        this.returnToDifferentAirportCheckBox.setTag(null);
        this.root.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 2);
        // These ids are the sourceId values the callback methods switch on: 2 for the return-to
        // box, 1 for the return-from box, 3 for close, 4 for save.
        mCallback10 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback11 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 marks a full pass, and as it lies inside the 0x7
                // mask too, the pass also recomputes every view value.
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
        // Only id 97 is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 97: id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 lies inside the 0x7 mask but not the 0x4 one, so the next pass rereads the
            // visual LiveData and view values without reinstalling listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel.Visual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel.Visual> ViewModelVisual, int fieldId) {
        // 0: the whole value changed
        if (fieldId == 0) {
            // Marks the visual flag 0x1, which the 0x7 mask in executeBindings picks up; other
            // fieldId values leave the flags alone and return false.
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
        // Copies and zeroes the flags in one locked step, so a change arriving while views are
        // updated sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when there is no view model, no visual LiveData or
        // no current value: both boxes unchecked and false passed for save-button visibility.
        boolean viewModelVisualSaveButtonVisible = false;
        boolean viewModelVisualIsReturnToDifferentAirportChecked = false;
        com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel viewModel = mViewModel;
        boolean viewModelVisualIsReturnFromDifferentAirportChecked = false;
        androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel.Visual> viewModelVisual = null;
        com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel.Visual viewModelVisualGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Runs even when viewModelVisual is null so slot 0 always follows the current view
                // model's LiveData, or none when there is no view model.
                updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }


                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().isReturnToDifferentAirportChecked()
                    viewModelVisualIsReturnToDifferentAirportChecked = viewModelVisualGetValue.isReturnToDifferentAirportChecked();
                    // read viewModel.visual.getValue().isSaveButtonVisible()
                    viewModelVisualSaveButtonVisible = viewModelVisualGetValue.isSaveButtonVisible();
                    // read viewModel.visual.getValue().isReturnFromDifferentAirportChecked()
                    viewModelVisualIsReturnFromDifferentAirportChecked = viewModelVisualGetValue.isReturnFromDifferentAirportChecked();
                }
        }
        // Listeners are set only on a full pass. Example: setViewModel leaves 0x2, and 0x2 & 0x4
        // is 0, so this block is skipped, while 0x2 & 0x7 is 2 so the values below are still
        // pushed.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback11);
            // The null inverse listener means the check boxes have no two-way binding; user
            // changes reach the view model only through the check callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.returnFromDifferentAirportCheckBox, mCallback10, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.returnToDifferentAirportCheckBox, mCallback9, (androidx.databinding.InverseBindingListener)null);
            this.saveButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.returnFromDifferentAirportCheckBox, viewModelVisualIsReturnFromDifferentAirportChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.returnToDifferentAirportCheckBox, viewModelVisualIsReturnToDifferentAirportChecked);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelVisualSaveButtonVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel viewModel = mViewModel;



        // sourceId picks the view-model method: 2 for the return-to box, 1 for the return-from
        // box, both given the new checked state in callbackArg_1. Other ids, and events while no
        // view model is set, do nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReturnToDifferentAirportChanged(callbackArg_1);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReturnFromDifferentAirportChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel viewModel = mViewModel;



        // sourceId 3 is the close button and 4 the save button; a click with no view model set, or
        // with any other id, is ignored.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
            case 4: {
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
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
