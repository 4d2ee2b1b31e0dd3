/*
 * Binds ExploreAirportViewModel to a second explore-airport layout, rooted in a LinearLayout, that
 * has its own airport name text, header card, space and map button but no app bar or collapsing
 * toolbar. The constructor fills a 12-slot view array, hands it to the base class and schedules a
 * first bind. Observable changes and setViewModel set bits in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, re-reads only the affected values, re-registers their
 * listeners, and writes the airport name, city name and loading state to the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentExploreAirportBindingSw720dpImpl extends FragmentExploreAirportBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 hold views reached only by id, leaving 0 to 5 for the bound views the private
     * constructor reads directly.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_card_view, 6);
        sViewsWithIds.put(R.id.airport_image_view, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.show_map_button, 9);
        sViewsWithIds.put(R.id.terminals_tab_layout, 10);
        sViewsWithIds.put(R.id.terminals_view_pager, 11);
    }
    /**
     * Root and a frame with no public field; mboundView5 is visible only while loading.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView5;

    public FragmentExploreAirportBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentExploreAirportBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves listener slots 0 to 2 for airportName, cityName and isLoading. appBar,
        // collapsingToolbar and the image container get null, so those base fields stay null in
        // this variant.
        super(bindingComponent, root, 3
            , (com.evtevia.skypicker.widget.SensorImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , null
            , (android.widget.TextView) bindings[4]
            , null
            , (androidx.cardview.widget.CardView) bindings[6]
            , null
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[9]
            , (android.widget.Space) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.airportNameTextView.setTag(null);
        this.cityNameTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeRefreshContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first bind finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) alone makes all three groups re-read, because 0x19, 0x1a and 0x1c
                // each contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x10 the constructor leaves, until
        // executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for id 97; an object that is not an ExploreAirportViewModel fails the
        // cast with ClassCastException.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every group mask, so switching or clearing the model re-reads all three
            // values; with null the texts become null and loading counts as false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateRegistration calls in executeBindings; any other slot
        // reports no change.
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
        // Only fieldId 0, reported when the observable's own value changes, marks the field dirty
        // and asks for a rebind.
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
        // Taking and zeroing the flags together under the lock lets a change made during the pass
        // queue a fresh rebind.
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


            // Re-reads the airport name when its own bit, the model bit or the refresh bit is set;
            // an isLoading change alone (0x4) skips it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airportName
                        viewModelAirportName = viewModel.getAirportName();
                    }
                    // Moves listener slot 0 from the old observable to the current one; null only
                    // unregisters the slot.
                    updateRegistration(0, viewModelAirportName);


                    if (viewModelAirportName != null) {
                        // read viewModel.airportName.get()
                        viewModelAirportNameGet1 = viewModelAirportName.get();
                    }
            }
            // 0x1a is cityName (0x2) plus the same model and refresh bits.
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
            // 0x1c is isLoading (0x4) plus the model and refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // With a null model slot 2 is unregistered and loading stays false.
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                // Branch bits 0x20 to 0x100 are set on the local copy only, never in mDirtyFlags.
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
        // Here the airport name fills airportNameTextView and the toolbar title.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airportNameTextView, viewModelAirportNameGet1);
            this.toolbar.setTitle(viewModelAirportNameGet1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameTextView, viewModelCityNameGet1);
        }
        // Loading true makes mboundView5 VISIBLE and the whole refresh container GONE, with
        // refreshing on and the swipe gesture disabled. False restores the container, hides the
        // frame and re-enables the gesture.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView5.setVisibility(viewModelIsLoadingGetViewVISIBLEViewGONE);
            this.swipeRefreshContainer.setVisibility(viewModelIsLoadingGetVisibilityViewGONEViewVISIBLE1);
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
