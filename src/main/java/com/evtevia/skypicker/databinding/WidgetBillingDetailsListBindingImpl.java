/*
 * Binds a billing details list layout to its view model: a swipe-to-refresh root holding a
 * constraint layout, an included add-button layout and a recycler view. setViewModel and LiveData
 * change callbacks set bits in mDirtyFlags and schedule a rebind. executeBindings then copies and
 * clears those bits and updates only the views whose mask matches. The view state LiveData drives
 * the refreshing indicator, and the view model is forwarded to the included add-button binding. A
 * pull to refresh reaches the view model's onRefresh through _internalCallbackOnRefresh.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public class WidgetBillingDetailsListBindingImpl extends WidgetBillingDetailsListBinding implements com.evtevia.skypicker.generated.callback.OnRefreshListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_billing_details_list_adapter_add"},
            new int[] {2},
            new int[] {com.skypicker.main.R.layout.item_billing_details_list_adapter_add});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.billing_details_recycler_view, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshCallback;

    public WidgetBillingDetailsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four entries: index 0 the refresh container, 1 the content layout, 2
        // the included add-button binding (slot 1's include) and 3 the recycler view, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetBillingDetailsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the view state LiveData and slot
        // 1 the included binding, the two cases onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterAddBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        setContainedBinding(this.addButton);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.refreshContainer.setTag(null);
        setRootTag(root);
        // listeners
        refreshCallback = new com.evtevia.skypicker.generated.callback.OnRefreshListener(this, 1);
        // This replaces the all-ones initial flag value with 0x8, and 0x8 lies inside every mask
        // executeBindings tests, so the first pass does the one-time setup and the view model
        // reads.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        addButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from 0 this gives 0x4, which matches 0xd and 0xc but not 0x8. The view
            // state is reread and re-observed and the add button gets the new view model, while
            // the refresh colour and listener stay as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeAddButton((com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterAddBinding) object, fieldId);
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
    private boolean onChangeAddButton(com.evtevia.skypicker.databinding.ItemBillingDetailsListAdapterAddBinding AddButton, int fieldId) {
        // Flag 0x2 is tested by no branch of executeBindings. It only keeps hasPendingBindings
        // true and schedules a pass; the included binding is executed at the end of every pass
        // anyway.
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
        // Copying and zeroing under the lock means a change flagged during this pass sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel viewModel = mViewModel;

        // 0xd covers the view state (0x1), the view model (0x4) and full invalidation (0x8), so a
        // pass with only 0x2 skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Registration runs even with a null view model or LiveData, so slot 0 stops
                // observing the previous LiveData when the view model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }
        }
        // 0xc leaves out 0x1, so a new view state value does not reassign the add button's view
        // model; only a new view model or full invalidation does.
        if ((dirtyFlags & 0xcL) != 0) {

            this.addButton.setViewModel(viewModel);
        }
        // The colour and refresh listener are set only on full invalidation because neither
        // depends on the view model; the listener looks up mViewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            com.draviria.android.savedtravelers.extension.SwipeRefreshLayoutExtensionsKt.setColorScheme(this.refreshContainer, getColorFromResource(refreshContainer, com.skypicker.main.R.color.orbit_product_normal));
            com.draviria.android.savedtravelers.extension.SwipeRefreshLayoutExtensionsKt.setOnRefresh(this.refreshContainer, refreshCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.draviria.android.savedtravelers.extension.SwipeRefreshLayoutExtensionsKt.isRefreshing(this.refreshContainer, viewModelViewState);
        }
        executeBindingsOn(addButton);
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId  ) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the check and the onRefresh call use the same
        // reference; with no view model a pull to refresh does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): addButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
