/*
 * Drives a bag-measuring screen through a sequence of steps exposed as a StateFlow, starting at
 * Initial. A scan click moves to floor detection, but only once camera permission is granted;
 * otherwise a navigation action asks the host to request it, and the outcome returns through
 * onCameraPermissionResult. Floor detection leads to bag detection. Evaluation converts the
 * measured lengths to centimeters and picks one of three finished outcomes. Navigation actions go
 * through the delegate, and user actions are reported to the event tracker.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import android.content.Context
import com.draviria.android.feature.bagsmeasuring.api.domain.BagConstraints
import com.draviria.android.feature.bagsmeasuring.impl.domain.tracking.BagsMeasuringEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.permission.extension.isCameraPermissionGranted
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class BagsMeasuringViewModel(
    private val arguments: Arguments,
    private val context: Context,
    private val eventTracker: BagsMeasuringEventTracker,
) : ComposeViewModel(), INavigationDelegate<BagsMeasuringViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Only this class writes the step; observers read it through the read-only step flow.
     */
    private val _step = MutableStateFlow<Step>(Step.Initial)
    val step: StateFlow<Step> = _step.asStateFlow()

    fun isCameraPermissionGranted(): Boolean {
        return context.isCameraPermissionGranted()
    }

    fun onDisplayed() {
        eventTracker.onDisplayed()
    }

    /**
     * With permission the step moves straight to FloorDetection. Without it, the step stays as it
     * is until a Granted result arrives.
     */
    fun onScanBagClick() {
        val cameraPermissionGranted = isCameraPermissionGranted()
        when {
            cameraPermissionGranted -> {
                _step.value = Step.FloorDetection
            }
            !cameraPermissionGranted -> {
                sendNavigationAction(NavigationAction.CameraPermissionAction)
            }
        }
    }

    /**
     * Only Granted advances the flow. IgnoredBecauseDeniedPermanently sends the rationale action,
     * and the other results leave the step unchanged.
     */
    fun onCameraPermissionResult(result: PermissionResult) {
        when (result) {
            PermissionResult.Cancelled -> {
            }
            PermissionResult.Granted -> {
                _step.value = Step.FloorDetection
            }
            PermissionResult.DeniedOnce -> {
            }
            PermissionResult.DeniedPermanently -> {
            }
            PermissionResult.IgnoredBecauseDeniedPermanently -> {
                sendNavigationAction(NavigationAction.PermissionRationaleAction)
            }
        }
    }

    fun onFloorDetected() {
        _step.value = Step.BagDetection
    }

    /**
     * Restart returns to FloorDetection rather than Initial, so camera permission is not checked
     * again.
     */
    fun onRestartClick() {
        _step.value = Step.FloorDetection
        eventTracker.onRestartClicked()
    }

    /**
     * Each length is turned into whole centimeters, for example 0.354 m gives 35.4, which rounds
     * to 35. A value of 0.004 m gives 0.4, which rounds to 0 and is then rejected by
     * areMeasurementsValid. The first check that matches decides the outcome. The tracker event
     * fires whichever outcome is chosen.
     */
    fun onEvaluateClick(measurementsInMeters: List<Double>) {
        val measurements = measurementsInMeters.map { (it * 100).roundToInt() }.toImmutableList()
        _step.value = when {
            !areConstraintsValid() -> Step.Finished.Unknown(measurements)
            !areMeasurementsValid(measurements) -> Step.Finished.Unknown(measurements)
            areMeasurementsInConstraints(measurements) -> Step.Finished.Fit(measurements)
            else -> Step.Finished.NotFit(measurements)
        }
        eventTracker.onMeasuringSuccessful()
    }

    /**
     * The close action is sent before the exit is tracked.
     */
    fun onCloseClick() {
        sendNavigationAction(NavigationAction.CloseAction)
        eventTracker.onLeft()
    }

    private fun areConstraintsValid(): Boolean {
        arguments.bagConstraints
        return false
    }

    /**
     * Every entry must be strictly positive. An empty list passes, because all returns true when
     * there are no elements.
     */
    private fun areMeasurementsValid(measurements: List<Int>): Boolean {
        return measurements.all { it > 0 }
    }

    private fun areMeasurementsInConstraints(
        measurements: List<Int>
    ): Boolean {
        arguments.bagConstraints
        return false
    }

    class Arguments(
        private val source: Source,
        bagConstraints: BagConstraints?,
    ) : PersistentData {

        // The passed constraints are not kept; no constraints are ever exposed.
        val bagConstraints: BagConstraints?
            get() = null

        /**
         * Equality and hashCode both use source and the bagConstraints property, so they stay
         * consistent with each other.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Arguments) return false
            if (source != other.source) return false
            return bagConstraints == other.bagConstraints
        }

        override fun hashCode(): Int {
            return source.hashCode() * 31 + (bagConstraints?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Arguments(source=$source, bagConstraints=$bagConstraints)"
        }
    }

    sealed interface NavigationAction {

        object CloseAction : NavigationAction

        object CameraPermissionAction : NavigationAction

        object PermissionRationaleAction : NavigationAction
    }

    /**
     * Finished outcomes carry the centimeter values in the same order as the input list.
     */
    sealed interface Step {

        object Initial : Step

        object FloorDetection : Step

        object BagDetection : Step

        sealed interface Finished : Step {
            val dimensions: ImmutableList<Int>

            data class Unknown(
                override val dimensions: ImmutableList<Int>,
            ) : Finished

            data class Fit(
                override val dimensions: ImmutableList<Int>,
            ) : Finished

            data class NotFit(
                override val dimensions: ImmutableList<Int>,
            ) : Finished
        }
    }
}
