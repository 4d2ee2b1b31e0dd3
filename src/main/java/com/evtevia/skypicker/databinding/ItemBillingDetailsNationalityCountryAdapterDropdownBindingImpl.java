/*
 * Builds the country dropdown row's binding from an inflated view and tracks when its country code
 * or name changes. The constructor maps views into slots by id, tags the root and marks everything
 * dirty. Each setter stores its value, sets the single dirty bit, notifies observers of that
 * property and asks for a rebind. executeBindings later takes and clears the bits under the same
 * lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of item_billing_details_nationality_country_adapter_dropdown.xml by their ids and keeps the variables set on it.
 */
public class ItemBillingDetailsNationalityCountryAdapterDropdownBindingImpl extends ItemBillingDetailsNationalityCountryAdapterDropdownBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers for mapBindings: the root takes slot 0, so these ids fill slots 1 to 3 in
        // the order the base constructor expects them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.country_flag_image_view, 2);
        sViewsWithIds.put(R.id.country_name_text_view, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to bit 1; every later
     * read and write is done under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ItemBillingDetailsNationalityCountryAdapterDropdownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above, returned as Object[] for the private
        // constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBillingDetailsNationalityCountryAdapterDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag left from inflation; setRootTag then tags the root with this
        // binding so it can be found again.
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
        // Unknown ids return false so callers can tell the variable is not part of this layout; a
        // value of the wrong type throws ClassCastException.
        if (BR.countryCode == variableId) {
            setCountryCode((java.lang.String) variable);
        } else if (BR.countryName == variableId) {
            setCountryName((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setCountryCode(java.lang.String countryCode) {
        this.mCountryCode = countryCode;
        synchronized (this) {
            // Code and name share bit 1, so a change to either marks the whole row for a rebind.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.countryCode);
        super.requestRebind();
    }

    public void setCountryName(java.lang.String countryName) {
        this.mCountryName = countryName;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.countryName);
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
            // Reads and resets the flags in one locked step, so a setter running meanwhile either
            // lands before the reset or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
