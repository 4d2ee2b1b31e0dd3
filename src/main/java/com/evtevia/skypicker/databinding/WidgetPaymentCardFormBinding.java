/*
 * Declares the typed handle to a card form with three input groups (card number, cardholder name
 * and expiration date), each an ErrorLinearLayout container holding its edit field. It also keeps
 * a PaymentCardFormViewModel for binding expressions to read; a subclass receives the views found
 * in the inflated layout and keeps the containers and fields listed here.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.creditcardmanagement.viewmodel.PaymentCardFormViewModel;
import com.evtevia.skypicker.widget.ErrorLinearLayout;
import com.evtevia.skypicker.widget.ExpirationDateEditText;

public abstract class WidgetPaymentCardFormBinding extends ViewDataBinding {

    @NonNull
    public final ErrorLinearLayout cardNumberContainer;
    @NonNull
    public final EditText cardNumberEditText;
    @NonNull
    public final ErrorLinearLayout cardholdersNameContainer;
    @NonNull
    public final EditText cardholdersNameEditText;
    @NonNull
    public final ErrorLinearLayout expirationDateContainer;
    @NonNull
    public final ExpirationDateEditText expirationDateEditText;
    @Bindable
    protected PaymentCardFormViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed slots for whatever the subclass
     * watches.
     */
    protected WidgetPaymentCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ErrorLinearLayout cardNumberContainer, EditText cardNumberEditText, TextView cardNumberHelper, ErrorLinearLayout cardholdersNameContainer, EditText cardholdersNameEditText, TextView cardholdersNameHelper, ErrorLinearLayout expirationDateContainer, ExpirationDateEditText expirationDateEditText, TextView expirationDateHelper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberContainer = cardNumberContainer;
        this.cardNumberEditText = cardNumberEditText;
        this.cardholdersNameContainer = cardholdersNameContainer;
        this.cardholdersNameEditText = cardholdersNameEditText;
        this.expirationDateContainer = expirationDateContainer;
        this.expirationDateEditText = expirationDateEditText;
    }

}
