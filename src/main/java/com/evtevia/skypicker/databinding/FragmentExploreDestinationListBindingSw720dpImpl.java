/*
 * Connects the large-screen destination list layout to an ExploreDestinationListViewModel and
 * keeps a progress bar and a search-clear view in step with two LiveData values. Setting the view
 * model, or a change in either observed LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and re-reads only the values whose bits are
 * set. It re-registers their observers and applies visibility. All access to mDirtyFlags is
 * guarded by synchronizing on the instance.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentExploreDestinationListBindingSw720dpImpl extends FragmentExploreDestinationListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; slots 0, 1 and 2 (root, progress bar,
     * search-clear view) are not listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.poi_recycler_view, 5);
        sViewsWithIds.put(R.id.toolbar_container, 6);
        sViewsWithIds.put(R.id.go_back_image_view, 7);
        sViewsWithIds.put(R.id.search_icon_image_view, 8);
        sViewsWithIds.put(R.id.search_text_view, 9);
        sViewsWithIds.put(R.id.categories_recycler_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentExploreDestinationListBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an 11-slot array indexed as above, which the
        // private constructor casts and hands on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentExploreDestinationListBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the view state LiveData and slot 1
        // for the clear-search visibility LiveData, matching onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.evtevia.skypicker.widget.MaterialProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.evtevia.skypicker.widget.ObservableEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.loadingProgressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchClearImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means full invalidation, 0x1 a view state change, 0x2 a clear-search
                // visibility change and 0x4 a new view model; plain assignment is enough because
                // 0x8 falls in both update masks.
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
        // Only variable id 97 is accepted, and its value must be an
        // ExploreDestinationListViewModel or the cast throws ClassCastException; other ids return
        // false with nothing changed.
        if (97 == variableId) {
            setViewModel((com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model, or null, makes the next bind
            // re-read and re-register both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true schedules a
        // rebind, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsClearSearchTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A LiveData change arrives with fieldId 0; only then is the view state
                        // bit set.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsClearSearchTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsClearSearchTextVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags under the lock means a change arriving while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean viewModelViewStateGetValueIsLoading = false;
        com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsClearSearchTextVisible = null;
        java.lang.Boolean viewModelIsClearSearchTextVisibleGetValue = null;
        boolean viewModelIsClearSearchTextVisibleGetValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is 0x1|0x4|0x8. For example a clear-search change alone leaves 0x2, which fails
            // this test and skips the view state read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // With a null view model the LiveData stays null, which drops any earlier
                    // observation in slot 0.
                    updateLiveDataRegistration(0, viewModelViewState);


                // A LiveData without a value leaves the state null, so the identity check against
                // the Loading singleton yields false.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }

                    // read viewModel.viewState.getValue() == ViewState.Loading.INSTANCE
                    viewModelViewStateGetValueIsLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            // 0xe is 0x2|0x4|0x8, the mirror of the test above for clear-search visibility.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isClearSearchTextVisible
                        viewModelIsClearSearchTextVisible = viewModel.isClearSearchTextVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsClearSearchTextVisible);


                // safeUnbox below turns a null Boolean into false.
                if (viewModelIsClearSearchTextVisible != null) {
                    // read viewModel.isClearSearchTextVisible.getValue()
                    viewModelIsClearSearchTextVisibleGetValue = viewModelIsClearSearchTextVisible.getValue();
                }


                // read safeUnbox(viewModel.isClearSearchTextVisible.getValue())
                viewModelIsClearSearchTextVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClearSearchTextVisibleGetValue);
            }
        }
        // Each view is touched only when its source bits were set, so an update to one LiveData
        // leaves the other view as it is.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelViewStateGetValueIsLoading);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.searchClearImageView, viewModelIsClearSearchTextVisibleGetValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
