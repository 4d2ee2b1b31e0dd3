/*
 * Binds a single nullable layover string to one TextView, setting both its text and, through
 * ViewExtensionsKt.setVisibility, a visibility flag that is true when the string is non-null.
 * setLayoverText or setVariable stores the value and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears those bits under the object's lock before pushing
 * the value to the view. The constructor calls invalidateAll, so the first binding pass runs even
 * if no text is ever set.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class WidgetTravelDetailItinerarySectorLayoverBindingImpl extends WidgetTravelDetailItinerarySectorLayoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the text changed and bit 0x2 means a full refresh; invalidateAll in the
     * constructor replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetTravelDetailItinerarySectorLayoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1: the layout has one bound view, which lands at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailItinerarySectorLayoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.itinerarySectorNightsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 50, the same id setLayoverText notifies, is accepted; any other id returns false
        // so the caller can try elsewhere, and a non-String value throws ClassCastException.
        if (50 == variableId) {
            setLayoverText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoverText(@Nullable String LayoverText) {
        this.mLayoverText = LayoverText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super is given a local field count of 0, so no observable fields are tracked and nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter running during this pass sets a fresh bit and
            // schedules another pass, so its value is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String layoverText = mLayoverText;
        boolean layoverTextEqualsNull = false;

        layoverTextEqualsNull = (layoverText) != (null);
        // Example: after setLayoverText alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // view updates; with null the text is cleared and the visibility flag is false.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itinerarySectorNightsText, layoverText);
            ViewExtensionsKt.setVisibility(this.itinerarySectorNightsText, layoverTextEqualsNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoverText
        flag 1 (0x2L): null
    flag mapping end*/
}
