/*
 * Connects a payment card form's views to a PaymentCardFormViewModel in both directions. Five
 * LiveData values from the view model are observed in local slots 0 to 4: the card type visual,
 * the card visual, the card number error state, the expiration date error and the enabled flag.
 * Each change sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views tied to the set bits. Text typed into the card
 * number and holder name inputs goes back through AfterTextChanged callbacks into the view model's
 * change handlers.
 */
package com.evtevia.skypicker.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draviria.android.creditcardmanagement.viewmodel.PaymentCardFormViewModel;
import com.draviria.android.payment.extension.EditTextExtensionsKt;
import com.draviria.android.payment.model.view.CardTypeVisual;
import com.draviria.android.payment.model.view.PaymentCardVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.AfterTextChanged;
import com.evtevia.skypicker.widget.ErrorLinearLayout;
import com.evtevia.skypicker.widget.ExpirationDateEditText;

import java.util.Arrays;

public class WidgetPaymentCardFormBindingImpl extends WidgetPaymentCardFormBinding implements AfterTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 7 to 10 are views that have ids but no bound expressions. mapBindings puts them
        // at these positions so the constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_details_container, 7);
        sViewsWithIds.put(R.id.card_number_text_view, 8);
        sViewsWithIds.put(R.id.expiration_date_text_view, 9);
        sViewsWithIds.put(R.id.cardholders_name_text_view, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final TextViewBindingAdapter.AfterTextChanged mCallback245;
    private final TextViewBindingAdapter.AfterTextChanged mCallback244;

    /**
     * mapBindings returns 11 slots. Slot 0 is the root ConstraintLayout, slots 1 to 6 are the
     * bound containers and inputs, and slots 7 to 10 are the id-only views listed in
     * sViewsWithIds.
     */
    public WidgetPaymentCardFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetPaymentCardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[7]
            , (ErrorLinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (ErrorLinearLayout) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[10]
            , (ErrorLinearLayout) bindings[3]
            , (ExpirationDateEditText) bindings[4]
            , (TextView) bindings[9]
            );
        // Bound views carry tags only so mapBindings can find them, and clearing the tags here
        // leaves them free for other use.
        this.cardNumberContainer.setTag(null);
        this.cardNumberEditText.setTag(null);
        this.cardholdersNameContainer.setTag(null);
        this.cardholdersNameEditText.setTag(null);
        this.expirationDateContainer.setTag(null);
        this.expirationDateEditText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback245 = new AfterTextChanged(this, 2);
        mCallback244 = new AfterTextChanged(this, 1);
        // Schedules the first pass with only bit 0x40 set. Every mask in executeBindings includes
        // that bit, so all views are filled and all listeners attached on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x40 alone already selects every
                // branch in executeBindings, so earlier pending bits add nothing.
                mDirtyFlags = 0x40L;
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
        // Only variable id 97 is accepted. Any other id changes nothing and returns false, so the
        // caller can tell the variable was not applied.
        if (97 == variableId) {
            setViewModel((PaymentCardFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PaymentCardFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 marks the view model itself as replaced. Every per-LiveData mask below
            // includes it, so a new view model makes the next pass re-read and re-register all
            // five LiveData values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true means the
        // change needs a rebind, and an unknown slot returns false so it is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardTypeVisual((LiveData<CardTypeVisual>) object, fieldId);
            case 1 :
                return onChangeViewModelCardVisual((LiveData<PaymentCardVisual>) object, fieldId);
            case 2 :
                return onChangeViewModelCardNumberErrorState((LiveData<ErrorLinearLayout.ErrorState>) object, fieldId);
            case 3 :
                return onChangeViewModelExpirationDateError((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardTypeVisual(LiveData<CardTypeVisual> ViewModelCardTypeVisual, int fieldId) {
        // fieldId 0 is the whole-value change reported for a LiveData, and only that change sets
        // bit 0x1 so the next pass re-reads cardTypeVisual.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardVisual(LiveData<PaymentCardVisual> ViewModelCardVisual, int fieldId) {
        // Bit 0x2 drives both the error texts and the holder error state, which are all read from
        // the card visual.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumberErrorState(LiveData<ErrorLinearLayout.ErrorState> ViewModelCardNumberErrorState, int fieldId) {
        // Bit 0x4 refreshes only the card number container's duplicate and error states.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpirationDateError(LiveData<String> ViewModelExpirationDateError, int fieldId) {
        // Bit 0x8 refreshes only the expiration container's error state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(MutableLiveData<Boolean> ViewModelIsEnabled, int fieldId) {
        // Bit 0x10 refreshes the enabled state of all three inputs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported while views are
        // being updated lands in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEnabledGetValue = false;
        CardTypeVisual viewModelCardTypeVisualGetValue = null;
        boolean viewModelCardNumberStateDuplicate = false;
        String viewModelExpirationDateErrorGetValue = null;
        int viewModelCardTypeVisualGetValueNumberMaxLength = 0;
        PaymentCardVisual.Expiration viewModelCardVisualExpirationGetValue = null;
        PaymentCardVisual.Holder viewModelCardVisualHolderGetValue = null;
        String viewModelCardTypeVisualGetValueMask = null;
        PaymentCardVisual.Number viewModelCardVisualNumberGetValue = null;
        PaymentCardVisual.Expiration.Month viewModelCardVisualExpirationMonthGetValue = null;
        LiveData<CardTypeVisual> viewModelCardTypeVisual = null;
        boolean stringIsEmptyHolderError = false;
        MutableLiveData<Boolean> viewModelIsEnabled = null;
        ErrorLinearLayout.ErrorState viewModelCardNumberStateErrorGetValue = null;
        String monthError = null;
        String numberError = null;
        String holderError = null;
        PaymentCardVisual viewModelCardVisual = null;
        LiveData<PaymentCardVisual> viewModelCardVisual1 = null;
        LiveData<ErrorLinearLayout.ErrorState> viewModelCardNumberState = null;
        LiveData<String> viewModelExpirationDateError = null;
        PaymentCardFormViewModel viewModel = mViewModel;
        boolean stringIsEmptyViewModelExpirationDateErrorGetValue = false;
        Boolean viewModelIsEnabledGetValue1 = null;
        boolean viewModelCardNumberStateErrorPaymentButtonCardFormErrorStateERROR = false;

        // 0x7f covers every flag bit. Each inner block reads one LiveData when its own bit, bit
        // 0x20 (new view model) or bit 0x40 (full invalidation) is set. For example, a card type
        // change alone gives 0x01, which matches only the 0x61 block.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardTypeVisual
                        viewModelCardTypeVisual = viewModel.getCardTypeVisual();
                    }
                    // The observer for slot 0 is registered even when the LiveData is null, which
                    // drops any observer still attached to a previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelCardTypeVisual);


                    if (viewModelCardTypeVisual != null) {
                        // read viewModel.cardTypeVisual.value
                        viewModelCardTypeVisualGetValue = viewModelCardTypeVisual.getValue();
                    }


                    // When there is no card type value, the mask and max length keep the defaults
                    // declared above, and those defaults are still applied to the card number
                    // input in the write phase.
                    if (viewModelCardTypeVisualGetValue != null) {
                        // read viewModel.cardTypeVisual.value.mask
                        viewModelCardTypeVisualGetValueMask = viewModelCardTypeVisualGetValue.getMask();
                        // read viewModel.cardTypeVisual.value.numberMaxLength
                        viewModelCardTypeVisualGetValueNumberMaxLength = viewModelCardTypeVisualGetValue.getNumberMaxLength();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardVisual
                        viewModelCardVisual1 = viewModel.getCardVisual();
                    }
                    updateLiveDataRegistration(1, viewModelCardVisual1);


                    if (viewModelCardVisual1 != null) {
                        // read viewModel.cardVisual.value
                        viewModelCardVisual = viewModelCardVisual1.getValue();
                    }


                    // Any level of the card visual may be absent, and a missing level leaves its
                    // error text null, which is then passed on unchanged to setError.
                    if (viewModelCardVisual != null) {
                        // read viewModel.cardVisual.value.number
                        viewModelCardVisualNumberGetValue = viewModelCardVisual.getNumber();
                        // read viewModel.cardVisual.value.expiration
                        viewModelCardVisualExpirationGetValue = viewModelCardVisual.getExpiration();
                        // read viewModel.cardVisual.value.holder
                        viewModelCardVisualHolderGetValue = viewModelCardVisual.getHolder();
                    }


                    if (viewModelCardVisualNumberGetValue != null) {
                        // read viewModel.cardVisual.value.number.error
                        numberError = viewModelCardVisualNumberGetValue.getError();
                    }
                    if (viewModelCardVisualExpirationGetValue != null) {
                        // read viewModel.cardVisual.value.expiration.month
                        viewModelCardVisualExpirationMonthGetValue = viewModelCardVisualExpirationGetValue.getMonth();
                    }
                    if (viewModelCardVisualHolderGetValue != null) {
                        // read viewModel.cardVisual.value.holder.error
                        holderError = viewModelCardVisualHolderGetValue.getError();
                    }


                    if (viewModelCardVisualExpirationMonthGetValue != null) {
                        // read viewModel.cardVisual.value.expiration.month.error
                        monthError = viewModelCardVisualExpirationMonthGetValue.getError();
                    }


                    // read !holderError.isEmpty()
                    stringIsEmptyHolderError = !(holderError == null ? false : holderError.isEmpty());
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumberErrorState
                        viewModelCardNumberState = viewModel.getCardNumberErrorState();
                    }
                    updateLiveDataRegistration(2, viewModelCardNumberState);


                    if (viewModelCardNumberState != null) {
                        // read viewModel.cardNumberErrorState.value
                        viewModelCardNumberStateErrorGetValue = viewModelCardNumberState.getValue();
                    }


                    // read viewModel.cardNumberErrorState.value == ErrorState.ERROR
                    viewModelCardNumberStateErrorPaymentButtonCardFormErrorStateERROR = (viewModelCardNumberStateErrorGetValue) == (ErrorLinearLayout.ErrorState.ERROR);
                    // read viewModel.cardNumberErrorState.value == ErrorState.DUPLICATE
                    viewModelCardNumberStateDuplicate = (viewModelCardNumberStateErrorGetValue) == (ErrorLinearLayout.ErrorState.DUPLICATE);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expirationDateError
                        viewModelExpirationDateError = viewModel.getExpirationDateError();
                    }
                    updateLiveDataRegistration(3, viewModelExpirationDateError);


                    if (viewModelExpirationDateError != null) {
                        // read viewModel.expirationDateError.value
                        viewModelExpirationDateErrorGetValue = viewModelExpirationDateError.getValue();
                    }


                    // read !viewModel.expirationDateError.value.isEmpty()
                    stringIsEmptyViewModelExpirationDateErrorGetValue = !(viewModelExpirationDateErrorGetValue == null ? false : viewModelExpirationDateErrorGetValue.isEmpty());
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled
                        viewModelIsEnabled = viewModel.isEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelIsEnabled);


                    if (viewModelIsEnabled != null) {
                        // read viewModel.isEnabled.value
                        viewModelIsEnabledGetValue1 = viewModelIsEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.isEnabled.value)
                    viewModelIsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsEnabledGetValue1);
            }
        }
        // In the write phase, each block uses the same mask as the read block that produced its
        // values, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x64L) != 0) {

            DataBindingAdapter.setDuplicateState(this.cardNumberContainer, viewModelCardNumberStateDuplicate);
            DataBindingAdapter.setErrorState(this.cardNumberContainer, viewModelCardNumberStateErrorPaymentButtonCardFormErrorStateERROR);
        }
        // The expiration container's error text comes from the month part of the card visual. Its
        // error state comes separately from expirationDateError, under mask 0x68.
        if ((dirtyFlags & 0x62L) != 0) {

            DataBindingAdapter.setError(this.cardNumberContainer, numberError);
            DataBindingAdapter.setError(this.cardholdersNameContainer, holderError);
            DataBindingAdapter.setErrorState(this.cardholdersNameContainer, stringIsEmptyHolderError);
            DataBindingAdapter.setError(this.expirationDateContainer, monthError);
        }
        // One flag enables or disables all three inputs together.
        if ((dirtyFlags & 0x70L) != 0) {

            this.cardNumberEditText.setEnabled(viewModelIsEnabledGetValue);
            this.cardholdersNameEditText.setEnabled(viewModelIsEnabledGetValue);
            this.expirationDateEditText.setEnabled(viewModelIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both values come from the card type, so switching card type changes the allowed
            // length and the input mask together.
            TextViewBindingAdapter.setMaxLength(this.cardNumberEditText, viewModelCardTypeVisualGetValueNumberMaxLength);
            EditTextExtensionsKt.setCardMask(this.cardNumberEditText, viewModelCardTypeVisualGetValueMask);
        }
        // This block runs only on full invalidation, so text watchers and focus chaining are
        // installed once rather than on every data change. The list gives the order used by
        // focusNextOnMaxLength: card number, then expiration date, then holder name.
        if ((dirtyFlags & 0x40L) != 0) {

            // setTextWatcher replaces the watcher it installed earlier on the same view, so
            // repeated full invalidations do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.cardNumberEditText, null, null, mCallback244, null);
            TextViewBindingAdapter.setTextWatcher(this.cardholdersNameEditText, null, null, mCallback245, null);
            ViewExtensionsKt.focusNextOnMaxLength(this.mboundView0, Arrays.asList(new EditText[]{cardNumberEditText, expirationDateEditText, cardholdersNameEditText}));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            DataBindingAdapter.setErrorState(this.expirationDateContainer, stringIsEmptyViewModelExpirationDateErrorGetValue);
        }
    }
    /**
     * The AfterTextChanged callbacks call this with the source id set in the constructor.
     * mViewModel is read once into a local, so the null check and the call use the same instance.
     * Nothing is forwarded when there is no view model or no text.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;
        // viewModel
        PaymentCardFormViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelNotNull = (viewModel) != (null);
        switch(sourceId) {
            case 2: {
                // viewModel != null
                if (viewModelNotNull && callbackArg_0 != null) {
                    // viewModel.onCardHolderNameChanged(callbackArg_0.toString())
                    callbackArg_0.toString();
                    viewModel.onCardHolderNameChanged(callbackArg_0.toString());
                }
                break;
            }
            case 1: {
                // viewModel != null
                if (viewModelNotNull && callbackArg_0 != null) {
                    // viewModel.onCardNumberChanged(callbackArg_0.toString())
                    callbackArg_0.toString();
                    viewModel.onCardNumberChanged(callbackArg_0.toString());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardTypeVisual
        flag 1 (0x2L): viewModel.cardVisual
        flag 2 (0x4L): viewModel.cardNumberErrorState
        flag 3 (0x8L): viewModel.expirationDateError
        flag 4 (0x10L): viewModel.isEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
