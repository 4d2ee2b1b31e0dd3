package com.draviria.android.feature.mmb.booking.impl

import android.text.format.DateUtils
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.base.api.IMmbDownloadHelper
import com.draviria.android.feature.mmb.base.api.domain.model.TicketType
import com.draviria.android.feature.mmb.base.api.network.IBookingQueryBuilder
import com.draviria.android.feature.mmb.base.api.network.IMamboQueryBuilder
import com.draviria.android.feature.mmb.base.api.network.response.BookingResponseAggregate
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.BookingSummaryResponse
import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse
import com.draviria.android.feature.mmb.base.api.network.service.BookingsRequestService
import com.draviria.android.feature.mmb.base.api.network.service.MamboRequestService
import com.draviria.android.feature.mmb.base.api.preferences.IMmbBasePreferenceRepository
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.booking.api.IBookingStorage
import com.draviria.android.feature.mmb.tracking.event.tickets.TicketsEventTracker
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.evtevia.skypicker.realm.RBoardingPass
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RCheckInDocument
import com.evtevia.skypicker.realm.REticket
import com.evtevia.skypicker.realm.RPkPass
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import timber.log.Timber

class BookingEngine(
    private val dispatchers: Dispatchers,
    private val localeProvider: ILocaleProvider,
    private val networkHelper: NetworkHelper,
    private val downloadHelper: IMmbDownloadHelper,
    private val preferences: IMmbBasePreferences,
    private val preferenceRepository: IMmbBasePreferenceRepository,
    private val realmHelper: RealmHelper,
    internal val loginEngine: ILoginEngine,
    internal val ticketsEventTracker: TicketsEventTracker,
    private val bookingsRequestService: BookingsRequestService,
    private val mamboRequestService: MamboRequestService,
    private val bookingQueryBuilder: IBookingQueryBuilder,
    private val mamboQueryBuilder: IMamboQueryBuilder,
) : IAccountStateListener, IBookingStorage {

    /**
     * These are PublishSubjects, so nothing is replayed. Subscribers get only the emissions made
     * after they subscribe.
     */
    private val bookingSubject = PublishSubject.create<RBooking>()

    /**
     * Publish subject to emit booking summaries when new booking
     * summaries are saved.
     */
    private val bookingSummariesSubject = PublishSubject.create<List<RBooking>>()

    /**
     * @see [bookingSummariesSubject]
     */
    private val bookingDetailsSubject = PublishSubject.create<List<RBooking>>()

    /**
     * Date used in query to filter bookings by date. The value is located 3 years in the past
     */
    private val oldestBookingDate: String = LocalDate().minusMonths(3 * 12).toString("dd/MM/yyyy")

    /**
     * Date used in query to filter bookings by date. The value is set to today
     */
    private val todaysBookingDate: String = LocalDate().toString("dd/MM/yyyy")

    /**
     * Checks whether any bookings were downloaded in Realm
     *
     * @return true if there are some bookings downloaded, or false otherwise
     */
    val areBookingsDownloaded: Boolean
        get() = realmHelper.hasBooking()

    /**
     * Checks whether bookings are up to date. Considered up to date as long as delta to the last download
     * is not over 15 minutes.
     *
     * @return `true` if the bookings are up to date, `false` otherwise
     */
    val areBookingsUpToDate: Boolean
        get() = System.currentTimeMillis() - preferences.bookingsAllTimestamp <= 15 * DateUtils.MINUTE_IN_MILLIS

    /**
     * Invoked when account state change.
     *
     * @param account
     * the account which either been added or removed.
     */
    override suspend fun onAccountChanged(account: Account?) {
        if (account == null) {
            // On logout the download timestamp is cleared, so the next account is never served
            // bookings that were treated as fresh.
            preferences.bookingsAllTimestamp = 0
        }
    }

    suspend fun isBookingEmpty(bookingId: Int): Boolean {
        // fetchBooking falls back to an empty instance, so this is also true when the booking is
        // not stored at all or the lookup failed.
        return fetchBooking(bookingId).await().isEmpty()
    }

    /**
     * Creates new unmanaged instance of [RBooking] with given `bookingId`
     * or fetches it from the storage if exists.
     *
     * @param bookingId
     * booking id of booking which shall be fetched
     * @return Single emitting the stored booking or an empty instance if none had been found
     */
    fun fetchBooking(bookingId: Int): Single<RBooking> {
        Timber.d("fetchBooking()")
        // firstOrError takes only the current stored value. A missing booking or a failed lookup
        // becomes an empty instance with the requested id.
        return realmHelper.getBookingByIdUnmanaged(bookingId)
            .firstOrError()
            .doOnError { Timber.e(it, "fetchBooking()") }
            .onErrorReturn { RBooking.getEmptyInstance(bookingId) }
            .doOnSuccess { Timber.d("fetchBooking(): success") }
    }

    /**
     * Creates new unmanaged instance of list of [RBooking]
     * or fetches it from the storage if exists.
     *
     * @return Single that returns list of unmanaged [RBooking]
     */
    fun fetchBookings(): Single<List<RBooking>> {
        Timber.d("fetchBookings()")
        return realmHelper.getBookingsUnmanaged()
            .firstOrError()
            .doOnSuccess { Timber.d("fetchBookings(): bookings: %d", it.size) }
            .doOnError { Timber.e(it, "fetchBookings()") }
            .onErrorReturn { ArrayList() }
    }

    /**
     * Fetches single [RBooking] from database and propagates values to all listening observers.
     *
     * @param bookingId
     * booking id of booking which shall be fetched
     * @return promise with fetched booking from database
     */
    fun fetchAndPropagateBooking(bookingId: Int): Single<RBooking> {
        return fetchBooking(bookingId).doOnSuccess { propagateBooking(it) }
    }

    /**
     * Fetches list of [RBooking] from database and propagates values to all listening observers.
     *
     * @return promise with fetched booking list from database or empty list if no bookings are present.
     */
    fun fetchAndPropagateBookings(): Single<List<RBooking>> {
        return fetchBookings().doOnSuccess { propagateBookingSummaries(it) }
    }

    /**
     * Downloads [RBooking] detail for every booking in storage and saves them to storage
     * or previous saved data.
     *
     * @return list of all [RBooking] bookings in storage including newly
     * downloaded booking details
     */
    private fun downloadBookingDetails(): Single<List<RBooking>> {
        return fetchBookings().flatMap { downloadBookingDetails(it) }
    }

    /**
     * Downloads [RBooking] detail for the given booking id
     * and saves it to storage or previous saved data.
     *
     * @param authToken used when no user token is available
     * @param bookingId booking id that shall be downloaded
     * @return [RBooking] matching the given booking id
     */
    fun downloadBookingDetail(
        authToken: String?,
        bookingId: Int,
        isForcedToDownload: Boolean = false,
    ): Single<RBooking> {
        Timber.d("downloadBookingDetail(): bookingId: %d", bookingId)
        val query = buildGetMyBookingQueryMap()
        return downloadBookingDetail(bookingId, query, authToken, isForcedToDownload)
    }

    suspend fun downloadContactEmail(
        authToken: String,
        bookingId: Int
    ): String {
        // A failed request and a response without an email both end in the same
        // IllegalStateException. The request failure is only logged.
        return runCatching {
            bookingsRequestService.getBookingDetail(
                bookingId = bookingId.toString(),
                magicLink = authToken,
                dataMap = buildGetMyBookingQueryMap()
            )
        }.getOrNullWithLog()?.contact?.email ?: error("contact email is null")
    }

    /**
     * Investigates if current logged in user account has access to the ticket by given bookingId.
     */
    suspend fun hasCurrentUserAccessToBooking(bookingId: Int): Boolean {
        // Any request failure counts as no access, because the download returns null on failure.
        return downloadSingleBookingDetailForCurrentUser(bookingId) != null
    }

    /**
     * Downloads [BookingDetailResponse] for the current user account from server.
     * This is used to investigate if current logged in user account has access to the ticket.
     *
     * @return downloaded response or null on failure
     */
    private suspend fun downloadSingleBookingDetailForCurrentUser(bookingId: Int): BookingDetailResponse? {
        Timber.d("downloadSingleBookingDetailForCurrentUser(): bookingId: %d", bookingId)
        return runCatching {
            // Intentionally passing no authToken to fetch booking by current user's account
            downloadSingleBookingDetail(bookingId, buildGetMyBookingQueryMap())
        }.getOrNullWithLog()
    }

    /**
     * Downloads bookings from server and saves the list of [RBooking] in storage
     * or previous stored data.
     *
     * @return A single emitting list of [RBooking]
     */
    fun downloadBookings(): Single<List<RBooking>> {
        Timber.d("downloadBookings()")
        // Offline, the stored bookings are emitted and propagated without any request.
        return if (!networkHelper.isInternetAvailable) {
            fetchAndPropagateBookings()
        } else {
            downloadBookings(buildGetMyBookingQueryMap())
        }
    }

    private fun fetchOrDownloadBookings(
        forceDownload: Boolean,
    ): Single<List<RBooking>> {
        Timber.d("fetchOrDownloadBookings()")
        // Deferred so the login state and freshness are read when the Single is subscribed to, not
        // when this method is called.
        return Single.defer<List<RBooking>> {
            when {
                // A subscriber receives NotSignedInException when no account is logged in, and
                // getOrDownloadAllBookings rethrows it from await.
                !loginEngine.isLoggedInAny() -> Single.error(NotSignedInException())
                // An NSU session only re-downloads details for bookings already in storage. It
                // never requests the summary list.
                loginEngine.isLoggedInNsu() && forceDownload -> downloadBookingDetails() // single booking
                loginEngine.isLoggedInNsu() -> fetchAndPropagateBookings() // single guest single booking
                forceDownload -> downloadBookings()
                areBookingsUpToDate -> {
                    when {
                        areBookingsDownloaded -> fetchAndPropagateBookings()
                        else -> downloadBookings()
                    }
                }
                // Stale but stored data is propagated first so observers get the stored list right
                // away. The Single itself emits the result of the following download.
                areBookingsDownloaded -> fetchAndPropagateBookings().flatMap { downloadBookings() }
                else -> downloadBookings()
            }
        }.subscribeOn(Schedulers.io())
    }

    suspend fun getOrDownloadAllBookings(forceDownload: Boolean): List<IBooking> {
        return withContext(dispatchers.IO) {
            fetchOrDownloadBookings(forceDownload).await()
        }
    }

    suspend fun getLastPastBooking(): IBooking? {
        return withContext(dispatchers.IO) {
            // Query failures are logged and reported as null, the same as having no past booking.
            runCatching { realmHelper.getLastPastBooking().awaitSingleOrNull() }.getOrNullWithLog()
        }
    }

    /**
     * Downloads [RBooking] detail for the given booking id and query map
     * and saves it to storage or previous saved data.
     *
     * @param bookingId booking id that shall be downloaded
     * @param query query map for filtering booking detail
     * @param authToken either nsu session id or magic link
     * @return [RBooking] matching the given booking id and query map
     */
    private fun downloadBookingDetail(
        bookingId: Int,
        query: Map<String, String>,
        authToken: String?,
        isForcedToDownload: Boolean,
    ): Single<RBooking> {
        // Inside the 15 minute window, and when not forced, the stored copy is returned and no
        // request is made.
        return if (areBookingsUpToDate && !isForcedToDownload) {
            fetchAndPropagateBooking(bookingId)
        } else {
            downloadFullBookingDetail(bookingId, query, authToken)
                .flatMap { aggregate -> storeDownloadedBooking(aggregate) }
                .onErrorResumeNext { throwable -> onDownloadBookingDetailError(bookingId, throwable) }
                .doOnSuccess { Timber.d("downloadBookingDetail(): success") }
        }
    }

    override suspend fun storeBookingDetail(aggregate: BookingResponseAggregate) {
        withContext(dispatchers.IO) {
            storeDownloadedBooking(aggregate)
                .onErrorResumeNext { storeAndPropagateBookingDetail(aggregate) }
                .await()
        }
    }

    private fun storeDownloadedBooking(aggregate: BookingResponseAggregate): Single<RBooking> {
        return rxSingle(dispatchers.default) {
            // The booking is stored first, so document downloads work from the stored routes and
            // check-ins rather than from the raw response.
            val booking = storeAndPropagateBookingDetail(aggregate).await()
            downloadDocuments(booking).await()
        }
    }

    /**
     * Perform fallback when downloading booking details results in error.
     *
     * @param bookingId that was being downloaded when the error has occurred.
     * @param throwable encountered during download.
     * @return object built using data fetched from the storage.
     */
    internal fun onDownloadBookingDetailError(bookingId: Int, throwable: Throwable): Single<RBooking> {
        Timber.e(throwable, "onDownloadBookingDetailError()")
        ticketsEventTracker.onDetailRequestFailed(bookingId)
        return fetchAndPropagateBooking(bookingId)
    }

    /**
     * Downloads booking detail and Mambo booking detail for the given booking id in parallel.
     *
     * @param bookingId booking id that shall be downloaded
     * @param query query map for filtering booking detail
     * @param authToken either nsu session id or magic link
     * @return [BookingResponseAggregate] with both downloaded responses
     */
    private fun downloadFullBookingDetail(
        bookingId: Int,
        query: Map<String, String>,
        authToken: String?,
    ): Single<BookingResponseAggregate> {
        return rxSingle(dispatchers.default) {
            // Both requests run in parallel within the rxSingle scope. A failing booking detail
            // request fails the whole aggregate. The Mambo request returns null on failure, so it
            // never fails it.
            val bookingResponseJob = async { downloadSingleBookingDetail(bookingId, query, authToken) }
            val mamboResponseJob = async { downloadMamboBookingDetail(bookingId, authToken) }

            val bookingResponse = bookingResponseJob.await()
            val mamboResponse = mamboResponseJob.await()

            BookingResponseAggregate(bookingResponse, mamboResponse)
        }
    }

    internal suspend fun downloadSingleBookingDetail(
        bookingId: Int,
        query: Map<String, String>,
        authToken: String? = null
    ): BookingDetailResponse {
        Timber.d("downloadSingleBookingDetail()")
        // A logged-in user's token takes precedence. The magic link is sent only when there is no
        // user token, and never together with one.
        val token = loginEngine.user?.token?.secret
        return bookingsRequestService.getBookingDetail(
            bookingId = bookingId.toString(),
            authToken = token,
            magicLink = if (token == null) authToken else null,
            dataMap = query
        )
    }

    /**
     * Downloads all bookings present in storage or previous stored data and
     * saves them to storage.
     * <br></br>
     * Takes care of things which have to be done after after the bookings had
     * been downloaded and saved. These are:
     *
     *  * send tracking event
     *  * download booking details for all downloaded bookings
     *
     * @param query query map for filtering booking detail
     * @return list of downloaded bookings
     */
    private fun downloadBookings(query: Map<String, String>): Single<List<RBooking>> {
        Timber.d("downloadBookings()")
        val token = loginEngine.user?.token?.secret
        // The single-booking simple token is used only when there is no user token, matching the
        // token-or-link rule of the detail request.
        val authToken = loginEngine.account.value.let { account ->
            if (account is Account.SingleBooking && token == null) {
                account.simpleToken
            } else {
                null
            }
        }

        // Two retries allow up to three attempts. The tracking events sit after retry, so they
        // fire once for the final outcome, not per attempt.
        return bookingsRequestService.getBookings(token, authToken, query)
            .retry(BOOKING_SUMMARIES_DOWNLOAD_RETRIES)
            .doOnSuccess { ticketsEventTracker.onListRequestSuccess() }
            .doOnError { ticketsEventTracker.onListRequestFailed() }
            .flatMap { bookingSummaries ->
                if (bookingSummaries.isEmpty() || !loginEngine.isLoggedInAny()) {
                    fetchAndPropagateBookings()
                } else {
                    // Storing summaries returns an empty list on failure. The detail step then
                    // requests nothing, emits an empty list, and still refreshes the timestamp.
                    storeAndPropagateBookingSummaries(bookingSummaries).flatMap { downloadBookingDetails(it) }
                }
            }
            .doOnSuccess { Timber.d("downloadBookings(): bookings: %d", it.size) }
            .doOnError { Timber.e(it, "downloadBookings()") }
    }

    /**
     * Downloads [RBooking] detail for every booking in list and saves
     * each one to storage or previous saved data.
     *
     * @param bookings
     * list of [RBooking] bookings that shall be downloaded
     * @return list of all [RBooking] bookings in storage including newly
     * downloaded booking details
     */
    internal fun downloadBookingDetails(bookings: List<RBooking>): Single<List<RBooking>> {
        Timber.d("downloadBookingDetails(): bookings: %d", bookings.size)

        // Bookings hidden by the multi-city-only preference are skipped, and so are bookings that
        // happened before the forced timestamp, unless the download-all preference is on. The fold
        // then prepends each kept booking, which reverses the list so the last bookings are
        // requested first. For example, [A, B, C] becomes [C, B, A].
        val requests = bookings.asSequence()
            .filter { booking ->
                val isHiddenSingleBooking = preferences.isOnlyMultiCityBookingShown && !booking.isMulticity()
                val isForceDownloadEnabled = preferences.isDownloadAllBookingsEnabled
                val isSkippedPastBooking =
                    !isForceDownloadEnabled && booking.hasHappenedBefore(preferences.forcedTimestamp)

                !isHiddenSingleBooking && !isSkippedPastBooking
            }
            .toList()
            .fold(ArrayList<RBooking>()) { result, booking ->
                // prepend to reverse the order so the last bookings are downloaded first
                result.apply { add(0, booking) }
            }
        Timber.d("downloadBookingDetails(): requests: %d", requests.size)
        // Each request subscribes on its own io thread, so details download in parallel and toList
        // collects them in completion order, not request order.
        return Observable.fromIterable(requests)
            .flatMapSingle { booking ->
                // add separate schedulers successively
                downloadBookingDetail(booking.authToken, booking.id, isForcedToDownload = true).subscribeOn(Schedulers.io())
            }
            .toList()
            .flatMap { response ->
                Single.just(bookings.map { booking -> response.firstOrNull { it.id == booking.id } ?: booking })
            }
            .doOnSuccess { preferences.bookingsAllTimestamp = System.currentTimeMillis() }
            .doOnSuccess { propagateBookingDetails(it) }
            .doOnSuccess { Timber.d("downloadBookingDetails(): bookings: %d", it.size) }
            .doOnError { Timber.e(it, "downloadBookingDetails()") }
    }

    /**
     * Saves [BookingDetailResponse] to storage or previous saved data to [RBooking]
     * and invokes propagation to spread the change across whole application.
     *
     * @param aggregate
     * [BookingDetailResponse] booking that shall be saved
     * @return [RBooking] matching the given booking detail response
     */
    internal fun storeAndPropagateBookingDetail(aggregate: BookingResponseAggregate): Single<RBooking> {
        return storeBookingDetailInternal(aggregate).doOnSuccess { propagateBooking(it) }
    }

    /**
     * Saves [BookingSummaryResponse] to storage or previous saved data to [RBooking]
     * and invokes propagation to spread the change across whole application.
     *
     * @param bookingSummaries
     * [BookingSummaryResponse] booking that shall be saved
     * @return list of [RBooking] that were saved or modified
     */
    private fun storeAndPropagateBookingSummaries(bookingSummaries: List<BookingSummaryResponse>): Single<List<RBooking>> {
        return storeBookingSummariesInternal(bookingSummaries).doOnSuccess {
            propagateBookingSummaries(
                it
            )
        }
    }

    /**
     * Saves [BookingSummaryResponse] to storage or previous saved data to [RBooking]
     *
     * @param bookingSummaries
     * [BookingSummaryResponse] booking that shall be saved
     * @return list of [RBooking] that were saved or modified
     */
    private fun storeBookingSummariesInternal(bookingSummaries: List<BookingSummaryResponse>): Single<List<RBooking>> {
        return realmHelper.createOrUpdateBookingsWithSummaries(bookingSummaries)
            .doOnSuccess { Timber.d("storeBookingSummariesInternal(): bookings: %d", it.size) }
            .doOnError { Timber.e(it, "storeBookingSummariesInternal()") }
            .onErrorReturn { ArrayList() }
    }

    /**
     * Saves [BookingDetailResponse] to storage or previous saved data to [RBooking]
     *
     * @param aggregate [BookingDetailResponse] booking that shall be saved
     * @return [RBooking] that were saved or modified
     */
    private fun storeBookingDetailInternal(aggregate: BookingResponseAggregate): Single<RBooking> {
        return realmHelper.createOrUpdateBooking(aggregate)
            .doOnSuccess { Timber.d("storeBookingDetailInternal(): success") }
            .doOnError { Timber.e(it, "storeBookingDetailInternal()") }
            .onErrorResumeNext { fetchBooking(aggregate.bookingDetail.bid) }
    }

    /**
     * Downloads all available documents for given booking in background.
     * When auto download is turned off, no internet is available, or there is no wifi
     * and cellular data is disabled, documents are not downloaded.
     *
     * @param booking
     * for which the documents should be downloaded
     */
    internal fun downloadDocuments(booking: RBooking): Single<RBooking> {
        // Each early return hands back the booking unchanged. Document downloads are skipped
        // without an error, and the store still counts as successful.
        return rxSingle(dispatchers.IO) {
            // return early if download documents feature is disabled
            if (preferenceRepository.isAutoDownloadDocumentsEnabled.first().not()) return@rxSingle booking

            // return early when no internet is available
            if (networkHelper.isInternetAvailable.not()) return@rxSingle booking

            // return early when no wifi and no cellular enabled
            val isCellularEnabled = preferenceRepository.isCellularDataEnabled.first()
            // The check skips only when there is no wifi and cellular downloads are also disabled.
            // Wifi alone, or cellular being enabled, is enough to continue.
            if (networkHelper.isConnectedToWifi.not().and(isCellularEnabled.not())) return@rxSingle booking

            booking.eticket?.let { downloadETicket(it) }

            val routes = booking.routes
            val checkIns = routes.mapNotNull { route -> route.checkIn }

            for (routeCheckIn in checkIns) {
                routeCheckIn.checkInDocument?.let { downloadCheckInDocument(it) }

                for (passenger in routeCheckIn.passengers) {
                    passenger.boardingPass?.let { downloadBoardingPass(it) }
                    passenger.pkPass?.let { downloadPkPass(it) }
                    // Both the provided pass and the generated pass are queued when both are
                    // present.
                    passenger.generatedPkPass?.let { downloadPkPass(it) }
                }
            }

            return@rxSingle booking
        }
    }

    private fun downloadETicket(eTicket: REticket) {
        Timber.d("downloadETicket(): eTicket: %s", eTicket)
        eTicket.info?.url?.let { url -> downloadTicket(TicketType.E_TICKET, url, eTicket.id) }
    }

    private fun downloadBoardingPass(boardingPass: RBoardingPass) {
        Timber.d("downloadBoardingPass(): boardingPass: %s", boardingPass)
        boardingPass.info?.url?.let { url -> downloadTicket(TicketType.BOARDING_TICKET, url, boardingPass.id) }
    }

    private fun downloadCheckInDocument(checkInDocument: RCheckInDocument) {
        Timber.d("downloadCheckInDocument(): checkInDocument: %s", checkInDocument)
        checkInDocument.info?.url?.let { url ->
            downloadTicket(TicketType.CHECK_IN_DOCUMENT, url, checkInDocument.id)
        }
    }

    private fun downloadPkPass(pkPass: RPkPass) {
        Timber.d("downloadPkPass(): pkPass: %s", pkPass)
        pkPass.info?.url?.let { url ->
            downloadTicket(TicketType.PK_PASS, url, pkPass.id)
        }
    }

    private fun downloadTicket(ticketType: TicketType, url: String, id: String?) {
        downloadHelper.downloadDocumentInBackground(url, id ?: return, ticketType)
    }

    internal suspend fun downloadMamboBookingDetail(
        bookingId: Int,
        authToken: String?
    ): MamboBookingDetailResponse? {
        val token = loginEngine.user?.token?.secret
        val query = mamboQueryBuilder.language(localeProvider.languageCode)
            .platform("android")
            .extendedFields(
                listOf(
                    IMamboQueryBuilder.ExtendedFields.Alternatives,
                    IMamboQueryBuilder.ExtendedFields.ServicePackageRuleset,
                    IMamboQueryBuilder.ExtendedFields.Invoices,
                    IMamboQueryBuilder.ExtendedFields.RefundApplications,
                    IMamboQueryBuilder.ExtendedFields.StatusBanners
                )
            )
            .buildQuery()
        return runCatching {
            // On failure this returns null, so the aggregate can be built without the Mambo part.
            mamboRequestService.getBookingDetail(bookingId.toString(), token, if (token == null) authToken else null, query)
        }.getOrNullWithLog()
    }

    /**
     * Propagate single [RBooking] across whole application.
     *
     * @param booking [RBooking] booking that shall be propagated
     */
    internal fun propagateBooking(booking: RBooking) {
        // bookingSubject always receives the booking. For NSU sessions, the same booking is also
        // emitted as a one-element list to the summary and detail subjects.
        bookingSubject.onNext(booking)

        // NOTE: we post only NSU bookings
        if (loginEngine.isLoggedInNsu()) {
            Timber.d("propagateBooking(): propagate as summaries: %s", booking)
            propagateBookingSummaries(listOf(booking))
            propagateBookingDetails(listOf(booking))
        }
    }

    /**
     * @see [bookingSummariesSubject]
     */
    internal fun propagateBookingSummaries(bookings: List<RBooking>) {
        bookingSummariesSubject.onNext(bookings)
    }

    /**
     * @see [bookingDetailsSubject]
     */
    internal fun propagateBookingDetails(bookings: List<RBooking>) {
        bookingDetailsSubject.onNext(bookings)
    }

    private fun buildGetMyBookingQueryMap(): Map<String, String> {
        return bookingQueryBuilder.locale(localeProvider.languageCode)
            .dateFrom(oldestBookingDate)
            .dateTo(todaysBookingDate)
            .buildQuery()
    }

    companion object {
        /**
         * The number of retries, not attempts: 2 retries give 3 attempts in total.
         */
        private const val BOOKING_SUMMARIES_DOWNLOAD_RETRIES = 2L
    }

    class NotSignedInException : Exception()
}
