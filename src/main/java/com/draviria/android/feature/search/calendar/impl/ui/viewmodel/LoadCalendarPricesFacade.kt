/*
 * Loads calendar prices for one travel sector and publishes them, together with a price info
 * message and a legend, through a single StateFlow of TravelCalendarPrices. `invoke` first leaves
 * out calendars that take no prices and invalid sector indexes. If prices are already cached, it
 * re-renders the current flow value; otherwise it emits loading placeholders, fetches from one of
 * two repositories chosen by an A/B test, and then emits the result. The price info message can be
 * hidden and later restored, and while it is hidden, any info built by `showLoading` or
 * `showPrices` is parked in `hiddenPriceInfo` instead of being shown. The cache flag
 * `pricesAreLoaded` persists across calls until `setReloadPrices` clears it.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.toCalendarTravelStatus
import com.draviria.android.feature.search.calendar.impl.domain.ApolloCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.domain.RetrographCalendarPriceRepository
import com.draviria.android.feature.search.calendar.impl.domain.model.DownloadedPrices
import com.draviria.android.feature.search.calendar.impl.extension.getSector
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import com.draviria.android.feature.search.remoteconfig.abtest.ImprovedReturnPricingInDatePickerAbTest
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.joda.time.LocalDate

import timber.log.Timber

internal class LoadCalendarPricesFacade(
    private val abTestConfig: AbTestConfig,
    private val apolloRepository: ApolloCalendarPriceRepository,
    private val dispatchers: Dispatchers,
    private val loadingIndicatorFactory: LoadingIndicatorFactory,
    private val loadingPricesFactory: LoadingPricesFactory,
    private val priceInfoFactory: PriceInfoFactory,
    private val retrographRepository: RetrographCalendarPriceRepository
) {

    /**
     * Backing state for the calendar. Every method replaces the whole value with a new
     * TravelCalendarPrices instead of changing parts of it.
     */
    private val _pricesVisualFlow: MutableStateFlow<TravelCalendarPrices> =
        MutableStateFlow(value = TravelCalendarPrices())
    /**
     * Set by `showPrices`. It stays false for return trips while the A/B test is enabled, so for
     * those trips every `invoke` fetches again.
     */
    private var pricesAreLoaded: Boolean = false
    val travelCalendarPricesVisual: StateFlow<TravelCalendarPrices> =
        _pricesVisualFlow.asStateFlow()
    /**
     * A non-null value means the message is currently hidden; it holds the info to restore. It
     * stays non-null even when the saved info is `PriceInfoVisual.Empty`.
     */
    private var hiddenPriceInfo: PriceInfoVisual? = null

    /**
     * The variant is read on every call rather than cached, so each step checks the test's current
     * value.
     */
    private fun isImprovedReturnPricingInDatePickerEnabled(): Boolean {
        return abTestConfig.getVariant(ImprovedReturnPricingInDatePickerAbTest).isEnabled
    }

    suspend operator fun invoke(
        travelParams: TravelParams,
        state: State,
        sectorIndex: Int,
        priceColorCoding: PriceColorCoding
    ) = withContext(dispatchers.default) {
        // Calendars without prices return without touching the flow, whereas an out-of-range
        // sector index resets the flow to its default value.
        if (isCalendarWithoutPrices(travelParams, sectorIndex)) return@withContext
        if (isSectorNotValid(travelParams, sectorIndex)) return@withContext
        val sector = travelParams.sectors[sectorIndex]
        // Cached path: no network call is made, but the info and legend are rebuilt from the
        // current prices using the new state and colour coding.
        if (isRequestFreshPrices().not()) {
            showPrices(travelParams, sector, state, _pricesVisualFlow.value, priceColorCoding)
        } else {
            showLoading(travelParams, sector, state)
            // Prices are requested with currency only when colour coding is None.
            val prices = loadPrices(travelParams, sector, state.sectionType, priceColorCoding == PriceColorCoding.None)
            showPrices(travelParams, sector, state, prices, priceColorCoding)
        }
    }

    fun hidePriceInfoMessage(travelParams: TravelParams, sectorIndex: Int) {
        if (isCalendarWithoutPrices(travelParams, sectorIndex)) return
        if (isImprovedReturnPricingInDatePickerEnabled().not()) return
        // Without this guard, a second hide call would overwrite the saved info with Empty, and
        // the original message would be lost.
        if (hiddenPriceInfo != null) return

        hiddenPriceInfo = _pricesVisualFlow.value.priceInfo
        // Only the info is blanked; prices and legend carry over unchanged.
        _pricesVisualFlow.value = TravelCalendarPrices(
            prices = _pricesVisualFlow.value.prices,
            priceInfo = PriceInfoVisual.Empty,
            priceLegend = _pricesVisualFlow.value.priceLegend
        )
    }

    fun showHiddenPriceInfoMessage(travelParams: TravelParams, sectorIndex: Int) {
        if (isCalendarWithoutPrices(travelParams, sectorIndex)) return
        if (isImprovedReturnPricingInDatePickerEnabled().not()) return

        // If nothing was saved, Empty is shown. Clearing the field afterwards lets later loads
        // display their info directly again.
        _pricesVisualFlow.value = TravelCalendarPrices(
            prices = _pricesVisualFlow.value.prices,
            priceInfo = hiddenPriceInfo ?: PriceInfoVisual.Empty,
            priceLegend = _pricesVisualFlow.value.priceLegend
        )
        hiddenPriceInfo = null
    }

    private fun isSectorNotValid(travelParams: TravelParams, sectorIndex: Int): Boolean {
        // For example, with 2 sectors, index 2 gives 2 <= 2, so the flow is reset and the call
        // stops.
        if (travelParams.sectors.size <= sectorIndex) {
            _pricesVisualFlow.value = TravelCalendarPrices()
            return true
        }
        return false
    }

    private fun showLoading(travelParams: TravelParams, sector: TravelParamsSector, state: State) {
        val loadingIndicators = getLoadingIndicators(travelParams, state.sectionType)
        // The info is built from the previous prices merged with the new loading indicators, so
        // already known prices can still inform the message.
        var priceInfo = getLoadingPricesInfo(
            travelParams, sector, state, _pricesVisualFlow.value.prices, loadingIndicators
        )
        // While the message is hidden, keep the new info aside instead of showing it
        if (hiddenPriceInfo != null) {
            hiddenPriceInfo = priceInfo
            priceInfo = PriceInfoVisual.Empty
        }
        _pricesVisualFlow.value = TravelCalendarPrices(
            prices = loadingIndicators,
            priceInfo = priceInfo,
            priceLegend = PriceLegend.Loading
        )
    }

    /**
     * True when the trip is not one-way, multi-city or return, when the destination is Anywhere,
     * or when the cabin is not economy.
     */
    private fun isCalendarWithoutPrices(travelParams: TravelParams, sectorIndex: Int): Boolean =
        (travelParams.isOneWay || travelParams.isMultiCity || travelParams.isReturn).not()
            || travelParams.getSector(sectorIndex).destination == Destination.Anywhere
            || travelParams.cabinClass != CabinClass.ECONOMY

    private fun getLoadingIndicators(
        travelParams: TravelParams,
        sectionType: CalendarSectionType
    ): Map<LocalDate, TravelCalendarPrice> = when {
        // One-way and multi-city are matched before return, so a value matching both takes this
        // branch.
        travelParams.isOneWay || travelParams.isMultiCity -> {
            loadingIndicatorFactory.getLoadingIndicatorForOnewayOrMulticity()
        }
        travelParams.isReturn -> {
            // With the test off, return trips get the same 365-day placeholders as one-way trips.
            if (isImprovedReturnPricingInDatePickerEnabled()) {
                getLoadingIndicatorForReturn(travelParams, sectionType)
            } else loadingIndicatorFactory.getLoadingIndicatorForOnewayOrMulticity()
        }
        else -> {
            Timber.e("Unknown loading indicator factory for travelParams: $travelParams")
            emptyMap()
        }
    }

    private fun getLoadingPricesInfo(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        state: State,
        prices: Map<LocalDate, TravelCalendarPrice>?,
        loadingIndicators: Map<LocalDate, TravelCalendarPrice>
    ): PriceInfoVisual = when {
        // With the test off, no info message is shown during loading.
        isImprovedReturnPricingInDatePickerEnabled() -> {
            priceInfoFactory.create(
                travelType = travelParams.travelType,
                departureStatus = sector.departureStatus.toCalendarTravelStatus(),
                returnStatus = sector.returnStatus?.toCalendarTravelStatus(),
                sectionType = state.sectionType,
                prices = loadingPricesFactory.applyPrices(
                    visualPrices = prices.orEmpty(),
                    sector = sector,
                    sectionType = state.sectionType,
                    loadingIndicators = loadingIndicators
                )
            )
        }
        else -> PriceInfoVisual.Empty
    }

    private fun getLoadingIndicatorForReturn(
        travelParams: TravelParams,
        sectionType: CalendarSectionType,
    ): Map<LocalDate, TravelCalendarPrice> {
        // The first sector is used whatever sectorIndex the caller passed.
        val sector = travelParams.sectors.firstOrNull()
        if (sector == null) {
            Timber.e("Empty sector into travelParams: $travelParams")
            return emptyMap()
        }

        return loadingIndicatorFactory.getLoadingIndicatorForReturn(sector, sectionType)
    }

    private suspend fun loadPrices(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        sectionType: CalendarSectionType,
        priceWithCurrency: Boolean,
    ): TravelCalendarPrices {
        // Test off uses the retrograph repository; test on uses the apollo repository. Both
        // receive the same arguments.
        val downloadedPrices = when {
            !isImprovedReturnPricingInDatePickerEnabled() -> {
                retrographRepository.loadPrices(
                    travelParams = travelParams,
                    sector = sector,
                    sectionType = sectionType,
                    priceWithCurrency = priceWithCurrency
                )
            }
            else -> {
                apolloRepository.loadPrices(
                    travelParams = travelParams,
                    sector = sector,
                    sectionType = sectionType,
                    priceWithCurrency = priceWithCurrency
                )
            }
        }

        // Error and Empty both become default prices, so the calendar shows no prices.
        // `showPrices` still marks them loaded, which means a failed one-way load is not retried
        // until `setReloadPrices` is called.
        return when (downloadedPrices) {
            is DownloadedPrices.Success -> {
                TravelCalendarPrices(downloadedPrices.prices, priceLegend = downloadedPrices.legend)
            }
            is DownloadedPrices.Error -> {
                TravelCalendarPrices()
            }
            is DownloadedPrices.Empty -> {
                TravelCalendarPrices()
            }
        }
    }

    private fun showPrices(
        travelParams: TravelParams,
        sector: TravelParamsSector,
        state: State,
        travelCalendarPrices: TravelCalendarPrices,
        priceColorCoding: PriceColorCoding
    ) {
        // The info is built from the shown prices only when the test is enabled.
        var priceInfo = when {
            isImprovedReturnPricingInDatePickerEnabled() -> {
                priceInfoFactory.create(
                    travelType = travelParams.travelType,
                    departureStatus = sector.departureStatus.toCalendarTravelStatus(),
                    returnStatus = sector.returnStatus?.toCalendarTravelStatus(),
                    sectionType = state.sectionType,
                    prices = travelCalendarPrices.prices
                )
            }
            else -> PriceInfoVisual.Empty
        }

        // While the message is hidden, keep the new info aside instead of showing it
        if (hiddenPriceInfo != null) {
            hiddenPriceInfo = priceInfo
            priceInfo = PriceInfoVisual.Empty
        }

        _pricesVisualFlow.value = TravelCalendarPrices(
            prices = travelCalendarPrices.prices,
            priceInfo = priceInfo,
            priceLegend = travelCalendarPrices.getColorPriceLegend(priceColorCoding)
        )
        // For example, a return trip with the test enabled gives false, so the next `invoke`
        // fetches again.
        pricesAreLoaded = travelParams.isOneWay || travelParams.isMultiCity || isImprovedReturnPricingInDatePickerEnabled().not()
    }

    private fun TravelCalendarPrices.getColorPriceLegend(priceColorCoding: PriceColorCoding): PriceLegend {
        return when (priceColorCoding) {
            // None hides the legend even when the repository returned one.
            PriceColorCoding.None -> PriceLegend.Empty
            else -> priceLegend
        }
    }

    private fun isRequestFreshPrices(): Boolean = pricesAreLoaded.not()

    fun setReloadPrices() {
        // Forces the next `invoke` to show loading and fetch again.
        pricesAreLoaded = false
    }

    /**
     * Of these properties, only `sectionType` is read in this class.
     */
    interface State {
        val departureStatus: CalendarTravelStatus
        val returnStatus: CalendarTravelStatus
        val sectionType: CalendarSectionType
    }
}
