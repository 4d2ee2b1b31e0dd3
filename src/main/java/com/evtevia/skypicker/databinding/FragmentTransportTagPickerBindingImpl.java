/*
 * Binds a transport picker's view model to three checkboxes, a save button and a close button. One
 * LiveData, the view model's visual state, is observed. Its changes and a newly set view model set
 * bits in mDirtyFlags, and executeBindings then reads the value and applies the checked states and
 * the save button's visibility. Click listeners are attached on the first pass after construction
 * and route through _internalCallbackOnClick to onClose or onSave, reading the current view model
 * at click time.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class FragmentTransportTagPickerBindingImpl extends FragmentTransportTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids place the views without expressions in slots 6 to 13. Slots 1 to 5 are the tagged
        // checkboxes and buttons, and slot 0 is the root.
        sViewsWithIds.put(R.id.transport_title_text_view, 6);
        sViewsWithIds.put(R.id.plane_container, 7);
        sViewsWithIds.put(R.id.plane_icon_text_view, 8);
        sViewsWithIds.put(R.id.train_container, 9);
        sViewsWithIds.put(R.id.train_icon_text_view, 10);
        sViewsWithIds.put(R.id.bus_container, 11);
        sViewsWithIds.put(R.id.bus_icon_text_view, 12);
        sViewsWithIds.put(R.id.space, 13);
    }

    /**
     * Bit 0x1 marks a visual change, 0x2 a new view model and 0x4 a full invalidation; -1 keeps
     * every bit set until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener carries a source id, 1 for close and 2 for save, and _internalCallbackOnClick
     * switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    @Nullable
    private final android.view.View.OnClickListener mCallback214;

    public FragmentTransportTagPickerBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills a 14-slot array: slots 0 to 5 come from tags and slots 6 to 13 from
        // sViewsWithIds.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        14,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private FragmentTransportTagPickerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // There is one local observable field: the visual LiveData, registered with id 0.
        super(
                bindingComponent,
                root,
                1,
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[3],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.TextView) bindings[12],
                (com.draviria.android.orbit.widget.OrbitButton) bindings[4],
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[1],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.TextView) bindings[8],
                (com.draviria.android.orbit.widget.OrbitButton) bindings[5],
                (android.widget.Space) bindings[13],
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[2],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[6]
        );
        // Clears the tags that marked these views for mapBindings.
        this.busCheckBox.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planeCheckBox.setTag(null);
        this.saveButton.setTag(null);
        this.trainCheckBox.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they exist when the pass that
        // attaches them runs.
        mCallback213 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback214 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that attaches click listeners, so they are set on a pass after
            // invalidateAll and not on passes caused by data changes.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies in mask 0x7, so the visual LiveData is re-read and re-registered for
            // the new model. The listeners are not reattached, because they look up mViewModel on
            // each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId 0 is the only registered field, the visual LiveData; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel.Visual>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel.Visual> viewModelVisual, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during the pass sets fresh
        // bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisualGetValueIsTrainChecked = false;
        com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel.Visual viewModelVisualGetValue = null;
        com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel viewModel = mViewModel;
        boolean viewModelVisualGetValueIsPlaneChecked = false;
        androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel.Visual> viewModelVisual = null;
        boolean viewModelVisualGetValueIsSaveButtonVisible = false;
        boolean viewModelVisualGetValueGetIsBusChecked = false;

        // Any of the three bits triggers the same full read, because all four view values come
        // from one Visual object.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Re-registering slot 0 replaces the previous observer, so the LiveData of a
                // replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelVisual);

                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }

                // A null model, LiveData or value leaves all four booleans false, so every
                // checkbox is unchecked and the save button gets visibility false.
                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().isTrainChecked
                    viewModelVisualGetValueIsTrainChecked = viewModelVisualGetValue.isTrainChecked();
                    // read viewModel.visual.getValue().getIsBusChecked
                    viewModelVisualGetValueGetIsBusChecked = viewModelVisualGetValue.getIsBusChecked();
                    // read viewModel.visual.getValue().isSaveButtonVisible
                    viewModelVisualGetValueIsSaveButtonVisible = viewModelVisualGetValue.isSaveButtonVisible();
                    // read viewModel.visual.getValue().isPlaneChecked
                    viewModelVisualGetValueIsPlaneChecked = viewModelVisualGetValue.isPlaneChecked();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.busCheckBox, viewModelVisualGetValueGetIsBusChecked);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.planeCheckBox, viewModelVisualGetValueIsPlaneChecked);
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelVisualGetValueIsSaveButtonVisible);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trainCheckBox, viewModelVisualGetValueIsTrainChecked);
        }
        // Example: a visual change sets 0x1, so 0x1 & 0x7 updates the checkboxes, but 0x1 & 0x4 is
        // zero and the listeners are left as they were.
        if ((dirtyFlags & 0x4L) != 0) {
                this.closeButton.setOnClickListener(mCallback213);
                this.saveButton.setOnClickListener(mCallback214);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model, the click is ignored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSave();
                }
                break;
            }
        }
    }
}
