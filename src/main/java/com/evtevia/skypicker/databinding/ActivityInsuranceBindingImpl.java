/*
 * Binds an InsuranceViewModel's observable state to the insurance screen's views: a flight header,
 * a passenger list, loading indicators, a summary, a success icon, a proceed button and an
 * included payment-progress overlay. Each observable in the view model's state is registered under
 * a local field id from 0 to 10. When one of them changes, onFieldChange sets the matching bit in
 * mDirtyFlags and a rebind follows. executeBindings then takes and clears those bits under the
 * object lock, re-reads only the parts whose bits are set, pushes the values to the views and runs
 * the overlay binding last. A proceed-button click is forwarded to the view model through
 * _internalCallbackOnClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Also acts as the click listener target, so the OnClickListener created in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class ActivityInsuranceBindingImpl extends ActivityInsuranceBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included at the root: slot 0 (the root FrameLayout) contains the
     * overlay layout, whose binding is stored in bindings slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag: the toolbar
     * goes in slot 10 and the fragment container in slot 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array, which has slots 0 to 11; the same count is passed
        // to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_payment_progress"},
            new int[] {9},
            new int[] {R.layout.overlay_payment_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.insurance_fragment_container, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array using sIncludes and
        // sViewsWithIds, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in the super call must match the parent's constructor parameters; a wrong
     * index would cast a view to the wrong type and fail at runtime.
     */
    private ActivityInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count for androidx ViewDataBinding, one slot for each id handled
        // in onFieldChange (0 to 10).
        super(bindingComponent, root, 11
            , (com.evtevia.skypicker.widget.FlightHeaderLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evtevia.skypicker.widget.SummaryLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views, so that code using View
        // tags starts from an empty tag.
        this.flightHeaderWidget.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passengersLoadingProgressBarContainer.setTag(null);
        this.passengersRecyclerView.setTag(null);
        // Makes this binding the container of the included overlay binding, so that overlay is
        // driven by this binding and executed through executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.paymentProgressContainer);
        this.proceedButton.setTag(null);
        this.successIcon.setTag(null);
        this.summaryWidget.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) find
        // it later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, because the rebind it requests reads proceedButton,
        // paymentProgressContainer and the other views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them: bit 0x1000 alone matches every mask in
                // executeBindings, so any other bits would add nothing. In the constructor this
                // also replaces the all-ones start value of mDirtyFlags, which leaves 0x1000.
                mDirtyFlags = 0x1000L;
        }
        // The overlay binding keeps its own dirty state, so it has to be invalidated separately
        // for a full refresh to reach its views.
        paymentProgressContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80, which only the overlay sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included overlay also counts, because executeBindings runs
        // that overlay too.
        if (paymentProgressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the only variable id this binding accepts; it is the same id sent to
        // notifyPropertyChanged in setViewModel. Any other id returns false and changes nothing.
        if (97 == variableId) {
            setViewModel((com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel ViewModel) {
        // The field is assigned before the flag is set, so a rebind pass that sees 0x800 reads the
        // new view model; a null view model is allowed and leaves every value at its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every per-property mask (for example 0x1801), so replacing the view
            // model re-reads and re-registers all eleven state observables.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that the variable with id 97 changed; the later rebind
        // updates this binding's own views.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included overlay binding gets the same lifecycle owner, so anything it observes
        // follows this screen's lifecycle.
        paymentProgressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration, so case numbers must match those
        // slots; an unknown slot returns false and no rebind happens.
        switch (localFieldId) {
            case 0 :
                // Each handler below only reacts to fieldId 0, the whole-object change sent by
                // ObservableBoolean and ObservableField when set() changes the value. Any other
                // fieldId returns false. A true result tells the base class to request a rebind,
                // and the bit set before it decides which block of executeBindings runs.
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
    /**
     * For ObservableArrayList, any change to the list (add, remove, set) is reported with fieldId
     * 0, so every change sets 0x4 and the same list is passed to the RecyclerView adapter again.
     */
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
     * Sets 0x80 when the included overlay reports a change; no per-property mask in
     * executeBindings contains 0x80, so this bit only causes a pass that ends with the overlay's
     * own executeBindingsOn.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateProceedButtonTextGet = null;
        // The field is read once into a local, so the whole pass works on one view model even if
        // setViewModel runs in the meantime.
        com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel viewModel = mViewModel;
        boolean viewModelStateIsInsurancePriceLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsInsurancePriceLoading = null;
        com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel.State viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateProceedButtonText = null;
        androidx.databinding.ObservableArrayList<com.evtevia.skypicker.model.insurance.view.InsurancePassenger> viewModelStateInsurancePassengerList = null;
        boolean viewModelStateIsSuccessIconVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsSuccessIconVisible = null;
        boolean viewModelStateIsSummaryWidgetVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsSummaryWidgetVisible = null;
        androidx.databinding.ObservableField<com.evtevia.skypicker.model.common.MultiFlightPack> viewModelStateMultiFlightPack = null;
        boolean viewModelStateIsLoadingNot = false;
        com.evtevia.skypicker.model.common.MultiFlightPack viewModelStateMultiFlightPackGet = null;
        androidx.databinding.ObservableBoolean viewModelStateIsLoading = null;
        boolean viewModelStateIsPaymentRunningGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsPaymentRunning = null;
        boolean viewModelStateIsLoadingGet = false;
        java.lang.String viewModelStatePaymentMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatePaymentMessage = null;
        boolean viewModelStateIsProceedButtonVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsProceedButtonVisible = null;

        // 0x1f7f covers bits 0–6 and 8–12, so every bit except the overlay bit 0x80. For example,
        // when only 0x80 is dirty, no state is read and only the overlay binding runs.
        if ((dirtyFlags & 0x1f7fL) != 0) {


                // A null view model or null state leaves every observable local null and every
                // value at its default: false for the booleans, null for the text, message, list
                // and flight pack.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }

            // Each block runs when its own bit, the view-model bit 0x800 or the full-refresh bit
            // 0x1000 is set. For example, 0x1801 matches 0x1 for isInsurancePriceLoading.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModelState != null) {
                        // read viewModel.state.isInsurancePriceLoading
                        viewModelStateIsInsurancePriceLoading = viewModelState.isInsurancePriceLoading();
                    }
                    // Moves the slot-0 listener to the current observable and drops the one on any
                    // previous object; with null it only unregisters, so an old state object no
                    // longer triggers rebinds.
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
            if ((dirtyFlags & 0x1804L) != 0) {


                    if (viewModelState != null) {
                        // read viewModel.state.insurancePassengerList
                        viewModelStateInsurancePassengerList = viewModelState.getInsurancePassengerList();
                    }
                    // The list is registered but not unwrapped; the adapter receives the
                    // ObservableArrayList itself.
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
            // Example: isLoading.set(true) sets 0x40, and 0x40 & 0x1840 is non-zero, so only this
            // block re-reads and the loading bar and main layout get swapped.
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (viewModelState != null) {
                        // read viewModel.state.isLoading
                        viewModelStateIsLoading = viewModelState.isLoading();
                    }
                    updateRegistration(6, viewModelStateIsLoading);


                    if (viewModelStateIsLoading != null) {
                        // read viewModel.state.isLoading.get()
                        viewModelStateIsLoadingGet = viewModelStateIsLoading.get();
                    }


                    // read !viewModel.state.isLoading.get()
                    viewModelStateIsLoadingNot = !viewModelStateIsLoadingGet;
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
        // The apply steps use the same masks as the read blocks, so a view is only touched when
        // the value it shows could have changed.
        if ((dirtyFlags & 0x1820L) != 0) {

            com.evtevia.skypicker.widget.FlightHeaderLayout.setMultiFlightPack(this.flightHeaderWidget, viewModelStateMultiFlightPackGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelStateIsLoadingGet);
            // mboundView1 is the LinearLayout in slot 1 and gets the negated loading value
            // computed above.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, viewModelStateIsLoadingNot);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.passengersLoadingProgressBarContainer, viewModelStateIsInsurancePriceLoadingGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Receives the list, or null when there is no state.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setRecyclerViewProperties(this.passengersRecyclerView, viewModelStateInsurancePassengerList);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The overlay is driven through its own binding variables; its views update when
            // executeBindingsOn runs at the end of this method.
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
        // Only the full-refresh bit 0x1000 matches, so the click listener is attached after
        // invalidateAll (first in the constructor) and not on ordinary property changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.proceedButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.successIcon, viewModelStateIsSuccessIconVisibleGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.summaryWidget, viewModelStateIsSummaryWidgetVisibleGet);
        }
        // Runs the included overlay binding after its variables were set above, so its pending
        // values reach its views in this same pass.
        executeBindingsOn(paymentProgressContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked; mCallback3, created with id 1, is the only listener that leads
        // here.
        com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model, a click on the proceed button does nothing rather than throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Called on the view model that is bound at the time of the click, not the one bound
            // when the listener was attached.
            viewModel.onProceedButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.isInsurancePriceLoading
        flag 1 (0x2L): viewModel.state.proceedButtonText
        flag 2 (0x4L): viewModel.state.insurancePassengerList
        flag 3 (0x8L): viewModel.state.isSuccessIconVisible
        flag 4 (0x10L): viewModel.state.isSummaryWidgetVisible
        flag 5 (0x20L): viewModel.state.multiFlightPack
        flag 6 (0x40L): viewModel.state.isLoading
        flag 7 (0x80L): paymentProgressContainer
        flag 8 (0x100L): viewModel.state.isPaymentRunning
        flag 9 (0x200L): viewModel.state.paymentMessage
        flag 10 (0x400L): viewModel.state.isProceedButtonVisible
        flag 11 (0x800L): viewModel
    flag mapping end*/
}
