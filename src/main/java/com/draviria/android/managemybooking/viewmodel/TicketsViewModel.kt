/*
 * Drives a booking's tickets screen. It loads one booking from the booking engine: a local fetch
 * at creation, and a network download on refresh or on return from other flows. It turns that
 * booking into check-in segment visuals and keeps one TicketHandler for the e-ticket plus one per
 * boarding-pass or pk-pass id. Download broadcasts feed file paths back into those handlers.
 * Clicks and view binds become navigation actions and tracking events. The `booking` field and the
 * handler map are shared by all paths. Receivers are registered in `init` and unregistered in
 * `onCleared` under the same booking-specific tags.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.SavedStateHandle
import android.content.Context
import android.content.Intent
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.checkin.factory.CheckInVisualFactory
import com.draviria.android.managemybooking.model.checkin.network.response.CheckInBoardingPass
import com.draviria.android.managemybooking.model.checkin.network.response.CheckInPassenger
import com.draviria.android.managemybooking.model.checkin.network.response.CheckInSegment
import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual
import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual
import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual.ButtonType
import com.draviria.android.managemybooking.tracking.TicketEventTracker
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.logging.event.model.TicketPassengerPressed.Type
import com.draviria.android.feature.tracking.event.model.enums.Tickets
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RPassengerCheckIn
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.realm.RRouteCheckIn
import com.evtevia.skypicker.receiver.DownloadBroadcastReceiver
import com.evtevia.skypicker.utils.DocumentUtils
import com.evtevia.skypicker.utils.TicketHandler
import com.evtevia.skypicker.utils.TicketHandlerListener
import com.evtevia.skypicker.widget.BorderlessLoadingButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Two trackers are injected: ticketEventTracker gets per-segment and per-passenger events, while
 * ticketsEventTracker gets PDF deletion and ticket-opening events.
 */
class TicketsViewModel(
    state: SavedStateHandle,
    private val moshi: Moshi,
    private val crashlytics: Crashlytics,
    private val bookingEngine: BookingEngine,
    private val checkInVisualFactory: CheckInVisualFactory,
    private val ticketEventTracker: TicketEventTracker,
    private val ticketsEventTracker: TicketsEventTracker,
    private val networkHelper: NetworkHelper
) : BaseViewModel<TicketsViewModel.Arguments>(state) {

    /**
     * Screen states beyond the base ViewState set; Refreshing is chosen by downloadBookingDetail
     * only when the call comes from swipe-to-refresh.
     */
    sealed class TicketsViewModelViewState : ViewState() {
        object Refreshing : TicketsViewModelViewState()
        object Empty : TicketsViewModelViewState()
    }

    /**
     * Every action is delivered through sendNavigationAction and carries exactly the ids, token or
     * file path its destination needs.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object ShowDeleteAlertAction : NavigationAction()
        class ShowNativeEticketAction(val bookingId: Int, val route: RRoute) : NavigationAction()
        object CloseNativeEticketAction : NavigationAction()
        class ShowPassportDetailsAction(val bookingId: Int, val passengerId: Int) : NavigationAction()
        class ShowPdfTicketAction(val filePath: String) : NavigationAction()
        object ShowCheckInWebViewAction : NavigationAction()
        class ShowRequestRefundWebViewAction(val bookingId: Int, val authToken: String) : NavigationAction()
        class ShowPassportAction(val bookingId: Int) : NavigationAction()
        class ShowApaxiAction(val bookingId: Int, val authToken: String) : NavigationAction()
        /**
         * segmentIndex is computed when the ticket is opened, by getCheckInIndexByRouteId, so it
         * counts only routes that have a check-in and is -1 when the route is not found.
         */
        class ShowPkPassAction(
            val filePath: String,
            val bookingId: Int,
            val passenger: CheckInPassengerVisual,
            val segmentIndex: Int,
            val segmentStatus: String
        ) : NavigationAction()
    }

    /**
     * bookingId both filters incoming bookings in onBookingNext and makes the receiver tags
     * unique; segmentPosition defaults to -1 and is handed unchanged to the visual factory.
     */
    open class Arguments(
        var bookingId: Int,
        var authToken: String,
        var segmentPosition: Int = -1
    ) : PersistentData()

    /**
     * Live data objects.
     */

    val isDeleteButtonVisible by liveData(false)

    /**
     * Each rebuild passes the current value back into the factory, and onSegmentExpansion changes
     * an element's isExpanded in place without posting a new list.
     */
    val checkInSegments by liveData<List<CheckInSegmentVisual>>()

    /**
     * Set to true before leaving for the passenger-info or Apaxi flow, and consumed by
     * reloadBookingIfNeeded.
     */
    private var refreshOnStart by stateProperty(defaultValue = false)

    /**
     * Lets logTicketListDisplayedEvent report the list only on the first successful display.
     */
    private var isJustCreated by stateProperty(defaultValue = true)

    /**
     * Starts as an empty placeholder with id -1 and is replaced only through setBooking, after
     * onBookingNext has accepted a non-empty booking with the matching id.
     */
    private var booking: RBooking = RBooking.getEmptyInstance(-1)
    private val eTicketUrl: String?
        get() = booking.eticket?.info?.url

    /**
     * A single e-ticket handler per ViewModel, created on first use with the argument booking id;
     * onDeleteConfirmed and isAtLeastOneTicketDownloaded also touch it, so it can exist before any
     * e-ticket button is bound.
     */
    private val eTicketHandler: TicketHandler by lazy {
        TicketHandler(TicketType.E_TICKET, arguments.bookingId)
    }

    /**
     * Keyed by boarding-pass or pk-pass id. Entries are only added, through addTicketHandler, and
     * are reused across booking updates, so listeners attached at bind time stay on the same
     * handler object.
     */
    private val ticketHandlers: MutableMap<String, TicketHandler> = mutableMapOf()

    /**
     * The subject is subscribed before the local fetch starts. Both paths end in onBookingNext, so
     * whichever delivers a valid booking first fills the screen.
     */
    init {
        subscribeToBookingSubject()
        fetchBookingDetail()
        registerReceivers()
    }

    /**
     * Fun section -- both override and public fun should be here.
     */

    override fun createDefaultArguments(): Arguments = Arguments(0, "")

    fun onDeleteButtonClicked() {
        Timber.d("onDeleteButtonClicked()")
        sendNavigationAction(NavigationAction.ShowDeleteAlertAction)
    }

    /**
     * Calls delete on the e-ticket handler and on every boarding/pk handler. It then recomputes
     * the delete button from the handlers' isTicketDownloaded flags instead of hiding it outright.
     */
    fun onDeleteConfirmed() {
        Timber.d("onDeleteConfirmed()")
        eTicketHandler.delete()
        ticketHandlers.entries.forEach { it.value.delete() }
        ticketsEventTracker.onPdfsDeleted(arguments.bookingId)
        setValue(isDeleteButtonVisible, isAtLeastOneTicketDownloaded())
    }

    /**
     * Removes the three receivers added in registerReceivers; the tags must be built from the same
     * bookingId.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterReceivers()
    }

    /**
     * A one-shot reload. The flag is cleared even when there is no internet, so coming back
     * offline does not cause a download on some later start.
     */
    fun reloadBookingIfNeeded() {
        if (refreshOnStart && networkHelper.isInternetAvailable()) {
            downloadBookingDetail()
        }
        refreshOnStart = false
    }

    /**
     * Offline, nothing happens: the view state is not changed, because downloadBookingDetail,
     * whose doOnSubscribe sets Refreshing, is never called.
     */
    fun onSwipeToRefresh() {
        Timber.d("onSwipeToRefresh()")
        if (networkHelper.isInternetAvailable()) {
            downloadBookingDetail(true)
        }
    }

    /**
     * Refund, passenger info, Apaxi, check-in info and e-ticket each go to their own handler; any
     * other button type is ignored.
     */
    fun onSegmentButtonClicked(routeId: String, buttonType: CheckInSegmentVisual.ButtonType) {
        when (buttonType) {
            ButtonType.REQUEST_REFUND -> onRequestRefundClicked(routeId)
            ButtonType.ADD_PASSENGER_INFO -> onAddPassengerInfoClicked(routeId)
            ButtonType.APAXI -> onApaxiClicked(routeId)
            ButtonType.SHOW_CHECK_IN_INFO -> onShowCheckInInfoClicked(routeId)
            ButtonType.SHOW_E_TICKET -> onShowEticketClicked(routeId)
            else -> { /* NO-OP */ }
        }
    }

    /**
     * The position indexes both the segment visuals and booking.routes. Either lookup being out of
     * range is tolerated: the visual is left alone and the status becomes "".
     */
    fun onSegmentExpansion(isExpanded: Boolean, position: Int) {
        Timber.d("onSegmentExpansion(): isExpanded: $isExpanded, position: $position")
        checkInSegments.value?.getOrNull(position)?.isExpanded = isExpanded
        val routeStatus = booking.routes.getOrNull(position)?.checkIn?.status ?: ""
        if (isExpanded) {
            ticketEventTracker.onSegmentExpanded(arguments.bookingId, position, routeStatus)
        } else {
            ticketEventTracker.onSegmentCollapsed(arguments.bookingId, position, routeStatus)
        }
    }

    /**
     * For SHOW_TICKET the event is logged before doAction, because the log reads
     * isTicketDownloaded to tell OPEN from DOWNLOAD. If the passenger has no primary ticket id or
     * no handler, the click does nothing.
     */
    fun onPassengerClicked(passenger: CheckInPassengerVisual, routeId: String) {
        Timber.d("onPassengerClicked(): passenger: $passenger, routeId: $routeId")
        when (passenger.listenerType) {
            CheckInPassengerVisual.ClickListenerType.ADD_PASSENGER_INFO -> {
                logAddInfoPassengerEvent(passenger)
                sendNavigationAction(
                    NavigationAction.ShowPassportDetailsAction(arguments.bookingId, passenger.id)
                )
            }
            CheckInPassengerVisual.ClickListenerType.SHOW_TICKET -> {
                val primaryTicketId = getPrimaryTicketId(passenger)
                if (primaryTicketId != null) {
                    ticketHandlers[primaryTicketId]?.let {
                        logTicketInteractionPassengerEvent(it, passenger, routeId)
                        it.doAction()
                    }
                }
            }
            CheckInPassengerVisual.ClickListenerType.APAXI -> {
                logApaxiPassengerEvent(passenger)
                showApaxi()
            }
            else -> { /* NO-OP */ }
        }
    }

    /**
     * Runs on every bind of a passenger cell: first it may disable the cell, then it attaches the
     * cell to the handler of the passenger's primary ticket.
     */
    fun onPassengerViewBind(
        ticketHandlerListener: TicketHandlerListener,
        passenger: CheckInPassengerVisual,
        routeId: String
    ) {
        determinePassengerCellClickable(passenger, ticketHandlerListener)
        bindPassengerCellToTicketHandler(passenger, ticketHandlerListener, routeId)
    }

    /**
     * Only SHOW_E_TICKET binds a handler. The e-ticket uses the booking id as its ticket id and ""
     * when the booking has no e-ticket URL. Opening a downloaded e-ticket logs passenger id 0 and
     * shows it as a PDF.
     */
    fun onPrimaryButtonViewBind(
        ticketHandlerListener: TicketHandlerListener,
        routeId: String,
        buttonType: ButtonType
    ) {
        Timber.d("onPrimaryButtonViewBind()")
        when (buttonType) {
            ButtonType.SHOW_E_TICKET -> {
                eTicketHandler.apply {
                    addListener(ticketHandlerListener)
                    setTicketInfo(booking.id.toString(), eTicketUrl ?: "")
                    onDownloadedTicketActionListener = listener@{
                        logTicketOpened(routeId, 0, TicketType.E_TICKET)
                        sendNavigationAction(NavigationAction.ShowPdfTicketAction(it))
                        return@listener true
                    }
                }
            }
            else -> { /* NO-OP */ }
        }
    }

    fun onHowToCheckInClicked() {
        Timber.d("onHowToCheckInClicked()")
        sendNavigationAction(NavigationAction.ShowCheckInWebViewAction)
    }

    /**
     * observeOn is placed before subscribeOn, but the result is the same: the subscription starts
     * on the io scheduler and results are handled on the main thread. The disposable is stored
     * against this ViewModel.
     */
    private fun subscribeToBookingSubject() {
        Timber.d("subscribeToBookingSubject()")
        bookingEngine.bookingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onBookingNext(it) },
                { onBookingError(it) }
            ).storeDisposable(this)
    }

    /**
     * True when the e-ticket or any boarding/pk handler reports a downloaded file; this drives
     * isDeleteButtonVisible.
     */
    private fun isAtLeastOneTicketDownloaded() = eTicketHandler.isTicketDownloaded
            || ticketHandlers.values.any { it.isTicketDownloaded }

    /**
     * Every accepted booking rebuilds handlers and visuals immediately through
     * setViewBookingDetail.
     */
    private fun setBooking(value: RBooking) {
        booking = value
        setViewBookingDetail()
    }

    private fun openNativeEticket(bookingId: Int, route: RRoute) =
        sendNavigationAction(NavigationAction.ShowNativeEticketAction(bookingId, route))

    /**
     * Registers one receiver per ticket type. Each receiver hands the reference from
     * processReference, together with its fixed TicketType, to onTicketResponse. The bookingId
     * suffix keeps the tags distinct for different bookings.
     */
    private fun registerReceivers() {
        Timber.d("registerReceivers()")
        networkHelper.registerTicketRequestReceiver(
            "boarding_ticket_listener_tag_${arguments.bookingId}",
            object : DownloadBroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onTicketResponse(processReference(intent), TicketType.BOARDING_TICKET)
                }
            })

        networkHelper.registerTicketRequestReceiver(
            "e_ticket_listener_tag_${arguments.bookingId}",
            object : DownloadBroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onTicketResponse(processReference(intent), TicketType.E_TICKET)
                }
            })

        networkHelper.registerTicketRequestReceiver(
            "pk_pass_listener_tag_${arguments.bookingId}",
            object : DownloadBroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onTicketResponse(processReference(intent), TicketType.PK_PASS)
                }
            })
    }

    /**
     * A download counts as successful only when the path is non-empty and does not start with
     * "failed_", so "failed_abc" is reported as a failure. segmentIndex is the position in
     * booking.routes, or -1 when the route id from the path matches no route. passengerId is read
     * from the path only for E_TICKET; otherwise it is 0.
     */
    private fun logTicketDownloaded(filePath: String?, ticketType: TicketType) {
        val isSuccessful = !filePath.isNullOrEmpty() && !filePath.startsWith("failed_")
        val routeId = if (filePath == null) "" else (DocumentUtils.getRouteId(filePath) ?: "")
        val segmentIndex = booking.routes.indexOfFirst { it.routeId == routeId }
        val routeStatus = booking.routes.getOrNull(segmentIndex)?.checkIn?.status ?: ""
        val passengerId =
            if (filePath == null || ticketType != TicketType.E_TICKET) 0
            else DocumentUtils.getPassengerId(filePath)

        if (isSuccessful) {
            ticketEventTracker.onDownloadedSuccess(
                arguments.bookingId,
                segmentIndex,
                routeStatus,
                passengerId
            )
        } else {
            ticketEventTracker.onDownloadedFailed(
                arguments.bookingId,
                segmentIndex,
                routeStatus,
                passengerId
            )
        }
    }

    /**
     * The tags passed here match those used in registerReceivers.
     */
    private fun unregisterReceivers() {
        Timber.d("unregisterReceivers()")
        networkHelper.unregisterTicketRequestReceiversByTag(
            "boarding_ticket_listener_tag_${arguments.bookingId}",
            "e_ticket_listener_tag_${arguments.bookingId}",
            "pk_pass_listener_tag_${arguments.bookingId}"
        )
    }

    /**
     * Blank ids or empty URLs are skipped. getOrPut keeps an existing handler, so ticketType
     * matters only on first creation, while setTicketInfo refreshes the id and URL on every
     * booking update.
     */
    private fun addTicketHandler(ticketId: String, ticketUrl: String, ticketType: TicketType) {
        if (ticketId.isNotBlank() && ticketUrl.isNotEmpty()) {
            val ticketHandler = ticketHandlers.getOrPut(ticketId) {
                TicketHandler(ticketType, arguments.bookingId)
            }
            ticketHandler.setTicketInfo(ticketId, ticketUrl)
        }
    }

    /**
     * Both checks protect the shown booking from the subject's emissions: an empty placeholder, or
     * another booking's update, is dropped before the view state changes.
     */
    private fun onBookingNext(booking: RBooking) {
        Timber.d("onBookingNext()")
        // Do not use an empty booking.
        if (booking.isEmpty()) return
        // Do not use a booking with a different id.
        if (arguments.bookingId != booking.id) return
        setViewState(ViewState.Loaded)
        setBooking(booking)
    }

    /**
     * The error state carries the throwable's message, or "" when it has none, and the throwable
     * is also logged to Crashlytics.
     */
    private fun onBookingError(throwable: Throwable) {
        Timber.e(throwable, "onBookingError()")
        setViewState(ViewState.Error(throwable.message ?: ""))
        crashlytics.log(throwable)
    }

    /**
     * Logging always happens, even when no handler matches. With a matching handler, the path is
     * stored; if the handler now reports a download, its action runs straight away (for example,
     * opening the file); then the delete button is recomputed.
     */
    private fun onTicketResponse(filePath: String?, ticketType: TicketType) {
        Timber.d("onTicketResponse(): filePath: $filePath, ticketType: $ticketType")
        logTicketDownloaded(filePath, ticketType)
        getLinkedTicketHandler(filePath, ticketType)?.apply {
            setTicketFilepath(filePath)
            if (isTicketDownloaded) doAction()
            setValue(isDeleteButtonVisible, isAtLeastOneTicketDownloaded())
        }
    }

    /**
     * The e-ticket always maps to the single eTicketHandler. Boarding and pk passes are found by
     * the file id parsed from the path, so a null path or an unknown id gives null.
     */
    private fun getLinkedTicketHandler(
        filePath: String?,
        ticketType: TicketType
    ): TicketHandler? {
        return when (ticketType) {
            TicketType.E_TICKET -> eTicketHandler
            TicketType.BOARDING_TICKET,
            TicketType.PK_PASS ->
                filePath?.let { DocumentUtils.getFileId(it) }?.let { ticketHandlers[it] }
            else -> null
        }
    }

    /**
     * Opens the refund web view with the booking id and auth token from the arguments; routeId is
     * used only for the tracking event.
     */
    private fun onRequestRefundClicked(routeId: String) {
        Timber.d("onRequestRefundClicked(): routeId: $routeId")
        logTicketButtonPressedEvent(routeId, Tickets.TicketButtonType.REQUEST_REFUND)
        sendNavigationAction(
            NavigationAction.ShowRequestRefundWebViewAction(arguments.bookingId, arguments.authToken)
        )
    }

    /**
     * refreshOnStart makes reloadBookingIfNeeded download the booking again when the screen next
     * asks for it.
     */
    private fun onAddPassengerInfoClicked(routeId: String) {
        Timber.d("onAddPassengerInfoClicked(): routeId: $routeId")
        refreshOnStart = true
        logTicketButtonPressedEvent(routeId, Tickets.TicketButtonType.ADD_PASSENGER_INFO)
        sendNavigationAction(NavigationAction.ShowPassportAction(arguments.bookingId))
    }

    /**
     * Like the passenger-info flow, it arms refreshOnStart before leaving the screen.
     */
    private fun onApaxiClicked(routeId: String) {
        Timber.d("onApaxiClicked(): routeId: $routeId")
        logTicketButtonPressedEvent(routeId, Tickets.TicketButtonType.APAXI)
        refreshOnStart = true
        showApaxi()
    }

    /**
     * If the booking has no route with this id, only the button press is logged.
     */
    private fun onShowCheckInInfoClicked(routeId: String) {
        Timber.d("onShowCheckInInfoClicked(): routeId: $routeId")
        logTicketButtonPressedEvent(routeId, Tickets.TicketButtonType.SHOW_CHECK_IN_INFO)
        booking.getRouteById(routeId)?.let {
            openNativeEticket(arguments.bookingId, it)
        }
    }

    /**
     * What doAction does depends on the handler's state. When the e-ticket is already downloaded,
     * the listener set in onPrimaryButtonViewBind opens it.
     */
    private fun onShowEticketClicked(routeId: String) {
        Timber.d("onShowEticketClicked(): routeId: $routeId")
        logTicketButtonPressedEvent(routeId, Tickets.TicketButtonType.SHOW_E_TICKET)
        eTicketHandler.doAction()
    }

    /**
     * Shared by the segment button and by the passenger cell with an APAXI listener.
     */
    private fun showApaxi() {
        Timber.d("showApaxi()")
        sendNavigationAction(
            NavigationAction.ShowApaxiAction(arguments.bookingId, arguments.authToken)
        )
    }

    /**
     * The interaction type is OPEN when the file is already downloaded and DOWNLOAD otherwise. The
     * extra opened event is sent only for a downloaded ticket that has a primary type.
     */
    private fun logTicketInteractionPassengerEvent(
        ticketHandler: TicketHandler,
        passenger: CheckInPassengerVisual,
        routeId: String
    ) {
        val passengerId = passenger.id
        val passengerStatus = passenger.rawStatus
        val interactionType =
            if (ticketHandler.isTicketDownloaded) Type.OPEN
            else Type.DOWNLOAD

        ticketEventTracker.onPassengerPressed(
            arguments.bookingId, passengerStatus, passengerId, interactionType
        )

        if (ticketHandler.isTicketDownloaded) {
            getPrimaryTicketType(passenger)?.let {
                logTicketOpened(routeId, passengerId, it)
            }
        }
    }

    /**
     * Logs a passenger press of type ADD_PASSENGER_INFO with the booking id, the passenger's raw
     * status and its id.
     */
    private fun logAddInfoPassengerEvent(passenger: CheckInPassengerVisual) {
        ticketEventTracker.onPassengerPressed(
            arguments.bookingId, passenger.rawStatus, passenger.id, Type.ADD_PASSENGER_INFO
        )
    }

    /**
     * Logs a passenger press of type APAXI with the same booking, status and passenger fields.
     */
    private fun logApaxiPassengerEvent(passenger: CheckInPassengerVisual) {
        ticketEventTracker.onPassengerPressed(
            arguments.bookingId, passenger.rawStatus, passenger.id, Type.APAXI
        )
    }

    /**
     * The index is the route's position in booking.routes. The plain return leaves the whole
     * function after the first match, so at most one event is sent, and none when no route
     * matches.
     */
    private fun logTicketButtonPressedEvent(routeId: String, buttonType: Tickets.TicketButtonType) {
        booking.routes.forEachIndexed { index, route ->
            if (route.routeId != routeId) return@forEachIndexed

            val routeStatus = route.checkIn?.status ?: ""
            ticketEventTracker.onButtonPressed(arguments.bookingId, index, routeStatus, buttonType)
            return
        }
    }

    /**
     * Uses the same lookup as logTicketButtonPressedEvent: the first matching route only, and
     * nothing is logged when no route matches.
     */
    private fun logTicketOpened(routeId: String, passengerId: Int, ticketType: TicketType) {
        booking.routes.forEachIndexed { index, route ->
            if (route.routeId != routeId) return@forEachIndexed

            val routeStatus = route.checkIn?.status ?: ""
            ticketEventTracker.onOpened(
                arguments.bookingId,
                index,
                routeStatus,
                passengerId,
                ticketType
            )
            return
        }
    }

    /**
     * isRefresh only chooses between the Refreshing and Loading states at subscription.
     */
    private fun downloadBookingDetail(isRefresh: Boolean = false) {
        Timber.d("downloadBookingDetail()")
        // On success this call updates nothing on screen by itself; results arrive through the
        // booking subject. An error here goes to onBookingError.
        bookingEngine
            .downloadBookingDetail(arguments.authToken, arguments.bookingId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isRefresh) setViewState(TicketsViewModelViewState.Refreshing)
                else setViewState(ViewState.Loading)
            }
            .subscribe(
                { /* NO-OP */ },
                { onBookingError(it) }
            ).storeDisposable(this)
    }

    /**
     * Reads the booking without a network call. The result goes straight to onBookingNext, so it
     * passes the same empty and id checks as subject emissions.
     */
    private fun fetchBookingDetail() {
        Timber.d("fetchBookingDetail()")
        bookingEngine
            .fetchBooking(arguments.bookingId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setViewState(ViewState.Loading) }
            .subscribe(
                { onBookingNext(it) },
                { onBookingError(it) }
            ).storeDisposable(this)
    }

    /**
     * An empty or refunded booking shows an empty list and creates no handlers. Otherwise handlers
     * are created before the visuals are built, so that binds triggered by the new list can find
     * them.
     */
    private fun setViewBookingDetail() {
        if (booking.isEmpty() || booking.isRefunded) {
            setValue(checkInSegments, emptyList<CheckInSegmentVisual>())
            return
        }
        createTicketHandlersForBooking(booking)
        setValue(
            checkInSegments,
            checkInVisualFactory.checkInToVisuals(
                booking,
                checkInSegments.value ?: emptyList(),
                arguments.segmentPosition
            )
        )
        logTicketListDisplayedEvent()
    }

    /**
     * Sends the list-displayed event once: it serializes the logging copy of the check-ins to JSON
     * with a Moshi List<CheckInSegment> adapter and reports the count alongside it.
     */
    private fun logTicketListDisplayedEvent() {
        if (isJustCreated.not()) return
        isJustCreated = false

        val checkInForLogging = createCheckInListForLogging()

        val checkInListType =
            Types.newParameterizedType(MutableList::class.java, CheckInSegment::class.java)
        val checkInListAdapter = moshi.adapter<List<CheckInSegment>>(checkInListType)

        val checkInsEncoded = checkInListAdapter.toJson(checkInForLogging)

        ticketEventTracker.onListDisplayed(arguments, checkInForLogging.size, checkInsEncoded)
    }

    /**
     * Routes without a check-in are skipped, so the list can be shorter than booking.routes.
     * mergedBoardingPasses is always empty in this logging copy.
     */
    private fun createCheckInListForLogging(): List<CheckInSegment> {
        val checkInList = mutableListOf<CheckInSegment>()
        booking.routes.forEach { route ->
            route.checkIn?.let { checkIn ->
                val passengers = createPassengersListForLogging(checkIn)
                checkInList.add(
                    CheckInSegment(
                        segmentCode = checkIn.segmentCode,
                        status = checkIn.status,
                        mergedBoardingPasses = emptyList(),
                        closeAt = checkIn.closeAt.toDateTime(moshi),
                        openAt = checkIn.openAt.toDateTime(moshi),
                        passportDeadlineAt = checkIn.passportDeadlineAt.toDateTime(moshi),
                        passengers = passengers
                    )
                )
            }
        }
        return checkInList
    }

    /**
     * A passenger check-in whose passenger is missing is logged with passengerId 0.
     */
    private fun createPassengersListForLogging(checkIn: RRouteCheckIn): List<CheckInPassenger> =
        checkIn.passengers
            .map { passengerCheckIn ->
                CheckInPassenger(
                    passengerId = passengerCheckIn.passenger?.id ?: 0,
                    status = passengerCheckIn.status,
                    airportFee = CheckInPassenger.AirportFee(
                        amount = passengerCheckIn.airportFee,
                        currency = passengerCheckIn.airportFeeCurrency
                    ),
                    boardingPasses = createBoardingPassListForLogging(passengerCheckIn)
                )
            }

    /**
     * Gives at most two entries: the boarding pass labelled "printable" and the pk pass labelled
     * "mobile". A missing id or URL becomes "".
     */
    private fun createBoardingPassListForLogging(checkInPassenger: RPassengerCheckIn): List<CheckInBoardingPass> {
        val boardingPassList = mutableListOf<CheckInBoardingPass>()
        checkInPassenger.boardingPass?.let {
            boardingPassList.add(CheckInBoardingPass(it.id.orEmpty(), it.info?.url.orEmpty(), "printable"))
        }
        checkInPassenger.pkPass?.let {
            boardingPassList.add(CheckInBoardingPass(it.id.orEmpty(), it.info?.url.orEmpty(), "mobile"))
        }
        return boardingPassList
    }

    /**
     * Example: pkPassId "A" with a blank pkPassUrl and boardingPassId "B" gives "B". The boarding
     * pass is chosen on its id alone.
     */
    private fun getPrimaryTicketId(passenger: CheckInPassengerVisual): String? {
        // A pk pass wins over a boarding pass when it has both an id and a non-blank URL, matching
        // getPrimaryTicketType.
        if (passenger.pkPassId.isNotBlank() && passenger.pkPassUrl.isNotBlank()) return passenger.pkPassId
        if (passenger.boardingPassId.isNotBlank())  return passenger.boardingPassId
        return null
    }

    /**
     * Both passes need an id and a URL here. So a passenger with only a boarding-pass id gets an
     * id from getPrimaryTicketId but a null type.
     */
    private fun getPrimaryTicketType(passenger: CheckInPassengerVisual): TicketType? {
        when {
            passenger.pkPassId.isNotBlank() && passenger.pkPassUrl.isNotBlank() -> return TicketType.PK_PASS
            passenger.boardingPassId.isNotBlank() && passenger.boardingPassUrl.isNotBlank() -> return TicketType.BOARDING_TICKET
        }
        return null
    }

    /**
     * Only disables the view. It does so when the listener is a BorderlessLoadingButton and the
     * cell is neither a SHOW_TICKET cell with a primary ticket id nor an ADD_PASSENGER_INFO cell;
     * otherwise the view is left as it is.
     */
    private fun determinePassengerCellClickable(
        passenger: CheckInPassengerVisual,
        ticketHandlerListener: TicketHandlerListener
    ) {
        val showTicketClickabled =
            passenger.listenerType == CheckInPassengerVisual.ClickListenerType.SHOW_TICKET &&
                    getPrimaryTicketId(passenger) != null

        //addPassengerInfo is always clickable
        val addPassengerInfoClickabled = passenger.listenerType == CheckInPassengerVisual.ClickListenerType.ADD_PASSENGER_INFO

        if (showTicketClickabled.not() && addPassengerInfoClickabled.not()) {
            (ticketHandlerListener as? BorderlessLoadingButton)?.apply {
                background = null
                isClickable = false
                isEnabled = false
            }
        }
    }

    /**
     * Returns early when there is no primary ticket id or no handler for it. The ticket type is
     * read once here and captured by the listener.
     */
    private fun bindPassengerCellToTicketHandler(
        passenger: CheckInPassengerVisual,
        ticketHandlerListener: TicketHandlerListener,
        routeId: String
    ) {
        val primaryTicketId: String = getPrimaryTicketId(passenger) ?: return
        val ticketHandler = ticketHandlers[primaryTicketId] ?: return
        val primaryTicketType: TicketType? = getPrimaryTicketType(passenger)

        // addListener attaches the cell as a listener, while onDownloadedTicketActionListener is
        // assigned, so the last bind decides what opening a downloaded ticket does.
        ticketHandler.apply {
            addListener(ticketHandlerListener)
            onDownloadedTicketActionListener = listener@{
                ticketsEventTracker.onTicketOpening(
                    arguments.bookingId.toString(),
                    ticketHandler.fileId,
                    routeId,
                    primaryTicketType
                )

                val segmentIndex = getCheckInIndexByRouteId(booking, routeId)
                val routeStatus = getCheckInByRouteId(booking, routeId)?.status ?: ""

                // A pk pass opens through ShowPkPassAction and a boarding ticket as a PDF. A null
                // type is still tracked as opening and returns true, but navigates nowhere.
                when (primaryTicketType) {
                    TicketType.PK_PASS -> sendNavigationAction(
                        NavigationAction.ShowPkPassAction(
                            filePath = it,
                            bookingId = arguments.bookingId,
                            passenger = passenger,
                            segmentIndex = segmentIndex,
                            segmentStatus = routeStatus
                        )
                    )
                    TicketType.BOARDING_TICKET -> sendNavigationAction(NavigationAction.ShowPdfTicketAction(it))
                    else -> { /* NO-OP */ }
                }

                return@listener true
            }
        }
    }

    /**
     * Only passengers with status "done" or "ground_done" get handlers, one each for a boarding
     * pass and a pk pass when the id and URL are present. The delete button is then recomputed,
     * since reused handlers may already hold files.
     */
    private fun createTicketHandlersForBooking(booking: RBooking) {
        booking.routes.forEach { route ->
            route.checkIn?.let { checkIn ->
                checkIn.passengers?.filter {
                    it.status == "done" || it.status == "ground_done"
                }?.forEach { passenger ->
                    val boardingPassId = passenger.boardingPass?.id ?: ""
                    val boardingPassUrl = passenger.boardingPass?.info?.url ?: ""
                    addTicketHandler(boardingPassId, boardingPassUrl, TicketType.BOARDING_TICKET)

                    val pkPassId = passenger.pkPass?.id ?: ""
                    val pkPassUrl = passenger.pkPass?.info?.url ?: ""
                    addTicketHandler(pkPassId, pkPassUrl, TicketType.PK_PASS)
                }
            }
        }
        setValue(isDeleteButtonVisible, isAtLeastOneTicketDownloaded())
    }

    /**
     * Counts only routes that have a check-in and matches on the check-in's route, so the index
     * can differ from the booking.routes index used by the logging helpers. Example: routes [R1
     * without check-in, R2 with one] give 0 for R2 here but 1 in logTicketButtonPressedEvent; no
     * match gives -1.
     */
    private fun getCheckInIndexByRouteId(booking: RBooking, routeId: String): Int =
        booking.routes
            .mapNotNull { it.checkIn }
            .indexOfFirst { it.route?.routeId == routeId }

    /**
     * Returns null when no route has the id or when the matching route has no check-in.
     */
    private fun getCheckInByRouteId(booking: RBooking, routeId: String): RRouteCheckIn? =
        booking.routes
            .firstOrNull { it.routeId == routeId }
            ?.checkIn
}
