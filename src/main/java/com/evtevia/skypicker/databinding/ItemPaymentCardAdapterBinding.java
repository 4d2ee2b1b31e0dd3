/*
 * Abstract binding for one saved payment card row. The inflate and bind factories create it for
 * item_payment_card_adapter with a binding component, and the constructor stores the five mapped
 * views as public fields. The subclass's setCard stores the card and schedules a rebind. getCard
 * returns whatever was last set, including null.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_payment_card_adapter.xml (one saved payment card: holder, masked number and expiry in a tappable container, and its default badge); ItemPaymentCardAdapterBindingImpl maps and binds them.
 */
public abstract class ItemPaymentCardAdapterBinding extends ViewDataBinding {
    /**
     * Container of the card texts; executeBindings in the subclass sets nothing on it.
     */
    public final android.widget.LinearLayout cardInfoContainer;

    /**
     * Filled with the card holder by the subclass.
     */
    public final android.widget.TextView cardHolderTextView;

    /**
     * Filled with the card's masked number by the subclass.
     */
    public final android.widget.TextView cardNumberTextView;

    /**
     * The subclass fills this with the expiry date and disables it when the card is expired.
     */
    public final android.widget.TextView expirationDateTextView;

    /**
     * The subclass sets this activated when the card is the default one.
     */
    public final android.widget.TextView defaultBadge;

    /**
     * Last card passed to setCard; null until a card is set.
     */
    protected com.draviria.android.creditcardmanagement.model.ui.CardVisual mCard;

    /**
     * The views arrive in slot order 1 to 5 from the subclass constructor.
     */
    protected ItemPaymentCardAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout cardInfoContainer
            , android.widget.TextView cardHolderTextView
            , android.widget.TextView cardNumberTextView
            , android.widget.TextView expirationDateTextView
            , android.widget.TextView defaultBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInfoContainer = cardInfoContainer;
        this.cardHolderTextView = cardHolderTextView;
        this.cardNumberTextView = cardNumberTextView;
        this.expirationDateTextView = expirationDateTextView;
        this.defaultBadge = defaultBadge;
    }

    /**
     * The subclass stores the card and marks the binding dirty; the views change on the next
     * executeBindings, not during this call.
     */
    public abstract void setCard(@Nullable com.draviria.android.creditcardmanagement.model.ui.CardVisual card);

    @Nullable
    public com.draviria.android.creditcardmanagement.model.ui.CardVisual getCard() {
        return mCard;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ItemPaymentCardAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated row to root.
     */
    public static ItemPaymentCardAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemPaymentCardAdapterBinding>inflateInternal(inflater, R.layout.item_payment_card_adapter, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the row is neither attached nor given a container's layout
     * params.
     */
    public static ItemPaymentCardAdapterBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemPaymentCardAdapterBinding>inflateInternal(inflater, R.layout.item_payment_card_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_payment_card_adapter.
     */
    public static ItemPaymentCardAdapterBinding bind(View view) {
        return (ItemPaymentCardAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_payment_card_adapter);
    }
}
