/*
 * Binds a card to a view model that exposes a LiveData of visual state, so the card refreshes both
 * when a new view model is set and when that LiveData emits. The dirty bits are 0x1 for a LiveData
 * change, 0x2 for a new view model and 0x4 for a full invalidation. executeBindings re-registers
 * the LiveData observer and reads its current value. It then sets the button text, the info text
 * and its visibility, and the description with links. Tapping the add button calls toggle on the
 * current view model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class WidgetAirHelpBindingImpl extends WidgetAirHelpBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by resource id instead of by tag, at mapped indices 4 and 5. They are
     * handed to the base class, but nothing here binds them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_text_view, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback265;

    public WidgetAirHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps six views at indices 0 to 5, using sViewsWithIds for the two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetAirHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.addButton.setTag(null);
        this.additionalInfoText.setTag(null);
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback265 is created, because the scheduled full pass attaches that
        // listener to the add button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside every mask checked in executeBindings (0x7 and 0x4), so it
                // triggers a complete bind, including the listener and the movement method.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; other ids return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel ViewModel) {
        // Sets 0x2 after storing the view model. The next pass moves the slot-0 registration from
        // any earlier view model's LiveData to the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAirHelpVisual((androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.AirHelpVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAirHelpVisual(androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.AirHelpVisual> ViewModelAirHelpVisual, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind.
        // Any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so a LiveData update that arrives
        // mid-pass is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function2<java.lang.String,java.lang.String,kotlin.Unit> viewModelAirHelpVisualOnLearnMore = null;
        java.lang.String descriptionTextViewResourcesGetStringMobileBookingAncillariesAirhelpDescription = null;
        com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.AirHelpVisual> viewModelAirHelpVisual = null;
        boolean viewModelAirHelpVisualDescriptionVisibility = false;
        com.draviria.android.ancillaries.model.ui.booking.AirHelpVisual viewModelAirHelpVisualGetValue = null;
        java.lang.String viewModelAirHelpVisualAddButtonText = null;
        java.lang.String viewModelAirHelpVisualAddButtonDescriptionText = null;

        // Any pending bit (0x1, 0x2 or 0x4) reruns the whole computation, since every value
        // derives from the one LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, and registering null in slot 0 drops
                // any earlier observation.
                if (viewModel != null) {
                    // read viewModel.airHelpVisual
                    viewModelAirHelpVisual = viewModel.getAirHelpVisual();
                }
                updateLiveDataRegistration(0, viewModelAirHelpVisual);


                // getValue may be null before the LiveData holds a value. The texts then stay
                // null, the info text is hidden and a null learn-more callback is passed on.
                if (viewModelAirHelpVisual != null) {
                    // read viewModel.airHelpVisual.getValue()
                    viewModelAirHelpVisualGetValue = viewModelAirHelpVisual.getValue();
                }


                if (viewModelAirHelpVisualGetValue != null) {
                    // read viewModel.airHelpVisual.value.addButtonText
                    viewModelAirHelpVisualAddButtonText = viewModelAirHelpVisualGetValue.getAddButtonText();
                    // read viewModel.airHelpVisual.value.addButtonDescriptionText
                    viewModelAirHelpVisualAddButtonDescriptionText = viewModelAirHelpVisualGetValue.getAddButtonDescriptionText();
                    // read viewModel.airHelpVisual.value.isDescriptionVisible
                    viewModelAirHelpVisualDescriptionVisibility = viewModelAirHelpVisualGetValue.isDescriptionVisible();
                    // read viewModel.airHelpVisual.value.onLearnMore
                    viewModelAirHelpVisualOnLearnMore = viewModelAirHelpVisualGetValue.getOnLearnMore();
                }


                // read @string/mobile_booking_ancillaries_airhelp_description
                descriptionTextViewResourcesGetStringMobileBookingAncillariesAirhelpDescription = descriptionTextView.getResources().getString(R.string.mobile_booking_ancillaries_airhelp_description);
        }
        // The description always comes from the string resource, read through the view's resources
        // on each pass. setTextWithUrls receives it together with the learn-more callback, which
        // may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, viewModelAirHelpVisualAddButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoText, viewModelAirHelpVisualAddButtonDescriptionText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.additionalInfoText, viewModelAirHelpVisualDescriptionVisibility);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithUrls(this.descriptionTextView, descriptionTextViewResourcesGetStringMobileBookingAncillariesAirhelpDescription, viewModelAirHelpVisualOnLearnMore);
        }
        // Runs only on a full invalidation. It attaches the tap callback and gives the description
        // LinkMovementMethod, so clickable spans in its text respond to touches.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addButton.setOnClickListener(mCallback265);
            this.descriptionTextView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel viewModel = mViewModel;



        // Handles a tap on the add button. sourceId is not consulted. mViewModel is read at tap
        // time, and with no view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.toggle();
        }
    }
}
