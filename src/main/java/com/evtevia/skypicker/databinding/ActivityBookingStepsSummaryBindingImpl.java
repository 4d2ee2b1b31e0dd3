/*
 * Binds the booking summary screen's views to a StepsSummaryViewModel and forwards pay-button
 * clicks to it. Construction maps the inflated layout into view references, registers the included
 * payment-progress overlay binding, and calls invalidateAll, which sets the 0x4 flag. The next
 * executeBindings then attaches the click listener and sets the overlay's loading message. Setting
 * a new view model only marks a flag, because the click handler reads mViewModel when the click
 * happens rather than through bound expressions. Dirty flags are read and written under the
 * instance lock.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBookingStepsSummaryBindingImpl extends ActivityBookingStepsSummaryBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover indices 0–11. The view at index 1, the summary container, holds the
        // overlay_payment_progress include, and that include's binding is placed at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"overlay_payment_progress"},
            new int[] {3},
            new int[] {com.skypicker.main.R.layout.overlay_payment_progress});
        // Views that carry IDs but no expressions get indices 4–11 here. The lower indices are the
        // root, the summary container, the pay button and the included overlay, as the casts in
        // the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.toolbar, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.scroll_container, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.trip_info_detail, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.passengers_widget, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.price_widget, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.summary_banner_widget, 9);
        sViewsWithIds.put(com.skypicker.main.R.id.terms_and_conditions, 10);
        sViewsWithIds.put(com.skypicker.main.R.id.overlay_container, 11);
    }
    /**
     * This is the only click listener for the pay button, so _internalCallbackOnClick does not
     * inspect the source id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback97;

    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBookingStepsSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBookingStepsSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slot 0 is the included saveBookingProgress
        // binding, whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.draviria.android.booking.widget.steps.summary.passengers.SummaryPassengersWidget) bindings[7]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.booking.widget.steps.price.summary.SummaryPriceWidget) bindings[8]
            , (com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.evtevia.skypicker.widget.SlidingOverlayLayout) bindings[0]
            , (com.draviria.android.booking.widget.steps.traveldetails.banner.prebooking.SummaryBannersWidget) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.draviria.android.booking.widget.steps.summary.TermsAndConditionsWidget) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail.TripInfoDetailWidget) bindings[6]
            );
        this.payButton.setTag(null);
        // Registers the overlay binding as a child, so its change notifications and pending work
        // feed into this binding.
        setContainedBinding(this.saveBookingProgress);
        this.slidingOverlayLayout.setTag(null);
        this.summaryContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings performs the
        // one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits used here are 0x1 when the overlay binding changed, 0x2 when the view
                // model was replaced and 0x4 for a full refresh. Only 0x4 drives view updates in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included overlay is refreshed too; without this call its own bindings would stay
        // stale after a full invalidation.
        saveBookingProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay binding also counts, so a caller waiting for settled views
        // waits for the overlay as well.
        if (saveBookingProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is recognised and routed to setViewModel. Any other id returns false
        // to show the variable was not taken.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x2, but executeBindings ignores that bit. The new model takes effect at the
            // next click because the callback reads mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        saveBookingProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSaveBookingProgress((com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveBookingProgress(com.evtevia.skypicker.databinding.OverlayPaymentProgressBinding SaveBookingProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the overlay binding sets 0x1 and returns true to request a
                        // rebind. Other field ids are ignored and return false.
                        mDirtyFlags |= 0x1L;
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
            // Flags are copied and cleared under the lock, so changes arriving while views are
            // being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll. The listener is attached, and the loading message is
            // resolved from the root view's resources.
            this.payButton.setOnClickListener(mCallback97);
            this.saveBookingProgress.setLoadingMessage(getRoot().getResources().getString(com.skypicker.main.R.string.common_processing_payment));
        }
        // Runs on every pass regardless of flags, so the overlay binding applies whatever it has
        // pending.
        executeBindingsOn(saveBookingProgress);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel viewModel = mViewModel;



        // mViewModel is copied to a local first, so a concurrent setViewModel(null) cannot clear
        // it between the null check and the call. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPayClick();
        }
    }
}
