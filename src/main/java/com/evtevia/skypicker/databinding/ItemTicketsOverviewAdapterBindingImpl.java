/*
 * Supplies the concrete binding for item_tickets_overview_adapter. The constructor maps the root
 * and seven child views by id, passes the children up to ItemTicketsOverviewAdapterBinding in a
 * fixed order, tags the root and invalidates everything. setTicket, reached directly or through
 * setVariable with BR.ticket, stores the ticket in the inherited mTicket, sets bit 0 under the
 * lock, notifies observers and requests a rebind. executeBindings takes and clears the flags under
 * that same lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of item_tickets_overview_adapter.xml by their ids and keeps the variables set on it.
 */
public class ItemTicketsOverviewAdapterBindingImpl extends ItemTicketsOverviewAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers 1 to 7 must match the bindings indices cast in the private constructor;
        // a mismatch would pass the wrong view or throw ClassCastException.
        sViewsWithIds.put(R.id.arrival_city_text_view, 1);
        sViewsWithIds.put(R.id.arrow_image_view, 2);
        sViewsWithIds.put(R.id.carrier_image_view, 3);
        sViewsWithIds.put(R.id.date_time_text_view, 4);
        sViewsWithIds.put(R.id.departure_city_text_view, 5);
        sViewsWithIds.put(R.id.selected_pointer_view, 6);
        sViewsWithIds.put(R.id.ticket_item_container, 7);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemTicketsOverviewAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemTicketsOverviewAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so the view types given
        // here must match the widgets declared in the layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.evtevia.skypicker.widget.AsyncImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root once it has been captured.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind of the same view finds it.
        setRootTag(root);
        // Called last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so setting it marks the whole binding dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is pending, including the initial -1 before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.ticket; any other id returns false.
        if (BR.ticket == variableId) {
            setTicket((com.draviria.android.managemybooking.model.checkin.ui.TicketOverview) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTicket(com.draviria.android.managemybooking.model.checkin.ui.TicketOverview ticket) {
        // mTicket is declared in the superclass; this is its only writer here.
        this.mTicket = ticket;
        synchronized (this) {
            // ORed in, so an already pending flag is kept.
            mDirtyFlags |= 1L;
        }
        // Observers are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are swapped to 0 under the lock, so a setter that runs during the pass
            // flags a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
