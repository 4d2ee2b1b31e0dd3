/*
 * Keeps direct references to the twenty named views of the watchdog detail layout, so callers can
 * reach them without lookups. A subclass locates the views in the inflated layout and passes them
 * to the protected constructor, along with the binding component, root and observable count. The
 * constructor forwards those three to ViewDataBinding and stores each view in a public final
 * field. No bound variables or binding logic live here.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Only a subclass can create it, because the constructor is protected and the subclass maps the
 * inflated views.
 */
public abstract class FragmentWatchdogDetailBinding extends ViewDataBinding{
        @NonNull
    public final android.widget.LinearLayout cardViewHolderLayout;
        @NonNull
    public final android.widget.FrameLayout dataLoadingFrameLayout;
        @NonNull
    public final com.evtevia.skypicker.widget.FlightHeaderLayout flightHeaderLayout;
        /**
         * A second progress bar, separate from watchdogDetailLoadingProgressBar. The shown
         * subclass takes the two from slots 19 and 2.
         */
        @NonNull
    public final android.widget.ProgressBar loadingProgressBar;
        @NonNull
    public final android.widget.LinearLayout pricesContainer;
        @NonNull
    public final androidx.cardview.widget.CardView recommendedFlightsCard;
        @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendedFlightsList;
        @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton searchButton;
        @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshContainer;
        @NonNull
    public final android.widget.TextView watchdogCurrentPrice;
        /**
         * Same OrbitButton type as searchButton, so only argument position tells the two apart
         * when they are passed in.
         */
        @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton watchdogDeleteButton;
        @NonNull
    public final android.widget.LinearLayout watchdogDetailContainer;
        @NonNull
    public final android.widget.TextView watchdogDetailEmptyFlightsTextView;
        /**
         * Separate from watchdogDetailEmptyFlightsTextView. The shown subclass fills the two from
         * slots 1 and 13.
         */
        @NonNull
    public final android.widget.TextView watchdogDetailEmptyTextView;
        @NonNull
    public final android.widget.ProgressBar watchdogDetailLoadingProgressBar;
        @NonNull
    public final android.widget.TextView watchdogDetailOfflineTextView;
        @NonNull
    public final androidx.cardview.widget.CardView watchdogPriceCard;
        @NonNull
    public final android.widget.TextView watchdogPriceDiff;
        @NonNull
    public final android.widget.TextView watchdogPriceTrend;
        @NonNull
    public final android.widget.TextView watchdogTotalPrice;
    /**
     * Parameters follow the fields' alphabetical order. Many of them share a type, so a swapped
     * argument still compiles and wires the wrong view.
     */
    protected FragmentWatchdogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cardViewHolderLayout
        , android.widget.FrameLayout dataLoadingFrameLayout
        , com.evtevia.skypicker.widget.FlightHeaderLayout flightHeaderLayout
        , android.widget.ProgressBar loadingProgressBar
        , android.widget.LinearLayout pricesContainer
        , androidx.cardview.widget.CardView recommendedFlightsCard
        , androidx.recyclerview.widget.RecyclerView recommendedFlightsList
        , com.draviria.android.orbit.widget.OrbitButton searchButton
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshContainer
        , android.widget.TextView watchdogCurrentPrice
        , com.draviria.android.orbit.widget.OrbitButton watchdogDeleteButton
        , android.widget.LinearLayout watchdogDetailContainer
        , android.widget.TextView watchdogDetailEmptyFlightsTextView
        , android.widget.TextView watchdogDetailEmptyTextView
        , android.widget.ProgressBar watchdogDetailLoadingProgressBar
        , android.widget.TextView watchdogDetailOfflineTextView
        , androidx.cardview.widget.CardView watchdogPriceCard
        , android.widget.TextView watchdogPriceDiff
        , android.widget.TextView watchdogPriceTrend
        , android.widget.TextView watchdogTotalPrice
    ) {
        // _localFieldCount is how many observables the binding may register; the shown subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as given, with no null check despite the @NonNull annotations.
        this.cardViewHolderLayout = cardViewHolderLayout;
        this.dataLoadingFrameLayout = dataLoadingFrameLayout;
        this.flightHeaderLayout = flightHeaderLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.pricesContainer = pricesContainer;
        this.recommendedFlightsCard = recommendedFlightsCard;
        this.recommendedFlightsList = recommendedFlightsList;
        this.searchButton = searchButton;
        this.swipeRefreshContainer = swipeRefreshContainer;
        this.watchdogCurrentPrice = watchdogCurrentPrice;
        this.watchdogDeleteButton = watchdogDeleteButton;
        this.watchdogDetailContainer = watchdogDetailContainer;
        this.watchdogDetailEmptyFlightsTextView = watchdogDetailEmptyFlightsTextView;
        this.watchdogDetailEmptyTextView = watchdogDetailEmptyTextView;
        this.watchdogDetailLoadingProgressBar = watchdogDetailLoadingProgressBar;
        this.watchdogDetailOfflineTextView = watchdogDetailOfflineTextView;
        this.watchdogPriceCard = watchdogPriceCard;
        this.watchdogPriceDiff = watchdogPriceDiff;
        this.watchdogPriceTrend = watchdogPriceTrend;
        this.watchdogTotalPrice = watchdogTotalPrice;
    }
}
