/*
 * Drives the bookings list tab: it loads the signed-in user's bookings through the booking engine,
 * splits them into future and past lists kept in State, and picks a Screen that decides whether
 * the bound view shows lists or an empty overlay. Loading starts in onStart or onNewArguments. The
 * booking engine's summary and detail subjects, the login user subject and connectivity changes
 * then push updates that flow into setBookings and setContent. State holds plain flags plus
 * observable fields the layout binds to, and part of it is carried over when arguments change.
 * Each setContent sends a list-displayed event only when isLoggingForced is set, then clears that
 * flag.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.Booking
import com.draviria.android.managemybooking.tracking.ManageMyBookingEventTracker
import com.draviria.android.util.size
import com.draviria.mobile.util.extension.toArrayList
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.isDisposedOrNull
import com.evtevia.skypicker.extension.isInitialized
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.ManageMyBookingButtonPressed
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ListScreenType
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder
import com.evtevia.skypicker.viewmodel.base.TabNavigationFragmentViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The view, state and disposable store used below are not declared here, so they come from
 * TabNavigationFragmentViewModel, which is typed with this view interface, Arguments and State.
 */
class ManageMyBookingViewModel :
    TabNavigationFragmentViewModel<IManageMyBookingView, ManageMyBookingViewModel.Arguments, ManageMyBookingViewModel.State>() {

    private val resources: ResourcesHelper by inject()
    private val placesCache: PlacesCache by inject()
    private val unitsHelper: UnitsHelper by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val currencyHelper: ICurrencyHelper by inject()
    private val realmHelper: RealmHelper by inject()
    private val networkHelper: NetworkHelper by inject()
    private val eventHelper: EventHelper by inject()
    private val crashlytics: Crashlytics by inject()
    /**
     * navigationHelper, tabNavigation and dialogs use activityInject, while every other helper
     * uses inject.
     */
    private val navigationHelper: NavigationHelper by activityInject()
    private val tabNavigation: TabNavigation by activityInject()
    private val localesHelper: LocalesHelper by inject()
    private val loginEngine: LoginEngine by inject()
    private val bookingEngine: BookingEngine by inject()
    private val dialogs: Dialogs by activityInject()
    private val manageMyBookingEventTracker: ManageMyBookingEventTracker by inject()

    /**
     * Holds the running booking download. loadBookings treats a null or disposed value as no
     * download in flight, and disposeDownloadBookings resets it to null after each result or
     * error.
     */
    private var loadBookingsDisposable: Disposable? = null
    /**
     * Refer to the two booking-engine subscriptions made in registerSubscribers; each one is also
     * passed to storeDisposable(this).
     */
    private var bookingSummariesSubjectDisposable: Disposable? = null
    private var bookingDetailsSubjectDisposable: Disposable? = null

    /**
     * getScreen picks one value in a fixed priority order, and it is stored in state.screen.
     * setContent maps each value except LOADING to a content setter, and
     * getEmptyScreenTypeForLogging maps it to an analytics type.
     */
    enum class Screen {
        LOADING,
        NOT_SIGNED_IN,
        NO_BOOKING,
        NO_FUTURE_BOOKING,
        NSU_BOOKING,
        BOOKINGS,
        NO_CONNECTION
    }

    override fun onStart() {
        Timber.d("onStart()")
        super.onStart()
        // setShouldOpenBooking must run before loadBookings, so that only the first start keeps
        // shouldOpenBooking. The alert shows once because showNoAccessToBookingAlert clears
        // showAlert afterwards.
        setShouldOpenBooking()
        // forceDownload is false here, whereas refreshes, new arguments and user switches pass
        // true.
        loadBookings(false)
        showNoAccessToBookingAlert()
        subscribeToConnectivityChanges()
    }

    override fun onNewArguments(arguments: Arguments) {
        Timber.d("onNewArguments(): arguments: %s", arguments)
        super.onNewArguments(arguments)
        // The new state resets lists and visibility, but createDefaultState carries over
        // wereBookingsFetchedAtLeastOnce and userId, so the user subject filter still knows the
        // current user.
        state = createDefaultState(arguments)
        // If a download for the same token is already running, loadBookings leaves it alone and
        // starts nothing new.
        loadBookings(true)
    }

    override fun onBindView(view: IManageMyBookingView) {
        Timber.d("onBindView()")
        super.onBindView(view)
        // A freshly bound view forces the next setContent to send a list-displayed event even if
        // the screen did not change.
        state.isLoggingForced = true
        setContent()
        view.setFutureBookings(state.futureBookings)
        view.setPastBookings(state.pastBookings)
    }

    fun onHiddenChanged(isHidden: Boolean) {
        // While hidden, setContent returns early, so nothing is rendered or tracked. Becoming
        // visible forces one tracked redraw.
        state.isHidden = isHidden
        if (!isHidden) {
            state.isLoggingForced = true
            setContent()
        }
    }

    fun onSwipeRefresh() {
        Timber.d("onSwipeRefresh()")
        // The spinner turns on first. Offline, it is switched off at once. Online, it is cleared
        // later by onBookingSummariesSubjectNext, onBookingDetailsSubjectNext or
        // onLoadBookingsError.
        setLoading(true)
        if (networkHelper.isInternetAvailable) {
            loadBookings(true)
        } else {
            setLoading(false)
        }
    }

    fun onBookingClick(booking: Booking) {
        Timber.d("onBookingClick(): booking: %s", booking)
        // Bookings flagged for web view open a URL built from the booking id, the auth token and
        // the preference and currency helpers. All others open the native detail screen inside the
        // tab.
        if (booking.isToBeOpenedInWebView) {
            val title = resources.getString(R.string.account_my_bookings)
            val url = ServiceUrlBuilder(
                preferencesHelper,
                currencyHelper,
                booking.bookingId,
                booking.authToken
            ).buildUrl()
            navigationHelper.showWebView(title, url)
        } else {
            showBookingDetail(booking.authToken, booking.bookingId)
        }
    }

    fun onClosePastBookingsButtonClick() {
        Timber.d("onClosePastBookingsButtonClick()")
        trackButtonPressed(ManageMyBookingButtonPressed.Button.PAST_CLOSE)
        // With future bookings, the list stays and the show button returns. Without them, closing
        // past trips leaves nothing to list, so the empty overlay comes back.
        if (hasFutureBookings()) {
            state.arePastBookingsVisible.set(false)
            state.isShowPastBookingsButtonVisible.set(true)
        } else {
            state.arePastBookingsVisible.set(false)
            state.isContentVisible.set(false)
            state.isEmptyOverlayVisible.set(true)
        }
    }

    fun onShowPastBookingsButtonClick() {
        Timber.d("onShowPastBookingsButtonClick()")
        trackButtonPressed(ManageMyBookingButtonPressed.Button.SHOW_PAST_TRIPS)
        // Without future bookings, this is reached from the NO_FUTURE_BOOKING overlay and swaps it
        // for the list. Setting arePastBookingsVisible also makes getScreen return BOOKINGS
        // instead of NO_FUTURE_BOOKING on later redraws.
        if (hasFutureBookings()) {
            state.arePastBookingsVisible.set(true)
            state.isShowPastBookingsButtonVisible.set(false)
        } else {
            state.isContentVisible.set(true)
            state.isEmptyOverlayVisible.set(false)
            // show only past bookings
            state.areFutureBookingsVisible.set(false)
            state.arePastBookingsVisible.set(true)
            // hide show button, show close button
            state.isShowPastBookingsButtonVisible.set(false)
            state.isClosePastBookingsButtonVisible.set(true)
        }
    }

    fun onSignInClick() {
        Timber.d("onSignInClick()")
        trackButtonPressed(ManageMyBookingButtonPressed.Button.SIGN_IN)
        navigationHelper.showUserLogin(Source.MANAGE_MY_BOOKING)
    }

    fun onGoAnywhereClick() {
        Timber.d("onGoAnywhereClick()")
        trackButtonPressed(ManageMyBookingButtonPressed.Button.SEARCH)
        tabNavigation.showSearch(Source.MANAGE_MY_BOOKING_LIST)
    }

    fun onEmptyButtonClick() {
        // The screen is recomputed rather than read from state.screen. LOADING, NSU_BOOKING and
        // BOOKINGS fall through to a refresh, just like NO_CONNECTION.
        when (getScreen()) {
            ManageMyBookingViewModel.Screen.NOT_SIGNED_IN -> onSignInClick()
            ManageMyBookingViewModel.Screen.NO_BOOKING -> onGoAnywhereClick()
            ManageMyBookingViewModel.Screen.NO_FUTURE_BOOKING -> onShowPastBookingsButtonClick()
            ManageMyBookingViewModel.Screen.NO_CONNECTION -> onSwipeRefresh()
            else -> onSwipeRefresh()
        }
    }

    override fun registerSubscribers() {
        Timber.d("registerSubscribers()")
        super.registerSubscribers()
        // Handlers run on the main thread because they write observable fields and call the view.
        bookingSummariesSubjectDisposable = bookingEngine.bookingSummariesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onBookingSummariesSubjectNext,
                this::onBookingSummariesSubjectError
            )
            .also { it.storeDisposable(this) }
        bookingDetailsSubjectDisposable = bookingEngine.bookingDetailsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onBookingDetailsSubjectNext,
                this::onBookingDetailsSubjectError
            )
            .also { it.storeDisposable(this) }
        // The filter drops emissions for the user already held in state.userId. Because userId
        // starts as initialUserId, the first real user passes and onUserSubjectNext treats it as
        // initialization.
        loginEngine.userSubject
            .filter { user -> user.userId != state.userId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onUserSubjectNext, this::onUserSubjectError)
            .storeDisposable(this)
    }

    override fun unregisterSubscribers() {
        Timber.d("unregisterSubscribers()")
        super.unregisterSubscribers()
    }

    private fun setShouldOpenBooking() {
        // The first start keeps shouldOpenBooking from the arguments, and every later start clears
        // it. The most recent booking therefore opens automatically at most on the first start of
        // each State.
        if (state.firstStart) {
            state.firstStart = false
        } else {
            state.shouldOpenBooking = false
        }
    }

    private fun showNoAccessToBookingAlert() {
        if (state.showAlert) {
            dialogs.showNoAccessToBookingAlert()
            state.showAlert = false
        }
    }

    private fun loadBookings(forceDownload: Boolean) {
        Timber.d("loadBookings(): forceDownload: %b", forceDownload)
        // When signed out, nothing is downloaded and only the spinner is cleared; getScreen then
        // reports NOT_SIGNED_IN.
        if (loginEngine.isLoggedInAny) {
            // skip while a download for the same token is still running
            if (loadBookingsDisposable.isDisposedOrNull() || state.lastUserToken != loginEngine.token) {
                // A token change cancels the old download first, so its result cannot reach the
                // handlers for the new user. lastUserToken records which token the running
                // download belongs to.
                disposeDownloadBookings()
                state.lastUserToken = loginEngine.token
                setLoading(true)
                // The download runs on the io scheduler and its result is handled on the main
                // thread. The lists themselves are filled from the booking subjects, not from this
                // result.
                loadBookingsDisposable = bookingEngine.fetchOrDownloadBookings(forceDownload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onLoadBookingsNext, this::onLoadBookingsError)
                    .also { it.storeDisposable(this) }
            }
        } else {
            Timber.w("loadBookings(): not logged in")
            setLoading(false)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        Timber.d("setLoading(): isLoading: %b", isLoading)
        state.isLoading.set(isLoading)
        // The observable field drives data binding; the view call is skipped when no view is
        // bound.
        view?.setLoading(isLoading)
    }

    private fun setBookingsFetchedAtLeastOnce(fetchedOnce: Boolean) {
        Timber.d("setBookingsFetchedAtLeastOnce()")
        state.wereBookingsFetchedAtLeastOnce = fetchedOnce
    }

    private fun hasFutureBookings(): Boolean = state.futureBookings.isNotEmpty()

    private fun hasPastBookings(): Boolean = state.pastBookings.isNotEmpty()

    private fun hasBookings(): Boolean = hasFutureBookings() || hasPastBookings()

    /**
     * With update false, both lists are replaced. With update true, existing entries equal to an
     * incoming booking are removed and the incoming copy is appended, so bookings not in this
     * batch stay.
     */
    private fun setBookings(bookings: List<RBooking>, update: Boolean = false) {
        Timber.d("setBookings(): bookingSize: %s, update: %b", bookings.size, update)
        val futureBookingsSize = state.futureBookings.size
        val pastBookingsSize = state.pastBookings.size
        // One timestamp is read per call and given to every Booking built from this batch.
        val actualTime = getTime()

        // Sandbox bookings are dropped when the sandbox-hiding preference is on, and
        // non-multi-city bookings when only multi-city is shown. partition puts matches first, so
        // bookings that have happened become pastBookings. Example: A has happened and B and C
        // have not, which gives past [A] and future [B, C].
        val (pastBookings, futureBookings) = bookings.asSequence()
            .filterNot { preferencesHelper.isSandboxBookingHidden && it.isSandbox }
            .filterNot { preferencesHelper.isOnlyMultiCityBookingShown && !it.isMulticity }
            // No transfers filter: transfers are no longer stored (Realm migration 73 to 74), as in the running engine's list.
            .map { Booking(it, placesCache, resources, unitsHelper, localesHelper, preferencesHelper, actualTime) }
            .partition { it.hasHappened }

        if (update) {
            state.futureBookings.removeAll { it in futureBookings }
            state.pastBookings.removeAll { it in pastBookings }
        } else {
            state.futureBookings.clear()
            state.pastBookings.clear()
        }

        state.futureBookings.addAll(futureBookings)
        state.pastBookings.addAll(pastBookings)

        // Future bookings sort ascending by ourReference and past ones descending. Example:
        // references 3, 1, 2 give future order 1, 2, 3 and past order 3, 2, 1.
        if (state.futureBookings.size > 1) {
            state.futureBookings.sortBy { it.ourReference }
        }
        if (state.pastBookings.size > 1) {
            state.pastBookings.sortByDescending { it.ourReference }
        }

        // The view gets copies, so later changes to the state lists do not alter the lists it
        // holds.
        view?.setFutureBookings(state.futureBookings.toList())
        view?.setPastBookings(state.pastBookings.toList())
        // Only a change in either list's size counts. Swapping bookings while keeping both counts
        // does not force a tracking event.
        if (state.futureBookings.size != futureBookingsSize || state.pastBookings.size != pastBookingsSize)
            state.isLoggingForced = true // if there are any changes
    }

    private fun showBookingDetail(authToken: String, bookingId: Int) {
        tabNavigation.showManageMyBookingDetail(authToken, bookingId, deeplink = null, source = Source.BOOKING_LIST)
    }

    private fun showMostRecentBookingDetail(bookings: List<RBooking>) {
        getMostRecentConfirmedBooking(bookings)?.let {
            showBookingDetail(it.authToken.orEmpty(), it.id)
        }
    }

    /**
     * Among confirmed bookings that have not happened, this picks the earliest departureUtcTime of
     * mostRecentRoute. A booking without a route sorts last via Long.MAX_VALUE, and no candidates
     * yields null, so nothing opens. Example: departures 500 and 200 pick the one at 200.
     */
    private fun getMostRecentConfirmedBooking(bookings: List<RBooking>): RBooking? = bookings
        .filterNot { it.hasHappened() }
        .filter { it.isConfirmed }
        .minByOrNull { it.mostRecentRoute?.departureUtcTime ?: Long.MAX_VALUE }

    private fun getTime(): Long = preferencesHelper.forcedTimestamp

    /**
     * Cases are tested top-down and the first match wins. NSU sign-in wins over having bookings,
     * and NO_FUTURE_BOOKING applies only while past trips are collapsed. Example: signed in with
     * no bookings, online, after a failed download, gives NO_CONNECTION, not NO_BOOKING.
     */
    private fun getScreen(): Screen = when {
        state.isLoading.get() -> Screen.LOADING
        !loginEngine.isLoggedInAny -> Screen.NOT_SIGNED_IN
        loginEngine.isLoggedInAny && !hasBookings() && (!networkHelper.isInternetAvailable || state.hasDownloadingFailed) -> Screen.NO_CONNECTION
        loginEngine.isLoggedInNsu -> Screen.NSU_BOOKING
        !hasBookings() -> Screen.NO_BOOKING
        !hasFutureBookings() && hasPastBookings() && !state.arePastBookingsVisible.get() -> Screen.NO_FUTURE_BOOKING
        else -> Screen.BOOKINGS
    }

    private fun disposeDownloadBookings() {
        loadBookingsDisposable?.dispose()
        loadBookingsDisposable = null
    }

    private fun setContent() {
        // Nothing is rendered or tracked while hidden, and isLoggingForced stays set until the
        // next visible redraw.
        if (state.isHidden) {
            return
        }
        // This must run before state.screen is overwritten, because it compares the stored screen
        // with the newly computed one.
        setForceLogging()
        state.screen = getScreen()
        // LOADING leaves every visibility field as it was.
        when (state.screen) {
            Screen.BOOKINGS -> setContentBookings()
            Screen.NSU_BOOKING -> setContentNsuBooking()
            Screen.NOT_SIGNED_IN -> setContentNotSignedIn()
            Screen.NO_BOOKING -> setContentNoBooking()
            Screen.NO_FUTURE_BOOKING -> setContentNoFutureBooking()
            Screen.NO_CONNECTION -> setContentNoConnection()
            else -> Unit
        }
        trackListDisplayed()
    }

    /**
     * newUser is true in a fresh State and after a user switch, so past trips start collapsed
     * once. Clearing it at the end lets later redraws keep the user's own choice.
     */
    private fun setContentBookings() {
        state.isEmptyOverlayVisible.set(false)
        state.isContentVisible.set(true)
        state.areFutureBookingsVisible.set(hasFutureBookings())
        // always hide past bookings for new user
        if (state.newUser) {
            state.arePastBookingsVisible.set(false)
        }
        // show only when there are past bookings, which are not open
        state.isShowPastBookingsButtonVisible.set(hasPastBookings() && !state.arePastBookingsVisible.get())
        state.isClosePastBookingsButtonVisible.set(true)
        state.isSignInToSeeAllBookingsButtonVisible.set(false)
        state.newUser = false
    }

    /**
     * Both lists are shown expanded with no show or close buttons, and a sign-in prompt is offered
     * instead.
     */
    private fun setContentNsuBooking() {
        state.isEmptyOverlayVisible.set(false)
        state.isContentVisible.set(true)
        state.areFutureBookingsVisible.set(hasFutureBookings())
        state.arePastBookingsVisible.set(hasPastBookings())
        state.isShowPastBookingsButtonVisible.set(false)
        state.isClosePastBookingsButtonVisible.set(false)
        state.isSignInToSeeAllBookingsButtonVisible.set(true)
    }

    /**
     * Each empty-state setter hides the list and fills the same overlay fields. onEmptyButtonClick
     * decides what the button does based on the screen.
     */
    private fun setContentNotSignedIn() {
        state.isContentVisible.set(false)
        state.isEmptyOverlayVisible.set(true)
        state.emptyTitle.set(resources.getString(R.string.mobile_list_of_bookings_title_no_bookings_here))
        state.emptySubtitle.set(resources.getString(R.string.mobile_list_of_bookings_text_no_bookings_here))
        state.emptyButtonText.set(resources.getString(R.string.account_sign_in))
        state.emptyButtonStyle.set(R.style.OrbitButton_Primary)
        state.emptyImage.set(R.drawable.no_bookings)
    }

    private fun setContentNoBooking() {
        state.isContentVisible.set(false)
        state.isEmptyOverlayVisible.set(true)
        state.emptyTitle.set(resources.getString(R.string.mobile_list_of_bookings_title_no_bookings))
        state.emptySubtitle.set(resources.getString(R.string.mobile_list_of_bookings_text_no_bookings))
        state.emptyButtonText.set(resources.getString(R.string.mobile_list_of_bookings_button_go_anywhere))
        state.emptyButtonStyle.set(R.style.OrbitButton_Primary)
        state.emptyImage.set(R.drawable.tours_placeholder)
    }

    private fun setContentNoFutureBooking() {
        state.isContentVisible.set(false)
        state.isEmptyOverlayVisible.set(true)
        state.emptyTitle.set(resources.getString(R.string.mobile_list_of_bookings_header_no_active_booking))
        state.emptySubtitle.set(resources.getString(R.string.mobile_list_of_bookings_text_no_active_booking))
        state.emptyButtonText.set(resources.getString(R.string.mobile_list_of_bookings_button_show_past_trips))
        state.emptyButtonStyle.set(R.style.OrbitButton_Primary)
        state.emptyImage.set(R.drawable.no_bookings)
    }

    /**
     * The try-again button is routed by onEmptyButtonClick to onSwipeRefresh.
     */
    private fun setContentNoConnection() {
        state.isContentVisible.set(false)
        state.isEmptyOverlayVisible.set(true)
        state.emptyTitle.set(resources.getString(R.string.mobile_list_of_bookings_header_no_active_booking))
        state.emptySubtitle.set(resources.getString(R.string.mobile_list_of_bookings_text_no_active_booking))
        state.emptyButtonText.set(resources.getString(R.string.common_try_again))
        state.emptyButtonStyle.set(R.style.OrbitButton_Primary)
        state.emptyImage.set(R.drawable.background_offline)
    }

    /**
     * Clears the failure flag, records user info and redraws. Dropping the finished download lets
     * the next loadBookings start a new one even for the same token.
     */
    private fun onLoadBookingsNext(bookings: List<RBooking>) {
        Timber.d("onLoadBookingsNext()")
        state.hasDownloadingFailed = false
        setBookingsFetchedAtLeastOnce(true)
        trackUserInfo(bookings)
        setContent()
        disposeDownloadBookings()
    }

    private fun onLoadBookingsError(throwable: Throwable) {
        // A NotSignedInException is not logged; every other error is.
        if (throwable !is LoginEngine.NotSignedInException) {
            Timber.e(throwable, "onLoadBookingsError()")
        }
        // Setting hasDownloadingFailed makes getScreen choose NO_CONNECTION whenever no bookings
        // are held.
        state.hasDownloadingFailed = true
        setBookingsFetchedAtLeastOnce(true)
        setLoading(false)
        trackUserInfo(listOf())
        setContent()
        disposeDownloadBookings()
    }

    private fun onBookingSummariesSubjectNext(bookings: List<RBooking>) {
        Timber.d("onBookingSummariesSubjectNext()")
        setBookings(bookings)
        setLoading(false)
        // Instead of redrawing, this opens the nearest upcoming confirmed booking, but only while
        // shouldOpenBooking is set, the source is not a deeplink and this model is on top of the
        // tab. The flag is cleared first, so this happens at most once. If no booking qualifies,
        // nothing opens and setContent is skipped in this pass.
        val isFromDeeplink = state.source == Source.DEEPLINK
        val isOnTop = tabNavigation.isOnTop(this)
        if (state.shouldOpenBooking && !isFromDeeplink && isOnTop) {
            state.shouldOpenBooking = false
            showMostRecentBookingDetail(bookings)
        } else {
            setContent()
        }
    }

    private fun onBookingSummariesSubjectError(throwable: Throwable) {
        Timber.e(throwable, "onBookingSummariesSubjectError()")
        setLoading(false)
        crashlytics.log(throwable)
    }

    private fun onBookingDetailsSubjectNext(bookings: List<RBooking>) {
        Timber.d("onBookingDetailsSubjectNext()")
        // Details merge into the existing lists through update mode rather than replacing them.
        setBookings(bookings, true)
        setLoading(false)
        setContent()
    }

    private fun onBookingDetailsSubjectError(throwable: Throwable) {
        Timber.e(throwable, "onBookingDetailsSubjectError()")
        setLoading(false)
        crashlytics.log(throwable)
    }

    private fun onUserSubjectNext(user: RUser) {
        Timber.d("onUserSubjectNext()")
        // isInitSubject holds only while state.userId still equals initialUserId; that emission is
        // recorded without a reload. A later user clears the lists, marks newUser so past trips
        // start collapsed, and reloads only when the new id is non-null.
        val isInitSubject = state.userId == state.initialUserId
        state.userId = user.userId
        if (!isInitSubject) {
            // do only if it is not just initializing a subject
            state.shouldOpenBooking = false
            state.newUser = true
            setBookings(emptyList())
            if(state.userId != null){
                setBookingsFetchedAtLeastOnce(false)
                // The new user's token differs from lastUserToken, so loadBookings cancels any
                // running download and starts a fresh one.
                loadBookings(true)
            }
        }
    }

    private fun onUserSubjectError(throwable: Throwable) {
        Timber.e(throwable, "onBookingDetailsSubjectError()")
        setLoading(false)
        crashlytics.log(throwable)
    }

    private fun setForceLogging() {
        // A screen change forces a list-displayed event even without a change in list sizes.
        if (state.screen != getScreen()) {
            state.isLoggingForced = true
        }
    }

    private fun trackUserInfo(bookings: List<RBooking>) {
        // blockingGet waits on the calling thread for the active booking, and any error is
        // replaced by RBooking.getEmptyInstance(0). When the result reports isEmpty, user info is
        // tracked without a phase.
        val activeBooking = realmHelper.getActiveBooking(bookings)
            .onErrorReturnItem(RBooking.getEmptyInstance(0))
            .blockingGet()

        if (activeBooking.isEmpty) {
            eventHelper.trackUserInfo()
        } else {
            eventHelper.trackUserInfo(activeBooking.getPhase(placesCache))
        }
    }

    /**
     * Future ids come first, then past ids, each in their current sorted order.
     */
    private fun getBookingIds(): List<Int> = state.futureBookings.map { it.bookingId } +
        state.pastBookings.map { it.bookingId }

    /**
     * While the overlay shows, the screen decides the type. Otherwise a list with future bookings
     * counts as active and anything else as past.
     */
    private fun getTypeForLogging(): ListScreenType {
        return when {
            state.isEmptyOverlayVisible.get() -> getEmptyScreenTypeForLogging()
            hasFutureBookings() -> ListScreenType.ACTIVE_BOOKINGS
            else -> ListScreenType.PAST_BOOKINGS
        }
    }

    /**
     * Any screen not listed, NO_CONNECTION included, reports OFFLINE.
     */
    private fun getEmptyScreenTypeForLogging(): ListScreenType = when (state.screen) {
        ManageMyBookingViewModel.Screen.NOT_SIGNED_IN -> ListScreenType.LOGIN
        ManageMyBookingViewModel.Screen.NO_BOOKING -> ListScreenType.SEARCH
        ManageMyBookingViewModel.Screen.NO_FUTURE_BOOKING -> ListScreenType.PAST_BOOKINGS
        else -> ListScreenType.OFFLINE
    }

    private fun trackButtonPressed(button: ManageMyBookingButtonPressed.Button) {
        manageMyBookingEventTracker.onButtonPressed(button, getTypeForLogging())
    }

    private fun trackListDisplayed() {
        // max is sent only for the active type. Every other type sends null for max.
        if (state.isLoggingForced) {
            manageMyBookingEventTracker.onListDisplayed(
                type = getTypeForLogging(),
                bookingIds = getBookingIds().toArrayList(),
                min = when (getTypeForLogging()) {
                    ListScreenType.PAST_BOOKINGS -> state.pastBookings.size
                    ListScreenType.ACTIVE_BOOKINGS -> state.pastBookings.size
                    else -> null
                },
                max = when (getTypeForLogging()) {
                    ListScreenType.ACTIVE_BOOKINGS -> state.futureBookings.size
                    else -> null
                }
            )
        }
        // The flag is cleared whether or not an event was sent, so each forced event is sent at
        // most once.
        state.isLoggingForced = false
    }

    private fun subscribeToConnectivityChanges() {
        networkHelper.getConnectivityChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onConnectivityChangeNext, ::onConnectivityChangedError)
            .storeDisposable(this)
    }

    private fun onConnectivityChangeNext(isConnected: Boolean) {
        Timber.d("onConnectivityChangeNext(): isConnected: %b", isConnected)
        // Regaining a connection only redraws and does not reload. If the last download failed,
        // hasDownloadingFailed keeps the screen at NO_CONNECTION until a load succeeds. Losing the
        // connection changes nothing here.
        if (isConnected) {
            setContent()
        }
    }

    private fun onConnectivityChangedError(throwable: Throwable) {
        Timber.e(throwable, "onConnectivityChangedError()")
        crashlytics.log(throwable)
    }

    override fun createDefaultArguments(): Arguments {
        val arguments = Arguments()
        // source is lateinit in Arguments, so it must be set before the state copies it.
        arguments.source = Source.MANAGE_MY_BOOKING
        return arguments
    }

    /**
     * isInitialized checks the lateinit state property. On the first call there is nothing to
     * carry over, so a plain State is built from the arguments.
     */
    override fun createDefaultState(arguments: Arguments): State = if (this::state.isInitialized) {
        State(arguments, state.wereBookingsFetchedAtLeastOnce, state.userId)
    } else {
        State(arguments)
    }

    /**
     * Both State constructors that take Arguments copy source, showAlert and shouldOpenBooking
     * from it, and the no-argument State constructor sets source itself.
     */
    open class Arguments : PersistentData() {
        lateinit var source: Source
        var showAlert: Boolean = false
        var shouldOpenBooking: Boolean = true
    }

    /**
     * Extending Arguments makes the argument flags part of the mutable state. showAlert and
     * shouldOpenBooking are cleared during use without touching the original arguments.
     */
    class State : Arguments {
        constructor() {
            source = Source.MANAGE_MY_BOOKING
        }

        constructor(arguments: Arguments) {
            source = arguments.source
            showAlert = arguments.showAlert
            shouldOpenBooking = arguments.shouldOpenBooking
        }

        constructor(arguments: Arguments, wereBookingsFetchedAtLeastOnce: Boolean, userId: String?) :
            this(arguments) {
            this.wereBookingsFetchedAtLeastOnce = wereBookingsFetchedAtLeastOnce
            this.userId = userId
        }

        var hasDownloadingFailed: Boolean = false
        var isHidden: Boolean = false
        var isLoggingForced: Boolean = false
        var screen: Screen? = null

        /**
         * A placeholder meaning no user has come from the user subject yet. It is distinct from
         * null, for which onUserSubjectNext clears the lists but does not reload.
         */
        val initialUserId = "init_user_id"
        var userId: String? = initialUserId
        val futureBookings = mutableListOf<Booking>()
        var pastBookings = mutableListOf<Booking>()
        var newUser: Boolean = true
        /**
         * Carried across createDefaultState. It is set true after any load result and reset to
         * false before a reload for a new user.
         */
        var wereBookingsFetchedAtLeastOnce: Boolean = false
        var firstStart: Boolean = true
        /**
         * Token of the last download started by loadBookings, compared there to decide whether a
         * running download can be kept.
         */
        var lastUserToken = ""

        /* visibility */
        val isContentVisible = ObservableBoolean(false)
        // specific
        var areFutureBookingsVisible = ObservableBoolean(true)
        /**
         * Past trips start collapsed, which lets getScreen report NO_FUTURE_BOOKING when only past
         * bookings exist.
         */
        var arePastBookingsVisible = ObservableBoolean(false)
        var isShowPastBookingsButtonVisible = ObservableBoolean(true)
        var isClosePastBookingsButtonVisible = ObservableBoolean(false)
        var isSignInToSeeAllBookingsButtonVisible = ObservableBoolean(false)

        /**
         * The overlay starts visible and the content hidden until setContent picks a screen.
         */
        val isEmptyOverlayVisible = ObservableBoolean(true)

        /* empty overlay */
        val emptyTitle = ObservableField("")
        val emptySubtitle = ObservableField("")
        val emptyButtonText = ObservableField("")
        val emptyButtonStyle = ObservableInt(R.style.OrbitButton_Primary)
        val emptyImage = ObservableInt()

        /**
         * Read first by getScreen, so LOADING wins over every other screen while it is set.
         */
        var isLoading = ObservableBoolean(false)
    }
}
