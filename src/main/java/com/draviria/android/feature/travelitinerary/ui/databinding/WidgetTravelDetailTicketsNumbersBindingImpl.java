/*
 * Binds a TicketsNumbersVisual onto the tickets numbers widget: the action text view gets the
 * visual's text and color, and the root LinearLayout gets the visual's clickability and
 * visibility. Setting the visual marks bit 1 of the dirty flags and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock, then copies the visual's values
 * onto the views. The layout's only id-mapped view sits at slot 1 of the bindings array, and the
 * root at slot 0.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.draviria.android.feature.travelitinerary.ui.R;

/**
 * Maps the views of widget_travel_detail_tickets_numbers.xml by their ids and keeps the variables set on it.
 */
public class WidgetTravelDetailTicketsNumbersBindingImpl extends WidgetTravelDetailTicketsNumbersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills; the root
     * LinearLayout takes slot 0, so action_text_view comes at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_text_view, 1);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 1 stands for the visual. Starting with all bits set makes hasPendingBindings true even
     * before the constructor's invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public WidgetTravelDetailTicketsNumbersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WidgetTravelDetailTicketsNumbersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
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
        // Any other variable id is refused with false, because visual is the only variable this
        // binding handles.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisual) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVisual(com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisual visual) {
        this.mVisual = visual;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.visual);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together, so a setVisual that lands during this pass
            // sets them again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisual visual = mVisual;
            // With a null visual nothing is written, so the views keep what they last showed.
            if (visual != null) {
                com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.actionTextView, visual.getActionText());
                this.actionTextView.setTextColor(visual.getActionTextColor());
                this.mboundView0.setClickable(visual.isClickable());
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView0, visual.isVisible());
            }
        }
    }
}
