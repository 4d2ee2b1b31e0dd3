/*
 * Shows or hides the snowfall view on the search screen according to an observable flag in the
 * search view model's state. The constructor maps the layout's views into a ten-slot array and
 * passes most of them to the base class. It keeps the snowfall view itself and marks everything
 * dirty. Setting the view model, or a change on the observed flag, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock, walks view model
 * → state → flag, re-registers the flag as local field 0 and applies the visibility.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slots 0 and 1 are absent because the
     * coordinator root and the snowfall view are found by tag rather than by ID, which is why the
     * constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchFormViewPager, 2);
        sViewsWithIds.put(R.id.leftGradient, 3);
        sViewsWithIds.put(R.id.rightGradient, 4);
        sViewsWithIds.put(R.id.searchAppBarLayout, 5);
        sViewsWithIds.put(R.id.searchCollapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.bannerContainer, 7);
        sViewsWithIds.put(R.id.tabLayoutContainer, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
    }
    // views
    private final com.jetradarmobile.snowfall.SnowfallView mboundView1;

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, one for each index 0–9 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable fields, matching the single registration at slot 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.evtevia.skypicker.widget.CustomViewTabLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.jetradarmobile.snowfall.SnowfallView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first executeBindings pass applies the visibility even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough, because executeBindings tests the
                // whole 0x7 mask.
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
        // Only variable id 97 is handled; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.searchfragment.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.search.searchfragment.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks a new view model; notifyPropertyChanged informs this binding's own
            // observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isSnowfallVisible ObservableBoolean registered in
                // executeBindings; no other field is watched.
                return onChangeViewModelStateIsSnowfallVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSnowfallVisible(androidx.databinding.ObservableBoolean ViewModelStateIsSnowfallVisible, int fieldId) {
        // Only field id 0 counts as a change here; any other id returns false and schedules
        // nothing.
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
            // Take-and-clear under the lock, so a change arriving during this pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        boolean viewModelIsSnowfallVisibleGet = false;
        com.draviria.android.search.searchfragment.viewmodel.SearchViewModel.State viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelStateIsSnowfallVisible = null;

        // Any of the three bits re-reads the whole chain. For example, a new view model gives 0x2
        // & 0x7 = 0x2, which is nonzero, so the state and flag are fetched again.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.state
                    viewModelState = (viewModel != null) ? (com.draviria.android.search.searchfragment.viewmodel.SearchViewModel.State) viewModel.getState() : null;
                    // read viewModel.state.isSnowfallVisible
                    viewModelStateIsSnowfallVisible = (viewModelState != null) ? viewModelState.isSnowfallVisible() : null;
                    // read viewModel.state.isSnowfallVisible.get()
                    viewModelIsSnowfallVisibleGet = (viewModelStateIsSnowfallVisible != null) ? viewModelStateIsSnowfallVisible.get() : false;
                // Moves the slot-0 listener to the current ObservableBoolean, or drops it when the
                // chain yielded null, so later set calls reach
                // onChangeViewModelStateIsSnowfallVisible.
                updateRegistration(0, viewModelStateIsSnowfallVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null anywhere in the chain leaves the value false, so with no view model the
            // snowfall view receives false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, viewModelIsSnowfallVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.isSnowfallVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
