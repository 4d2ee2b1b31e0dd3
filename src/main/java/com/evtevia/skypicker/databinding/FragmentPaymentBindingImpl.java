/*
 * Binds the payment fragment's layout to a PaymentViewModel, showing or hiding the card, credits,
 * loyalty, promo code and no-card note views from LiveData<Boolean> values, and passing an error
 * visual into an included error-messages binding. Each LiveData is observed in its own local field
 * slot 0–6. When one changes, onFieldChange sets a matching bit in mDirtyFlags. executeBindings
 * then snapshots and clears those bits, re-reads only the affected LiveData, and updates only the
 * views tied to them. Setting the view model (bit 7) or invalidating everything (bit 8) makes
 * every block run. All dirty-flag access is synchronized on the instance, so changes can come from
 * any thread while binding runs on the rebind pass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in total. Slot 4, the LinearLayout, contains the include whose
        // binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, 
            new String[] {"layout_payment_error_messages"},
            new int[] {8},
            new int[] {R.layout.layout_payment_error_messages});
        // Views that have ids but no tags, mapped to their slots in the bindings array so
        // mapBindings can find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billing_details, 9);
        sViewsWithIds.put(R.id.payment_method_container, 10);
        sViewsWithIds.put(R.id.payment_method_tab_layout, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView4;

    public FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the array of 12 views and included
        // bindings that the private constructor casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields, matching cases 0–6 in onFieldChange. Slot 10 (the
        // CardView) is passed on here, but this binding keeps no field or binding expression for
        // it.
        super(bindingComponent, root, 7
            , (com.draviria.android.payment.widget.PaymentBillingDetailsWidget) bindings[9]
            , (com.evtevia.skypicker.databinding.LayoutPaymentErrorMessagesBinding) bindings[8]
            , (com.draviria.android.payment.widget.PaymentCardWidget) bindings[6]
            , (com.draviria.android.payment.widget.CreditsWidget) bindings[3]
            , (com.draviria.android.payment.widget.LoyaltyRedemptionWidget) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.ViewFlipper) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (com.draviria.android.payment.widget.PromoCodeWidget) bindings[1]
            );
        // Registers the included binding as a child, so its own changes come back to this binding
        // as local field 3.
        setContainedBinding(this.bookingPaymentErrorMessages);
        // Clearing the tags that data binding put on these views at inflation leaves them free for
        // app code.
        this.card.setTag(null);
        this.credits.setTag(null);
        this.loyalty.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.noCardContainer.setTag(null);
        this.paymentMethodViewFlipper.setTag(null);
        this.paymentScrollView.setTag(null);
        this.promocode.setTag(null);
        setRootTag(root);
        // Forces a full first binding; without it the views would keep their layout defaults until
        // some LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone is enough to trigger every block, because every mask in
                // executeBindings includes 0x100. It also overwrites the initial all-ones value.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so its first pass runs alongside this one.
        bookingPaymentErrorMessages.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings
        // flushes it through executeBindingsOn.
        if (bookingPaymentErrorMessages.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 97 is the variable id this binding answers to for the view model. Any other id is left
        // unset and reported back as false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.payment.viewmodel.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.payment.viewmodel.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 appears in every mask, so a new view model re-reads all six LiveData and
            // re-registers observers on the new instances.
            mDirtyFlags |= 0x80L;
        }
        // Lets anything observing this binding's own properties see that the view model changed.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData inside the included layout is observed with the same
        // lifecycle as this fragment's.
        bookingPaymentErrorMessages.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or to setContainedBinding
        // for slot 3. It selects which dirty bit to raise. Unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCardVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoyaltyVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCreditsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBookingPaymentErrorMessages((com.evtevia.skypicker.databinding.LayoutPaymentErrorMessagesBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPaymentErrorsVisual((androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.PaymentErrorVisual>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPromoCodeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNoCardNoteVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCardVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCardVisible, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is the card bit 0x1 set and
        // true returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoyaltyVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoyaltyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCreditsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCreditsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookingPaymentErrorMessages(com.evtevia.skypicker.databinding.LayoutPaymentErrorMessagesBinding BookingPaymentErrorMessages, int fieldId) {
        // Raises bit 0x8, which no block in executeBindings tests. The included binding's own
        // update still happens through the executeBindingsOn call at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentErrorsVisual(androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.PaymentErrorVisual> ViewModelPaymentErrorsVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPromoCodeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPromoCodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCardNoteVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoCardNoteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: false hides the view, null
        // clears the error visual.
        boolean viewModelIsLoyaltyVisibleGetValue = false;
        boolean booleanNoCardNoteVisibleGetValue = false;
        com.draviria.android.payment.model.view.PaymentErrorVisual viewModelPaymentErrorsVisualGetValue = null;
        boolean viewModelIsCardVisibleGetValue = false;
        boolean viewModelIsCreditsVisibleGetValue = false;
        boolean viewModelIsPromoCodeVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCardVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoyaltyVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> booleanNoCardNoteVisible = null;
        androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.PaymentErrorVisual> viewModelPaymentErrorsVisual = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> booleanIsPromoCodeVisible = null;
        com.draviria.android.payment.viewmodel.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> isCreditsVisible = null;

        // 0x1f7 covers every bit except 0x8. A change only in the included layout skips all
        // view-model reads here.
        if ((dirtyFlags & 0x1f7L) != 0) {


            // 0x181 is bits 0, 7 and 8. For example, if only isCardVisible changed (0x1), this
            // block runs, while the loyalty block's mask 0x182 & 0x1 = 0 skips it.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCardVisible
                        viewModelIsCardVisible = viewModel.isCardVisible();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when null, so
                    // later changes arrive as onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelIsCardVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardVisible())
                    viewModelIsCardVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCardVisible != null ? viewModelIsCardVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoyaltyVisible
                        viewModelIsLoyaltyVisible = viewModel.isLoyaltyVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoyaltyVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoyaltyVisible())
                    viewModelIsLoyaltyVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoyaltyVisible != null ? viewModelIsLoyaltyVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCreditsVisible
                        isCreditsVisible = viewModel.isCreditsVisible();
                    }
                    updateLiveDataRegistration(2, isCreditsVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCreditsVisible())
                    viewModelIsCreditsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isCreditsVisible != null ? isCreditsVisible.getValue() : null);
            }
            // The error visual is an object, not a Boolean. It is read without unboxing and stays
            // null if the LiveData or its value is absent.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentErrorsVisual
                        viewModelPaymentErrorsVisual = viewModel.getPaymentErrorsVisual();
                    }
                    updateLiveDataRegistration(4, viewModelPaymentErrorsVisual);


                    if (viewModelPaymentErrorsVisual != null) {
                        // read viewModel.paymentErrorsVisual.getValue()
                        viewModelPaymentErrorsVisualGetValue = viewModelPaymentErrorsVisual.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPromoCodeVisible
                        booleanIsPromoCodeVisible = viewModel.isPromoCodeVisible();
                    }
                    updateLiveDataRegistration(5, booleanIsPromoCodeVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPromoCodeVisible())
                    viewModelIsPromoCodeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(booleanIsPromoCodeVisible != null ? booleanIsPromoCodeVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoCardNoteVisible
                        booleanNoCardNoteVisible = viewModel.isNoCardNoteVisible();
                    }
                    updateLiveDataRegistration(6, booleanNoCardNoteVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoCardNoteVisible())
                    booleanNoCardNoteVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(booleanNoCardNoteVisible != null ? booleanNoCardNoteVisible.getValue() : null);
            }
        }
        // Each update below reuses the same mask as its read block, so only views whose source
        // changed are touched.
        if ((dirtyFlags & 0x190L) != 0) {

            this.bookingPaymentErrorMessages.setVisual(viewModelPaymentErrorsVisualGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The Kotlin extension receives the view and a boolean; true shows the card widget and
            // false hides it.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.card, viewModelIsCardVisibleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.credits, viewModelIsCreditsVisibleGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loyalty, viewModelIsLoyaltyVisibleGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noCardContainer, booleanNoCardNoteVisibleGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.promocode, viewModelIsPromoCodeVisibleGetValue);
        }
        // Runs last so the included binding applies the visual that setVisual just gave it in this
        // same pass.
        executeBindingsOn(bookingPaymentErrorMessages);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCardVisible
        flag 1 (0x2L): viewModel.isLoyaltyVisible
        flag 2 (0x4L): viewModel.isCreditsVisible
        flag 3 (0x8L): bookingPaymentErrorMessages
        flag 4 (0x10L): viewModel.paymentErrorsVisual
        flag 5 (0x20L): viewModel.isPromoCodeVisible
        flag 6 (0x40L): viewModel.isNoCardNoteVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
