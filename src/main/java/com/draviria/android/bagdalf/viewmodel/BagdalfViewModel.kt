/*
 * Drives a bag-measuring screen through the Step state machine: it starts at PERMISSIONS, moves on
 * once the ARCore install check and the camera permission both read true, then goes through floor
 * and bag detection to a result step. Every view-facing text and image property is mapped from
 * step, so setting step alone updates header, button, hint and picture together. Measurements
 * arrive in metres, are rounded to whole centimetres, checked against the constraints in
 * Arguments, and published in result as dimensions plus a unit resource. The tracker gets each
 * outcome with the booking id, and install or permission requests go out as one-shot events.
 */
package com.draviria.android.bagdalf.viewmodel

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.bagsmeasuring.tracking.BagsMeasuringEventTracker
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PermissionHelper
import com.draviria.android.core.helper.UnitsHelper
import com.skypicker.main.R
import com.evtevia.skypicker.bagdalf.availability.BagdalfInitialization
import com.evtevia.skypicker.logging.event.model.BagsMeasuringMeasuringSuccessful
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

class BagdalfViewModel(
    state: SavedStateHandle,
    deviceHelper: DeviceHelper,
    private val bagdalfInitialization: BagdalfInitialization,
    private val unitsHelper: UnitsHelper,
    private val permissionHelper: PermissionHelper,
    private val bagsMeasuringEventTracker: BagsMeasuringEventTracker
) : BaseViewModel<BagdalfViewModel.Arguments>(state) {
    val isArCoreInstalled by liveData(false)
    val isCameraPermissionGranted by liveData(false)
    val step by liveData(Step.PERMISSIONS)
    /**
     * Holds the displayed dimension text and its unit string resource; it reads "0" centimetres
     * until a measurement has been evaluated.
     */
    val result by liveData(Pair("0", R.string.android_centimeter_unit))
    val requestArCoreInstallEvent by liveEvent<Unit>()
    val requestCameraPermissionEvent by liveEvent<Unit>()

    /**
     * Evaluated once at construction; low-RAM devices get the lighter drawable.
     */
    val viewInitialImageDrawableRes = if (deviceHelper.isLowRamDevice()) {
        R.drawable.bagdalf_cabin_bag_low
    } else {
        R.drawable.bagdalf_cabin_bag
    }

    /**
     * Each of these step mappings yields 0 for steps that have no matching resource, e.g.
     * FLOOR_DETECTION has no header.
     */
    val viewHeaderStringRes = step.map {
        when (it) {
            Step.PERMISSIONS, Step.PERMISSIONS_DONE -> R.string.mobile_measure_your_bags_setup_header
            Step.INITIAL -> R.string.mobile_measure_your_bags_initial_state_header
            else -> 0
        }
    }!!

    val viewMainButtonStringRes = step.map {
        when (it) {
            Step.PERMISSIONS_DONE, Step.INITIAL -> R.string.mobile_measure_your_bags_initial_state_button_get_started
            Step.BAG_DETECTION -> R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_button_try_again
            Step.SUCCESS, Step.ERROR, Step.DEFAULT -> R.string.mobile_measure_your_bags_measuring_success_button_try_again
            else -> 0
        }
    }!!

    val viewFlowHintStringRes = step.map {
        when (it) {
            Step.FLOOR_DETECTION -> R.string.mobile_measure_your_bags_measuring_1_identify_floor_description
            Step.BAG_DETECTION -> R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_description
            Step.SUCCESS -> R.string.mobile_measure_your_bags_measuring_success_description
            Step.ERROR -> R.string.mobile_measure_your_bags_measuring_unsuccessful_description
            Step.DEFAULT -> R.string.mobile_measure_your_bags_measuring_result_description
            else -> 0
        }
    }!!

    val viewFlowHintImageDrawableRes = step.map {
        // Queried again on each step change, unlike the single read for the initial image.
        val isLowRamDevice = deviceHelper.isLowRamDevice()
        when (it) {
            Step.FLOOR_DETECTION ->if (isLowRamDevice) {
                R.drawable.bagdalf_cage_step_1_low
            } else {
                R.drawable.bagdalf_cage_step_1
            }
            Step.BAG_DETECTION -> if (isLowRamDevice) {
                R.drawable.bagdalf_cage_step_2_low
            } else {
                R.drawable.bagdalf_cage_step_2
            }
            Step.SUCCESS -> if (isLowRamDevice) {
                R.drawable.bagdalf_cage_check_low
            } else {
                R.drawable.bagdalf_cage_check
            }
            Step.ERROR -> if (isLowRamDevice) {
                R.drawable.bagdalf_cage_error_low
            } else {
                R.drawable.bagdalf_cage_error
            }
            Step.DEFAULT ->if (isLowRamDevice) {
                R.drawable.bagdalf_cage_step_3_low
            } else {
                R.drawable.bagdalf_cage_step_3
            }
            else -> 0
        }
    }!!

    /**
     * While step is still PERMISSIONS, the ARCore check runs first with the camera flag still
     * false, so only the camera check can reach PERMISSIONS_DONE. If both are granted, step is
     * then overridden to INITIAL, so the setup screen is skipped.
     */
    init {
        checkArCoreIsInstalled()
        checkCameraPermissionGranted()
        if (isArCoreInstalled.value == true && isCameraPermissionGranted.value == true) {
            step.value = Step.INITIAL
        }
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * The flag is re-read only through checkCameraPermissionGranted, which is public; this method
     * only emits the request.
     */
    fun onEnableCameraClick() {
        if (isCameraPermissionGranted.value != true) {
            requestCameraPermissionEvent.value = Unit
        }
    }

    fun onDownloadArCoreClick() {
        if (isArCoreInstalled.value != true) {
            requestArCoreInstallEvent.value = Unit
        }
    }

    fun onCloseButtonClick() {
        bagsMeasuringEventTracker.onLeft(arguments.bookingId)
        setViewState(ViewState.Finished)
    }

    fun onResetButtonClick() {
        bagsMeasuringEventTracker.onRestartButtonPressed(arguments.bookingId)
        step.value = Step.FLOOR_DETECTION
    }

    fun onMeasureClick() {
        step.value = Step.INITIAL
    }

    fun onGetStartedClick() {
        step.value = Step.FLOOR_DETECTION
    }

    fun onEvaluateClick(measurements: List<Double>) {
        showResultStepFlow(measurements)
    }

    fun onFloorDetected() {
        step.value = Step.BAG_DETECTION
    }

    /**
     * Both check methods do nothing once step has left PERMISSIONS, so later install or permission
     * changes are not re-read.
     */
    fun checkArCoreIsInstalled() {
        if (step.value == Step.PERMISSIONS) {
            initArCoreInstalled()
            checkPermissionStepFulfilled()
        }
    }

    fun checkCameraPermissionGranted() {
        if (step.value == Step.PERMISSIONS) {
            initCameraPermissionGranted()
            checkPermissionStepFulfilled()
        }
    }

    private fun initArCoreInstalled() {
        isArCoreInstalled.value = bagdalfInitialization.isArCoreInstalled()
    }

    private fun initCameraPermissionGranted() {
        isCameraPermissionGranted.value = permissionHelper.isPermissionGranted(
            Manifest.permission.CAMERA
        )
    }

    private fun checkPermissionStepFulfilled() {
        if (isArCoreInstalled.value == true && isCameraPermissionGranted.value == true) {
            step.value = Step.PERMISSIONS_DONE
        }
    }

    /**
     * Example: inputs [0.551, 0.402, 0.2] become [55, 40, 20] cm; with constraints [20, 55, 40],
     * sorted to [55, 40, 20], each value is within its limit plus 5, so the step is SUCCESS.
     */
    private fun showResultStepFlow(measurementsInM: List<Double>) {
        val cmList = measurementsInM.toCm()
        val step = when {
            // DEFAULT wins when the constraints are empty or any is under 20, or when any
            // measurement rounds to 0 cm. A count mismatch between measurements and constraints
            // gives ERROR, not DEFAULT.
            areConstraintsNotValid() || areMeasurementsNotValid(cmList) -> Step.DEFAULT
            areMeasurementsInConstraints(cmList) -> Step.SUCCESS
            else -> Step.ERROR
        }
        this.step.value = step

        // ROOT symbols keep the decimal point a dot on every locale, and CEILING rounds up at
        // three decimals, e.g. 0.5501 becomes "0.551". The list's toString adds brackets and
        // commas.
        val formatter = DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT)).apply {
            roundingMode = RoundingMode.CEILING
        }
        val formattedMeasurements = measurementsInM.map { formatter.format(it) }.toString()
        val units = if (unitsHelper.isUsingMetricSystem()) {
            R.string.android_centimeter_unit
        } else {
            R.string.android_inch_unit
        }
        // Dimensions always come from the centimetre list and are converted per element when the
        // system is not metric, e.g. "55×40×20".
        result.value = Pair(cmList.formattedDimensions(), units)
        // The tracker's onSuccessful is called for every outcome, including DEFAULT as
        // BAGGAGE_UNKNOWN.
        when (step) {
            Step.SUCCESS -> bagsMeasuringEventTracker.onSuccessful(BagsMeasuringMeasuringSuccessful.BagdalfResult.BAGGAGE_FIT, formattedMeasurements, arguments.bookingId)
            Step.ERROR -> bagsMeasuringEventTracker.onSuccessful(BagsMeasuringMeasuringSuccessful.BagdalfResult.BAGGAGE_NOT_FIT, formattedMeasurements, arguments.bookingId)
            else -> bagsMeasuringEventTracker.onSuccessful(BagsMeasuringMeasuringSuccessful.BagdalfResult.BAGGAGE_UNKNOWN, formattedMeasurements, arguments.bookingId)
        }
    }

    private fun List<Int>.formattedDimensions() = this.joinToString("×") {
        (if (unitsHelper.isUsingMetricSystem()) it else toInches(it)).toString()
    }

    /**
     * Treats input as metres; roundToInt rounds half up and throws IllegalArgumentException on
     * NaN.
     */
    private fun List<Double>.toCm() = map { (it * 100).roundToInt() }

    private fun toInches(centimeters: Int) = unitsHelper.convertCentimetersToInches(centimeters)

    /**
     * Measurements are matched by index against the constraints sorted largest first, so their
     * order must already run from largest to smallest for a fair comparison.
     */
    private fun areMeasurementsInConstraints(measurements: List<Int>): Boolean {
        val constraintsList = arguments.bagConstraints.sortedDescending()
        if (constraintsList.size != measurements.size) {
            return false
        }
        // Each measurement may exceed its constraint by up to 5 cm
        constraintsList.forEachIndexed { index, it ->
            if (measurements[index] > it + 5) {
                return false
            }
        }
        return true
    }

    /**
     * Constraints are compared with centimetre measurements, so a limit below 20 cm is treated as
     * unusable.
     */
    private fun areConstraintsNotValid(): Boolean {
        val constraints = arguments.bagConstraints
        return constraints.isEmpty() || constraints.any { it < 20 }
    }

    private fun areMeasurementsNotValid(measurements: List<Int>) = measurements.any { it == 0 }

    enum class Step {
        PERMISSIONS,
        PERMISSIONS_DONE,
        INITIAL,
        FLOOR_DETECTION,
        BAG_DETECTION,
        SUCCESS,
        ERROR,
        DEFAULT
    }

    /**
     * With the default empty bagConstraints, every evaluation ends in DEFAULT, and a null
     * bookingId is passed to the tracker as it is.
     */
    data class Arguments(
        val bagConstraints: List<Int>  = emptyList(),
        val bookingId: Int? = null
    ) : PersistentData()
}
