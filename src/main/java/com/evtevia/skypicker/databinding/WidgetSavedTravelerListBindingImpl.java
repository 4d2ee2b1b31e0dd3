/*
 * Connects a saved-traveler list view model to a swipe-refresh container and a recycler view. The
 * model arrives through setVariable or setViewModel, which set a dirty bit and request a rebind.
 * executeBindings then reads the model's viewState and travelers LiveData, observes them on slots
 * 0 and 1, and pushes the results into the views. Later LiveData changes come back through
 * onFieldChange, which sets one bit per slot so that only the affected view is updated. A pull to
 * refresh reaches _internalCallbackOnRefresh, which calls the model's onRefresh.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetSavedTravelerListBindingImpl extends WidgetSavedTravelerListBinding implements com.evtevia.skypicker.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public WidgetSavedTravelerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the refresh container lands at index 0 and the recycler view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetSavedTravelerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the viewState LiveData and slot 1 holds the travelers
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.refreshContainer.setTag(null);
        this.travelersRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnRefreshListener(this, 1);
        // Replaces the all-ones start value with 0x8. Every mask in executeBindings includes that
        // bit, so the first bind computes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 97 is accepted, which is the same id setViewModel notifies. Any other id returns
        // false and changes nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes executeBindings re-read both LiveData properties of the new model and move the
     * observers to them. A null model removes both observers and gives the views null inputs.
     */
    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateLiveDataRegistration calls: 0 is viewState and
                // 1 is travelers.
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelTravelers((androidx.lifecycle.LiveData<java.util.List<com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // A LiveData change is reported with fieldId 0. Any other id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTravelers(androidx.lifecycle.LiveData<java.util.List<com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual>> ViewModelTravelers, int fieldId) {
        // Same rule as for viewState, but it sets bit 0x2, which only the travelers mask 0xe
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change flagged during
            // this pass stays set for the next bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual> viewModelTravelersValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.util.List<com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual>> viewModelTravelers = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is viewState (0x1), viewModel (0x4) and the full-bind bit (0x8). For example, a
            // change flagged only for travelers (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Called even with null, so that a cleared view model drops the observer on
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.value
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }
            }
            // 0xe is travelers (0x2), viewModel (0x4) and the full-bind bit (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.travelers
                        viewModelTravelers = viewModel.getTravelers();
                    }
                    updateLiveDataRegistration(1, viewModelTravelers);


                    if (viewModelTravelers != null) {
                        // read viewModel.travelers.value
                        viewModelTravelersValue = viewModelTravelers.getValue();
                    }
            }
        }
        // The colour scheme and refresh listener depend on no variable, so they are set only on a
        // full bind.
        if ((dirtyFlags & 0x8L) != 0) {
            com.draviria.android.savedtravelers.extension.SwipeRefreshLayoutExtensionsKt.setColorScheme(this.refreshContainer, androidx.databinding.ViewDataBinding.getColorFromResource(this.refreshContainer, com.skypicker.main.R.color.orbit_product_normal));
            com.draviria.android.savedtravelers.extension.SwipeRefreshLayoutExtensionsKt.setOnRefresh(this.refreshContainer, mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The LiveData object itself is passed, not its current value.
            com.draviria.android.savedtravelers.extension.SwipeRefreshLayoutExtensionsKt.isRefreshing(this.refreshContainer, viewModelViewState);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list is null when either the view model or its travelers LiveData is null.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setRecyclerViewProperties(this.travelersRecyclerView, viewModelTravelersValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, a pull to refresh has no effect here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.travelers
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
