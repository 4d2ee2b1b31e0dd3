/*
 * Binds the default passport layout to a PassportViewModel. The model's view state decides whether
 * the included progress overlay shows, and its multi-flight pack fills the flight header. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits, updates just the views they cover, then flushes the overlay's own
 * bindings. LiveData emissions reach onFieldChange only while a lifecycle owner is set.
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

public class FragmentPassportBindingImpl extends FragmentPassportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. The overlay_general_progress layout is included under the root view (slot
        // 0), and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_general_progress"},
            new int[] {2},
            new int[] { R.layout.overlay_general_progress});
        // Views located by id, each mapped to its slot. Slot 1, the flight header, is not listed
        // here, so mapBindings finds it through its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.passengers_card, 5);
        sViewsWithIds.put(R.id.card_content_container, 6);
        sViewsWithIds.put(R.id.passengers_title, 7);
        sViewsWithIds.put(R.id.passport_title_divider, 8);
        sViewsWithIds.put(R.id.passport_recycler_view, 9);
        sViewsWithIds.put(R.id.child_fragment_container, 10);
    }

    public FragmentPassportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPassportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: viewState LiveData (0), the overlay binding (1)
        // and multiFlightPack LiveData (2), matching the cases in onFieldChange. This layout has
        // no flight header card, guidelines or scroll containers, so those arguments are null.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[4]
            , null
            , (com.evtevia.skypicker.widget.FlightHeaderLayout) bindings[1]
            , null
            , null
            , null
            , (com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[8]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Resets the tags that mapBindings used to locate these bound views.
        this.container.setTag(null);
        this.flightHeaderWidget.setTag(null);
        // Makes the overlay report to this binding, so a rebind it requests is routed through
        // here.
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Every mask tested in executeBindings includes
                // it, so the header and the overlay visibility are both refreshed.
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
        // A pending change in the overlay counts as pending here too, because executeBindings
        // flushes it.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.PassportViewModel ViewModel) {
        // The model is stored before the rebind is requested. Observers on the old model's
        // LiveData are swapped out later, in executeBindings.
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
        // The overlay gets the same owner so that its own LiveData bindings observe on the same
        // lifecycle.
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers used for registration: 0 and 2 for the LiveData
        // fields, 1 for the overlay. An unknown id returns false.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlay(com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding Overlay, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests. An overlay change therefore only leads
        // to executeBindingsOn(overlay).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiFlightPack(androidx.lifecycle.MutableLiveData<com.evtevia.skypicker.model.common.MultiFlightPack> ViewModelMultiFlightPack, int fieldId) {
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewStateLoading = false;
        com.evtevia.skypicker.model.common.MultiFlightPack viewModelValueMultiFlightPack = null;
        com.draviria.android.managemybooking.viewmodel.PassportViewModel viewModel = mViewModel;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateLoadingGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<com.evtevia.skypicker.model.common.MultiFlightPack> viewModelMultiFlightPack = null;

        // 0x1d is the union of the two inner masks. If only 0x2 is set, nothing is read from the
        // model.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 means view state changed, new model, or full invalidate. Example: a viewState
            // emission sets only 0x1, so this branch runs and the header branch (0x1c) is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Re-points slot 0 at the current LiveData. Passing null, as with a null
                    // model, stops observing the previous one.
                    updateLiveDataRegistration(0, viewModelViewState);


                    // A null model or LiveData leaves the value null, and null is not Loading, so
                    // the overlay is hidden.
                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateLoadingGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                    viewModelViewStateLoading = (viewModelViewStateLoadingGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.multiFlightPack
                        viewModelMultiFlightPack = viewModel.getMultiFlightPack();
                    }
                    // Registers slot 2, so later emissions set 0x4 through onFieldChange.
                    updateLiveDataRegistration(2, viewModelMultiFlightPack);


                    if (viewModelMultiFlightPack != null) {
                        // read viewModel.multiFlightPack.getValue()
                        viewModelValueMultiFlightPack = viewModelMultiFlightPack.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Static setter on FlightHeaderLayout. It receives null when there is no model or no
            // value yet.
            com.evtevia.skypicker.widget.FlightHeaderLayout.setMultiFlightPack(this.flightHeaderWidget, viewModelValueMultiFlightPack);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.overlay.setVisible(viewModelViewStateLoading);
        }
        // Runs even when no bit of this layout was set, so the overlay's own pending bindings
        // still apply.
        executeBindingsOn(overlay);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
