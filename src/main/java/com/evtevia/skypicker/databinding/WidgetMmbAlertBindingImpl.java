/*
 * Keeps the alert card's button listener and three visibility switches in step with the values
 * passed to four setters. Each setter stores its value, ORs its own bit into the pending mask
 * under the lock and requests a rebind. executeBindings then takes and clears that mask in one
 * locked step, and touches only the views whose bit, or the full-rebind bit, is set. The
 * constructor maps seven view slots, clears their tags and calls invalidateAll, so the first pass
 * applies every value even if no setter has run.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

/**
 * Binds the alert card: the button's click, and the visibility of the detail part, its description and its button.
 * Dirty bits: 0x1 click, 0x2 detail, 0x4 description, 0x8 button; 0x10 is a full rebind.
 */
public class WidgetMmbAlertBindingImpl extends WidgetMmbAlertBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner container in slot 4, whose visibility follows the detail switch; the outer
     * LinearLayout in slot 0 gets no binding.
     */
    private final android.widget.LinearLayout mboundView4;

    public WidgetMmbAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WidgetMmbAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.alertButton.setTag(null);
        this.alertDescription.setTag(null);
        this.alertHeader.setTag(null);
        this.alertIcon.setTag(null);
        this.alertTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 is in every mask that executeBindings tests, so any
                // single bits still pending add nothing.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // The variables are set through their setters only.
        return false;
    }

    public void setOnButtonClick(View.OnClickListener OnButtonClick) {
        this.mOnButtonClick = OnButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setIsAlertDetailVisible(boolean IsAlertDetailVisible) {
        this.mIsAlertDetailVisible = IsAlertDetailVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setIsAlertDetailDescriptionVisible(boolean IsAlertDetailDescriptionVisible) {
        this.mIsAlertDetailDescriptionVisible = IsAlertDetailDescriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setIsAlertDetailButtonVisible(boolean IsAlertDetailButtonVisible) {
        this.mIsAlertDetailButtonVisible = IsAlertDetailButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so only the setters or invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setOnButtonClick the mask is 0x1. 0x1 & 0x11 is non-zero, but 0x12,
        // 0x14 and 0x18 each give zero, so only the listener is reassigned.
        if ((dirtyFlags & 0x11L) != 0) {
            this.alertButton.setOnClickListener(mOnButtonClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // GONE rather than INVISIBLE, so a hidden detail part takes no space in the card.
            this.mboundView4.setVisibility(mIsAlertDetailVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.alertDescription.setVisibility(mIsAlertDetailDescriptionVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The button's visibility and its listener come from separate bits, so hiding the
            // button leaves its listener in place.
            this.alertButton.setVisibility(mIsAlertDetailButtonVisible ? View.VISIBLE : View.GONE);
        }
    }
}
