/*
 * Binds the passenger list widget to a PassengerListViewModel. It observes the state's
 * isAddPassengerButtonVisible ObservableBoolean in slot 0 and shows or hides both the
 * add-passenger button and its FrameLayout holder to match. It also sends button clicks to
 * onAddPassenger. setViewModel raises 0x2, a change of the boolean raises 0x1 through
 * onFieldChange, and invalidateAll raises 0x4, the only flag that also attaches the click
 * listener. The passenger RecyclerView is only looked up and exposed; nothing here fills it.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBookingPassengerListBindingImpl extends WidgetBookingPassengerListBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler has an id but no binding expression, so it is found by id and placed in
        // slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.passenger_recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback;

    public WidgetBookingPassengerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: slot 0 is the root LinearLayout, 1 the FrameLayout and 2 the button,
        // all found by tag, and 3 is the recycler from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetBookingPassengerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, for the ObservableBoolean. The button and the recycler
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the mapping tags on the tagged views; the recycler was found by id instead.
        this.addPassengerButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback is built, so the first pass has a listener to attach. It also
        // replaces the all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; other ids return false and change nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2, keeping any pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the ObservableBoolean; other slots are not observed.
                return onChangeViewModelStateIsAddPassengerButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsAddPassengerButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsAddPassengerButtonVisible, int fieldId) {
        // Only field id 0 marks 0x1. Other ids return false and cause no rebind.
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
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a change made while binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel.State viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelStateIsAddPassengerButtonVisible = null;
        boolean viewModelStateIsAddPassengerButtonVisibleGet = false;
        // Read once into a local typed as AbstractNestedViewModel. getState is called on it, and
        // the result is cast to PassengerListViewModel.State.
        com.draviria.android.architecture.viewmodel.nested.AbstractNestedViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel.State) viewModel.getState();
                }

                if (viewModelState != null) {
                    // read viewModel.state.isAddPassengerButtonVisible
                    viewModelStateIsAddPassengerButtonVisible = viewModelState.isAddPassengerButtonVisible();
                }
                // Ties slot 0 to the current ObservableBoolean, so a later set on it raises 0x1.
                // After a view model or state swap, the new boolean is followed.
                updateRegistration(0, viewModelStateIsAddPassengerButtonVisible);


                // A null view model, state or boolean leaves the value false, which hides both the
                // button and its holder.
                if (viewModelStateIsAddPassengerButtonVisible != null) {
                    // read viewModel.state.isAddPassengerButtonVisible.get()
                    viewModelStateIsAddPassengerButtonVisibleGet = viewModelStateIsAddPassengerButtonVisible.get();
                }
        }
        // Only a full pass sets the listener. Passes raised by 0x1 or 0x2 skip it, since the
        // listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addPassengerButton.setOnClickListener(mCallback);
        }
        // Both views share the one boolean. For example, after set(true), flag 0x1 passes the 0x7
        // mask and both views become visible.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addPassengerButton, viewModelStateIsAddPassengerButtonVisibleGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, viewModelStateIsAddPassengerButtonVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because the binding has a single callback object, built with id
        // 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click while no view model is set is dropped; otherwise the view model handles
            // adding a passenger.
            viewModel.onAddPassenger();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.isAddPassengerButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
