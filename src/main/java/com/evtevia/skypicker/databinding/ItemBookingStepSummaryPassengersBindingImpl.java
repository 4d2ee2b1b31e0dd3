/*
 * Fills a passenger summary row from one visual object: name, info line, passenger icon, and
 * optional luggage, insurance and stroller lines. setVisual stores the visual, sets bit 0x1 and
 * requests a rebind. executeBindings takes the bits under the lock, and if either the visual bit
 * or the full-refresh bit 0x2 is set, it reads every value and applies all of them. No field is
 * observed, so only setVisual or invalidateAll causes an update.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ItemBookingStepSummaryPassengersBindingImpl extends ItemBookingStepSummaryPassengersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every mapped view carries a
        // binding expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookingStepSummaryPassengersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root, 1 the name, 2 the icon, 3 the info, 4 the luggage,
        // 5 the stroller and 6 the insurance text, matching the order passed to super below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookingStepSummaryPassengersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate the views leaves the tags free for
        // other use.
        this.infantIcon.setTag(null);
        this.infoText.setTag(null);
        this.insuranceText.setTag(null);
        this.luggageText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.strollerText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first bind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own passes the 0x3 check, so it redraws everything; plain
                // assignment drops any older bit.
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
        // Only id 99 is accepted; any other id returns false.
        if (99 == variableId) {
            setVisual((com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null visual is accepted and leaves every view at its default on the next bind.
     */
    public void setVisual(@Nullable com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setVisual call made during binding sets
        // a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visualPassengerIcon = 0;
        com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual.Baggage visualBaggage = null;
        boolean visualInfantChildVisible = false;
        boolean visualIsStrollerAvailable = false;
        com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual.Insurance visualInsurance = null;
        java.lang.String visualInfo = null;
        com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual visual = mVisual;
        boolean visualInsuranceIsVisible = false;
        boolean visualBaggageIsVisible = false;
        java.lang.String visualBaggageText = null;
        java.lang.String visualFullName = null;
        java.lang.String visualInsuranceText = null;

        // 0x3 means the visual changed or a full refresh was requested; both lead to the same full
        // read, so there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null visual leaves icon resource 0, null texts and every visibility false.
                if (visual != null) {
                    // read visual.passengerIcon
                    visualPassengerIcon = visual.getPassengerIcon();
                    // read visual.baggage
                    visualBaggage = visual.getBaggage();
                    // read visual.fullName
                    visualFullName = visual.getFullName();
                    // read visual.infantChildVisible
                    visualInfantChildVisible = visual.isInfantChildVisible();
                    // read visual.isStrollerAvailable
                    visualIsStrollerAvailable = visual.isStrollerAvailable();
                    // read visual.insurance
                    visualInsurance = visual.getInsurance();
                    // read visual.info
                    visualInfo = visual.getInfo();
                }


                // A null baggage or insurance object hides its line and sets its text to null.
                if (visualBaggage != null) {
                    // read visual.baggage.visible
                    visualBaggageIsVisible = visualBaggage.isVisible();
                    // read visual.baggage.text
                    visualBaggageText = visualBaggage.getText();
                }
                if (visualInsurance != null) {
                    // read visual.insurance.visible
                    visualInsuranceIsVisible = visualInsurance.isVisible();
                    // read visual.insurance.text
                    visualInsuranceText = visualInsurance.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null visual the icon gets resource id 0 and its visibility flag is false.
            DataBindingAdapter.setImageResource(this.infantIcon, visualPassengerIcon);
            ViewExtensionsKt.setVisibility(this.infantIcon, visualInfantChildVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, visualInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceText, visualInsuranceText);
            ViewExtensionsKt.setVisibility(this.insuranceText, visualInsuranceIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luggageText, visualBaggageText);
            ViewExtensionsKt.setVisibility(this.luggageText, visualBaggageIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, visualFullName);
            // Only visibility is bound for the stroller line; its text is not set here.
            ViewExtensionsKt.setVisibility(this.strollerText, visualIsStrollerAvailable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}
