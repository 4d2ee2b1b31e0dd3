/*
 * Binds a flight-services screen to a FlightServicesViewModel by observing fourteen LiveData
 * values and pushing them into views. A change in any observed LiveData reaches onFieldChange,
 * which sets one bit in mDirtyFlags. setViewModel and invalidateAll set higher bits that stand for
 * everything. requestRebind then leads to executeBindings, which takes and clears the bit set
 * under the lock, re-reads and re-registers only the LiveData whose bits are set, and applies
 * visibility, subtitle and text updates to the matching views. Every read and write of mDirtyFlags
 * is synchronized on this instance, so change callbacks and the binding pass never update the bit
 * set at the same time.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Bits 0x1 to 0x2000 of mDirtyFlags track local field ids 0 to 13 in order, 0x4000 marks a newly
 * set view model and 0x8000 a full invalidation. Each update block in executeBindings tests its
 * own field bit ORed with 0xc000, so either high bit forces every block to run. For example,
 * 0xc200 is 0x8000 | 0x4000 | 0x200, the baggage slot.
 */
public class FragmentFlightServicesBindingImpl extends FragmentFlightServicesBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 16, 17 and 18 of the bindings array to views found by id. mapBindings fills the
     * lower slots without an entry in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.learn_more_text_view, 17);
        sViewsWithIds.put(R.id.mmb_ordered_flight_services_recycler_view, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Target of the processing fee text in executeBindings. No visibility is set on it here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives the negated booking-confirmed flag through setVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives the booking-confirmed flag itself in the same block as mboundView6, so the two
     * views always get opposite values in one pass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    /**
     * mapBindings walks the views under root into an array of 19 slots, indices 0 to 18, using
     * sViewsWithIds. The private constructor then takes the views out by index.
     */
    public FragmentFlightServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type expected at that index. A layout with a different view type
     * at a slot fails here with ClassCastException.
     */
    private FragmentFlightServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields. It matches the cases 0 to 13 in
        // onFieldChange and the registration indices 0 to 13 in executeBindings.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[15]
            , (com.evtevia.skypicker.widget.IconButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.evtevia.skypicker.widget.IconButton) bindings[11]
            , (com.evtevia.skypicker.widget.IconButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.evtevia.skypicker.widget.IconButton) bindings[10]
            , (com.evtevia.skypicker.widget.IconButton) bindings[8]
            , (com.evtevia.skypicker.widget.IconButton) bindings[12]
            , (com.evtevia.skypicker.widget.IconButton) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            );
        // Every view held in a field has its tag reset to null after mapping. The three views
        // found only by id (toolbar, learn-more text, recycler view) are not touched.
        this.flightServicesFeeContainer.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mmbCheckedBaggageButton.setTag(null);
        this.mmbDetailFlightServices.setTag(null);
        this.mmbMealsOnBoardButton.setTag(null);
        this.mmbMusicalEquipmentButton.setTag(null);
        this.mmbOrderedFlightServices.setTag(null);
        this.mmbSeatSelectionButton.setTag(null);
        this.mmbSpecialAssistanceButton.setTag(null);
        this.mmbSportsEquipmentButton.setTag(null);
        this.mmbTravellingWithPetsButton.setTag(null);
        this.scrollView.setTag(null);
        // Tags root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with the full-invalidation bit and schedules the
        // first pass. Every block then runs even before a view model is set, and with none set all
        // flags evaluate to false and the texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any single-field bits already set. Nothing
                // is lost, because 0x8000 makes every block in executeBindings run anyway.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set, that is, between a change being recorded
        // and executeBindings zeroing the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared for any id other than 97, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            // A non-null object of another type passed under id 97 fails this cast with
            // ClassCastException.
            setViewModel((com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x4000, then notifies observers of id 97 and asks for a
     * rebind. With 0x4000 set, every block in executeBindings re-reads the LiveData from the new
     * model and re-registers slots 0 to 13, replacing the old model's registrations. A null model
     * registers null in every slot and yields false flags and null texts.
     */
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called with the slot index when a LiveData registered through updateLiveDataRegistration
     * changes. It dispatches by that index to a handler that sets the matching bit. An unknown
     * index returns false, meaning no bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 and bit 0x1, the pet-passengers button.
                return onChangeViewModelArePetPassengersVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSpecialAssistanceVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBookingConfirmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAreAdditionalServicesAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSportsEquipmentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsOrderedServicesListVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsSeatSelectionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsMusicalEquipmentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsBaggageVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSpecialAssistanceButtonSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAreMealsOnBoardVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsProcessingFeeTextContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelProcessingFeeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Indices outside 0 to 13 fall through here without touching the flags.
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0 sets bit 1 << localFieldId and
     * returns true, and any other fieldId leaves the flags alone and returns false. Here slot 0
     * sets 0x1.
     */
    private boolean onChangeViewModelArePetPassengersVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelArePetPassengersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which drives only the special-assistance button's visibility. Its subtitle
     * uses slot 10.
     */
    private boolean onChangeViewModelIsSpecialAssistanceVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSpecialAssistanceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4. One value drives two views, mboundView6 and mboundView7.
     */
    private boolean onChangeViewModelIsBookingConfirmed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookingConfirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8 for the visibility of mmbDetailFlightServices.
     */
    private boolean onChangeViewModelAreAdditionalServicesAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreAdditionalServicesAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10. The view state drives both the progress bar and the scroll view.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20 for the sports-equipment button.
     */
    private boolean onChangeViewModelIsSportsEquipmentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSportsEquipmentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40 for mmbOrderedFlightServices.
     */
    private boolean onChangeViewModelIsOrderedServicesListVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOrderedServicesListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80 for the seat-selection button.
     */
    private boolean onChangeViewModelIsSeatSelectionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSeatSelectionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100 for the musical-equipment button.
     */
    private boolean onChangeViewModelIsMusicalEquipmentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMusicalEquipmentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200 for the checked-baggage button.
     */
    private boolean onChangeViewModelIsBaggageVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBaggageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400. It is a text value, so it only changes the subtitle, never visibility.
     */
    private boolean onChangeViewModelSpecialAssistanceButtonSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSpecialAssistanceButtonSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800 for the meals-on-board button.
     */
    private boolean onChangeViewModelAreMealsOnBoardVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreMealsOnBoardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000 for the fee container's visibility. This bit is separate from the fee
     * text so the two can change independently.
     */
    private boolean onChangeViewModelIsProcessingFeeTextContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProcessingFeeTextContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000 for the fee text shown in mboundView3.
     */
    private boolean onChangeViewModelProcessingFeeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelProcessingFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases over one snapshot of the flags. The first phase re-reads and re-registers
     * each dirty LiveData into locals, and the second applies those locals to views under the same
     * masks. For example, if only the baggage value changed, dirtyFlags is 0x200, and only the
     * 0xc200 blocks run in each phase, leaving every other view as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change recorded while this pass runs
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model, a LiveData or its value is null: booleans
        // false, objects null. Locals of blocks that do not run are never applied, because the
        // write phase tests the same masks.
        boolean viewModelArePetPassengersVisible = false;
        java.lang.Boolean viewModelArePetPassengersVisibleGetValue = null;
        boolean viewModelIsSpecialAssistanceVisible = false;
        java.lang.Boolean viewModelIsSpecialAssistanceVisibleGetValue = null;
        boolean viewModelIsBookingConfirmed = false;
        java.lang.Boolean viewModelIsBookingConfirmedGetValue = null;
        boolean viewModelIsBookingConfirmedGetValueNot = false;
        boolean viewModelAreAdditionalServicesAvailable = false;
        java.lang.Boolean viewModelAreAdditionalServicesAvailableGetValue = null;
        boolean viewModelIsLoaded = false;
        boolean viewModelIsLoading = false;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean viewModelIsSportsEquipmentVisible = false;
        java.lang.Boolean viewModelIsSportsEquipmentVisibleGetValue = null;
        boolean viewModelIsOrderedServicesListVisible = false;
        java.lang.Boolean viewModelIsOrderedServicesListVisibleGetValue = null;
        boolean viewModelIsSeatSelectionVisible = false;
        java.lang.Boolean viewModelIsSeatSelectionVisibleGetValue = null;
        boolean viewModelIsMusicalEquipmentVisible = false;
        java.lang.Boolean viewModelIsMusicalEquipmentVisibleGetValue = null;
        boolean viewModelIsBaggageVisible = false;
        java.lang.Boolean viewModelIsBaggageVisibleGetValue = null;
        java.lang.String viewModelSpecialAssistanceButtonSubtitleGetValue = null;
        boolean viewModelAreMealsOnBoardVisible = false;
        java.lang.Boolean viewModelAreMealsOnBoardVisibleGetValue = null;
        boolean viewModelIsProcessingFeeTextContainerVisible = false;
        java.lang.Boolean viewModelIsProcessingFeeTextContainerVisibleGetValue = null;
        java.lang.String viewModelProcessingFeeTextGetValue = null;
        // Read once into a local so the whole pass works with a single view model reference.
        com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProcessingFeeText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessingFeeTextContainerVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelArePetPassengersVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSpecialAssistanceVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBookingConfirmed1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreAdditionalServicesAvailable1 = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSportsEquipmentVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOrderedServicesListVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSeatSelectionVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMusicalEquipmentVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBaggageVisible1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpecialAssistanceButtonSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreMealsOnBoardVisible1 = null;

        // 0xffff covers all sixteen bits, so the read phase is skipped only when no bit at all is
        // set.
        if ((dirtyFlags & 0xffffL) != 0) {


            if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getArePetPassengersVisible()
                        viewModelArePetPassengersVisible1 = viewModel.getArePetPassengersVisible();
                    }
                    // Registration runs before the value is read and also with null. The slot
                    // therefore watches exactly the LiveData the current model returns, or nothing
                    // when there is no model.
                    updateLiveDataRegistration(0, viewModelArePetPassengersVisible1);


                    // A null LiveData leaves the boxed value null, which safeUnbox below turns
                    // into false.
                    if (viewModelArePetPassengersVisible1 != null) {
                        // read viewModel.getArePetPassengersVisible().getValue()
                        viewModelArePetPassengersVisibleGetValue = viewModelArePetPassengersVisible1.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getArePetPassengersVisible().getValue())
                    viewModelArePetPassengersVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArePetPassengersVisibleGetValue);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSpecialAssistanceVisible()
                        viewModelIsSpecialAssistanceVisible1 = viewModel.isSpecialAssistanceVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsSpecialAssistanceVisible1);


                    if (viewModelIsSpecialAssistanceVisible1 != null) {
                        // read viewModel.isSpecialAssistanceVisible().getValue()
                        viewModelIsSpecialAssistanceVisibleGetValue = viewModelIsSpecialAssistanceVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSpecialAssistanceVisible().getValue())
                    viewModelIsSpecialAssistanceVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSpecialAssistanceVisibleGetValue);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBookingConfirmed()
                        viewModelIsBookingConfirmed1 = viewModel.isBookingConfirmed();
                    }
                    updateLiveDataRegistration(2, viewModelIsBookingConfirmed1);


                    if (viewModelIsBookingConfirmed1 != null) {
                        // read viewModel.isBookingConfirmed().getValue()
                        viewModelIsBookingConfirmedGetValue = viewModelIsBookingConfirmed1.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBookingConfirmed().getValue())
                    viewModelIsBookingConfirmed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBookingConfirmedGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBookingConfirmed().getValue()))
                    viewModelIsBookingConfirmedGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsBookingConfirmed);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAreAdditionalServicesAvailable()
                        viewModelAreAdditionalServicesAvailable1 = viewModel.getAreAdditionalServicesAvailable();
                    }
                    updateLiveDataRegistration(3, viewModelAreAdditionalServicesAvailable1);


                    if (viewModelAreAdditionalServicesAvailable1 != null) {
                        // read viewModel.getAreAdditionalServicesAvailable().getValue()
                        viewModelAreAdditionalServicesAvailableGetValue = viewModelAreAdditionalServicesAvailable1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAreAdditionalServicesAvailable().getValue())
                    viewModelAreAdditionalServicesAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreAdditionalServicesAvailableGetValue);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getViewState()
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(4, viewModelViewState);


                    // A null LiveData or null value leaves the state null, so both comparisons
                    // below are false.
                    if (viewModelViewState != null) {
                        // read viewModel.getViewState().getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.getViewState().getValue() == ViewState.Loaded.INSTANCE
                    viewModelIsLoaded = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE;
                    // read viewModel.getViewState().getValue() == ViewState.Loading.INSTANCE
                    viewModelIsLoading = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSportsEquipmentVisible()
                        viewModelIsSportsEquipmentVisible1 = viewModel.isSportsEquipmentVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsSportsEquipmentVisible1);


                    if (viewModelIsSportsEquipmentVisible1 != null) {
                        // read viewModel.isSportsEquipmentVisible().getValue()
                        viewModelIsSportsEquipmentVisibleGetValue = viewModelIsSportsEquipmentVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSportsEquipmentVisible().getValue())
                    viewModelIsSportsEquipmentVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSportsEquipmentVisibleGetValue);
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isOrderedServicesListVisible()
                        viewModelIsOrderedServicesListVisible1 = viewModel.isOrderedServicesListVisible();
                    }
                    updateLiveDataRegistration(6, viewModelIsOrderedServicesListVisible1);


                    if (viewModelIsOrderedServicesListVisible1 != null) {
                        // read viewModel.isOrderedServicesListVisible().getValue()
                        viewModelIsOrderedServicesListVisibleGetValue = viewModelIsOrderedServicesListVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOrderedServicesListVisible().getValue())
                    viewModelIsOrderedServicesListVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderedServicesListVisibleGetValue);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSeatSelectionVisible()
                        viewModelIsSeatSelectionVisible1 = viewModel.isSeatSelectionVisible();
                    }
                    updateLiveDataRegistration(7, viewModelIsSeatSelectionVisible1);


                    if (viewModelIsSeatSelectionVisible1 != null) {
                        // read viewModel.isSeatSelectionVisible().getValue()
                        viewModelIsSeatSelectionVisibleGetValue = viewModelIsSeatSelectionVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSeatSelectionVisible().getValue())
                    viewModelIsSeatSelectionVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSeatSelectionVisibleGetValue);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMusicalEquipmentVisible()
                        viewModelIsMusicalEquipmentVisible1 = viewModel.isMusicalEquipmentVisible();
                    }
                    updateLiveDataRegistration(8, viewModelIsMusicalEquipmentVisible1);


                    if (viewModelIsMusicalEquipmentVisible1 != null) {
                        // read viewModel.isMusicalEquipmentVisible().getValue()
                        viewModelIsMusicalEquipmentVisibleGetValue = viewModelIsMusicalEquipmentVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMusicalEquipmentVisible().getValue())
                    viewModelIsMusicalEquipmentVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMusicalEquipmentVisibleGetValue);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBaggageVisible()
                        viewModelIsBaggageVisible1 = viewModel.isBaggageVisible();
                    }
                    updateLiveDataRegistration(9, viewModelIsBaggageVisible1);


                    if (viewModelIsBaggageVisible1 != null) {
                        // read viewModel.isBaggageVisible().getValue()
                        viewModelIsBaggageVisibleGetValue = viewModelIsBaggageVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBaggageVisible().getValue())
                    viewModelIsBaggageVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBaggageVisibleGetValue);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSpecialAssistanceButtonSubtitle()
                        viewModelSpecialAssistanceButtonSubtitle = viewModel.getSpecialAssistanceButtonSubtitle();
                    }
                    updateLiveDataRegistration(10, viewModelSpecialAssistanceButtonSubtitle);


                    // The subtitle is not unboxed or defaulted, so a missing value reaches
                    // setSubtitle as null.
                    if (viewModelSpecialAssistanceButtonSubtitle != null) {
                        // read viewModel.getSpecialAssistanceButtonSubtitle().getValue()
                        viewModelSpecialAssistanceButtonSubtitleGetValue = viewModelSpecialAssistanceButtonSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAreMealsOnBoardVisible()
                        viewModelAreMealsOnBoardVisible1 = viewModel.getAreMealsOnBoardVisible();
                    }
                    updateLiveDataRegistration(11, viewModelAreMealsOnBoardVisible1);


                    if (viewModelAreMealsOnBoardVisible1 != null) {
                        // read viewModel.getAreMealsOnBoardVisible().getValue()
                        viewModelAreMealsOnBoardVisibleGetValue = viewModelAreMealsOnBoardVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAreMealsOnBoardVisible().getValue())
                    viewModelAreMealsOnBoardVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreMealsOnBoardVisibleGetValue);
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000, the fee container's visibility slot.
            if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProcessingFeeTextContainerVisible()
                        viewModelIsProcessingFeeTextContainerVisible1 = viewModel.isProcessingFeeTextContainerVisible();
                    }
                    updateLiveDataRegistration(12, viewModelIsProcessingFeeTextContainerVisible1);


                    if (viewModelIsProcessingFeeTextContainerVisible1 != null) {
                        // read viewModel.isProcessingFeeTextContainerVisible().getValue()
                        viewModelIsProcessingFeeTextContainerVisibleGetValue = viewModelIsProcessingFeeTextContainerVisible1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessingFeeTextContainerVisible().getValue())
                    viewModelIsProcessingFeeTextContainerVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingFeeTextContainerVisibleGetValue);
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, the fee text slot, read independently of the
            // container.
            if ((dirtyFlags & 0xe000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getProcessingFeeText()
                        viewModelProcessingFeeText = viewModel.getProcessingFeeText();
                    }
                    updateLiveDataRegistration(13, viewModelProcessingFeeText);


                    if (viewModelProcessingFeeText != null) {
                        // read viewModel.getProcessingFeeText().getValue()
                        viewModelProcessingFeeTextGetValue = viewModelProcessingFeeText.getValue();
                    }
            }
        }
        // Write phase: each test repeats the read-phase mask, so a view is touched only when its
        // value was just re-read in this pass.
        if ((dirtyFlags & 0xc001L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbTravellingWithPetsButton, viewModelArePetPassengersVisible);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // The same button also receives its subtitle at the 0xc400 step. The two updates run
            // on separate bits.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbSpecialAssistanceButton, viewModelIsSpecialAssistanceVisible);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Complementary pair: mboundView6 gets the negation and mboundView7 the flag, so
            // exactly one of them receives true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView6, viewModelIsBookingConfirmedGetValueNot);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView7, viewModelIsBookingConfirmed);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailFlightServices, viewModelAreAdditionalServicesAvailable);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // The progress bar follows Loading and the scroll view follows Loaded. In any other
            // state both receive false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelIsLoading);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.scrollView, viewModelIsLoaded);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbSportsEquipmentButton, viewModelIsSportsEquipmentVisible);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbOrderedFlightServices, viewModelIsOrderedServicesListVisible);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbSeatSelectionButton, viewModelIsSeatSelectionVisible);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbMusicalEquipmentButton, viewModelIsMusicalEquipmentVisible);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbCheckedBaggageButton, viewModelIsBaggageVisible);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // Static setter on IconButton, given the raw string, including null when no value is
            // available.
            com.evtevia.skypicker.widget.IconButton.setSubtitle(this.mmbSpecialAssistanceButton, viewModelSpecialAssistanceButtonSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbMealsOnBoardButton, viewModelAreMealsOnBoardVisible);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // Only the container's visibility is set here. Its text comes from slot 13 at the next
            // step.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.flightServicesFeeContainer, viewModelIsProcessingFeeTextContainerVisible);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // Sets mboundView3's text to the fee string, which is null when the model or value is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelProcessingFeeTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
