/*
 * Builds the list of rows for one airport terminal screen and sends taps on those rows to detail
 * screens and partner web views. reloadData picks a booking (the given id or the upcoming one).
 * loadAirportData then reads the stored airport data and picks a terminal, and createItems
 * assembles the sections in a fixed order: general, facilities (after an asynchronous lounge
 * request), transportation, tips, hotels and shopping. The finished list is kept in terminalItems
 * and pushed to the bound view, and onBindView replays it for a view attached later. The loaded
 * booking or upcoming booking id decides which variant of the parking and car rental web views the
 * click handlers open.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import android.os.Bundle
import com.draviria.android.app.App
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.engine.LoungeEngine
import com.draviria.android.managemybooking.model.network.Lounge
import com.draviria.mobile.util.extension.firstOrDefault
import com.skypicker.main.R
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.CarRentalWebParameterFromBooking
import com.evtevia.skypicker.model.exploreairport.network.AirportModel
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.CategoryIconsEnums
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.model.exploreairport.view.HotelsItem
import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section
import com.evtevia.skypicker.model.exploreairport.view.SectionHeader
import com.evtevia.skypicker.model.exploreairport.view.SectionItem
import com.evtevia.skypicker.model.exploreairport.view.SectionTerminalMapLink
import com.evtevia.skypicker.model.exploreairport.view.ShowMoreItem
import com.evtevia.skypicker.model.exploreairport.view.TerminalListItem
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Keeps its inputs in State, which starts as a copy of Arguments, so airport code, terminal id,
 * position and hotel data are read from state rather than from the arguments passed to reloadData.
 */
class TerminalViewModel : BaseFragmentViewModel<ITerminalView, TerminalViewModel.Arguments, TerminalViewModel.State>() {

    private val bookingEngine: BookingEngine by inject()
    private val eventHelper: EventHelper by inject()
    private val loungeEngine: LoungeEngine by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val resources: ResourcesHelper by inject()
    private val featureConfig: FeatureConfig by inject()
    private val navigationHelper: NavigationHelper by activityInject()
    private val tabNavigation: TabNavigation by activityInject()

    /**
     * Stays null until fetchBooking succeeds with a non-empty booking; the parking and car rental
     * handlers check it before falling back to upComingBookingId.
     */
    private var booking: RBooking? = null
    /**
     * Starts as an empty model until loadAirportData replaces it; showDetail and onShowMoreClick
     * pass whichever terminal is current at tap time.
     */
    private var terminal = TerminalModel()
    /**
     * Holds the last built list so onBindView can hand it to a view that binds after building has
     * finished.
     */
    private var terminalItems = emptyList<TerminalListItem>()
    /**
     * Zero means no upcoming booking is known; only initUpComingBookingId sets it, and the
     * handlers treat only values above 0 as a booking.
     */
    private var upComingBookingId = 0

    /**
     * Returns the state code when set; otherwise it derives the code from the booking's first
     * route departure and caches it in state so later reads skip the booking. With neither
     * available it returns an empty string.
     */
    private val airportIata: String
        get() {
            if (state.airportIata.isNotEmpty()) return state.airportIata

            booking?.run { // retrieve airport iata
                if (!isEmpty) state.airportIata = firstRoute!!.departure.stationId.orEmpty()
            }
            return state.airportIata
        }

    /**
     * Prefers the booking id from state, e.g. state.bookingId 0 and upComingBookingId 42 gives 42;
     * both 0 gives 0.
     */
    private val bookingIdForHotels: Int
        get() = if (state.bookingId != 0) state.bookingId else upComingBookingId

    /**
     * Both the stored preference and the feature flag must be on for the hotels row to be added.
     */
    private val isHotelsEnabled: Boolean
        get() = preferencesHelper.isHotelsCarouselsEnabled && featureConfig.isNativeHotelsEnabled

    override fun onCreate(arguments: Arguments?, state: State?) {
        Timber.d("onCreate()")
        super.onCreate(arguments, state)
        // When the app is not initialized, nothing is loaded here and a later reloadData call is
        // the way to load.
        if (App.instance.isInitialized) {
            // The arguments only serve as a non-null trigger; reloadData reads its values from
            // state.
            reloadData(arguments)
        }
    }

    override fun onBindView(view: ITerminalView) {
        Timber.d("onBindView()")
        super.onBindView(view)
        // Passes the cached list and derived values, so a view recreated after loading shows the
        // same rows without rebuilding them.
        view.setupAdapter(
                terminalItems,
                bookingIdForHotels,
                airportIata,
                state.hotelData,
                state.isAlone
        )
    }

    override fun onStart() {
        Timber.d("onStart()")
        super.onStart()
    }

    /**
     * Extracts Arguments from the bundle and delegates; a null bundle leaves everything untouched.
     */
    fun reloadData(bundle: Bundle?) {
        bundle?.run { reloadData(getArguments<Arguments>()) }
    }

    /**
     * Order matters: the booking must be looked up before airportIata is read, because the getter
     * may take the code from that booking.
     */
    fun reloadData(arguments: Arguments?) {
        Timber.d("reloadData()")
        if (arguments != null) {
            // The booking is read from Realm on this thread, so an empty airport code below is
            // already taken from it. The upcoming booking id loads asynchronously: click handlers
            // that run before it arrives see 0 and take the no-booking path.
            if (state.bookingId != 0) fetchBooking(state.bookingId)
            else initUpComingBookingId()

            // Without an airport code (no code and no booking to take it from) nothing is loaded.
            if (airportIata.isNotEmpty()) loadAirportData()
        }
    }

    /**
     * Reads airport data from preferences by code, so it works only with data that is already
     * stored there.
     */
    private fun loadAirportData() {
        // get airport data
        val airportFlioData: AirportModel = preferencesHelper.getAirportFlioData(airportIata)
        // Picks the terminal whose id equals state.terminalId and falls back to the first
        // terminal, e.g. terminalId 0 with no terminal of id 0 gives terminals[0].
        terminal = airportFlioData.terminals.firstOrDefault(airportFlioData.terminals[0]) { it.id == state.terminalId }
        createItems(terminal)
    }

    /**
     * Logs the tap with the item id, key, the length of terminal.terminal and the screen position,
     * then opens the terminal detail at this item's section and id.
     */
    fun showDetail(item: SectionItem) {
        Timber.d("showDetail()")

        eventHelper.trackAirportItemTapped(item.id, item.key, terminal.terminal.length, state.position)

        tabNavigation.showTerminalDetail(terminal, item.section, item.id)
    }

    /**
     * Looks up the booking's first route through this airport; without a booking or a matching
     * route, the route id is null and the departure flag is false.
     */
    fun onShowLoungeClick(item: SectionItem) {
        Timber.d("onLoungeClick()")

        eventHelper.trackAirportItemTapped(item.id, item.key, terminal.terminal.length, state.position)
        val route = booking?.getFirstRouteWithIata(airportIata)
        navigationHelper.showCollinsonsWebView(
                view,
                330,
                Source.AIRPORT,
                route?.routeId,
                route?.isDepartureAirport(airportIata) ?: false,
                airportIata,
                System.currentTimeMillis()
        )
    }

    /**
     * Picks one of three variants: a loaded booking opens the booking-based view, otherwise a
     * positive upcoming id is passed, otherwise null.
     */
    fun onShowParkingClick(item: SectionItem) {
        Timber.d("onShowParkingClick()")
        eventHelper.trackAirportItemTapped(item.id, item.key, terminal.terminal.length, state.position)

        booking?.let {
            showParkCloudWebViewFromBooking(it)
        } ?: kotlin.run {
            if (upComingBookingId > 0) showParkCloudWebView(upComingBookingId) else showParkCloudWebView(null)
        }
    }

    /**
     * Mirrors the parking handler: a loaded booking adds passenger and location data, otherwise
     * only a positive upcoming id or null is passed.
     */
    fun onShowCarRentalClick(item: SectionItem) {
        Timber.d("onShowCarRentalClick()")
        eventHelper.trackAirportItemTapped(item.id, item.key, terminal.terminal.length, state.position)

        booking?.let {
            showCarRentalWithBooking(it)
        } ?: kotlin.run {
            if (upComingBookingId > 0) showCarRentalWebView(upComingBookingId) else showCarRentalWebView(null)
        }
    }

    /**
     * Opens the whole section starting at id 0 and, unlike the item taps, sends no tracking event.
     */
    fun onShowMoreClick(section: Section) {
        Timber.d("onShowMoreClick(): section: %s", section)
        tabNavigation.showTerminalDetail(terminal, section, 0)
    }

    /**
     * Finds the category by id and matches its name against enum descriptions. When nothing
     * matches, as for the -1 used for items without categories, the BASIC_AIRPORT_INFO icon is
     * returned.
     */
    private fun parseCategory(categoryId: Int): Int {
        val item = terminal.categories.firstOrNull { it.id == categoryId }
        val enum = CategoryIconsEnums.values().firstOrNull { it.description == item?.name }
                ?: CategoryIconsEnums.BASIC_AIRPORT_INFO
        return enum.icon
    }

    /**
     * Tracks the tap, then asks the view to show the map; with no bound view only the event is
     * sent.
     */
    fun onShowMapClick(item: SectionTerminalMapLink) {
        Timber.d("onShowMapClick()")
        eventHelper.trackAirportItemTapped(item.id, item.key, terminal.terminal.length, state.position)
        view?.showMap(Source.LIST_ITEM)
    }

    /**
     * Defaults used when no arguments are supplied: no booking, empty airport code, terminal 0.
     */
    override fun createDefaultArguments() = TerminalViewModel.Arguments()
    /**
     * State begins as a field-by-field copy of the arguments.
     */
    override fun createDefaultState(arguments: TerminalViewModel.Arguments) = TerminalViewModel.State(arguments)

    /**
     * Stores the id of whatever the engine emits, including its empty instance; it runs on the IO
     * thread, so the field may change after reloadData returns.
     */
    private fun initUpComingBookingId() {
        bookingEngine.getUpComingBookingOrEmptyInstance()
                .doOnSuccess { upComingBookingId = it.id }
                .subscribeOnIoThread()
                .storeDisposable(this)
    }

    /**
     * Ignores an empty booking so booking stays null; errors are only logged.
     */
    private fun fetchBooking(bookingId: Int) {
        bookingEngine.fetchBooking(bookingId)
                .doOnSuccess { if (!it.isEmpty) booking = it }
                .subscribe({}, { Timber.e(it, "fetchBooking()") })
                .storeDisposable(this)
    }

    /**
     * Caches before pushing so a view bound later receives the same list through onBindView.
     */
    private fun setTerminalItems(items: List<TerminalListItem>) {
        terminalItems = items
        view?.setTerminalItems(items)
    }

    /**
     * Section ids come from terminal.sections, and items join a section when their section list
     * contains that id.
     */
    private fun createItems(terminal: TerminalModel) {
        Timber.d("createItems()")

        // default section ids
        var shoppingId = -7
        // Fallback ids used when terminal.sections has no entry of that type, so a missing section
        // type matches only items that list the fallback id.
        var generalId = -2
        var tipsId = -5
        var transportationId = -4
        var facilitiesId = -3

        // find section ids
        terminal.sections.forEach {
            // Unknown types are ignored, and a later section of the same type overwrites the id of
            // an earlier one.
            when (it.type) {
                "shopping" -> shoppingId = it.id
                "general" -> generalId = it.id
                "tips" -> tipsId = it.id
                "facilities" -> facilitiesId = it.id
                "transportation" -> transportationId = it.id
            }
        }

        // fromCallable emits one empty list, so the chain yields exactly one list: general rows
        // first, facilities once the lounge Single completes, then the rest. This order is the
        // order of rows on screen.
        Observable.fromCallable { emptyList<TerminalListItem>() }
                .map {
                    // append general
                    val items = mutableListOf<TerminalListItem>()
                    // Runs synchronously on the subscribing thread before the lounge request
                    // starts.
                    createGeneralItems(terminal, generalId, items)
                    it.plus(items)
                }.flatMapSingle {
                    // append facilities
                    createFacilitiesItems(terminal, facilitiesId, it)
                }.map {
                    // append transportation, tips, hotels and shopping
                    val items = mutableListOf<TerminalListItem>()
                    // Runs after the lounge request, so these sections follow facilities even
                    // though they need no network data.
                    createTransportationItems(terminal, transportationId, items)
                    createTipsItems(terminal, tipsId, items)
                    createHotelsItems(items)
                    createShoppingItems(terminal, shoppingId, items)
                    it.plus(items)
                }.subscribe { setTerminalItems(it) }
                .storeDisposable(this)
    }

    private fun createGeneralItems(terminal: TerminalModel, generalId: Int, sections: MutableList<TerminalListItem>) {
        Timber.d("createGeneralItems()")

        // header
        val header = SectionHeader(Section.GENERAL, generalId, resources.getString(R.string.mobile_explore_airport_section_general))
        // items
        val sectionItems = terminal.items
                .filter { item -> item.section.contains(generalId) }
                .map { item -> SectionItem(Section.GENERAL, generalId, item.id, item.key, parseCategory(if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1), item.title, if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1) }
        // terminal map link
        val loyalty = SectionTerminalMapLink(Section.GENERAL, 1, "kiwi:info:map", R.string.ic_map, resources.getString(R.string.mobile_explore_airport_terminal_map))
        // The info row is shown only when the terminal has general items; the map link depends on
        // the build flavor.
        val infoItem = SectionItem(Section.GENERAL, -1, 1, "kiwi:info", CategoryIconsEnums.BASIC_AIRPORT_INFO.icon, resources.getString(R.string.mobile_explore_airport_information), -1)

        val showLoyalty = !Config.BUILD_FLAVOR.isWithoutPlayServices

        // The header appears if either row follows, e.g. no general items in a flavor with Play
        // services gives the header plus the map link only.
        if (sectionItems.isNotEmpty() || showLoyalty) sections.add(header)
        if (sectionItems.isNotEmpty()) sections.add(infoItem)
        if (showLoyalty) sections.add(loyalty)
    }

    private fun createFacilitiesItems(terminal: TerminalModel, facilitiesId: Int, sections: List<TerminalListItem>): Single<List<TerminalListItem>> {
        // Loads lounges on IO and continues on the main thread; a failure becomes an empty array,
        // so facilities are still built without the lounge row.
        return loungeEngine.requestAvailableLoungesDeprecated(airportIata)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { Timber.e(it, "requestAvailableLounges()") }
                .onErrorReturn { arrayOf() }
                .map { lounges -> lounges.filter { it.provider == Lounge.Provider.COLLINSONS.provider } }
                .map { lounges ->
                    createFacilitiesItems(lounges, terminal, facilitiesId)
                }
                .map {
                    sections.plus(it)
                }
    }

    /**
     * Row order: lounge, then wifi, then the terminal's facility items; the header is added only
     * in front of a non-empty result.
     */
    private fun createFacilitiesItems(lounges: List<Lounge>, terminal: TerminalModel, facilitiesId: Int): List<TerminalListItem> {
        Timber.d("createFacilitiesItems()")

        val sectionItems = mutableListOf<TerminalListItem>()

        if (lounges.isNotEmpty()) {
            sectionItems.add(SectionItem(Section.FACILITIES, -5, 2, "kiwi:amenity:lounge", CategoryIconsEnums.LOUNGES.icon, resources.getString(R.string.mobile_explore_airport_order_lounge), -5))
        }

        // The wifi row depends only on terminal.wifis being non-empty, not on any item data.
        if (terminal.wifis.isNotEmpty()) {
            sectionItems.add(SectionItem(Section.FACILITIES, facilitiesId, 1, "kiwi:info:wifi", CategoryIconsEnums.WIFI.icon, resources.getString(R.string.mobile_explore_airport_wifi), -4))
        }

        val sm = terminal.items
                .filter { item ->
                    item.section.contains(facilitiesId) }.map { item -> SectionItem(
                Section.FACILITIES,
                facilitiesId,
                item.id,
                item.key,
                parseCategory(if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1),
                item.title,
                if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1
        ) }
        sectionItems.addAll(sm)

        // An empty result returns no header, so the facilities section disappears entirely.
        return if (sectionItems.isNotEmpty()) {
            // header
            val header = SectionHeader(Section.FACILITIES, facilitiesId, resources.getString(R.string.mobile_explore_airport_section_facilities))
            listOf(header).plus(sectionItems)
        } else emptyList()
    }

    /**
     * Unlike tips and shopping, the header and the car rental row are added even when the terminal
     * has no transportation items.
     */
    private fun createTransportationItems(terminal: TerminalModel, transportationId: Int, sections: MutableList<TerminalListItem>) {
        Timber.d("createTransportationItems()")

        // header
        val header = SectionHeader(Section.TRANSPORTATION, transportationId, resources.getString(R.string.mobile_explore_airport_section_transportation))
        // items
        val sectionItems = terminal.items
                .filter { item -> item.section.contains(transportationId) }
                .map { item -> SectionItem(Section.TRANSPORTATION, transportationId, item.id, item.key, parseCategory(if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1), item.title, if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1) }
        // rent car section
        val rentCar = SectionItem(Section.TRANSPORTATION, -2, 3, "kiwi:transport:car_rental", CategoryIconsEnums.CAR_RENTAL.icon, resources.getString(R.string.mobile_explore_airport_rent_car), -2)
        // parking section
        val parkingCar = SectionItem(Section.TRANSPORTATION, -3, 3, "kiwi:transport:parking", CategoryIconsEnums.PARKING.icon, resources.getString(R.string.mobile_explore_airport_parking), -3)

        // add transportation header
        sections.add(header)
        // append sections items
        sections.addAll(sectionItems)
        // append special sections
        sections.add(rentCar)
        // the parking section (parkingCar) is left out: the list of airports with parking is not in this build
    }

    /**
     * Adds nothing, not even a header, when no item belongs to the tips section.
     */
    private fun createTipsItems(terminal: TerminalModel, tipsId: Int, sections: MutableList<TerminalListItem>) {
        // header
        val header = SectionHeader(Section.TIPS, tipsId, resources.getString(R.string.mobile_explore_airport_section_tips))
        // items
        val sectionItems = terminal.items
                .filter { item -> item.section.contains(tipsId) }
                .map { item -> SectionItem(Section.TIPS, tipsId, item.id, item.key, parseCategory(if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1), item.title, if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1) }

        if (sectionItems.isNotEmpty()) {
            // append header and tips section items
            sections.add(header)
            sections.addAll(sectionItems)
        }
    }

    /**
     * Adds one placeholder row; the adapter receives the hotel data and booking id separately
     * through setupAdapter.
     */
    private fun createHotelsItems(sections: MutableList<TerminalListItem>) {
        Timber.d("createHotelsItems()")
        if (isHotelsEnabled) {
            val item = HotelsItem()
            sections.add(item)
        }
    }

    /**
     * Shuffles before cutting, so the preview can show different shops on each build. For example,
     * 8 shops give a header, 5 items and one ShowMoreItem, while exactly 5 shops give a header and
     * 5 items with no ShowMoreItem.
     */
    @Suppress("MagicNumber")
    private fun createShoppingItems(terminal: TerminalModel, shoppingId: Int, sections: MutableList<TerminalListItem>) {
        Timber.d("createShoppingItems()")
        // items
        val sectionItems = terminal.items
                .filter { item -> item.section.contains(shoppingId) }
                .shuffled()
                .map { item -> SectionItem(
                        Section.SHOPPING,
                        shoppingId,
                        item.id,
                        item.key,
                        parseCategory(if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1),
                        item.title, if (item.categories.isNotEmpty()) item.categories[0].toInt() else -1
                ) }
        if (sectionItems.isNotEmpty()) {
            // header
            val header = SectionHeader(Section.SHOPPING, shoppingId, resources.getString(R.string.mobile_explore_airport_section_shopping))
            sections.add(header)
            // only preview of first 5 shops
            sectionItems.forEachIndexed { index, item ->
                when (index) {
                    in 0..4 -> sections.add(item)
                    5 -> sections.add(ShowMoreItem(Section.SHOPPING))
                }
            }
        }
    }

    /**
     * bookingId is either a positive upcoming id or null.
     */
    private fun showParkCloudWebView(bookingId: Int?) {
        navigationHelper.showParkCloudWebView(
                view,
                330,
                Source.AIRPORT,
                airportIata,
                System.currentTimeMillis(),
                bookingId
        )
    }

    /**
     * Passes the flight id of the booking's first flight through this airport (null if none) and
     * the booking id as a string.
     */
    private fun showParkCloudWebViewFromBooking(booking: RBooking) {
        navigationHelper.showParkCloudWebView(
                view,
                330,
                Source.AIRPORT,
                booking.getFirstFlightWithIata(airportIata)?.flightId,
                airportIata,
                System.currentTimeMillis(),
                booking.id.toString()
        )
    }

    /**
     * Carries no passenger or location data, only the airport code and an optional booking id.
     */
    private fun showCarRentalWebView(bookingId: Int?) {
        navigationHelper.showCarRentalWebView(
                view,
                330,
                Source.AIRPORT,
                airportIata,
                "mobile_explr_airport_android",
                bookingId,
                null
        )
    }

    /**
     * Uses this airport for both pick-up and drop-off and passes the booking's contact passenger.
     */
    private fun showCarRentalWithBooking(booking: RBooking) {
        val carRentalWebParameterFromBooking = CarRentalWebParameterFromBooking()
        carRentalWebParameterFromBooking.pickUpLocation = airportIata
        carRentalWebParameterFromBooking.dropOffLocation = airportIata
        val passenger = booking.contactPersonPassenger
        navigationHelper.showCarRentalWebViewWithBooking(
                view,
                330,
                Source.AIRPORT,
                passenger,
                System.currentTimeMillis(),
                "mobile_explr_airport_android",
                carRentalWebParameterFromBooking,
                booking.id,
                null
        )
    }

    /**
     * Open so that State can extend it; the values are persisted through PersistentData.
     */
    open class Arguments(
            var bookingId: Int = 0,
            var airportIata: String = "",
            var terminalId: Int = 0,
            var hotelData: HotelsData = HotelsData(),
            var position: Int = 0,
            var isAlone: Boolean = false
    ) : PersistentData()

    /**
     * The no-argument constructor keeps every default; the copying constructor assigns each field,
     * and hotelData refers to the same object as in the arguments.
     */
    class State : TerminalViewModel.Arguments {
        constructor() : super()
        constructor(arguments: TerminalViewModel.Arguments) : super() {
            bookingId = arguments.bookingId
            airportIata = arguments.airportIata
            terminalId = arguments.terminalId
            hotelData = arguments.hotelData
            position = arguments.position
            isAlone = arguments.isAlone
        }
    }

}
