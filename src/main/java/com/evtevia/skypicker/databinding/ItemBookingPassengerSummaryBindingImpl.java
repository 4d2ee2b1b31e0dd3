/*
 * Binds one passenger card in a passenger list. The passenger model fills the header, name,
 * birthday, flag, insurance and baggage views and an included infant-fare layout, and the view
 * model supplies click handling and a baggage listener. Setters and invalidateAll record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose inputs changed. Four click
 * listeners route back through _internalCallbackOnClick by source id, and the included infant-fare
 * binding is kept in step through invalidation, pending checks, lifecycle owner and rebinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

/**
 * Implements the callback listener interface so each click listener built with a source id calls
 * back into _internalCallbackOnClick.
 */
public class ItemBookingPassengerSummaryBindingImpl extends ItemBookingPassengerSummaryBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen binding slots, and slot 2, the constraint layout, holds the
        // infant-fare layout included at slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"widget_booking_infant_fare"},
            new int[] {13},
            new int[] {R.layout.widget_booking_infant_fare});
        sViewsWithIds = new android.util.SparseIntArray();
        // The passenger container has an id but no binding expression, so it is found by id into
        // slot 14 and passed up as a plain FrameLayout.
        sViewsWithIds.put(R.id.container_passenger, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Its visibility follows isRemoveIconVisible, and clicking it leads to onRemovePassengerClick
     * through source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback61;

    public ItemBookingPassengerSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 15-slot array indexed as in the
        // static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBookingPassengerSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the infant-fare binding,
        // local id 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (com.draviria.android.baggage.widget.BaggageSummaryWidget) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (WidgetBookingInfantFareBinding) bindings[13]
            , (com.draviria.android.insurance.widget.InsuranceWidget) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clearing the tags that mapBindings used to locate the views leaves the tags free for
        // other use.
        this.baggageLabel.setTag(null);
        this.baggageSummary.setTag(null);
        this.birthdayText.setTag(null);
        this.flagImage.setTag(null);
        this.headerInfantText.setTag(null);
        this.headerText.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.infantFare);
        this.insuranceWidget.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        this.passengerEmptyLayout.setTag(null);
        this.passengerLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback62 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 on its own passes the 0xe, 0xa and 0x8 checks in executeBindings, so it
                // redraws every view and reattaches listeners; plain assignment drops older bits
                // because this refresh covers them.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so a full refresh also redraws the infant-fare
        // layout.
        infantFare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any of this binding's bits is set or if the include has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infantFare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setPassenger((com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual) variable);
        }
        else if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the passenger, sets bit 0x2 under the lock, then notifies and schedules a rebind; the
     * views change later in executeBindings, not here. A null passenger is accepted and leaves
     * every passenger-derived value at its default on the next bind.
     */
    public void setPassenger(@Nullable com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual Passenger) {
        this.mPassenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which on its own refreshes only the baggage widget binding and none of the
     * passenger views.
     */
    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include receives the same owner, so the data it observes follows this card's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        infantFare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included infant-fare binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfantFare((WidgetBookingInfantFareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfantFare(WidgetBookingInfantFareBinding InfantFare, int fieldId) {
        // Only field id 0 of the include counts. It sets bit 0x1, which no mask in executeBindings
        // tests, so it only marks pending work, and executeBindingsOn at the end refreshes the
        // include.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change made during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works with one passenger and one
        // view model.
        com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual passenger = mPassenger;
        com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel viewModel = mViewModel;
        // These defaults are what the views get when the passenger or a nested object is null:
        // false visibilities, null texts and position zero.
        int passengerPosition = 0;
        com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual.Insurance passengerInsurance = null;
        boolean passengerIsInfantFareVisible = false;
        int passengerPassengerLabel = 0;
        java.lang.String passengerBirthday = null;
        com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual.FullName passengerFullName = null;
        boolean passengerIsAdded = false;
        boolean passengerIsNotAdded = false;
        int passengerGetColorFromResourceBirthdayTextPassengerIsMissingInfoVisibleOrbitOrangeNormalOrbitTextSecondary = 0;
        boolean passengerIsMissingInfoVisible = false;
        com.draviria.android.insurance.model.logic.InsuranceType passengerInsurancePassengerInsuranceSelectedInsurance = null;
        java.lang.String passengerNationality = null;
        boolean passengerIsBaggageSummaryWidgetVisible = false;
        java.lang.String passengerFullNameGetName = null;
        boolean passengerIsBirthdayVisible = false;
        java.lang.String intValuePassengerPositionToString = null;
        int nameTextPassengerIsEmptyOrbitTextPrimaryOrbitTextSecondary = 0;
        com.draviria.android.booking.model.ui.InfantFareVisual passengerInfantFareVisual = null;
        kotlin.jvm.functions.Function2<com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual,com.draviria.android.baggage.viewmodel.BaggagePickerViewModel.PickerMode,kotlin.Unit> viewModelOnBaggageClickedListener = null;
        boolean passengerIsRemoveIconVisible = false;
        boolean passengerInsurancePassengerInsuranceShouldShowError = false;
        kotlin.jvm.functions.Function1<com.draviria.android.insurance.model.logic.InsuranceType,kotlin.Unit> passengerInsuranceOnInsuranceSelect = null;
        boolean passengerIsPassengerLabelVisible = false;
        boolean passengerIsInsuranceEnabled = false;
        boolean passengerIsEmpty = false;
        int intValuePassengerPosition1 = 0;

        // 0xe covers passenger (0x2), view model (0x4) and full refresh (0x8); a change only to
        // the include (0x1) skips this whole block.
        if ((dirtyFlags & 0xeL) != 0) {


            // 0xa means a passenger change or a full refresh, so a view model change alone skips
            // every passenger read.
            if ((dirtyFlags & 0xaL) != 0) {

                if (passenger != null) {
                    // read passenger.isBaggageSummaryWidgetVisible
                    passengerIsBaggageSummaryWidgetVisible = passenger.isBaggageSummaryWidgetVisible();
                    // read passenger.isInfantFareVisible
                    passengerIsInfantFareVisible = passenger.isInfantFareVisible();
                    // read passenger.isAdded
                    passengerIsAdded = passenger.isAdded();
                    // read passenger.getPosition()
                    passengerPosition = passenger.getPosition();
                    // read passenger.isMissingInfoVisible
                    passengerIsMissingInfoVisible = passenger.isMissingInfoVisible();
                    // read passenger.getInsurance()
                    passengerInsurance = passenger.getInsurance();
                    // read passenger.getFullName()
                    passengerFullName = passenger.getFullName();
                    // read passenger.isRemoveIconVisible()
                    passengerIsRemoveIconVisible = passenger.isRemoveIconVisible();
                    // read passenger.getPassengerLabel()
                    passengerPassengerLabel = passenger.getPassengerLabel();
                    // read passenger.getInfantFareVisual()
                    passengerInfantFareVisual = passenger.getInfantFareVisual();
                    // read passenger.getNationality()
                    passengerNationality = passenger.getNationality();
                    // read passenger.isPassengerLabelVisible()
                    passengerIsPassengerLabelVisible = passenger.isPassengerLabelVisible();
                }
                // Branch bits record the path taken. With missing info, 0x100 and 0x400 stay
                // clear, so the passenger's own birthday and its visibility are never read below.
                if (passengerIsMissingInfoVisible) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                // read !passenger.isAdded
                passengerIsNotAdded = !passengerIsAdded;
                // read passenger.getPosition() + 1
                intValuePassengerPosition1 = (passengerPosition) + (1);
                // read passenger.isMissingInfoVisible ? @color/orbit_orange_normal : @color/orbit_text_secondary
                if (passengerIsMissingInfoVisible) {
                    // The birthday line uses the orange color when info is missing and the
                    // secondary text color otherwise.
                    passengerGetColorFromResourceBirthdayTextPassengerIsMissingInfoVisibleOrbitOrangeNormalOrbitTextSecondary = getColorFromResource(birthdayText, R.color.orbit_orange_normal);
                }
                else {
                    passengerGetColorFromResourceBirthdayTextPassengerIsMissingInfoVisibleOrbitOrangeNormalOrbitTextSecondary = getColorFromResource(birthdayText, R.color.orbit_text_secondary);
                }
                // With a null insurance the widget gets a null selection, disabled state, no error
                // and a null callback.
                if (passengerInsurance != null) {
                    // read passenger.getInsurance().getOnInsuranceSelect()
                    passengerInsuranceOnInsuranceSelect = passengerInsurance.getOnInsuranceSelect();
                    // read passenger.getInsurance().getShouldShowError()
                    passengerInsurancePassengerInsuranceShouldShowError = passengerInsurance.getShouldShowError();
                    // read passenger.getInsurance().getSelectedInsurance()
                    passengerInsurancePassengerInsuranceSelectedInsurance = passengerInsurance.getSelectedInsurance();
                    // read passenger.getInsurance().isInsuranceEnabled()
                    passengerIsInsuranceEnabled = passengerInsurance.isInsuranceEnabled();
                }
                if (passengerFullName != null) {
                    // read passenger.getFullName().getName()
                    passengerFullNameGetName = passengerFullName.getName();
                    // read passenger.getFullName().isEmpty()
                    passengerIsEmpty = passengerFullName.isEmpty();
                }
                // Bits 0x10 and 0x20 record which name branch was taken; no later check reads
                // them.
                if(passengerIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read @string/mobile_booking_traveler_header
                intValuePassengerPositionToString = headerText.getResources().getString(R.string.mobile_booking_traveler_header, intValuePassengerPosition1);
                // An empty name is drawn in the secondary text color and a filled one in the
                // primary text color.
                if(passengerIsEmpty) {
                    // read @color/orbit_text_secondary
                    nameTextPassengerIsEmptyOrbitTextPrimaryOrbitTextSecondary = getColorFromResource(nameText, R.color.orbit_text_secondary);
                }
                else {
                    // read @color/orbit_text_primary
                    nameTextPassengerIsEmptyOrbitTextPrimaryOrbitTextSecondary = getColorFromResource(nameText, R.color.orbit_text_primary);
                }
            }

            // The listener is read whenever any bit in 0xe is set, including a passenger-only
            // change, because the baggage binding below needs both the passenger and the listener.
            if(viewModel != null) {
                    // read viewModel.getOnBaggageClickedListener()
                    viewModelOnBaggageClickedListener = viewModel.getOnBaggageClickedListener();
            }
        }
        // Bit 0x100 is set only on the no-missing-info path, so the real birthday is read only
        // when it will be shown unchanged.
        if ((dirtyFlags & 0x100L) != 0) {
            if (passenger != null) {
                // read passenger.getBirthday()
                passengerBirthday = passenger.getBirthday();
            }
        }
        // Bit 0x400 is likewise set only without missing info, so the passenger's own birthday
        // visibility is used only on that path.
        if ((dirtyFlags & 0x400L) != 0) {
            if (passenger != null) {
                // read passenger.isBirthdayVisible
                passengerIsBirthdayVisible = passenger.isBirthdayVisible();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // With missing info, the values above are overridden: the missing-info message
            // replaces the birthday and is forced visible. For example, a passenger with a
            // birthday and isMissingInfoVisible true shows the message, not the date.
            if(passengerIsMissingInfoVisible) {
                // read @string/mobile_booking_traveler_missing_info
                passengerBirthday = birthdayText.getResources().getString(R.string.mobile_booking_traveler_missing_info);
                // read true
                passengerIsBirthdayVisible = true;
            }
        }
        else {
            // Without 0xa these values reach no view, because the apply block below is skipped.
            passengerBirthday = null;
            passengerIsBirthdayVisible = false;
        }
        // Every passenger-derived view is applied in one block, so a passenger change or full
        // refresh always rewrites all of them together.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewExtensionsKt.setVisibility(this.baggageLabel, passengerIsBaggageSummaryWidgetVisible);
            ViewExtensionsKt.setVisibility(this.baggageSummary, passengerIsBaggageSummaryWidgetVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, passengerBirthday);
            this.birthdayText.setTextColor(passengerGetColorFromResourceBirthdayTextPassengerIsMissingInfoVisibleOrbitOrangeNormalOrbitTextSecondary);
            ViewExtensionsKt.setVisibility(this.birthdayText, passengerIsBirthdayVisible);
            // The nationality and a passenger icon drawable are both handed to the flag binder.
            com.draviria.android.extension.ImageViewExtensionsKt.bindFlagCountryCode(this.flagImage, passengerNationality, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flagImage.getContext(), R.drawable.orbit_icon_passenger_medium_secondary));
            this.headerInfantText.setText(passengerPassengerLabel);
            ViewExtensionsKt.setVisibility(this.headerInfantText, passengerIsPassengerLabelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, intValuePassengerPositionToString);
            // The include's visibility and visual are set here, and executeBindingsOn at the end
            // draws them.
            ViewExtensionsKt.setVisibility(this.infantFare.getRoot(), passengerIsInfantFareVisible);
            this.infantFare.setVisual(passengerInfantFareVisual);
            com.draviria.android.insurance.widget.InsuranceWidgetKt.setUpWidget(this.insuranceWidget, passengerInsurancePassengerInsuranceSelectedInsurance, passengerIsInsuranceEnabled, passengerInsurancePassengerInsuranceShouldShowError, passengerInsuranceOnInsuranceSelect);
            ViewExtensionsKt.setVisibility(this.mboundView1, passengerIsRemoveIconVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, passengerFullNameGetName);
            this.nameText.setTextColor(nameTextPassengerIsEmptyOrbitTextPrimaryOrbitTextSecondary);
            // passengerEmptyLayout follows isAdded and passengerLayout follows its negation, so
            // the two always receive opposite flags.
            ViewExtensionsKt.setVisibility(this.passengerEmptyLayout, passengerIsAdded);
            ViewExtensionsKt.setVisibility(this.passengerLayout, passengerIsNotAdded);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This runs on passenger, view model or full-refresh changes. A null view model passes
            // a null listener, and the current passenger is passed as is, even when only the view
            // model changed.
            com.draviria.android.baggage.widget.BaggageSummaryWidget.bindWidgetVisual(this.baggageSummary, passenger, viewModelOnBaggageClickedListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh. They read the passenger and view
            // model at click time, so later setter calls need no reattachment.
            this.flagImage.setOnClickListener(mCallback64);
            this.mboundView1.setOnClickListener(mCallback61);
            this.passengerEmptyLayout.setOnClickListener(mCallback62);
            this.passengerLayout.setOnClickListener(mCallback63);
        }
        // The include's pending work runs last, after setVisual above, so it draws the latest
        // infant-fare visual.
        executeBindingsOn(infantFare);
    }
    /**
     * Dispatches clicks by source id, reading mPassenger and mViewModel at click time; a null view
     * model makes every click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Remove icon: only the view model must be non-null, and the passenger is passed as
            // is, possibly null.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel viewModel = mViewModel;
                // passenger
                com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual passenger = mPassenger;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                        viewModel.onRemovePassengerClick(passenger);
                }
                break;
            }
            // The empty layout needs both objects non-null, since getId is called on the
            // passenger.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel viewModel = mViewModel;
                // passenger != null
                boolean passengerJavaLangObjectNull = false;
                // passenger
                com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual passenger = mPassenger;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                passengerJavaLangObjectNull = (passenger) != (null);
                if ((viewModelJavaLangObjectNull) && (passengerJavaLangObjectNull)) {


                    // read passenger.getId()
                    viewModel.onPassengerSummaryClick(passenger.getId());
                }
                break;
            }
            // The passenger layout follows the same path as case 2 and opens the same summary by
            // passenger id.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel viewModel = mViewModel;
                // passenger != null
                boolean passengerJavaLangObjectNull = false;
                // passenger
                com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual passenger = mPassenger;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                passengerJavaLangObjectNull = (passenger) != (null);
                if ((viewModelJavaLangObjectNull) && (passengerJavaLangObjectNull)) {


                    // read passenger.getId()
                    viewModel.onPassengerSummaryClick(passenger.getId());
                }
                break;
            }
            // The flag image follows the same path and opens the same summary by passenger id.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel viewModel = mViewModel;
                // passenger != null
                boolean passengerJavaLangObjectNull = false;
                // passenger
                com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual passenger = mPassenger;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                passengerJavaLangObjectNull = (passenger) != (null);
                if ((viewModelJavaLangObjectNull) && (passengerJavaLangObjectNull)) {


                    // read passenger.getId()
                    viewModel.onPassengerSummaryClick(passenger.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infantFare
        flag 1 (0x2L): passenger
        flag 2 (0x3L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
