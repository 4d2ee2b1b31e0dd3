/*
 * Turns navigation requests from feature code into deferred actions on the tab host activity. Each
 * show method picks a TargetScreen and builds its arguments object, then hands both to showScreen
 * or showOrUpdateScreen. Those post a lambda on navigationEvent, and the observer runs it with a
 * TabNavigationActivity as receiver. The lambda builds the fragment through createTargetFragment,
 * switches to the screen's home tab, then pushes the fragment or pushes-or-updates it. Because the
 * fragment is built only inside the lambda, argument casts and Koin lookups happen when the lambda
 * runs, not when a show method is called. isOnTop reads the wrapped activity directly and returns
 * false for hosts that are not a TabNavigationActivity.
 */
package com.draviria.android.core.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.draviria.android.architecture.fragment.ViewModelFragment
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.architecture.jetpack.event.LiveEvent
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.ViewModel
import com.draviria.android.exploredestination.domain.extension.toGeoPoint
import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker.ExploreDestinationSource
import com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailFragment
import com.draviria.android.exploredestination.ui.detail.ExploreDestinationDetailViewModel
import com.draviria.android.exploredestination.ui.list.ExploreDestinationListFragment
import com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel
import com.draviria.android.exploredestination.ui.main.ExploreDestinationFragment
import com.draviria.android.exploredestination.ui.main.ExploreDestinationViewModel
import com.draviria.android.exploredestination.ui.map.ExploreDestinationMapFragment
import com.draviria.android.exploredestination.ui.map.ExploreDestinationMapViewModel
import com.draviria.android.helpdesk.fragment.HelpdeskMessagesFragment
import com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel
import com.draviria.android.loyalty.fragment.LoyaltyActivationFragment
import com.draviria.android.loyalty.fragment.LoyaltyOverviewFragment
import com.draviria.android.loyalty.fragment.LoyaltyTransactionsFragment
import com.draviria.android.managemybooking.adapter.TimelineEventAdapter.Mode
import com.draviria.android.managemybooking.fragment.ChangeAndCancellationFragment
import com.draviria.android.managemybooking.fragment.ExplorePlacesFragment
import com.draviria.android.managemybooking.fragment.FlightServicesFragment
import com.draviria.android.managemybooking.fragment.ManageMyBookingFragment
import com.draviria.android.managemybooking.fragment.OtherFragment
import com.draviria.android.managemybooking.fragment.PackagesFragment
import com.draviria.android.managemybooking.fragment.PassengerDetailsFragment
import com.draviria.android.managemybooking.fragment.TicketsFragment
import com.draviria.android.managemybooking.fragment.TimelineFragment
import com.draviria.android.managemybooking.fragment.TripServicesFragment
import com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel
import com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel
import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel.Detail
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel
import com.draviria.android.managemybooking.viewmodel.OtherViewModel
import com.draviria.android.managemybooking.viewmodel.PackagesViewModel
import com.draviria.android.managemybooking.viewmodel.TicketsViewModel
import com.draviria.android.managemybooking.viewmodel.TimelineViewModel
import com.draviria.android.managemybooking.viewmodel.TripServicesViewModel
import com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel
import com.draviria.android.feature.profile.impl.ui.profile.ProfileFragment
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.search.searchfragment.fragment.SearchFragment
import com.draviria.android.search.searchfragment.viewmodel.SearchViewModel
import com.draviria.android.search.watchdog.fragment.WatchdogFragment
import com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel.TargetScreen
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel.TargetScreen.*
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.fragment.exploreairport.ExploreAirportFragment
import com.evtevia.skypicker.fragment.exploreairport.TerminalDetailFragment
import com.evtevia.skypicker.fragment.exploreairport.TerminalMapsFragment
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section
import com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel
import com.evtevia.skypicker.viewmodel.exploreairport.TerminalDetailViewModel
import com.evtevia.skypicker.viewmodel.exploreairport.TerminalMapsViewModel
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Holds the activity it was constructed with. Navigation work reaches that activity only through
 * navigationEvent, while isOnTop queries it directly through getTabNavigationActivity.
 */
class TabNavigation(private val activity: AppCompatActivity) : Helper(), ITabNavigation {

  /**
   * Private writable source of navigation actions. Each assignment stores a new closure over that
   * request's screen and arguments, so no fragment or argument object from an earlier request is
   * reused.
   */
  private val _navigationEvent = LiveEvent<TabNavigationActivity.() -> Unit>()
  /**
   * Read-only view for the observer. The receiver type means every emitted action can only be run
   * against a TabNavigationActivity, which supplies switchTab and the push and pop calls used
   * inside the lambdas.
   */
  val navigationEvent: LiveData<TabNavigationActivity.() -> Unit> get() = _navigationEvent

  // whether the fragment on top of the current tab belongs to the given view model
  fun isOnTop(viewModel: ViewModel<*, *, *>): Boolean {
    // The plain let (not ?.let) still runs when the host is not a TabNavigationActivity; it
    // receives null, and null is never a ViewModelFragment, so the result is false rather than an
    // exception. The view model match uses equals, not identity.
    return getTabNavigationActivity()?.getFragmentOnTop().let {
      it is ViewModelFragment<*, *, *> && it.viewModel == viewModel
    }
  }

  /**
   * Pushes a fresh fragment on every call. Inside the lambda the fragment is created before the
   * tab is switched, so a failing cast in createTargetFragment aborts the action before
   * targetScreen.homeTab becomes current. When creation succeeds, the push happens while that home
   * tab is selected.
   */
  fun showScreen(targetScreen: TargetScreen, arguments: PersistentData?) {
    _navigationEvent.value = {
      val targetFragment = createTargetFragment(targetScreen, arguments)
      switchTab(targetScreen.homeTab)
      pushTabNavigationFragment(targetFragment)
    }
  }

  /**
   * Same sequence as showScreen, but the fragment goes to pushOrUpdateTabNavigationFragment, so
   * the activity decides whether an existing screen is reused. The explore-airport, search,
   * watchdog, booking, messages and loyalty requests below take this path.
   */
  fun showOrUpdateScreen(targetScreen: TargetScreen, arguments: PersistentData?) {
    _navigationEvent.value = {
      val targetFragment = createTargetFragment(targetScreen, arguments)
      switchTab(targetScreen.homeTab)
      pushOrUpdateTabNavigationFragment(targetFragment)
    }
  }

  /**
   * Posts only a pop, with no tab switch, so it acts on whichever tab is current when the observer
   * runs the lambda.
   */
  fun popScreen() {
    _navigationEvent.value = {
      popTabNavigationFragment()
    }
  }

  override fun showExploreDestination(iata: String, placeName: String?, source: Source) {
    val targetScreen = TargetScreen.EXPLORE_DESTINATION
    val arguments = ExploreDestinationViewModel.Arguments(iata, placeName, source)

    showScreen(targetScreen, arguments)
  }

  override fun showExploreDestinationDetail(placeId: String, placeName: String?, source: Source?) {
    val targetScreen = TargetScreen.EXPLORE_DESTINATION_DETAIL
    // placeName and source may both be null here and are forwarded unchanged to the detail
    // screen's arguments.
    val arguments = ExploreDestinationDetailViewModel.Arguments(placeId, placeName, source)

    showScreen(targetScreen, arguments)
  }

  override fun showExploreDestinationMap(
    destinationPlace: Place,
    countryCode: String?,
    exploreDestinationSource: ExploreDestinationSource
  ) {
    val targetScreen = TargetScreen.EXPLORE_DESTINATION_MAP
    // Only the place's location is kept, converted with toGeoPoint. The Arguments order is geo
    // point, source, country code, which differs from this method's parameter order.
    val arguments =
      ExploreDestinationMapViewModel.Arguments(destinationPlace.location.toGeoPoint(), exploreDestinationSource, countryCode)

    showScreen(targetScreen, arguments)
  }

  override fun showExploreDestinationList(
    parentPlace: Place,
    exploreDestinationSource: ExploreDestinationSource
  ) {

    val targetScreen =
      TargetScreen.EXPLORE_DESTINATION_LIST
    // Only the parent place's id is forwarded, so the list screen receives nothing else from the
    // Place object.
    val arguments = ExploreDestinationListViewModel.Arguments(parentPlace.id, exploreDestinationSource)

    showScreen(targetScreen, arguments)
  }

  override fun showExploreAirport(
    hotelsIndex: Int,
    airportIata: String,
    airportStaticUrl: String?,
    hotelData: HotelsData,
    source: Source
  ) {
    val targetScreen = TargetScreen.EXPLORE_AIRPORT
    // A null airportStaticUrl becomes an empty string for the Arguments field. Unlike the terminal
    // screens below, this screen opens through showOrUpdateScreen.
    val arguments =
      ExploreAirportViewModel.Arguments(
        hotelsIndex,
        airportIata,
        airportStaticUrl ?: "",
        hotelData,
        source
      )

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showTerminalDetail(terminalData: TerminalModel, section: Section, tabPosition: Int) {
    val targetScreen = TargetScreen.EXPLORE_AIRPORT_TERMINAL_DETAIL
    // The terminal is identified only by its iata_code and id taken from the model; section and
    // tabPosition pass through unchanged.
    val arguments = TerminalDetailViewModel.Arguments(
      terminalData.iata_code,
      terminalData.id,
      section,
      tabPosition
    )

    showScreen(targetScreen, arguments)
  }

  override fun showTerminalMaps(terminalMaps: ArrayList<TerminalLocation>, position: Int) {
    val targetScreen = TargetScreen.EXPLORE_AIRPORT_TERMINAL_MAPS
    // The list and position are handed over as given; nothing here checks position against the
    // list size.
    val arguments =
      TerminalMapsViewModel.Arguments(terminalMaps, position)

    showScreen(targetScreen, arguments)
  }

  override fun showSearch(source: Source) {
    val targetScreen = TargetScreen.SEARCH
    // This entry point always opens search in TRAVEL mode, with the two middle arguments left
    // null.
    val arguments = SearchViewModel.Arguments(SearchViewModel.SearchMode.TRAVEL,
      null, null, source)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showWatchdog() {
    val targetScreen = TargetScreen.WATCHDOG
    // Passing null is accepted because createTargetFragment casts WATCHDOG arguments to a nullable
    // type.
    val arguments = null

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showManageMyBooking(
    source: Source,
    openBooking: Boolean,
    itineraryChangeSuccess: Boolean
  ) {
    val targetScreen = TargetScreen.MMB
    // Arguments starts from its defaults and is then mutated; itineraryChangeSuccess is stored as
    // showAlert.
    val arguments = ManageMyBookingViewModel.Arguments().apply {
      this.source = source
      this.shouldOpenBooking = openBooking
      this.showAlert = itineraryChangeSuccess
    }

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showManageMyBookingDetail(
    authToken: String?,
    bookingId: Int?,
    deeplink: Detail?,
    source: Source
  ) {
    val targetScreen = TargetScreen.MMB_DETAIL
    // Each nullable input overwrites the default only when it is non-null, so a null bookingId,
    // authToken or deeplink leaves the value from Arguments() in place, while source is always
    // set. createTargetFragment later converts this object with toMmbDetailArguments, which copies
    // only bookingId, authToken and source.
    val arguments = ManageMyBookingDetailViewModel.Arguments().apply {
      bookingId?.let { this.bookingId = it }
      authToken?.let { this.authToken = it }
      deeplink?.let { this.deepLink = it }
      this.source = source
    }

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showTickets(authToken: String, bookingId: Int, paxCount: Int) {
    val targetScreen = TargetScreen.TICKETS
    // The constructor takes bookingId before authToken, the reverse of this method's parameter
    // order. The same bookingId-then-authToken order holds for the booking screens that follow.
    val arguments = TicketsViewModel.Arguments(bookingId, authToken, paxCount)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showTimeline(authToken: String, bookingId: Int, source: Source) {
    val targetScreen = TargetScreen.TIMELINE
    // The timeline is always requested in Mode.SMALL from here.
    val arguments =
      TimelineViewModel.Arguments(bookingId, authToken, Mode.SMALL, source)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showPackages(authToken: String, bookingId: Int) {
    val targetScreen = TargetScreen.PACKAGES
    val arguments = PackagesViewModel.Arguments(bookingId, authToken)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showExplorePlaces(authToken: String, bookingId: Int) {
    val targetScreen = TargetScreen.EXPLORE_PLACES
    val arguments = ExplorePlacesViewModel.Arguments(bookingId, authToken)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showPassengerDetails(authToken: String, bookingId: Int) {
    val targetScreen = TargetScreen.PASSENGER_DETAILS
    val arguments = PassengerDetailsViewModel.Arguments(bookingId, authToken)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showFlightServices(authToken: String, bookingId: Int, deeplink: FlightServicesViewModel.Deeplink?) {
    val targetScreen = TargetScreen.FLIGHT_SERVICES
    val arguments =
      FlightServicesViewModel.Arguments(bookingId, authToken, deeplink)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showTripServices(authToken: String, bookingId: Int, deeplink: TripServicesViewModel.Deeplink?) {
    val targetScreen = TargetScreen.TRIP_SERVICES
    val arguments =
      TripServicesViewModel.Arguments(bookingId, authToken, deeplink)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showChangeAndCancellation(authToken: String, bookingId: Int) {
    val targetScreen = TargetScreen.CHANGE_AND_CANCELLATION
    val arguments = ChangeAndCancellationViewModel.Arguments(bookingId, authToken)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showOther(authToken: String, bookingId: Int) {
    val targetScreen = TargetScreen.OTHER
    val arguments = OtherViewModel.Arguments(bookingId, authToken)

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showMessages() {
    // MESSAGES carries no arguments, and createTargetFragment builds it without reading any.
    val targetScreen = TargetScreen.MESSAGES

    showOrUpdateScreen(targetScreen, null)
  }

  override fun showCompassOverview() {
    // The three loyalty requests all pass null; their fragments are created through argument-less
    // factories.
    val targetScreen = TargetScreen.COMPASS_OVERVIEW
    val arguments = null

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showCompassTransactions() {
    val targetScreen = TargetScreen.COMPASS_TRANSACTIONS
    val arguments = null

    showOrUpdateScreen(targetScreen, arguments)
  }

  override fun showCompassActivation() {
    val targetScreen = TargetScreen.COMPASS_ACTIVATION
    val arguments = null

    showOrUpdateScreen(targetScreen, arguments)
  }

  /**
   * Safe-casts the constructor activity. On any other host type it logs an error through Timber
   * and yields null, so callers must handle null; the two message parts are joined by the %s%s
   * format.
   */
  private fun getTabNavigationActivity() = run {
    (activity as? TabNavigationActivity) ?: run {
      Timber.e(
        "%s%s",
        "getTabNavigationActivity(): trying to call a method of TabNavigation outside of ",
        "TabNavigationActivity scope"
      )
      null
    }
  }

  private fun createTargetFragment(targetScreen: TargetScreen, arguments: PersistentData?): Fragment {
    // Logs the screen and the arguments' toString at debug level before building anything.
    Timber.d(
      "createTargetFragment(): targetScreen: %s, arguments: %s", targetScreen, arguments
    )

    // The when is used as the return value and has no else branch, so every TargetScreen value
    // needs a branch here. Casts written with ? (SEARCH, MMB, MMB_DETAIL, WATCHDOG, CAR_RENT)
    // accept null. The casts without ? need an object of exactly that class, and a null or
    // mismatched value throws while the navigation lambda runs.
    return when (targetScreen) {

      SEARCH -> SearchFragment.newInstance(arguments as SearchViewModel.Arguments?)
      // MMB passes its possibly null arguments straight to the factory. The MMB_DETAIL branch
      // after it looks up IMmbDetailTabNavContracts from Koin on each run and substitutes a
      // default Arguments() when none were given. It then converts through toMmbDetailArguments,
      // which maps source by enum name; for example, a source whose name has no match in the
      // tracking Source entries becomes null.
      MMB -> ManageMyBookingFragment.newInstance(arguments as ManageMyBookingViewModel.Arguments?)
      // The booking detail is the running one (feature/mmb/detail).
      MMB_DETAIL -> KoinJavaComponent.get<IMmbDetailTabNavContracts>(IMmbDetailTabNavContracts::class.java)
        .createMmbDetailFragment((arguments as ManageMyBookingDetailViewModel.Arguments? ?: ManageMyBookingDetailViewModel.Arguments()).toMmbDetailArguments())
      // From here to OTHER, each booking screen needs the non-null arguments its show method
      // builds. For example, showTickets supplies TicketsViewModel.Arguments, and posting TICKETS
      // with null throws on this cast.
      TICKETS -> TicketsFragment.newInstance(arguments as TicketsViewModel.Arguments)
      TIMELINE -> TimelineFragment.newInstance(arguments as TimelineViewModel.Arguments)
      PACKAGES -> PackagesFragment.newInstance(arguments as PackagesViewModel.Arguments)
      EXPLORE_PLACES ->
        ExplorePlacesFragment.newInstance(arguments as ExplorePlacesViewModel.Arguments)
      PASSENGER_DETAILS ->
        PassengerDetailsFragment.newInstance(arguments as PassengerDetailsViewModel.Arguments)
      FLIGHT_SERVICES ->
        FlightServicesFragment.newInstance(arguments as FlightServicesViewModel.Arguments)
      TRIP_SERVICES ->
        TripServicesFragment.newInstance(arguments as TripServicesViewModel.Arguments)
      CHANGE_AND_CANCELLATION ->
        ChangeAndCancellationFragment.newInstance(arguments as ChangeAndCancellationViewModel.Arguments)
      OTHER -> OtherFragment.newInstance(arguments as OtherViewModel.Arguments)
      // The four explore-destination branches each need the matching Arguments class that their
      // show methods always build, so going through those methods keeps these casts satisfied.
      EXPLORE_DESTINATION -> ExploreDestinationFragment.newInstance(
        arguments as ExploreDestinationViewModel.Arguments
      )
      EXPLORE_DESTINATION_DETAIL -> ExploreDestinationDetailFragment.newInstance(
        arguments as ExploreDestinationDetailViewModel.Arguments
      )
      EXPLORE_DESTINATION_MAP -> ExploreDestinationMapFragment.newInstance(
        arguments as ExploreDestinationMapViewModel.Arguments
      )
      EXPLORE_DESTINATION_LIST -> ExploreDestinationListFragment.newInstance(
        arguments as ExploreDestinationListViewModel.Arguments
      )
      // EXPLORE_AIRPORT builds a new fragment here even when it is reached through
      // showOrUpdateScreen; any reuse is decided afterwards by the activity.
      EXPLORE_AIRPORT -> ExploreAirportFragment.newInstance(
        arguments as ExploreAirportViewModel.Arguments
      )
      EXPLORE_AIRPORT_TERMINAL_DETAIL -> TerminalDetailFragment.newInstance(
        arguments as TerminalDetailViewModel.Arguments
      )

      EXPLORE_AIRPORT_TERMINAL_MAPS -> TerminalMapsFragment.newInstance(
        arguments as TerminalMapsViewModel.Arguments
      )

      // No show method in this class targets HELPDESK_MESSAGES. Its arguments come only from a
      // direct showScreen or showOrUpdateScreen call and must be
      // HelpdeskMessagesViewModel.Arguments.
      HELPDESK_MESSAGES -> HelpdeskMessagesFragment.newInstance(
        arguments as HelpdeskMessagesViewModel.Arguments
      )
      // MESSAGES and the three COMPASS_* screens ignore arguments entirely.
      // The running inbox opens from the profile tab.
      MESSAGES -> ProfileFragment.newInstance()
      // PROFILE builds the same fragment type as MESSAGES and likewise never reads its arguments.
      PROFILE -> ProfileFragment.newInstance()
      // WATCHDOG accepts null, which is what showWatchdog always passes.
      WATCHDOG -> WatchdogFragment.newInstance(arguments as WatchdogViewModel.Arguments?)
      // CAR_RENT reuses SearchFragment with the same argument type as SEARCH. A car-rent request
      // therefore differs from SEARCH only through its TargetScreen, such as the homeTab the
      // lambda switches to.
      CAR_RENT -> SearchFragment.newInstance(arguments as SearchViewModel.Arguments?)
      COMPASS_OVERVIEW -> LoyaltyOverviewFragment.newInstance()
      COMPASS_TRANSACTIONS -> LoyaltyTransactionsFragment.newInstance()
      COMPASS_ACTIVATION -> LoyaltyActivationFragment.newInstance()
    }
  }
}

/**
 * The running booking detail's arguments; the old section deeplink has no URL, so the detail opens at its start.
 */
fun ManageMyBookingDetailViewModel.Arguments.toMmbDetailArguments() = MmbDetailArguments(
  bookingId = bookingId,
  source = com.draviria.android.feature.tracking.event.model.common.Source.entries.firstOrNull { it.name == source?.name },
  authToken = authToken
)
