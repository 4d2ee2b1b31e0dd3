/*
 * Shows or hides parts of the trip services screen from a view model that exposes ten LiveData
 * values. These values drive the loading bar, the scroll view, the ordered and general service
 * cards, and each service button with its companion view. Each LiveData is observed under a local
 * slot 0–9. When one changes, onFieldChange sets the matching bit in mDirtyFlags and the base
 * class schedules a rebind. executeBindings then takes the flags, re-reads only the sources whose
 * own bit is set, or whose bit is covered by the new-model bit 0x400 or the full-invalidate bit
 * 0x800, and passes each boolean to the setVisibility extension. Every read and write of the flags
 * happens under the instance lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * The superclass fields (loadingProgressBar, scrollView and the mmb views) are filled through the
 * super call. The mboundView fields hold the extra views this class needs for its visibility
 * updates.
 */
public class FragmentTripServicesBindingImpl extends FragmentTripServicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views found by id rather than by tag.
        // Slots 18–20 come after the tagged slots 0–17, which is why mapBindings is asked for 21
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.mmb_insurance_buy_button, 19);
        sViewsWithIds.put(R.id.mmb_detail_trip_services, 20);
    }
    /**
     * Slot 0 holds the root LinearLayout. It is only kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Always gets the same visibility value as mmbLoungeButton.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Always gets the same visibility value as mmbParkingButton.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Always gets the same visibility value as mmbTransportButton.
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Always gets the same visibility value as the ordered services recycler view.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Always gets the same visibility value as the insurance edit button.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Always gets the same visibility value as mmbHotelButton.
     */
    @NonNull
    private final android.view.View mboundView9;

    public FragmentTripServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated root once and fills the 21 slots: tagged views by their tag index,
        // and the three id-only views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTripServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable slots, and it matches the LiveData
        // registrations 0–9 used in executeBindings and onFieldChange. Adding another LiveData
        // would need a larger count and a new dirty bit. Each cast reads one fixed slot, so slot
        // numbers must stay in line with the layout tags and with sViewsWithIds.
        super(bindingComponent, root, 10
            , (android.widget.ProgressBar) bindings[17]
            , (com.evtevia.skypicker.widget.IconButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.evtevia.skypicker.widget.IconButton) bindings[10]
            , (com.evtevia.skypicker.widget.IconButton) bindings[19]
            , (com.evtevia.skypicker.widget.IconButton) bindings[6]
            , (com.evtevia.skypicker.widget.IconButton) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.evtevia.skypicker.widget.IconButton) bindings[14]
            , (com.evtevia.skypicker.widget.IconButton) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        // Each tag was only needed to locate its view during mapping. Clearing it leaves the
        // view's tag unset for other use.
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.mmbCarRentalButton.setTag(null);
        this.mmbGeneralTripServices.setTag(null);
        this.mmbHotelButton.setTag(null);
        this.mmbInsuranceEditButton.setTag(null);
        this.mmbLoungeButton.setTag(null);
        this.mmbOrderedTripServices.setTag(null);
        this.mmbOrderedTripServicesRecyclerView.setTag(null);
        this.mmbParkingButton.setTag(null);
        this.mmbTransportButton.setTag(null);
        this.scrollView.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-invalidate bit,
        // then schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 instead of OR-ing it in is enough. Every mask in executeBindings
                // includes 0x800, so this bit alone makes the next pass re-read and re-apply all
                // ten sources, which covers any bits that were pending before.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 97 is known. Any other id returns false, so the caller can tell that
        // this layout has no such variable.
        boolean variableSet = true;
        // 97 is the generated BR id of the "viewModel" variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.TripServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.TripServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every mask in executeBindings (0xc01 through 0xe00). So a new
            // model, or null, makes all ten LiveData sources be read again, and their observers
            // move to the new model's objects.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of the binding's own viewModel property. Id 97 is the same id that
        // setVariable accepts.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n maps to dirty
        // bit 1 << n. For example, slot 4 (lounge) sets 0x10, and slot 9 (car rental) sets 0x200.
        // An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetAreGeneralTripServicesVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOrderedServicesCardVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTransportAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoungeAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsOrderedServicesListVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsAccommodationAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsParkingAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsEditInsuranceButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsCarRentalAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetAreGeneralTripServicesVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGetAreGeneralTripServicesVisible, int fieldId) {
        // Only fieldId 0 marks the flag. Any other id returns false, so no rebind follows. Every
        // handler below applies the same check to its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderedServicesCardVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOrderedServicesCardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTransportAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTransportAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is shared by two views: one ViewState change updates both the progress bar and the
     * scroll view.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoungeAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoungeAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderedServicesListVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOrderedServicesListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAccommodationAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAccommodationAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsParkingAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsParkingAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditInsuranceButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEditInsuranceButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCarRentalAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCarRentalAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 is the highest LiveData bit, and it sits just below the view model bit
                    // 0x400.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and leads to another pass, instead of being wiped by
        // a late clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each read block below uses the same mask as its view update further down. So these
        // defaults (false, or null) only reach a view when the matching source was actually read
        // in this pass.
        boolean safeUnboxViewModelGetAreGeneralTripServicesVisible = false;
        java.lang.Boolean viewModelGetAreGeneralTripServicesVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetAreGeneralTripServicesVisible = null;
        boolean safeUnboxViewModelIsOrderedServicesCardVisible = false;
        java.lang.Boolean viewModelIsOrderedServicesCardVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOrderedServicesCardVisible = null;
        boolean safeUnboxViewModelIsTransportAvailable = false;
        java.lang.Boolean viewModelIsTransportAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTransportAvailable = null;
        boolean viewModelViewStateGetLoading = false;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        boolean safeUnboxViewModelIsLoungeAvailable = false;
        java.lang.Boolean viewModelIsLoungeAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoungeAvailable = null;
        boolean safeUnboxViewModelIsOrderedServicesListVisible = false;
        java.lang.Boolean viewModelIsOrderedServicesListVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOrderedServicesListVisible = null;
        boolean safeUnboxViewModelIsAccommodationAvailable = false;
        java.lang.Boolean viewModelIsAccommodationAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAccommodationAvailable = null;
        boolean safeUnboxViewModelIsParkingAvailable = false;
        java.lang.Boolean viewModelIsParkingAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsParkingAvailable = null;
        boolean safeUnboxViewModelIsEditInsuranceButtonVisible = false;
        java.lang.Boolean viewModelIsEditInsuranceButtonVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEditInsuranceButtonVisible = null;
        com.draviria.android.managemybooking.viewmodel.TripServicesViewModel viewModel = mViewModel;
        boolean viewModelViewStateGetLoaded = false;
        boolean safeUnboxViewModelIsCarRentalAvailable = false;
        java.lang.Boolean viewModelIsCarRentalAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCarRentalAvailable = null;

        // 0xfff covers all twelve flag bits. If none are set, nothing is read here and no view is
        // touched below.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The mask 0xc01 is 0x800 (full invalidate), 0x400 (new model) and 0x1 (this LiveData)
            // combined. Each later block follows the same pattern with its own bit.
            if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getAreGeneralTripServicesVisible
                            viewModelGetAreGeneralTripServicesVisible = viewModel.getAreGeneralTripServicesVisible();
                        }
                        // The registration runs even when the LiveData is null, so slot 0 always
                        // follows the current model's object and stops following one from an
                        // earlier model.
                        updateLiveDataRegistration(0, viewModelGetAreGeneralTripServicesVisible);


                        if (viewModelGetAreGeneralTripServicesVisible != null) {
                            // read viewModel.getAreGeneralTripServicesVisible.getValue()
                            viewModelGetAreGeneralTripServicesVisibleGetValue = viewModelGetAreGeneralTripServicesVisible.getValue();
                        }
                        // safeUnbox turns a null Boolean into false. A null model, a null LiveData
                        // or an unset value therefore all pass false to setVisibility.
                        safeUnboxViewModelGetAreGeneralTripServicesVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetAreGeneralTripServicesVisibleGetValue);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isOrderedServicesCardVisible
                            viewModelIsOrderedServicesCardVisible = viewModel.isOrderedServicesCardVisible();
                        }
                        updateLiveDataRegistration(1, viewModelIsOrderedServicesCardVisible);


                        if (viewModelIsOrderedServicesCardVisible != null) {
                            // read viewModel.isOrderedServicesCardVisible.getValue()
                            viewModelIsOrderedServicesCardVisibleGetValue = viewModelIsOrderedServicesCardVisible.getValue();
                        }
                        safeUnboxViewModelIsOrderedServicesCardVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderedServicesCardVisibleGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isTransportAvailable
                            viewModelIsTransportAvailable = viewModel.isTransportAvailable();
                        }
                        updateLiveDataRegistration(2, viewModelIsTransportAvailable);


                        if (viewModelIsTransportAvailable != null) {
                            // read viewModel.isTransportAvailable.getValue()
                            viewModelIsTransportAvailableGetValue = viewModelIsTransportAvailable.getValue();
                        }
                        safeUnboxViewModelIsTransportAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTransportAvailableGetValue);
            }
            // The state is compared by identity with the Loaded and Loading singletons. A null
            // state, or any other state, leaves both booleans false. For example, Loading gives
            // loading true and loaded false, so the progress bar gets true and the scroll view
            // gets false.
            if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getViewState
                            viewModelViewState = viewModel.getViewState();
                        }
                        updateLiveDataRegistration(3, viewModelViewState);


                        if (viewModelViewState != null) {
                            // read viewModel.getViewState.getValue()
                            viewModelViewStateGetValue = viewModelViewState.getValue();
                        }
                        // read viewModel.getViewState.Loaded
                        viewModelViewStateGetLoaded = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE;
                        // read viewModel.getViewState.Loading
                        viewModelViewStateGetLoading = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoungeAvailable
                            viewModelIsLoungeAvailable = viewModel.isLoungeAvailable();
                        }
                        updateLiveDataRegistration(4, viewModelIsLoungeAvailable);


                        if (viewModelIsLoungeAvailable != null) {
                            // read viewModel.isLoungeAvailable.getValue()
                            viewModelIsLoungeAvailableGetValue = viewModelIsLoungeAvailable.getValue();
                        }
                        safeUnboxViewModelIsLoungeAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoungeAvailableGetValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isOrderedServicesListVisible
                            viewModelIsOrderedServicesListVisible = viewModel.isOrderedServicesListVisible();
                        }
                        updateLiveDataRegistration(5, viewModelIsOrderedServicesListVisible);


                        if (viewModelIsOrderedServicesListVisible != null) {
                            // read viewModel.isOrderedServicesListVisible.getValue()
                            viewModelIsOrderedServicesListVisibleGetValue = viewModelIsOrderedServicesListVisible.getValue();
                        }
                        safeUnboxViewModelIsOrderedServicesListVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOrderedServicesListVisibleGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isAccommodationAvailable
                            viewModelIsAccommodationAvailable = viewModel.isAccommodationAvailable();
                        }
                        updateLiveDataRegistration(6, viewModelIsAccommodationAvailable);


                        if (viewModelIsAccommodationAvailable != null) {
                            // read viewModel.isAccommodationAvailable.getValue()
                            viewModelIsAccommodationAvailableGetValue = viewModelIsAccommodationAvailable.getValue();
                        }
                        safeUnboxViewModelIsAccommodationAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAccommodationAvailableGetValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isParkingAvailable
                            viewModelIsParkingAvailable = viewModel.isParkingAvailable();
                        }
                        updateLiveDataRegistration(7, viewModelIsParkingAvailable);


                        if (viewModelIsParkingAvailable != null) {
                            // read viewModel.isParkingAvailable.getValue()
                            viewModelIsParkingAvailableGetValue = viewModelIsParkingAvailable.getValue();
                        }
                        safeUnboxViewModelIsParkingAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsParkingAvailableGetValue);
            }
            // 0xd00 is 0x800, 0x400 and 0x100 combined. The insurance bit falls in the third hex
            // digit from the right, which turns c into d.
            if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isEditInsuranceButtonVisible
                            viewModelIsEditInsuranceButtonVisible = viewModel.isEditInsuranceButtonVisible();
                        }
                        updateLiveDataRegistration(8, viewModelIsEditInsuranceButtonVisible);


                        if (viewModelIsEditInsuranceButtonVisible != null) {
                            // read viewModel.isEditInsuranceButtonVisible.getValue()
                            viewModelIsEditInsuranceButtonVisibleGetValue = viewModelIsEditInsuranceButtonVisible.getValue();
                        }
                        safeUnboxViewModelIsEditInsuranceButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditInsuranceButtonVisibleGetValue);
            }
            // 0xe00 is 0x800, 0x400 and the car rental bit 0x200 combined.
            if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isCarRentalAvailable
                            viewModelIsCarRentalAvailable = viewModel.isCarRentalAvailable();
                        }
                        updateLiveDataRegistration(9, viewModelIsCarRentalAvailable);


                        if (viewModelIsCarRentalAvailable != null) {
                            // read viewModel.isCarRentalAvailable.getValue()
                            viewModelIsCarRentalAvailableGetValue = viewModelIsCarRentalAvailable.getValue();
                        }
                        safeUnboxViewModelIsCarRentalAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCarRentalAvailableGetValue);
            }
        }
        // From here on each update uses the same mask as its read block, so a view is only changed
        // right after its value is read. Each block writes to different views, so the order of the
        // blocks does not change the result.
        if ((dirtyFlags & 0xc08L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelViewStateGetLoading);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.scrollView, viewModelViewStateGetLoaded);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Lounge availability feeds both mboundView11 and the lounge button, so the two never
            // differ.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView11, safeUnboxViewModelIsLoungeAvailable);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbLoungeButton, safeUnboxViewModelIsLoungeAvailable);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView13, safeUnboxViewModelIsParkingAvailable);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbParkingButton, safeUnboxViewModelIsParkingAvailable);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView15, safeUnboxViewModelIsTransportAvailable);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbTransportButton, safeUnboxViewModelIsTransportAvailable);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The list visibility flag drives both mboundView3 and the recycler view. The card
            // around them follows a separate flag, bit 0x2.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView3, safeUnboxViewModelIsOrderedServicesListVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbOrderedTripServicesRecyclerView, safeUnboxViewModelIsOrderedServicesListVisible);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView5, safeUnboxViewModelIsEditInsuranceButtonVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbInsuranceEditButton, safeUnboxViewModelIsEditInsuranceButtonVisible);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView9, safeUnboxViewModelIsAccommodationAvailable);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbHotelButton, safeUnboxViewModelIsAccommodationAvailable);
        }
        // Car rental drives a single button; unlike the other services, it has no companion view.
        if ((dirtyFlags & 0xe00L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbCarRentalButton, safeUnboxViewModelIsCarRentalAvailable);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The general services card follows its own flag, bit 0x1, separate from the
            // individual service buttons.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbGeneralTripServices, safeUnboxViewModelGetAreGeneralTripServicesVisible);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The ordered services card uses bit 0x2. Its list inside uses bit 0x20, so the card
            // can be shown while the list is hidden.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbOrderedTripServices, safeUnboxViewModelIsOrderedServicesCardVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.areGeneralTripServicesVisible
        flag 1 (0x2L): viewModel.isOrderedServicesCardVisible
        flag 2 (0x4L): viewModel.isTransportAvailable
        flag 3 (0x8L): viewModel.viewState
        flag 4 (0x10L): viewModel.isLoungeAvailable
        flag 5 (0x20L): viewModel.isOrderedServicesListVisible
        flag 6 (0x40L): viewModel.isAccommodationAvailable
        flag 7 (0x80L): viewModel.isParkingAvailable
        flag 8 (0x100L): viewModel.isEditInsuranceButtonVisible
        flag 9 (0x200L): viewModel.isCarRentalAvailable
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
