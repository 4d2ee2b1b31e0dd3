/*
 * Binds the car detail container layout. A static table maps 45 view ids to slots 1 to 45 of the
 * array that mapBindings fills, and slot 0 holds the root LinearLayout. The constructor casts
 * those slots into the superclass view fields, tags the root and marks everything dirty. Only one
 * variable, carDetailVisual, can be set, and its setter marks the single dirty bit and requests a
 * rebind. executeBindings reads and clears the dirty flags but writes nothing to the views.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of layout_car_detail_container.xml by their ids and keeps the variables set on it.
 */
public class LayoutCarDetailContainerBindingImpl extends LayoutCarDetailContainerBinding {

    /**
     * Null because this layout maps no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. Each slot must stay below 46,
     * the count passed to mapBindings, and must match the type the constructor casts it to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.air_condition_container, 1);
        sViewsWithIds.put(R.id.air_condition_title, 2);
        sViewsWithIds.put(R.id.air_condition_value, 3);
        sViewsWithIds.put(R.id.big_bagag_title, 4);
        sViewsWithIds.put(R.id.big_baggage_text, 5);
        sViewsWithIds.put(R.id.body_type, 6);
        sViewsWithIds.put(R.id.bottom_container, 7);
        sViewsWithIds.put(R.id.car_image, 8);
        sViewsWithIds.put(R.id.car_price, 9);
        sViewsWithIds.put(R.id.car_title, 10);
        sViewsWithIds.put(R.id.case_small, 11);
        sViewsWithIds.put(R.id.comfort_container, 12);
        sViewsWithIds.put(R.id.days_text, 13);
        sViewsWithIds.put(R.id.discount_container, 14);
        sViewsWithIds.put(R.id.discount_text, 15);
        sViewsWithIds.put(R.id.doors_text, 16);
        sViewsWithIds.put(R.id.dropoff_card_container, 17);
        sViewsWithIds.put(R.id.dropoff_description, 18);
        sViewsWithIds.put(R.id.dropoff_hint, 19);
        sViewsWithIds.put(R.id.dropoff_name, 20);
        sViewsWithIds.put(R.id.info_text_container, 21);
        sViewsWithIds.put(R.id.info_text_container1, 22);
        sViewsWithIds.put(R.id.pick_up_card_container, 23);
        sViewsWithIds.put(R.id.pickup_description, 24);
        sViewsWithIds.put(R.id.pickup_hint, 25);
        sViewsWithIds.put(R.id.pickup_label, 26);
        sViewsWithIds.put(R.id.pickup_name, 27);
        sViewsWithIds.put(R.id.pickup_root_container, 28);
        sViewsWithIds.put(R.id.polices_divider, 29);
        sViewsWithIds.put(R.id.price_additional_nev_include, 30);
        sViewsWithIds.put(R.id.price_space_barrier, 31);
        sViewsWithIds.put(R.id.provider_image, 32);
        sViewsWithIds.put(R.id.rate, 33);
        sViewsWithIds.put(R.id.rating_container, 34);
        sViewsWithIds.put(R.id.requirements_text, 35);
        sViewsWithIds.put(R.id.requirements_text_container, 36);
        sViewsWithIds.put(R.id.right_arrow_image, 37);
        sViewsWithIds.put(R.id.seats_text, 38);
        sViewsWithIds.put(R.id.seats_title, 39);
        sViewsWithIds.put(R.id.small_bagage, 40);
        sViewsWithIds.put(R.id.small_baggage_text, 41);
        sViewsWithIds.put(R.id.small_case_row_container, 42);
        sViewsWithIds.put(R.id.text_or, 43);
        sViewsWithIds.put(R.id.top_container, 44);
        sViewsWithIds.put(R.id.transmission_text, 45);
    }

    /**
     * Root LinearLayout from slot 0, kept here because slot 0 is not passed to the superclass
     * constructor.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reports pending work from creation until invalidateAll
     * narrows the flags to bit 1 and executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public LayoutCarDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 is the array size: slot 0 for the root plus the 45 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private LayoutCarDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, which is
        // why bindings[7] comes before bindings[6] and bindings[42] before bindings[41]. The 0 is
        // the number of observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.evtevia.skypicker.widget.RoundRectCornerImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.view.View) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (androidx.constraintlayout.widget.Guideline) bindings[31]
                , (com.evtevia.skypicker.widget.AsyncImageView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.TextView) bindings[41]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[45]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses. Assigning it, rather than OR-ing it in,
            // also drops the initial -1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-bits value held before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only carDetailVisual belongs to this layout. A value of any other type throws
        // ClassCastException in the cast below.
        if (BR.carDetailVisual == variableId) {
            setCarDetailVisual((com.draviria.android.search.cars.viewmodel.CarDetailVisual) variable);
        } else {
            // false tells the caller the id is not a variable of this layout.
            return false;
        }
        return true;
    }

    public void setCarDetailVisual(com.draviria.android.search.cars.viewmodel.CarDetailVisual carDetailVisual) {
        // Assigned before the dirty bit is set, so the rebind that requestRebind schedules sees
        // the new value.
        this.mCarDetailVisual = carDetailVisual;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells listeners on this binding that the variable changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.carDetailVisual);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero observed local fields no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a setter that runs after this block
        // marks the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
