/*
 * Binds the credit-card management screen for the layout variant used on screens at least 720dp
 * wide. It matches the standard binding except that two Guidelines are also located by id and
 * passed to the base class; no data is bound to them. LiveData emissions and view-model swaps set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * refreshes only the affected views. The constructor ends with invalidateAll so that the first
 * pass fills every view, and add-button clicks reach the view model through mCallback1.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentCreditCardManagementBindingSw720dpImpl extends FragmentCreditCardManagementBinding implements OnClickListener.Listener {

    /**
     * Nothing is included from other layouts, so mapBindings finds every bound view in this one.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map: toolbar at 6 and the left and right guidelines at 7 and 8. Slots 0 to 5 are
     * the views the layout marks for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.left_guideline, 7);
        sViewsWithIds.put(R.id.right_guideline, 8);
    }
    /**
     * The one click listener, attached to the add-card button during a full bind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // one bit per observed value, 0x20 for viewModel and 0x40 for the initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The nine slots cover the root, five marked views, the toolbar and the two guidelines; the
     * private constructor casts them into typed fields.
     */
    public FragmentCreditCardManagementBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the count of LiveData slots handled by onFieldChange. The guideline
     * slots 7 and 8 fill the two Guideline parameters that the standard layout leaves null.
     */
    private FragmentCreditCardManagementBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.draviria.android.widget.EmptyLoadingLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tag on each bound view once mapBindings has located it; the toolbar and
        // guidelines were found by id and are not touched.
        this.addCardButton.setTag(null);
        this.container.setTag(null);
        this.creditsBalanceTextView.setTag(null);
        this.creditsContainer.setTag(null);
        this.emptyContainer.setTag(null);
        this.paymentMethodsRecyclerView.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must follow every assignment above, since it schedules the first executeBindings pass,
        // which reads the views and mCallback1.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x40. Because every block mask contains 0x40, the next pass
     * re-reads all five values and reapplies the click listener and the empty-view title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    /**
     * True while any bit is set; the flags return to zero only inside executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any other id returns false so a generic caller knows the value was not taken. Passing null
     * with the view-model id clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x20 is raised. As 0x20 is in every block mask, the next
     * pass fetches all five LiveData objects from the new model and moves the registrations to
     * them; a null model leaves every derived value at null or false.
     */
    public void setViewModel(@Nullable com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the view model changed before scheduling the view
        // refresh.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot used in updateLiveDataRegistration: 0 credits text, 1 content
     * visibility, 2 payment methods, 3 view state, 4 credits visibility. A true result asks for a
     * rebind; unknown slots give false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreditsString((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelIsContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPaymentMethods((androidx.lifecycle.MutableLiveData<java.util.List<com.draviria.android.creditcardmanagement.model.ui.CardVisual>>) object, fieldId);
            case 3 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCreditsStringVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeViewModelCreditsString(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelCreditsString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the 0x62 blocks, which set the empty view and the list from the same Boolean.
     */
    private boolean onChangeViewModelIsContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the 0x64 blocks, which pass the current card list to the RecyclerView.
     */
    private boolean onChangeViewModelPaymentMethods(androidx.lifecycle.MutableLiveData<java.util.List<com.draviria.android.creditcardmanagement.model.ui.CardVisual>> ViewModelPaymentMethods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the 0x68 blocks, which compute the add button's visibility and the loading
     * state from one read.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the 0x70 blocks for the credits container's visibility.
     */
    private boolean onChangeViewModelIsCreditsStringVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCreditsStringVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, so an emission during the view
     * updates sets a new bit and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or false. Each read and its matching view update use the same
        // mask, so a view is only set from a value read in this pass, and that value stays at its
        // default when the view model or the LiveData is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreditsStringVisibleGetValue = false;
        android.text.SpannableString viewModelCreditsStringValue = null;
        com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel viewModel = mViewModel;
        java.util.List<com.draviria.android.creditcardmanagement.model.ui.CardVisual> viewModelPaymentMethodsValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue = false;
        java.lang.Boolean viewModelIsContentVisibleGetValue = null;
        java.lang.Boolean viewModelIsCreditsStringVisibleGetValue = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> viewModelCreditsString = null;
        androidx.lifecycle.LiveData<java.util.List<com.draviria.android.creditcardmanagement.model.ui.CardVisual>> viewModelPaymentMethods = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCreditsStringVisible = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsContentVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValueBooleanFalseBooleanTrue = false;
        boolean viewModelViewStateGetValueEqualsViewStateLoading = false;
        boolean viewModelViewStateGetValueEqualsViewStateLoaded = false;

        // 0x7f covers all seven bits, so the read section is skipped only when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x01: a full bind, a new view model or a creditsString emission
            // causes this read.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.creditsString : null
                    viewModelCreditsString = ((viewModel) != null) ? viewModel.getCreditsString() : null;
                // Moves the slot-0 subscription to the current LiveData; with no view model, null
                // is passed and the previous subscription is dropped.
                updateLiveDataRegistration(0, viewModelCreditsString);


                    // read viewModel != null ? viewModel.creditsString.getValue() : null
                    viewModelCreditsStringValue = ((viewModelCreditsString != null) ? viewModelCreditsString.getValue() : null);
            }
            // Traced example for mask 0x62: a true value gives true for the list and false for the
            // empty view, while null or false gives the reverse, because safeUnbox maps null to
            // false.
            if ((dirtyFlags & 0x62L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isContentVisible
                    viewModelIsContentVisible = viewModel.isContentVisible();
                }
                updateLiveDataRegistration(1, viewModelIsContentVisible);


                    // read viewModel.isContentVisible.getValue()
                    viewModelIsContentVisibleGetValue = (viewModelIsContentVisible != null) ? viewModelIsContentVisible.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isContentVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContentVisibleGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isContentVisible.getValue())?.booleanValue() ? false : true
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValueBooleanFalseBooleanTrue = androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue ? false : true;
            }
            // Identity comparison with the Loading and Loaded singletons means a null or any other
            // state yields false for both, so the add button and the loading setter each get
            // false.
            if ((dirtyFlags & 0x68L) != 0) {
                if(viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(3, viewModelViewState);


                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = (viewModelViewState != null) ? viewModelViewState.getValue() : null;

                    // read viewModel.viewState.getValue() == ViewState.Loading
                    viewModelViewStateGetValueEqualsViewStateLoading = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE;
                    // read viewModel.viewState.getValue() == ViewState.Loaded
                    viewModelViewStateGetValueEqualsViewStateLoaded = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE;
            }
            // When there is no view model or the LiveData is empty, the list stays null and is
            // passed to the RecyclerView as null.
            if ((dirtyFlags & 0x64L) != 0) {
                if(viewModel != null) {
                    // read viewModel.paymentMethods
                    viewModelPaymentMethods = viewModel.getPaymentMethods();
                }
                updateLiveDataRegistration(2, viewModelPaymentMethods);


                    // read viewModel.paymentMethods.getValue()
                    viewModelPaymentMethodsValue = (viewModelPaymentMethods != null) ? viewModelPaymentMethods.getValue() : null;
            }
            // A null Boolean becomes false through safeUnbox, so the credits container receives
            // false until true is posted.
            if ((dirtyFlags & 0x70L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isCreditsStringVisible
                    viewModelIsCreditsStringVisible = viewModel.isCreditsStringVisible();
                }
                updateLiveDataRegistration(4, viewModelIsCreditsStringVisible);


                    // read viewModel.isCreditsStringVisible.getValue()
                    viewModelIsCreditsStringVisibleGetValue = (viewModelIsCreditsStringVisible != null) ? viewModelIsCreditsStringVisible.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCreditsStringVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreditsStringVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCreditsStringVisibleGetValue);
            }
        }
        // Only invalidateAll sets 0x40, so the listener and the title, which depend on no observed
        // value, are applied on full binds only.
        if ((dirtyFlags & 0x40L) != 0) {

            this.addCardButton.setOnClickListener(mCallback1);
            this.emptyContainer.setTitle(this.emptyContainer.getResources().getString(com.skypicker.main.R.string.mobile_profile_payment_text_no_payment_method));
        }
        // Uses the same 0x68 mask as the view-state read, so the setters always receive values
        // computed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addCardButton, viewModelViewStateGetValueEqualsViewStateLoaded);
            com.draviria.android.widget.EmptyLoadingLayout.setLoading(this.emptyContainer, viewModelViewStateGetValueEqualsViewStateLoading);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditsBalanceTextView, viewModelCreditsStringValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.creditsContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreditsStringVisibleGetValue);
        }
        // The two views receive opposite values, so exactly one of the empty view and the list
        // receives true.
        if ((dirtyFlags & 0x62L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValueBooleanFalseBooleanTrue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.paymentMethodsRecyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsContentVisibleGetValue);
        }
        // The RecyclerView receives a new list only on a paymentMethods emission, a view-model
        // change or a full bind.
        if ((dirtyFlags & 0x64L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setRecyclerViewProperties(this.paymentMethodsRecyclerView, viewModelPaymentMethodsValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is ignored. sourceId is not checked because mCallback1,
        // built with id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAddCardClick();
        }
    }
}
