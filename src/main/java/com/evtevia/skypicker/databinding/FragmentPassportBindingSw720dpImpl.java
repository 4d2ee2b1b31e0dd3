/*
 * Binds the wide-screen passport layout to a PassportViewModel. It follows the same flow as the
 * default binding: the view state toggles the progress overlay, and the multi-flight pack feeds
 * the flight header. Setters and LiveData callbacks mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, updates only the affected views and then flushes the
 * overlay binding. This layout has every view the base constructor accepts, so none is passed as
 * null.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.skypicker.main.R;

public class FragmentPassportBindingSw720dpImpl extends FragmentPassportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots. The progress overlay is included under the root (slot 0) and bound into
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_general_progress"},
            new int[] {2},
            new int[] { R.layout.overlay_general_progress});
        // Slots 3 to 15 are found by id. Besides the views the default layout has, these add the
        // scroll view, its content container, two guidelines and the flight header card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.scrollable_content_container, 6);
        sViewsWithIds.put(R.id.guideline_left, 7);
        sViewsWithIds.put(R.id.guideline_right, 8);
        sViewsWithIds.put(R.id.flight_header_card, 9);
        sViewsWithIds.put(R.id.passengers_card, 10);
        sViewsWithIds.put(R.id.card_content_container, 11);
        sViewsWithIds.put(R.id.passengers_title, 12);
        sViewsWithIds.put(R.id.passport_title_divider, 13);
        sViewsWithIds.put(R.id.passport_recycler_view, 14);
        sViewsWithIds.put(R.id.child_fragment_container, 15);
    }

    public FragmentPassportBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the sixteen-slot array in one walk of the inflated view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPassportBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, the card
        // content container comes first but is slot 11, and the toolbar comes last but is slot 3.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.evtevia.skypicker.widget.FlightHeaderLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Only the root and the flight header are located by tag, so only their tags are reset.
        this.container.setTag(null);
        this.flightHeaderWidget.setTag(null);
        // Links the overlay to this binding so its rebind requests go through here.
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x10, which every update mask contains, so the next
                // pass rereads both the view state and the flight pack.
                mDirtyFlags = 0x10L;
        }
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The overlay's pending work is reported as this binding's, since executeBindings flushes
        // it.
        if (overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.PassportViewModel) variable);
        }
        else {
            // An unrecognised variable id yields false so the caller knows this layout does not
            // declare it.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.PassportViewModel ViewModel) {
        // Setting 0x8 makes both the 0x19 and 0x1c branches run, so both LiveData registrations
        // move to the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData used inside the overlay layout observe too.
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field slots: 0 and 2 come from updateLiveDataRegistration,
        // and 1 is the overlay.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeOverlay((com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMultiFlightPack((androidx.lifecycle.MutableLiveData<com.evtevia.skypicker.model.common.MultiFlightPack>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // fieldId 0 stands for any change of the observed object, which sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlay(com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding Overlay, int fieldId) {
        // 0x2 is tested by no mask below, so overlay changes are handled only by
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiFlightPack(androidx.lifecycle.MutableLiveData<com.evtevia.skypicker.model.common.MultiFlightPack> ViewModelMultiFlightPack, int fieldId) {
        // Sets 0x4 so that the next pass takes the 0x1c branch and refreshes the flight header.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The dirty bits are taken and zeroed under the same lock the setters use, so no bit
            // is lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewStateLoading = false;
        com.evtevia.skypicker.model.common.MultiFlightPack viewModelValueMultiFlightPack = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateLoadingGetValue = null;
        androidx.lifecycle.LiveData<com.evtevia.skypicker.model.common.MultiFlightPack> viewModelMultiFlightPack = null;
        com.draviria.android.managemybooking.viewmodel.PassportViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;

        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: after setViewModel, dirtyFlags is 0x8, which matches 0x19, so the view
            // state is read and re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // A null LiveData clears the slot 0 registration, so an old model no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, viewModelViewState);


                    // With no value or no model, the comparison below gives false, and the overlay
                    // is shown only when the value is the Loading singleton.
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateLoadingGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                    viewModelViewStateLoading = (viewModelViewStateLoadingGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            // Example: a multiFlightPack emission alone sets 0x4, which matches 0x1c but not 0x19,
            // so the overlay is left as is.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.multiFlightPack
                        viewModelMultiFlightPack = viewModel.getMultiFlightPack();
                    }
                    // Keeps slot 2 observing the current model's flight pack LiveData.
                    updateLiveDataRegistration(2, viewModelMultiFlightPack);


                    if (viewModelMultiFlightPack != null) {
                        // read viewModel.multiFlightPack.getValue()
                        viewModelValueMultiFlightPack = viewModelMultiFlightPack.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The header gets the latest value, or null if none is available.
            com.evtevia.skypicker.widget.FlightHeaderLayout.setMultiFlightPack(this.flightHeaderWidget, viewModelValueMultiFlightPack);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.overlay.setVisible(viewModelViewStateLoading);
        }
        // The included overlay binds last, after its visibility has been set above.
        executeBindingsOn(overlay);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
