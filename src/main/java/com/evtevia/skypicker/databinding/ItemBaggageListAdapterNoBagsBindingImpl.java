/*
 * Binds a Luggage to a list row that has no count. setLuggage or setVariable stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then writes the type name and
 * description, shows the description unless it is empty, and sets the icon. The dirty flags,
 * shared between the setters and executeBindings, are guarded by the object lock. The constructor
 * maps four views and calls invalidateAll so the first pass runs.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBaggageListAdapterNoBagsBindingImpl extends ItemBaggageListAdapterNoBagsBinding  {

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

    public ItemBaggageListAdapterNoBagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root container and three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBaggageListAdapterNoBagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root container is slot 0, the private icon ImageView is slot 1, the name is slot 2
        // and the parameters view is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.luggageContainer.setTag(null);
        this.luggageNameTextView.setTag(null);
        this.luggageParametersTextView.setTag(null);
        this.iconImageView = (android.widget.ImageView) bindings[1];
        this.iconImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value becomes just the invalidate bit 0x2, which still
                // matches the 0x3 check in executeBindings.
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
        // Only id 54 is handled; any other id returns false.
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
            // OR keeps any pending invalidate bit, so flags of 0x2 become 0x3.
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
            // Snapshot and reset happen together under the lock, so a concurrent setLuggage is
            // never lost and re-raises its bit.
            mDirtyFlags = 0;
        }
        java.lang.String luggageDescription = null;
        boolean luggageDescriptionNotEmpty = false;
        java.lang.String luggageTypeName = null;
        int luggageIconDrawable = 0;
        com.draviria.android.managemybooking.model.passengers.Luggage luggage = mLuggage;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null luggage leaves the name and description null and the icon id 0.
            if (luggage != null) {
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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luggageNameTextView, luggageTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luggageParametersTextView, luggageDescription);
            // The flag is true for a null or non-empty description and false only for "". For
            // example, null gives !false, which is true, and "" gives !true, which is false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.luggageParametersTextView, luggageDescriptionNotEmpty);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.iconImageView, luggageIconDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields are tracked; updates come only from the setter
        // or invalidateAll.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): luggage
        flag 1 (0x2L): null
    flag mapping end*/
}
