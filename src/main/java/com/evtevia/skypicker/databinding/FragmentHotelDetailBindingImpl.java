/*
 * Binds the hotel detail screen's views to a HotelDetailViewModel through seven observed LiveData
 * sources, and routes nine click targets back to view-model methods. A LiveData change arrives in
 * onFieldChange, which sets one bit per source in mDirtyFlags; setViewModel sets a view-model bit,
 * invalidateAll sets a full-refresh bit, and each of these schedules a rebind. executeBindings
 * then takes and clears the flags under the object lock, reads only the sources whose own bit, the
 * view-model bit or the full-refresh bit is set, and pushes text, visibility, drawables and list
 * entries into the views. Clicks come back through _internalCallbackOnClick, keyed by a numeric
 * source id.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements the callback Listener so that the shared OnClickListener wrappers created in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentHotelDetailBindingImpl extends FragmentHotelDetailBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 31 to 35 of the bindings array. These views carry no bound
     * expressions, but they still have to be found by id so they can be handed to the base
     * binding's constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotel_detail_scroll_view, 31);
        sViewsWithIds.put(R.id.hotel_detail, 32);
        sViewsWithIds.put(R.id.hotel_start_guideline, 33);
        sViewsWithIds.put(R.id.hotel_end_guideline, 34);
        sViewsWithIds.put(R.id.hotel_summary_total_label, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.view.View.OnClickListener mCallback192;
    @NonNull
    private final android.view.View.OnClickListener mCallback193;
    @NonNull
    private final android.view.View.OnClickListener mCallback198;
    @NonNull
    private final android.view.View.OnClickListener mCallback199;
    @NonNull
    private final android.view.View.OnClickListener mCallback191;
    @NonNull
    private final android.view.View.OnClickListener mCallback196;
    @NonNull
    private final android.view.View.OnClickListener mCallback197;
    @NonNull
    private final android.view.View.OnClickListener mCallback194;
    @NonNull
    private final android.view.View.OnClickListener mCallback195;
    // variables
    private java.util.List<com.draviria.android.hotels.ui.detail.model.SummaryVisual.SummaryItemVisual> mOldViewModelDetailVisualDataSummarySummaryItems;
    /**
     * Item layout id that was passed to the previous setEntries call. It is sent together with the
     * previous list so the adapter sees both the old and the new state. It is 0 before the first
     * pass that reads the detail data.
     */
    private int mOldAndroidLayoutItemHotelDetailSummary;

    /**
     * mapBindings walks the view tree under root and fills a 36-slot array (indexes 0 to 35) using
     * the layout's view tags and sViewsWithIds. The private constructor then casts each slot to
     * its view type.
     */
    public FragmentHotelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentHotelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the seven local field slots, 0 to 6, used by updateLiveDataRegistration
        // and onFieldChange. The argument order decides which slot lands in which base-class view
        // field, so slot indexes here, in sViewsWithIds and in mapBindings must stay in step.
        super(bindingComponent, root, 7
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[30]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[1]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RatingBar) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.View) bindings[23]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // view's tag no longer holds that marker once binding setup is done.
        this.bookButton.setTag(null);
        this.closeButton.setTag(null);
        this.hotelAddress.setTag(null);
        this.hotelBookingCom.setTag(null);
        this.hotelCity.setTag(null);
        this.hotelDescription.setTag(null);
        this.hotelDescriptionTitle.setTag(null);
        this.hotelEquipmentChips.setTag(null);
        this.hotelEquipmentShowMore.setTag(null);
        this.hotelEquipmentTitle.setTag(null);
        this.hotelImage.setTag(null);
        this.hotelMapBackground.setTag(null);
        this.hotelMapOverlay.setTag(null);
        this.hotelPoweredBy.setTag(null);
        this.hotelRating.setTag(null);
        this.hotelRatingBottomDivider.setTag(null);
        this.hotelRatingNumber.setTag(null);
        this.hotelRatingTopDivider.setTag(null);
        this.hotelReviewCount.setTag(null);
        this.hotelRooms.setTag(null);
        this.hotelRoomsTitle.setTag(null);
        this.hotelStars.setTag(null);
        this.hotelSummary.setTag(null);
        this.hotelSummaryItemList.setTag(null);
        this.hotelSummaryPrice.setTag(null);
        this.hotelSummarySeparator.setTag(null);
        this.hotelTitle.setTag(null);
        this.loadingContainer.setTag(null);
        // The root layout (slot 0) and the chevron image (slot 28) have no field in the base
        // binding, so they are kept here. The chevron's drawable is swapped in executeBindings
        // when the summary expands or collapses.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.viewPriceDetailsShadowBackground.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback192 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries a source id; mCallback191 through mCallback199 carry ids 1 through
        // 9, and a click on a view calls _internalCallbackOnClick with that id. They exist before
        // invalidateAll runs, so the first full bind can attach them.
        mCallback193 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback198 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 8);
        mCallback199 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 9);
        mCallback191 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback196 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        mCallback197 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        mCallback194 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback195 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        // Runs last, after every view and listener is in place, so the first scheduled bind finds
        // everything it touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Setting the 0x100 bit alone is enough, because
                // every block mask in executeBindings includes it. A full refresh therefore
                // rereads all seven sources and reattaches every click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the flag writers. Any set bit, including one raised while a pass
        // was already running, reports pending work.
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
        // Only variable id 97 is accepted, and it is routed to setViewModel. Any other id returns
        // false, telling the caller this layout has no such variable. A null value is passed
        // through and clears the view model.
        if (97 == variableId) {
            setViewModel((com.draviria.android.hotels.ui.detail.HotelDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.hotels.ui.detail.HotelDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every LiveData mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0,
            // 0x1c0). A new view model therefore rereads all seven sources and re-registers each
            // slot on the new view model's LiveData objects.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that variable 97 changed, then schedules
        // executeBindings through the base class.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 summary expanded, 1 title, 2 description expanded, 3 detail data, 4 view state, 5
        // equipment, 6 book button. Returning true asks the base class for a rebind. Slots outside
        // 0 to 6 return false and cause none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSummaryExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsExpandedDescription((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDetailVisualData((androidx.lifecycle.LiveData<com.draviria.android.hotels.ui.detail.model.HotelDetailVisual>) object, fieldId);
            case 4 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 5 :
                return onChangeViewModelEquipmentVisual((androidx.lifecycle.LiveData<com.draviria.android.hotels.ui.detail.model.EquipmentVisual>) object, fieldId);
            case 6 :
                return onChangeViewModelIsBookButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0; only then is bit 0x1 set and true returned. Any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelIsSummaryExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSummaryExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining handlers follow the same pattern, setting bits 0x2, 0x4, 0x8, 0x10, 0x20 and
     * 0x40 in slot order, so slot n always maps to bit 1 shifted left by n.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpandedDescription(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsExpandedDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailVisualData(androidx.lifecycle.LiveData<com.draviria.android.hotels.ui.detail.model.HotelDetailVisual> ViewModelDetailVisualData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEquipmentVisual(androidx.lifecycle.LiveData<com.draviria.android.hotels.ui.detail.model.EquipmentVisual> ViewModelEquipmentVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBookButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being wiped. Every local below starts as
        // null, false or 0, and that is what a view receives when the view model or a value is
        // missing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.hotels.ui.detail.HotelDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSummaryExpanded = null;
        java.lang.Boolean viewModelIsSummaryExpandedAndroidXLifecycleLiveDataGetValue = null;
        boolean viewModelIsSummaryExpandedViewIsExpanded = false;
        android.graphics.drawable.Drawable viewModelIsSummaryExpandedViewIsExpandedViewVisibleImplAndroidViewViewGetContextRComDrawableOrbitIconChevronDownMediumTertiaryAndroidViewViewGetContextRComDrawableOrbitIconChevronUpMediumTertiary = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleAndroidXLifecycleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsExpandedDescription = null;
        java.lang.Boolean viewModelIsExpandedDescriptionAndroidXLifecycleLiveDataGetValue = null;
        boolean viewModelIsExpandedDescriptionViewIsExpandedViewVisibleImpl = false;
        int viewModelTextDescription = 0;
        androidx.lifecycle.LiveData<com.draviria.android.hotels.ui.detail.model.HotelDetailVisual> viewModelDetailVisualData = null;
        com.draviria.android.hotels.ui.detail.model.HotelDetailVisual viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue = null;
        java.util.List<java.lang.String> viewModelDetailVisualDataEquipment = null;
        int viewModelDetailVisualDataScoreTextColor = 0;
        java.lang.String viewModelDetailVisualDataRatingLabel = null;
        android.graphics.drawable.Drawable viewModelDetailVisualDataScoreBackgroundDrawable = null;
        int viewModelDetailVisualDataStarCount = 0;
        java.lang.String viewModelDetailVisualDataCity = null;
        java.lang.String viewModelDetailVisualDataScore = null;
        java.lang.String viewModelDetailVisualDataAddress = null;
        java.util.List<com.draviria.android.hotels.ui.detail.model.RoomVisual> viewModelDetailVisualDataRooms = null;
        java.lang.String viewModelDetailVisualDataImageUrl = null;
        java.lang.String viewModelDetailVisualDataDescription = null;
        java.lang.String viewModelDetailVisualDataReviewCount = null;
        com.draviria.android.hotels.ui.detail.model.SummaryVisual viewModelDetailVisualDataSummary = null;
        boolean viewModelDetailVisualDataEquipmentIsEmpty = false;
        boolean viewModelDetailVisualDataCityIsEmpty = false;
        boolean viewModelDetailVisualDataScoreIsEmpty = false;
        boolean viewModelDetailVisualDataAddressIsEmpty = false;
        boolean viewModelDetailVisualDataRoomsIsEmpty = false;
        boolean viewModelDetailVisualDataDescriptionIsEmpty = false;
        boolean viewModelDetailVisualDataReviewCountIsEmpty = false;
        boolean viewModelDetailVisualDataEquipmentViewIsVisible = false;
        boolean viewModelDetailVisualDataCityViewIsVisible = false;
        boolean viewModelDetailVisualDataScoreViewIsVisible = false;
        boolean viewModelDetailVisualDataAddressViewIsVisible = false;
        boolean viewModelDetailVisualDataRoomsViewIsVisible = false;
        boolean viewModelDetailVisualDataDescriptionViewIsVisible = false;
        boolean viewModelDetailVisualDataReviewCountViewIsVisible = false;
        java.util.List<com.draviria.android.hotels.ui.detail.model.SummaryVisual.SummaryItemVisual> viewModelDetailVisualDataSummarySummaryItems = null;
        java.lang.String viewModelDetailVisualDataSummaryTotal = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateAndroidXLifecycleLiveDataGetValue = null;
        boolean viewModelViewStateLoading = false;
        androidx.lifecycle.LiveData<com.draviria.android.hotels.ui.detail.model.EquipmentVisual> viewModelEquipmentVisual = null;
        com.draviria.android.hotels.ui.detail.model.EquipmentVisual viewModelEquipmentVisualAndroidXLifecycleLiveDataGetValue = null;
        java.lang.String viewModelEquipmentVisualShowMoreText = null;
        boolean viewModelEquipmentVisualShowMoreTextNotNull = false;
        boolean viewModelEquipmentVisualShowMoreTextNull = false;
        java.lang.String viewModelEquipmentVisualShowMoreTextNullEmptyEquipmentVisualShowMoreText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBookButtonVisible = null;
        java.lang.Boolean viewModelIsBookButtonVisibleAndroidXLifecycleLiveDataGetValue = null;
        boolean viewModelIsBookButtonVisibleViewIsVisibleImpl = false;

        // 0x1ff covers bits 0 to 8, the seven sources plus the view-model and full-refresh bits.
        // When none is set, no source is read here.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = 0x100 (full refresh) + 0x80 (view model) + 0x1 (this LiveData). Each source
            // block below has the same shape with its own low bit; for example, the title block
            // uses 0x182.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSummaryExpanded
                        viewModelIsSummaryExpanded = viewModel.isSummaryExpanded();
                    }
                    // Points slot 0 at this LiveData, or clears the slot when it is null, so later
                    // changes reach onChangeViewModelIsSummaryExpanded. This runs even when no
                    // view model is set.
                    updateLiveDataRegistration(0, viewModelIsSummaryExpanded);


                    if (viewModelIsSummaryExpanded != null) {
                        // read viewModel.isSummaryExpanded.getValue()
                        viewModelIsSummaryExpandedAndroidXLifecycleLiveDataGetValue = viewModelIsSummaryExpanded.getValue();
                    }

                    // read viewModel.isSummaryExpanded.getValue().booleanValue()
                    viewModelIsSummaryExpandedViewIsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSummaryExpandedAndroidXLifecycleLiveDataGetValue);
                if((dirtyFlags & 0x181L) != 0) {
                    // safeUnbox turns a null value into false, so an unset LiveData counts as
                    // collapsed. True picks the chevron-down drawable and false the chevron-up
                    // one, both loaded with the context of the slot-28 image.
                    if(viewModelIsSummaryExpandedViewIsExpanded) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isSummaryExpanded.getValue().booleanValue() ? @drawable/orbit_icon_chevron_down_medium_tertiary : @drawable/orbit_icon_chevron_up_medium_tertiary
                    viewModelIsSummaryExpandedViewIsExpandedViewVisibleImplAndroidViewViewGetContextRComDrawableOrbitIconChevronDownMediumTertiaryAndroidViewViewGetContextRComDrawableOrbitIconChevronUpMediumTertiary = ((viewModelIsSummaryExpandedViewIsExpanded) ? 
                    (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView28.getContext(), R.drawable.orbit_icon_chevron_down_medium_tertiary)) : 
                    (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView28.getContext(), R.drawable.orbit_icon_chevron_up_medium_tertiary)));
            }
            // The title value goes straight to hotelTitle. A null view model, LiveData or value
            // leaves the text null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleAndroidXLifecycleLiveDataGetValue = viewModelTitle.getValue();
                    }
            }
            // An expanded description gets Integer.MAX_VALUE as its line cap, which removes the
            // limit in practice. A collapsed or unset value (safeUnbox gives false) caps
            // hotelDescription at 6 lines.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpandedDescription
                        viewModelIsExpandedDescription = viewModel.isExpandedDescription();
                    }
                    updateLiveDataRegistration(2, viewModelIsExpandedDescription);


                    if (viewModelIsExpandedDescription != null) {
                        // read viewModel.isExpandedDescription.getValue()
                        viewModelIsExpandedDescriptionAndroidXLifecycleLiveDataGetValue = viewModelIsExpandedDescription.getValue();
                    }

                    // read viewModel.isExpandedDescription.getValue().booleanValue()
                    viewModelIsExpandedDescriptionViewIsExpandedViewVisibleImpl = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsExpandedDescriptionAndroidXLifecycleLiveDataGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelIsExpandedDescriptionViewIsExpandedViewVisibleImpl) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isExpandedDescription.getValue().booleanValue() ? Integer.MAX_VALUE : 6
                    viewModelTextDescription = ((viewModelIsExpandedDescriptionViewIsExpandedViewVisibleImpl) ? (java.lang.Integer.MAX_VALUE) : (6));
            }
            // Reads every field of the detail data in one pass. If the LiveData or its value is
            // null, all strings, lists and the summary stay null, and the star count and score
            // text color stay 0.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailVisualData
                        viewModelDetailVisualData = viewModel.getDetailVisualData();
                    }
                    updateLiveDataRegistration(3, viewModelDetailVisualData);


                    if (viewModelDetailVisualData != null) {
                        // read viewModel.detailVisualData.getValue()
                        viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue = viewModelDetailVisualData.getValue();
                    }


                    // All thirteen getters are read together, so any change to the detail LiveData
                    // rebinds every view fed from it.
                    if (viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue != null) {
                        // read viewModel.detailVisualData.getValue().equipment
                        viewModelDetailVisualDataEquipment = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getEquipment();
                        // read viewModel.detailVisualData.getValue().scoreTextColor
                        viewModelDetailVisualDataScoreTextColor = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getScoreTextColor();
                        // read viewModel.detailVisualData.getValue().ratingLabel
                        viewModelDetailVisualDataRatingLabel = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getRatingLabel();
                        // read viewModel.detailVisualData.getValue().scoreBackgroundDrawable
                        viewModelDetailVisualDataScoreBackgroundDrawable = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getScoreBackgroundDrawable();
                        // read viewModel.detailVisualData.getValue().stars
                        viewModelDetailVisualDataStarCount = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getStars();
                        // read viewModel.detailVisualData.getValue().city
                        viewModelDetailVisualDataCity = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getCity();
                        // read viewModel.detailVisualData.getValue().score
                        viewModelDetailVisualDataScore = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getScore();
                        // read viewModel.detailVisualData.getValue().address
                        viewModelDetailVisualDataAddress = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getAddress();
                        // read viewModel.detailVisualData.getValue().rooms
                        viewModelDetailVisualDataRooms = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getRooms();
                        // read viewModel.detailVisualData.getValue().hotelImageUrl
                        viewModelDetailVisualDataImageUrl = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getHotelImageUrl();
                        // read viewModel.detailVisualData.getValue().description
                        viewModelDetailVisualDataDescription = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getDescription();
                        // read viewModel.detailVisualData.getValue().reviewCount
                        viewModelDetailVisualDataReviewCount = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getReviewCount();
                        // read viewModel.detailVisualData.getValue().summary
                        viewModelDetailVisualDataSummary = viewModelDetailVisualDataAndroidXLifecycleLiveDataGetValue.getSummary();
                    }


                    // Each isEmpty call is guarded. A null field leaves its IsEmpty flag false, so
                    // its visibility flag (the negation) is true. For example, a null city still
                    // shows hotelCity with null text, while "" hides it.
                    if (viewModelDetailVisualDataEquipment != null) {
                        // read viewModel.detailVisualData.getValue().equipment.isEmpty()
                        viewModelDetailVisualDataEquipmentIsEmpty = viewModelDetailVisualDataEquipment.isEmpty();
                    }


                    if (viewModelDetailVisualDataCity != null) {
                        // read viewModel.detailVisualData.getValue().city.isEmpty()
                        viewModelDetailVisualDataCityIsEmpty = viewModelDetailVisualDataCity.isEmpty();
                    }


                    if (viewModelDetailVisualDataScore != null) {
                        // read viewModel.detailVisualData.getValue().score.isEmpty()
                        viewModelDetailVisualDataScoreIsEmpty = viewModelDetailVisualDataScore.isEmpty();
                    }


                    if (viewModelDetailVisualDataAddress != null) {
                        // read viewModel.detailVisualData.getValue().address.isEmpty()
                        viewModelDetailVisualDataAddressIsEmpty = viewModelDetailVisualDataAddress.isEmpty();
                    }


                    if (viewModelDetailVisualDataRooms != null) {
                        // read viewModel.detailVisualData.getValue().rooms.isEmpty()
                        viewModelDetailVisualDataRoomsIsEmpty = viewModelDetailVisualDataRooms.isEmpty();
                    }


                    if (viewModelDetailVisualDataDescription != null) {
                        // read viewModel.detailVisualData.getValue().description.isEmpty()
                        viewModelDetailVisualDataDescriptionIsEmpty = viewModelDetailVisualDataDescription.isEmpty();
                    }


                    if (viewModelDetailVisualDataReviewCount != null) {
                        // read viewModel.detailVisualData.getValue().reviewCount.isEmpty()
                        viewModelDetailVisualDataReviewCountIsEmpty = viewModelDetailVisualDataReviewCount.isEmpty();
                    }


                    // Items and total are taken from the summary only when it is present.
                    // Otherwise the list entries and the price text are bound as null.
                    if (viewModelDetailVisualDataSummary != null) {
                        // read viewModel.detailVisualData.getValue().summary.getSummaryItems()
                        viewModelDetailVisualDataSummarySummaryItems = viewModelDetailVisualDataSummary.getSummaryItems();
                        // read viewModel.detailVisualData.getValue().summary.getTotal()
                        viewModelDetailVisualDataSummaryTotal = viewModelDetailVisualDataSummary.getTotal();
                    }

                    // read !viewModel.detailVisualData.getValue().equipment.isEmpty()
                    viewModelDetailVisualDataEquipmentViewIsVisible = !viewModelDetailVisualDataEquipmentIsEmpty;

                    // read !viewModel.detailVisualData.getValue().city.isEmpty()
                    viewModelDetailVisualDataCityViewIsVisible = !viewModelDetailVisualDataCityIsEmpty;

                    // read !viewModel.detailVisualData.getValue().score.isEmpty()
                    viewModelDetailVisualDataScoreViewIsVisible = !viewModelDetailVisualDataScoreIsEmpty;

                    // read !viewModel.detailVisualData.getValue().address.isEmpty()
                    viewModelDetailVisualDataAddressViewIsVisible = !viewModelDetailVisualDataAddressIsEmpty;

                    // read !viewModel.detailVisualData.getValue().rooms.isEmpty()
                    viewModelDetailVisualDataRoomsViewIsVisible = !viewModelDetailVisualDataRoomsIsEmpty;

                    // read !viewModel.detailVisualData.getValue().description.isEmpty()
                    viewModelDetailVisualDataDescriptionViewIsVisible = !viewModelDetailVisualDataDescriptionIsEmpty;

                    // read !viewModel.detailVisualData.getValue().reviewCount.isEmpty()
                    viewModelDetailVisualDataReviewCountViewIsVisible = !viewModelDetailVisualDataReviewCountIsEmpty;

            }
            // loadingContainer is shown only when the current state is the Loading.INSTANCE object
            // itself, compared by reference. A null state or any other state hides it.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(4, viewModelViewState);


                    // A null view model or LiveData leaves the value null, which compares unequal
                    // to Loading.INSTANCE and so hides the loading view.
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateAndroidXLifecycleLiveDataGetValue = viewModelViewState.getValue();
                    }

                    // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                    viewModelViewStateLoading = (viewModelViewStateAndroidXLifecycleLiveDataGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            // The show-more text comes from a separate LiveData, so it can update without
            // rereading the detail data that drives the chips.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.equipmentVisual
                        viewModelEquipmentVisual = viewModel.getEquipmentVisual();
                    }
                    updateLiveDataRegistration(5, viewModelEquipmentVisual);


                    if (viewModelEquipmentVisual != null) {
                        // read viewModel.equipmentVisual.getValue()
                        viewModelEquipmentVisualAndroidXLifecycleLiveDataGetValue = viewModelEquipmentVisual.getValue();
                    }


                    // A missing equipment value leaves showMoreText null. That hides the show-more
                    // view and gives it "" instead of null text; any non-null text, even an empty
                    // one, makes the view visible.
                    if (viewModelEquipmentVisualAndroidXLifecycleLiveDataGetValue != null) {
                        // read viewModel.equipmentVisual.getValue().showMoreText
                        viewModelEquipmentVisualShowMoreText = viewModelEquipmentVisualAndroidXLifecycleLiveDataGetValue.getShowMoreText();
                    }

                    // read viewModel.equipmentVisual.getValue().showMoreText != null
                    viewModelEquipmentVisualShowMoreTextNotNull = (viewModelEquipmentVisualShowMoreText) != (null);

                    // read viewModel.equipmentVisual.getValue().showMoreText == null
                    viewModelEquipmentVisualShowMoreTextNull = (viewModelEquipmentVisualShowMoreText) == (null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelEquipmentVisualShowMoreTextNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.equipmentVisual.getValue().showMoreText == null ? "" : viewModel.equipmentVisual.getValue().showMoreText
                    viewModelEquipmentVisualShowMoreTextNullEmptyEquipmentVisualShowMoreText = ((viewModelEquipmentVisualShowMoreTextNull) ? ("") : (viewModelEquipmentVisualShowMoreText));
            }
            // safeUnbox maps a null value to false, so an unset LiveData hides the book button.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBookButtonVisible
                        viewModelIsBookButtonVisible = viewModel.isBookButtonVisible();
                    }
                    updateLiveDataRegistration(6, viewModelIsBookButtonVisible);


                    if (viewModelIsBookButtonVisible != null) {
                        // read viewModel.isBookButtonVisible.getValue()
                        viewModelIsBookButtonVisibleAndroidXLifecycleLiveDataGetValue = viewModelIsBookButtonVisible.getValue();
                    }

                    // read viewModel.isBookButtonVisible.getValue().booleanValue()
                    viewModelIsBookButtonVisibleViewIsVisibleImpl = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBookButtonVisibleAndroidXLifecycleLiveDataGetValue);
            }
        }
        // Only a full refresh (0x100) attaches listeners. setViewModel and LiveData changes never
        // reattach them, which works because the callbacks read mViewModel at click time instead
        // of capturing it here.
        if ((dirtyFlags & 0x100L) != 0) {

            this.bookButton.setOnClickListener(mCallback199);
            this.closeButton.setOnClickListener(mCallback198);
            this.hotelDescription.setOnClickListener(mCallback194);
            this.hotelEquipmentShowMore.setOnClickListener(mCallback195);
            this.hotelImage.setOnClickListener(mCallback191);
            this.hotelMapBackground.setOnClickListener(mCallback192);
            this.hotelMapOverlay.setOnClickListener(mCallback193);
            this.hotelSummary.setOnClickListener(mCallback197);
            this.viewPriceDetailsShadowBackground.setOnClickListener(mCallback196);
        }
        // One flag drives both bookButton and hotelSummary, so the summary bar appears and
        // disappears together with the book button.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bookButton, viewModelIsBookButtonVisibleViewIsVisibleImpl);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelSummary, viewModelIsBookButtonVisibleViewIsVisibleImpl);
        }
        // Every detail-data view updates together whenever bit 0x8, 0x80 or 0x100 is set, even if
        // only one field of the data changed.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelAddress, viewModelDetailVisualDataAddress);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelAddress, viewModelDetailVisualDataAddressViewIsVisible);
            // This view follows the rooms flag rather than its own field, so it hides whenever the
            // rooms list is empty or shows whenever rooms exist.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelBookingCom, viewModelDetailVisualDataRoomsViewIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelCity, viewModelDetailVisualDataCity);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelCity, viewModelDetailVisualDataCityViewIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelDescription, viewModelDetailVisualDataDescription);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelDescription, viewModelDetailVisualDataDescriptionViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelDescriptionTitle, viewModelDetailVisualDataDescriptionViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelEquipmentChips, viewModelDetailVisualDataEquipmentViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelEquipmentTitle, viewModelDetailVisualDataEquipmentViewIsVisible);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageUrl(this.hotelImage, viewModelDetailVisualDataImageUrl);
            // The map background and overlay follow the address flag, so the whole map area hides
            // together with an empty address.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelMapBackground, viewModelDetailVisualDataAddressViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelMapOverlay, viewModelDetailVisualDataAddressViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelPoweredBy, viewModelDetailVisualDataRoomsViewIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelRating, viewModelDetailVisualDataRatingLabel);
            // The rating label, both dividers and the score badge all follow the score flag. The
            // badge's background drawable and text color come from the same data object.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRating, viewModelDetailVisualDataScoreViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRatingBottomDivider, viewModelDetailVisualDataScoreViewIsVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.hotelRatingNumber, viewModelDetailVisualDataScoreBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelRatingNumber, viewModelDetailVisualDataScore);
            this.hotelRatingNumber.setTextColor(viewModelDetailVisualDataScoreTextColor);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRatingNumber, viewModelDetailVisualDataScoreViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRatingTopDivider, viewModelDetailVisualDataScoreViewIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelReviewCount, viewModelDetailVisualDataReviewCount);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelReviewCount, viewModelDetailVisualDataReviewCountViewIsVisible);
            // hotelRooms and hotelRoomsTitle share the rooms flag with hotelPoweredBy and the view
            // set a few lines above.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRooms, viewModelDetailVisualDataRoomsViewIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelRoomsTitle, viewModelDetailVisualDataRoomsViewIsVisible);
            // Sets how many stars the RatingBar draws. A missing data value gives 0.
            this.hotelStars.setNumStars(viewModelDetailVisualDataStarCount);
            // The previous list and item layout are passed along with the new ones so the adapter
            // receives both. On the first such bind the previous list is null and the previous
            // layout is 0.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setEntries(this.hotelSummaryItemList, mOldViewModelDetailVisualDataSummarySummaryItems, mOldAndroidLayoutItemHotelDetailSummary, viewModelDetailVisualDataSummarySummaryItems, R.layout.item_hotel_detail_summary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelSummaryPrice, viewModelDetailVisualDataSummaryTotal);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Applies the cap computed from the description-expanded flag: 6 lines when collapsed,
            // Integer.MAX_VALUE when expanded.
            this.hotelDescription.setMaxLines(viewModelTextDescription);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The null-safe text is set before the visibility, so a hidden view carries "" rather
            // than stale text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelEquipmentShowMore, viewModelEquipmentVisualShowMoreTextNullEmptyEquipmentVisualShowMoreText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelEquipmentShowMore, viewModelEquipmentVisualShowMoreTextNotNull);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Expanding the summary shows the item list, the separator and the shadow background,
            // and swaps the chevron. Tapping that shadow (source id 6) calls onSummaryClicked just
            // as the summary bar itself does.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelSummaryItemList, viewModelIsSummaryExpandedViewIsExpanded);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.hotelSummarySeparator, viewModelIsSummaryExpandedViewIsExpanded);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageDrawable(this.mboundView28, viewModelIsSummaryExpandedViewIsExpandedViewVisibleImplAndroidViewViewGetContextRComDrawableOrbitIconChevronDownMediumTertiaryAndroidViewViewGetContextRComDrawableOrbitIconChevronUpMediumTertiary);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.viewPriceDetailsShadowBackground, viewModelIsSummaryExpandedViewIsExpanded);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Uses the value read from the title LiveData; when bit 0x2 alone is set, only this
            // view is touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelTitle, viewModelTitleAndroidXLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Driven only by the view-state block, so loading changes never rebind the detail
            // views.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingContainer, viewModelViewStateLoading);
        }
        // This runs after setEntries, so that call compared against the list from the previous
        // pass, not the list just bound.
        if ((dirtyFlags & 0x188L) != 0) {
            // remember the bound summary items so the next setEntries call can diff against them
            mOldViewModelDetailVisualDataSummarySummaryItems = viewModelDetailVisualDataSummarySummaryItems;
            mOldAndroidLayoutItemHotelDetailSummary = R.layout.item_hotel_detail_summary;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.hotels.ui.detail.HotelDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids map to views as wired in executeBindings: 1 hotelImage, 2 hotelMapBackground,
        // 3 hotelMapOverlay, 4 hotelDescription, 5 hotelEquipmentShowMore, 6
        // viewPriceDetailsShadowBackground, 7 hotelSummary, 8 closeButton, 9 bookButton. Ids
        // outside 1 to 9 do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onGalleryClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Every case checks the view model read at click time, so a click made while no
                // view model is bound is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGalleryClicked();
                }
                break;
            }
            // Source id 8 belongs to closeButton.
            case 8: {
                // viewModel.onClose()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClose();
                }
                break;
            }
            // Source id 9 belongs to bookButton, whose visibility follows the book-button
            // LiveData.
            case 9: {
                // viewModel.onBook()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBook();
                }
                break;
            }
            // Source id 6 is the shadow background that is shown only while the summary is
            // expanded, so tapping outside the expanded summary calls the same method as the
            // summary bar.
            case 6: {
                // viewModel.onSummaryClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSummaryClicked();
                }
                break;
            }
            // Source id 7 is the summary bar itself, which shares bookButton's visibility flag.
            case 7: {
                // viewModel.onSummaryClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSummaryClicked();
                }
                break;
            }
            // Source id 4 is hotelDescription, whose line cap follows the description-expanded
            // LiveData.
            case 4: {
                // viewModel.onDescriptionClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDescriptionClicked();
                }
                break;
            }
            // Source id 5 is the show-more view, which can only be tapped while it is visible,
            // that is, while showMoreText is non-null.
            case 5: {
                // viewModel.onAdditionalEquipmentClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAdditionalEquipmentClicked();
                }
                break;
            }
            // Source id 2 is the map background, which is visible only while the address is
            // non-empty.
            case 2: {
                // viewModel.onMapClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClicked();
                }
                break;
            }
            // Source id 3 is the map overlay; both map views end in onMapClicked.
            case 3: {
                // viewModel.onMapClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMapClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSummaryExpanded
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isExpandedDescription
        flag 3 (0x8L): viewModel.detailVisualData
        flag 4 (0x10L): viewModel.viewState
        flag 5 (0x20L): viewModel.equipmentVisual
        flag 6 (0x40L): viewModel.isBookButtonVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isExpandedDescription.getValue().booleanValue() ? Integer.MAX_VALUE : 6
        flag 10 (0x400L): viewModel.isExpandedDescription.getValue().booleanValue() ? Integer.MAX_VALUE : 6
        flag 11 (0x800L): viewModel.isSummaryExpanded.getValue().booleanValue() ? @drawable/orbit_icon_chevron_down_medium_tertiary : @drawable/orbit_icon_chevron_up_medium_tertiary
        flag 12 (0x1000L): viewModel.isSummaryExpanded.getValue().booleanValue() ? @drawable/orbit_icon_chevron_down_medium_tertiary : @drawable/orbit_icon_chevron_up_medium_tertiary
        flag 13 (0x2000L): viewModel.equipmentVisual.getValue().showMoreText == null ? "" : viewModel.equipmentVisual.getValue().showMoreText
        flag 14 (0x4000L): viewModel.equipmentVisual.getValue().showMoreText == null ? "" : viewModel.equipmentVisual.getValue().showMoreText
    flag mapping end*/
}
