/*
 * Drives a search screen with three tab modes (travel, rooms, cars), keeping the chosen mode,
 * search type and travel params in a persistent State built from Arguments. New arguments update
 * the state, push the search type, travel params and selected page to the view, then ask the
 * promocode banner to show if needed. Tab selection logs an event and switches the mode; tablet
 * screens also get a title picture for that position. setHeaders re-applies the banner and page on
 * bind, and on start when the winter-campaign flag changes. Each view call is null-safe, so it is
 * skipped while no view is bound.
 */
package com.draviria.android.search.searchfragment.viewmodel

import androidx.databinding.ObservableBoolean
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.searchfragment.ISearchView
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.evtevia.skypicker.logging.event.model.SearchTypeSelected
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.viewmodel.base.TabNavigationFragmentViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.component.inject
import timber.log.Timber

class SearchViewModel : TabNavigationFragmentViewModel<ISearchView, SearchViewModel.Arguments, SearchViewModel.State>() {

    private val deviceHelper: DeviceHelper by inject()
    private val featureConfig: FeatureConfig by inject()
    private val upperBannerVisualFactory: UpperBannerVisualFactory by inject()
    private val searchEventTracker: SearchEventTracker by inject()

    // Resolved from the activity scope on every access
    private val searchPromocodeBanner: SearchPromocodeBanner by object : ReadOnlyProperty<Any, SearchPromocodeBanner> {
        override fun getValue(thisRef: Any, property: KProperty<*>): SearchPromocodeBanner =
            getActivityScope().get()
    }

    /**
     * Holds the visual most recently passed to setHeaders.
     */
    private var bannerVisual: IBannerVisual? = null

    /**
     * valueOf(Int) indexes values() by ordinal, so declaration order must match position, e.g.
     * valueOf(2) gives CARS; an index outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    enum class SearchMode(val position: Int) {

        TRAVEL(0),
        ROOMS(1),
        CARS(2);

        companion object {
            fun valueOf(value: Int): SearchMode = SearchMode.values()[value]
        }
    }

    data class Arguments(
        val searchMode: SearchMode,
        val travelParams: TravelParams?,
        val searchType: SearchType?,
        val source: Source
    ) : PersistentData()

    /**
     * Fields are var so that onNewArguments and processPositionChange can change them.
     * isSnowfallVisible is declared in the body, so it is left out of equals, copy and toString
     * and starts false in each instance.
     */
    data class State(
        var searchMode: SearchMode,
        var travelParams: TravelParams?,
        var searchType: SearchType?
    ) : PersistentData() {
        val isSnowfallVisible: ObservableBoolean = ObservableBoolean(false)
    }

    override fun createDefaultArguments(): Arguments = SearchViewModel.Arguments(SearchMode.TRAVEL, null, null, Source.SEARCH)

    override fun createDefaultState(arguments: Arguments): State = State(arguments.searchMode, arguments.travelParams, arguments.searchType)

    override fun onBindView(view: ISearchView) {
        super.onBindView(view)

        // setHeaders also re-selects the page for the current mode.
        setHeaders(upperBannerVisualFactory.getDefaultUpperBanner())
    }

    override fun onNewArguments(arguments: Arguments) {
        Timber.d("onNewArguments(): arguments: %s", arguments)

        super.onNewArguments(arguments)

        // searchMode is always replaced. A null searchType keeps the previous one. travelParams
        // goes only to the view, not into the state.
        this.state.searchMode = arguments.searchMode
        arguments.searchType?.let {
            this.state.searchType = it
            view?.setSearchFormType(it)
        }
        arguments.travelParams?.let { view?.setNewTravelParams(it) }

        // Each page index equals the mode's position.
        when (this.state.searchMode) {
            SearchMode.TRAVEL -> view?.setSelectedPage(0)
            SearchMode.ROOMS -> view?.setSelectedPage(1)
            SearchMode.CARS -> view?.setSelectedPage(2)
        }

        searchPromocodeBanner.showPromocodeBannerIfNeeded()
    }

    override fun onStart() {
        super.onStart()

        val isSnowfallEnabled: Boolean = featureConfig.isSearchWinterCampaignEnabled
        // Acts only on a change: the first start with the flag on sets true and refreshes the
        // headers, while a flag that is off with the value still false does nothing.
        if (isSnowfallEnabled != state.isSnowfallVisible.get()) {
            state.isSnowfallVisible.set(isSnowfallEnabled)
            setHeaders(upperBannerVisualFactory.getDefaultUpperBanner())
        }
    }

    fun onTabSelected(position: Int) {
        Timber.d("onTabSelected(): position: %s", position)
        // The event is logged before the same-position check, so tapping the current tab again
        // still logs it.
        searchEventTracker.trackSearchTypeSelected(toLog(SearchMode.valueOf(position)))
        processPositionChange(position)
    }

    fun onSearchShown() {
        Timber.d("onSearchShown()")

        searchEventTracker.trackSearchDisplayed(arguments.source, null)
    }

    private fun processPositionChange(position: Int) {
        Timber.d("processPositionChange(): position: %d", position)

        // Returning early skips both the mode write and the tablet title update.
        if (state.searchMode.position == position) {
            return
        }
        this.state.searchMode = SearchMode.valueOf(position)
        if (deviceHelper.isTabletSearchScreen()) {
            view?.updateTitlePicture(upperBannerVisualFactory.getClassicBannerVisualItemForPosition(position).backgroundResId)
        }
    }

    private fun toLog(mode: SearchMode): SearchTypeSelected.Type {
        return when (mode) {
            SearchMode.TRAVEL -> SearchTypeSelected.Type.TRAVEL
            SearchMode.ROOMS -> SearchTypeSelected.Type.ROOMS
            SearchMode.CARS -> SearchTypeSelected.Type.CARS
        }
    }

    private fun setHeaders(bannerVisual: IBannerVisual) {
        Timber.d("setHeaders(): bannerVisual: %s", bannerVisual)
        this.bannerVisual = bannerVisual
        // This uses state.searchMode as it is when called, so the mode must be updated first.
        view?.setUpperBanner(bannerVisual, deviceHelper.isTabletSearchScreen(), state.searchMode.position)
        view?.setSelectedPage(state.searchMode.position)
    }
}
