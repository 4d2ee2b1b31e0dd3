/*
 * Abstract binding for one pending payment row. The inflate and bind factories build it for
 * item_pending_payments_adapter, and the constructor keeps the four mapped views as public fields.
 * The subclass implements setPendingPayment, which stores the value and schedules a rebind.
 * getPendingPayment returns the last value set, or null before any is set.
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
 * Views and variable of item_pending_payments_adapter.xml (one pending payment: its category, price and comment in a tappable container); ItemPendingPaymentsAdapterBindingImpl maps and binds them.
 */
public abstract class ItemPendingPaymentsAdapterBinding extends ViewDataBinding {
    /**
     * Container of the three texts; the subclass binds nothing to it.
     */
    public final android.widget.LinearLayout pendingPaymentButtonContainer;

    /**
     * Filled from the payment's category name by the subclass.
     */
    public final android.widget.TextView categoryTextView;

    /**
     * Filled from the payment's already formatted price; no formatting happens in these bindings.
     */
    public final android.widget.TextView priceTextView;

    /**
     * Shown only when the payment reports a comment; otherwise it is set to GONE, so it takes no
     * space.
     */
    public final android.widget.TextView commentTextView;

    /**
     * Set by the subclass setter and may be null.
     */
    protected com.draviria.android.managemybooking.model.ui.PendingPaymentVisual mPendingPayment;

    /**
     * The four views arrive in slot order 1 to 4.
     */
    protected ItemPendingPaymentsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout pendingPaymentButtonContainer
            , android.widget.TextView categoryTextView
            , android.widget.TextView priceTextView
            , android.widget.TextView commentTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pendingPaymentButtonContainer = pendingPaymentButtonContainer;
        this.categoryTextView = categoryTextView;
        this.priceTextView = priceTextView;
        this.commentTextView = commentTextView;
    }

    /**
     * Takes effect on the next executeBindings, not during this call.
     */
    public abstract void setPendingPayment(@Nullable com.draviria.android.managemybooking.model.ui.PendingPaymentVisual pendingPayment);

    @Nullable
    public com.draviria.android.managemybooking.model.ui.PendingPaymentVisual getPendingPayment() {
        return mPendingPayment;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ItemPendingPaymentsAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new row to root.
     */
    public static ItemPendingPaymentsAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemPendingPaymentsAdapterBinding>inflateInternal(inflater, R.layout.item_pending_payments_adapter, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the row is not attached.
     */
    public static ItemPendingPaymentsAdapterBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemPendingPaymentsAdapterBinding>inflateInternal(inflater, R.layout.item_pending_payments_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_pending_payments_adapter.
     */
    public static ItemPendingPaymentsAdapterBinding bind(View view) {
        return (ItemPendingPaymentsAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pending_payments_adapter);
    }
}
