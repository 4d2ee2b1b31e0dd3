/*
 * Binds the travel result detail layout to a TravelResultDetailViewModel through three observables
 * on the view model's state: the loyalty points message, the itinerary visual and the close button
 * visibility. Each observable, the view model itself and a full invalidation has its own bit in
 * mDirtyFlags, so executeBindings refreshes only the views whose inputs changed. A single click
 * listener on the close button forwards to the view model's onClose. The constructor ends in
 * invalidateAll, so the first pass fills every view and attaches that listener.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual;
import com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel;
import com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout;
import com.draviria.android.search.traveldetail.widget.ItineraryDetailLayoutKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentTravelResultDetailBindingImpl extends FragmentTravelResultDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 to 10 are found by resource id. Slots 0 to 3 are the root, the itinerary layout,
        // the loyalty text and the close button, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_scroll_view, 4);
        sViewsWithIds.put(R.id.sticky_header, 5);
        sViewsWithIds.put(R.id.sticky_header_text, 6);
        sViewsWithIds.put(R.id.sticky_header_separator, 7);
        sViewsWithIds.put(R.id.button_share, 8);
        sViewsWithIds.put(R.id.result_detail_divider, 9);
        sViewsWithIds.put(R.id.button_book, 10);
    }
    // listeners
    @NonNull
    private final View.OnClickListener closeButtonClickListener;
    /**
     * The bits are 0x1 for the loyalty message, 0x2 for the itinerary visual, 0x4 for the close
     * button visibility, 0x8 for a replaced view model and 0x10 for a full invalidation. The
     * initial -1 is replaced by 0x10 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentTravelResultDetailBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Requests 11 slots, 0 to 10, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentTravelResultDetailBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Three observed fields: local ids 0, 1 and 2 are the loyalty message, the itinerary
        // visual and the close button visibility, as registered in executeBindings and dispatched
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (OrbitButton) bindings[10]
            , (OrbitButton) bindings[3]
            , (OrbitButton) bindings[8]
            , (ItineraryDetailLayout) bindings[1]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (FrameLayout) bindings[5]
            , (View) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
        );
        this.buttonClose.setTag(null);
        this.detailItineraryLayout.setTag(null);
        this.loyaltyPoints.setTag(null);
        this.travelDetailRoot.setTag(null);
        setRootTag(root);
        // listeners
        closeButtonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full invalidation refreshes all
            // three view groups and also attaches the close listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((TravelResultDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TravelResultDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of the 0x1c, 0x1a and 0x19 masks, so a new view model rereads all three
            // observables from its state. The listener block tests 0x10 alone, so the listener is
            // not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is the loyalty message, 1 the
        // itinerary visual and 2 the close button visibility. Each handler sets its matching bit
        // and returns true, so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateLoyaltyPointsMessage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStateItineraryDetailVisual((ObservableField<ItineraryDetailVisual>) object, fieldId);
            case 2 :
                return onChangeViewModelStateCloseButtonVisibilityObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStateLoyaltyPointsMessage(ObservableField<String> LoyaltyPointsMessage, int fieldId) {
        // Field id 0 means the observable's whole value changed. A notification for any other
        // field id is ignored and returns false, and the same holds for the two handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateItineraryDetailVisual(ObservableField<ItineraryDetailVisual> ItineraryDetailVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateCloseButtonVisibilityObservable(ObservableBoolean CloseButtonVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock before any view is touched, so an
            // observable change during the pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model, its state or an observable is null: the close button
        // flag is false, the itinerary visual is null and the message is null.
        boolean viewModelStateCloseButtonVisibilityObservableGet = false;
        ItineraryDetailVisual viewModelStateItineraryDetailVisualGet = null;
        TravelResultDetailViewModel.State viewModelState = null;
        ObservableField<ItineraryDetailVisual> viewModelStateItineraryDetailVisual = null;
        TravelResultDetailViewModel viewModel = mViewModel;
        boolean viewModelStateLoyaltyPointsMessageGetJavaLangStringIsEmpty = false;
        String viewModelStateLoyaltyPointsMessageGet = null;
        ObservableBoolean viewModelStateCloseButtonVisibilityObservable = null;
        boolean viewModelStateLoyaltyPointsMessageVisible = false;
        ObservableField<String> viewModelStateLoyaltyPointsMessage = null;

        // 0x1f is the union of all five bits. The state is read once here and shared by the three
        // narrower checks below.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (TravelResultDetailViewModel.State) viewModel.getState();
                }


                // 0x1c = 0x10 | 0x8 | 0x4, so the close button visibility is reread only on a full
                // invalidation, a new view model or its own change. For example, a loyalty-only
                // change (0x1) gives 0x1 & 0x1c = 0 and is skipped here.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.closeButtonVisibilityObservable
                            viewModelStateCloseButtonVisibilityObservable = viewModelState.getCloseButtonVisibilityObservable();
                        }
                    // Called even with null, so the slot-2 observer follows the current state's
                    // observable and drops the previous one.
                    updateRegistration(2, viewModelStateCloseButtonVisibilityObservable);


                    if (viewModelStateCloseButtonVisibilityObservable != null) {
                        // read viewModel.state.closeButtonVisibilityObservable.get()
                        viewModelStateCloseButtonVisibilityObservableGet = viewModelStateCloseButtonVisibilityObservable.get();
                    }
                }
                // 0x1a = 0x10 | 0x8 | 0x2: the itinerary visual's own bit plus the two global
                // ones.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.itineraryDetailVisual
                            viewModelStateItineraryDetailVisual = viewModelState.getItineraryDetailVisual();
                        }
                    updateRegistration(1, viewModelStateItineraryDetailVisual);


                    if (viewModelStateItineraryDetailVisual != null) {
                        // read viewModel.state.itineraryDetailVisual.get()
                        viewModelStateItineraryDetailVisualGet = viewModelStateItineraryDetailVisual.get();
                    }
                }
                // 0x19 = 0x10 | 0x8 | 0x1. For a message change alone, dirtyFlags 0x1 passes only
                // this check and the 0x1f one.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.loyaltyPointsMessage
                            viewModelStateLoyaltyPointsMessage = viewModelState.getLoyaltyPointsMessage();
                        }
                    updateRegistration(0, viewModelStateLoyaltyPointsMessage);


                    if (viewModelStateLoyaltyPointsMessage != null) {
                        // read viewModel.state.loyaltyPointsMessage.get()
                        viewModelStateLoyaltyPointsMessageGet = viewModelStateLoyaltyPointsMessage.get();
                    }


                    // A null message leaves the isEmpty flag false, so it counts as non-empty and
                    // the visibility passed below is true.
                    if (viewModelStateLoyaltyPointsMessageGet != null) {
                        // read viewModel.state.loyaltyPointsMessage.get().isEmpty()
                        viewModelStateLoyaltyPointsMessageGetJavaLangStringIsEmpty = viewModelStateLoyaltyPointsMessageGet.isEmpty();
                    }
                    // shown unless the message is empty
                    viewModelStateLoyaltyPointsMessageVisible = !viewModelStateLoyaltyPointsMessageGetJavaLangStringIsEmpty;
                }
        }
        // Each view update uses the same mask as the read that produced its value, so a view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewExtensionsKt.setVisibility(this.buttonClose, viewModelStateCloseButtonVisibilityObservableGet);
        }
        // Only a full invalidation (0x10) attaches the listener. The listener reads mViewModel at
        // click time, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonClose.setOnClickListener(closeButtonClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ItineraryDetailLayoutKt.setItineraryDetailVisual(this.detailItineraryLayout, viewModelStateItineraryDetailVisualGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.loyaltyPoints, viewModelStateLoyaltyPointsMessageGet);
            ViewExtensionsKt.setVisibility(this.loyaltyPoints, viewModelStateLoyaltyPointsMessageVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Read once so that the null check and onClose use the same reference; with no view model
        // set, the click does nothing. sourceId is not checked because the close button is the
        // only source.
        TravelResultDetailViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClose();
        }
    }
}
