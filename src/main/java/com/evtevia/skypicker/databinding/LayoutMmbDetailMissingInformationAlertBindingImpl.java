/*
 * Keeps one MmbAlertWidget in step with a ManageMyBookingDetailViewModel: the widget is shown
 * while the model's isTravelDocumentsAlertVisible LiveData holds true, and its button calls
 * onFillTravelDocumentsButtonClick. Changes to the model or the LiveData only raise bits in
 * mDirtyFlags and request a rebind; executeBindings applies them later in one pass. The listener
 * is set only after invalidateAll, because it looks up the current model each time it fires.
 */
package com.evtevia.skypicker.databinding;

public class LayoutMmbDetailMissingInformationAlertBindingImpl extends LayoutMmbDetailMissingInformationAlertBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no extra views with ids, so mapping relies on the one
     * tagged widget.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback180;

    public LayoutMmbDetailMissingInformationAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailMissingInformationAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The one local field is slot 0, which holds the observed visibility LiveData.
        super(bindingComponent, root, 1
            , (com.draviria.android.managemybooking.widget.MmbAlertWidget) bindings[0]
            );
        this.mmbDetailMissingInformationAlert.setTag(null);
        setRootTag(root);
        // listeners
        mCallback180 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // The listener built just above carries source id 1; invalidateAll then queues the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with 0x4, which passes every test in executeBindings,
                // so nothing is skipped.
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
            // Example: with only 0x2 pending, 0x2 & 0x7 is non-zero so visibility is re-read, but
            // 0x2 & 0x4 is 0 so setOnButtonClick is not called again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTravelDocumentsAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTravelDocumentsAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTravelDocumentsAlertVisible, int fieldId) {
        // fieldId 0 is a change to the LiveData's value; returning true tells the base class to
        // schedule a rebind.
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
            // Copying and zeroing the bits under the same lock the setters use means a change
            // arriving mid-pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTravelDocumentsAlertVisible = null;
        java.lang.Boolean viewModelIsTravelDocumentsAlertVisibleGetValue = null;
        boolean viewModelIsTravelDocumentsAlertVisibleGetValue1 = false;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTravelDocumentsAlertVisible
                    viewModelIsTravelDocumentsAlertVisible = viewModel.isTravelDocumentsAlertVisible();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData,
                // or drops it when the model is null.
                updateLiveDataRegistration(0, viewModelIsTravelDocumentsAlertVisible);


                if (viewModelIsTravelDocumentsAlertVisible != null) {
                    // read viewModel.isTravelDocumentsAlertVisible.getValue()
                    viewModelIsTravelDocumentsAlertVisibleGetValue = viewModelIsTravelDocumentsAlertVisible.getValue();
                }

                // safeUnbox turns a missing value into false, hiding the alert when there is no
                // model, no LiveData or no value yet.
                viewModelIsTravelDocumentsAlertVisibleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTravelDocumentsAlertVisibleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailMissingInformationAlert, viewModelIsTravelDocumentsAlertVisibleGetValue1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This is only reached after invalidateAll, since only that path sets 0x4.
            com.draviria.android.managemybooking.widget.MmbAlertWidget.setOnButtonClick(this.mmbDetailMissingInformationAlert, mCallback180);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read when the click happens, so a null model makes the click a no-op.
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onFillTravelDocumentsButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTravelDocumentsAlertVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
