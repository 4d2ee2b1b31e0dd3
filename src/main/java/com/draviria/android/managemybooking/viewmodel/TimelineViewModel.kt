/*
 * Drives a booking's timeline screen. It loads the booking, fetching its invoices when it has
 * none, has the visual factory turn it into timeline events and exposes them as LiveData. Taps
 * arrive through a PublishSubject and become navigation actions or document downloads. The
 * references of downloads started here are kept, so that when one of them finishes the events are
 * rebuilt. The init block starts both subscriptions before the first refresh, and only that first
 * refresh asks the screen to scroll to a date.
 */
package com.draviria.android.managemybooking.viewmodel

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.adapter.TimelineEventAdapter
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.ui.factory.TimelineEventVisualFactory
import com.draviria.android.managemybooking.model.ui.timeline.DownloadBoardingPassTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.ExploreAirportTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.FillInPassportInfoTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TimelineEvent
import com.draviria.android.managemybooking.tracking.TimelineEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RInvoice
import com.evtevia.skypicker.utils.DocumentUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.io.File

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

import timber.log.Timber

class TimelineViewModel(
        state: SavedStateHandle,
        private val context: Context,
        private val dispatchers: Dispatchers,
        private val resources: ResourcesHelper,
        private val preferencesHelper: PreferencesHelper,
        private val networkHelper: NetworkHelper,
        private val crashlytics: Crashlytics,
        private val bookingEngine: BookingEngine,
        private val timelineEventVisualFactory: TimelineEventVisualFactory,
        private val timelineEventTracker: TimelineEventTracker) : BaseViewModel<TimelineViewModel.Arguments>(state) {

    /**
     * Screen arguments read through `arguments`: bookingId and authToken are passed to every
     * engine call and navigation action that needs them, and source is sent to the tracker when
     * the screen is displayed.
     */
    class Arguments(val bookingId: Int,
                    val authToken: String,
                    val displayMode: TimelineEventAdapter.Mode,
                    var source: Source) : PersistentData()

    /**
     * One-shot navigation requests sent through sendNavigationAction; each one carries only the
     * data its target screen needs.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        class ShowExploreAirportAction(val timelineEvent: ExploreAirportTimelineEvent, val source: Source) : NavigationAction()
        class ShowPassportAction(val bookingId: Int) : NavigationAction()
        class ShowTicketInPdfAction(val absolutePath: String) : NavigationAction()
        class ShowTicketsAction(val bookingId: Int, val authToken: String) : NavigationAction()
    }

    /**
     * Reference ids returned by requestTicket for downloads started on this screen. Each id is
     * removed when its completion arrives, so each download triggers at most one refresh.
     */
    private var currentTicketDownloadReferences = ArrayList<Long>()

    val timelineEvents by liveData<List<TimelineEvent>>(emptyList())
    /**
     * Derived from timelineEvents, so it turns false again whenever an empty list is set.
     */
    val isContentVisible: LiveData<Boolean> = timelineEvents.map { !it.isEmpty() }
    val onTimelineEventClickSubject = PublishSubject.create<TimelineEvent>()
    val scrollToDateEvent by liveEvent<Long>()

    /**
     * Resolved lazily, on the first refresh that has a non-empty booking, and reused for every
     * later refresh.
     */
    private val timeLineEventColor by lazy {
        resources.getColor(R.color.orbit_product_normal)
    }

    /**
     * Fallback arguments of the base class, with SMALL display mode and MANAGE_MY_BOOKING as
     * source.
     */
    override fun createDefaultArguments() = Arguments(0, "", TimelineEventAdapter.Mode.SMALL, Source.MANAGE_MY_BOOKING)

    init {
        timelineEventTracker.onDisplayed(arguments)
        subscribeTimelineEventClick()
        subscribeToDocumentDownloads()

        refreshEvents(true)
    }

    private fun subscribeTimelineEventClick() {
        onTimelineEventClickSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ timelineEvent ->
                    Timber.d("onTimelineEventClickNext(): timelineEvent: %s", timelineEvent)
                    // Branch order matters: the explore-airport and passport action types are
                    // checked before hasDownloadAction. Each cast assumes the event subclass
                    // matches what the branch checked.
                    when {
                        timelineEvent.actionType == TimelineEvent.ActionType.EXPLORE_AIRPORT -> onExploreAirportClick(timelineEvent as ExploreAirportTimelineEvent)
                        timelineEvent.actionType == TimelineEvent.ActionType.FILL_IN_PASSPORT -> onFillInPassportClick(timelineEvent as FillInPassportInfoTimelineEvent)
                        timelineEvent.hasDownloadAction() -> onDownloadActionClick(timelineEvent as DownloadTimelineEvent)
                        else -> Timber.e("onTimelineEventClickNext(): invalid ActionType")
                    }
                }, { throwable ->
                    Timber.e(throwable, "onTimelineEventClickNext(): ")
                    crashlytics.log(throwable)
                })
                .storeDisposable(this)
    }

    private fun subscribeToDocumentDownloads() {
        // Completed ticket downloads from the whole app arrive here, so a reference is matched
        // against this screen's own list before anything is refreshed.
        com.evtevia.skypicker.helper.NetworkHelper.getTicketDownloadedObservable()
                .doOnNext { Timber.d("ticketDownloadedObservable(): onNext()") }
                .subscribe({ downloadedTicketReference ->
                    Timber.d("onDocumentDownloadedSubjectNext(): downloadedTicketReference: %s", downloadedTicketReference)
                    // Only downloads requested from this screen trigger a refresh
                    if (currentTicketDownloadReferences.contains(downloadedTicketReference)) {
                        currentTicketDownloadReferences.remove(downloadedTicketReference)
                        // Rebuilds the events with scrollToEvent false, so a completed download
                        // never moves the timeline.
                        refreshEvents()
                    }
                }, { throwable ->
                    Timber.e(throwable, "ticketDownloadedObservable: onError(). Subject terminated!")
                })
                .storeDisposable(this)

    }

    private fun onExploreAirportClick(timelineEvent: ExploreAirportTimelineEvent) {
        Timber.d("onExploreAirportClick(): timelineEvent: %s", timelineEvent)
        timelineEventTracker.onTimelineButtonTapped(timelineEvent.actionType, arguments.bookingId)
        sendNavigationAction(NavigationAction.ShowExploreAirportAction(timelineEvent, Source.TIMELINE))
    }

    private fun onFillInPassportClick(timelineEvent: FillInPassportInfoTimelineEvent) {
        Timber.d("onFillInPassportClick(): timelineEvent: %s", timelineEvent)
        timelineEventTracker.onTimelineButtonTapped(timelineEvent.actionType, arguments.bookingId)
        sendNavigationAction(NavigationAction.ShowPassportAction(timelineEvent.bookingId))
    }

    private fun onDownloadActionClick(timelineEvent: DownloadTimelineEvent) {
        Timber.d("onDownloadActionClick(): timelineEvent: %s", timelineEvent)
        // Tracks the tap under the ticket type rather than the action type, unlike the other two
        // click handlers.
        timelineEventTracker.onTimelineButtonTapped(timelineEvent.ticketType, arguments.bookingId)
        // Boarding passes open the tickets screen instead of a file. Other document types open a
        // stored copy when getTicketOccurrence finds one, and are downloaded otherwise.
        if (timelineEvent is DownloadBoardingPassTimelineEvent) {
            sendNavigationAction(NavigationAction.ShowTicketsAction(arguments.bookingId, arguments.authToken))
        } else {
            val boardingPass = DocumentUtils.getTicketOccurrence(context, resources, timelineEvent.ticketType, timelineEvent.ticketId)
            if (boardingPass != null) {
                showBoardingPass(boardingPass)
            } else {
                downloadDocument(timelineEvent)
            }
        }
    }

    private fun showBoardingPass(boardingPass: File) {
        val absolutePath = boardingPass.absolutePath
        sendNavigationAction(NavigationAction.ShowTicketInPdfAction(absolutePath))
    }

    private fun downloadDocument(timelineEvent: DownloadTimelineEvent) {
        // The file name is built from the ticket type, the ticket id and the timestamp taken from
        // the ticket URL. This keys the stored copy that getTicketOccurrence can find on a later
        // tap.
        val fileName = DocumentUtils.composeTicketFileName(resources, timelineEvent.ticketType, timelineEvent.ticketId, DocumentUtils.getTicketTimestamp(timelineEvent.ticketUrl))
        if (networkHelper.isInternetAvailable()) {
            // The returned reference is stored only on this online path. When offline, only a
            // toast is shown and no later refresh happens.
            val requestTicket = com.evtevia.skypicker.helper.NetworkHelper.requestTicket(timelineEvent.ticketUrl, fileName, false, timelineEvent.ticketId, timelineEvent.ticketType, true)
            currentTicketDownloadReferences.add(requestTicket)
        } else {
            Toast.makeText(context, R.string.ios_offline_alert_text, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs in viewModelScope, so the body and the toasts in fetchBookingWithInvoices run on the
     * main thread while the fetches switch to dispatchers.default. The state goes Loading and then
     * always Loaded. An empty booking leaves the events already shown unchanged, and no scroll
     * event is sent.
     */
    private fun refreshEvents(scrollToEvent: Boolean = false) = viewModelScope.launch {
        Timber.d("refreshEvents()")
        setViewState(ViewState.Loading)
        val booking = fetchBookingWithInvoices()
        if (booking.isEmpty()) {
            Timber.e("refreshEvents(): booking is empty")
        } else {
            // Sets the whole list in one step, so observers of isContentVisible see a single
            // change.
            setValue(timelineEvents, timelineEventVisualFactory.from(booking, timeLineEventColor))
            if (scrollToEvent) {
                scrollToDateEvent.setValue(preferencesHelper.forcedTimestamp)
            }
        }
        setViewState(ViewState.Loaded)
    }

    /**
     * Any failure, including one raised by await(), is logged and turned into an empty list, so
     * the caller never has to handle an exception.
     */
    private suspend fun fetchInvoices(): List<RInvoice> = withContext(dispatchers.default) {
        return@withContext try {
            bookingEngine.fetchInvoicesForBooking(arguments.bookingId, arguments.authToken).await()
        } catch (e: Throwable) {
            Timber.e(e, "fetchInvoices()")
            emptyList<RInvoice>()
        }
    }

    /**
     * A failed fetch becomes the empty instance built with -1, which refreshEvents detects through
     * isEmpty().
     */
    private suspend fun fetchBooking(): RBooking {
        Timber.d("fetchBooking()")
        return withContext(dispatchers.default) {
            return@withContext try {
                bookingEngine.fetchBooking(arguments.bookingId).await()
            } catch (e: Throwable) {
                Timber.e(e, "fetchBooking()")
                RBooking.getEmptyInstance(-1)
            }
        }
    }

    private suspend fun fetchBookingWithInvoices(): RBooking {
        Timber.d("fetchBookingWithInvoices()")
        val booking = fetchBooking()
        // Invoices are fetched only for a real booking that has none yet. Failed or empty results
        // leave the list empty, so the next refresh tries the fetch again.
        if (!booking.isEmpty && booking.invoices.isEmpty()) {
            if (networkHelper.isInternetAvailable()) {
                val invoices = fetchInvoices()
                // The fetched invoices replace the contents of the booking's own invoices list, so
                // the factory sees them in the same RBooking object.
                booking.invoices.clear()
                booking.invoices.addAll(invoices)
            } else {
                // When offline, the booking is still returned without invoices, so the timeline is
                // shown using only the booking data.
                Toast.makeText(context, R.string.ios_offline_alert_text, Toast.LENGTH_LONG).show()
            }
        }
        return booking
    }
}
