/*
 * Binds the explore-destination detail screen's views to a detail view model by observing six
 * LiveData values the model exposes and turning them into text and visibility on cards, lists, a
 * counter and a loading overlay. A 64-bit dirty mask connects the methods. setViewModel,
 * invalidateAll and the six change handlers set bits in it under the instance lock and request a
 * rebind. executeBindings later takes and clears the mask and refreshes only the views whose bits
 * are set. Each refresh section re-registers its LiveData in a fixed slot from 0 to 5, and
 * onFieldChange receives that same slot back, so the slot, its handler and its bit (1 << slot)
 * must stay in step.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.exploredestination.ui.detail.model.ExploredDetail;
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour;
import com.skypicker.main.R;
import com.brilabex.travel.sdk.places.model.Description;
import com.brilabex.travel.sdk.places.model.Detail;
import com.brilabex.travel.sdk.places.model.DetailedPlace;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class FragmentExploreDestinationDetailBindingSw720dpImpl extends FragmentExploreDestinationDetailBinding  {

    /**
     * No included layouts are bound in this layout, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their index in the bindings array.
     * Indices 16 to 26 come from this table, while mapBindings fills the lower indices from view
     * tags, so the array needs 27 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_start, 16);
        sViewsWithIds.put(R.id.guideline_end, 17);
        sViewsWithIds.put(R.id.poi_detail_image_container, 18);
        sViewsWithIds.put(R.id.poi_detail_image, 19);
        sViewsWithIds.put(R.id.poi_detail_header, 20);
        sViewsWithIds.put(R.id.poi_information_card_recycler_view, 21);
        sViewsWithIds.put(R.id.poi_list_card_title, 22);
        sViewsWithIds.put(R.id.poi_list_card_recycler_view, 23);
        sViewsWithIds.put(R.id.tours_card_title, 24);
        sViewsWithIds.put(R.id.tours_list, 25);
        sViewsWithIds.put(R.id.poi_links_card_recycler_view, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that have no public field in the base binding are kept here under their array
     * index. Index 13 is the group whose visibility follows the tours, and index 15 is the frame
     * shown while loading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Public entry point: maps the inflated root into a 27-slot array and hands the array to the
     * private constructor.
     */
    public FragmentExploreDestinationDetailBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentExploreDestinationDetailBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the count of observed local fields and matches LiveData slots 0 to 5
        // below. Each null fills a base-class view parameter that this layout does not supply, and
        // each cast must match the view type found at that array index.
        super(bindingComponent, root, 6
            , null, null, null, (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16], (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7], (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6]
            , null, (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (com.evtevia.skypicker.widget.SensorImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[2], (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[5], (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21], (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26], (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23], (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[1], null
            , null, (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            );
        // Clears the tags that mapBindings read, so they are not taken for binding markers again.
        // setRootTag then ties the root view to this binding.
        this.imageCountContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.Group) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.placeDescriptionCard.setTag(null);
        this.placeDescriptionDescription.setTag(null);
        this.placeDescriptionProvider.setTag(null);
        this.poiCategoryTextView.setTag(null);
        this.poiDetailGoogleTranslated.setTag(null);
        this.poiDetailImageCard.setTag(null);
        this.poiDetailName.setTag(null);
        this.poiInformationCard.setTag(null);
        this.poiLinksCard.setTag(null);
        this.poiListCard.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that every bound view gets its initial state.
        invalidateAll();
    }

    /**
     * Setting only bit 0x80 is enough to rerun every section, because each section mask in
     * executeBindings contains it. For example, 0xc1 & 0x80 is 0x80, which is not zero. The
     * assignment replaces any pending bits instead of or-ing them, and the full pass covers those
     * bits anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still due. The read takes the same lock that every writer of
     * mDirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 97 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller can tell the variable was not used here. A value of the wrong type fails
     * at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every section mask, so a new model, or null, makes each section fetch
     * its LiveData again and move the observers from the old objects to the new ones.
     * notifyPropertyChanged informs listeners on this binding, and requestRebind queues
     * executeBindings.
     */
    public void setViewModel(@Nullable com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Runs when a LiveData registered in slot localFieldId changes, and dispatches by slot to a
     * handler that marks bit 1 << slot. For example, slot 3, the images count, marks 0x8. A true
     * result asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExploredDetail((androidx.lifecycle.LiveData<com.draviria.android.exploredestination.ui.detail.model.ExploredDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaces((androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace>>) object, fieldId);
            case 3 :
                return onChangeViewModelImagesCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelInformation((androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation>>) object, fieldId);
            case 5 :
                return onChangeViewModelTours((androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the LiveData's value changed. Only that case marks the bit and
     * returns true; any other fieldId leaves the mask alone and triggers no rebind. The five
     * handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelExploredDetail(androidx.lifecycle.LiveData<com.draviria.android.exploredestination.ui.detail.model.ExploredDetail> ViewModelExploredDetail, int fieldId) {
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
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlaces(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace>> ViewModelPlaces, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImagesCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelImagesCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInformation(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation>> ViewModelInformation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTours(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour>> ViewModelTours, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock before any work, so a change that arrives while
     * views are being updated sets fresh bits and gets another pass instead of being lost. Values
     * are first computed section by section from the snapshot, then written to the views in a
     * second phase guarded by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel viewModel = mViewModel;
        java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink> viewModelExploredDetailLinks = null;
        java.lang.Integer viewModelImagesCountGetValue = null;
        java.lang.String nameLiveDataValue = null;
        int exploredDetailNameSuffix = 0;
        java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace> viewModelPlacesGetValue = null;
        int imagesCountDataInt = 0;
        java.lang.String descriptionTextLiveDataValue = null;
        java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation> viewModelInformationGetValue = null;
        java.lang.String descriptionTranslationProviderLiveDataValue = null;
        java.lang.String descriptionProviderLiveDataValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.exploredestination.ui.detail.model.ExploredDetail> viewModelExploredDetail = null;
        boolean viewModelExploredDetailLinksIsEmpty = false;
        ExploredDetail viewModelExploreDetailGetValue = null;
        java.lang.String imagesCountDataString = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelImagesCount = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean hasPlacesBoolean = false;
        androidx.lifecycle.LiveData<java.util.List<ExploreDestinationTour>> viewModelTours = null;
        DetailedPlace exploredDetailDetailedPlace = null;
        boolean descriptionBoolean = false;
        boolean descriptionProviderBoolean = false;
        androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation>> viewModelInformation = null;
        boolean descriptionTranslationProviderGoogleBoolean = false;
        boolean hasToursBoolean = false;
        androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace>> viewModelPlaces = null;
        boolean viewStateLoadingBoolean = false;
        java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour> viewModelToursGetValue = null;
        Detail detailedPlaceDetail = null;
        Description detailDescription = null;
        boolean exploredDetailLinksIsEmptyBoolean = false;
        boolean imagesCountDataBoolean = false;
        boolean viewModelPlacesGetValueIsEmpty = false;
        boolean viewModelInformationGetValueIsEmpty = false;
        boolean hasInformationBoolean = false;
        boolean viewModelToursGetValueIsEmpty = false;

        // 0xff covers all eight defined bits, so nothing is read when none of them is set.
        if ((dirtyFlags & 0xffL) != 0) {



                // Mask 0xc1 combines the detail bit 0x1 with the view-model bit 0x40 and the
                // full-invalidate bit 0x80.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.exploredDetail
                        viewModelExploredDetail = viewModel.getExploredDetail();
                    }
                    // Registering in slot 0 also drops any observer left on a LiveData previously
                    // held in that slot. When there is no view model, null is registered, which
                    // only removes the old observer.
                    updateLiveDataRegistration(0, viewModelExploredDetail);


                    if (viewModelExploredDetail != null) {
                        // read viewModel.exploredDetail.getValue()
                        viewModelExploreDetailGetValue = viewModelExploredDetail.getValue();
                    }


                    // A null detail leaves links, name and detailed place null and the suffix 0,
                    // so the name views and the toolbar receive null text. A null links list
                    // counts as not empty, so the links card shows for null and hides only for an
                    // empty list.
                    if (viewModelExploreDetailGetValue != null) {
                        // read viewModel.exploredDetail.getValue().links
                        viewModelExploredDetailLinks = viewModelExploreDetailGetValue.getLinks();
                        // read viewModel.exploredDetail.getValue().nameSuffix
                        exploredDetailNameSuffix = viewModelExploreDetailGetValue.getNameSuffix();
                        // read viewModel.exploredDetail.getValue().detailedPlace
                        exploredDetailDetailedPlace = viewModelExploreDetailGetValue.getDetailedPlace();
                        // read viewModel.exploredDetail.getValue().name
                        nameLiveDataValue = viewModelExploreDetailGetValue.getName();
                    }


                    // read viewModel.exploredDetail.getValue().links.isEmpty()
                    viewModelExploredDetailLinksIsEmpty = viewModelExploredDetailLinks != null ? viewModelExploredDetailLinks.isEmpty() : false;
                    // read detailedPlace.detail
                    detailedPlaceDetail = exploredDetailDetailedPlace != null ? exploredDetailDetailedPlace.getDetail() : null;


                    // The translation note shows only when the translation provider equals the
                    // fixed provider string compared below. The provider label and the description
                    // card each need only a non-null string, so an empty description text still
                    // shows the card.
                    if (detailedPlaceDetail != null) {
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description
                        detailDescription = detailedPlaceDetail.getDescription();
                    }


                    // Any missing step in detailedPlace, detail or description leaves all three
                    // strings null. The description card, the translation note and the provider
                    // label then all hide.
                    if (detailDescription != null) {
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.translationProvider
                        descriptionTranslationProviderLiveDataValue = detailDescription.getTranslationProvider();
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.provider
                        descriptionProviderLiveDataValue = detailDescription.getProvider();
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.text
                        descriptionTextLiveDataValue = detailDescription.getText();
                    }


                    // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.translationProvider.equals(google)
                    descriptionTranslationProviderGoogleBoolean = descriptionTranslationProviderLiveDataValue != null ? descriptionTranslationProviderLiveDataValue.equals("google") : false;
                    // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.provider != null
                    descriptionProviderBoolean = descriptionProviderLiveDataValue != null;
                    // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.text != null
                    descriptionBoolean = descriptionTextLiveDataValue != null;

                    // read !(viewModel.exploredDetail.getValue().links.isEmpty())
                    exploredDetailLinksIsEmptyBoolean = !viewModelExploredDetailLinksIsEmpty;
                }


            // Mask 0xc2 covers the view-state bit. Loading is matched by identity with its single
            // INSTANCE, so any other state, or a null value, hides the loading overlay.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(1, viewModelViewState);


                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.viewState.getValue() == ViewState.Loading.INSTANCE
                    viewStateLoadingBoolean = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE;
                }
            }


            // A null places list counts as not empty, so hasPlacesBoolean is true and the list
            // card stays visible; only an empty list hides it. The information and tours sections
            // below follow the same rule.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.places
                    viewModelPlaces = viewModel.getPlaces();
                }
                updateLiveDataRegistration(2, viewModelPlaces);


                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelPlaces != null) {
                        // read viewModel.places.getValue()
                        viewModelPlacesGetValue = viewModelPlaces.getValue();
                    }


                    // read viewModel.places.getValue().isEmpty()
                    viewModelPlacesGetValueIsEmpty = viewModelPlacesGetValue != null ? viewModelPlacesGetValue.isEmpty() : false;
                    // read !(viewModel.places.getValue().isEmpty())
                    hasPlacesBoolean = !viewModelPlacesGetValueIsEmpty;
                }
            }


            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imagesCount
                    viewModelImagesCount = viewModel.getImagesCount();
                }
                updateLiveDataRegistration(3, viewModelImagesCount);


                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelImagesCount != null) {
                        // read imagesCountData
                        viewModelImagesCountGetValue = viewModelImagesCount.getValue();
                    }


                    // safeUnbox turns a null count into 0. The counter container then hides while
                    // its text is set to "0". A count of 3 shows the container with the text "3".
                    imagesCountDataInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImagesCountGetValue);

                    // read (imagesCountData) > (0)
                    imagesCountDataBoolean = imagesCountDataInt > 0;
                    // read Integer.toString(imagesCountData)
                    imagesCountDataString = java.lang.Integer.toString(imagesCountDataInt);
                }
            }


            // Mask 0xd0 combines the information bit 0x10 with the view-model and full-invalidate
            // bits.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.information
                    viewModelInformation = viewModel.getInformation();
                }
                updateLiveDataRegistration(4, viewModelInformation);


                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelInformation != null) {
                        // read viewModel.information.getValue()
                        viewModelInformationGetValue = viewModelInformation.getValue();
                    }


                    // read viewModel.information.getValue().isEmpty()
                    viewModelInformationGetValueIsEmpty = viewModelInformationGetValue != null ? viewModelInformationGetValue.isEmpty() : false;
                    // read !(viewModel.information.getValue().isEmpty())
                    hasInformationBoolean = !viewModelInformationGetValueIsEmpty;
                }
            }


            // The tours only decide the visibility of the group at index 13. The tours list's
            // contents are not set anywhere in this method.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tours
                    viewModelTours = viewModel.getTours();
                }
                updateLiveDataRegistration(5, viewModelTours);


                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelTours != null) {
                        // read viewModel.tours.getValue()
                        viewModelToursGetValue = viewModelTours.getValue();
                    }


                    // read viewModel.tours.getValue().isEmpty()
                    viewModelToursGetValueIsEmpty = viewModelToursGetValue != null ? viewModelToursGetValue.isEmpty() : false;
                    // read !(viewModel.tours.getValue().isEmpty())
                    hasToursBoolean = !viewModelToursGetValueIsEmpty;
                }
            }
        }

        // Each write block uses the same mask as the section that computed its values. It
        // therefore never writes the defaults of a section that did not run.
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewExtensionsKt.setVisibility(this.imageCountContainer, imagesCountDataBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, imagesCountDataString);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewExtensionsKt.setVisibility(this.mboundView13, hasToursBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewExtensionsKt.setVisibility(this.mboundView15, viewStateLoadingBoolean);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The image card's visibility also follows whether description text exists. The
            // toolbar title repeats the place name shown in poiDetailName.
            ViewExtensionsKt.setVisibility(this.placeDescriptionCard, descriptionBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeDescriptionDescription, descriptionTextLiveDataValue);
            ViewExtensionsKt.setVisibility(this.placeDescriptionProvider, descriptionProviderBoolean);
            // nameSuffix is an int, and it goes to TextView.setText(int), which treats the value
            // as a string resource id rather than as text.
            this.poiCategoryTextView.setText(exploredDetailNameSuffix);
            ViewExtensionsKt.setVisibility(this.poiDetailGoogleTranslated, descriptionTranslationProviderGoogleBoolean);
            ViewExtensionsKt.setVisibility(this.poiDetailImageCard, descriptionBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiDetailName, nameLiveDataValue);
            ViewExtensionsKt.setVisibility(this.poiLinksCard, exploredDetailLinksIsEmptyBoolean);
            this.toolbar.setTitle(nameLiveDataValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewExtensionsKt.setVisibility(this.poiInformationCard, hasInformationBoolean);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewExtensionsKt.setVisibility(this.poiListCard, hasPlacesBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.exploredDetail
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.places
        flag 3 (0x8L): viewModel.imagesCount
        flag 4 (0x10L): viewModel.information
        flag 5 (0x20L): viewModel.tours
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
