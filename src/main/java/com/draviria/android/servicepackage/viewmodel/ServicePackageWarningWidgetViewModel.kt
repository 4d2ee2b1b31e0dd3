/*
 * Keeps a LiveData warning visual for the service package widget up to date. The visual is rebuilt
 * from the argument's time until departure and from the selected fare type's nonRefundablePeriod.
 * The rebuild happens whenever new arguments arrive and whenever the booking ancillaries engine
 * emits a new selected bundle.
 */
package com.draviria.android.servicepackage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisual
import com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisualFactory
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import io.reactivex.android.schedulers.AndroidSchedulers

class ServicePackageWarningWidgetViewModel(
    state: SavedStateHandle,
    private val servicePackageWarningVisualFactory: ServicePackageWarningVisualFactory,
    private val bookingAncillariesEngine: BookingAncillariesEngine
) : BaseViewModel<ServicePackageWarningWidgetViewModel.Arguments>(state) {

    val warningVisual: LiveData<ServicePackageWarningVisual> by liveData(ServicePackageWarningVisual())

    init {
        // Emissions are moved to the main thread before updateVisual runs, because
        // LiveData.setValue has to be called on the main thread.
        bookingAncillariesEngine.selectedAncBundleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({ updateVisual() })
                .storeDisposable(this)
    }

    /**
     * When no arguments are supplied, the time until departure is 0.
     */
    override fun createDefaultArguments() = Arguments(0)

    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)

        updateVisual()
    }

    private fun updateVisual() {
        // The factory's result replaces the current visual, which starts out as an empty
        // ServicePackageWarningVisual.
        warningVisual.setValue(servicePackageWarningVisualFactory.from(
                arguments.timeUntilDeparture,
                bookingAncillariesEngine.getSelectedFareType()?.nonRefundablePeriod))
    }

    open class Arguments(val timeUntilDeparture: Long) : PersistentData()
}
