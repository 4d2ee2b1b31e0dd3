/*
 * Loads one booking, builds a sorted list of passenger passport entries from it and publishes them
 * as visual items and a MultiFlightPack for the screen. A tap or a deeplinked passenger id opens
 * the passport form. Form results come back through PassportFormObserver and are sent to the
 * booking backend, followed by a check-in refresh. On success the entry is saved to Realm; on
 * failure the entry is restored and an alert is shown. `passportInfoList` and `passengers` are
 * kept in the same order, and `currentPassengerIndex` indexes both, so a list entry and its
 * passenger always share a position.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.connector.PassportFormObserver
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.extension.toTrip
import com.draviria.android.managemybooking.model.PassengerInfoChange
import com.draviria.android.managemybooking.model.PassportInfo
import com.draviria.android.managemybooking.model.PassportType
import com.draviria.android.managemybooking.model.ui.PassportInfoVisual
import com.draviria.android.managemybooking.model.ui.factory.PassportInfoVisualFactory
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.Trip
import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.utils.SortComparators.PassportInfoComparator
import com.skypicker.main.R

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Collections
import java.util.Locale

import retrofit2.HttpException

import timber.log.Timber

/**
 * Sign-in level checks are delegated to a SignInLevelChecker built with RUser.SignInLevel.NSU.
 * `passportFormObserver` is not kept as a property; it is only subscribed to once in init.
 */
class PassportViewModel(
    state: SavedStateHandle,
    private val airlinesCache: AirlinesCache,
    private val bookingEngine: BookingEngine,
    private val crashlytics: Crashlytics,
    private val moshi: Moshi,
    private val placesCache: PlacesCache,
    private val preferencesHelper: PreferencesHelper,
    private val realmHelper: RealmHelper,
    private val resources: ResourcesHelper,
    private val travelDocumentsEventTracker: TravelDocumentsEventTracker,
    private val unitsHelper: UnitsHelper,
    private val passportInfoVisualFactory: PassportInfoVisualFactory,
    passportFormObserver: PassportFormObserver,
) : BaseViewModel<PassportViewModel.Arguments>(state),
    ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.NSU) {

    /**
     * Holds an empty instance until a non-empty booking arrives in onBookingNext.
     */
    val multiFlightPack by lazyLiveData { MultiFlightPack.getEmptyInstance() }
    val passportInfoVisualList by liveData<List<PassportInfoVisual>>()

    /**
     * A value of 0 means there is no deeplink. It is reset to 0 after use, so the form opens for
     * this passenger only on the first booking load.
     */
    private var openPassportDeeplinkedPassengerId: Int = arguments.passengerId
    /**
     * Stays -1 until a passenger form is opened. The edit callbacks read it later, after the
     * server replies.
     */
    private var currentPassengerIndex = -1 // 0 - n
    private var simpleToken = ""
    /**
     * Copied from `booking.lastDateUtc`. It is passed both to the form and to every visual item,
     * so they judge expiry against the same limit.
     */
    private var lastValidPassportExpirationTime = 0L
    private var passportInfoList = mutableListOf<PassportInfo>()
    /**
     * Snapshot taken when a form opens. It is compared with the form result to skip unchanged
     * saves, and it is written back if the save fails.
     */
    private var originalPassportInfo = PassportInfo()
    private var passengers: List<RPassenger> = emptyList()

    /**
     * Loading starts at construction. The form-result subscription delivers on the main thread, so
     * every state change below happens on that thread.
     */
    init {
        fetchBooking()
        travelDocumentsEventTracker.onPassengerListShown(bookingId = arguments.bookingId)
        passportFormObserver.getResultObserver().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            when (result) {
                is PassportFormViewModel.Result.Update -> handleResult(result.passportInfo)
                // Cancelling the form finishes the whole screen, not just the form.
                PassportFormViewModel.Result.Close -> {
                    travelDocumentsEventTracker.onPassengerCancelButtonPressed(bookingId = arguments.bookingId)
                    setViewState(ViewState.Finished)
                }
            }.exhaustive
        }.storeDisposable(this)
    }

    private fun getTime() = preferencesHelper.forcedTimestamp
    private fun getTripType(type: PassportType.Type): Trip? = type.toTrip()

    /**
     * Lowercases with Locale.ROOT before the substring test. For example, "Repeated Filling Is Not
     * Allowed." matches.
     */
    private fun isRepeatedFillingError(errorReason: String): Boolean {
        return errorReason.lowercase(Locale.ROOT).contains("repeated filling is not allowed")
    }

    private fun openPassportForm(passengerIndex: Int) {
        Timber.d("openPassportForm(): passengerIndex: %d", passengerIndex)
        currentPassengerIndex = passengerIndex
        // Two separate copies are made: one is kept as the original, and the other goes to the
        // form, so edits made there cannot alter the snapshot.
        originalPassportInfo = passportInfoList[passengerIndex].copy()
        showPassportForm(PassportFormViewModel.Arguments(originalPassportInfo.copy(), PassportType.getType(placesCache, passengers[passengerIndex]), lastValidPassportExpirationTime))
    }

    /**
     * Only a result that has filled-in data and differs from the snapshot is sent. The local list
     * and visuals are updated at once, before the server answers, and are rolled back in
     * onPassportInfoEditError. The close action is sent in every case.
     */
    fun handleResult(result: PassportInfo) {
        Timber.d("handleResult(): result: %s", result)
        if (result.hasFilledInData && result != originalPassportInfo) {
            editPassengerInfo(result)
            setCurrentPassengerInfo(result)
            passportInfoVisualList.value = createPassportInfoVisualList(passportInfoList)
        }
        sendNavigationAction(NavigationAction.ClosePassportFormAction)
    }

    fun onPassportItemClick(position: Int) {
        Timber.d("onPassportItemClick(): position: $position")
        currentPassengerIndex = position
        openPassportForm(position)
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    /**
     * Loading is set on subscribe. The fetch runs on the io scheduler and results are handled on
     * the main thread.
     */
    private fun fetchBooking() {
        bookingEngine.fetchBooking(arguments.bookingId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setViewState(ViewState.Loading) }
            .subscribe(::onBookingNext, ::onBookingError)
            .storeDisposable(this)
    }

    private fun onBookingNext(booking: RBooking) {
        Timber.d("onBookingNext()")

        // An empty booking skips all setup and ends in an Error state with an empty message.
        if (!booking.isEmpty) {
            simpleToken = booking.authToken.orEmpty()
            passengers = booking.journey?.passengers ?: emptyList()
            lastValidPassportExpirationTime = booking.lastDateUtc
            passportInfoList = createPassportInfoList(passengers)
            // Reorders passengers to match the sorted list. For example, passengers [id 7, id 3]
            // with sorted entries [id 3, id 7] become [id 3, id 7]. `first` always finds a match
            // because every entry was built from this same list.
            passengers = passportInfoList.map { info -> passengers.first { it.id == info.passengerId } }
            passportInfoVisualList.value = createPassportInfoVisualList(passportInfoList)
            multiFlightPack.value = MultiFlightPack(placesCache, airlinesCache, booking, getTime())
            // Must run after both lists are filled, because it indexes them.
            applyDeeplinkIfAny()
        }

        setViewState(if (!booking.isEmpty) ViewState.Loaded else ViewState.Error(""))
    }

    /**
     * Fetch failures show an Error state and are logged to Crashlytics.
     */
    private fun onBookingError(throwable: Throwable) {
        Timber.e(throwable, "onBookingError()")
        setViewState(ViewState.Error(""))
        crashlytics.log(throwable)
    }

    private fun createPassportInfoList(passengers: List<RPassenger>): MutableList<PassportInfo> {
        val journeyList: MutableList<PassportInfo> = ArrayList(passengers.size)
        passengers.forEach { passenger ->
            journeyList.add(
                createPassportInfoFromPassenger(passenger)
            )
        }
        // Sorting here defines the order the screen shows and the order that every index refers
        // to.
        Collections.sort(journeyList, PassportInfoComparator())

        return journeyList.toMutableList()
    }

    private fun createPassportInfoVisualList(passportInfoList: List<PassportInfo>): List<PassportInfoVisual> {
        return passportInfoList.map { passportInfo ->
            passportInfoVisualFactory.from(passportInfo, lastValidPassportExpirationTime)
        }
    }

    private fun createPassportInfoFromPassenger(passenger: RPassenger): PassportInfo {
        val cardno = passenger.travelDocument?.cardno
        // Expiration is only taken into account when a document number is filled in
        val expiration = if (cardno?.isNotEmpty() == true) passenger.travelDocument?.expiration ?: 0L else 0L
        val hasNoExpiration = cardno?.isNotEmpty() == true && expiration == 0L

        return PassportInfo(
            passenger.category.orEmpty(),
            passenger.getDisplayName(resources),
            passenger.getBirthdayMillis(unitsHelper),
            cardno ?: "",
            expiration,
            hasNoExpiration,
            passenger.journey.bookingId,
            passenger.id
        )
    }

    /**
     * When no entry has the deeplinked id, index stays 0 and the first passenger's form opens. If
     * several entries match, the last one wins.
     */
    private fun applyDeeplinkIfAny() {
        Timber.d("applyDeeplinkIfAny()")
        if (openPassportDeeplinkedPassengerId == 0) return

        var index = 0

        passportInfoList.forEachIndexed { i, passportInfo ->
            if (passportInfo.passengerId == openPassportDeeplinkedPassengerId) {
                index = i
            }
        }

        openPassportDeeplinkedPassengerId = 0
        openPassportForm(index)
    }

    private fun showPassportForm(arguments: PassportFormViewModel.Arguments) {
        sendNavigationAction(NavigationAction.ShowPassportFormAction(arguments))
    }

    private fun editPassengerInfo(bookingId: String, passengerChangeRequest: Map<String, PassengerInfoChange>, simpleToken: String): Completable {
        return bookingEngine.editPassengerInfo(bookingId, passengerChangeRequest, simpleToken)
    }

    /**
     * The check-in refresh starts only after the edit completes. `doOnEvent` returns the view to
     * Loaded on both success and error, before the matching callback runs. There is no
     * subscribeOn, so the subscription is made on the calling thread.
     */
    private fun editPassengerInfo(passportInfo: PassportInfo) {
        Timber.d("editPassengerInfo()")
        setViewState(ViewState.Loading)
        val updateRequest = createPassengerChangeRequest(passportInfo)
        editPassengerInfo(passportInfo.bookingId.toString(), updateRequest, simpleToken)
            .andThen(bookingEngine.refreshCheckIn(passportInfo.bookingId, simpleToken))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { setViewState(ViewState.Loaded) }
            .subscribe(::onPassportInfoEditNext, ::onPassportInfoEditError)
            .storeDisposable(this)
    }

    private fun createPassengerChangeRequest(passportInfo: PassportInfo): Map<String, PassengerInfoChange> {
        // The expiration is multiplied by 1000 before conversion and sent as a "yyyy-MM-dd"
        // string. An entry marked as having no expiration sends a null expiry.
        val expirationTime = if (!passportInfo.hasNoExpiration) {
            val dateTime = (passportInfo.expiration * 1000L).toLocalDateTime()
            unitsHelper.formatTimeWithPattern(dateTime, "yyyy-MM-dd", Locale.ROOT)
        } else null
        val passengerChangeInfo = PassengerInfoChange().apply {
            documentNumber = passportInfo.cardno
            documentExpiry = expirationTime
        }
        // The request map has a single entry, keyed by the passenger id as a string.
        return mutableMapOf(passportInfo.passengerId.toString() to passengerChangeInfo)
    }

    /**
     * Tracks success with the trip type of the current passenger. It then stores the list entry
     * that handleResult already replaced, so Realm gets the new data. Realm failures are only
     * logged and do not change the view.
     */
    private fun onPassportInfoEditNext() {
        Timber.d("onPassportInfoEditNext()")
        travelDocumentsEventTracker.onPassengerSaveButtonPressedWithSuccess(
            getTripType(PassportType.getType(placesCache, passengers[currentPassengerIndex])),
            bookingId = arguments.bookingId
        )
        realmHelper.updateTravelDocuments(arguments.bookingId, passportInfoList[currentPassengerIndex])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("onUpdateTravelDocumentNext()")
            }, {
                Timber.e(it, "onUpdateTravelDocumentError()")
            }).storeDisposable(this)
    }

    private fun onPassportInfoEditError(throwable: Throwable) {
        Timber.d(throwable, "onPassportInfoEditError()")

        // Any reason containing the repeated-filling text is sent to tracking in one fixed form.
        // Other reasons are sent unchanged, but the user sees a generic server-problem message.
        var errorReason = getErrorReason(throwable)
        val message = if (isRepeatedFillingError(errorReason)) {
            errorReason = "Repeated filling is not allowed."
            resources.getString(R.string.mobile_mmb_passenger_completion_not_allowed_repeatedly)
        } else {
            resources.getString(R.string.mobile_server_communication_problem)
        }

        travelDocumentsEventTracker.onPassengerSaveButtonPressedWithFailure(
            errorReason,
            getTripType(PassportType.getType(placesCache, passengers[currentPassengerIndex])),
            bookingId = arguments.bookingId
        )

        sendNavigationAction(NavigationAction.ShowHtmlInfoAlertAction(message))
        // Restores the snapshot taken when the form opened, undoing the optimistic update from
        // handleResult.
        passportInfoList[currentPassengerIndex] = originalPassportInfo
        passportInfoVisualList.value = createPassportInfoVisualList(passportInfoList)
    }

    private fun getErrorReason(throwable: Throwable): String {
        // For non-HTTP errors the reason is the exception message, or an empty string if there is
        // none.
        if (throwable !is HttpException) return throwable.message ?: ""

        val response = throwable.response()
        // Reading the error body consumes it, so it is read once and reused below.
        val errorBody = response?.errorBody()?.string() ?: ""
        try {
            val responseErrorBody =
                moshi.adapter(HttpExceptionPassengerSaveRequestErrorBody::class.java).fromJson(errorBody)
            // Uses the JSON `detail` field when present, and otherwise the raw body. Parse
            // failures give an empty reason.
            return responseErrorBody?.detail ?: errorBody
        } catch (e: IOException) {
            return ""
        } catch (e: NullPointerException) {
            return ""
        } catch (e: JsonDataException) {
            return ""
        }
    }

    /**
     * Requires `currentPassengerIndex` to have been set by openPassportForm.
     */
    private fun setCurrentPassengerInfo(currentPassengerInfo: PassportInfo) {
        passportInfoList[currentPassengerIndex] = currentPassengerInfo
    }

    /**
     * A `passengerId` of 0 means no passenger form opens automatically after loading.
     */
    class Arguments(
        val bookingId: Int = 0,
        var passengerId: Int = 0
    ) : PersistentData()

    /**
     * Moshi generates the adapter that getErrorReason uses to read the `detail` field from HTTP
     * error bodies.
     */
    @JsonClass(generateAdapter = true)
    class HttpExceptionPassengerSaveRequestErrorBody {
        var detail: String? = null
    }

    /**
     * Navigation actions sent to the view: close the form, open it with arguments, or show an
     * alert message.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object ClosePassportFormAction : NavigationAction()
        class ShowPassportFormAction(val arguments: PassportFormViewModel.Arguments) : NavigationAction()
        class ShowHtmlInfoAlertAction(val message: String) : NavigationAction()
    }
}
