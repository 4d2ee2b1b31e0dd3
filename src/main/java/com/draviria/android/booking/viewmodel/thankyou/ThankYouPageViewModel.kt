/*
 * Backs a booking confirmation screen by merging a questionnaire stream with a hotel-list-empty
 * flag into one visual, and by turning taps into navigation actions sent through the base class.
 * Booking-dependent work (sharing, geofences, share tracking) loads the booking from Realm by the
 * argument booking id, skips empty results and runs as a stored disposable. The manage-booking tap
 * either shows a rate prompt first or opens manage booking directly, and dismissing that prompt
 * also ends in openMmb. The selected answer and the hotel flag are state-backed LiveData that the
 * visual reads.
 */
package com.draviria.android.booking.viewmodel.thankyou

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.extension.combineWith
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.model.logic.thankyoupage.BookingQuestionnaire
import com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual
import com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisualFactory
import com.draviria.android.booking.repository.BookingQuestionnaireRepository
import com.draviria.android.booking.tracking.ThankYouPageEventTracker
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.notification.helper.GeofenceHelper
import com.draviria.android.search.hotel.viewmodel.HotelViewModel
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.utils.urlbuilder.ShareUrlBuilder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

import timber.log.Timber

class ThankYouPageViewModel(
    state: SavedStateHandle,
    private val preferencesHelper: PreferencesHelper,
    private val realmHelper: RealmHelper,
    private val unitsHelper: UnitsHelper,
    private val eventTracker: ThankYouPageEventTracker,
    private val visualFactory: ThankYouPageVisualFactory,
    private val geofenceHelper: GeofenceHelper,
    private val localesHelper: LocalesHelper,
    private val bookingQuestionnaireRepository: BookingQuestionnaireRepository,
    private val featureConfig: FeatureConfig,
) : BaseViewModel<ThankYouPageViewModel.Arguments>(state) {

    /**
     * -1 stands for no answer yet; the visual reads this with !!, so the non-null initial value
     * matters.
     */
    val questionnaireSelectedAnswer: LiveData<Int> by stateLiveData(initialValue = -1)

    /**
     * Starts true, so hotels stay hidden until onHotelListReceived reports a non-empty list.
     */
    private val isHotelListEmpty: MutableLiveData<Boolean> by stateLiveData(initialValue = true)

    /**
     * Recomputed when the questionnaire emits or the hotel flag changes; the selected answer is
     * only read at that moment, so an answer change alone does not rebuild it. Hotels show only
     * when the list is non-empty and isHotelsEnabled is true.
     */
    val visual: LiveData<ThankYouPageVisual> by lazy {
        bookingQuestionnaireRepository.bookingQuestionnaireObservable.asLiveData().combineWith(isHotelListEmpty) { bookingQuestionnaire, isEmpty ->
            visualFactory.from(arguments.bookingId, !isEmpty && isHotelsEnabled(), bookingQuestionnaire, questionnaireSelectedAnswer.value!!)
        }
    }

    override val hasShare = true

    /**
     * Empty bookings are filtered out and the first non-empty one is taken; the Single errors if
     * the source ends without one.
     */
    private fun getBooking(): Single<RBooking> = realmHelper.getBookingByIdUnmanaged(arguments.bookingId)
        .filter { booking -> !booking.isEmpty() }.firstOrError()

    /**
     * Both the user preference and the feature config flag must be on.
     */
    private fun isHotelsEnabled(): Boolean = preferencesHelper.isHotelsCarouselsEnabled && featureConfig.isNativeHotelsEnabled

    fun onHotelListReceived(isEmpty: Boolean) {
        isHotelListEmpty.value = isEmpty
    }

    /**
     * firstOrError limits each call to one display event, however often the questionnaire emits
     * later.
     */
    fun trackPageDisplayed() {
        storeDisposable(
            bookingQuestionnaireRepository.bookingQuestionnaireObservable
                .firstOrError()
                .subscribeOnIoThread({ bookingQuestionnaire: BookingQuestionnaire ->
                    eventTracker.onDisplayed(bookingQuestionnaire)
                })
        )
    }

    /**
     * Smooth bookings get the rate prompt first, and its dismissal then calls openMmb.
     */
    fun onManageBookingClicked() {
        Timber.d("onManageBookingClicked()")
        if (arguments.isBookingSmooth) {
            sendNavigationAction(NavigationAction.RateAction)
        } else {
            openMmb()
        }
    }

    fun onAnswerSelect(checkedId: Int) {
        // Shifts the id down by one, e.g. checkedId 1 stores answer 0, keeping real answers apart
        // from the -1 default.
        val answer: Int = checkedId - 1
        questionnaireSelectedAnswer.setValue(answer)
        // Tracks against the repository's current questionnaire value, not the stream.
        eventTracker.onRemoteQuestionnaireSelected(bookingQuestionnaireRepository.bookingQuestionnaireValue, answer)
    }

    fun onRateDialogDismissed() {
        Timber.d("onRateDialogDismissed()")
        openMmb()
    }

    fun onShareClicked() {
        Timber.d("onShareClick()")
        // Tracking and URL building run inside map before observeOn, so only the navigation action
        // is delivered on the main thread.
        val disposable = getBooking()
            .map { booking ->
                eventTracker.trackAppShareTapOnShareButton(Source.THANK_YOU_PAGE, booking)
                // departureTime is treated as seconds and multiplied by 1000 before conversion;
                // Locale.ROOT keeps the yyyy-MM-dd output independent of device locale.
                val departureDate = unitsHelper.formatTimeWithPattern(
                    (arguments.departureTime * 1000L).toLocalDateTime(), "yyyy-MM-dd", Locale.ROOT
                )
                // The URL combines the destination, formatted date, app language, a fixed source
                // tag and the booking's share type.
                ShareUrlBuilder().apply {
                    cityId(arguments.destinationId)
                    date(departureDate)
                    lang(localesHelper.getLanguageCode())
                    source("successPage")
                    type(booking.shareUrlType)
                }.buildUrl()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ url: String ->
                sendNavigationAction(NavigationAction.ShareUrl(url))
            })

        storeDisposable(disposable)
    }

    /**
     * Sets up geofences for the loaded booking's routes; the lambda holds the activity until the
     * subscription ends or is disposed.
     */
    fun initializeGeofence(activity: FragmentActivity) {
        Timber.d("initializeGeofences()")
        storeDisposable(
            getBooking().subscribeOnIoThread({ booking ->
                geofenceHelper.initiateCorrespondingGeofences(activity, booking.routes)
            })
        )
    }

    /**
     * Logs the sharing event with the given application name once the booking has loaded.
     */
    fun onShare(applicationName: String) {
        Timber.d("onShare(): applicationName: %s", applicationName)
        storeDisposable(
            getBooking().subscribeOnIoThread({ booking ->
                eventTracker.trackAppShareSharing(Source.THANK_YOU_PAGE, applicationName, booking)
            })
        )
    }

    /**
     * Gives null hotel arguments and every other field at its default, e.g. booking id 0 and an
     * empty token.
     */
    override fun createDefaultArguments(): Arguments {
        return Arguments(null)
    }

    /**
     * Booking event parameters are cleared on every path into manage booking, direct or after the
     * rate dialog.
     */
    private fun openMmb() {
        preferencesHelper.clearBookingEventParameters()
        sendNavigationAction(NavigationAction.OpenMmb(arguments.authToken, arguments.bookingId))
    }

    /**
     * RateAction carries no data, so a single object serves every send.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object RateAction : NavigationAction()
        data class ShareUrl(val url: String) : NavigationAction()
        data class OpenMmb(val authToken: String, val bookingId: Int) : NavigationAction()
    }

    /**
     * All fields but hotelArguments are mutable with defaults, so default instances hold zero or
     * empty values until filled.
     */
    class Arguments(
        val hotelArguments: HotelViewModel.Arguments?,
        var bookingId: Int = 0,
        var authToken: String = "",
        var destinationId: String = "",
        var departureTime: Long = 0,
        var isBookingSmooth: Boolean = false,
    ) : PersistentData()
}
