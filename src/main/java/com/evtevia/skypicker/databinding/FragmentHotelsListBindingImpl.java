/*
 * Keeps the hotel list screen in step with a HotelsListViewModel. The view model's viewState
 * LiveData drives the swipe-refresh spinner, and close-button clicks go to viewModel.onClose().
 * setViewModel, the LiveData change hook and invalidateAll each record bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits under the same lock and does only
 * the work they call for. The close listener is attached only on a full invalidation, while the
 * refresh state is re-read whenever any bit is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentHotelsListBindingImpl extends FragmentHotelsListBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 to 6 of the bindings array. Slots 0 to 2 (root, refresh
     * container, close button) are not in this table; the constructor reads them from the same
     * array and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.results_list, 4);
        sViewsWithIds.put(R.id.tags_gradient, 5);
        sViewsWithIds.put(R.id.filter_tag_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback383;

    public FragmentHotelsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index 0 to 6 cast in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHotelsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 holds the viewState LiveData
        // registered in executeBindings. Each cast must pick the slot whose index matches
        // sViewsWithIds or the layout, in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.search.travelresults.widget.FilterTagLayout) bindings[6]
            , (com.draviria.android.hotels.ui.list.widget.HotelsListHeaderLayout) bindings[3]
            , (com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback383 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x4, so the first executeBindings both
        // attaches the close listener and reads the view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone already runs every branch of
                // executeBindings, so other pending bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is handled, by routing it to setViewModel. Any other id returns
        // false so the caller knows it was not taken.
        if (97 == variableId) {
            setViewModel((com.draviria.android.hotels.ui.list.HotelsListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.hotels.ui.list.HotelsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read and re-register the new view model's viewState.
            // It does not reattach the click listener, which reads mViewModel when the click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the viewState LiveData. Changes reported for any
        // other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true after setting bit 0x1 marks
        // the binding dirty.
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
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving during this
            // pass sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelViewStateIsRefreshing = false;
        com.draviria.android.hotels.ui.list.HotelsListViewModel viewModel = mViewModel;
        com.draviria.android.architecture.jetpack.state.ViewState ViewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState = null;

        // Mask 0x7 covers all three bits, so a state change, a new view model or a full
        // invalidation each refresh the view state. Example: after only setViewModel, dirtyFlags
        // is 0x2, so this block runs but the 0x4 listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel == null ? null : viewModel.viewState
                    ViewModelViewState = ((viewModel != null) ? viewModel.getViewState() : null);
                    // Re-registers slot 0 on every pass, so after a view model swap the new
                    // LiveData is the one observed; with no view model, null is passed.
                    updateLiveDataRegistration(0, ViewModelViewState);
                    // read viewModel.viewState.getValue()
                    ViewModelViewStateGetValue = ViewModelViewState != null ? ViewModelViewState.getValue() : null;


                    // read viewModel.viewState.getValue() is com.draviria.android.hotels.ui.list.HotelsListViewModel.HotelsListViewState.Refreshing
                    ViewModelViewStateIsRefreshing = (ViewModelViewStateGetValue) == (com.draviria.android.hotels.ui.list.HotelsListViewModel.HotelsListViewState.Refreshing.INSTANCE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, attaching the single listener instance built in the
            // constructor.
            this.closeButton.setOnClickListener(mCallback383);
        }
        // Refreshing shows only when the current value is the very Refreshing.INSTANCE object (a
        // reference comparison). A null view model, a null value or any other state turns the
        // spinner off.
        if ((dirtyFlags & 0x7L) != 0) {

            this.swipeRefreshContainer.setRefreshing(ViewModelViewStateIsRefreshing);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.hotels.ui.list.HotelsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
