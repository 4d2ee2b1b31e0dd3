/*
 * Connects a destination-exploring screen's view model to its layout. The constructor fills 39
 * view slots from the inflated root into typed fields. executeBindings then copies LiveData values
 * from the view model into toolbar titles, texts and the visibility of cards and containers.
 * Changes arrive as bits in the shared mDirtyFlags word: setViewModel sets bit 11, each observed
 * LiveData sets its own bit through onFieldChange, and invalidateAll sets bit 12. executeBindings
 * takes and clears that word under the object lock and recomputes only the groups whose mask
 * overlaps a set bit. An included search-trips binding is kept in step by forwarding invalidation,
 * the lifecycle owner, the pending check and execution to it.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Keeps the views that have no field in the base binding (slots 0, 4 and 17) and the dirty-bit
 * bookkeeping; the views themselves belong to the root passed to the constructor.
 */
public class FragmentExploreDestinationBindingImpl extends FragmentExploreDestinationBinding {

    /**
     * Describes the single included layout: the view in slot 14 hosts an inflated search-trips
     * layout, and that layout's own binding object is stored in slot 18 of the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers 19 to 38 for views that have an id but no binding tag, so
     * mapBindings can still place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 39 must equal the slot count passed to mapBindings in the public constructor; every
        // index used in this block and in the super call must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Arguments in order: host slot 14, the included layout's name, slot 18 that receives its
        // binding, and the layout resource to inflate there.
        sIncludes.setIncludes(14, 
            new String[] {"layout_explore_destination_search_trips"},
            new int[] {18},
            new int[] {R.layout.layout_explore_destination_search_trips});
        sViewsWithIds = new SparseIntArray();
        // Id-only views are numbered from 19, right after slot 18, the last slot taken by tagged
        // views and the include.
        sViewsWithIds.put(R.id.poi_detail_container, 19);
        sViewsWithIds.put(R.id.appBar, 20);
        sViewsWithIds.put(R.id.poi_detail_image_container, 21);
        sViewsWithIds.put(R.id.poi_detail_image, 22);
        sViewsWithIds.put(R.id.gradient_image_view, 23);
        sViewsWithIds.put(R.id.scroll_view, 24);
        sViewsWithIds.put(R.id.place_description_card, 25);
        sViewsWithIds.put(R.id.place_description_container, 26);
        sViewsWithIds.put(R.id.poi_list_card_title, 27);
        sViewsWithIds.put(R.id.poi_list_card_recycler_view, 28);
        sViewsWithIds.put(R.id.poi_list_card_bottom_divider, 29);
        sViewsWithIds.put(R.id.poi_list_show_more_text_view, 30);
        sViewsWithIds.put(R.id.trip_services_card_title, 31);
        sViewsWithIds.put(R.id.trip_services_card_title_divider, 32);
        sViewsWithIds.put(R.id.order_taxi_layout, 33);
        sViewsWithIds.put(R.id.order_taxi_layout_divider, 34);
        sViewsWithIds.put(R.id.rent_car_layout, 35);
        sViewsWithIds.put(R.id.tours_card_title, 36);
        sViewsWithIds.put(R.id.tours_list, 37);
        // Slot 38 is the highest index, one below the array size of 39.
        sViewsWithIds.put(R.id.similar_destinations_title, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Frame in slot 17 whose visibility follows the Loading state of viewModel.viewState.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    /**
     * Text view in slot 4 that receives the image count as a decimal string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root's view tree and fills a 39-slot array from binding tags, the
     * include table and the id table, then hands the array to the private constructor.
     */
    public FragmentExploreDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observable slots, matching localFieldId cases 0 to
     * 10 in onFieldChange. Each cast must match the view type that the layout places in that slot;
     * a mismatch throws ClassCastException here.
     */
    private FragmentExploreDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evtevia.skypicker.widget.IconButton) bindings[33]
            , (android.view.View) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (com.evtevia.skypicker.widget.SensorImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.view.View) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (com.evtevia.skypicker.widget.IconButton) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.evtevia.skypicker.databinding.LayoutExploreDestinationSearchTripsBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.draviria.android.exploredestination.ui.main.widget.TopDestinationsList) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            );
        // Clears the tags that mapBindings used to find these views, so later getTag calls on them
        // return null.
        this.collapsingToolbar.setTag(null);
        this.contentContainer.setTag(null);
        this.countryTextView.setTag(null);
        this.exploreHotelFragmentContainer.setTag(null);
        this.imageCountContainer.setTag(null);
        // Slot 0 is the root frame itself; it is kept here because the base class has no field for
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.placeDescriptionDescription.setTag(null);
        this.placeDescriptionProvider.setTag(null);
        this.poiDetailGoogleTranslated.setTag(null);
        this.poiListCard.setTag(null);
        this.searchTripCard.setTag(null);
        // Registers the included search-trips binding as a child of this binding.
        setContainedBinding(this.searchTripsLayout);
        this.similarDestinationsContainer.setTag(null);
        this.similarDestinationsList.setTag(null);
        this.toolbar.setTag(null);
        this.toursCard.setTag(null);
        this.tripServicesCard.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after every field above is assigned: it sets the static bit and schedules the
        // first executeBindings, which reads those fields.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so the word becomes only bit 12 (0x1000) and earlier bits are
     * dropped. This includes the all-ones starting value of mDirtyFlags, which the constructor's
     * call replaces. Every group mask in executeBindings contains 0x1000, so the next pass
     * recomputes and reapplies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own dirty flags, so it needs its own invalidation to
        // rebind its views.
        searchTripsLayout.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * True when this binding or the included one has work waiting; this binding's word is read
     * under the same lock that executeBindings uses to take and clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked after the lock is released, so this binding's monitor is not held while the
        // included binding is queried.
        if (searchTripsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point that takes a variable by numeric id. Id 97 is the id that setViewModel
     * also notifies with. Passing another type under it throws ClassCastException from the cast.
     * Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.exploredestination.ui.main.ExploreDestinationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without the lock, then sets bit 11 (0x800). Every group mask except the
     * static-only 0x1000 contains 0x800, so replacing the model re-reads all its LiveData and
     * re-registers slots 0 to 6 and 8 to 10 on the new instances. notifyPropertyChanged informs
     * listeners on this binding, and requestRebind schedules the pass.
     */
    public void setViewModel(@Nullable com.draviria.android.exploredestination.ui.main.ExploreDestinationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding observes its LiveData under the same lifecycle as
     * this one; without this call it would not receive this owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchTripsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot number given to
     * updateLiveDataRegistration (0 to 6 and 8 to 10), or 7 for the included binding. Each handler
     * marks its dirty bit and returns true so a rebind follows; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExploredCity((androidx.lifecycle.LiveData<com.draviria.android.exploredestination.ui.main.model.ExploredCity>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTripsSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 3 :
                return onChangeViewModelAreTravelServiceVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsHotelsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSimilarDestinations((androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.TopDestination>>) object, fieldId);
            case 6 :
                return onChangeViewModelPlaces((androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace>>) object, fieldId);
            case 7 :
                // Bit 0x80 for slot 7 is left out of the 0x1f7f gate in executeBindings, so a
                // change here computes no values in this binding.
                return onChangeSearchTripsLayout((com.evtevia.skypicker.databinding.LayoutExploreDestinationSearchTripsBinding) object, fieldId);
            case 8 :
                return onChangeViewModelImagesCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelSearchTripsTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTours((androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: fieldId 0 means the whole value changed, so the
     * slot's bit is set under the lock and true is returned. Any other fieldId is ignored and
     * returns false. Slot 0 maps to bit 0x1, which feeds the names, the country text and the
     * description views.
     */
    private boolean onChangeViewModelExploredCity(androidx.lifecycle.LiveData<com.draviria.android.exploredestination.ui.main.model.ExploredCity> ViewModelExploredCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: feeds the search-trip card visibility and the included layout's subtitle.
     */
    private boolean onChangeViewModelSearchTripsSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchTripsSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: decides whether the content container or the loading frame gets true.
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
    /**
     * Slot 3, bit 0x8: the trip services card visibility.
     */
    private boolean onChangeViewModelAreTravelServiceVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreTravelServiceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the hotel fragment container visibility.
     */
    private boolean onChangeViewModelIsHotelsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHotelsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the similar destinations container and its list items.
     */
    private boolean onChangeViewModelSimilarDestinations(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.TopDestination>> ViewModelSimilarDestinations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the points-of-interest list card visibility.
     */
    private boolean onChangeViewModelPlaces(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace>> ViewModelPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the included search-trips binding.
     */
    private boolean onChangeSearchTripsLayout(com.evtevia.skypicker.databinding.LayoutExploreDestinationSearchTripsBinding SearchTripsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the image count text and its container's visibility.
     */
    private boolean onChangeViewModelImagesCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelImagesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the included layout's title.
     */
    private boolean onChangeViewModelSearchTripsTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchTripsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the tours card visibility.
     */
    private boolean onChangeViewModelTours(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour>> ViewModelTours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes, group by group, every value whose mask overlaps the
     * taken flags. Then it applies those values to views under the same masks, so defaults from a
     * skipped group never reach a view. Locals start as null, false or 0, so a null anywhere in a
     * read chain still leaves a defined value to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the word under the lock means a LiveData change that arrives during
        // this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model, even if setViewModel
        // runs meanwhile.
        com.draviria.android.exploredestination.ui.main.ExploreDestinationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.exploredestination.ui.main.model.ExploredCity> viewModelExploredCity = null;
        com.draviria.android.exploredestination.ui.main.model.ExploredCity viewModelExploredCityGetValue = null;
        com.brilabex.travel.sdk.places.model.DetailedPlace viewModelExploredCityGetValueDetailedPlace = null;
        com.brilabex.travel.sdk.places.model.Detail viewModelExploredCityGetValueDetailedPlaceDetail = null;
        com.brilabex.travel.sdk.places.model.Description viewModelExploredCityGetValueDetailedPlaceDetailDescription = null;
        java.lang.String viewModelExploredCityGetValueName = null;
        java.lang.String viewModelExploredCityGetValueCountry = null;
        java.lang.String viewModelExploredCityGetValueDetailedPlaceDetailDescriptionText = null;
        java.lang.String viewModelExploredCityGetValueDetailedPlaceDetailDescriptionProvider = null;
        java.lang.String viewModelExploredCityGetValueDetailedPlaceDetailDescriptionTranslationProvider = null;
        // Will hold provider != null; it becomes false whenever any link in the city chain is
        // null.
        boolean viewModelExploredCityGetValueDetailedPlaceDetailDescriptionProviderJavaLangObjectNull = false;
        // Case-sensitive match against the literal "google"; a null translation provider keeps it
        // false.
        boolean viewModelExploredCityGetValueDetailedPlaceDetailDescriptionTranslationProviderEqualsGoogle = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchTripsSubtitle = null;
        java.lang.String viewModelSearchTripsSubtitleGetValue = null;
        boolean viewModelSearchTripsSubtitleGetValueIsEmpty = false;
        // Negation of the emptiness check, so a null subtitle counts as not empty.
        boolean notViewModelSearchTripsSubtitleGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        // Set from identity comparisons with the Loading and Loaded singleton instances; any other
        // state, or null, leaves both false.
        boolean viewModelViewStateGetValueKotlinObjectViewStateLoadingInstance = false;
        boolean viewModelViewStateGetValueKotlinObjectViewStateLoadedInstance = false;
        // A plain property of the model, not a LiveData, so no slot observes it.
        io.reactivex.subjects.PublishSubject<com.draviria.android.exploredestination.ui.main.widget.TopDestinationsList.ItemClickData> viewModelSimilarDestinationClickSubject = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreTravelServiceVisible = null;
        java.lang.Boolean viewModelAreTravelServiceVisibleGetValue = null;
        // safeUnbox yields false for a null Boolean and 0 for a null Integer, so unset LiveData
        // never causes an unboxing NullPointerException.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAreTravelServiceVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHotelsVisible = null;
        java.lang.Boolean viewModelIsHotelsVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsHotelsVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.TopDestination>> viewModelSimilarDestinations = null;
        java.util.List<com.draviria.android.exploredestination.ui.main.model.TopDestination> viewModelSimilarDestinationsGetValue = null;
        boolean viewModelSimilarDestinationsGetValueIsEmpty = false;
        boolean notViewModelSimilarDestinationsGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace>> viewModelPlaces = null;
        java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace> viewModelPlacesGetValue = null;
        boolean viewModelPlacesGetValueIsEmpty = false;
        boolean notViewModelPlacesGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelImagesCount = null;
        java.lang.Integer viewModelImagesCountGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValueInt0 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValueJavaLangString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchTripsTitle = null;
        java.lang.String viewModelSearchTripsTitleGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour>> viewModelTours = null;
        java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour> viewModelToursGetValue = null;
        boolean viewModelToursGetValueIsEmpty = false;
        boolean notViewModelToursGetValueIsEmpty = false;

        // 0x1f7f is every bit from 0 to 12 except bit 7 (0x80), so a change reported only by the
        // included binding skips all value computation here.
        if ((dirtyFlags & 0x1f7fL) != 0) {

            // 0x1801 is the group's own bit 0x1 plus 0x800 (new model) and 0x1000 (invalidateAll);
            // every group mask below is built the same way.
            if ((dirtyFlags & 0x1801L) != 0) {

                // With a null model every LiveData local stays null and all values fall back to
                // their defaults.
                if (viewModel != null) {
                    // read viewModel.exploredCity
                    viewModelExploredCity = viewModel.getExploredCity();
                }
                // Runs even when the LiveData is null, so slot 0 always tracks whatever instance
                // the current model returned.
                updateLiveDataRegistration(0, viewModelExploredCity);


                if (viewModelExploredCity != null) {
                    // read viewModel.exploredCity.getValue()
                    viewModelExploredCityGetValue = viewModelExploredCity.getValue();
                }


                // Each level of the city chain is read only when the level before it is non-null.
                // A missing city, detailed place, detail or description leaves the later strings
                // null: titles and texts receive null and both provider views receive false.
                if ((viewModelExploredCityGetValue) != (null)) {
                    // read viewModel.exploredCity.getValue().detailedPlace
                    viewModelExploredCityGetValueDetailedPlace = viewModelExploredCityGetValue.getDetailedPlace();
                    // read viewModel.exploredCity.getValue().country
                    viewModelExploredCityGetValueCountry = viewModelExploredCityGetValue.getCountry();
                    // read viewModel.exploredCity.getValue().name
                    viewModelExploredCityGetValueName = viewModelExploredCityGetValue.getName();
                }


                if ((viewModelExploredCityGetValueDetailedPlace) != (null)) {
                    // read viewModel.exploredCity.getValue().detailedPlace.detail
                    viewModelExploredCityGetValueDetailedPlaceDetail = viewModelExploredCityGetValueDetailedPlace.getDetail();
                }


                if ((viewModelExploredCityGetValueDetailedPlaceDetail) != (null)) {
                    // read viewModel.exploredCity.getValue().detailedPlace.detail.description
                    viewModelExploredCityGetValueDetailedPlaceDetailDescription = viewModelExploredCityGetValueDetailedPlaceDetail.getDescription();
                }


                if ((viewModelExploredCityGetValueDetailedPlaceDetailDescription) != (null)) {
                    // read viewModel.exploredCity.getValue().detailedPlace.detail.description.text
                    viewModelExploredCityGetValueDetailedPlaceDetailDescriptionText = viewModelExploredCityGetValueDetailedPlaceDetailDescription.getText();
                    // read viewModel.exploredCity.getValue().detailedPlace.detail.description.translationProvider
                    viewModelExploredCityGetValueDetailedPlaceDetailDescriptionTranslationProvider = viewModelExploredCityGetValueDetailedPlaceDetailDescription.getTranslationProvider();
                    // read viewModel.exploredCity.getValue().detailedPlace.detail.description.provider
                    viewModelExploredCityGetValueDetailedPlaceDetailDescriptionProvider = viewModelExploredCityGetValueDetailedPlaceDetailDescription.getProvider();
                }


                // Guards equals against a null translation provider, which would otherwise throw.
                if (viewModelExploredCityGetValueDetailedPlaceDetailDescriptionTranslationProvider != null) {
                    // read viewModel.exploredCity.getValue().detailedPlace.detail.description.translationProvider.equals("google")
                    viewModelExploredCityGetValueDetailedPlaceDetailDescriptionTranslationProviderEqualsGoogle = viewModelExploredCityGetValueDetailedPlaceDetailDescriptionTranslationProvider.equals("google");
                }
                // read viewModel.exploredCity.getValue().detailedPlace.detail.description.provider != null
                viewModelExploredCityGetValueDetailedPlaceDetailDescriptionProviderJavaLangObjectNull = (viewModelExploredCityGetValueDetailedPlaceDetailDescriptionProvider) != (null);
            }
            // 0x1802: subtitle bit 0x2 plus the model and static bits.
            if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTripsSubtitle
                    viewModelSearchTripsSubtitle = viewModel.getSearchTripsSubtitle();
                }
                updateLiveDataRegistration(1, viewModelSearchTripsSubtitle);


                if (viewModelSearchTripsSubtitle != null) {
                    // read viewModel.searchTripsSubtitle.getValue()
                    viewModelSearchTripsSubtitleGetValue = viewModelSearchTripsSubtitle.getValue();
                }


                // Example: a null subtitle keeps isEmpty false, so the card gets true; "" makes
                // isEmpty true, so the card gets false; "Paris" gives false, then true.
                if (viewModelSearchTripsSubtitleGetValue != null) {
                    // read viewModel.searchTripsSubtitle.getValue().isEmpty()
                    viewModelSearchTripsSubtitleGetValueIsEmpty = viewModelSearchTripsSubtitleGetValue.isEmpty();
                }
                // read !(viewModel.searchTripsSubtitle.getValue().isEmpty())
                notViewModelSearchTripsSubtitleGetValueIsEmpty = !(viewModelSearchTripsSubtitleGetValueIsEmpty);
            }
            // 0x1804: view state bit 0x4 plus the model and static bits.
            if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(2, viewModelViewState);


                // With a null state both identity tests are false, so the content container and
                // the loading frame both receive false.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }

                // read viewModel.viewState.getValue() == ViewState.Loading.INSTANCE
                viewModelViewStateGetValueKotlinObjectViewStateLoadingInstance = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
                // read viewModel.viewState.getValue() == ViewState.Loaded.INSTANCE
                viewModelViewStateGetValueKotlinObjectViewStateLoadedInstance = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE);
            }
            // Only the model and static bits, because the subject is not observed: a new subject
            // on the same model is read only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.similarDestinationClickSubject
                    viewModelSimilarDestinationClickSubject = viewModel.getSimilarDestinationClickSubject();
                }
            }
            // 0x1808: travel services bit 0x8 plus the model and static bits.
            if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.areTravelServiceVisible
                    viewModelAreTravelServiceVisible = viewModel.getAreTravelServiceVisible();
                }
                // Keeps slot 3 on the current model's LiveData so later changes return through
                // onFieldChange as case 3.
                updateLiveDataRegistration(3, viewModelAreTravelServiceVisible);


                if (viewModelAreTravelServiceVisible != null) {
                    // read viewModel.areTravelServiceVisible.getValue()
                    viewModelAreTravelServiceVisibleGetValue = viewModelAreTravelServiceVisible.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.areTravelServiceVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAreTravelServiceVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreTravelServiceVisibleGetValue);
            }
            // 0x1810: hotels bit 0x10 plus the model and static bits; a null value unboxes to
            // false.
            if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isHotelsVisible
                    viewModelIsHotelsVisible = viewModel.isHotelsVisible();
                }
                updateLiveDataRegistration(4, viewModelIsHotelsVisible);


                if (viewModelIsHotelsVisible != null) {
                    // read viewModel.isHotelsVisible.getValue()
                    viewModelIsHotelsVisibleGetValue = viewModelIsHotelsVisible.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHotelsVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsHotelsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHotelsVisibleGetValue);
            }
            // 0x1820: similar destinations bit 0x20 plus the model and static bits.
            if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.similarDestinations
                    viewModelSimilarDestinations = viewModel.getSimilarDestinations();
                }
                updateLiveDataRegistration(5, viewModelSimilarDestinations);


                if (viewModelSimilarDestinations != null) {
                    // read viewModel.similarDestinations.getValue()
                    viewModelSimilarDestinationsGetValue = viewModelSimilarDestinations.getValue();
                }


                // A null list is not treated as empty: the container gets true and setItems
                // receives null.
                if (viewModelSimilarDestinationsGetValue != null) {
                    // read viewModel.similarDestinations.getValue().isEmpty()
                    viewModelSimilarDestinationsGetValueIsEmpty = viewModelSimilarDestinationsGetValue.isEmpty();
                }
                // read !(viewModel.similarDestinations.getValue().isEmpty())
                notViewModelSimilarDestinationsGetValueIsEmpty = !(viewModelSimilarDestinationsGetValueIsEmpty);
            }
            // 0x1840: places bit 0x40 plus the model and static bits.
            if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.places
                    viewModelPlaces = viewModel.getPlaces();
                }
                updateLiveDataRegistration(6, viewModelPlaces);


                if (viewModelPlaces != null) {
                    // read viewModel.places.getValue()
                    viewModelPlacesGetValue = viewModelPlaces.getValue();
                }


                // As with the other lists, a null places value counts as not empty, so the card
                // receives true.
                if (viewModelPlacesGetValue != null) {
                    // read viewModel.places.getValue().isEmpty()
                    viewModelPlacesGetValueIsEmpty = viewModelPlacesGetValue.isEmpty();
                }
                // read !(viewModel.places.getValue().isEmpty())
                notViewModelPlacesGetValueIsEmpty = !(viewModelPlacesGetValueIsEmpty);
            }
            // 0x1900: image count bit 0x100 plus the model and static bits. Example: a value of 3
            // unboxes to 3, passes the > 0 test and becomes the text "3". A null value unboxes to
            // 0, fails the test and becomes "0".
            if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imagesCount
                    viewModelImagesCount = viewModel.getImagesCount();
                }
                updateLiveDataRegistration(8, viewModelImagesCount);


                if (viewModelImagesCount != null) {
                    // read viewModel.imagesCount.getValue()
                    viewModelImagesCountGetValue = viewModelImagesCount.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imagesCount.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImagesCountGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imagesCount.getValue()) > 0
                androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValue) > (0);
                // read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imagesCount.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValueJavaLangString = java.lang.Integer.toString(androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValue);
            }
            // 0x1a00: title bit 0x200 plus the model and static bits; the title is only read, and
            // the card's visibility depends on the subtitle alone.
            if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTripsTitle
                    viewModelSearchTripsTitle = viewModel.getSearchTripsTitle();
                }
                updateLiveDataRegistration(9, viewModelSearchTripsTitle);


                if (viewModelSearchTripsTitle != null) {
                    // read viewModel.searchTripsTitle.getValue()
                    viewModelSearchTripsTitleGetValue = viewModelSearchTripsTitle.getValue();
                }
            }
            // 0x1c00: tours bit 0x400 plus the model and static bits; a null list makes the card
            // receive true.
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tours
                    viewModelTours = viewModel.getTours();
                }
                updateLiveDataRegistration(10, viewModelTours);


                if (viewModelTours != null) {
                    // read viewModel.tours.getValue()
                    viewModelToursGetValue = viewModelTours.getValue();
                }


                if (viewModelToursGetValue != null) {
                    // read viewModel.tours.getValue().isEmpty()
                    viewModelToursGetValueIsEmpty = viewModelToursGetValue.isEmpty();
                }
                // read !(viewModel.tours.getValue().isEmpty())
                notViewModelToursGetValueIsEmpty = !(viewModelToursGetValueIsEmpty);
            }
        }
        // The apply phase starts here and uses the same masks as the compute groups above, in a
        // different order.
        if ((dirtyFlags & 0x1801L) != 0) {

            // Both the collapsing toolbar and the plain toolbar take the same name value, so they
            // always show the same title.
            this.collapsingToolbar.setTitle(viewModelExploredCityGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryTextView, viewModelExploredCityGetValueCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeDescriptionDescription, viewModelExploredCityGetValueDetailedPlaceDetailDescriptionText);
            // The provider label gets true whenever a provider string exists, even an empty one.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.placeDescriptionProvider, (viewModelExploredCityGetValueDetailedPlaceDetailDescriptionProviderJavaLangObjectNull));
            // The translated badge gets true only for the exact translation provider "google".
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.poiDetailGoogleTranslated, (viewModelExploredCityGetValueDetailedPlaceDetailDescriptionTranslationProviderEqualsGoogle));
            this.toolbar.setTitle(viewModelExploredCityGetValueName);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Content gets true only in the Loaded state, and the loading frame only in the
            // Loading state; no state gives both true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.contentContainer, (viewModelViewStateGetValueKotlinObjectViewStateLoadedInstance));
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView17, (viewModelViewStateGetValueKotlinObjectViewStateLoadingInstance));
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Hotel container visibility follows the unboxed Boolean, with false for null.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.exploreHotelFragmentContainer, (androidxDatabindingViewDataBindingSafeUnboxViewModelIsHotelsVisibleGetValue));
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Container visibility and text come from the same unboxed count, so a count of 0
            // writes "0" and passes false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.imageCountContainer, (androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValueInt0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelImagesCountGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The card is passed true for any non-empty or null places list.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.poiListCard, (notViewModelPlacesGetValueIsEmpty));
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Visibility comes only from the subtitle, so a card with an empty subtitle and a
            // non-empty title still receives false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.searchTripCard, (notViewModelSearchTripsSubtitleGetValueIsEmpty));
            // Hands the subtitle to the included binding; its views are updated by
            // executeBindingsOn at the end of this pass.
            searchTripsLayout.setSubtitle(viewModelSearchTripsSubtitleGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // The title is passed through unchecked, null included.
            searchTripsLayout.setTitle(viewModelSearchTripsTitleGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.similarDestinationsContainer, (notViewModelSimilarDestinationsGetValueIsEmpty));
            // setItems receives the raw list, null included.
            com.evtevia.skypicker.widget.horizontallist.HorizontalListBindingAdapters.setItems(this.similarDestinationsList, viewModelSimilarDestinationsGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Hands the model's click subject to the list so item clicks can be published through
            // it.
            com.draviria.android.exploredestination.ui.main.widget.TopDestinationsBindingAdapters.setItemClickSubject(this.similarDestinationsList, viewModelSimilarDestinationClickSubject);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Applied only under the static bit, after invalidateAll (including the constructor's
            // call); replacing the model does not reapply the list type.
            com.evtevia.skypicker.widget.horizontallist.HorizontalListBindingAdapters.setType(this.similarDestinationsList, com.evtevia.skypicker.widget.horizontallist.HorizontalList.HorizontalListType.TOP_DESTINATIONS);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // A null tours list gives true here, the same as a non-empty one.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.toursCard, (notViewModelToursGetValueIsEmpty));
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Trip services card visibility follows the unboxed Boolean, with false for null.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.tripServicesCard, (androidxDatabindingViewDataBindingSafeUnboxViewModelAreTravelServiceVisibleGetValue));
        }
        // Runs last, so the title and subtitle just handed to the included binding reach its views
        // in this same pass.
        executeBindingsOn(searchTripsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.exploredCity
        flag 1 (0x2L): viewModel.searchTripsSubtitle
        flag 2 (0x4L): viewModel.viewState
        flag 3 (0x8L): viewModel.areTravelServiceVisible
        flag 4 (0x10L): viewModel.isHotelsVisible
        flag 5 (0x20L): viewModel.similarDestinations
        flag 6 (0x40L): viewModel.places
        flag 7 (0x80L): searchTripsLayout
        flag 8 (0x100L): viewModel.imagesCount
        flag 9 (0x200L): viewModel.searchTripsTitle
        flag 10 (0x400L): viewModel.tours
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): static bindings
    flag mapping end*/
}
