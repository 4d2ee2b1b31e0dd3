/*
 * Declares the typed handle to a payment card entry widget: the currency warning sub-binding, the
 * root container, five text fields, the provider logo and two buttons, plus the bound
 * PaymentCardViewModel. WidgetPaymentCardBindingImpl subclasses it, supplies the views it located
 * in the inflated layout, and pushes view model state into them.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.payment.viewmodel.PaymentCardViewModel;

public abstract class WidgetPaymentCardBinding extends ViewDataBinding {

    @NonNull
    public final LayoutPaymentCardCurrencyWarningBinding cardCurrencyWarningContainer;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText expirationMonthEditText;
    @NonNull
    public final EditText expirationYearEditText;
    @NonNull
    public final EditText holderNameEditText;
    @NonNull
    public final EditText numberEditText;
    @NonNull
    public final ImageView providersImageView;
    @NonNull
    public final OrbitButton scanButton;
    @NonNull
    public final EditText securityCodeEditText;
    @NonNull
    public final OrbitButton securityCodeHintIcon;
    /**
     * Read at the start of every executeBindings pass and by the click and text callbacks; it is
     * assigned only in setViewModel, which also marks the binding dirty.
     */
    @Bindable
    protected PaymentCardViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed slots (LiveData or child
     * bindings); the subclass passes 3.
     */
    protected WidgetPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutPaymentCardCurrencyWarningBinding cardCurrencyWarningContainer, LinearLayout cardNumberContainer, LinearLayout container, EditText expirationMonthEditText, EditText expirationYearEditText, EditText holderNameEditText, EditText numberEditText, ImageView providersImageView, OrbitButton scanButton, EditText securityCodeEditText, OrbitButton securityCodeHintIcon, LinearLayout standardCardHolderDataContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCurrencyWarningContainer = cardCurrencyWarningContainer;
        this.container = container;
        this.expirationMonthEditText = expirationMonthEditText;
        this.expirationYearEditText = expirationYearEditText;
        this.holderNameEditText = holderNameEditText;
        this.numberEditText = numberEditText;
        this.providersImageView = providersImageView;
        this.scanButton = scanButton;
        this.securityCodeEditText = securityCodeEditText;
        this.securityCodeHintIcon = securityCodeHintIcon;
    }

}
