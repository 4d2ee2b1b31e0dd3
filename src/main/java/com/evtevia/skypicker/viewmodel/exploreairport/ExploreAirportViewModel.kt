/*
 * Backs an airport exploration screen: for one airport code it shows terminals built from a copy
 * cached in preferences, or from the server when that copy is missing, empty, forced or older than
 * two hours. updateViewData normalises whatever model arrives, adds a combined entry with id -2
 * when there are several terminals, saves it back, and pushes the terminals, names and header
 * image to the view. When both the server and the cache yield nothing, a one-terminal placeholder
 * is built from the places cache. The booking (loaded from Realm) and the airport model arrive
 * separately, and the "airport opened" event fires once, when the second of them is present.
 * Showing maps first resolves the airport's own coordinates from Realm on an IO thread.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.utils.formatPlaceImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.engine.ExploreAirportEngine
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.network.AirportModel
import com.evtevia.skypicker.model.exploreairport.network.TerminalItem
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.network.TerminalWifi
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.viewmodel.base.TabNavigationFragmentViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.component.inject
import timber.log.Timber

class ExploreAirportViewModel :
    TabNavigationFragmentViewModel<IExploreAirportView, ExploreAirportViewModel.Arguments, ExploreAirportViewModel.State>() {

    companion object {
        /**
         * Passed to retry(), so a failing server request runs up to four times in total before the
         * error branch takes over.
         */
        private const val RETRY_COUNT = 3L
    }

    /**
     * True while a forced or first download, or an airport location lookup for the map, is in
     * flight; cleared after either finishes or fails.
     */
    val isLoading = ObservableBoolean(false)

    private val eventHelper: EventHelper by inject()
    private val exploreAirportEngine: ExploreAirportEngine by inject()
    private val imageHelper: ImageHelper by inject()
    private val placesCache: PlacesCache by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val realmHelper: RealmHelper by inject()
    private val resources: ResourcesHelper by inject()

    // Resolved from the activity scope on every access
    private val tabNavigation: TabNavigation by object : ReadOnlyProperty<Any, TabNavigation> {
        override fun getValue(thisRef: Any, property: KProperty<*>): TabNavigation {
            return this@ExploreAirportViewModel.getActivityScope().get(TabNavigation::class, null, null)
        }
    }

    /**
     * The model currently shown or being loaded; it stays null until one arrives, and
     * trackAirportOpen waits for it.
     */
    private var airportModel: AirportModel? = null
    /**
     * Starts as an empty placeholder so trackAirportOpen can test isEmpty() without a null check
     * until fetchBooking replaces it.
     */
    private var booking: RBooking = RBooking.getEmptyInstance(RBooking.INVALID_ID)
    /**
     * Makes the open event fire at most once for this ViewModel, even though updateViewData and
     * fetchBooking both try it.
     */
    private var isAirportOpenTracked = false

    val airportName = ObservableField<String>()
    val cityName = ObservableField<String>()
    /**
     * The same list instance is kept and refilled with clear/addAll, so its contents, including
     * the combined -2 entry when present, match what showTerminals last received.
     */
    var terminals: ArrayList<TerminalModel> = arrayListOf()

    /**
     * Falls back to an empty string while airportName has no value; onCreate sets a generic title
     * first.
     */
    val title: String
        get() {
            return airportName.get() ?: ""
        }

    /**
     * Resets the selection to the first tab, which after a refresh is the combined entry if there
     * is one, and always downloads again.
     */
    fun onSwipeRefreshRequested() {
        Timber.d("onSwipeRefreshRequested()")
        state.selectedTerminalPosition = 0
        loadData(state.airportIata, true)
    }

    /**
     * The spinner is cleared in getAirportLocation's success and error handlers, not here.
     */
    fun showMap(index: Int) {
        Timber.d("showMap()")
        isLoading.set(true)
        getAirportLocation(terminals, index)
    }

    fun setTerminalSelected(position: Int) {
        state.selectedTerminalPosition = position

        // With one terminal there is nothing to switch between, so only the position is stored and
        // no tap event is sent.
        if (terminals.size > 1) {
            eventHelper.trackAirportTabBarTapped(position)
        }
    }

    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)

        Timber.d("onNewArguments()")

        val newAirportIata = arguments.airportIata

        // A blank code is ignored, so the previous airport and its data stay in place.
        if (newAirportIata.isNotBlank()) {
            state.airportIata = newAirportIata
            loadData(state.airportIata, true)
        }
    }

    override fun onCreate(arguments: Arguments?, state: State?) {
        Timber.d("onCreate()")

        super.onCreate(arguments, state)

        // Generic title shown until updateViewData replaces it with the first terminal's name.
        airportName.set(resources.getString(R.string.mobile_explore_airport_main_title))

        // Runs in parallel with the airport load; whichever finishes second triggers the open
        // event.
        fetchBooking()
    }

    override fun onBindView(view: IExploreAirportView) {
        Timber.d("onBindView()")

        super.onBindView(view)

        // Booking id and hotel data come from state and are passed on every bind, not only the
        // first.
        view.setData(state.bookingId, state.hotelsData)
    }

    override fun onStart() {
        Timber.d("onStart()")

        super.onStart()

        // The default arguments carry a blank code, so a screen opened without a real airport
        // closes itself.
        if (state.airportIata.isBlank()) {
            view?.close()
        } else {
            // Not forced: a cached model younger than two hours is shown without any network
            // request.
            loadData(state.airportIata, forceDownload = false)
        }
    }

    override fun onBack(fromToolbar: Boolean): Boolean {
        eventHelper.trackAirportLeft()
        return super.onBack(fromToolbar)
    }

    /**
     * Booking id 0 and blank strings make onStart close the screen unless real arguments arrive.
     */
    override fun createDefaultArguments(): Arguments {
        return Arguments(
            0,
            "",
            "",
            HotelsData(),
            Source.MANAGE_MY_BOOKING
        )
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State(arguments)
    }

    /**
     * Subscribes on IO and delivers on the main thread; the booking stays the empty placeholder if
     * the query never emits.
     */
    @SuppressLint("CheckResult")
    private fun fetchBooking() {
        Timber.d("fetchBooking()")

        realmHelper.getBookingByIdUnmanaged(state.bookingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { booking ->
                Timber.d("onFetchedBookingNext()")

                this.booking = booking
                trackAirportOpen()
            }
            .storeDisposable(this)
    }

    private fun updateViewData(airportModel: AirportModel?) {
        Timber.d("updateViewData()")

        // Uses the field value from before this call; getOnlineData assigns the field first, so a
        // fresh download can already be tracked here.
        trackAirportOpen()

        var newAirportModel = airportModel

        // A null or terminal-less argument (for example after a download error) falls back to the
        // saved copy, and then to the offline placeholder.
        if (newAirportModel == null || newAirportModel.terminals.isEmpty()) {
            newAirportModel = fetchAirportModel(state.airportIata)
        }

        if (newAirportModel == null || newAirportModel.terminals.isEmpty()) {
            newAirportModel = createOfflineAirportData()
        }

        val list = newAirportModel.terminals
        val sections = newAirportModel.sections
        val categories = newAirportModel.categories
        val iata = newAirportModel.iata
        val types = newAirportModel.types

        // Terminals in the cached copy carry no sections, categories or types of their own, so the
        // airport-level values are copied into each one.
        for (terminal in list) {
            terminal.sections = sections
            terminal.categories = categories

            val name = terminal.terminal
            terminal.location.terminal = name
            terminal.types = types
        }

        val listToAdd: ArrayList<TerminalModel> = arrayListOf()
        // Items get their terminal's id only from real terminals, so the combined entry never
        // overwrites them with -2.
        val terminals = list.filter { it.id != -2 }

        for (terminal in terminals) {
            val id = terminal.id
            terminal.items.forEach { item ->
                item.terminalId = id
            }
        }

        // A saved model already contains the -2 entry, so this check keeps the combined entry from
        // being added a second time on reload.
        if (list.size > 1 && list.find { it.id == -2 } == null) {
            val terminal = createAllTerminalsModel(list)
            terminal.id = -2
            terminal.iata_code = iata
            // The combined entry takes the airport name from the first terminal, which becomes the
            // title further down.
            terminal.name = list[0].name
            terminal.sections = sections
            terminal.categories = categories
            terminal.terminal = resources.getString(R.string.mobile_explore_airport_all_terminals)
            terminal.types = types

            listToAdd.add(terminal)
        }

        // The combined entry shares its item objects with the real terminals, so setting amenities
        // here covers its items as well.
        for (terminal in list) {
            val amenitiesData = newAirportModel.amenities
            terminal.items.forEach { item ->
                item.amenitiesData = amenitiesData
            }
        }

        // The second sort is stable, so entries stay ordered by terminal name while -2 (false
        // sorts first) moves to the front. Example: terminals "T2" and "T1" give [All, T1, T2].
        listToAdd.addAll(list.sortedBy { it.terminal }.sortedBy { it.id != -2 })

        newAirportModel.terminals = listToAdd

        saveData(newAirportModel)
        // The saved copy already contains the combined entry, which is why the duplicate check
        // above is needed.
        this.terminals.clear()
        this.terminals.addAll(listToAdd)

        if (newAirportModel.terminals.isNotEmpty()) {
            airportName.set(newAirportModel.terminals[0].name)
            view?.updateToolbar()
        }

        val place = placesCache.getPlaceById(state.cityPlaceId)
        cityName.set(place?.name ?: "")

        val selectedTerminalPosition = state.selectedTerminalPosition

        view?.showTerminals(listToAdd)
        // A restored position can point past a shorter list, so selection is skipped instead of
        // being set out of range.
        if (selectedTerminalPosition < listToAdd.size) {
            view?.setSelectedTerminal(selectedTerminalPosition)
        }
        view?.setupMapIcon(true)

        // Runs before the field is replaced, so the image always reflects the model just saved.
        loadHeaderAirportImage(newAirportModel)

        this.airportModel = newAirportModel
        // Second attempt at tracking, now that this model is stored in the field.
        trackAirportOpen()
    }

    /**
     * Sends a request only when a view with a header image is bound and the chosen URL is not
     * blank; the city fallback passes the airport code to the city lookup.
     */
    private fun loadHeaderAirportImage(airportModel: AirportModel) {
        // There are three possibilities where we can get an airport image
        // First the airport object itself can contain a valid image
        // Second the terminals contain a valid image
        // Lastly the city that the airport is associated with may contain a valid image
        var imageUrl = if (airportModel.image.isNotBlank()) {
            airportModel.image
        } else if (airportModel.terminals.any { it.image.isNotBlank() }) {
            val validTerminalImage = airportModel.terminals.firstOrNull { it.image.isNotBlank() }?.image
            validTerminalImage ?: ""
        } else {
            formatPlaceImageUrl(placesCache.getCityIdByPlaceId(airportModel.iata) ?: "")
        }

        val imageView: ImageView? = view?.getHeaderAirportImageView()

        if (imageView != null && imageUrl.isNotBlank()) {
            imageHelper.loadImageInto(imageView, imageUrl, R.drawable.airport_placeholder)
        }
    }

    private fun loadData(airportIata: String, forceDownload: Boolean) {
        Timber.d("loadData(): airportIata: %s", airportIata)

        airportModel = fetchAirportModel(airportIata)

        // Example for the age check below: a copy stamped at time t is shown directly until t +
        // 7,200,000 ms; one millisecond later it is shown and also downloaded again.
        if (airportModel == null || airportModel!!.isEmpty() || forceDownload) {
            isLoading.set(true)
            getOnlineData(airportIata)
        } else {

            // The "offline" data fetched matches the same airport ID provided
            // Now validate whether or not the data needs updating by checking the timestamp
            airportModel?.let { model ->
                val currentTime = System.currentTimeMillis()

                // The placeholder built by createOfflineAirportData is stamped -1, so once saved
                // it always counts as stale and triggers a download. This path leaves isLoading
                // false because data is already on screen.
                if (model.timestamp + 7200000 < currentTime) {
                    // Update from the server but also update the views with this data now
                    updateViewData(model)
                    getOnlineData(airportIata)
                } else {
                    updateViewData(model)
                }
            }
        }
    }

    /**
     * Reads the copy that saveData writes through preferencesHelper, keyed by the airport code.
     */
    private fun fetchAirportModel(airportIata: String): AirportModel? {
        Timber.d("fetchAirportModel(): airportIata: %s", airportIata)

        return preferencesHelper.getAirportFlioData(airportIata)
    }

    @SuppressLint("CheckResult")
    private fun getOnlineData(airportIata: String) {
        Timber.d("getOnlineData(): airportIata: %s", airportIata)

        // retry resubscribes to the whole request chain, so each attempt is a new getAirportInfo
        // call on the IO scheduler.
        getAirportData(airportIata)
            .retry(RETRY_COUNT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doAfterTerminate {
                Timber.d("afterGetOnlineDataTerminate()")
                // Runs after both success and final error, so the spinner cannot stay on.
                isLoading.set(false)
            }
            .subscribe({ model ->
                Timber.d("onGetOnlineDataNext()")
                // Only data from the server is stamped with the current time (a cached copy keeps its
                // own stamp). The saved copy then counts as fresh for the next two hours.
                model.timestamp = System.currentTimeMillis()
                airportModel = model
                updateViewData(airportModel)
            }, { throwable ->
                Timber.e(throwable, "onGetOnlineDataError()")
                // Clearing the field sends updateViewData down its fallback path: the saved copy
                // first, then the offline placeholder.
                airportModel = null
                updateViewData(airportModel)
            })
            .storeDisposable(this)
    }

    private fun getAirportData(airportIata: String): Observable<AirportModel> {
        Timber.d("getAirportData(): airportIata: %s", airportIata)

        return exploreAirportEngine.getAirportInfo(airportIata)
    }

    /**
     * Stores the fully normalised model, including the combined entry and the copied sections, so
     * fetchAirportModel later returns it ready to show.
     */
    private fun saveData(airportModel: AirportModel?) {
        Timber.d("saveData()")

        airportModel?.let {
            preferencesHelper.setAirportFlioData(airportModel)
        }
    }

    /**
     * Builds the combined entry from all terminals; the first wifi for each ssid and the first
     * item for each id are kept, in terminal order.
     */
    private fun createAllTerminalsModel(terminalModels: List<TerminalModel>): TerminalModel {
        val terminalItems = ArrayList<TerminalItem>()
        val wifis = ArrayList<TerminalWifi>()

        for (terminalModel in terminalModels) {
            addWifiFromTerminal(terminalModel, wifis)
            addItemsFromTerminal(terminalModel, terminalItems)
        }

        return TerminalModel(items = terminalItems, wifis = wifis)
    }

    private fun addWifiFromTerminal(terminalModel: TerminalModel, wifis: ArrayList<TerminalWifi>) {
        for (wifi in terminalModel.wifis) {
            addWifiToList(wifis, wifi)
        }
    }

    /**
     * Linear search per add, so deduplication is quadratic in the number of networks.
     */
    private fun addWifiToList(wifis: ArrayList<TerminalWifi>, wifi: TerminalWifi) {
        if (wifis.find { it.ssid == wifi.ssid } == null) {
            wifis.add(wifi)
        }
    }

    private fun addItemsFromTerminal(terminalModel: TerminalModel, items: ArrayList<TerminalItem>) {
        for (item in terminalModel.items) {
            addTerminalItemToList(items, item)
        }
    }

    /**
     * Keeps the first item with a given id; later copies from other terminals are dropped along
     * with their terminal id.
     */
    private fun addTerminalItemToList(items: ArrayList<TerminalItem>, item: TerminalItem) {
        if (items.find { it.id == item.id } == null) {
            items.add(item)
        }
    }

    private fun trackAirportOpen() {
        // Needs both the loaded booking and a model; an empty booking means the Realm query has
        // not yet delivered.
        if (isAirportOpenTracked || booking.isEmpty() || (airportModel == null)) {
            return
        }

        Timber.d("trackAirportOpen()")

        val airportCode = state.airportIata
        val terminalCount = airportModel?.terminals?.size ?: 0
        val itineraryState = booking.getPhase(placesCache)
        val dataSource = state.source

        eventHelper.trackAirportOpened(airportCode, terminalCount, itineraryState, dataSource)

        // Set only after the event is sent, so an early return leaves later calls free to try
        // again.
        isAirportOpenTracked = true
    }

    /**
     * Keeps one location per terminal, in the same order, so index still points at the tapped
     * terminal.
     */
    private fun showTerminalMaps(terminals: List<TerminalModel>, index: Int, airportLocation: TerminalLocation) {
        val locations: ArrayList<TerminalLocation> = ArrayList(
            terminals.map { terminalModel ->
                if (!terminalModel.location.isEmpty()) {
                    terminalModel.location
                } else {
                    airportLocation
                }
            }.toList()
        )

        tabNavigation.showTerminalMaps(locations, index)
    }

    @SuppressLint("CheckResult")
    private fun getAirportLocation(terminals: List<TerminalModel>, index: Int) {
        // The airport record is looked up by the same code used for the terminal data.
        realmHelper.getAirportByIdUnmanaged(state.airportIata)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ airport ->
                Timber.d("onGetAirportByIataUnmanagedNext()")
                isLoading.set(false)
                showTerminalMaps(terminals, index, TerminalLocation(airport.lon, airport.lat, isAirportLocation = true))
            }, { throwable ->
                Timber.e(throwable, "onGetAirportByIataUnmanagedError()")
                isLoading.set(false)
                // If the lookup fails the maps still open, with an empty location standing in for
                // terminals that have none.
                showTerminalMaps(terminals, index, TerminalLocation())
            })
            .storeDisposable(this)
    }

    /**
     * Builds a single terminal named after the airport from the places cache, or the generic
     * title, with an image from the city place id.
     */
    private fun createOfflineAirportData(): AirportModel {
        val place = placesCache.getPlaceById(state.cityPlaceId)
        val cityName = place?.name ?: ""

        // The airport code is used directly as the place id for this lookup.
        val airportPlace = placesCache.getPlaceById(state.airportIata)
        val airportName = airportPlace?.name ?: resources.getString(R.string.mobile_explore_airport_main_title)
        val airportImageUrl = formatPlaceImageUrl(state.cityPlaceId)

        val terminalModel = TerminalModel(
            name = airportName,
            terminal = airportName,
            image = airportImageUrl,
            iata_code = state.airportIata
        )

        // Stamped as never downloaded, so a saved placeholder does not keep the server away.
        return AirportModel(
            state.airportIata,
            -1L,
            airportImageUrl,
            airportName,
            cityName,
            terminals = listOf(terminalModel)
        )
    }

    /**
     * Sets up state through the secondary State constructor; the booking id and source are fixed
     * for the screen's lifetime.
     */
    data class Arguments(val bookingId: Int, val airportIata: String, val cityPlaceId: String, val hotelsData: HotelsData, val source: Source) :
        PersistentData()

    /**
     * Only airportIata and selectedTerminalPosition can change; new arguments replace the code,
     * and taps or a refresh set the position.
     */
    data class State(val bookingId: Int, var airportIata: String, val cityPlaceId: String, val hotelsData: HotelsData, val source: Source, var selectedTerminalPosition: Int = 0) : PersistentData() {
        constructor(arguments: Arguments) : this(
            arguments.bookingId,
            arguments.airportIata,
            arguments.cityPlaceId,
            arguments.hotelsData,
            arguments.source
        )
    }
}
