/*
 * Runs a bag-measuring flow as a series of bottom sheets over a transparent scaffold. The public
 * BagsMeasuringScreen gets its view model from Koin using the given arguments. It calls the host's
 * startDetection when the step becomes FloorDetection, forwards floor-detected events back to the
 * view model, and passes finishDetection's values into the evaluate click. Navigation actions from
 * the view model start the camera permission request, show a rationale dialog, or navigate up. The
 * private overload picks one sheet per Step, and every sheet shares a layout that pins it to the
 * bottom, with an optional floating button above its top-end corner.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.launch
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.bagsmeasuring.impl.R
import com.draviria.android.shared.permission.contract.CameraPermissionContract
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.navigation.modalBottomSheetElevation
import com.draviria.android.shared.ui.navigation.modalBottomSheetShape
import com.draviria.android.shared.ui.view.extension.simpleNavigateUp
import com.draviria.android.shared.units.R as UnitsR
import com.draviria.android.shared.units.length.Length
import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import com.draviria.android.shared.utils.extension.openAppSettings
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Stateful entry point. The host supplies the detection hooks: startDetection runs whenever
 * FloorDetection reaches the step collector, and finishDetection is called only when evaluate is
 * clicked, with its list handed straight to the view model.
 */
@Suppress("LongMethod")
@Composable
internal fun BagsMeasuringScreen(
    arguments: BagsMeasuringViewModel.Arguments,
    floorDetectedEvents: Flow<Unit>,
    startDetection: () -> Unit,
    finishDetection: () -> List<Double>
) {
    // parametersOf hands the arguments to the Koin definition, and koinViewModel ties the instance
    // to the current view-model store owner, so recomposition reuses the same view model.
    val viewModel = koinViewModel<BagsMeasuringViewModel> { parametersOf(arguments) }

    // Keyed on the view model, so onDisplayed runs when this effect first enters composition, not
    // on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }

    // step is read with collectAsStateWithLifecycle() without an initial value, which requires a
    // StateFlow. Equal consecutive values are therefore not re-delivered, but restarting this
    // effect because startDetection changed identity replays the current FloorDetection step and
    // calls startDetection again.
    LaunchedEffect(viewModel, startDetection) {
        viewModel.step
            .filterIsInstance<BagsMeasuringViewModel.Step.FloorDetection>()
            .collect { startDetection() }
    }

    // Each emission is forwarded to the view model. Passing a different flow instance cancels the
    // old collection and starts on the new one.
    LaunchedEffect(viewModel, floorDetectedEvents) {
        floorDetectedEvents.collect { viewModel.onFloorDetected() }
    }

    // rememberSaveable keeps the dialog flag across configuration changes and saved-state
    // restoration, so an open rationale dialog is shown again after rotation.
    val showRationale = rememberSaveable {
        mutableStateOf(false)
    }

    // The permission launcher is registered while this handler is composed, so it exists before
    // any navigation action asks for it.
    NavigationActionHandler(
        viewModel = viewModel,
        showPermissionRationale = { showRationale.value = true }
    )

    // The dialog stays composed until its dismiss callback clears the flag.
    if (showRationale.value) {
        PermissionRationaleDialog(
            onDismiss = { showRationale.value = false }
        )
    }

    // Step collection pauses while the lifecycle is below STARTED. isCameraPermissionGranted is a
    // plain call evaluated during composition, so the sheet sees a new value only when this
    // function recomposes for another reason.
    BagsMeasuringScreen(
        step = viewModel.step.collectAsStateWithLifecycle().value,
        isCameraPermissionGranted = viewModel.isCameraPermissionGranted(),
        onScanBagClick = viewModel::onScanBagClick,
        onRestartClick = viewModel::onRestartClick,
        onEvaluateClick = { viewModel.onEvaluateClick(finishDetection()) },
        onCloseClick = viewModel::onCloseClick
    )
}

/**
 * Maps each NavigationAction emitted by the view model to a side effect. Activity-level work is
 * done on the activity taken from the composition context.
 */
@Composable
private fun NavigationActionHandler(
    viewModel: BagsMeasuringViewModel,
    showPermissionRationale: () -> Unit
) {
    // The activity is needed both to build the permission contract and to navigate up on close.
    val activity = LocalContext.current.requireActivity()
    // Remembered without keys, so the contract keeps the activity it captured on first
    // composition.
    val contract = remember { CameraPermissionContract(activity) }
    // The permission outcome goes directly to onCameraPermissionResult. The view model then
    // decides the next step or action.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(contract, viewModel::onCameraPermissionResult)

    NavigationEffect(viewModel.navigationAction) { destination ->
        when (destination) {
            // The no-argument launch() extension applies to contracts whose input is Unit.
            BagsMeasuringViewModel.NavigationAction.CameraPermissionAction -> cameraPermissionLauncher.launch()
            // Only raises the flag owned by the caller. The dialog itself is composed in the
            // stateful screen.
            BagsMeasuringViewModel.NavigationAction.PermissionRationaleAction -> showPermissionRationale()
            // Closing leaves the screen through the activity rather than through a view-model
            // step.
            BagsMeasuringViewModel.NavigationAction.CloseAction -> activity.simpleNavigateUp()
        }
    }
}

/**
 * Explains why camera access is needed and offers a jump to the system app settings. The settings
 * button does not call onDismiss, so the dialog is still shown after returning until the user
 * dismisses it.
 */
@Composable
private fun PermissionRationaleDialog(
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    Dialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.mobile_measure_your_bags_question_key_title)) },
        content = { Text(stringResource(R.string.mobile_measure_your_bags_question_key_description)) },
        buttons = {
            ButtonLinkPrimary(
                onClick = { context.openAppSettings() },
                modifier = Modifier.fillMaxWidth(),
                content = { Text(stringResource(R.string.android_action_settings)) }
            )
        }
    )
}

/**
 * Composes the sheet surface first and the floating action second. The measure policy depends on
 * that order to tell them apart by index.
 */
@Composable
private fun BottomSheet(
    floatingAction: @Composable () -> Unit = { },
    content: @Composable ColumnScope.() -> Unit
) {
    // The default floatingAction emits nothing, so getOrNull(1) yields null and only the sheet is
    // placed.
    Layout(
        content = {
            Surface(
                shape = modalBottomSheetShape,
                elevation = modalBottomSheetElevation,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = content
                    )
                }
            )

            floatingAction()
        },
        measurePolicy = { measurables, constraints ->
            // The sheet sits at the bottom, the optional floating action above its top end corner.
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val sheet = measurables.first().measure(looseConstraints)
            val floatingActionPlaceable = measurables.getOrNull(1)?.measure(looseConstraints)
            val spacing = 16.dp.roundToPx()
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Example in px: with maxHeight 2000 and a sheet 600 high, sheetTop is 1400. With
                // maxWidth 1080, a 56×56 action and spacing 16, the action lands at x = 1080 − 56
                // − 16 = 1008 and y = 1400 − 56 − 16 = 1328.
                val sheetTop = constraints.maxHeight - sheet.height
                sheet.place(0, sheetTop)
                // The action is positioned from the sheet's top edge, so it rises as the sheet's
                // content grows.
                floatingActionPlaceable?.place(
                    x = constraints.maxWidth - floatingActionPlaceable.width - spacing,
                    y = sheetTop - floatingActionPlaceable.height - spacing
                )
            }
        }
    )
}

/**
 * Stateless overload used by both the live screen and the preview. Only the scaffold's action slot
 * is used, with empty, transparent content so anything under the screen stays visible. The inner
 * padding is deliberately unused, which is why the lint warning is suppressed.
 */
@SuppressLint("UnusedOrbitScaffoldPaddingParameter")
@Composable
private fun BagsMeasuringScreen(
    step: BagsMeasuringViewModel.Step,
    isCameraPermissionGranted: Boolean,
    onScanBagClick: () -> Unit,
    onRestartClick: () -> Unit,
    onEvaluateClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // AnimatedContent animates whenever the step value changes, including a switch between
    // Finished results. Each branch renders one sheet, and the Finished branch passes the concrete
    // item so its sheet can read the dimensions and subtype.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = Color.Transparent,
        action = {
            AnimatedContent(
                targetState = step,
                content = { item ->
                    when (item) {
                        is BagsMeasuringViewModel.Step.Initial -> InitialSheet(
                            isCameraPermissionGranted = isCameraPermissionGranted,
                            onScanBagClick = onScanBagClick,
                            onCloseClick = onCloseClick
                        )

                        is BagsMeasuringViewModel.Step.FloorDetection -> FloorDetectionSheet(
                            onCloseClick = onCloseClick
                        )

                        is BagsMeasuringViewModel.Step.BagDetection -> BagDetectionSheet(
                            onRestartClick = onRestartClick,
                            onEvaluateClick = onEvaluateClick,
                            onCloseClick = onCloseClick
                        )

                        is BagsMeasuringViewModel.Step.Finished -> FinishedSheet(
                            finishedStep = item,
                            onRestartClick = onRestartClick,
                            onCloseClick = onCloseClick
                        )
                    }
                }
            )
        },
        content = { }
    )
}

/**
 * First sheet of the flow. The scan button is enabled whether or not permission is granted; what
 * happens next is left to the view model.
 */
@Composable
private fun InitialSheet(
    isCameraPermissionGranted: Boolean,
    onScanBagClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    BottomSheet {
        Image(
            painter = Illustrations.CabinBaggage,
            contentDescription = null,
            modifier = Modifier
                .height(138.dp)
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(R.string.mobile_measure_your_bags_initial_state_title_scan_your_bag),
            style = OrbitTheme.typography.title4,
            modifier = Modifier.padding(top = 24.dp)
        )

        Text(
            text = stringResource(R.string.mobile_measure_your_bags_initial_state_description),
            modifier = Modifier.padding(top = 8.dp)
        )

        // Extra rationale line that appears only while the permission flag passed in is false.
        if (!isCameraPermissionGranted) {
            Text(
                text = stringResource(R.string.mobile_measure_your_bags_initial_state_text_camera_permission_rationale),
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // weight(1f) on both buttons splits the row evenly after the 8dp gap.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ButtonSecondary(
                onClick = onCloseClick,
                modifier = Modifier.weight(1f),
                content = { Text(stringResource(R.string.mobile_measure_your_bags_initial_state_button_close)) }
            )

            ButtonPrimary(
                onClick = onScanBagClick,
                modifier = Modifier.weight(1f),
                content = { Text(stringResource(R.string.mobile_measure_your_bags_initial_state_button_scan_bag)) }
            )
        }
    }
}

/**
 * Has only a close button. Moving on from this step comes from floorDetectedEvents through
 * onFloorDetected, not from user input on the sheet.
 */
@Composable
private fun FloorDetectionSheet(
    onCloseClick: () -> Unit
) {
    BottomSheet {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Image(
                painter = painterResource(id = R.drawable.bags_measuring_cage_step_1),
                contentDescription = null
            )

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.mobile_measure_your_bags_measuring_1_identify_floor_header),
                    style = OrbitTheme.typography.title4
                )

                Text(
                    text = stringResource(R.string.mobile_measure_your_bags_measuring_1_identify_floor_description),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }

        ButtonSecondary(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            content = { Text(stringResource(R.string.mobile_measure_your_bags_measuring_1_identify_floor_button_close)) }
        )
    }
}

/**
 * The only sheet with a floating action. Evaluate triggers the caller's wrapper, which calls
 * finishDetection before reaching the view model.
 */
@Composable
private fun BagDetectionSheet(
    onRestartClick: () -> Unit,
    onEvaluateClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The restart button becomes BottomSheet's second child and is drawn above the sheet's top-end
    // corner.
    BottomSheet(
        floatingAction = {
            FloatingActionButton(
                onClick = onRestartClick,
                content = { Icon(Icons.Reload, contentDescription = null) }
            )
        }
    ) {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Image(
                painter = painterResource(id = R.drawable.bags_measuring_cage_step_2),
                contentDescription = null
            )

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_header),
                    style = OrbitTheme.typography.title4
                )

                Text(
                    text = stringResource(R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_description),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ButtonSecondary(
                onClick = onCloseClick,
                modifier = Modifier.weight(1f),
                content = { Text(stringResource(R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_button_x)) }
            )

            ButtonPrimary(
                onClick = onEvaluateClick,
                modifier = Modifier.weight(1f),
                content = { Text(stringResource(R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_button_evaluate)) }
            )
        }
    }
}

/**
 * Shows the measured dimensions and a description chosen by result subtype. The primary button
 * reuses the scan-bag label but calls onRestartClick.
 */
@Composable
private fun FinishedSheet(
    finishedStep: BagsMeasuringViewModel.Step.Finished,
    onRestartClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    BottomSheet {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Image(
                painter = painterResource(id = R.drawable.bags_measuring_cage_step_3),
                contentDescription = null
            )

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // dimensions is declared on Finished itself, so every subtype supplies it.
                DimensionsText(finishedStep.dimensions)

                // Fit uses the success text, NotFit the unsuccessful text, and Unknown the neutral
                // result text.
                Text(
                    text = stringResource(
                        when (finishedStep) {
                            is BagsMeasuringViewModel.Step.Finished.Fit -> R.string.mobile_measure_your_bags_measuring_success_description
                            is BagsMeasuringViewModel.Step.Finished.NotFit -> R.string.mobile_measure_your_bags_measuring_unsuccessful_description
                            is BagsMeasuringViewModel.Step.Finished.Unknown -> R.string.mobile_measure_your_bags_measuring_result_description
                        }
                    ),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ButtonSecondary(
                onClick = onCloseClick,
                modifier = Modifier.weight(1f),
                content = { Text(stringResource(R.string.mobile_measure_your_bags_initial_state_button_close)) }
            )

            ButtonPrimary(
                onClick = onRestartClick,
                modifier = Modifier.weight(1f),
                content = { Text(stringResource(R.string.mobile_measure_your_bags_initial_state_button_scan_bag)) }
            )
        }
    }
}

/**
 * Joins the dimensions with "×" and appends the preferred unit label in the minor content colour,
 * in the title4 style used by the other sheet headers.
 */
@Composable
private fun DimensionsText(
    dimensions: ImmutableList<Int>
) {
    // Both lookups go through Koin's global context on each composition. getOrNull yields null
    // when Koin is not started or has no matching definition, for example in previews, and the
    // text still renders.
    val unitsPreference = GlobalContext.getOrNull()?.getOrNull<IUnitsPreferenceRepository>()
    val lengthFormatter = GlobalContext.getOrNull()?.getOrNull<LengthFormatter>()
    // Without the repository, a remembered true state stands in, so metric labels are used.
    val usingMetricPreference = unitsPreference?.isUsingMetricSystem()?.collectAsStateWithLifecycle() ?: remember { mutableStateOf(true) }

    // Only the label follows the preference. Every value is handed to the formatter as
    // centimetres.
    val dimensionsUnit = if (usingMetricPreference.value) {
        stringResource(UnitsR.string.android_centimeter_unit)
    } else {
        stringResource(UnitsR.string.android_inch_unit)
    }

    val dimensionTextColor = OrbitTheme.colors.content.minor

    // Rebuilt only when the dimensions, the unit label or the colour change.
    val dimensionsText = remember(dimensions, dimensionsUnit, dimensionTextColor) {
        // With no formatter, [55, 40, 20] becomes "55×40×20". With a formatter, each value is
        // wrapped as Length.centimeters and formatted with the Dimension unit.
        val dimensionsString = dimensions.joinToString(separator = "×") { dimension ->
            lengthFormatter?.format(
                length = Length.centimeters(dimension),
                unit = LengthFormatter.Unit.Dimension
            ) ?: dimension.toString()
        }

        buildAnnotatedString {
            append(dimensionsString)
            // The style is pushed after the numbers, so only the space and the unit label take the
            // minor colour. No pop is needed because nothing is appended afterwards.
            pushStyle(style = SpanStyle(color = dimensionTextColor))
            append(" ")
            append(dimensionsUnit)
        }
    }

    Text(
        text = dimensionsText,
        style = OrbitTheme.typography.title4
    )
}

/**
 * Renders the stateless screen with no-op callbacks and the permission marked missing, so an
 * Initial step also shows the rationale line.
 */
@Composable
internal fun BagsMeasuringScreenPreview(
    step: BagsMeasuringViewModel.Step
) {
    BagsMeasuringScreen(
        step = step,
        isCameraPermissionGranted = false,
        onScanBagClick = {},
        onRestartClick = {},
        onEvaluateClick = {},
        onCloseClick = {}
    )
}
