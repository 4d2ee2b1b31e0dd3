/*
 * Binds a picker view model to the layout. It toggles the return container and save button from
 * the model's visual LiveData, and routes close and save clicks back to the model. A long of dirty
 * bits records what changed: setViewModel, LiveData callbacks and invalidateAll set bits and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and re-applies
 * only the affected views. The two click listener objects are built once in the constructor and
 * attached on the first full bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentDaysTagPickerBindingImpl extends FragmentDaysTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding tags, so mapBindings puts them in array slots 4 to 8,
     * after the tagged root, return container, close button and save button in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.departure_container, 4);
        sViewsWithIds.put(R.id.departure_text_view, 5);
        sViewsWithIds.put(R.id.outbound_filter_tag_layout, 6);
        sViewsWithIds.put(R.id.return_text_view, 7);
        sViewsWithIds.put(R.id.inbound_filter_tag_layout, 8);
    }
    /**
     * Each listener carries a source id, 1 for close and 2 for save, and both dispatch into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback122;

    public FragmentDaysTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The nine slots cover the root, the three other tagged views and the five id-only views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDaysTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which is used for the visual
        // LiveData.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.draviria.android.search.travelresults.widget.FilterTagLayout) bindings[8]
            , (com.draviria.android.search.travelresults.widget.FilterTagLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            );
        // mapBindings has already read the binding tags, so they are cleared from the views that
        // carried them.
        this.closeButton.setTag(null);
        this.returnContainer.setTag(null);
        this.root.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single bit 0x4 falls inside both masks that
                // executeBindings tests (0x7 and 0x4), so it drives both the visibility section
                // and the listener section.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted and is taken as the view model. Any other id returns
        // false so the caller knows it was ignored.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind re-read visual from the new model. It does not reattach
            // listeners, because 0x2 is outside the 0x4 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visual LiveData registered in executeBindings. No other slot
                // exists, so any other id returns false and triggers no rebind.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel.Visual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel.Visual> ViewModelVisual, int fieldId) {
        // Field id 0 means the whole LiveData value changed. It marks bit 0x1 and returns true so
        // a rebind follows; any other field id is ignored.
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
            // The bits are copied and reset under the lock. Changes that arrive during this pass
            // then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These default to false. A missing model, LiveData or value leaves the read Boolean null,
        // and safeUnbox turns that null into false.
        java.lang.Boolean viewModelVisualIsSaveButtonVisibleJavaLangObjectNull = false;
        java.lang.Boolean viewModelVisualIsInboundContainerVisibleJavaLangObjectNull = false;
        com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisualIsSaveButtonVisible = null;
        java.lang.Boolean viewModelVisualIsInboundContainerVisible = null;
        com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel.Visual viewModelVisualGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel.Visual> viewModelVisual = null;

        // Any of the three bits leads here. For example, 0x1 after visual emits, 0x2 after a new
        // model, or 0x4 on the first bind.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
            // This runs even with null, so slot 0 always follows the current model's LiveData.
            // After setViewModel(null), the earlier observation is dropped.
            updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }


                // Example: when the value reports inbound visible true and save visible false,
                // returnContainer receives true and saveButton receives false. With no value, both
                // receive false.
                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().getIsInboundContainerVisible()
                    viewModelVisualIsInboundContainerVisible = viewModelVisualGetValue.isInboundContainerVisible();
                    // read viewModel.visual.getValue().getIsSaveButtonVisible()
                    viewModelVisualIsSaveButtonVisible = viewModelVisualGetValue.isSaveButtonVisible();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visual.getValue().getIsInboundContainerVisible())
                viewModelVisualIsInboundContainerVisibleJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualIsInboundContainerVisible);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visual.getValue().getIsSaveButtonVisible())
                viewModelVisualIsSaveButtonVisibleJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualIsSaveButtonVisible);
        }
        // Only the first pass or invalidateAll (bit 0x4) attaches listeners, since the listener
        // objects never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback121);
            this.saveButton.setOnClickListener(mCallback122);
        }
        // This runs after the reads above, so both views receive values computed in this same
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.returnContainer, viewModelVisualIsInboundContainerVisibleJavaLangObjectNull);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.saveButton, viewModelVisualIsSaveButtonVisibleJavaLangObjectNull);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from closeButton. mViewModel is copied into a local once, so the null
            // check and the call see the same model; with no model set, the click is dropped.
            case 1: {
                // localize variables for thread safety
                com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
            // Source 2 comes from saveButton and follows the same rule: the save call happens only
            // when a model is set.
            case 2: {
                // localize variables for thread safety
                com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel viewModel = mViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
