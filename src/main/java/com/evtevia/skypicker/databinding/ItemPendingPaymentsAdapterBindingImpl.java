/*
 * Concrete binding for a pending payment row. The constructor maps the root and four views that
 * have ids, hands them to the base class and marks the binding dirty. setPendingPayment stores the
 * value, sets the one dirty bit and schedules a rebind. executeBindings then writes the category,
 * price and comment text, and shows the comment view only when the payment has a comment.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_pending_payments_adapter.xml by their ids and binds its pendingPayment; the app's BR tables hold no id
 * for this variable, so it is set through setPendingPayment only.
 */
public class ItemPendingPaymentsAdapterBindingImpl extends ItemPendingPaymentsAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 hold the views that have ids and slot 0 holds the root, so mapBindings is
        // asked for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pending_payment_button_container, 1);
        sViewsWithIds.put(R.id.category_text_view, 2);
        sViewsWithIds.put(R.id.price_text_view, 3);
        sViewsWithIds.put(R.id.comment_text_view, 4);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll sets the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemPendingPaymentsAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPendingPaymentsAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        // Clears the mapping tag on the root; setRootTag then stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag and schedules executeBindings, so all four writes run again from the
     * current payment.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * A null value still marks the binding dirty, but executeBindings then writes nothing, so the
     * views keep their last content.
     */
    @Override
    public void setPendingPayment(@Nullable com.draviria.android.managemybooking.model.ui.PendingPaymentVisual pendingPayment) {
        this.mPendingPayment = pendingPayment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are set to zero under the lock, so the bit from a setter running at the same time
     * carries over to the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every write in this pass uses the same payment.
        com.draviria.android.managemybooking.model.ui.PendingPaymentVisual pendingPayment = mPendingPayment;
        // Both conditions are needed: with the flag clear nothing changed, and with a null payment
        // there is nothing to show.
        if ((dirtyFlags & 1L) != 0 && pendingPayment != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, pendingPayment.getCategoryName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, pendingPayment.getFormattedPrice());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, pendingPayment.getComment());
            // GONE rather than INVISIBLE: getHasComment false removes the comment from the layout,
            // and true shows it.
            this.commentTextView.setVisibility(pendingPayment.getHasComment() ? View.VISIBLE : View.GONE);
        }
    }
}
