/*
 * Binds the picker screen to BillingDetailsPickerViewModel. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings clears those bits, reads
 * isConfirmButtonVisible, observes it in slot 0, and passes its value to the update button's
 * visibility. Close and update clicks travel through mCallback1 and mCallback2 into
 * _internalCallbackOnClick, which picks onClose or onConfirm by source id on the view model
 * current at click time.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public class FragmentBillingDetailsPickerBindingImpl extends FragmentBillingDetailsPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // header and billing_details_list are looked up by id, so mapBindings places them at
        // indexes 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.header, 3);
        sViewsWithIds.put(com.skypicker.main.R.id.billing_details_list, 4);
    }
    /**
     * Bit 0x1 means the LiveData value changed, 0x2 means a new view model was set, and 0x4 means
     * a full rebind. The starting value of -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBillingDetailsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots: 0 is the root ConstraintLayout, 1 the close button, 2 the
        // update button, 3 the header and 4 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBillingDetailsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; the only one is the LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.draviria.android.billingdetails.widget.SavedBillingDetailsListWidget) bindings[4]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views have their tags cleared; the header and list, found by id, are
        // left alone.
        this.buttonClose.setTag(null);
        this.buttonUpdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops earlier bits, but 0x4 alone passes every check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is handled, with an unchecked cast; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass fetch the confirm-visibility LiveData from the new model.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered; any other slot returns false.
                return onChangeViewModelIsConfirmButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConfirmButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConfirmButtonVisible, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks the base class to rebind.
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
            // Copying and clearing the bits under the lock lets changes made during the pass set
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConfirmButtonVisible = null;
        java.lang.Boolean viewModelIsConfirmButtonVisibleGet = null;
        boolean viewModelIsConfirmButtonVisibleGetBoolean = false;

        // Example: if isConfirmButtonVisible holds null, or no view model is set, safeUnbox yields
        // false and the update button is given false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isConfirmButtonVisible()
                    viewModelIsConfirmButtonVisible = viewModel.isConfirmButtonVisible();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData
                // and drops it when there is none.
                updateLiveDataRegistration(0, viewModelIsConfirmButtonVisible);


                if (viewModelIsConfirmButtonVisible != null) {
                    // read viewModel.isConfirmButtonVisible().getValue()
                    viewModelIsConfirmButtonVisibleGet = viewModelIsConfirmButtonVisible.getValue();
                }


                // read safeUnbox(viewModel.isConfirmButtonVisible().getValue())
                viewModelIsConfirmButtonVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConfirmButtonVisibleGet);
        }
        // Listeners are attached only on a full rebind. Each looks up mViewModel when clicked, so
        // a later setViewModel needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonClose.setOnClickListener(mCallback1);
            this.buttonUpdate.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.buttonUpdate, viewModelIsConfirmButtonVisibleGetBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case, and the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // A click before any view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onConfirm();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // As in case 2, a null view model makes the close click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClose();
                }
                break;
            }
        }
    }
}
