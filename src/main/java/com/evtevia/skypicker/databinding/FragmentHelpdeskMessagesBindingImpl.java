/*
 * Binds the helpdesk messages layout to a HelpdeskMessagesViewModel. The constructor unpacks
 * eleven binding slots, two of which hold the included empty and error overlay bindings.
 * executeBindings does two things: it turns the current view-state value into the visibility of
 * both overlays and the progress container and the refreshing flag of the swipe container, and it
 * turns isShowAllVisible into the state of the all-messages button and divider. setViewModel, the
 * observed view-state LiveData and the two overlays each set a bit in mDirtyFlags under a lock.
 * executeBindings takes and clears those bits and recomputes only the groups whose mask they hit.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentHelpdeskMessagesBindingImpl extends FragmentHelpdeskMessagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the count passed to mapBindings. setIncludes attaches both
        // overlay layouts to the root at slot 0 and puts their bindings in slots 5 and 6, which
        // the constructor casts to the overlay binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_helpdesk_messages_empty", "overlay_helpdesk_messages_error"},
            new int[] {5, 6},
            new int[] {R.layout.overlay_helpdesk_messages_empty,
                R.layout.overlay_helpdesk_messages_error});
        // Views found by id land in slots 7 to 10. The constructor hands them to the base class,
        // but executeBindings binds no expression to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.content, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.messages, 9);
        sViewsWithIds.put(R.id.loading_progress_bar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHelpdeskMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // unpacks, so its size must agree with the highest index used there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHelpdeskMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesEmptyBinding) bindings[5]
            , (com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesErrorBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Each bound view's tag is reset to null once the slots have been mapped.
        this.allMessagesButton.setTag(null);
        this.allMessagesDivider.setTag(null);
        // Each overlay is linked to this binding as its container. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to both overlays.
        setContainedBinding(this.emptyOverlay);
        setContainedBinding(this.errorOverlay);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressContainer.setTag(null);
        this.swipeRefreshContainer.setTag(null);
        setRootTag(root);
        // Schedules a full first pass. If no view model is set by then, every state flag computed
        // there is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves bit 4 alone. Both masks contain it (0x10 &
                // 0x19 and 0x10 & 0x18 are non-zero), so every group is recomputed.
                mDirtyFlags = 0x10L;
        }
        // The overlays are invalidated too, so their own views are rebound in the same pass.
        emptyOverlay.invalidateAll();
        errorOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either overlay still has dirty bits. The
            // lock covers only the read of this binding's flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyOverlay.hasPendingBindings()) {
            return true;
        }
        if (errorOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted. Any other id returns false so the caller can see the
        // variable is not held here.
        if (97 == variableId) {
            setViewModel((com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel ViewModel) {
        // The field is written outside the lock; only the bit is set under it. Bit 3 (0x8) is in
        // both masks, so a new view model re-reads both the view-state LiveData and
        // isShowAllVisible.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners of the bindable property are told first, then a rebind is scheduled.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the overlays' LiveData observation on the same lifecycle as
        // the view-state LiveData registered here.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyOverlay.setLifecycleOwner(lifecycleOwner);
        this.errorOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view-state LiveData registered in executeBindings, and ids 1 and 2 are
        // the overlays. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeEmptyOverlay((com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesEmptyBinding) object, fieldId);
            case 2 :
                return onChangeErrorOverlay((com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // Only field id 0 counts. Returning true asks the base class for a rebind, and bit 0 (0x1)
        // then hits only the 0x19 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyOverlay(com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesEmptyBinding EmptyOverlay, int fieldId) {
        // No mask in executeBindings tests bit 1 (0x2). The overlay is rebound by
        // executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorOverlay(com.evtevia.skypicker.databinding.OverlayHelpdeskMessagesErrorBinding ErrorOverlay, int fieldId) {
        // Bit 2 (0x4) is likewise tested by no mask. executeBindingsOn at the end of each pass
        // handles this overlay.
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
        // Reading and clearing the bits under one lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowAllVisible = false;
        boolean viewModelViewStateRefreshing = false;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel viewModel = mViewModel;
        boolean viewModelViewStateError = false;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean viewModelViewStateLoading = false;
        boolean viewModelShowAllHidden = false;
        boolean viewModelViewStateEmpty = false;

        // Example: after only a view-state change the bits are 0x1. Since 0x1 & 0x19 is non-zero
        // this block runs, while 0x1 & 0x18 is zero and the show-all views are left as they are.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Local field 0 is re-registered each time, so a different LiveData from the view
                // model replaces the old one. A null view model registers null.
                updateLiveDataRegistration(0, viewModelViewState);


                // Refreshing, Loading and Empty match by identity with their INSTANCE objects,
                // while Error matches any instance of its class. A null view model, LiveData or
                // value leaves all four flags false.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // read viewModel.viewState.getValue() == com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel.HelpdeskMessagesViewState.Refreshing.INSTANCE
                viewModelViewStateRefreshing = (viewModelViewStateGetValue) == (com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel.HelpdeskMessagesViewState.Refreshing.INSTANCE);
                // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                viewModelViewStateLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
                // read viewModel.viewState.getValue() instanceof com.draviria.android.architecture.jetpack.state.ViewState.Error
                viewModelViewStateError = viewModelViewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Error;
                // read viewModel.viewState.getValue() == com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel.HelpdeskMessagesViewState.Empty.INSTANCE
                viewModelViewStateEmpty = (viewModelViewStateGetValue) == (com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel.HelpdeskMessagesViewState.Empty.INSTANCE);
        }
        // isShowAllVisible is a plain call, not an observed value. It is re-read only when the
        // view model is replaced or all bindings are invalidated (bits 3 and 4).
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowAllVisible()
                    viewModelShowAllVisible = viewModel.isShowAllVisible();
                }


                // read !viewModel.isShowAllVisible()
                viewModelShowAllHidden = !viewModelShowAllVisible;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both views receive the negation of isShowAllVisible, so a null view model passes
            // true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.allMessagesButton, viewModelShowAllHidden);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.allMessagesDivider, viewModelShowAllHidden);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: a Loading value passes true only for progressContainer, and false to both
            // overlays and to setRefreshing.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyOverlay.getRoot(), viewModelViewStateEmpty);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.errorOverlay.getRoot(), viewModelViewStateError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.progressContainer, viewModelViewStateLoading);
            this.swipeRefreshContainer.setRefreshing(viewModelViewStateRefreshing);
        }
        // Both overlays run their own pending bindings at the end of every pass, whichever bits
        // were set.
        executeBindingsOn(emptyOverlay);
        executeBindingsOn(errorOverlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): emptyOverlay
        flag 2 (0x4L): errorOverlay
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
