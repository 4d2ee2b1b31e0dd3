/*
 * Shows one insurance option as a selectable row. setVisual stores an InsuranceButtonVisual, marks
 * dirty bit 1 and requests a rebind. executeBindings then applies the icon and its colour filter,
 * the name, the price and its colour, and finally the root's selected state and click handling. A
 * click on the root passes the visual's type to its onSelect callback. mDirtyFlags is read and
 * written only under the binding's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of layout_insurance_button.xml by their ids and keeps the variables set on it.
 */
public class LayoutInsuranceButtonBindingImpl extends LayoutInsuranceButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.name_text_view, 2);
        // Slots 1 to 3 hold icon, name and price, and slot 0 the root LinearLayout, so four slots
        // are mapped.
        sViewsWithIds.put(R.id.price_text_view, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts as -1L so a new binding reports pending work; only bit 0 is used afterwards.
     */
    private long mDirtyFlags = -1L;

    public LayoutInsuranceButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutInsuranceButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass; with no visual yet, that pass changes nothing.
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
        // Returns false for any id other than visual.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.insurance.model.view.InsuranceButtonVisual) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVisual(com.draviria.android.insurance.model.view.InsuranceButtonVisual visual) {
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
            // Clearing under the lock makes a setVisual that arrives during the update trigger a
            // further pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // Captured locally so the click listener uses this pass's visual, not whatever mVisual
            // holds at click time.
            com.draviria.android.insurance.model.view.InsuranceButtonVisual visual = mVisual;
            if (visual != null) {
                // getIcon supplies the value for setImageResource, and the colour filter from
                // getIconColor is then applied over it.
                this.iconImageView.setImageResource(visual.getIcon());
                this.iconImageView.setColorFilter(visual.getIconColor());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, visual.getName());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, visual.getPrice());
                this.priceTextView.setTextColor(visual.getPriceColor());
                // Selected state and click handling go on the root, so the whole row, not one
                // child, reflects isSelected and reacts to taps.
                this.mboundView0.setSelected(visual.isSelected());
                this.mboundView0.setOnClickListener(v -> visual.getOnSelect().invoke(visual.getType()));
            }
        }
    }
}
