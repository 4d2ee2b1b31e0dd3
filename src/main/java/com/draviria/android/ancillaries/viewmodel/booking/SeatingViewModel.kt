/*
 * Drives the booking seating section. It listens to seating info from the booking engine, shows a
 * loading or loaded state, maps sectors into visuals and decides whether the section is visible.
 * While the status is LOADING it asks the offers engine again after a growing delay. Any other
 * status cancels pending retries and resets that delay. Clicking a segment navigates to the seat
 * picker and records a tracking event.
 */
package com.draviria.android.ancillaries.viewmodel.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual
import com.draviria.android.ancillaries.model.ui.booking.factory.SeatingVisualFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SeatingViewModel(
    state: SavedStateHandle,
    val ancillariesEngine: AncillariesEngine,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val seatingVisualFactory: SeatingVisualFactory,
    private val bookingSeatingTracker: BookingSeatingTracker
) : BaseViewModel<SeatingViewModel.Arguments>(
    state
) {

    sealed class NavigationAction : BaseNavigationAction() {
        data class ShowPickerAction(val arguments: SeatingPickerViewModel.Arguments) : NavigationAction()
    }

    class Arguments : PersistentData()

    /**
     * Seconds to wait before the next offers request. It is doubled only when a retry fires and
     * set back to 2 by resetTimer.
     */
    var timeout = 2L

    /**
     * Holds just the pending retry timers, so resetTimer can cancel them without disposing the
     * seating subscription.
     */
    private val retryDisposables = CompositeDisposable()

    override fun createDefaultArguments() = Arguments()

    val isVisible: LiveData<Boolean> by liveData(false)

    val sectorsVisual: LiveData<List<SeatingVisual.Sector>> by liveData(emptyList())

    fun onSegmentClicked(segment: SeatingInfo.Segment) {
        val arguments = SeatingPickerViewModel.Arguments(segment)
        sendNavigationAction(NavigationAction.ShowPickerAction(arguments))
        bookingSeatingTracker.onOptionsDisplayed()
    }

    init {
        // Each emission is handled on the main thread, because setupView writes LiveData with
        // setValue.
        bookingAncillariesEngine
            .getSeatingObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ setupView(it) })
            .storeDisposable(this)
    }

    fun setupView(seatingInfo: SeatingInfo) {
        // True only while LOADING and a retry is still allowed. With timeouts of 2, 4, 8, 16, 32
        // and 64 a retry is scheduled, but at 128 this returns false and the view shows Loaded.
        val isLoading = when (seatingInfo.status) {
            SeatingInfo.Status.LOADING -> scheduleGetOffers()
            else -> resetTimer()
        }

        setViewState(if (isLoading) ViewState.Loading else ViewState.Loaded)

        sectorsVisual.setValue(seatingInfo.sectors.map { seatingVisualFactory.toSector(it) })

        // Hidden only when loading is over and seating is unavailable; while loading, the section
        // stays visible.
        if (!isLoading && !seatingInfo.isAvailable()) {
            isVisible.setValue(false)
            return
        }

        isVisible.setValue(true)
    }

    // Re-requests offers after a delay that doubles each time, giving up once it exceeds 64 seconds
    private fun scheduleGetOffers() = when {
        timeout > 64 -> false
        else -> {
            Observable
                .timer(timeout, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Doubling happens when the timer fires, so the next LOADING status waits
                    // twice as long.
                    timeout *= 2
                    ancillariesEngine.getOffers()
                }
                .also { retryDisposables.add(it) }
                .storeDisposable(this)

            true
        }
    }

    private fun resetTimer(): Boolean {
        retryDisposables.clear()
        timeout = 2L
        return false
    }
}
