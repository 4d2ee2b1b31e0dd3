/*
 * Shows a nullable StringValue in the single nights TextView. setLayoverText sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings clears the flags
 * under the lock. It then hands the text to bindTextViewText and whether the text is non-null to
 * bindViewVisibility.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.BR;

public class WidgetTravelDetailItinerarySectorLayoverBindingImpl extends WidgetTravelDetailItinerarySectorLayoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public WidgetTravelDetailItinerarySectorLayoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the inflated root is itself the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailItinerarySectorLayoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to TextView, so a layout whose root is another view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.itinerarySectorNightsText.setTag(null);
        setRootTag(root);
        // Forces an initial pass that writes a null text and a false visibility flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x2 alone satisfies the 0x3 mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.layoverText is recognized; any other id returns false.
        if (BR.layoverText == variableId) {
            setLayoverText((com.draviria.android.shared.utils.StringValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoverText(@Nullable com.draviria.android.shared.utils.StringValue LayoverText) {
        this.mLayoverText = LayoverText;
        synchronized(this) {
            // Bit 0x1 records a text change; the lock guards only the flags, not the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.layoverText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a change made mid-binding triggers a
            // further pass.
            mDirtyFlags = 0;
        }
        com.draviria.android.shared.utils.StringValue layoverText = mLayoverText;
        boolean layoverTextNotNull = false;

        // A null text leaves layoverTextNotNull false, so both calls below receive the null and
        // false case.
        if ((dirtyFlags & 0x3L) != 0) {



                // read layoverText != null
                layoverTextNotNull = (layoverText) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set first, and the visibility then follows whether a StringValue was
            // supplied at all.
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.itinerarySectorNightsText, layoverText);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.itinerarySectorNightsText, layoverTextNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoverText
        flag 1 (0x2L): null
    flag mapping end*/
}
