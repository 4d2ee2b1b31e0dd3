/*
 * Drives a modal that offers to upgrade the booking's selected fare type to the standard plan. The
 * init block subscribes once to the selected fare type and the ancillary info bundle. Whenever
 * either changes, it rebuilds the visual from the current plan's processing fee and the standard
 * fare price. The visual carries three callbacks; whichever one the user picks is tracked, sent to
 * the result emitter, and then ends the screen by setting the Finished view state.
 */
package com.draviria.android.faretypes.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.faretypes.connector.FareTypesUpgradePickerEmitter
import com.draviria.android.faretypes.connector.FareTypesUpgradeResult
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisual
import com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisualFactory
import com.draviria.android.treasury.model.logic.Money
import com.draviria.android.treasury.model.logic.Price
import com.evtevia.skypicker.extension.CombineToPair
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class FareTypesUpgradeViewModel(
    state: SavedStateHandle,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val fareTypesUpgradeVisualFactory: FareTypesUpgradeVisualFactory,
    private val bookingEventTracker: BookingEventTracker,
    private val resultEmitter: FareTypesUpgradePickerEmitter
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Starts as an empty visual and is replaced whole on every combined emission; no other shown
     * code writes it.
     */
    val visual by liveData(FareTypesUpgradeVisual())

    init {
        registerSubscribers()
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    private fun registerSubscribers() {
        // combineLatest waits until both streams have emitted once, then pairs the latest value of
        // each on every later change. distinctUntilChanged on both inputs skips rebuilds when an
        // equal value arrives again. Results are observed on the main thread so the visual is set
        // from there.
        Observable
            .combineLatest(
                bookingAncillariesEngine.selectedAncBundleObservable.map { bookingAncillariesEngine.getSelectedFareType()!! }
                    .distinctUntilChanged(),
                ancillariesEngine.ancInfoBundleObservable.distinctUntilChanged(),
                CombineToPair<FareType, com.draviria.android.ancillaries.model.logic.booking.AncInfoBundle>()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ (selectedFareType, ancInfoBundle) ->
                val price = Price.from(Money.from(selectedFareType.servicePackage.processingFee))
                // Falls back to a zero price when the bundle has no fare types info or no standard
                // fare, so the visual is still built.
                val upgradePrice = ancInfoBundle.fareTypesInfo?.standardFare?.price ?: Price.zero
                visual.setValue(fareTypesUpgradeVisualFactory.from(price, upgradePrice, ::upgradeFareType, ::continueWithCurrentFareType, ::closeFareTypes))
            })
            .storeDisposable(this)
    }

    fun closeFareTypes() =
        FareTypesUpgradeResult.Close.run(::trackAndSendResult)

    fun continueWithCurrentFareType() =
        FareTypesUpgradeResult.Continue.run(::trackAndSendResult)

    fun upgradeFareType() {
        // The selection switches to the standard plan before the Upgrade result is tracked and
        // emitted.
        bookingAncillariesEngine.setSelectedFareType(FareType.Plan.STANDARD)
        FareTypesUpgradeResult.Upgrade.run(::trackAndSendResult)
    }

    /**
     * Shared ending for all three choices, always in this order: track, emit the result, then mark
     * the view state Finished.
     */
    private fun trackAndSendResult(result: FareTypesUpgradeResult) {
        bookingEventTracker.trackFareTypesUpgradeModalOptionChosen(result)
        resultEmitter.emitResult(result)
        setViewState(ViewState.Finished)
    }
}
