/*
 * Binds one passenger-details card to four inputs: an edit-info flag, a manage-bags flag, a
 * single-recheck flag and a PassengerDetailVisual. Each setter stores its value, sets its own bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates only the views tied to the set bits. Bit 0x10 is part of every
 * section mask, so after construction or invalidateAll every view is refreshed. The views come
 * from an 18-slot array built by mapBindings, whose slot numbers match the superclass
 * constructor's argument order.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ItemPassengerDetailsAdapterBindingImpl extends ItemPassengerDetailsAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression take slots 13 to 17. mapBindings fills
        // slots 0 to 12 from the layout's own view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_barrier, 13);
        sViewsWithIds.put(R.id.header_divider, 14);
        sViewsWithIds.put(R.id.passenger_main_details_container, 15);
        sViewsWithIds.put(R.id.document_label_text_view, 16);
        sViewsWithIds.put(R.id.bags_text_view, 17);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * The root card (slot 0), detailsView (slot 8) and detailsLayout (slot 9) are bound here but
     * not exposed by the superclass, so they are held as private fields.
     */
    @NonNull
    private final android.widget.RelativeLayout detailsLayout;
    @NonNull
    private final View detailsView;

    public ItemPassengerDetailsAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 18 must cover index 17, the highest slot read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemPassengerDetailsAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields; nothing here is observed, which matches
        // onFieldChange always returning false. Array slots are cast in the exact order of the
        // superclass parameters, so reordering either side would hand the wrong views to the wrong
        // fields.
        super(bindingComponent, root, 0
            , (com.draviria.android.managemybooking.widget.BaggageList) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.evtevia.skypicker.widget.SelfTransferLayout) bindings[12]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other code.
        this.baggageListWidget.setTag(null);
        this.categoryIcon.setTag(null);
        this.dateOfBirthTextView.setTag(null);
        this.documentTextView.setTag(null);
        this.editInfoButton.setTag(null);
        this.insuranceTextView.setTag(null);
        this.manageButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.detailsView = (android.view.View) bindings[8];
        this.detailsView.setTag(null);
        this.detailsLayout = (android.widget.RelativeLayout) bindings[9];
        this.detailsLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.nationalityTextView.setTag(null);
        this.selfTransfer.setTag(null);
        // Registering the root lets the binding be looked up from its view; invalidateAll then
        // queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }



    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone passes every section mask
                // (0x11, 0x12, 0x14, 0x18) and so already forces every view to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 24, 43, 30 and 69 go to their setters, and any other id returns
     * false with nothing stored. A value of the wrong type for a known id fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (24 == variableId) {

                setEditInfoEnabled((java.lang.Boolean) variable);
            }
            else if (43 == variableId) {

                setIsManageBagsButtonVisible((java.lang.Boolean) variable);
            }
            else if (30 == variableId) {

                setHasSingleRecheck((java.lang.Boolean) variable);
            }
            else if (69 == variableId) {

                setPassenger((com.draviria.android.managemybooking.model.ui.PassengerDetailVisual) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every setter follows the same order: write the field, set its bit under the lock, announce
     * the property id, then request a rebind. For example, setEditInfoEnabled(false) sets bit 0x1,
     * so the next pass reruns only the two 0x11 sections and changes just the edit button's
     * visibility.
     */
    public void setEditInfoEnabled(@Nullable java.lang.Boolean EditInfoEnabled) {
        this.mEditInfoEnabled = EditInfoEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setIsManageBagsButtonVisible(@Nullable java.lang.Boolean IsManageBagsButtonVisible) {
        this.mIsManageBagsButtonVisible = IsManageBagsButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setHasSingleRecheck(@Nullable java.lang.Boolean HasSingleRecheck) {
        this.mHasSingleRecheck = HasSingleRecheck;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setPassenger(@Nullable com.draviria.android.managemybooking.model.ui.PassengerDetailVisual Passenger) {
        this.mPassenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a setter called while the views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editInfoEnabled = mEditInfoEnabled;
        java.lang.Boolean isManageBagsButtonVisible = mIsManageBagsButtonVisible;
        // These defaults stand when a section is skipped or the passenger is null: null texts,
        // icon 0 and false for every flag.
        int editInfoEnabledViewVISIBLEViewINVISIBLE = 0;
        boolean passengerHasLuggage = false;
        java.lang.String passengerInsurance = null;
        java.lang.String passengerCardno = null;
        java.lang.String passengerNationality = null;
        java.lang.String passengerDateOfBirth = null;
        java.lang.String passengerName = null;
        boolean isManageBagsButtonVisibleAndroidxDatabindingViewDataBindingSafeUnboxIsManageBagsButtonVisible = false;
        boolean editInfoEnabledAndroidxDatabindingViewDataBindingSafeUnboxEditInfoEnabled = false;
        java.lang.Boolean hasSingleRecheck = mHasSingleRecheck;
        int passengerCategoryIcon = 0;
        com.draviria.android.managemybooking.model.ui.PassengerDetailVisual passenger = mPassenger;
        java.util.List<com.draviria.android.managemybooking.model.passengers.Luggage> passengerLuggages = null;
        boolean passengerHasLuggageViewGONEViewVISIBLE = false;
        boolean passengerHasSelfTransfer = false;

        // 0x11 is the editInfoEnabled bit plus the full-refresh bit.
        if ((dirtyFlags & 0x11L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(editInfoEnabled)
                editInfoEnabledAndroidxDatabindingViewDataBindingSafeUnboxEditInfoEnabled = androidx.databinding.ViewDataBinding.safeUnbox(editInfoEnabled);
            if((dirtyFlags & 0x11L) != 0) {
                if(editInfoEnabledAndroidxDatabindingViewDataBindingSafeUnboxEditInfoEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(editInfoEnabled) ? View.VISIBLE : View.INVISIBLE
                editInfoEnabledViewVISIBLEViewINVISIBLE = (editInfoEnabledAndroidxDatabindingViewDataBindingSafeUnboxEditInfoEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // 0x12 is the manage-bags bit plus the full-refresh bit; a null flag unboxes to false here
        // too.
        if ((dirtyFlags & 0x12L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isManageBagsButtonVisible)
                isManageBagsButtonVisibleAndroidxDatabindingViewDataBindingSafeUnboxIsManageBagsButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(isManageBagsButtonVisible);
        }
        // 0x18 is the passenger bit plus the full-refresh bit.
        if ((dirtyFlags & 0x18L) != 0) {


                // With a null passenger every getter is skipped and the defaults above are bound,
                // so all texts are cleared and the luggage and self-transfer flags are false.
                if (passenger != null) {
                    // read passenger.hasLuggage
                    passengerHasLuggage = passenger.getHasLuggage();
                    // read passenger.hasSelfTransfer
                    passengerHasSelfTransfer = passenger.getHasSelfTransfer();
                    // read passenger.luggages
                    passengerLuggages = passenger.getLuggages();
                    // read passenger.icon
                    passengerCategoryIcon = passenger.getIcon();
                    // read passenger.insurance
                    passengerInsurance = passenger.getInsurance();
                    // read passenger.cardno
                    passengerCardno = passenger.getCardno();
                    // read passenger.nationality
                    passengerNationality = passenger.getNationality();
                    // read passenger.birthday
                    passengerDateOfBirth = passenger.getBirthday();
                    // read passenger.fullName
                    passengerName = passenger.getFullName();
                }


                // One boolean copied from hasLuggage drives the baggage list, detailsView and
                // detailsLayout, so within a pass all three always get the same value.
                passengerHasLuggageViewGONEViewVISIBLE = passengerHasLuggage ? true : false;
        }

        if ((dirtyFlags & 0x18L) != 0) {

            ViewExtensionsKt.setVisibility(this.baggageListWidget, passengerHasLuggageViewGONEViewVISIBLE);
            // The luggage list is set even when hasLuggage is false, and it is null when the
            // passenger is null.
            com.draviria.android.managemybooking.widget.BaggageList.setData(this.baggageListWidget, passengerLuggages);
            // Icon resource 0 is passed when the passenger is null.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.categoryIcon, passengerCategoryIcon);
            TextViewBindingAdapter.setText(this.dateOfBirthTextView, passengerDateOfBirth);
            TextViewBindingAdapter.setText(this.documentTextView, passengerCardno);
            TextViewBindingAdapter.setText(this.insuranceTextView, passengerInsurance);
            ViewExtensionsKt.setVisibility(this.detailsView, passengerHasLuggageViewGONEViewVISIBLE);
            ViewExtensionsKt.setVisibility(this.detailsLayout, passengerHasLuggageViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.nameTextView, passengerName);
            TextViewBindingAdapter.setText(this.nationalityTextView, passengerNationality);
            ViewExtensionsKt.setVisibility(this.selfTransfer, passengerHasSelfTransfer);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Only this button is set through the platform call with an int; the other visibility
            // changes go through the boolean helper.
            this.editInfoButton.setVisibility(editInfoEnabledViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewExtensionsKt.setVisibility(this.manageButton, isManageBagsButtonVisibleAndroidxDatabindingViewDataBindingSafeUnboxIsManageBagsButtonVisible);
        }
        // 0x14 is the single-recheck bit plus the full-refresh bit. The Boolean is passed without
        // unboxing, so a null reaches the widget unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            com.evtevia.skypicker.widget.SelfTransferLayout.setSingularString(this.selfTransfer, hasSingleRecheck);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editInfoEnabled
        flag 1 (0x2L): isManageBagsButtonVisible
        flag 2 (0x4L): hasSingleRecheck
        flag 3 (0x8L): passenger
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(editInfoEnabled) ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): safeUnbox(editInfoEnabled) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
