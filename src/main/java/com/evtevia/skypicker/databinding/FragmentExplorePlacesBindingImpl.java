/*
 * Binds the explore-places screen to its view model by watching four LiveData booleans and turning
 * each into a visibility or loading state on the views. A change marks a bit in mDirtyFlags, and
 * requestRebind later runs executeBindings. executeBindings reads and clears those bits, re-reads
 * only the affected LiveData and updates only the matching views. All flag reads and writes happen
 * under the instance lock, so a change that arrives during a bind sets new bits for the next pass
 * instead of being lost.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentExplorePlacesBindingImpl extends FragmentExplorePlacesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to fixed slots in the bindings array that mapBindings fills: toolbar to
     * 5, airports list to 6, destinations list to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.toolbar, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.airports_recycler_view, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.destinations_recycler_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.draviria.android.widget.EmptyLoadingLayout emptyLoadingLayout;
    /**
     * Starts as -1L, so every bit is set and hasPendingBindings reports true before the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentExplorePlacesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View view) {
        // The 8 is the size of the bindings array; slots 0 to 7 are the views the private
        // constructor casts below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FragmentExplorePlacesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The 4 is the number of observable slots this binding watches, one for each LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags that mark these views for binding so the views do not keep them after
        // setup.
        this.airportsContainer.setTag(null);
        this.destinationsContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLoadingLayout = (com.draviria.android.widget.EmptyLoadingLayout) bindings[4];
        this.emptyLoadingLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings reads every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask used in executeBindings (0x31, 0x32, 0x34, 0x38),
                // so a full invalidate refreshes all four LiveData reads and all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the only variable id this binding accepts; any other id returns false and leaves
        // state unchanged.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in every executeBindings mask, so a new view model, including null,
            // makes every LiveData be fetched again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration: 0 content, 1
        // progress bar, 2 destinations, 3 airports; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsProgressBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDestinationsContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAirportsContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsContentVisible, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit; the other handlers
        // follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProgressBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDestinationsContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDestinationsContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAirportsContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAirportsContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a LiveData change during this pass sets
        // fresh bits rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsContentVisible = null;
        boolean viewModelIsContentVisibleGetValue = false;
        boolean viewModelIsContentVisibleGetValueNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProgressBarVisible = null;
        boolean viewModelIsProgressBarVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDestinationsContainerVisible = null;
        boolean viewModelIsDestinationsContainerVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAirportsContainerVisible = null;
        boolean viewModelIsAirportsContainerVisibleGetValue = false;

        // 0x3f covers all six bits; if none is set, no LiveData is read, and every view update
        // below is skipped too because its mask is a subset.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the content value changed (0x1), the view model changed (0x10) or a full
            // invalidate happened (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentVisible
                        viewModelIsContentVisible = viewModel.isContentVisible();
                    }
                    // Swaps the observer in slot 0 to the current LiveData; with a null view model
                    // it passes null, so the old LiveData is no longer watched.
                    updateLiveDataRegistration(0, viewModelIsContentVisible);


                    // read viewModel.isContentVisible.getValue()
                    viewModelIsContentVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContentVisible != null ? viewModelIsContentVisible.getValue() : null);


                    // read !viewModel.isContentVisible.getValue()
                    viewModelIsContentVisibleGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsContentVisibleGetValue);
            }
            // Same pattern for the progress bar value: bit 0x2, plus 0x10 and 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressBarVisible
                        viewModelIsProgressBarVisible = viewModel.isProgressBarVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsProgressBarVisible);


                    // read viewModel.isProgressBarVisible.getValue()
                    viewModelIsProgressBarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProgressBarVisible != null ? viewModelIsProgressBarVisible.getValue() : null);
            }
            // Same pattern for the destinations visibility: bit 0x4, plus 0x10 and 0x20.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDestinationsContainerVisible
                        viewModelIsDestinationsContainerVisible = viewModel.isDestinationsContainerVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsDestinationsContainerVisible);


                    // read viewModel.isDestinationsContainerVisible.getValue()
                    viewModelIsDestinationsContainerVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDestinationsContainerVisible != null ? viewModelIsDestinationsContainerVisible.getValue() : null);
            }
            // Same pattern for the airports visibility: bit 0x8, plus 0x10 and 0x20; safeUnbox
            // turns a null value into false.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAirportsContainerVisible
                        viewModelIsAirportsContainerVisible = viewModel.isAirportsContainerVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsAirportsContainerVisible);


                    // read viewModel.isAirportsContainerVisible.getValue()
                    viewModelIsAirportsContainerVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAirportsContainerVisible != null ? viewModelIsAirportsContainerVisible.getValue() : null);
            }
        }
        // The view updates reuse the read masks, so a view is touched only when its own value was
        // re-read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.airportsContainer, viewModelIsAirportsContainerVisibleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.destinationsContainer, viewModelIsDestinationsContainerVisibleGetValue);
        }
        // Example: content LiveData becomes true, so only bit 0x1 is set; the scroll view is made
        // visible and the empty/loading layout gets the negated value, false.
        if ((dirtyFlags & 0x31L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyLoadingLayout, viewModelIsContentVisibleGetValueNot);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.scrollView, viewModelIsContentVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The loading state is applied apart from visibility, so the layout can be hidden
            // while its loading flag is still true.
            com.draviria.android.widget.EmptyLoadingLayout.setLoading(this.emptyLoadingLayout, viewModelIsProgressBarVisibleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isContentVisible
        flag 1 (0x2L): viewModel.isProgressBarVisible
        flag 2 (0x4L): viewModel.isDestinationsContainerVisible
        flag 3 (0x8L): viewModel.isAirportsContainerVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
