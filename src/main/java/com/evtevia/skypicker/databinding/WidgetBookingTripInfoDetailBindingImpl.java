/*
 * Binds an expandable trip-detail layout to a TripInfoDetailViewModel by observing two LiveData
 * fields: isExpanded drives the icon's selected state and the itinerary detail's visibility, and
 * itineraryDetailVisual is handed to the itinerary detail view. Each source has its own dirty bit,
 * so executeBindings redraws only the views that depend on what changed. Clicks on the
 * expand/collapse container go through an OnClickListener with source id 1 to
 * _internalCallbackOnClick, which calls toggleDetails. mDirtyFlags, guarded by synchronized(this),
 * is shared by the setter, the change callbacks and executeBindings.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

@SuppressWarnings("unchecked")
public class WidgetBookingTripInfoDetailBindingImpl extends WidgetBookingTripInfoDetailBinding
    implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without bindings get slots 4 to 6 in the mapBindings array; the places image
        // switcher, itinerary summary and details container are only handed to the superclass.
        sViewsWithIds.put(R.id.places_image_switcher, 4);
        sViewsWithIds.put(R.id.itinerary_summary, 5);
        sViewsWithIds.put(R.id.details_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public WidgetBookingTripInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetBookingTripInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for isExpanded and slot 1 for itineraryDetailVisual.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout) bindings[3]
            , (com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail.ItinerarySummaryWidget) bindings[5]
            , (com.evtevia.skypicker.widget.SensorImageSwitcher) bindings[4]
            );
        // Clears the tags mapBindings used to find each bound view; the root is tagged by
        // setRootTag.
        this.expandCollapseContainer.setTag(null);
        this.expandCollapseIcon.setTag(null);
        this.itineraryDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes both masks 0xd and 0xe as well as the 0x8 listener test, so
                // this one value forces every view to refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // Only variable id 97 is accepted; any other id returns false and changes nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 for isExpanded,
        // 1 for itineraryDetailVisual.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItineraryDetailVisual((androidx.lifecycle.LiveData<com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsExpanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change in isExpanded sets bit 0x1, which falls in 0xd but not in 0xe,
                        // so only the icon and the visibility are redone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItineraryDetailVisual(androidx.lifecycle.LiveData<com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual> ViewModelItineraryDetailVisual, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 falls in 0xe but not in 0xd, so only the itinerary detail visual
                        // is re-applied.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set during binding trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual> viewModelItineraryDetailVisual = null;
        com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual viewModelItineraryDetailVisualGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsExpanded = null;
        boolean viewModelIsExpandedGetValue = false;
        com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel viewModel = mViewModel;





        // 0xf is the union of all four bits, and the inner tests pick the branches; with flags
        // 0x1, 0x1 & 0xd = 1 reads isExpanded, while 0x1 & 0xe = 0 skips itineraryDetailVisual.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpanded
                        viewModelIsExpanded = viewModel.isExpanded();
                    }
                    // Registered even when null, so a removed view model stops being observed.
                    updateLiveDataRegistration(0, viewModelIsExpanded);


                    if (viewModelIsExpanded != null) {
                        // read viewModel.isExpanded.getValue()
                        viewModelIsExpandedGetValue = safeUnbox(viewModelIsExpanded.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itineraryDetailVisual
                        viewModelItineraryDetailVisual = viewModel.getItineraryDetailVisual();
                    }
                    updateLiveDataRegistration(1, viewModelItineraryDetailVisual);


                    if (viewModelItineraryDetailVisual != null) {
                        // read viewModel.itineraryDetailVisual.getValue()
                        viewModelItineraryDetailVisualGetValue = viewModelItineraryDetailVisual.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is fixed, so it is attached only on a full invalidation.
            this.expandCollapseContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.expandCollapseIcon, viewModelIsExpandedGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.itineraryDetail, viewModelIsExpandedGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null when there is no view model, LiveData or value.
            com.draviria.android.search.traveldetail.widget.ItineraryDetailLayoutKt.setItineraryDetailVisual(this.itineraryDetail, viewModelItineraryDetailVisualGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel viewModel = mViewModel;



        // Reads mViewModel once into a local, so the null test and the toggleDetails call see the
        // same object; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleDetails();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isExpanded
        flag 1 (0x2L): viewModel.itineraryDetailVisual
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
