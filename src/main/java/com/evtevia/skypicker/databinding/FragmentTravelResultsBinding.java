/*
 * Declares the abstract binding for a travel results screen. It holds final references to the
 * screen's three buttons, filter tag layout, progress bar, results list, gradient view and top
 * results text. It also holds the bindable view model that an implementing subclass assigns and
 * binds. The subclass passes these views into the constructor in a fixed parameter order.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel;
import com.draviria.android.search.travelresults.widget.FilterTagLayout;
import com.draviria.android.search.travelresults.widget.TravelResultHeaderLayout;
import com.evtevia.skypicker.widget.MaterialProgressBar;
import com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView;

public abstract class FragmentTravelResultsBinding extends ViewDataBinding {

    /**
     * The view fields are final and marked non-null: each is assigned once in the constructor from
     * views the subclass has already looked up.
     */
    @NonNull
    public final OrbitButton backButton;

    @NonNull
    public final OrbitButton closeButton;

    @NonNull
    public final FilterTagLayout filterTagLayout;

    @NonNull
    public final MaterialProgressBar loadingProgressBar;

    @NonNull
    public final ShimmerRecyclerView resultsList;

    @NonNull
    public final View tagsGradient;

    @NonNull
    public final TextView topResultsExpandedFab;

    @NonNull
    public final OrbitButton tryAgainButton;

    /**
     * Assigned by the subclass's setViewModel and read when it binds views and handles clicks; it
     * may be null.
     */
    @Bindable
    protected TravelResultsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, passed straight
     * on to ViewDataBinding; the view parameters must be given in this order.
     */
    protected FragmentTravelResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           OrbitButton backButton, Guideline buttonsGuideline, OrbitButton closeButton, FilterTagLayout filterTagLayout,
                                           MaterialProgressBar loadingProgressBar, TravelResultHeaderLayout resultHeader, ShimmerRecyclerView resultsList,
                                           View tagsGradient, TextView topResultsExpandedFab, OrbitButton tryAgainButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.filterTagLayout = filterTagLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.resultsList = resultsList;
        this.tagsGradient = tagsGradient;
        this.topResultsExpandedFab = topResultsExpandedFab;
        this.tryAgainButton = tryAgainButton;
    }
}
