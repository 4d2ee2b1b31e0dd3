/*
 * Binds a nullable DetailVisual onto a four-view row: a LinearLayout root, an icon ImageView and
 * two TextViews. setVisual stores the visual, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the lock. If
 * either bit is set, it reads the icon id, label and value and writes them to the views. It also
 * passes whether the visual is non-null to the root's visibility adapter.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.BR;

public class WidgetTravelDetailInfoItemBindingImpl extends WidgetTravelDetailInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found by its binding tag, not by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1 of the mapped array; receives the visual's icon id, which may be null.
     */
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView valueView;

    public WidgetTravelDetailInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array indexed by each view's
        // binding tag, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, so onFieldChange is never asked to react.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate the view leaves it free for other use.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[3];
        this.valueView.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views are written once with a null visual even if
        // setVisual is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR; 0x2 alone still passes the 0x3 mask in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.visual is accepted; other ids return false. A value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual Visual) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visual);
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
            // The flags are taken and cleared in one locked step, so a setVisual that arrives
            // during binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual Visual = mVisual;
        java.lang.Integer visualGetIconId = null;
        java.lang.String visualGetLabel = null;
        boolean visualNotNull = false;
        java.lang.String visualGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual, the icon id, label and value stay null and visualNotNull
                // stays false. For example, setVisual(null) gives flags 0x1, and the four writes
                // below all receive null or false.
                if (Visual != null) {
                    // read Visual.iconId
                    visualGetIconId = Visual.getIconId();
                    // read Visual.value
                    visualGetValue = Visual.getValue();
                    // read Visual.label
                    visualGetLabel = Visual.getLabel();
                }


                // read Visual != null
                visualNotNull = (Visual) != (null);
        }
        // The same 0x3 mask gates the view writes, so views are touched only when the visual
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.rootLayout, visualNotNull);
            com.draviria.android.shared.ui.view.databinding.ImageViewBindingKt.bindImageViewSrc(this.iconView, visualGetIconId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, visualGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, visualGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}
