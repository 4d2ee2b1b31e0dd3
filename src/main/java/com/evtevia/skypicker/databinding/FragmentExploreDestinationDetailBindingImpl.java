/*
 * Connects an explore-destination detail view model to the views of its layout. The view model
 * exposes six LiveData values; each is observed in its own slot, and a change sets one bit in
 * mDirtyFlags, as does replacing the view model or invalidating everything. executeBindings then
 * takes and clears the bits, reads only the values whose bits are set, derives titles, texts and
 * show-or-hide booleans from them, and writes those into the views. Calls follow a fixed order:
 * the constructor maps views and invalidates all, setters or LiveData changes mark bits and
 * request a rebind, and executeBindings applies them.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.draviria.android.architecture.jetpack.state.ViewState;
import com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel;
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation;
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationLink;
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace;
import com.draviria.android.exploredestination.ui.detail.model.ExploredDetail;
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour;
import com.skypicker.main.R;
import com.brilabex.travel.sdk.places.model.Description;
import com.brilabex.travel.sdk.places.model.Detail;
import com.brilabex.travel.sdk.places.model.DetailedPlace;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

import java.util.List;

/**
 * Concrete binding for one layout; the base class holds the public view fields, and this class
 * adds the privately kept views, the six observation slots and the bit-driven update pass.
 */
public class FragmentExploreDestinationDetailBindingImpl extends FragmentExploreDestinationDetailBinding {

    /**
     * No included layouts are mapped, so mapBindings resolves only views that live directly in
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id are placed at fixed indexes 17 to 27 of the bindings array; indexes 0
        // to 16 are views located through their tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 17);
        sViewsWithIds.put(R.id.poi_detail_container, 18);
        sViewsWithIds.put(R.id.appBar, 19);
        sViewsWithIds.put(R.id.poi_detail_image, 20);
        sViewsWithIds.put(R.id.top_info_container, 21);
        sViewsWithIds.put(R.id.poi_information_card_recycler_view, 22);
        sViewsWithIds.put(R.id.poi_list_card_title, 23);
        sViewsWithIds.put(R.id.poi_list_card_recycler_view, 24);
        sViewsWithIds.put(R.id.tours_card_title, 25);
        sViewsWithIds.put(R.id.tours_list, 26);
        sViewsWithIds.put(R.id.poi_links_card_recycler_view, 27);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * mboundView16 is shown only while the view state is loading, mboundView4 shows the image
     * count and mboundView6 repeats the destination name.
     */
    @NonNull
    private final FrameLayout mboundView16;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;

    /**
     * Public entry point: mapBindings walks the inflated view tree once and returns a 28-slot
     * array, one entry per index used below, which the private constructor casts into fields.
     */
    public FragmentExploreDestinationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentExploreDestinationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, ids 0 to 5 in onFieldChange; each view
        // argument is cast from the array slot the layout mapping assigned it.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (com.evtevia.skypicker.widget.SensorImageView) bindings[20]
            , (androidx.cardview.widget.CardView) null
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            );
        // The tags were needed only by mapBindings to find these views, so they are cleared once
        // the fields hold them; this needs the fields that super assigned, hence it follows the
        // super call.
        this.collapsingToolbar.setTag(null);
        this.imageCountContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.placeDescriptionCard.setTag(null);
        this.placeDescriptionDescription.setTag(null);
        this.placeDescriptionProvider.setTag(null);
        this.poiDetailGoogleTranslated.setTag(null);
        this.poiDetailImageContainer.setTag(null);
        this.poiDetailName.setTag(null);
        this.poiInformationCard.setTag(null);
        this.poiLinksCard.setTag(null);
        this.poiListCard.setTag(null);
        this.toolbar.setTag(null);
        this.toursCard.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll comes last so the first
        // rebind it schedules sees every field set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in: every block in executeBindings tests a mask that
     * includes 0x80, so this one bit reruns them all and any older bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning a change has been recorded but executeBindings
     * has not yet consumed it.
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
     * Setting 0x40 marks the view model itself as changed; every mask in executeBindings includes
     * 0x40, so all six LiveData slots are re-read and re-registered against the new object. A null
     * argument is allowed and ends with every observed value treated as null.
     */
    public void setViewModel(@Nullable com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        // requestRebind schedules executeBindings rather than updating views at once, so several
        // changes in a row can be applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // field id 0 means the whole observed value changed
    private boolean onChangeViewModelExploredDetail(androidx.lifecycle.LiveData<com.draviria.android.exploredestination.ui.detail.model.ExploredDetail> ViewModelExploredDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects the 0xc1 blocks in executeBindings, which re-read the whole
                    // detail chain.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns only the view-state block.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaces(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace>> ViewModelPlaces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagesCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelImagesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the image-count block, leaving the other views
                    // untouched.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInformation(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationInformation>> ViewModelInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTours(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour>> ViewModelTours, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same view model.
        ExploreDestinationDetailViewModel viewModel = mViewModel;
        // All locals start as null, false or 0, which is what the views receive when the view
        // model or any value along a chain is null.
        LiveData<ExploredDetail> viewModelExploredDetail = null;
        ExploredDetail viewModelExploredDetailValue = null;
        List<ExploreDestinationLink> viewModelExploredDetailLinks = null;
        DetailedPlace viewModelExploredDetailDetailedPlace = null;
        Detail detailedPlaceDetail = null;
        Description descriptionDetail = null;
        String viewModelTranslationProvider = null;
        String descriptionDetailProvider = null;
        String descriptionDetailText = null;
        String viewModelExploredDetailName = null;
        boolean viewModelExploredDetailLinksIsEmpty = false;
        boolean viewModelExploredDetailLinksNotEmpty = false;
        boolean viewModelTranslationProviderEqualsGoogle = false;
        boolean descriptionDetailProviderNotNull = false;
        boolean descriptionDetailTextNotNull = false;
        LiveData<ViewState> viewModelViewState = null;
        ViewState viewModelViewStateValue = null;
        boolean viewModelIsLoading = false;
        LiveData<List<ExploreDestinationListPlace>> viewModelPlaces = null;
        List<ExploreDestinationListPlace> viewModelPlacesValue = null;
        boolean viewModelPlacesValueNotEmpty = false;
        LiveData<Integer> viewModelImagesCount = null;
        Integer viewModelImagesCountGet = null;
        int viewModelImagesCountGetInt = 0;
        boolean viewModelImagesCountGetIntGreaterThan0 = false;
        String viewModelImagesCountGetToString = null;
        LiveData<List<ExploreDestinationInformation>> viewModelInformation = null;
        List<ExploreDestinationInformation> viewModelInformationValue = null;
        boolean viewModelInformationValueNotEmpty = false;
        LiveData<List<ExploreDestinationTour>> viewModelTours = null;
        List<ExploreDestinationTour> viewModelToursValue = null;
        boolean viewModelToursValueNotEmpty = false;

        // 0xff covers the six slot bits, the view-model bit and the invalidate-all bit; each inner
        // mask combines 0xc0 with one slot bit. Example: only places changed, so dirtyFlags is
        // 0x4; 0x4 & 0xc4 is nonzero, every other mask gives zero, and only the places block runs.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.exploredDetail
                        viewModelExploredDetail = viewModel.getExploredDetail();
                    }
                    // Keeps slot 0 observing whichever LiveData the view model now returns; with a
                    // null view model the slot is registered with null, so changes from the
                    // previous object no longer arrive.
                    updateLiveDataRegistration(0, viewModelExploredDetail);

                    if (viewModelExploredDetail != null) {
                        // read viewModel.exploredDetail.getValue()
                        viewModelExploredDetailValue = viewModelExploredDetail.getValue();
                    }
                    // Links, place and name are read together from the current detail value; when
                    // that value is null all three stay null, so both titles and the name views
                    // are cleared.
                    if (viewModelExploredDetailValue != null) {
                        // read viewModel.exploredDetail.getValue().links
                        viewModelExploredDetailLinks = viewModelExploredDetailValue.getLinks();
                        // read viewModel.exploredDetail.getValue().detailedPlace
                        viewModelExploredDetailDetailedPlace = viewModelExploredDetailValue.getDetailedPlace();
                        // read viewModel.exploredDetail.getValue().name
                        viewModelExploredDetailName = viewModelExploredDetailValue.getName();
                    }

                    // read viewModel.exploredDetail.getValue().links.empty
                    viewModelExploredDetailLinksIsEmpty = viewModelExploredDetailLinks != null ? viewModelExploredDetailLinks.isEmpty() : false;
                    // Each level of the detailedPlace chain may be null. Any missing level leaves
                    // name, provider and text null, so placeDescriptionCard and
                    // placeDescriptionProvider are hidden.
                    if (viewModelExploredDetailDetailedPlace != null) {
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail
                        detailedPlaceDetail = viewModelExploredDetailDetailedPlace.getDetail();
                    }
                    // read !viewModel.exploredDetail.getValue().links.empty
                    viewModelExploredDetailLinksNotEmpty = !viewModelExploredDetailLinksIsEmpty;
                    if (detailedPlaceDetail != null) {
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description
                        descriptionDetail = detailedPlaceDetail.getDescription();
                    }
                    if (descriptionDetail != null) {
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.translationProvider
                        viewModelTranslationProvider = descriptionDetail.getTranslationProvider();
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.provider
                        descriptionDetailProvider = descriptionDetail.getProvider();
                        // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.text
                        descriptionDetailText = descriptionDetail.getText();
                    }

                    // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.translationProvider.equals("google")
                    if (viewModelTranslationProvider != null) {
                        // Only a non-null translation provider equal to the exact lowercase
                        // literal shows the translated badge; a null or differently cased value
                        // leaves it hidden.
                        viewModelTranslationProviderEqualsGoogle = viewModelTranslationProvider.equals("google");
                    }
                    // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.provider != null
                    descriptionDetailProviderNotNull = (descriptionDetailProvider) != (null);
                    // read viewModel.exploredDetail.getValue().detailedPlace.detail.description.text != null
                    descriptionDetailTextNotNull = (descriptionDetailText) != (null);
            }
            // The loading check compares by reference to the Loading singleton, so any other
            // state, or a null value, gives false.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(1, viewModelViewState);

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateValue = viewModelViewState.getValue();
                    }

                    // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                    viewModelIsLoading = (viewModelViewStateValue == (ViewState.Loading.INSTANCE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.places
                        viewModelPlaces = viewModel.getPlaces();
                    }
                    updateLiveDataRegistration(2, viewModelPlaces);

                    // A null places value skips isEmpty and counts as not empty, so the list card
                    // stays visible; only an actual empty list hides it.
                    if (viewModelPlaces != null) {
                        // read viewModel.places.getValue()
                        viewModelPlacesValue = viewModelPlaces.getValue();
                    }

                    // read !viewModel.places.getValue().empty
                    viewModelPlacesValueNotEmpty = !(viewModelPlacesValue != null ? viewModelPlacesValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imagesCount
                        viewModelImagesCount = viewModel.getImagesCount();
                    }
                    // Slot 3 follows the count LiveData; a change there sets 0x8 and reruns only
                    // this block and its matching view updates.
                    updateLiveDataRegistration(3, viewModelImagesCount);

                    if (viewModelImagesCount != null) {
                        // read viewModel.imagesCount.getValue()
                        viewModelImagesCountGet = viewModelImagesCount.getValue();
                    }

                    // safeUnbox turns a null count into 0. Example: a value of 3 gives true and
                    // the text "3"; a null value gives false and the text "0", so the count
                    // container is hidden.
                    viewModelImagesCountGetInt = ViewDataBinding.safeUnbox(viewModelImagesCountGet);
                    // read viewModel.imagesCount.getValue() > 0
                    viewModelImagesCountGetIntGreaterThan0 = (viewModelImagesCountGetInt) > (0);
                    viewModelImagesCountGetToString = Integer.toString(viewModelImagesCountGetInt);

                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelImagesCountGetIntGreaterThan0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.information
                        viewModelInformation = viewModel.getInformation();
                    }
                    // Slot 4 holds the information list; as with places, a null value counts as
                    // not empty and keeps its card shown.
                    updateLiveDataRegistration(4, viewModelInformation);

                    if (viewModelInformation != null) {
                        // read viewModel.information.getValue()
                        viewModelInformationValue = viewModelInformation.getValue();
                    }

                    // read !viewModel.information.getValue().empty
                    viewModelInformationValueNotEmpty = !(viewModelInformationValue != null ? viewModelInformationValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tours
                        viewModelTours = viewModel.getTours();
                    }
                    // Slot 5 holds the tours list, handled the same way and applied to toursCard.
                    updateLiveDataRegistration(5, viewModelTours);

                    if (viewModelTours != null) {
                        // read viewModel.tours.getValue()
                        viewModelToursValue = viewModelTours.getValue();
                    }

                    // read !viewModel.tours.getValue().empty
                    viewModelToursValueNotEmpty = !(viewModelToursValue != null ? viewModelToursValue.isEmpty() : false);
            }
        }
        // Applies the detail values: the name goes to both toolbar titles and two text views, and
        // the description card is shown only when the description text is non-null.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.collapsingToolbar.setTitle(viewModelExploredDetailName);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelExploredDetailName);
            ViewExtensionsKt.setVisibility(this.placeDescriptionCard, descriptionDetailTextNotNull);
            TextViewBindingAdapter.setText(this.placeDescriptionDescription, descriptionDetailText);
            // The provider view is visible only when a provider is present.
            ViewExtensionsKt.setVisibility(this.placeDescriptionProvider, descriptionDetailProviderNotNull);
            // The translated badge depends only on the translation provider; provider and text
            // control the other two description views independently.
            ViewExtensionsKt.setVisibility(this.poiDetailGoogleTranslated, viewModelTranslationProviderEqualsGoogle);
            TextViewBindingAdapter.setText(this.poiDetailName, viewModelExploredDetailName);
            ViewExtensionsKt.setVisibility(this.poiLinksCard, viewModelExploredDetailLinksNotEmpty);
            this.toolbar.setTitle(viewModelExploredDetailName);
        }
        // A count above 0 shows the count and lets the image container take clicks and focus; at 0
        // it is neither clickable nor focusable.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewExtensionsKt.setVisibility(this.imageCountContainer, viewModelImagesCountGetIntGreaterThan0);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelImagesCountGetToString);
            ((FrameLayout) this.poiDetailImageContainer).setClickable(viewModelImagesCountGetIntGreaterThan0);
            ((FrameLayout) this.poiDetailImageContainer).setFocusable(viewModelImagesCountGetIntGreaterThan0);
        }
        // mboundView16 tracks the loading check; no other view reads the view state.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewExtensionsKt.setVisibility(this.mboundView16, viewModelIsLoading);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewExtensionsKt.setVisibility(this.poiInformationCard, viewModelInformationValueNotEmpty);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewExtensionsKt.setVisibility(this.poiListCard, viewModelPlacesValueNotEmpty);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewExtensionsKt.setVisibility(this.toursCard, viewModelToursValueNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.exploredDetail
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.places
        flag 3 (0x8L): viewModel.imagesCount
        flag 4 (0x10L): viewModel.information
        flag 5 (0x20L): viewModel.tours
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.imagesCount.getValue() > 0 is false
        flag 9 (0x200L): viewModel.imagesCount.getValue() > 0 is true
    flag mapping end*/
}
