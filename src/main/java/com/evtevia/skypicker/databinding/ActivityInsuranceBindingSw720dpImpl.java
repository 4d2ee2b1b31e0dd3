/*
 * Binds an insurance layout to an InsuranceViewModel and its State of observable fields.
 * mapBindings fills a 13-slot view array whose indices come from the static include and id tables,
 * and the constructor hands these views to the base class. A bitmask records what changed:
 * setViewModel, invalidateAll and the onFieldChange handlers set bits in it. executeBindings takes
 * and clears the mask, re-reads only the dirty state fields, re-registers listeners on them and
 * writes the values to the views. The included payment-progress binding is invalidated, given the
 * lifecycle owner and executed together with this one. Proceed clicks reach the view model through
 * _internalCallbackOnClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInsuranceBindingSw720dpImpl extends ActivityInsuranceBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Declares 13 binding slots in total; slot 0 is the root frame.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The overlay layout included inside the view at slot 0 goes to slot 9 and is bound as its
        // own OverlayPaymentProgressBinding.
        sIncludes.setIncludes(0, 
            new String[] {"overlay_payment_progress"},
            new int[] {9},
            new int[] {com.skypicker.main.R.layout.overlay_payment_progress});
        // These views have ids but no expressions and get slots 10 to 12; the casts in the private
        // constructor depend on these exact indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.toolbar, 10);
        sViewsWithIds.put(com.skypicker.main.R.id.summary_widget, 11);
        sViewsWithIds.put(com.skypicker.main.R.id.insurance_fragment_container, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Slot 1; it receives the inverse of state.isLoading.
     */
    @NonNull
    private final android.widget.LinearLayout loadingContainer;
    /**
     * Slot 7; it follows state.isSummaryWidgetVisible.
     */
    @NonNull
    private final android.widget.LinearLayout summaryContainer;
    // listeners
    private final android.view.View.OnClickListener proceedClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Locates every view under root once, then delegates to the private constructor, which casts
     * each array slot to its view type.
     */
    public ActivityInsuranceBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 11 matches the registration slots 0 to 10 handled in
        // onFieldChange, and the argument order must match the base constructor's parameters.
        super(bindingComponent, root, 11
            , (com.evtevia.skypicker.widget.FlightHeaderLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evtevia.skypicker.widget.SummaryLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // The tags used to find these views while mapping are reset to null once each view is
        // held.
        this.flightHeaderWidget.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loadingContainer = (android.widget.LinearLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.summaryContainer = (android.widget.LinearLayout) bindings[7];
        this.summaryContainer.setTag(null);
        this.passengersLoadingProgressBarContainer.setTag(null);
        this.passengersRecyclerView.setTag(null);
        // Links the included overlay binding to this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.paymentProgressContainer);
        this.proceedButton.setTag(null);
        this.successIcon.setTag(null);
        setRootTag(root);
        // listeners
        proceedClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views are populated before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-rebind bit and every mask tested in executeBindings includes
                // it. For example, dirtyFlags 0x1000 passes the 0x1f7f check and every per-field
                // check, and it is the only bit that attaches the click listener. Assigning with =
                // instead of |= drops any single bits already pending, because this pass covers
                // them.
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own mask, so it is invalidated separately.
        paymentProgressContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, and then the included binding is asked,
            // so a pending change in either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentProgressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (97 == variableId) {
            setViewModel((com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is the view model bit and every per-field mask includes it, so a new view
            // model re-reads every state field in the next pass.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Observables in the included layout follow the same lifecycle owner as this binding.
        paymentProgressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n. For
        // example, slot 8 (isPaymentRunning) sets 0x100 and slot 10 sets 0x400; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsInsurancePriceLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStateProceedButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStateInsurancePassengerList((androidx.databinding.ObservableArrayList<com.evtevia.skypicker.model.insurance.view.InsurancePassenger>) object, fieldId);
            case 3 :
                return onChangeViewModelStateIsSuccessIconVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelStateIsSummaryWidgetVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelStateMultiFlightPack((androidx.databinding.ObservableField<com.evtevia.skypicker.model.common.MultiFlightPack>) object, fieldId);
            case 6 :
                return onChangeViewModelStateIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePaymentProgressContainer((com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding) object, fieldId);
            case 8 :
                return onChangeViewModelStateIsPaymentRunning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelStatePaymentMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelStateIsProceedButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty. Every other property id is ignored and returns false,
     * and the handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelStateIsInsurancePriceLoading(androidx.databinding.ObservableBoolean ViewModelStateIsInsurancePriceLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateProceedButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelStateProceedButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateInsurancePassengerList(androidx.databinding.ObservableArrayList<com.evtevia.skypicker.model.insurance.view.InsurancePassenger> ViewModelStateInsurancePassengerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSuccessIconVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSuccessIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSummaryWidgetVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSummaryWidgetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateMultiFlightPack(androidx.databinding.ObservableField<com.evtevia.skypicker.model.common.MultiFlightPack> ViewModelStateMultiFlightPack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsLoading(androidx.databinding.ObservableBoolean ViewModelStateIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is left out of the 0x1f7f mask in executeBindings, so a change in the included
     * binding rebinds no views here. The included binding is still executed at the end of every
     * pass.
     */
    private boolean onChangePaymentProgressContainer(com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding PaymentProgressContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsPaymentRunning(androidx.databinding.ObservableBoolean ViewModelStateIsPaymentRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatePaymentMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelStatePaymentMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsProceedButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsProceedButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false, so a null view model or a null state makes the views
        // receive null or false.
        java.lang.String viewModelStateProceedButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePaymentMessage = null;
        androidx.databinding.ObservableArrayList<com.evtevia.skypicker.model.insurance.view.InsurancePassenger> viewModelStateInsurancePassengerList = null;
        com.evtevia.skypicker.model.common.MultiFlightPack viewModelStateMultiFlightPackGet = null;
        androidx.databinding.ObservableBoolean viewModelStateIsPaymentRunning = null;
        androidx.databinding.ObservableBoolean viewModelStateIsSuccessIconVisible = null;
        boolean viewModelIsLoading = false;
        boolean viewModelStateIsPaymentRunningGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateProceedButtonText = null;
        boolean viewModelStateIsSuccessIconVisibleGet = false;
        boolean viewModelStateIsProceedButtonVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsLoading = null;
        androidx.databinding.ObservableBoolean viewModelStateIsSummaryWidgetVisible = null;
        boolean viewModelStateIsSummaryWidgetVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsProceedButtonVisible = null;
        androidx.databinding.ObservableBoolean viewModelStateIsInsurancePriceLoading = null;
        com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel.State viewModelState = null;
        androidx.databinding.ObservableField<com.evtevia.skypicker.model.common.MultiFlightPack> viewModelStateMultiFlightPack = null;
        java.lang.String viewModelStatePaymentMessageGet = null;
        com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel viewModel = mViewModel;
        boolean viewModelStateIsLoadingGetViewModelIsLoadingInverse = false;
        boolean viewModelStateIsInsurancePriceLoadingGet = false;

        // every flag except the one of the contained payment progress binding
        if ((dirtyFlags & 0x1f7fL) != 0) {



                // The state object is read once per pass and shared by all the field reads below.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel.State) viewModel.getState();
                }

            // 0x1801 combines the field bit 0x1, the view model bit 0x800 and the full-rebind bit
            // 0x1000; each block below uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isInsurancePriceLoading
                        viewModelStateIsInsurancePriceLoading = viewModelState.isInsurancePriceLoading();
                    }
                    // Moves the listener in slot 0 to the current observable, or drops it when the
                    // observable is null, so later changes come back through onFieldChange.
                    updateRegistration(0, viewModelStateIsInsurancePriceLoading);


                    if (viewModelStateIsInsurancePriceLoading != null) {
                        // read viewModel.state.isInsurancePriceLoading.get()
                        viewModelStateIsInsurancePriceLoadingGet = viewModelStateIsInsurancePriceLoading.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.proceedButtonText
                        viewModelStateProceedButtonText = viewModelState.getProceedButtonText();
                    }
                    updateRegistration(1, viewModelStateProceedButtonText);


                    if (viewModelStateProceedButtonText != null) {
                        // read viewModel.state.proceedButtonText.get()
                        viewModelStateProceedButtonTextGet = viewModelStateProceedButtonText.get();
                    }
            }
            // The list itself is registered and passed on whole; it is not unwrapped with get().
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.insurancePassengerList
                        viewModelStateInsurancePassengerList = viewModelState.getInsurancePassengerList();
                    }
                    updateRegistration(2, viewModelStateInsurancePassengerList);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isSuccessIconVisible
                        viewModelStateIsSuccessIconVisible = viewModelState.isSuccessIconVisible();
                    }
                    updateRegistration(3, viewModelStateIsSuccessIconVisible);


                    if (viewModelStateIsSuccessIconVisible != null) {
                        // read viewModel.state.isSuccessIconVisible.get()
                        viewModelStateIsSuccessIconVisibleGet = viewModelStateIsSuccessIconVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isSummaryWidgetVisible
                        viewModelStateIsSummaryWidgetVisible = viewModelState.isSummaryWidgetVisible();
                    }
                    updateRegistration(4, viewModelStateIsSummaryWidgetVisible);


                    if (viewModelStateIsSummaryWidgetVisible != null) {
                        // read viewModel.state.isSummaryWidgetVisible.get()
                        viewModelStateIsSummaryWidgetVisibleGet = viewModelStateIsSummaryWidgetVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.multiFlightPack
                        viewModelStateMultiFlightPack = viewModelState.getMultiFlightPack();
                    }
                    updateRegistration(5, viewModelStateMultiFlightPack);


                    if (viewModelStateMultiFlightPack != null) {
                        // read viewModel.state.multiFlightPack.get()
                        viewModelStateMultiFlightPackGet = viewModelStateMultiFlightPack.get();
                    }
            }
            // One value drives two views in opposite directions. If isLoading holds true,
            // loadingProgressBar receives true and loadingContainer receives false; a null
            // observable gives false and true.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isLoading
                        viewModelStateIsLoading = viewModelState.isLoading();
                    }
                    updateRegistration(6, viewModelStateIsLoading);


                    if (viewModelStateIsLoading != null) {
                        // read viewModel.state.isLoading.get()
                        viewModelStateIsLoadingGetViewModelIsLoadingInverse = viewModelStateIsLoading.get();
                    }
                    // read (viewModel.state.isLoading.get()) ? (false) : (true)
                    viewModelIsLoading = !(viewModelStateIsLoadingGetViewModelIsLoadingInverse);
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isPaymentRunning
                        viewModelStateIsPaymentRunning = viewModelState.isPaymentRunning();
                    }
                    updateRegistration(8, viewModelStateIsPaymentRunning);


                    if (viewModelStateIsPaymentRunning != null) {
                        // read viewModel.state.isPaymentRunning.get()
                        viewModelStateIsPaymentRunningGet = viewModelStateIsPaymentRunning.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.paymentMessage
                        viewModelStatePaymentMessage = viewModelState.getPaymentMessage();
                    }
                    updateRegistration(9, viewModelStatePaymentMessage);


                    if (viewModelStatePaymentMessage != null) {
                        // read viewModel.state.paymentMessage.get()
                        viewModelStatePaymentMessageGet = viewModelStatePaymentMessage.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isProceedButtonVisible
                        viewModelStateIsProceedButtonVisible = viewModelState.isProceedButtonVisible();
                    }
                    updateRegistration(10, viewModelStateIsProceedButtonVisible);


                    if (viewModelStateIsProceedButtonVisible != null) {
                        // read viewModel.state.isProceedButtonVisible.get()
                        viewModelStateIsProceedButtonVisibleGet = viewModelStateIsProceedButtonVisible.get();
                    }
            }
        }
        // Views are written only after all reads are done. Each write is gated by the same mask as
        // its read, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x1820L) != 0) {

            com.evtevia.skypicker.widget.FlightHeaderLayout.setMultiFlightPack(this.flightHeaderWidget, viewModelStateMultiFlightPackGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelStateIsLoadingGetViewModelIsLoadingInverse);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingContainer, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.summaryContainer, viewModelStateIsSummaryWidgetVisibleGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.passengersLoadingProgressBarContainer, viewModelStateIsInsurancePriceLoadingGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setRecyclerViewProperties(this.passengersRecyclerView, viewModelStateInsurancePassengerList);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The overlay's visibility and message are set as variables on the included binding,
            // which applies them during executeBindingsOn.
            this.paymentProgressContainer.setIsVisible(viewModelStateIsPaymentRunningGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.paymentProgressContainer.setLoadingMessage(viewModelStatePaymentMessageGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proceedButton, viewModelStateProceedButtonTextGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.proceedButton, viewModelStateIsProceedButtonVisibleGet);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.proceedButton.setOnClickListener(proceedClickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.successIcon, viewModelStateIsSuccessIconVisibleGet);
        }
        // Runs the included binding's pending work in the same pass, after its variables have been
        // updated above.
        executeBindingsOn(paymentProgressContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click is ignored when no view model is set. sourceId is not checked because 1 is the
        // only callback id this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onProceedButtonClick();
        }
    }
}
