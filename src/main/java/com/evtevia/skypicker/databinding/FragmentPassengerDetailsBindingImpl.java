/*
 * Connects a passenger details screen to its view model. The constructor finds the views. Each
 * time the view model or one of the six LiveData values it exposes changes, a bit is set in
 * mDirtyFlags and a rebind is requested. executeBindings then snapshots and clears those bits,
 * re-reads only the values whose bits are set, re-registers observers on the LiveData objects, and
 * writes text and visibility to the matching views. Bit 0x40 marks a new view model and 0x80 a
 * full invalidate, and every read and write group checks both, so setViewModel and invalidateAll
 * refresh everything.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentPassengerDetailsBindingImpl extends FragmentPassengerDetailsBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, each mapped to its slot in the
        // bindings array; they take slots 9 to 17, after the slots 0 to 8 that mapBindings fills
        // from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.passengers_recycler_view, 10);
        sViewsWithIds.put(R.id.bag_title, 11);
        sViewsWithIds.put(R.id.bag_descritpion, 12);
        sViewsWithIds.put(R.id.more_info_container, 13);
        sViewsWithIds.put(R.id.bag_illustration, 14);
        sViewsWithIds.put(R.id.mmb_passengers_contact_container, 15);
        sViewsWithIds.put(R.id.contact_details_container, 16);
        sViewsWithIds.put(R.id.child_fragment_container, 17);
    }
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout rootContainer;

    /**
     * Public entry point: mapBindings walks root once and returns an array of 18 slots, which the
     * private constructor then unpacks into typed fields.
     */
    public FragmentPassengerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPassengerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, one for each LiveData slot 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. The casts pick views out of the array by
        // slot, so a slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[13]
            , (com.draviria.android.managemybooking.widget.visarequirements.PassengerDetailsVisaRequirementsWidget) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views in slots 1 to
        // 8, so those tags do not stay on the views.
        this.contactEmail.setTag(null);
        this.contactPhone.setTag(null);
        this.handBagDimensionsTextView.setTag(null);
        this.handBagWeightTextView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.mmbPassengersHandBagsOnlyContainer.setTag(null);
        this.passengerDetailVisaRequirements.setTag(null);
        this.scrollView.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x80 alone overlaps every mask in
                // executeBindings. Until this runs, the field holds all ones from its initializer.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 97 is recognised and routed to setViewModel, and the cast throws ClassCastException
     * for a value of another type. Any other id leaves state untouched and returns false, so the
     * caller knows the value was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40 so the next executeBindings re-reads all six LiveData from the new view model.
     * Null is accepted: the next pass drops the six observers and writes null text and false
     * visibility.
     */
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings, so slot n
        // maps to flag bit 1 << n. Returning true makes the base class request a rebind; an
        // unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisaRequirementsWidgetVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBagDimensionsTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 3 :
                return onChangeViewModelBagDimensions((androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.PassengerDetailsBagDimensionsVisual>) object, fieldId);
            case 4 :
                return onChangeViewModelIsHandBagsOnlyBannerVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelContactDetailsVisual((androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.ContactDetailsVisual>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id reported when the observed LiveData emits a value. Any other id sets no
     * bit and returns false. The five handlers below follow the same pattern, each with its own
     * bit.
     */
    private boolean onChangeViewModelIsVisaRequirementsWidgetVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisaRequirementsWidgetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBagDimensionsTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBagDimensionsTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later drives two views at once: the progress bar and the scroll view.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBagDimensions(androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.PassengerDetailsBagDimensionsVisual> ViewModelBagDimensions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The source is a MediatorLiveData, but the handling is the same as for plain LiveData.
     */
    private boolean onChangeViewModelIsHandBagsOnlyBannerVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsHandBagsOnlyBannerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactDetailsVisual(androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.ContactDetailsVisual> ViewModelContactDetailsVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving during this pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null for text and false for visibility. These reach the views when the view
        // model, a LiveData or its value is null.
        java.lang.String viewModelContactDetailsVisualPhone = null;
        androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.PassengerDetailsBagDimensionsVisual> viewModelBagDimensions = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBagDimensionsTextVisible = false;
        androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.ui.ContactDetailsVisual> viewModelContactDetailsVisual = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateLoading = false;
        java.lang.String viewModelBagDimensionsHandBagWeight = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisaRequirementsWidgetVisible = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsHandBagsOnlyBannerVisible = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsHandBagsOnlyBannerVisible = false;
        java.lang.String viewModelBagDimensionsHandBagDimensions = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateLoaded = false;
        java.lang.String viewModelContactDetailsVisualEmail = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBagDimensionsTextVisible1 = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisaRequirementsWidgetVisible1 = null;
        com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel viewModel = mViewModel;

        // 0xff covers all eight bits; with none of them set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1, so this group re-reads on a full invalidate, a new view
            // model, or a change to this LiveData. Example: setViewModel leaves 0x40, which
            // overlaps this and every other mask, so all six groups run.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisaRequirementsWidgetVisible()
                        viewModelIsVisaRequirementsWidgetVisible1 = viewModel.isVisaRequirementsWidgetVisible();
                    }
                    // Registering under slot 0 replaces any observer on a previous LiveData, and a
                    // null argument just drops it, so a replaced view model no longer feeds
                    // updates into this binding.
                    updateLiveDataRegistration(0, viewModelIsVisaRequirementsWidgetVisible1);


                    // safeUnbox turns a null Boolean into false, so an unset value reaches the
                    // view as false instead of throwing.
                    if (viewModelIsVisaRequirementsWidgetVisible1 != null) {
                        // read viewModel.isVisaRequirementsWidgetVisible().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisaRequirementsWidgetVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisaRequirementsWidgetVisible1.getValue());
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBagDimensionsTextVisible()
                        viewModelIsBagDimensionsTextVisible1 = viewModel.isBagDimensionsTextVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsBagDimensionsTextVisible1);


                    if (viewModelIsBagDimensionsTextVisible1 != null) {
                        // read viewModel.isBagDimensionsTextVisible().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsBagDimensionsTextVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBagDimensionsTextVisible1.getValue());
                    }
            }
            // Both booleans compare by identity with the singleton states. If the value is
            // Loading, the progress bar gets true and the scroll view false; Loaded gives the
            // reverse; any other state, or null, gives false to both.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getViewState()
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(2, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.getViewState().getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.getViewState().getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
                    // read viewModel.getViewState().getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateLoaded = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBagDimensions()
                        viewModelBagDimensions = viewModel.getBagDimensions();
                    }
                    updateLiveDataRegistration(3, viewModelBagDimensions);


                    // A null LiveData or a null value leaves both strings null, and the two text
                    // views are then set to null.
                    if (viewModelBagDimensions != null) {
                        // read viewModel.getBagDimensions().getValue()
                        com.draviria.android.managemybooking.model.ui.PassengerDetailsBagDimensionsVisual viewModelBagDimensionsGetValue = viewModelBagDimensions.getValue();

                        if (viewModelBagDimensionsGetValue != null) {
                            // read viewModel.getBagDimensions().getValue().getHandBagWeight()
                            viewModelBagDimensionsHandBagWeight = viewModelBagDimensionsGetValue.getHandBagWeight();
                            // read viewModel.getBagDimensions().getValue().getHandBagDimensions()
                            viewModelBagDimensionsHandBagDimensions = viewModelBagDimensionsGetValue.getHandBagDimensions();
                        }
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isHandBagsOnlyBannerVisible()
                        viewModelIsHandBagsOnlyBannerVisible = viewModel.isHandBagsOnlyBannerVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIsHandBagsOnlyBannerVisible);


                    if (viewModelIsHandBagsOnlyBannerVisible != null) {
                        // read viewModel.isHandBagsOnlyBannerVisible().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsHandBagsOnlyBannerVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHandBagsOnlyBannerVisible.getValue());
                    }
            }
            // Same null handling as the bag group: a missing LiveData or value leaves email and
            // phone null.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getContactDetailsVisual()
                        viewModelContactDetailsVisual = viewModel.getContactDetailsVisual();
                    }
                    updateLiveDataRegistration(5, viewModelContactDetailsVisual);


                    if (viewModelContactDetailsVisual != null) {
                        // read viewModel.getContactDetailsVisual().getValue()
                        com.draviria.android.managemybooking.model.ui.ContactDetailsVisual viewModelContactDetailsVisualGetValue = viewModelContactDetailsVisual.getValue();

                        if (viewModelContactDetailsVisualGetValue != null) {
                            // read viewModel.getContactDetailsVisual().getValue().getPhone()
                            viewModelContactDetailsVisualPhone = viewModelContactDetailsVisualGetValue.getPhone();
                            // read viewModel.getContactDetailsVisual().getValue().getEmail()
                            viewModelContactDetailsVisualEmail = viewModelContactDetailsVisualGetValue.getEmail();
                        }
                    }
            }
        }
        // In phase two each write block uses the same mask as its read block, so every value it
        // writes was computed in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEmail, viewModelContactDetailsVisualEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhone, viewModelContactDetailsVisualPhone);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handBagDimensionsTextView, viewModelBagDimensionsHandBagDimensions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handBagWeightTextView, viewModelBagDimensionsHandBagWeight);
        }
        // Both hand bag text views share a single visibility value from
        // isBagDimensionsTextVisible.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.handBagDimensionsTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBagDimensionsTextVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.handBagWeightTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBagDimensionsTextVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateLoading);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxViewModelViewStateLoaded);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbPassengersHandBagsOnlyContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsHandBagsOnlyBannerVisible);
        }
        // Only the visibility of the visa widget is set here; none of its content is bound by this
        // class.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.passengerDetailVisaRequirements, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisaRequirementsWidgetVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisaRequirementsWidgetVisible
        flag 1 (0x2L): viewModel.isBagDimensionsTextVisible
        flag 2 (0x4L): viewModel.viewState
        flag 3 (0x8L): viewModel.bagDimensions
        flag 4 (0x10L): viewModel.isHandBagsOnlyBannerVisible
        flag 5 (0x20L): viewModel.contactDetailsVisual
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
