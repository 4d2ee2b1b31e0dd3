/*
 * Binds a PaymentCardViewModel to the payment card widget in both directions. View model LiveData
 * changes arrive through onFieldChange, set bits in mDirtyFlags and trigger a rebind;
 * executeBindings then reads mViewModel's cardVisual and cardTypeVisual values and writes text,
 * errors, mask, max lengths and logo into the views. User input travels the other way: each
 * listener carries a small source id, and the two _internalCallback methods route it to the
 * matching view model method. The dirty flags are shared across threads and always read or changed
 * under a lock on this binding.
 */
package com.evtevia.skypicker.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.payment.model.view.CardCurrencyWarningVisual;
import com.draviria.android.payment.model.view.CardTypeVisual;
import com.draviria.android.payment.model.view.PaymentCardVisual;
import com.draviria.android.payment.viewmodel.PaymentCardViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.EditTextExtensionsKt;
import com.evtevia.skypicker.extension.TextViewExtensionsKt;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.AfterTextChanged;
import com.evtevia.skypicker.generated.callback.OnClickListener;

import java.util.Arrays;

public class WidgetPaymentCardBindingImpl extends WidgetPaymentCardBinding implements OnClickListener.Listener, AfterTextChanged.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Twelve tagged views in all; the root (index 0) hosts the included currency warning
		// layout, which lands at index 9 of the bindings array.
		sIncludes = new ViewDataBinding.IncludedLayouts(12);
		sIncludes.setIncludes(0, new String[]{"layout_payment_card_currency_warning"},
				new int[]{9}, new int[]{R.layout.layout_payment_card_currency_warning});
		// The two inner containers have ids but no bound expressions, so they are mapped to slots
		// 10 and 11 by id instead of by tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card_number_container, 10);
		sViewsWithIds.put(R.id.standard_card_holder_data_container, 11);
	}

	/**
	 * Each listener is created once in the constructor with a source id from 1 to 8 and reused on
	 * every rebind; the id is what the _internalCallback switches dispatch on.
	 */
	@NonNull
	private final View.OnClickListener mCallback23;
	@NonNull
	private final View.OnClickListener mCallback19;
	@NonNull
	private final TextViewBindingAdapter.AfterTextChanged mCallback24;
	@NonNull
	private final TextViewBindingAdapter.AfterTextChanged mCallback17;
	@NonNull
	private final TextViewBindingAdapter.AfterTextChanged mCallback21;
	@NonNull
	private final TextViewBindingAdapter.AfterTextChanged mCallback20;
	@NonNull
	private final TextViewBindingAdapter.AfterTextChanged mCallback22;
	@NonNull
	private final TextViewBindingAdapter.AfterTextChanged mCallback18;
	/**
	 * Bit 0x1 is cardVisual changed, 0x2 is cardTypeVisual changed, 0x4 is the included warning
	 * binding changed, 0x8 is a new view model, and 0x10 is a full invalidation.
	 */
	private long mDirtyFlags;

	public WidgetPaymentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated view tree and fills an Object[12] indexed as sIncludes
		// and sViewsWithIds describe, which the private constructor unpacks by position.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private WidgetPaymentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 observed slots are 0 for the cardVisual LiveData, 1 for the cardTypeVisual
		// LiveData, and 2 for the included warning binding, matching the cases in onFieldChange.
		super(bindingComponent, root, 3
				, (LayoutPaymentCardCurrencyWarningBinding) bindings[9]
				, (LinearLayout) bindings[10]
				, (LinearLayout) bindings[0]
				, (EditText) bindings[4]
				, (EditText) bindings[5]
				, (EditText) bindings[8]
				, (EditText) bindings[1]
				, (ImageView) bindings[2]
				, (OrbitButton) bindings[3]
				, (EditText) bindings[6]
				, (OrbitButton) bindings[7]
				, (LinearLayout) bindings[11]
		);
		// Marks every bit dirty while construction runs; invalidateAll at the end narrows this to
		// 0x10.
		mDirtyFlags = -1L;
		// Registers the included binding as a child so its changes reach onFieldChange and its
		// pending work counts in hasPendingBindings.
		setContainedBinding(this.cardCurrencyWarningContainer);
		// Clears the layout tags that mapBindings used to find each view, so they don't leak into
		// app code that reads view tags.
		this.container.setTag(null);
		this.expirationMonthEditText.setTag(null);
		this.expirationYearEditText.setTag(null);
		this.holderNameEditText.setTag(null);
		this.numberEditText.setTag(null);
		this.providersImageView.setTag(null);
		this.scanButton.setTag(null);
		this.securityCodeEditText.setTag(null);
		this.securityCodeHintIcon.setTag(null);
		// Stores this binding on the root view so it can be looked up from the view later.
		setRootTag(root);
		// listeners
		mCallback23 = new OnClickListener(this, 7);
		mCallback19 = new OnClickListener(this, 3);
		mCallback24 = new AfterTextChanged(this, 8);
		mCallback17 = new AfterTextChanged(this, 1);
		mCallback21 = new AfterTextChanged(this, 5);
		mCallback20 = new AfterTextChanged(this, 4);
		mCallback22 = new AfterTextChanged(this, 6);
		mCallback18 = new AfterTextChanged(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 0x10 is set, yet every bind mask in executeBindings contains it, so the next
			// pass reads both LiveData values and also attaches all listeners.
			mDirtyFlags = 0x10L;
		}
		cardCurrencyWarningContainer.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A child binding with work still queued counts as pending for this binding too.
		if (cardCurrencyWarningContainer.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 97 is the id of the viewModel variable
		if (97 == variableId) {
			setViewModel((PaymentCardViewModel) variable);
		} else {
			// Returning false tells the caller this layout declares no variable with that id.
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable PaymentCardViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			// 0x8 falls inside the 0x19 and 0x1a masks but not the 0x10 branch, so a new view
			// model re-reads both LiveData values while the listeners stay attached. For example,
			// a dirty value of 0x08 gives 0x08 & 0x19 = 0x08 and 0x08 & 0x10 = 0.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(97);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passed on so the included layout's LiveData observers follow the same lifecycle as this
		// binding's observers.
		cardCurrencyWarningContainer.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// localFieldId is the slot used in updateLiveDataRegistration or the contained binding
		// registration; a true result means a rebind is needed.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelCardVisual((LiveData<PaymentCardVisual>) object, fieldId);
			case 1:
				return onChangeViewModelCardTypeVisual((LiveData<CardTypeVisual>) object, fieldId);
			case 2:
				return onChangeCardCurrencyWarningContainer((LayoutPaymentCardCurrencyWarningBinding) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeViewModelCardVisual(LiveData<PaymentCardVisual> ViewModelCardVisual, int fieldId) {
		// Field id 0 signals that the whole value changed, which is the only kind a LiveData slot
		// reports; any other id is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCardTypeVisual(LiveData<CardTypeVisual> ViewModelCardTypeVisual, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCardCurrencyWarningContainer(LayoutPaymentCardCurrencyWarningBinding CardCurrencyWarningContainer, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// 0x4 is in none of the masks checked in executeBindings, because the child
				// rebinds itself through executeBindingsOn.
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock means a change that arrives mid-bind sets fresh
			// bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These defaults are what the views get when the view model, a LiveData, or its value is
		// null: null text and errors, a null mask and visual, and 0 for logo and max lengths.
		CardCurrencyWarningVisual viewModelCardVisualGetCardCurrencyWarningVisual = null;
		int viewModelCardTypeVisualLogo = 0;
		int viewModelCardTypeVisualNumberMaxLength = 0;
		int viewModelCardTypeVisualSecurityMaxLength = 0;
		String viewModelCardTypeVisualMask = null;
		String viewModelCardVisualNumberValue = null;
		String viewModelCardVisualNumberError = null;
		String viewModelCardVisualSecurityCodeValue = null;
		String viewModelCardVisualSecurityCodeError = null;
		String viewModelCardVisualHolderValue = null;
		String viewModelCardVisualHolderError = null;
		String viewModelCardVisualYearValue = null;
		String viewModelCardVisualYearError = null;
		String viewModelCardVisualMonthValue = null;
		String viewModelCardVisualMonthError = null;
		PaymentCardViewModel viewModel = mViewModel;

		// 0x1b is the union of 0x19 and 0x1a, so values are read only when at least one LiveData
		// or the view model changed, or on a full invalidation.
		if ((dirtyFlags & 0x1bL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {
				LiveData<PaymentCardVisual> viewModelCardVisual = null;
				PaymentCardVisual viewModelCardVisualValue = null;
				PaymentCardVisual.Number viewModelCardVisualGetNumber = null;
				PaymentCardVisual.SecurityCode viewModelCardVisualSecurityCode = null;
				PaymentCardVisual.Holder viewModelCardVisualGetHolder = null;
				PaymentCardVisual.Expiration viewModelCardVisualGetExpiration = null;
				PaymentCardVisual.Expiration.Year viewModelCardVisualGetYear = null;
				PaymentCardVisual.Expiration.Month viewModelCardVisualGetMonth = null;

				if (viewModel != null) {
					// read viewModel.cardVisual
					viewModelCardVisual = viewModel.getCardVisual();
				}

				// Moves the slot 0 observer to the current LiveData, dropping any observer on a
				// previous view model's LiveData; null clears the slot.
				updateLiveDataRegistration(0, viewModelCardVisual);
				viewModelCardVisualValue = viewModelCardVisual != null ? viewModelCardVisual.getValue() : null;

				if (viewModelCardVisualValue != null) {
					viewModelCardVisualGetNumber = viewModelCardVisualValue.getNumber();
					viewModelCardVisualSecurityCode = viewModelCardVisualValue.getSecurityCode();
					viewModelCardVisualGetHolder = viewModelCardVisualValue.getHolder();
					viewModelCardVisualGetExpiration = viewModelCardVisualValue.getExpiration();
					viewModelCardVisualGetCardCurrencyWarningVisual = viewModelCardVisualValue.getCardCurrencyWarningVisual();
				}
				if (viewModelCardVisualGetNumber != null) {
					viewModelCardVisualNumberValue = viewModelCardVisualGetNumber.getValue();
					viewModelCardVisualNumberError = viewModelCardVisualGetNumber.getError();
				}
				if (viewModelCardVisualSecurityCode != null) {
					viewModelCardVisualSecurityCodeError = viewModelCardVisualSecurityCode.getError();
					viewModelCardVisualSecurityCodeValue = viewModelCardVisualSecurityCode.getValue();
				}
				if (viewModelCardVisualGetHolder != null) {
					viewModelCardVisualHolderValue = viewModelCardVisualGetHolder.getValue();
					viewModelCardVisualHolderError = viewModelCardVisualGetHolder.getError();
				}
				if (viewModelCardVisualGetExpiration != null) {
					viewModelCardVisualGetYear = viewModelCardVisualGetExpiration.getYear();
					viewModelCardVisualGetMonth = viewModelCardVisualGetExpiration.getMonth();
				}
				if (viewModelCardVisualGetYear != null) {
					viewModelCardVisualYearValue = viewModelCardVisualGetYear.getValue();
					viewModelCardVisualYearError = viewModelCardVisualGetYear.getError();
				}
				if (viewModelCardVisualGetMonth != null) {
					viewModelCardVisualMonthError = viewModelCardVisualGetMonth.getError();
					viewModelCardVisualMonthValue = viewModelCardVisualGetMonth.getValue();
				}
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				LiveData<CardTypeVisual> viewModelCardTypeVisual = null;
				CardTypeVisual viewModelCardTypeVisualValue = null;

				if (viewModel != null) {
					// read viewModel.cardTypeVisual
					viewModelCardTypeVisual = viewModel.getCardTypeVisual();
				}

				// Same re-registration for slot 1, so card type changes set bit 0x2 independently
				// of cardVisual.
				updateLiveDataRegistration(1, viewModelCardTypeVisual);
				viewModelCardTypeVisualValue = viewModelCardTypeVisual != null ? viewModelCardTypeVisual.getValue() : null;

				if (viewModelCardTypeVisualValue != null) {
					viewModelCardTypeVisualLogo = viewModelCardTypeVisualValue.getLogo();
					viewModelCardTypeVisualMask = viewModelCardTypeVisualValue.getMask();
					viewModelCardTypeVisualSecurityMaxLength = viewModelCardTypeVisualValue.getSecurityMaxLength();
					viewModelCardTypeVisualNumberMaxLength = viewModelCardTypeVisualValue.getNumberMaxLength();
				}
			}
		}
		// Runs on a cardVisual change, a new view model, or a full invalidation; each field's text
		// and error are written together, so a value and its error never come from different
		// passes.
		if ((dirtyFlags & 0x19L) != 0) {
			this.cardCurrencyWarningContainer.setVisual(viewModelCardVisualGetCardCurrencyWarningVisual);
			TextViewBindingAdapter.setText(this.expirationMonthEditText, viewModelCardVisualMonthValue);
			TextViewExtensionsKt.setTextViewErrorCustom(this.expirationMonthEditText, viewModelCardVisualMonthError);
			TextViewBindingAdapter.setText(this.expirationYearEditText, viewModelCardVisualYearValue);
			TextViewExtensionsKt.setTextViewErrorCustom(this.expirationYearEditText, viewModelCardVisualYearError);
			TextViewBindingAdapter.setText(this.holderNameEditText, viewModelCardVisualHolderValue);
			TextViewExtensionsKt.setTextViewErrorCustom(this.holderNameEditText, viewModelCardVisualHolderError);
			TextViewBindingAdapter.setText(this.numberEditText, viewModelCardVisualNumberValue);
			TextViewExtensionsKt.setTextViewErrorCustom(this.numberEditText, viewModelCardVisualNumberError);
			TextViewBindingAdapter.setText(this.securityCodeEditText, viewModelCardVisualSecurityCodeValue);
			TextViewExtensionsKt.setTextViewErrorCustom(this.securityCodeEditText, viewModelCardVisualSecurityCodeError);
		}
		// Listener setup runs only on a full invalidation, because the listeners read mViewModel
		// when they fire rather than capturing it.
		if ((dirtyFlags & 0x10L) != 0) {
			// Focus moves along number, month, year and security code in this order; the holder
			// name field is left out of the chain.
			ViewExtensionsKt.focusNextOnMaxLength(this.container, Arrays.asList(new EditText[]{this.numberEditText,this.expirationMonthEditText,this.expirationYearEditText,this.securityCodeEditText}));
			EditTextExtensionsKt.onFocusLost(this.expirationMonthEditText, mCallback20);
			EditTextExtensionsKt.onFocusLost(this.expirationYearEditText, mCallback21);
			EditTextExtensionsKt.onFocusLost(this.holderNameEditText, mCallback24);
			EditTextExtensionsKt.onFocusLost(this.numberEditText, mCallback18);
			// Source 1 fires after every edit of the card number, while source 2 fires when the
			// number field loses focus, which gives the view model both a live and a finished
			// signal.
			TextViewBindingAdapter.setTextWatcher(this.numberEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback17, (androidx.databinding.InverseBindingListener)null);
			this.scanButton.setOnClickListener(mCallback19);
			EditTextExtensionsKt.onFocusLost(this.securityCodeEditText, mCallback22);
			this.securityCodeHintIcon.setOnClickListener(mCallback23);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			// Number max length, card mask, logo and security code max length all come from the
			// same CardTypeVisual, so they change together when the card type changes.
			TextViewBindingAdapter.setMaxLength(this.numberEditText, viewModelCardTypeVisualNumberMaxLength);
			com.draviria.android.payment.extension.EditTextExtensionsKt.setCardMask(this.numberEditText, viewModelCardTypeVisualMask);
			DataBindingAdapter.setImageResource(this.providersImageView, viewModelCardTypeVisualLogo);
			TextViewBindingAdapter.setMaxLength(this.securityCodeEditText, viewModelCardTypeVisualSecurityMaxLength);
		}
		// Runs the included layout's own pending bindings after setVisual, so the warning picks up
		// the new visual in this same pass.
		executeBindingsOn(cardCurrencyWarningContainer);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// localize variables for thread safety
		PaymentCardViewModel viewModel = mViewModel;
		switch (sourceId) {
			// Source 3 is the scan button and source 7 is the security code hint icon, as wired in
			// executeBindings.
			case 3:
				if (viewModel != null) {
					viewModel.onScanCardClick();
				}
				break;
			case 7:
				if (viewModel != null) {
					viewModel.onCardSecurityCodeHintClick();
				}
				break;
		}
	}

	@Override
	public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
		// localize variables for thread safety
		PaymentCardViewModel viewModel = mViewModel;
		// Events from a detached view model or a null Editable are dropped before any view model
		// call.
		if (viewModel == null || callbackArg_0 == null) {
			return;
		}
		switch (sourceId) {
			// Source 1 is the number text watcher; sources 2, 4, 5, 6 and 8 are the focus-lost
			// handlers of the number, month, year, security code and holder fields.
			case 1:
				viewModel.onNumberEdit(callbackArg_0.toString());
				break;
			case 2:
				viewModel.onNumberChange(callbackArg_0.toString());
				break;
			case 4:
				viewModel.onCardExpirationMonthFinished(callbackArg_0.toString());
				break;
			case 5:
				viewModel.onCardExpirationYearFinished(callbackArg_0.toString());
				break;
			case 6:
				viewModel.onCardSecurityCodeFinished(callbackArg_0.toString());
				break;
			case 8:
				viewModel.onCardHolderFinished(callbackArg_0.toString());
				break;
		}
	}

}
