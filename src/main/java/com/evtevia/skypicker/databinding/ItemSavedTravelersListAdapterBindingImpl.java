/*
 * Concrete binding for the saved-traveller row. The constructor maps the root and five id-tagged
 * views into a six-slot array, hands slots 1 to 5 to the base class and requests a first rebind.
 * setTraveler stores the value and sets bit 0 of the dirty flags. executeBindings clears the flags
 * under the lock; when bit 0 was set and a traveler is present, it copies the name, nationality
 * and date of birth into the text views and sets the select icon's visibility and image.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_saved_travelers_list_adapter.xml by their ids and binds traveler. The app's BR tables hold no id for traveler, so it is set through setTraveler only.
 */
public class ItemSavedTravelersListAdapterBindingImpl extends ItemSavedTravelersListAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor, where slot 0 is the
        // root; the six-slot array holds the root plus these five.
        sViewsWithIds.put(R.id.traveler_container, 1);
        sViewsWithIds.put(R.id.name_text_view, 2);
        sViewsWithIds.put(R.id.nationality_text_view, 3);
        sViewsWithIds.put(R.id.date_of_birth_text_view, 4);
        sViewsWithIds.put(R.id.select_icon, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSavedTravelersListAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSavedTravelersListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]);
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
        return false;
    }

    @Override
    public void setTraveler(@Nullable com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual traveler) {
        // The field is written before the dirty bit is set and the rebind requested, so the next
        // pass reads the new value.
        this.mTraveler = traveler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) == 0) {
            return;
        }
        // Read once into a local. If it is null, no view is touched and the row keeps what it
        // showed before.
        com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual traveler = mTraveler;
        if (traveler != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, traveler.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityTextView, traveler.getNationality());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirthTextView, traveler.getDateOfBirth());
            // The date-of-birth line is hidden when the string is empty; the value must not be
            // null here.
            this.dateOfBirthTextView.setVisibility(traveler.getDateOfBirth().isEmpty() ? View.GONE : View.VISIBLE);
            Integer icon = traveler.getSelectIcon();
            // The icon shows only when both conditions hold. A selectable traveler with a null
            // icon, or one with an icon that is not selectable, hides it. The null check also
            // keeps the unboxing below from failing.
            boolean isIconVisible = traveler.isSelectable() && icon != null;
            this.selectIcon.setVisibility(isIconVisible ? View.VISIBLE : View.GONE);
            if (isIconVisible) {
                this.selectIcon.setImageResource(icon);
            }
        }
    }
}
