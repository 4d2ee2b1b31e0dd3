/*
 * Binds ExploreAirportViewModel to the explore-airport layout whose root is a FrameLayout.
 * Construction maps the layout's views into a 12-slot array, hands them to the base class and
 * schedules a first bind. Observable changes reach onFieldChange, which sets one bit per field in
 * mDirtyFlags, and setViewModel sets its own bit. executeBindings takes and clears those bits
 * under the lock and re-reads only the values they cover. It then re-registers listeners and
 * writes the airport name to both toolbar titles, the city name to its text view, and the loading
 * state to two frames and the refresh container.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentExploreAirportBindingImpl extends FragmentExploreAirportBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 7 to 11 of the bindings array;
     * slots 0 to 6 hold the bound views the private constructor reads directly.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.poi_detail_image_container, 8);
        sViewsWithIds.put(R.id.airport_image_view, 9);
        sViewsWithIds.put(R.id.terminals_tab_layout, 10);
        sViewsWithIds.put(R.id.terminals_view_pager, 11);
    }
    /**
     * Frames with no public field; mboundView1 and mboundView6 get their visibility from the
     * loading state.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.FrameLayout mboundView6;

    public FragmentExploreAirportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentExploreAirportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves listener slots 0, 1 and 2 for airportName, cityName and isLoading,
        // matching onFieldChange. This layout has no airport name text, header card, map button or
        // space, so airportNameTextView and showMapButton stay null here.
        super(bindingComponent, root, 3
            , (com.evtevia.skypicker.widget.SensorImageView) bindings[9]
            , null
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , null
            , (android.widget.FrameLayout) bindings[8]
            , null
            , null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.cityNameTextView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.swipeRefreshContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first bind never reaches an
        // unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 4 (0x10) alone; each group mask in
                // executeBindings (0x19, 0x1a, 0x1c) contains 0x10, so the next pass re-reads and
                // rewrites all three values.
                mDirtyFlags = 0x10L;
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
        // Only id 97 is handled; any other id returns false and changes nothing, and an object for
        // 97 that is not an ExploreAirportViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        // 97 is the id of the viewModel binding variable
        if (97 == variableId) {
            setViewModel((com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel ViewModel) {
        // Flag 3 (0x8) sits in all three group masks, so a new or null model makes the next pass
        // re-read every value and move each listener. With null nothing is read: both texts become
        // null and loading counts as false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; the result
        // tells the base class whether to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAirportName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCityName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAirportName(androidx.databinding.ObservableField<java.lang.String> ViewModelAirportName, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes; any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityName(androidx.databinding.ObservableField<java.lang.String> ViewModelCityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
        // Copying and zeroing the flags together under the lock means a change arriving mid-pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingGetViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel viewModel = mViewModel;
        int viewModelIsLoadingGetVisibilityViewGONEViewVISIBLE1 = 0;
        boolean viewModelIsLoadingGetBoolean1 = false;
        java.lang.String viewModelCityNameGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAirportName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCityName = null;
        java.lang.String viewModelAirportNameGet1 = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 joins airportName (0x1), viewModel (0x8) and the full refresh (0x10); a
            // cityName change alone (0x2) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airportName
                        viewModelAirportName = viewModel.getAirportName();
                    }
                    // Points listener slot 0 at the current observable and drops the previous one;
                    // with null the slot is only unregistered.
                    updateRegistration(0, viewModelAirportName);


                    if (viewModelAirportName != null) {
                        // read viewModel.airportName.get()
                        viewModelAirportNameGet1 = viewModelAirportName.get();
                    }
            }
            // 0x1a joins cityName (0x2) with the viewModel and full-refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityName
                        viewModelCityName = viewModel.getCityName();
                    }
                    updateRegistration(1, viewModelCityName);


                    if (viewModelCityName != null) {
                        // read viewModel.cityName.get()
                        viewModelCityNameGet1 = viewModelCityName.get();
                    }
            }
            // 0x1c joins isLoading (0x4) with the viewModel and full-refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                // Branch bits go only into the local copy: 0x40 and 0x100 when loading, 0x20 and
                // 0x80 otherwise.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingGetViewVISIBLEViewGONE = viewModelIsLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.isLoading.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoadingGetVisibilityViewGONEViewVISIBLE1 = viewModelIsLoadingGet ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read viewModel.isLoading.get() ? false : true
                    viewModelIsLoadingGetBoolean1 = !(viewModelIsLoadingGet);
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its inputs may
        // have changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameTextView, viewModelCityNameGet1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // In this layout the airport name becomes both toolbar titles rather than text in a
            // view.
            this.collapsingToolbar.setTitle(viewModelAirportNameGet1);
            this.toolbar.setTitle(viewModelAirportNameGet1);
        }
        // Loading true gives mboundView1 GONE, mboundView6 VISIBLE, the refresh spinner on and
        // pull-to-refresh disabled; false gives VISIBLE, GONE, spinner off and the gesture
        // enabled.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelIsLoadingGetVisibilityViewGONEViewVISIBLE1);
            this.mboundView6.setVisibility(viewModelIsLoadingGetViewVISIBLEViewGONE);
            this.swipeRefreshContainer.setRefreshing(viewModelIsLoadingGet);
            this.swipeRefreshContainer.setEnabled(viewModelIsLoadingGetBoolean1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.airportName
        flag 1 (0x2L): viewModel.cityName
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of viewModel.isLoading.get()
    flag mapping end*/
}
