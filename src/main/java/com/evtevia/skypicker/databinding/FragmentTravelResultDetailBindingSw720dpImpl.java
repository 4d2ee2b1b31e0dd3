/*
 * Binds the views of a travel result detail screen to a TravelResultDetailViewModel. The itinerary
 * layout and the loyalty points text follow two observable fields of the view model's state.
 * Setting the view model, or a change in either observable, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Bit 0x1 tracks the loyalty message, 0x2 the itinerary visual, 0x4 the
 * view model and 0x8 a full invalidation, so the masks 0xd and 0xe each cover one observable plus
 * the two general bits.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentTravelResultDetailBindingSw720dpImpl extends FragmentTravelResultDetailBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 8 of the bindings array; slots 0 to 2 are found through layout
     * tags instead, giving the nine slots that the public constructor asks mapBindings for.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_scroll_view, 3);
        sViewsWithIds.put(R.id.sticky_header, 4);
        sViewsWithIds.put(R.id.sticky_header_text, 5);
        sViewsWithIds.put(R.id.button_share, 6);
        sViewsWithIds.put(R.id.result_detail_divider, 7);
        sViewsWithIds.put(R.id.button_book, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentTravelResultDetailBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot view array that the private constructor then hands, slot
        // by slot, to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTravelResultDetailBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching updateRegistration ids 0 and 1. Two
        // view parameters of the base constructor receive null, so those base fields hold null in
        // this binding.
        super(bindingComponent, root, 2
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[8]
            , null
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
            , (com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , null
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapping used to locate these views, because they have served their
        // purpose.
        this.detailItineraryLayout.setTag(null);
        this.loyaltyPoints.setTag(null);
        this.travelDetailRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects both refresh branches
                // in executeBindings (0x8 is in both 0xd and 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bind is pending while any bit remains; executeBindings resets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97: viewModel variable id
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel viewModel) {
        // The field is written before the bit is set, so any pass that sees 0x4 also sees the new
        // view model; null is allowed and binds default values.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the view model property changed, then schedules the
        // rebind.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateLoyaltyPointsMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStateItineraryDetailVisual((androidx.databinding.ObservableField<com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, marks the loyalty bit; returning true asks
     * the base class for a rebind.
     */
    private boolean onChangeViewModelStateLoyaltyPointsMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelStateLoyaltyPointsMessage, int fieldId) {
        // 0: change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateItineraryDetailVisual(androidx.databinding.ObservableField<com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual> ViewModelStateItineraryDetailVisual, int fieldId) {
        // Same rule for slot 1: marks bit 0x2 so the itinerary layout is refreshed on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local variable. It is typed as the base ViewModel, so getState is cast
        // to the detail view model's State.
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        java.lang.String viewModelStateLoyaltyPointsMessageGet = null;
        com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual viewModelStateItineraryDetailVisualGet = null;
        com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel.State viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateLoyaltyPointsMessage = null;
        boolean viewModelStateLoyaltyPointsMessageGetEmptyViewModelStateLoyalty = false;
        boolean viewModelStateLoyaltyPointsMessageGetEmptyViewModelStateLoyaltyViewBindingAdaptersIsVisibleViewModelState = false;
        androidx.databinding.ObservableField<com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual> viewModelStateItineraryDetailVisual = null;

        // 0xf is all four bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel.State) viewModel.getState();
                }


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.loyaltyPointsMessage
                            viewModelStateLoyaltyPointsMessage = viewModelState.getLoyaltyPointsMessage();
                        }
                        // Registers the loyalty observable in slot 0, or drops the registration
                        // when it is null, so its later changes reach onFieldChange with id 0.
                        updateRegistration(0, viewModelStateLoyaltyPointsMessage);


                        if (viewModelStateLoyaltyPointsMessage != null) {
                            // read viewModel.state.loyaltyPointsMessage.get()
                            viewModelStateLoyaltyPointsMessageGet = viewModelStateLoyaltyPointsMessage.get();
                        }


                        // When the observable or its value is null, the empty flag stays false and
                        // the view is passed true with null text. For example, "" gives false, and
                        // any non-empty message gives true.
                        if (viewModelStateLoyaltyPointsMessageGet != null) {
                            // read viewModel.state.loyaltyPointsMessage.get().isEmpty()
                            viewModelStateLoyaltyPointsMessageGetEmptyViewModelStateLoyalty = viewModelStateLoyaltyPointsMessageGet.isEmpty();
                        }


                        // read !viewModel.state.loyaltyPointsMessage.get().isEmpty()
                        viewModelStateLoyaltyPointsMessageGetEmptyViewModelStateLoyaltyViewBindingAdaptersIsVisibleViewModelState = !viewModelStateLoyaltyPointsMessageGetEmptyViewModelStateLoyalty;
                }

                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModelState != null) {
                            // read viewModel.state.itineraryDetailVisual
                            viewModelStateItineraryDetailVisual = viewModelState.getItineraryDetailVisual();
                        }
                        // Registers the itinerary observable in slot 1; a null state unregisters
                        // it and the layout receives a null visual.
                        updateRegistration(1, viewModelStateItineraryDetailVisual);


                        if (viewModelStateItineraryDetailVisual != null) {
                            // read viewModel.state.itineraryDetailVisual.get()
                            viewModelStateItineraryDetailVisualGet = viewModelStateItineraryDetailVisual.get();
                        }
                }
        }
        // For example, after setViewModel only 0x4 is set; 0x4 & 0xe and 0x4 & 0xd are both
        // non-zero, so both views refresh.
        if ((dirtyFlags & 0xeL) != 0) {

            com.draviria.android.search.traveldetail.widget.ItineraryDetailLayoutKt.setItineraryDetailVisual(this.detailItineraryLayout, viewModelStateItineraryDetailVisualGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyPoints, viewModelStateLoyaltyPointsMessageGet);
            // Passes the computed boolean to the project's visibility extension, together with the
            // text set just above.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loyaltyPoints, viewModelStateLoyaltyPointsMessageGetEmptyViewModelStateLoyaltyViewBindingAdaptersIsVisibleViewModelState);
        }
    }
}
