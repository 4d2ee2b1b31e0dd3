/*
 * Keeps a fare type picker's visual and selected plan in step with the ancillary engine's fare
 * info, the loyalty points stream and the screen arguments. Every trigger ends in updateVisual,
 * which rebuilds the whole visual from the engine's current fare info, the stored plan, the base
 * fare price and the US citizen flag. User actions return through callbacks given to the factory.
 * Picking a plan tracks it, forwards it to the fare types connector and stores it. Opening a
 * feature tooltip emits its text and tracks it.
 */
package com.draviria.android.faretypes.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.connector.TooltipConnector
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.faretypes.connector.FareTypesConnector
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.faretypes.model.logic.FareTypesInfo
import com.draviria.android.faretypes.model.ui.FareTypesVisual
import com.draviria.android.faretypes.model.ui.factory.FareTypesVisualFactory
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import io.reactivex.android.schedulers.AndroidSchedulers

class FareTypesWidgetViewModel(
    state: SavedStateHandle,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingEventTracker: BookingEventTracker,
    private val loyaltyPointsEngine: LoyaltyPointsEngine,
    private val fareTypesVisualFactory: FareTypesVisualFactory,
    private val fareTypesConnector: FareTypesConnector,
    private val tooltipConnector: TooltipConnector
) : BaseViewModel<FareTypesWidgetViewModel.Arguments>(state) {

    /**
     * Seeded with the factory's default visual, so observers have a value before any fare info is
     * known.
     */
    val fareTypesVisual by liveData(FareTypesVisualFactory.DEFAULT)
    /**
     * Null means no plan is chosen; updateVisual reads it to mark the selection.
     */
    val selectedFareType by stateLiveData<FareType.Plan?>()

    init {
        // The emitted points are not passed on; each emission only triggers a rebuild from the
        // current state.
        loyaltyPointsEngine.getPointsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ updateVisual() })
            .storeDisposable(this)

        // The emitted bundle is not used directly either; updateVisual rereads ancInfoBundle from
        // the engine.
        ancillariesEngine.ancInfoBundleObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ updateVisual() })
            .storeDisposable(this)
    }

    fun onFareTypeSelected(plan: FareType.Plan?) {
        // Tracking happens only when fare info exists and getByPlan finds a fare type for the
        // plan; missing info or no match skips it.
        ancillariesEngine.ancInfoBundle.fareTypesInfo?.getByPlan(plan)?.let {
            bookingEventTracker.trackFareTypeChanged(it, arguments.baseFarePrice)
        }

        // A null plan is not emitted to the connector, but setSelectedPlan below still clears the
        // stored selection.
        plan?.let(fareTypesConnector::emitSelected)
        setSelectedPlan(plan)
    }

    fun openUrl(url: String) = sendNavigationAction(NavigationAction.OpenUrlAction(url))

    fun showTooltip(visual: FareTypesVisual.FeatureVisual) {
        tooltipConnector.emitTooltip(visual.descriptionText)
        trackTooltipShown(visual.type)
    }

    /**
     * Zero base fare and no US citizen until real arguments arrive.
     */
    override fun createDefaultArguments() = Arguments(0.0, false)

    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)
        // When the incoming arguments equal the current ones, the rebuild is skipped.
        if (arguments == this.arguments) return
        updateVisual()
    }

    /**
     * Unlike onFareTypeSelected, this only stores the plan and rebuilds, with no tracking or
     * connector emission.
     */
    fun setSelectedPlan(plan: FareType.Plan?) {
        selectedFareType.setValue(plan)
        updateVisual()
    }

    /**
     * The default argument reads the engine's bundle at call time, so each trigger uses the latest
     * info. When that info is null nothing is set and the previous visual stays.
     */
    private fun updateVisual(fareTypesInfo: FareTypesInfo? = ancillariesEngine.ancInfoBundle.fareTypesInfo) {
        fareTypesInfo?.let { info ->
            val visual = fareTypesVisualFactory.from(
                info,
                selectedFareType.value,
                arguments.baseFarePrice,
                arguments.hasUsCitizen,
                ::onFareTypeSelected,
                ::showTooltip
            )
            fareTypesVisual.setValue(visual)
        }
    }

    private fun trackTooltipShown(type: FareTypesVisual.FeatureType) =
        bookingEventTracker.trackFareTypeTooltipShown(type)

    sealed class NavigationAction : BaseNavigationAction() {
        data class OpenUrlAction(val url: String) : NavigationAction()
    }

    /**
     * baseFarePrice feeds both the tracking on plan change and the visual factory.
     */
    open class Arguments(val baseFarePrice: Double, val hasUsCitizen: Boolean) : PersistentData()
}
