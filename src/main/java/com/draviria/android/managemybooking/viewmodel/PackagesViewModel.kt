/*
 * Drives a screen that shows a booking's fare type and service package as buttons. On creation it
 * subscribes to the engine's booking stream and then starts a fetch for the booking id in its
 * arguments. Both sources feed onBookingNext, which drops bookings with another id, stores the
 * booking, sets each button's visibility and title, and marks the view loaded. A failure from
 * either source sets an error state and is logged to crashlytics. A button click reports the
 * stored booking to the tracker and emits a navigation action that opens a help web page.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.toFareType
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.extension.toPackagesButtonFareType
import com.draviria.android.managemybooking.extension.toPackagesButtonServicePackage
import com.draviria.android.managemybooking.model.FareType
import com.draviria.android.managemybooking.model.ServicePackage
import com.draviria.android.managemybooking.tracking.PackagesEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.realm.RBooking

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PackagesViewModel(
    savedState: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val crashlytics: Crashlytics,
    private val bookingEngine: BookingEngine,
    private val packagesEventTracker: PackagesEventTracker
) : BaseViewModel<PackagesViewModel.Arguments>(savedState) {

    /**
     * The fare type button starts visible and the service package button starts hidden, until a
     * matching booking arrives.
     */
    val isFareTypeButtonVisible by liveData(true)
    val fareTypeButtonTitle by liveData<String>()
    val isServicePackageButtonVisible by liveData(false)
    val servicePackageButtonTitle by liveData<String>()

    val title: String
        get() = resources.getString(R.string.mobile_mmb_packages_title_packages)

    /**
     * Placeholder until a matching non-empty booking arrives, so a click before then passes this
     * placeholder to the tracker.
     */
    private var booking: RBooking = RBooking.getEmptyInstance(-1)

    /**
     * Both calls route results to onBookingNext, so the same booking may be handled twice, once
     * from each source.
     */
    init {
        subscribeToBookingSubject()
        fetchBooking()
    }

    private fun setBooking(booking: RBooking) {
        // Empty bookings are rejected, so the stored booking keeps its previous value.
        if (booking.isEmpty) {
            Timber.e("setBooking(): booking cannot be empty")
            return
        }

        this.booking = booking
    }

    fun onFareTypeButtonClick() {
        Timber.d("onFareTypeButtonClick()")

        packagesEventTracker.onFareTypeClicked(booking)

        sendNavigationAction(
            NavigationAction.WebPageAction(
                resources.getString(R.string.modules_help),
                "https://www.travel-help.example/help/search/article/200?ui=webview"
            )
        )
    }

    fun onServicePackageButtonClick() {
        Timber.d("onServicePackageButtonClick()")

        packagesEventTracker.onServicePackageClicked(booking)

        sendNavigationAction(
            NavigationAction.WebPageAction(
                resources.getString(R.string.modules_help),
                "https://www.travel-help.example/help/search/article/178?ui=webview"
            )
        )
    }

    /**
     * Sealed, so a handler can match every action exhaustively.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class WebPageAction(val title: String, val url: String) : NavigationAction()
    }

    class Arguments(
        var bookingId: Int = 0,
        var authToken: String = ""
    ) : PersistentData()

    /**
     * The default id of 0 makes onBookingNext ignore every booking.
     */
    override fun createDefaultArguments(): Arguments = Arguments()

    private fun subscribeToBookingSubject() {
        bookingEngine.bookingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onBookingNext(it) }, { onBookingError(it) })
            .storeDisposable(this)
    }

    private fun fetchBooking() {
        Timber.d("fetchBooking()")

        // A view that is already Loaded stays Loaded during a refetch instead of returning to
        // Loading.
        setViewState(
            if (viewState.value != ViewState.Loaded) ViewState.Loading
            else ViewState.Loaded
        )

        // The fetch runs on the io scheduler, and results are handled on the main thread, where
        // the live data values are set.
        bookingEngine.fetchBooking(arguments.bookingId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ onBookingNext(it) }, { onBookingError(it) })
            .storeDisposable(this)
    }

    private fun onBookingNext(booking: RBooking) {
        Timber.d("onBookingNext()")

        // For example, arguments id 5 and booking id 7 returns here and leaves the view state
        // unchanged.
        if (arguments.bookingId != booking.id || arguments.bookingId == 0) {
            return
        }

        setBooking(booking)

        val fareType = booking.fareType.toFareType()
        // NONE and LEGACY hide the button. Any other fare type shows it, with a title taken from
        // its mapped string resource.
        if (fareType != FareType.NONE && fareType != FareType.LEGACY) {
            val fareTypePackagesButtonFareType = fareType.toPackagesButtonFareType()
            fareTypeButtonTitle.value = resources.getString(fareTypePackagesButtonFareType.stringResource)
            isFareTypeButtonVisible.value = true
        } else {
            isFareTypeButtonVisible.value = false
        }

        val servicePackage = booking.servicePackage
        if (servicePackage == ServicePackage.NONE) {
            isServicePackageButtonVisible.value = false
        } else {
            val servicePackagePackagesButtonServicePackage = servicePackage.toPackagesButtonServicePackage()
            servicePackageButtonTitle.value = resources.getString(servicePackagePackagesButtonServicePackage.stringResource)
            isServicePackageButtonVisible.value = true
        }

        // Called for each accepted booking, so it can fire more than once.
        packagesEventTracker.onDisplayed(booking)

        // An empty booking that passes the id check still updates the buttons, but it ends in the
        // error state.
        setViewState(
            if (!booking.isEmpty) {
                ViewState.Loaded
            } else {
                ViewState.Error("")
            }
        )
    }

    /**
     * In RxJava an error ends the subscription, so once the booking stream fails, its later
     * bookings are not received.
     */
    private fun onBookingError(throwable: Throwable) {
        Timber.e(throwable, "onBookingError()")
        setViewState(ViewState.Error(""))
        crashlytics.log(throwable)
    }
}
