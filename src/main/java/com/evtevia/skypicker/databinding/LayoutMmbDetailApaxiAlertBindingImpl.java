/*
 * Binds a ManageMyBookingDetailViewModel to one MmbAlertWidget: the widget's visibility follows
 * the model's isApaxiAlertVisible LiveData, and its button click calls onApaxiButtonClick on the
 * model. Setters and the LiveData observer only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the parts they
 * cover. The click listener is attached once per full invalidation, while visibility is re-read
 * whenever the model or its LiveData changes.
 */
package com.evtevia.skypicker.databinding;

public class LayoutMmbDetailApaxiAlertBindingImpl extends LayoutMmbDetailApaxiAlertBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds only the tagged alert widget and no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback177;

    public LayoutMmbDetailApaxiAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailApaxiAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.draviria.android.managemybooking.widget.MmbAlertWidget) bindings[0]
            );
        this.mmbDetailApaxiAlert.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // The listener built just above carries source id 1, the only id here, so
        // _internalCallbackOnClick needs no switch; invalidateAll then schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x4 alone passes both the 0x7 and 0x4 tests in
                // executeBindings, so it already forces a full refresh.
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
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 test but not the 0x4 test, so a new model refreshes
            // visibility without re-attaching the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visibility LiveData registered in executeBindings; other slots
                // report no change.
                return onChangeViewModelIsApaxiAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsApaxiAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsApaxiAlertVisible, int fieldId) {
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
            // Copying then zeroing under the lock means a change arriving during the update sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsApaxiAlertVisible = null;
        boolean viewModelIsApaxiAlertVisibleGetValue = false;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsApaxiAlertVisibleBoxed = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isApaxiAlertVisible
                    viewModelIsApaxiAlertVisible = viewModel.isApaxiAlertVisible();
                }
                // Passing null when the model is null drops any earlier observer, so a replaced
                // model's LiveData stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelIsApaxiAlertVisible);


                if (viewModelIsApaxiAlertVisible != null) {
                    // read viewModel.isApaxiAlertVisible.getValue()
                    viewModelIsApaxiAlertVisibleBoxed = viewModelIsApaxiAlertVisible.getValue();
                }

                // A null LiveData or a null value unboxes to false, so the alert stays hidden
                // until the model posts true.
                viewModelIsApaxiAlertVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsApaxiAlertVisibleBoxed);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailApaxiAlert, viewModelIsApaxiAlertVisibleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.draviria.android.managemybooking.widget.MmbAlertWidget.setOnButtonClick(this.mmbDetailApaxiAlert, mCallback177);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so a click before setViewModel, or after setting null,
        // does nothing.
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onApaxiButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isApaxiAlertVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
