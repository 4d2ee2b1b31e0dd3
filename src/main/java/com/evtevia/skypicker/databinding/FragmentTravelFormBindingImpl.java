/*
 * Binds a travel form layout to a TravelFormViewModel. One LiveData of ITravelVisual from the view
 * model drives the texts, the visibilities and the recycler's selected item, and clicks on two
 * containers are routed back to the view model. Each bit in mDirtyFlags records one reason a
 * rebind is due: the visual changed, the view model was replaced, or everything was invalidated.
 * setViewModel, onFieldChange and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears the bits, reads the view model and pushes the values to the views. The
 * constructor must end with invalidateAll so that the first pass also attaches the click
 * listeners.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.ITravelVisual;
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel;
import com.draviria.android.search.travelform.viewmodel.TravelTypeVisual;
import com.draviria.android.search.travelform.widget.BannerWidget;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.TextViewExtensionsKt;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the two listeners created with ids 1 and 2 be
 * dispatched in _internalCallbackOnClick.
 */
public class FragmentTravelFormBindingImpl extends FragmentTravelFormBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by resource id and each is mapped to its slot in the bindings
        // array. Slots 11 to 15 are filled this way, while slots 0 to 10 are the views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flight_type_passengers_class_padded_container, 11);
        sViewsWithIds.put(R.id.flight_type_passengers_class_container, 12);
        sViewsWithIds.put(R.id.flight_type_passengers_divider, 13);
        sViewsWithIds.put(R.id.search_button_container, 14);
        sViewsWithIds.put(R.id.bottom_banner_container, 15);
    }
    // views
    @NonNull
    private final View travelTypeContainer;
    @NonNull
    private final View passengersAndBagsContainer;
    // listeners
    @NonNull
    private final View.OnClickListener travelTypeClickListener;
    @NonNull
    private final View.OnClickListener passengersAndBagsClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4. The
     * bits are 0x1 for a change of the visual LiveData, 0x2 for a replaced view model, and 0x4 for
     * a full rebind that also attaches the click listeners. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentTravelFormBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Asks mapBindings for 16 views (slots 0 to 15) from the inflated root, using
        // sViewsWithIds for the slots found by id. The private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentTravelFormBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 1 is the number of observed fields: only the visual LiveData, registered as local
        // field 0 in executeBindings. Slot order must match the superclass constructor's parameter
        // order; for example, slot 15 is the bottom banner and slot 0 is the scroll view.
        super(bindingComponent, root, 1
            , (BannerWidget) bindings[15]
            , (TextView) bindings[7]
            , (OrbitButton) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[11]
            , (View) bindings[13]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[6]
            , (OrbitButton) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[8]
        );
        // Once each bound view has been located and its reference is held, the tag the layout used
        // to mark it is reset to null.
        this.cabinClassTextView.setTag(null);
        this.closeButton.setTag(null);
        this.flightTypeIconTextView.setTag(null);
        // The superclass does not expose the two clickable containers, so they are kept here only
        // to receive click listeners in executeBindings.
        this.travelTypeContainer = (View) bindings[2];
        this.travelTypeContainer.setTag(null);
        this.passengersAndBagsContainer = (View) bindings[5];
        this.passengersAndBagsContainer.setTag(null);
        this.modifyJourneyTitleTextView.setTag(null);
        this.nestedScrollView.setTag(null);
        this.passengersCountTextView.setTag(null);
        this.searchButton.setTag(null);
        this.searchTypeLabelTextView.setTag(null);
        this.travelRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        travelTypeClickListener = new OnClickListener(this, 1);
        passengersAndBagsClickListener = new OnClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings both fills the views and attaches
        // these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in, because every check in executeBindings
            // includes 0x4 and so the full-rebind bit already implies every other update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((TravelFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TravelFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 reruns every read and view update in executeBindings but not the listener
            // setup, which only 0x4 triggers. notifyPropertyChanged(97) then tells observers of
            // this binding that the viewModel variable changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the visual LiveData registered by updateLiveDataRegistration(0, ...).
        // No other local field exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisual((LiveData<ITravelVisual>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisual(LiveData<ITravelVisual> Visual, int fieldId) {
        // Field id 0 reports a change of the whole value. Returning true makes the binding
        // schedule executeBindings with bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated therefore sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model, its LiveData or its current value is null: false for
        // every visibility flag, null for both strings, 0 for both resource ids, and null for the
        // recycler's selected visual.
        boolean viewModelVisualIsCabinClassVisible = false;
        ITravelVisual viewModelVisualValue = null;
        TravelFormViewModel viewModel = mViewModel;
        boolean viewModelVisualIsModifyJourneyTitleVisible = false;
        String viewModelVisualPassengersCount = null;
        boolean viewModelVisualIsSearchButtonVisible = false;
        String viewModelVisualCabinClass = null;
        boolean viewModelVisualIsCloseButtonVisible = false;
        int viewModelVisualTravelTypeIconResId = 0;
        LiveData<ITravelVisual> viewModelVisual = null;
        int viewModelVisualTravelTypeLabelResId = 0;
        TravelTypeVisual viewModelVisualTravelType = null;

        // Mask 0x7 covers all three bits, so any dirty reason rereads the whole visual. For
        // example, flags 0x1 after a LiveData update give 0x1 & 0x7 = 0x1, which is enough to
        // enter.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Called even when viewModelVisual is null. Switching to another view model, or to
                // none, therefore stops observing the previous LiveData and observes the new one
                // under local field 0.
                updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualValue = viewModelVisual.getValue();
                }


                if (viewModelVisualValue != null) {
                    // read viewModel.visual.getValue().isCabinClassVisible()
                    viewModelVisualIsCabinClassVisible = viewModelVisualValue.isCabinClassVisible();
                    // read viewModel.visual.getValue().isModifyJourneyTitleVisible()
                    viewModelVisualIsModifyJourneyTitleVisible = viewModelVisualValue.isModifyJourneyTitleVisible();
                    // read viewModel.visual.getValue().getCabinClass()
                    viewModelVisualCabinClass = viewModelVisualValue.getCabinClass();
                    // read viewModel.visual.getValue().getPassengersCount()
                    viewModelVisualPassengersCount = viewModelVisualValue.getPassengersCount();
                    // read viewModel.visual.getValue().getTravelType()
                    viewModelVisualTravelType = viewModelVisualValue.getTravelType();
                    // read viewModel.visual.getValue().isSearchButtonVisible()
                    viewModelVisualIsSearchButtonVisible = viewModelVisualValue.isSearchButtonVisible();
                    // read viewModel.visual.getValue().isCloseButtonVisible()
                    viewModelVisualIsCloseButtonVisible = viewModelVisualValue.isCloseButtonVisible();
                }

                // The travel type is nested inside the value, so both resource ids stay 0 when
                // either the value or its travel type is null.
                if (viewModelVisualTravelType != null) {
                    // read viewModel.visual.getValue().getTravelType().getIconResId()
                    viewModelVisualTravelTypeIconResId = viewModelVisualTravelType.getIconResId();
                    // read viewModel.visual.getValue().getTravelType().getLabelResId()
                    viewModelVisualTravelTypeLabelResId = viewModelVisualTravelType.getLabelResId();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.cabinClassTextView, viewModelVisualCabinClass);
            ViewExtensionsKt.setVisibility(this.cabinClassTextView, viewModelVisualIsCabinClassVisible);
            ViewExtensionsKt.setVisibility(this.closeButton, viewModelVisualIsCloseButtonVisible);
            TextViewExtensionsKt.setTextByResId(this.flightTypeIconTextView, viewModelVisualTravelTypeIconResId);
            ViewExtensionsKt.setVisibility(this.modifyJourneyTitleTextView, viewModelVisualIsModifyJourneyTitleVisible);
            TextViewBindingAdapter.setText(this.passengersCountTextView, viewModelVisualPassengersCount);
            ViewExtensionsKt.setVisibility(this.searchButton, viewModelVisualIsSearchButtonVisible);
            TextViewExtensionsKt.setTextByResId(this.searchTypeLabelTextView, viewModelVisualTravelTypeLabelResId);

            // Hands the whole current visual, possibly null, to TravelAdapter's static binding
            // method for the recycler.
            TravelAdapter.setSelectedTravelVisual(this.travelRecyclerView, viewModelVisualValue);
        }
        // Only a full rebind (0x4) attaches the listeners. For example, setViewModel gives 0x2 &
        // 0x4 = 0, so the existing listeners stay; they read mViewModel at click time anyway.
        if ((dirtyFlags & 0x4L) != 0) {

            this.travelTypeContainer.setOnClickListener(this.travelTypeClickListener);
            this.passengersAndBagsContainer.setOnClickListener(this.passengersAndBagsClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the travel type container and id 2 is the passengers-and-bags container.
        // Any other id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                TravelFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A click while no view model is set does nothing, and the null check and the call
                // use the same local reference.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTravelTypeContainerClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TravelFormViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPassengersAndBagsContainerClicked();
                }
                break;
            }
        }
    }
}
