/*
 * Binds a ManageMyBookingDetailViewModel to a debug card: the card shows or hides from the model's
 * isDebugContentVisible, and three buttons call onThankYouPageClicked,
 * onDebugPassportsButtonClicked and onDebugAddPendingPaymentButtonClick. isDebugContentVisible is
 * read as a plain boolean with no observer. The card's visibility therefore only changes when
 * setViewModel or invalidateAll runs, not when the model's state changes on its own. Both paths
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits, then
 * updates visibility and, on full invalidation only, the click listeners. Each listener carries a
 * source id that _internalCallbackOnClick maps to one model method.
 */
package com.evtevia.skypicker.databinding;

public class LayoutMmbDetailDebugContentBindingImpl extends LayoutMmbDetailDebugContentBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback321;
    private final android.view.View.OnClickListener mCallback323;
    private final android.view.View.OnClickListener mCallback322;

    public LayoutMmbDetailDebugContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four views are mapped: index 0 is the card, 1 the thank-you button, 2 the passport
        // button and 3 the add-pending-payment button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailDebugContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.evtevia.skypicker.widget.IconButton) bindings[3]
            , (com.evtevia.skypicker.widget.IconButton) bindings[2]
            , (com.evtevia.skypicker.widget.IconButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.debugAddPendingPayment.setTag(null);
        this.debugPassportButton.setTag(null);
        this.debugThankYouPageButton.setTag(null);
        this.mmbDetailDebugContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback321 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 select the thank-you, passport and pending-payment actions in
        // _internalCallbackOnClick.
        mCallback323 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback322 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both the 0x3 and 0x2 tests, so it refreshes visibility and
                // re-attaches all three listeners.
                mDirtyFlags = 0x2L;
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
            // Bit 0x1 passes only the 0x3 test: a new model updates visibility but leaves the
            // listeners alone, since they read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDebugContentVisible = false;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the flag stays false, so the card is hidden.
                if (viewModel != null) {
                    // read viewModel.isDebugContentVisible
                    viewModelIsDebugContentVisible = viewModel.isDebugContentVisible();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after setViewModel alone, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so this
            // block is skipped.
            this.debugAddPendingPayment.setOnClickListener(mCallback323);
            this.debugPassportButton.setOnClickListener(mCallback322);
            this.debugThankYouPageButton.setOnClickListener(mCallback321);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailDebugContent, viewModelIsDebugContentVisible);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case re-reads mViewModel and skips the call when it is null, so clicks before a
        // model is set are ignored; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onThankYouPageClicked();
                }
                break;
            }
            case 2: {
                com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDebugPassportsButtonClicked();
                }
                break;
            }
            case 3: {
                com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDebugAddPendingPaymentButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
