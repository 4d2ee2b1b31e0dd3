/*
 * Binds one InfantFareVisual to two text views: the first shows the stroller icon and colour, the
 * second the lap-seating icon and colour. setVisual stores the value and raises flag 0x1, and
 * invalidateAll raises 0x2. executeBindings then resolves the visual's resource ids into drawables
 * and colours through the root view's context before writing them. Nothing is observed, so a
 * change inside the same visual object shows only after setVisual or invalidateAll is called
 * again.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBookingInfantFareBindingImpl extends WidgetBookingInfantFareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null because there are no included layouts and no views are looked up
        // by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WidgetBookingInfantFareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the tagged views: slot 0 is the container, and slots
        // 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetBookingInfantFareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 0 observable slots, since the visual is a plain object rather than an observable
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the mapping tags once the views are stored.
        this.infantsFareContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, which lies inside the 0x3
        // mask and so forces the first full bind.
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
        // Only variable id 99 is accepted, the id that setVisual announces. Other ids return false
        // and change nothing.
        if (99 == variableId) {
            setVisual((com.draviria.android.booking.model.ui.InfantFareVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.booking.model.ui.InfantFareVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, this switch has no cases and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setVisual made during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        int visualLapSeatingColor = 0;
        int visualStrollerIcon = 0;
        int visualLapSeatingIcon = 0;
        int visualLapSeatingTextColor = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableStart = null;
        com.draviria.android.booking.model.ui.InfantFareVisual visual = mVisual;
        int viewModelVisualStrollerColor = 0;
        android.graphics.drawable.Drawable mboundView2AndroidDrawableStart = null;
        int viewModelVisualStrollerTextColor = 0;

        // Both flags fall inside 0x3, so any change recomputes all four values. For example, after
        // setVisual, 0x1 & 0x3 is 1 and both text views are rewritten. The four ints read below
        // are resource ids, not final colours; the ContextCompat calls after the null check
        // resolve them against the root view's context.
        if ((dirtyFlags & 0x3L) != 0) {



                if (visual != null) {
                    // read visual.strollerIcon
                    visualStrollerIcon = visual.getStrollerIcon();
                    // read visual.lapSeatingColor
                    visualLapSeatingColor = visual.getLapSeatingColor();
                    // read visual.lapSeatingIcon
                    visualLapSeatingIcon = visual.getLapSeatingIcon();
                    // read visual.strollerColor
                    viewModelVisualStrollerColor = visual.getStrollerColor();
                }

                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), visual.strollerIcon)
                mboundView1AndroidDrawableStart = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), visualStrollerIcon);
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), visual.lapSeatingColor)
                visualLapSeatingTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), visualLapSeatingColor);
                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), visual.lapSeatingIcon)
                mboundView2AndroidDrawableStart = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), visualLapSeatingIcon);
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), visual.strollerColor)
                viewModelVisualStrollerTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelVisualStrollerColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The stroller drawable and colour go to the first text view, and the lap-seating pair
            // goes to the second. Only the start drawable and the text colour are set here; the
            // text itself is not.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, mboundView1AndroidDrawableStart);
            this.mboundView1.setTextColor(viewModelVisualStrollerTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView2, mboundView2AndroidDrawableStart);
            this.mboundView2.setTextColor(visualLapSeatingTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}
