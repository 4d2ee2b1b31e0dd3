/*
 * Binds a Luggage to a list row. setLuggage or setVariable stores the value, sets dirty bit 0x1
 * and requests a rebind. executeBindings then writes the count, type name and description as text,
 * shows the description unless it is empty, and sets the icon from a drawable id. The dirty flags
 * are shared between the setters and executeBindings and are guarded by the object lock. The
 * constructor maps five views and calls invalidateAll so the first pass runs.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBaggageListAdapterBindingImpl extends ItemBaggageListAdapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView iconImageView;

    public ItemBaggageListAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaggageListAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout container that is also the root. The icon ImageView at slot 2
        // is kept in a private field, between the count at slot 1 and the name at slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.luggageContainer.setTag(null);
        this.luggageCountTextView.setTag(null);
        this.luggageNameTextView.setTag(null);
        this.luggageParametersTextView.setTag(null);
        this.iconImageView = (android.widget.ImageView) bindings[2];
        this.iconImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the invalidate bit 0x2, which lies inside
                // the 0x3 mask that executeBindings checks.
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
        // Only id 54 is handled; any other id returns false and leaves the stored luggage as it
        // was.
        if (54 == variableId) {
            setLuggage((com.draviria.android.managemybooking.model.passengers.Luggage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLuggage(@Nullable com.draviria.android.managemybooking.model.passengers.Luggage Luggage) {
        this.mLuggage = Luggage;
        synchronized(this) {
            // If a pass is already pending from invalidateAll, the OR keeps that bit: 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock lets a setter that runs mid-pass
            // re-raise its bit for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String luggageCountString = null;
        java.lang.String luggageDescription = null;
        boolean luggageDescriptionNotEmpty = false;
        java.lang.String luggageTypeName = null;
        int luggageIconDrawable = 0;
        com.draviria.android.managemybooking.model.passengers.Luggage luggage = mLuggage;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null luggage the three texts stay null and the icon id stays 0.
            if (luggage != null) {
                // read luggage.countString
                luggageCountString = luggage.getCountString();
                // read luggage.description
                luggageDescription = luggage.getDescription();
                // read luggage.iconDrawable
                luggageIconDrawable = luggage.getIconDrawable();
                // read luggage.typeName
                luggageTypeName = luggage.getTypeName();
            }

            // read !((luggage.description) != null ? (luggage.description.empty) : false)
            luggageDescriptionNotEmpty = !((luggageDescription != null) ? luggageDescription.isEmpty() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luggageCountTextView, luggageCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luggageNameTextView, luggageTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luggageParametersTextView, luggageDescription);
            // The visibility flag computed above is false only for an empty string. A null
            // description gives !false, which is true; "" gives !true, which is false; and any
            // non-empty text gives true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.luggageParametersTextView, luggageDescriptionNotEmpty);
            // The drawable id goes to DataBindingAdapter.setImageResource unchanged, including 0
            // when luggage is null.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.iconImageView, luggageIconDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; only setLuggage and
        // invalidateAll cause rebinds.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): luggage
        flag 1 (0x2L): null
    flag mapping end*/
}
