/*
 * Links the Realm booking store, the booking and Mambo request services, and three publish
 * subjects that listeners subscribe to. Reads go to realmHelper and fall back to a placeholder or
 * an empty result. Downloads go through the injected running engine, and every booking or list
 * that comes back is published on bookingSubject, bookingSummariesSubject or
 * bookingDetailsSubject. A check-in refresh polls every five seconds until the status is no longer
 * pending, writes the result into the store and publishes the updated booking. Invoices are read
 * from the store first and downloaded only when the stored booking has none. Document downloads
 * depend on preferences and connectivity, and a stored ticket is replaced only when the URL's
 * timestamp differs from the file's version.
 */
package com.draviria.android.managemybooking.engine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.feature.mmb.booking.impl.BookingEngine as RunningBookingEngine
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.model.BookingInvoice
import com.draviria.android.managemybooking.model.PassengerInfoChange
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.CheckInResponse
import com.draviria.android.managemybooking.network.service.DownloadBookingsService
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.model.booking.network.BookingDetail
import com.evtevia.skypicker.model.booking.network.BookingSummary
import com.evtevia.skypicker.model.booking.network.RefundApplicationsResponse
import com.evtevia.skypicker.model.booking.network.ScheduleChangeResponse
import com.evtevia.skypicker.model.booking.network.ServicePackageRuleset
import com.evtevia.skypicker.network.service.BookingsRequestService
import com.evtevia.skypicker.network.service.MamboRequestService
import com.evtevia.skypicker.realm.RBoardingPass
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.REticket
import com.evtevia.skypicker.realm.RInvoice
import com.evtevia.skypicker.realm.RPkPass
import com.evtevia.skypicker.utils.DocumentUtils
import com.evtevia.skypicker.utils.querybuilder.BookingQueryBuilder

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Realm

import java.util.concurrent.TimeUnit

import org.koin.core.component.inject

import timber.log.Timber

/**
 * Passed to retry(), so a failing call is resubscribed up to 2 more times, giving at most 3
 * attempts before the error reaches the caller.
 */
private const val MAX_RETRIES = 2L

/**
 * A check-in still being processed: its status says so (e.g. "processing", "ground_processing").
 */
private val CheckInResponse.isPending: Boolean
    get() = status.contains("processing")

/**
 * Constructor dependencies are passed in directly. The two request services and the running engine
 * come from Koin through inject(), so they are resolved lazily on first use.
 */
class BookingEngine(
        private val context: Context,
        private val crashlytics: Crashlytics,
        private val networkHelper: NetworkHelper,
        private val resources: ResourcesHelper,
        private val realmHelper: RealmHelper,
        private val preferencesHelper: PreferencesHelper,
        private val localesHelper: LocalesHelper,
        internal val loginEngine: LoginEngine,
        private val ticketsEventTracker: TicketsEventTracker): Engine() {

    // PublishSubject replays nothing. A subscriber sees only bookings emitted after it subscribes,
    // so it must subscribe before the fetch or download that publishes.
    val bookingSubject: PublishSubject<RBooking> = PublishSubject.create()
    // Fed by fetchAndPropagateBookings, downloadBookings and storeBookingSummaries.
    val bookingSummariesSubject: PublishSubject<List<RBooking>> = PublishSubject.create()
    // Fed by downloadBookings and by downloadBookingDetails once every detail in the batch has
    // arrived.
    val bookingDetailsSubject: PublishSubject<List<RBooking>> = PublishSubject.create()

    // Both services are looked up by type plus the Timeout.NORMAL name and an empty label. They
    // therefore resolve only to the bindings registered under exactly that qualifier.
    private val bookingsRequestService: BookingsRequestService by inject(LabeledNamedTypeQualifier(BookingsRequestService::class, Timeout.NORMAL.name, Label("")))
    private val mamboRequestService: MamboRequestService by inject(LabeledNamedTypeQualifier(MamboRequestService::class, Timeout.NORMAL.name, Label("")))

    /**
     * The running engine downloads and stores bookings (the store takes the current responses); this one propagates
     * what it stores to the old screens.
     */
    private val runningBookingEngine: RunningBookingEngine by inject()

    /**
     * True once any booking is stored (the store keeps the signed-in account's bookings only).
     */
    val areBookingsDownloaded: Boolean
        get() = realmHelper.hasBooking()

    // bookings are considered up to date for 15 minutes
    val areBookingsUpToDate: Boolean
        get() = System.currentTimeMillis() - preferencesHelper.bookingsAllTimestamp <= 900000L

    // region -- public api --

    fun fetchBooking(bookingId: Int): Single<RBooking>{
        Timber.d("fetchBooking()")
        // Takes the first emission of the stored booking. If the query fails or ends without one,
        // the result is a new RBooking carrying only the id, not an error.
        return realmHelper.getBookingByIdUnmanaged(bookingId)
                .firstOrError()
                .onErrorReturn { RBooking().apply { setId(bookingId) } }
                .doOnSuccess { Timber.d("onFetchBookingSuccess()") }
                .doOnError { Timber.e(it, "onFetchBookingError()") }
    }

    fun fetchBookings(): Single<List<RBooking>> {
        Timber.d("fetchBookings()")
        // Same pattern for the whole list: the first emission of the stored bookings, or an empty
        // list when the query fails or is empty.
        return realmHelper.bookingsUnmanaged
                .firstOrError()
                .onErrorReturn { emptyList() }
                .doOnSuccess { Timber.d("onFetchBookingsSuccess()") }
                .doOnError { Timber.e(it, "onFetchBookingsError()") }
    }

    // The placeholder booking from fetchBooking is published as well when nothing is stored under
    // that id.
    fun fetchAndPropagateBooking(bookingId: Int): Single<RBooking> = fetchBooking(bookingId).doOnSuccess(::propagateBooking)

    fun fetchAndPropagateBookings(): Single<List<RBooking>> = fetchBookings().doOnSuccess(::propagateBookingSummaries)

    // defer makes the areBookingsDownloaded check run at subscription time, not when the Single is
    // built. Stored bookings are used when present; otherwise downloadBookings runs. Either list
    // is then passed to downloadBookingDetails.
    internal fun downloadBookingsAndBookingDetails(): Single<List<RBooking>> = Single
            .defer{ if (areBookingsDownloaded) fetchBookings() else  downloadBookings() }
            .flatMap(::downloadBookingDetails)

    // @JvmOverloads gives Java callers an overload without refresh, which passes false.
    @JvmOverloads
    fun downloadBookingDetail(authToken: String, bookingId: Int, refresh: Boolean = false): Single<RBooking> {
        Timber.d("downloadBookingDetail(): bookingId: $bookingId")
        // The running engine does the download and storage; this engine only publishes the
        // resulting booking on bookingSubject.
        return runningBookingEngine.downloadBookingDetail(authToken, bookingId, refresh).doOnSuccess(::propagateBooking)
    }

    fun downloadSingleBookingDetail(authToken: String, bookingId: Int): Single<BookingDetail> {
        Timber.d("downloadSingleBookingDetail(): bookingId: $bookingId")
        // The query carries the booking's own auth token plus the current language code.
        return downloadSingleBookingDetail(bookingId, buildGetMyBookingQueryMapWithAuthToken(authToken))
    }

    fun downloadSingleBookingDetailForCurrentUser(bookingId: Int): Single<BookingDetail> {
        Timber.d("downloadSingleBookingDetailForCurrentUser(): bookingId: $bookingId")
        // Uses the signed-in user's token instead of a booking auth token, with the same language
        // code.
        return downloadSingleBookingDetail(bookingId, buildGetMyBookingQueryMapWithUserToken(loginEngine.token))
    }

    fun downloadBookings(): Single<List<RBooking>> {
        Timber.d("downloadBookings()")
        // Offline, this returns the stored list and publishes it as summaries, so callers get a
        // stale list rather than an error.
        if (!networkHelper.isInternetAvailable) return fetchAndPropagateBookings()
        // The running engine stores the summaries and then the details; both lists go to the old subjects in that order.
        return runningBookingEngine.downloadBookings()
                .doOnSuccess(::propagateBookingSummaries)
                .doOnSuccess(::propagateBookingDetails)
    }

    /**
     * The store takes only the current responses: each summary's booking is downloaded by its id and token and
     * stored as the running engine stores it.
     */
    fun storeBookingSummaries(email :String, bookingSummaries: List<BookingSummary>): Single<List<RBooking>> = Observable
            .fromIterable(bookingSummaries)
            .concatMapSingle { runningBookingEngine.downloadBookingDetail(it.auth_token, it.bid, true) }
            .toList()
            .doOnSuccess(::propagateBookingSummaries)

    fun downloadBookingDetailsInService() {
        Timber.d("downloadBookingDetailsInService()")
        // The service type is sent as the ALL constant's ordinal. The receiver has to map the int
        // back by ordinal, so reordering the Type constants changes what this request means.
        val downloadBookingsIntent = Intent(context, DownloadBookingsService::class.java)
        downloadBookingsIntent.putExtra("type", DownloadBookingsService.Type.ALL.ordinal)
        // Goes through the local startService wrapper, which catches IllegalStateException, such
        // as when Android refuses a service start from the background.
        startService(downloadBookingsIntent)
    }

    fun fetchOrDownloadBookings(refresh: Boolean): Single<List<RBooking>> {
        Timber.d("fetchOrDownloadBookings()")
        // An explicit refresh always downloads. Otherwise the download timestamp decides: 10
        // minutes after the last full download (600000 ms, within 900000), the stored list is
        // used; after 20 minutes, everything is downloaded again.
        return Single.defer {
            when {
                refresh -> downloadBookingsAndBookingDetails()
                areBookingsUpToDate -> fetchAndPropagateBookings()
                else -> downloadBookingsAndBookingDetails()
            }
        }
    }

    fun editPassengerInfo(bookingId: String, passengerChangeRequest: Map<String, PassengerInfoChange>, authToken: String): Completable {
        // The two tokens are exclusive. A signed-in user sends the user token and a null simple
        // token; otherwise the booking's auth token is sent as the simple token.
        val userToken = if (loginEngine.isLoggedIn) loginEngine.token else null
        val simpleToken = if (userToken == null) authToken else null
        return mamboRequestService.editPassengerInfo(bookingId, userToken, simpleToken, passengerChangeRequest)
                .retry(MAX_RETRIES)
    }

    fun refreshCheckIn(bookingId: Int, authToken: String): Completable {
        val userToken = if (loginEngine.isLoggedIn) loginEngine.token else null
        val simpleToken = if (userToken == null) authToken else null
        // Each request is retried on its own. repeatWhen resubscribes 5 seconds after every
        // successful response, and takeUntil passes through the first response that is not pending
        // and then stops, so lastOrError yields that response. Example: processing, processing,
        // then a final status means three requests about 10 seconds apart. Polling has no count
        // limit while the status keeps containing "processing".
        return mamboRequestService.getRefreshPendingCheckIn(bookingId.toString(),
                userToken,
                simpleToken)
                .retry(MAX_RETRIES)
                .toObservable()
                .repeatWhen { it.delay(5, TimeUnit.SECONDS) }
                .takeUntil { !it.isPending }
                .lastOrError()
                .flatMap { checkIn ->
                    Timber.d("refreshCheckIn(): done: checkIn.status: ${checkIn.status}")
                    // The final check-in is written into the stored booking. If the store update
                    // fails, the id-only placeholder is published instead.
                    updateBookingWithCheckIn(bookingId, checkIn)
                }
                .doOnSuccess(::propagateBooking)
                .ignoreElement()
    }

    fun fetchInvoicesForBooking(bookingId: Int, authToken: String): Single<List<RInvoice>> {
        Timber.d("fetchInvoicesForBooking()")

        // Same token choice as editPassengerInfo, computed before subscription, so a login change
        // after this call is not seen.
        val userToken = if (loginEngine.isLoggedIn) loginEngine.token else null
        val simpleToken = if (userToken == null) authToken else null

        // Stored invoices win. An empty invoice list is filtered out, firstOrError then fails with
        // NoSuchElementException, and onErrorResumeNext switches to the network download. toList
        // copies the Realm list into a plain Kotlin list.
        return fetchBooking(bookingId)
                .toObservable()
                .filter { it.invoices.isNotEmpty() }
                .map { it.invoices.toList() }
                .firstOrError()
                .onErrorResumeNext { downloadInvoicesForBooking(bookingId, userToken, simpleToken) }
    }

    fun getUpComingBookingOrEmptyInstance(): Single<RBooking> {
        Timber.d("getUpComingBookingOrEmptyInstance()")
        // toSingle with a default emits the empty instance with id 0 when no active booking
        // exists.
        return realmHelper.activeBooking.toSingle(RBooking.getEmptyInstance(0))
    }

    // endregion

    // region -- fetch internal --

    @SuppressLint("RxDefaultSchedulerDetector")
    private fun downloadSingleBookingDetail(bookingId: Int, query: Map<String, String>): Single<BookingDetail> = bookingsRequestService
            .getBookingDetail(bookingId.toString(), query)
            .retry(MAX_RETRIES)
            .firstOrError()

    // Only bookings that pass the preference filters get a detail download. Success also stamps
    // the time used by areBookingsUpToDate.
    internal fun downloadBookingDetails(bookingSummaries: List<RBooking>): Single<List<RBooking>> {
        Timber.d("downloadBookingDetails()")
        val bookings = ArrayList<RBooking>()
        // Drops sandbox bookings when they are hidden, drops non-multicity bookings when only
        // multicity is shown, and drops past bookings unless downloading all is enabled. Survivors
        // are inserted at index 0, reversing the order: [A, B, C] becomes [C, B, A].
        bookingSummaries.asSequence()
                .filterNot { preferencesHelper.isSandboxBookingHidden && it.isSandbox }
                .filterNot { preferencesHelper.isOnlyMultiCityBookingShown && !it.isMulticity }
                // No transfers filter: transfers are no longer stored (Realm migration 73 to 74), as in the running engine's list.
                .filter { preferencesHelper.isDownloadAllBookingsEnabled || !it.hasHappenedBefore(preferencesHelper.forcedTimestamp)}
                .toList()
                .forEach { bookings.add(0, it) }
        // Each detail download runs on the io scheduler, and flatMapSingle merges them
        // concurrently. The resulting list is in completion order, not input order, and one
        // failure fails the whole batch, so neither the timestamp update nor publication happens.
        return Observable.fromIterable(bookings)
                .flatMapSingle { downloadBookingDetail(it.authToken.orEmpty(), it.id).subscribeOn(Schedulers.io()) }
                .toList()
                .doOnSuccess { preferencesHelper.bookingsAllTimestamp = System.currentTimeMillis() }
                .doOnSuccess(::propagateBookingDetails)
                .doOnSuccess { Timber.d("onDownloadBookingDetailsSuccess()") }
                .doOnError { Timber.e(it, "onDownloadBookingDetailsError()") }
    }

    // endregion

    // region -- schedule change --

    private fun downloadScheduleChangeIfNeeded(detail: BookingDetail): Single<BookingDetail> {
        // Only a booking with a schedule_change link gets the extra request. Its result is
        // attached to the same detail object, and a failure returns the detail without it.
        detail.schedule_change?.let {
            return downloadScheduleChange(it.href, detail.auth_token)
                    .map { scheduleChangeDetail -> detail.apply { this.scheduleChangeDetail = scheduleChangeDetail } }
                    .onErrorReturn { detail }
        }
        // No schedule change means no request; the detail passes through unchanged.
        return Single.just(detail)
    }

    // The response wrapper is unwrapped to its schedule_change field before being attached by
    // downloadScheduleChangeIfNeeded.
    @SuppressLint("RxDefaultSchedulerDetector")
    private fun downloadScheduleChange(href: String, authToken: String): Single<ScheduleChangeResponse.ScheduleChangeDetail> = bookingsRequestService
            .getScheduleChange(href, authToken)
            .retry(MAX_RETRIES)
            .firstOrError()
            .map { it.schedule_change }
            .doOnSuccess { Timber.d("onDownloadScheduleChangeSuccess()") }
            .doOnError { Timber.e(it, "onDownloadScheduleChangeError()") }

    // endregion -- schedule change --

    // region -- update booking that has recently checked in --

    private fun updateBookingWithCheckIn(bookingId: Int, response: CheckInResponse): Single<RBooking> = realmHelper
            .updateBookingWithCheckIn(bookingId, response)
            .onErrorReturn { RBooking().apply { setId(bookingId) } }
            .doOnSuccess { Timber.d("onUpdateBookingWithCheckInSuccess()") }
            .doOnError { Timber.e(it, "onUpdateBookingWithCheckInError()") }

    // region -- update booking that has recently been updated with invoice --

    private fun downloadInvoicesForBooking(bookingId: Int,
                                           userToken: String?,
                                           simpleToken: String?): Single<List<RInvoice>> {
        Timber.d("downloadInvoicesForBooking()")
        // The downloaded invoices are written into the stored booking, and the returned list is
        // read back from that booking. If the store update fails, the placeholder yields an empty
        // list.
        return mamboRequestService
                .getInvoices(bookingId.toString(),
                        userToken,
                        simpleToken)
                .retry(MAX_RETRIES)
                .flatMap { updateBookingWithInvoices(bookingId, it.bookingInvoices) }
                .map { booking -> booking.invoices.toList() }
    }

    // As with check-ins, a failed store update becomes an id-only RBooking, so callers never
    // receive an error from the store step.
    private fun updateBookingWithInvoices(bookingId: Int, bookingInvoices: List<BookingInvoice>): Single<RBooking> = realmHelper
            .updateBookingWithInvoices(bookingId, bookingInvoices)
            .onErrorReturn { RBooking().apply { setId(bookingId) } }
            .doOnSuccess { Timber.d("onUpdateBookingWithInvoicesSuccess()") }
            .doOnError { Timber.e(it, "onUpdateBookingWithInvoicesError()") }

    // endregion

    // region -- download documents --

    internal fun downloadDocuments(booking: RBooking): Single<RBooking> {
        Timber.d("downloadDocuments()")
        // There are three gates, each returning the booking untouched: auto-download is off, there
        // is no internet, or the device is on cellular and cellular data is not allowed. Example:
        // Wi-Fi off with cellular data disabled means nothing is downloaded.
        if (!preferencesHelper.isAutoDownloadDocumentsEnabled) {
            return Single.just(booking)
        } else if (!networkHelper.isInternetAvailable) {
            return Single.just(booking)
        } else if (!networkHelper.isConnectedToWifi && !preferencesHelper.isCellularDataEnabled) {
            return Single.just(booking)
        }
        // Covers the e-ticket first, then each passenger's boarding pass and PK pass on every
        // route. Any null level is skipped.
        val eTicket = booking.eticket
        if (eTicket != null) downloadETicket(eTicket)
        for (bookingRoute in booking.routes) {
            val checkIn = bookingRoute.checkIn
            if (checkIn != null) {
                val passengerCheckIns = checkIn.passengers
                if (passengerCheckIns != null) {
                    for (passengerCheckIn in passengerCheckIns) {
                        val boardingPass = passengerCheckIn.boardingPass
                        if (boardingPass != null) {
                            downloadBoardingPass(boardingPass)
                        }
                        val pkPass = passengerCheckIn.pkPass
                        if (pkPass != null) {
                            downloadPkPass(pkPass)
                        }
                    }
                }
            }
        }
        // The booking returned is the same instance that was passed in; the ticket requests do not
        // modify it.
        return Single.just(booking)
    }

    private fun downloadETicket(eticket: REticket) {
        Timber.d("downloadETicket(): eTicket: $eticket")
        val eTicketInfo = eticket.info
        if (eTicketInfo != null) {
            val eticketUrl = eTicketInfo.url
            if (eticketUrl != null) {
                // A null ticket id becomes an empty string, which then forms part of the file name
                // and the lookup of the stored file.
                downloadTicket(TicketType.E_TICKET, eticketUrl, eticket.id.orEmpty())
            }
        }
    }

    private fun downloadBoardingPass(pass: RBoardingPass) {
        Timber.d("downloadBoardingPass(): boardingPass: $pass")
        val boardingPassInfo = pass.info
        if (boardingPassInfo != null) {
            val boardingPassUrl = boardingPassInfo.url
            if (boardingPassUrl != null) {
                downloadTicket(TicketType.BOARDING_TICKET, boardingPassUrl, pass.id.orEmpty())
            }
        }
    }

    private fun downloadPkPass(pass: RPkPass) {
        Timber.d("downloadPkPass(): pkPass: $pass")
        val pkPassInfo = pass.info
        if (pkPassInfo != null) {
            val pkPassUrl = pkPassInfo.url
            if (pkPassUrl != null) {
                downloadTicket(TicketType.PK_PASS, pkPassUrl, pass.id.orEmpty())
            }
        }
    }

    // The timestamp read from the URL decides whether an existing file is stale.
    private fun downloadTicket(type: TicketType, url: String, id: String) {
        val timestamp = DocumentUtils.getTicketTimestamp(url)
        // PK passes get a file name without an extension; the other ticket types use the full file
        // name.
        val newTicketFileName = when (type) {
            TicketType.PK_PASS -> DocumentUtils.composeTicketFileNameNoExtension(resources, type, id, timestamp)
            else -> DocumentUtils.composeTicketFileName(resources, type, id, timestamp)
        }
        val oldTicketFile = DocumentUtils.getTicketOccurrence(context, resources, type, id)
        // An existing file whose version matches the URL's timestamp is kept and nothing is
        // requested.
        if (oldTicketFile != null && timestamp != null && DocumentUtils.equalsDocumentVersion(oldTicketFile, timestamp)) return
        // Without a timestamp the versions cannot be compared, so any existing file is kept.
        if (oldTicketFile != null && timestamp == null) return
        // Reached when there is no old file or the versions differ. A stale file is deleted before
        // the new one is requested. Example: old version older than the URL's timestamp, then
        // delete and download again.
        oldTicketFile?.delete()
        networkHelper.requestTicket(url, newTicketFileName, false, id, type, false, true)
    }

    // endregion

    // region -- download service package ruleset --

    @SuppressLint("RxDefaultSchedulerDetector")
    private fun downloadServicePackageRuleset(bookingId: Int, authToken: String?): Single<ServicePackageRuleset> = mamboRequestService
            .getServicePackageRuleset(bookingId.toString(), null, authToken)
            .retry(MAX_RETRIES)
            .doOnSuccess { Timber.d("onDownloadServicePackageRulesetSuccess()") }
            .doOnError { Timber.e(it, "onDownloadServicePackageRulesetError()") }

    private fun downloadServicePackageRuleset(detail: BookingDetail): Single<BookingDetail> {
        // The null user token means only the booking's auth token identifies the request. A
        // failure keeps the detail without a ruleset instead of failing.
        return downloadServicePackageRuleset(detail.bid.toInt(), detail.auth_token)
                .map { ruleset -> detail.apply { servicePackageRuleset = ruleset } }
                .onErrorReturn { detail }
    }

    // endregion

    // region -- download refund applications --

    @SuppressLint("RxDefaultSchedulerDetector")
    private fun downloadRefundApplications(bookingId: Int, authToken: String?): Single<RefundApplicationsResponse> = mamboRequestService
            .getRefundApplications(bookingId.toString(), null, authToken)
            .retry(MAX_RETRIES)
            .doOnSuccess { Timber.d("onDownloadRefundApplicationsSuccess()") }
            .doOnError { Timber.e(it, "onDownloadRefundApplicationsError()") }

    private fun downloadRefundApplications(detail: BookingDetail): Single<BookingDetail> {
        // Same pattern for refund applications: the list is attached to the detail in place, and
        // errors leave the detail unchanged.
        return downloadRefundApplications(detail.bid.toInt(), detail.auth_token)
                .map { response -> detail.apply { refundApplications = response.refundApplications } }
                .onErrorReturn { detail }
    }

    // endregion

    // region -- propagation --

    private fun propagateBooking(booking: RBooking) = bookingSubject.onNext(booking)

    private fun propagateBookingSummaries(booking: List<RBooking>) = bookingSummariesSubject.onNext(booking)

    private fun propagateBookingDetails(booking: List<RBooking>) = bookingDetailsSubject.onNext(booking)

    // endregion

    // region -- query --

    private fun buildGetMyBookingQueryMapWithAuthToken(authToken: String?): Map<String, String> {
        // The query holds the booking auth token and the language code; buildQuery turns the
        // builder's values into request parameters.
        val builder = BookingQueryBuilder()
        builder.authToken(authToken)
        builder.locale(localesHelper.languageCode)
        return builder.buildQuery()
    }

    private fun buildGetMyBookingQueryMapWithUserToken(userToken: String?): Map<String, String> {
        val builder = BookingQueryBuilder()
        // Identical apart from the token kind; a null user token is handed to the builder as it
        // is.
        builder.userToken(userToken)
        builder.locale(localesHelper.languageCode)
        return builder.buildQuery()
    }

    // endregion

    private fun startService(intent: Intent) {
        try {
            // Only IllegalStateException is caught. It is logged and reported to Crashlytics, and
            // the service is simply not started.
            context.startService(intent)
        } catch (e: IllegalStateException) {
            Timber.e(e, "startService()")
            crashlytics.log(e)
        }

    }

}
