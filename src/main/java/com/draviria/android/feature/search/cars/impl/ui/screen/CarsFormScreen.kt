/*
 * Drives the car rental search form from a view model provided by Koin. The stateful screen
 * collects the view model's Visual state and hands it, with the view model's click handler, to the
 * stateless overload, whose fields each send a CarsFormEvent. The view model answers with
 * navigation actions that open an alert, the age picker, the calendar, the place picker, the time
 * picker or the partner's page. The chosen values come back through navigation and fragment
 * results into the view model's success handlers. The view model is the only state shared here:
 * every effect calls into it or reads its flows.
 */
package com.draviria.android.feature.search.cars.impl.ui.screen

import android.os.Build
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.ancillaries.thirdparty.api.IThirdPartyNavContracts
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.cars.impl.R
import com.draviria.android.feature.search.cars.impl.navigation.Destinations
import com.draviria.android.feature.search.cars.impl.ui.event.CarsFormEvent
import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormViewModel
import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormViewModel.NavigationAction
import com.draviria.android.feature.search.simpleplacepicker.api.ISimplePlacePickerNavContracts
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerResult
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.feature.search.ui.forms.FormField
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.ResultEffectImpl
import com.draviria.navigationcompose.typed.navigate
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.compose.koinInject

/**
 * The car rental form of the search screen: where and when the car is picked up and dropped off
 * and the driver's age; the search opens the rental partner's page.
 */
@Composable
internal fun CarsFormScreen(navController: NavController, currentRoutePattern: String) {
    // koinViewModel ties the instance to the nearest ViewModelStoreOwner, so it outlives
    // recompositions and configuration changes, and picker results reach the instance that asked
    // for them.
    val model: CarsFormViewModel = koinViewModel()
    val placePickerContracts: ISimplePlacePickerNavContracts = koinInject()
    // Collected only while the lifecycle is at least STARTED; each new Visual recomposes the form
    // through the delegated property.
    val visual by model.visual.collectAsStateWithLifecycle()

    // The stored params are read again on every start (back from a picker or the partner's page).
    LifecycleStartEffect(model) {
        model.refreshState()
        // LifecycleStartEffect requires this closing block; nothing needs undoing on stop.
        onStopOrDispose { }
    }

    // The handler sends the view model's navigation actions out; the listeners bring the pickers'
    // results back into the view model, whose new Visual then redraws the form.
    NavigationActionHandler(navController, placePickerContracts, model)
    ResultListeners(navController, currentRoutePattern, placePickerContracts, model)

    // The stateless overload gets only the Visual snapshot and a method reference, so the same
    // layout renders from any Visual without a view model.
    CarsFormScreen(viewModel = visual, onCarsFormClickEvent = model::onCarsFormClickEvent)
}

@Composable
private fun NavigationActionHandler(
    navController: NavController,
    placePickerContracts: ISimplePlacePickerNavContracts,
    model: CarsFormViewModel,
) {
    // Used for the pickers, the partner's activity, the 24-hour setting and the activity's
    // fragment manager.
    val context = LocalContext.current
    val calendarNavContracts: ICalendarNavContracts = koinInject()
    // Kept so that IThirdPartyNavContracts is looked up only when a car rental action arrives, not
    // on each composition.
    val koin = getKoin()

    // Each action kind goes its own way: the alert and age picker are navController destinations,
    // the calendar and place picker open through showPicker, the partner's page is a new activity
    // whose campaign id is the action's upcoming booking id, and the time picker is a dialog
    // fragment.
    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is NavigationAction.ShowAlertDialog -> navController.navigate(Destinations.AlertDialog(action.messageResource))
            is NavigationAction.ShowAgePicker -> navController.navigate(Destinations.DriversAgePicker(action.driversAge))
            is NavigationAction.ShowCalendarPicker ->
                context.showPicker(calendarNavContracts.createShowCalendarPicker(action.arguments))
            is NavigationAction.ShowPlacePicker ->
                context.showPicker(placePickerContracts.createSimplePlacePicker(action.simplePlacePickerSource, action.mode))
            is NavigationAction.ShowCarRental -> context.startActivity(
                koin.get<IThirdPartyNavContracts>().createCarRental(
                    carParams = action.carParams,
                    adplat = CAR_RENTAL_ADPLAT,
                    campaignId = action.upComingBookingId,
                    source = Source.SEARCH,
                ),
            )
            is NavigationAction.ShowTimePicker -> {
                // The picker allows only the times of the interval the view model worked out.
                val dialog = TimePickerDialog.newInstance(
                    { _, hourOfDay, minute, _ -> model.onTimeChangeSuccess(hourOfDay, minute, action.direction) },
                    action.currentTime.hourOfDay,
                    action.currentTime.minuteOfHour,
                    DateFormat.is24HourFormat(context),
                )
                // Timepoint takes the hour, then the minute: an interval from 09:30 to 18:00 gives
                // Timepoint(9, 30) here and Timepoint(18, 0) below.
                dialog.setMinTime(Timepoint(action.timeInterval.start.hourOfDay, action.timeInterval.start.minuteOfHour))
                dialog.setMaxTime(Timepoint(action.timeInterval.end.hourOfDay, action.timeInterval.end.minuteOfHour))
                // Shown in the activity's fragment manager under TIME_PICKER_TAG; the chosen hour
                // and minute go to onTimeChangeSuccess together with the direction the action
                // carried.
                dialog.show(context.requireActivity().supportFragmentManager, TIME_PICKER_TAG)
            }
        }
    }
}

/**
 * Routes the three pickers' results into the view model: the age picker's through the navigation
 * back stack, the place and calendar pickers' through the activity's fragment results.
 */
@Composable
private fun ResultListeners(
    navController: NavController,
    currentRoutePattern: String,
    placePickerContracts: ISimplePlacePickerNavContracts,
    model: CarsFormViewModel,
) {
    val context = LocalContext.current
    // FragmentManager delivers to these listeners only while this owner is at least STARTED and
    // drops them when it is destroyed, so a result sent while the form is stopped is delivered at
    // the next start.
    val owner = LocalLifecycleOwner.current

    // The driver's age picker is a destination of the search screen's graph: its result comes back
    // to the entry of currentRoutePattern.
    ResultEffectImpl(navController, currentRoutePattern, Destinations.DriversAgePicker.Result.serializer()) {
        model.onDriversAgeChangeSuccess(it.driversAge)
    }

    // Keyed on the context, so the listeners are registered once per context; registering the same
    // request key again replaces the earlier listener instead of adding a second one.
    LaunchedEffect(context) {
        val fragmentManager = context.requireActivity().supportFragmentManager
        // The key depends on the Cars source, so results the place picker sends under another
        // source's key don't reach this listener.
        fragmentManager.setFragmentResultListener(placePickerContracts.getRequestKey(SimplePlacePickerSource.Cars), owner) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed getSerializable checks the class; below it, the deprecated
                // call is cast with as?, so a missing entry or one of another type gives null
                // either way.
                bundle.getSerializable("simple_place_picker_result", SimplePlacePickerResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("simple_place_picker_result") as? SimplePlacePickerResult
            }
            // A null result leaves the form unchanged.
            result?.let(model::onLocationChangeSuccess)
        }
        // Calendar results use the key of the calendar's Cars source and the entry "bundle_key",
        // read the same way as the place result.
        fragmentManager.setFragmentResultListener(ICalendarNavContracts.Source.Cars.resultKey, owner) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("bundle_key", CalendarPickerResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("bundle_key") as? CalendarPickerResult
            }
            result?.let(model::onCalendarPickerResult)
        }
    }
}

/**
 * Only state and one click handler: every field sends its [CarsFormEvent].
 */
@Composable
internal fun CarsFormScreen(
    viewModel: CarsFormViewModel.Visual,
    onCarsFormClickEvent: (CarsFormEvent) -> Unit,
) {
    // The test tags name the screen and its fields for UI tests.
    Surface(modifier = Modifier.testTag("cars_form_screen")) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
        ) {
            FormField(
                icon = Icons.Location,
                label = stringResource(R.string.mobile_car_rent_search_search_form_pickup),
                value = viewModel.pickUpLocation,
                onClick = { onCarsFormClickEvent(CarsFormEvent.OnPickUpLocationClick) },
                placeholder = stringResource(R.string.mobile_car_rent_search_search_form_pickup_placeholder),
                modifier = Modifier.fillMaxWidth().testTag("pick_up_location"),
            )
            FormField(
                icon = Icons.Location,
                label = stringResource(R.string.mobile_car_rent_search_search_form_dropoff),
                value = viewModel.dropOffLocation,
                onClick = { onCarsFormClickEvent(CarsFormEvent.OnDropOffLocationClick) },
                placeholder = stringResource(R.string.mobile_car_rent_search_search_form_dropoff_placeholder),
                modifier = Modifier.fillMaxWidth().testTag("drop_off_location"),
            )
            // Pick-up and drop-off each show a date and a time in one row; the date and the time
            // send separate events.
            DateTimeRow(
                label = stringResource(R.string.mobile_search_calendar_pick_up),
                date = viewModel.pickUpDate,
                time = viewModel.fromTime,
                onDateClick = { onCarsFormClickEvent(CarsFormEvent.OnPickUpDateClick) },
                onTimeClick = { onCarsFormClickEvent(CarsFormEvent.OnTimeFromClick) },
            )
            DateTimeRow(
                label = stringResource(R.string.mobile_search_calendar_drop_off),
                date = viewModel.dropOffDate,
                time = viewModel.toTime,
                onDateClick = { onCarsFormClickEvent(CarsFormEvent.OnDropOffDateClick) },
                onTimeClick = { onCarsFormClickEvent(CarsFormEvent.OnTimeToClick) },
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the age field take the width of the row left over after the help
                // button.
                FormField(
                    icon = Icons.AccountCircle,
                    label = stringResource(R.string.mobile_car_rent_search_search_form_driver_age),
                    value = viewModel.driversAge,
                    onClick = { onCarsFormClickEvent(CarsFormEvent.OnDriversAgeClick) },
                    modifier = Modifier.weight(1f).testTag("drivers_age"),
                )
                // The help button sends its own event, apart from the age field's click.
                IconButton(onClick = { onCarsFormClickEvent(CarsFormEvent.OnDriversAgeHelpClick) }) {
                    Icon(Icons.QuestionCircle, contentDescription = null)
                }
            }
            // What the search opens comes back from the view model as a navigation action.
            ButtonPrimary(
                onClick = { onCarsFormClickEvent(CarsFormEvent.OnSearchClick) },
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp).testTag("search_button"),
            ) {
                Text(stringResource(R.string.mobile_car_rent_search_search))
            }
        }
    }
}

/**
 * Splits the row equally between the date and time fields, each with weight(1f); only the date
 * field carries the label.
 */
@Composable
private fun DateTimeRow(
    label: String,
    date: String,
    time: String,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FormField(icon = Icons.Calendar, label = label, value = date, onClick = onDateClick, modifier = Modifier.weight(1f))
        FormField(icon = Icons.Clock, label = "", value = time, onClick = onTimeClick, modifier = Modifier.weight(1f))
    }
}

/** The partner's ad platform for searches started from the app's cars form. */
private const val CAR_RENTAL_ADPLAT = "mobile_search_android"

/**
 * Names the time picker's dialog fragment in the activity's fragment manager.
 */
private const val TIME_PICKER_TAG = "time_picker_tag"
