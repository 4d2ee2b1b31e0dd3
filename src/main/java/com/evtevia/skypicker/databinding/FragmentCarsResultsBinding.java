/*
 * Declares the view references and view model slot shared by the cars results screen layouts. A
 * subclass inflates the layout, casts each view from its binding array and passes the views here,
 * together with the number of observable slots it needs.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCarsResultsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton backButton;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton closeButton;
    @NonNull
    public final com.draviria.android.search.travelresults.widget.FilterTagLayout filterTagLayout;
    @NonNull
    public final com.evtevia.skypicker.widget.MaterialProgressBar loadingProgressBar;
    @NonNull
    public final com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView resultsList;
    @NonNull
    public final android.view.View tagsGradient;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton tryAgainButton;
    // variables
    @Nullable
    protected com.draviria.android.search.cars.viewmodel.CarsResultsViewModel mViewModel;

    /**
     * buttonsGuideline is accepted with the other views but is not kept in a field, so only the
     * seven views stored below can be reached through this class.
     */
    protected FragmentCarsResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton backButton
        , androidx.constraintlayout.widget.Guideline buttonsGuideline
        , com.draviria.android.orbit.widget.OrbitButton closeButton
        , com.draviria.android.search.travelresults.widget.FilterTagLayout filterTagLayout
        , com.evtevia.skypicker.widget.MaterialProgressBar loadingProgressBar
        , com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView resultsList
        , android.view.View tagsGradient
        , com.draviria.android.orbit.widget.OrbitButton tryAgainButton
    ) {
        // The parent stores the component, root and observable slot count. The view fields are
        // final, so each one must be assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.filterTagLayout = filterTagLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.resultsList = resultsList;
        this.tagsGradient = tagsGradient;
        this.tryAgainButton = tryAgainButton;
    }

}
