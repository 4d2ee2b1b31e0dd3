/*
 * Concrete binding for a payment card row. The constructor maps the root and five views that have
 * ids, passes them to the base class and marks everything dirty. setCard stores the card, sets the
 * single dirty bit and schedules a rebind. executeBindings then copies the holder, masked number
 * and expiry into the text views, and drives the expiry view's enabled state and the badge's
 * activated state from the card's flags.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_payment_card_adapter.xml by their ids and binds card. The app's BR tables hold no id for card, so it is set through setCard only.
 */
public class ItemPaymentCardAdapterBindingImpl extends ItemPaymentCardAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views that have ids and slot 0 holds the root, so mapBindings is
        // asked for 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_info_container, 1);
        sViewsWithIds.put(R.id.card_holder_text_view, 2);
        sViewsWithIds.put(R.id.card_number_text_view, 3);
        sViewsWithIds.put(R.id.expiration_date_text_view, 4);
        sViewsWithIds.put(R.id.default_badge, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemPaymentCardAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPaymentCardAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        // Clears the tag that mapBindings used on the root; setRootTag then stores this binding
        // there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags matter, because there is no included binding.
     */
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
     * A null card is stored and marks the binding dirty, but executeBindings skips a null card, so
     * the views keep what was last bound.
     */
    @Override
    public void setCard(@Nullable com.draviria.android.creditcardmanagement.model.ui.CardVisual card) {
        this.mCard = card;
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
     * The flags are read and cleared under the lock, so a setCard running at the same time either
     * lands in this pass or leaves its bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1L is set by setCard or invalidateAll; when it is clear, nothing has changed.
        if ((dirtyFlags & 1L) == 0) {
            return;
        }
        com.draviria.android.creditcardmanagement.model.ui.CardVisual card = mCard;
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if (card != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardHolderTextView, card.getCardHolder());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberTextView, card.getNumberThumbnail());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDateTextView, card.getExpirationDate());
            // Enabled is the inverse of expired: a card with isExpired true gets
            // setEnabled(false), and one with false gets setEnabled(true).
            this.expirationDateTextView.setEnabled(!card.isExpired());
            // Activated mirrors isDefault, so a default card yields setActivated(true) and any
            // other card yields setActivated(false).
            this.defaultBadge.setActivated(card.isDefault());
        }
    }
}
