/*
 * Builds the header for a travel search result from TravelParams and pushes it to the bound view,
 * and passes header clicks on to the parent view model. Places, passenger and bag visuals and
 * dates are laid out in one of four ways, chosen by search type. Params received while no view is
 * bound are stored and replayed in onBindView. The price-alert control is hidden on each params
 * change. It appears again only when updatePriceAlertState fetches watchdogs on an IO thread,
 * compares them with the current params and reports the match to the parent and the view on the
 * main thread.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelresults.ITravelResultHeaderView
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.draviria.android.search.watchdog.engine.WatchdogEngine
import com.draviria.android.search.watchdog.network.BeSearchFormConverter
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.viewmodel.base.nested.NestedViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber

class TravelResultHeaderViewModel(
    viewModelId: Int,
    parentViewModel: IParentViewModel
) : NestedViewModel<ITravelResultHeaderView, TravelResultHeaderViewModel.IParentViewModel, TravelResultHeaderViewModel.Arguments, TravelResultHeaderViewModel.State>(
    viewModelId, parentViewModel
) {

    private val initEngine by inject<InitEngine>()
    private val watchdogEngine by inject<WatchdogEngine>()
    private val headerVisualFactory by inject<TravelResultHeaderVisualFactory>()
    private val unitsHelper by inject<UnitsHelper>()
    private val localesHelper by inject<LocalesHelper>()
    private val currencyHelper by inject<ICurrencyHelper>()
    private val resources by inject<ResourcesHelper>()
    /**
     * Built on first use, which happens inside the map of checkWatchdogAvailability. The nearest
     * place is therefore read at that point, not when the view model is created.
     */
    private val beSearchFormConverter by lazy {
        BeSearchFormConverter(
            localesHelper, currencyHelper, unitsHelper, initEngine.getNearestPlace()
        )
    }

    /**
     * Null until the first onTravelParamsChange. It is written even while no view is bound, so
     * that onBindView can draw the header later.
     */
    private var currentTravelParams: TravelParams? = null

    fun onHeaderDateClick(headerDateVisual: HeaderDateVisual) {
        parentViewModel.onHeaderDateClick(headerDateVisual)
    }

    fun onPriceAlertClick() {
        parentViewModel.onPriceAlertHeaderClick()
    }

    fun onModifyJourneyClick() {
        parentViewModel.onModifyJourneyClick()
    }

    fun onTravelParamsChange(travelParams: TravelParams) {
        // Params equal to the stored ones skip setupHeader, so the header is not cleared and
        // redrawn.
        if (travelParams != currentTravelParams) {
            setupHeader(travelParams)
        }

        // Runs on every call, even when the params did not change. Only a later successful
        // updatePriceAlertState makes the alert visible again.
        view?.setPriceAlertVisibility(false)
    }

    fun updatePriceAlertState() {
        // The property is copied to a local val so the null check lets it be passed as non-null to
        // checkWatchdogAvailability.
        val travelParams = currentTravelParams
        if (headerVisualFactory.isPriceAlertVisible(currentTravelParams) && travelParams != null) {
            // The fetch is subscribed on the IO scheduler and its result is delivered on the main
            // thread before touching the view. An error is only logged, so the alert stays hidden.
            // The subscription is stored on this view model.
            checkWatchdogAvailability(travelParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ isPriceAlert ->
                    setPriceAlert(isPriceAlert)
                }, { throwable ->
                    Timber.d(throwable, "onUpdateWatchdogError()")
                })
                .storeDisposable(this)
        }
    }

    fun updateModifyButtonVisibility() {
        view?.setModifyButtonVisibility(headerVisualFactory.isModifyButtonVisible(currentTravelParams))
    }

    override fun onBindView(view: ITravelResultHeaderView) {
        super.onBindView(view)

        // Listeners are attached before the header content is drawn.
        view.setupPriceAlertListener()
        view.setupModifyJourneyListener()

        // Draws params that arrived before the view was bound. At that point setupHeader returned
        // early after storing them.
        currentTravelParams?.let { travelParams ->
            setupHeader(travelParams)
        }
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State()
    }

    /**
     * The parent hears the result first. The view then shows the control and marks it ready only
     * when a matching watchdog was found.
     */
    private fun setPriceAlert(isPriceAlert: Boolean) {
        parentViewModel.onPriceAlertStateChanged(isPriceAlert)
        view?.setPriceAlertVisibility(true)
        view?.setPriceAlertReady(isPriceAlert)
    }

    private fun setupHeader(travelParams: TravelParams) {
        // Stored before the bound check, so nothing is lost when no view is attached yet.
        currentTravelParams = travelParams

        if (!isBoundToView) {
            return
        }

        // The header is emptied before the search-type setter runs, so nothing from the previous
        // layout is left.
        view?.clearHeader()

        when (travelParams.searchType) {
            SearchType.ONE_WAY -> setupOneWayHeader(travelParams)
            SearchType.RETURN -> setupReturnHeader(travelParams)
            SearchType.MULTICITY -> setupMulticityHeader(travelParams)
            SearchType.NOMAD -> setupNomadHeader(travelParams)
        }
    }

    /**
     * Only the first sector is read. The single date uses sectorIndex 0 and no conjunction.
     */
    private fun setupOneWayHeader(params: TravelParams) = with(params) {
        view?.setOneWayHeader(
            from = headerVisualFactory.createMultiplaceVisual(sectors.first().fromPlaces.items),
            to = headerVisualFactory.createMultiplaceVisual(sectors.first().toPlaces.items),
            passengersBags = headerVisualFactory.createHeaderPassengersBagsVisual(params),
            date = HeaderDateVisual(
                sectorIndex = 0,
                text = headerVisualFactory.getStringStatus(
                    sectors.first().departureStatus,
                    true
                ),
                conjunction = ""
            )
        )
    }

    /**
     * Both dates point to sectorIndex 0 because departure and return come from the same first
     * sector. The conjunction between them is the to-date string when returnStatus is null or its
     * tts is null. Otherwise it is the time-of-stay string.
     */
    private fun setupReturnHeader(params: TravelParams) = with(params) {
        view?.setReturnHeader(
            from = headerVisualFactory.createMultiplaceVisual(sectors.first().fromPlaces.items),
            to = headerVisualFactory.createMultiplaceVisual(sectors.first().toPlaces.items),
            passengersBags = headerVisualFactory.createHeaderPassengersBagsVisual(params),
            dates = listOf(
                HeaderDateVisual(
                    sectorIndex = 0,
                    text = headerVisualFactory.getStringStatus(
                        sectors.first().departureStatus,
                        true
                    ),
                    conjunction = resources.getString(
                        if (sectors.first().returnStatus?.tts == null)
                            R.string.mobile_search_travel_to_date
                        else
                            R.string.mobile_search_travel_for_time_of_stay
                    )
                ),
                HeaderDateVisual(
                    sectorIndex = 0,
                    text = headerVisualFactory.getStringStatus(
                        sectors.first().returnStatus,
                        true
                    ),
                    conjunction = ""
                )
            )
        )
    }

    private fun setupMulticityHeader(params: TravelParams) = with(params) {
        val places = arrayListOf<HeaderMultiplaceVisual>()
        val dates = arrayListOf<HeaderDateVisual>()

        val toDateText = resources.getString(R.string.mobile_search_travel_to_date)

        // Example: sectors A→B, B→C, D→E give places A, B, C, D, E. B is not repeated, but D is
        // added because it differs from the previous destination C.
        sectors.forEachIndexed { index, sector ->
            // A sector starting where the previous one ended does not repeat its origin
            if (index == 0 || sectors[index - 1].toPlaces.items != sector.fromPlaces.items) {
                places.add(headerVisualFactory.createMultiplaceVisual(sector.fromPlaces.items))
            }

            places.add(headerVisualFactory.createMultiplaceVisual(sector.toPlaces.items))

            // A date is added only when it differs from the previous sector's departure status, so
            // consecutive equal dates collapse into one. Each added date keeps the index of the
            // sector that introduced it, which is what onHeaderDateClick receives.
            if (index == 0 || sectors[index - 1].departureStatus != sector.departureStatus) {
                dates.add(
                    HeaderDateVisual(
                        sectorIndex = index,
                        text = headerVisualFactory.getStringStatus(
                            sector.departureStatus,
                            false
                        ),
                        conjunction = toDateText
                    )
                )
            }
        }

        val passengersBags = headerVisualFactory.createHeaderPassengersBagsVisual(params)

        view?.setMulticityHeader(places, passengersBags, dates)
    }

    /**
     * Only each sector's origin is listed as a place, so the last sector's destination is not
     * shown.
     */
    private fun setupNomadHeader(params: TravelParams) = with(params) {
        val places = arrayListOf<HeaderMultiplaceVisual>()
        val dates = arrayListOf<HeaderDateVisual>()

        val toDateText = resources.getString(R.string.mobile_search_travel_to_date)

        sectors.forEachIndexed { index, sector ->
            places.add(headerVisualFactory.createMultiplaceVisual(sector.fromPlaces.items))

            // Example: four sectors give four places and dates for indexes 0 and 3. A single
            // sector gives one date, because index 0 is also lastIndex and the || adds it only
            // once.
            if (index == 0 || index == sectors.lastIndex) {
                dates.add(
                    HeaderDateVisual(
                        sectorIndex = index,
                        text = headerVisualFactory.getStringStatus(
                            sector.departureStatus,
                            false
                        ),
                        conjunction = toDateText
                    )
                )
            }
        }

        val passengersBags = headerVisualFactory.createHeaderPassengersBagsVisual(params)

        view?.setNomadHeader(places, passengersBags, dates)
    }

    /**
     * Emits true when any fetched watchdog, after conversion back to TravelParams, equals the
     * current params. For the comparison, isEdited is cleared on every sector and filters are
     * reset to a default TravelFilters. An empty watchdog list gives false.
     */
    private fun checkWatchdogAvailability(travelParams: TravelParams): Single<Boolean> {
        return watchdogEngine.fetchWatchdogs()
            .map { watchdogs ->

                // Watchdogs are matched ignoring sector selection and filters
                val countedTravelParams = travelParams.copy(
                    sectors = travelParams.sectors.map { sector ->
                        sector.copy(isEdited = false)
                    }
                )


                watchdogs.find { watchdog ->
                    beSearchFormConverter.toTravelParams(watchdog.beSearchForms) == countedTravelParams.copy(filters = TravelFilters())
                } != null
            }
    }

    /**
     * Holds no fields. createDefaultArguments and createDefaultState simply return fresh
     * instances.
     */
    open class Arguments : PersistentData()

    class State : Arguments()

    /**
     * Implemented by the owning view model. It receives the three header clicks and the result of
     * each watchdog check.
     */
    interface IParentViewModel {
        fun onHeaderDateClick(headerDateVisual: HeaderDateVisual)

        fun onPriceAlertHeaderClick()

        fun onModifyJourneyClick()

        fun onPriceAlertStateChanged(isPriceAlert: Boolean)
    }
}
