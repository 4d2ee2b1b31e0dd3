/*
 * Binds a collapsible promo-code card to a PromoCodeViewModel. It observes the view model's visual
 * LiveData and copies each field of the current PromoCodeVisual onto the apply button, the input
 * field, the error and message texts and the toggle icon. Changes reach the views through
 * mDirtyFlags: setViewModel, a LiveData update or invalidateAll sets a bit and requests a rebind,
 * and executeBindings later reads and clears the bits. User actions flow the other way through
 * three callback objects built in the constructor, which route edits and clicks back to the view
 * model by source id. With a null view model the views get default values and user input is
 * dropped.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Implements both callback listener interfaces, so this one object receives every text and click
 * event and dispatches on the source id fixed when each callback was created.
 */
public class WidgetPaymentPromoCodeBindingImpl extends WidgetPaymentPromoCodeBinding implements com.evtevia.skypicker.generated.callback.AfterTextChanged.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null means no included layouts, so mapBindings has nothing to expand from other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, keyed by id with their slot in the
     * bindings array; the view with id title lands in slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.title, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    /**
     * Held privately so the constructor can find it and executeBindings can attach the expand-area
     * click callback.
     */
    @NonNull
    private final android.widget.LinearLayout expandArea;
    /**
     * Click callback with source id 1, set on expandArea; it can only open the card, see case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click callback with source id 2, set on toggleIcon; it calls onToggle without checking
     * state, so it works in both directions.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Text callback with source id 3, handed to the onFocusLost extension on editText rather than
     * to a plain text watcher.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;

    public WidgetPaymentPromoCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, indices 0 to 7: six views go to the parent constructor,
        // the root card sits at 0 and expandArea at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetPaymentPromoCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a single observation slot, used for viewModel.visual under
        // id 0; each cast must match the view type found at its index or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.evtevia.skypicker.widget.LoadingButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.button.setTag(null);
        this.editText.setTag(null);
        this.error.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.expandArea = (android.widget.LinearLayout) bindings[1];
        this.expandArea.setTag(null);
        this.message.setTag(null);
        this.toggleIcon.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 3);
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // invalidateAll replaces the all-ones initial flags with 0x4 and schedules the first bind.
        // Bit 0x4 alone triggers the button text and the three listeners, so those are set on the
        // first bind and after any later invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x4 left by construction, counts as pending until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (97 == variableId) {
            // A null value passes the cast and clears the view model; an object of another type
            // throws ClassCastException.
            setViewModel((com.draviria.android.payment.viewmodel.PromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.payment.viewmodel.PromoCodeViewModel ViewModel) {
        // Bit 0x2 marks the view model as replaced, so the next executeBindings calls getVisual on
        // the new object and moves the LiveData observation to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding that variable 97 changed, before the
        // views are refreshed.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visual LiveData registered in executeBindings; with a local field count of
        // 1 there is no other slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.PromoCodeVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.PromoCodeVisual> ViewModelVisual, int fieldId) {
        // Only fieldId 0 marks the visual dirty. Returning true lets the base class schedule a
        // rebind; any other fieldId returns false and nothing is refreshed.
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The views receive these defaults when the view model, its LiveData or the current value
        // is null: null texts, icon 0, a null color and every flag false.
        java.lang.String viewModelVisualPromoCode = null;
        java.lang.String viewModelVisualError = null;
        int viewModelVisualCollapseExpandIcon = 0;
        java.lang.Integer viewModelVisualErrorMessageColor = null;
        boolean viewModelVisualIsChecking = false;
        boolean viewModelVisualIsApplyButtonVisible = false;
        boolean viewModelVisualIsInputFieldEnable = false;
        com.draviria.android.payment.viewmodel.PromoCodeViewModel viewModel = mViewModel;
        boolean viewModelVisualIsErrorVisible = false;
        java.lang.String viewModelVisualMessage = null;
        boolean viewModelVisualIsMessageVisible = false;
        boolean viewModelVisualIsApplyButtonEnabled = false;
        boolean viewModelVisualIsInputFieldVisible = false;
        com.draviria.android.payment.model.view.PromoCodeVisual viewModelVisual = null;
        androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.PromoCodeVisual> viewModelVisual1 = null;

        // 0x7 covers all three bits, so any change re-reads the whole visual; this binding does
        // not split the work by bit.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.visual
                viewModelVisual1 = viewModel.getVisual();
            }
            // This runs even when the view model is null, so slot 0 follows the current view
            // model's LiveData, or nothing. Later values from that LiveData arrive through
            // onFieldChange with local field 0.
            updateLiveDataRegistration(0, viewModelVisual1);


            if (viewModelVisual1 != null) {
                // read viewModel.visual.getValue()
                viewModelVisual = viewModelVisual1.getValue();
            }


            if (viewModelVisual != null) {
                // read viewModel.visual.getValue().promoCode
                viewModelVisualPromoCode = viewModelVisual.getPromoCode();
                // read viewModel.visual.getValue().isChecking
                viewModelVisualIsChecking = viewModelVisual.isChecking();
                // read viewModel.visual.getValue().error
                viewModelVisualError = viewModelVisual.getError();
                // read viewModel.visual.getValue().isInputFieldVisible
                viewModelVisualIsInputFieldVisible = viewModelVisual.isInputFieldVisible();
                // read viewModel.visual.getValue().isMessageVisible
                viewModelVisualIsMessageVisible = viewModelVisual.isMessageVisible();
                // read viewModel.visual.getValue().message
                viewModelVisualMessage = viewModelVisual.getMessage();
                // read viewModel.visual.getValue().collapseExpandIcon
                viewModelVisualCollapseExpandIcon = viewModelVisual.getCollapseExpandIcon();
                // read viewModel.visual.getValue().isErrorVisible
                viewModelVisualIsErrorVisible = viewModelVisual.isErrorVisible();
                // read viewModel.visual.getValue().isApplyButtonVisible
                viewModelVisualIsApplyButtonVisible = viewModelVisual.isApplyButtonVisible();
                // read viewModel.visual.getValue().isInputFieldEnable
                viewModelVisualIsInputFieldEnable = viewModelVisual.isInputFieldEnable();
                // read viewModel.visual.getValue().errorMessageColor
                viewModelVisualErrorMessageColor = viewModelVisual.getErrorMessageColor();
            }


            // read !viewModel.visual.getValue().isChecking
            viewModelVisualIsApplyButtonEnabled = !viewModelVisualIsChecking;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The apply button is enabled exactly when no check is running. With isChecking true
            // it is disabled and shows its loading state. With a null visual isChecking stays
            // false, so the button is enabled but receives visibility false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.button, viewModelVisualIsApplyButtonVisible);
            com.evtevia.skypicker.widget.LoadingButton.setEnabled(this.button, viewModelVisualIsApplyButtonEnabled);
            com.evtevia.skypicker.widget.LoadingButton.setLoading(this.button, viewModelVisualIsChecking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelVisualPromoCode);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.editText, viewModelVisualIsInputFieldVisible);
            com.evtevia.skypicker.extension.EditTextExtensionsKt.isEnabled(this.editText, viewModelVisualIsInputFieldEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, viewModelVisualError);
            // safeUnbox turns a null color into 0, so with no visual the error text gets color 0.
            this.error.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualErrorMessageColor));
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.error, viewModelVisualIsErrorVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelVisualMessage);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.message, viewModelVisualIsMessageVisible);
            // With no visual this passes resource id 0 to setImageResource.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.toggleIcon, viewModelVisualCollapseExpandIcon);
        }
        // Setup that does not depend on the view model runs only under bit 0x4, so the listeners
        // are attached once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setText(this.button.getResources().getString(com.skypicker.main.R.string.booking_promocode_apply));
            // When mCallback1 fires depends on the onFocusLost extension; every call it makes ends
            // in _internalCallbackAfterTextChanged.
            com.evtevia.skypicker.extension.EditTextExtensionsKt.onFocusLost(this.editText, mCallback1);
            this.expandArea.setOnClickListener(mCallback2);
            this.toggleIcon.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.payment.viewmodel.PromoCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0.toString()
        java.lang.String callbackArg0ToString = null;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between. sourceId is not checked because mCallback1 is the
        // only text callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A null Editable sends nothing; otherwise its text is passed to onCodeChange as a
            // String.
            if (callbackArg_0 != null) {
                // read callbackArg_0.toString()
                callbackArg0ToString = callbackArg_0.toString();

                viewModel.onCodeChange(callbackArg0ToString);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from expandArea and 2 from toggleIcon; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.payment.viewmodel.PromoCodeViewModel viewModel = mViewModel;
                // viewModel.visual
                androidx.lifecycle.LiveData<com.draviria.android.payment.model.view.PromoCodeVisual> viewModelVisual = null;
                // viewModel.visual.getValue()
                com.draviria.android.payment.model.view.PromoCodeVisual viewModelVisualGetValue = null;
                // viewModel.visual.getValue().opened
                boolean viewModelVisualGetValueOpened = false;
                // viewModel.visual != null
                boolean viewModelVisualJavaLangObjectNull = false;
                // viewModel.visual.getValue() != null
                boolean viewModelVisualGetValueJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Each link of viewModel.visual.getValue() is null-checked, and onToggle runs only
                // when isOpened is false. Tapping the expand area can open the card but never
                // close it, and with any null link the tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.visual
                        viewModelVisual = viewModel.getVisual();
                    }


                    viewModelVisualJavaLangObjectNull = (viewModelVisual) != (null);
                    if (viewModelVisualJavaLangObjectNull) {


                        if (viewModelVisual != null) {
                            // read viewModel.visual.getValue()
                            viewModelVisualGetValue = viewModelVisual.getValue();
                        }


                        viewModelVisualGetValueJavaLangObjectNull = (viewModelVisualGetValue) != (null);
                        if (viewModelVisualGetValueJavaLangObjectNull) {
                            // read viewModel.visual.getValue().opened
                            viewModelVisualGetValueOpened = viewModelVisualGetValue.isOpened();


                            if (!viewModelVisualGetValueOpened) {

                                viewModel.onToggle();
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.payment.viewmodel.PromoCodeViewModel viewModel = mViewModel;



                // The toggle icon calls onToggle whenever a view model is set, with no check of
                // the opened state.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onToggle();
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
