/*
 * Shows or hides an offline overlay and wires its try-again LoadingButton from two bound
 * variables, a nullable Boolean and a click listener. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes the bits and clears them under
 * the lock, and it updates only the views whose masks match. invalidateAll sets bit 0x4, which
 * both masks contain, so a full pass refreshes both views.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.widget.LoadingButton;

public class OverlayOfflineBindingImpl extends OverlayOfflineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;

    public OverlayOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views into an array indexed by binding slot: slot 0
        // is the root LinearLayout and slot 1 is the try-again button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OverlayOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingButton) bindings[1]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x4, so the first pass applies both
        // the visibility and the listener even if no setter was called. With no value set, the
        // visibility comes from a null Boolean, which becomes false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only ids 98 (visible) and 65 (listener) belong to this layout. For any other id, false
        // is returned so the caller knows the variable was not taken.
        if (98 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setOnTryAgainButtonClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5 but not mask 0x6, so a visibility change reapplies
            // only the visibility and leaves the button listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setOnTryAgainButtonClickListener(@Nullable View.OnClickListener OnTryAgainButtonClickListener) {
        this.mOnTryAgainButtonClickListener = OnTryAgainButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed to super is 0), so no field
        // change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the same lock. A setter that runs during
            // the pass sets its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Visible = mVisible;
        View.OnClickListener onTryAgainButtonClickListener = mOnTryAgainButtonClickListener;

        boolean visibleGetValue = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Visible into false.
                visibleGetValue = ViewDataBinding.safeUnbox(Visible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisibility(this.mboundView0, visibleGetValue);
        }
        // Example: after only setOnTryAgainButtonClickListener the flags are 0x2. 0x2 & 0x5 = 0
        // skips the visibility, and 0x2 & 0x6 = 0x2 sets the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tryAgainButton.setOnClickListener(onTryAgainButtonClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): onTryAgainButtonClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
