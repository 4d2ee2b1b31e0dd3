/*
 * Binds the saved billing-details list screen to its view model. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads the view model's isEmptyOverlayVisible LiveData, observes it in slot 0, and shows either
 * the list or the empty container. When that LiveData changes, onFieldChange sets bit 0x1 so the
 * next pass reads the new value. The empty container's button is wired to mCallback1, and its
 * clicks reach onAddBillingDetailsClick on the view model current at click time.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.draviria.android.widget.EmptyLoadingLayout;

public class FragmentBillingDetailsListBindingImpl extends FragmentBillingDetailsListBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views picked up only by id, so mapBindings finds
        // all three views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the LiveData value changed, 0x2 means a new view model was set, and 0x4 means
     * a full rebind. The field starts at -1, with every bit set, until invalidateAll in the
     * constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBillingDetailsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has three slots: index 0 is the root FrameLayout, 1 the list widget and 2 the
        // empty container, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBillingDetailsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single LiveData slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.draviria.android.billingdetails.widget.SavedBillingDetailsListWidget) bindings[1]
            , (com.draviria.android.widget.EmptyLoadingLayout) bindings[2]
            );
        // Clearing the tags leaves no binding markers on the views once they have been mapped.
        this.billingDetailsList.setTag(null);
        this.emptyContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first pass wires the button listener and sets both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops any earlier bits. That is fine, because 0x4
                // alone passes both the 0x7 and the 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is handled. Its value is cast without a check, so a wrong type
        // throws ClassCastException. Any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of id 97 are told first, then a rebind is requested. Bit 0x2 makes
        // executeBindings fetch the LiveData from the new model.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0, for isEmptyOverlayVisible, is the only slot registered; any other slot
            // returns false.
            case 0 :
                return onChangeViewModelIsEmptyOverlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyOverlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmptyOverlayVisible, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true tells the base class to rebind.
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
            // Copying and clearing the bits under the lock means changes that arrive during the
            // pass set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmptyOverlayVisible = null;
        java.lang.Boolean viewModelIsEmptyOverlayVisibleGet = null;
        boolean billingDetailsListVisibilityViewModelIsEmptyOverlayVisibleGetBooleanFalseViewVISIBLEViewGONE = false;
        boolean viewModelIsEmptyOverlayVisibleGetBoolean = false;

        // Any of the three bits triggers a reload. Example: with no view model, the LiveData is
        // null and registering null drops any earlier observer. safeUnbox then turns the null
        // Boolean into false, so the list gets true and the empty container gets false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEmptyOverlayVisible()
                    viewModelIsEmptyOverlayVisible = viewModel.isEmptyOverlayVisible();
                }
                // Re-registering on each pass moves the observer to the LiveData of the current
                // view model.
                updateLiveDataRegistration(0, viewModelIsEmptyOverlayVisible);


                if (viewModelIsEmptyOverlayVisible != null) {
                    // read viewModel.isEmptyOverlayVisible().getValue()
                    viewModelIsEmptyOverlayVisibleGet = viewModelIsEmptyOverlayVisible.getValue();
                }


                // read safeUnbox(viewModel.isEmptyOverlayVisible().getValue())
                viewModelIsEmptyOverlayVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyOverlayVisibleGet);
                // read !safeUnbox(viewModel.isEmptyOverlayVisible().getValue())
                billingDetailsListVisibilityViewModelIsEmptyOverlayVisibleGetBooleanFalseViewVISIBLEViewGONE = !viewModelIsEmptyOverlayVisibleGetBoolean;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list always gets the negation of the value given to the empty container, so the
            // two always receive opposite flags.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.billingDetailsList, billingDetailsListVisibilityViewModelIsEmptyOverlayVisibleGetBooleanFalseViewVISIBLEViewGONE);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyContainer, viewModelIsEmptyOverlayVisibleGetBoolean);
        }
        // The listener is set only on a full rebind (bit 0x4). mCallback1 never changes and reads
        // mViewModel when clicked, so setting a new model needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            EmptyLoadingLayout.setOnButtonClickListener(this.emptyContainer, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so a click before one is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onAddBillingDetailsClick();
        }
    }
}
