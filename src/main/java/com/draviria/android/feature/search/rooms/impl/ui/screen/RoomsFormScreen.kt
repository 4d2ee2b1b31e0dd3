/*
 * Builds the rooms search form in Compose and connects it to RoomsFormViewModel. A stateful entry
 * point gets the view model and the place-picker contracts from Koin, renders the model's Visual
 * state through a stateless overload, and passes taps back to the model. Navigation actions the
 * model emits become a dialog route, fragment pickers or a hotels activity. Picker results come
 * back through fragment result listeners on the host activity's fragment manager and go into the
 * model's result methods. refreshState runs every time the screen's lifecycle starts.
 */
package com.draviria.android.feature.search.rooms.impl.ui.screen

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.hotels.api.navigation.IHotelsNavContracts
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.rooms.impl.navigation.Destinations
import com.draviria.android.feature.search.rooms.impl.ui.fragment.GuestsPickerFragment
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.GuestPickerViewModel
import com.draviria.android.feature.search.rooms.impl.ui.viewmodel.RoomsFormViewModel
import com.draviria.android.feature.search.simpleplacepicker.api.ISimplePlacePickerNavContracts
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerResult
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.feature.search.ui.forms.FormField
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Turns each navigation action the model emits into a screen change. Only the alert dialog goes
 * through the onNavigate callback. The calendar, guest and place pickers are shown with showPicker
 * on the current Context, and the hotels search starts a separate activity from an intent built by
 * the hotels contract.
 */
@Composable
private fun NavigationActionHandler(
    onNavigate: (Destination) -> Unit,
    contracts: ISimplePlacePickerNavContracts,
    model: RoomsFormViewModel,
) {
    // The same Context shows the pickers and launches the hotels activity, so both hang off
    // whatever LocalContext holds at this point.
    val context = LocalContext.current
    val calendarNavContracts: ICalendarNavContracts = koinInject()
    val hotelsNavContracts: IHotelsNavContracts = koinInject()

    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is RoomsFormViewModel.NavigationAction.ShowAlertDialog -> onNavigate(
                Destinations.AlertDialog(action.content),
            )
            is RoomsFormViewModel.NavigationAction.ShowCalendarPicker ->
                context.showPicker(calendarNavContracts.createShowCalendarPicker(action.arguments))
            is RoomsFormViewModel.NavigationAction.ShowGuestPicker ->
                context.showPicker(GuestsPickerFragment.newInstance(action.arguments))
            is RoomsFormViewModel.NavigationAction.ShowHotels ->
                context.startActivity(hotelsNavContracts.showHotels(context, action.searchParameters))
            is RoomsFormViewModel.NavigationAction.ShowPlacePicker ->
                context.showPicker(
                    contracts.createSimplePlacePicker(
                        simplePlacePickerSource = action.simplePlacePickerSource,
                        mode = action.mode,
                    ),
                )
        }
    }
}

/**
 * Stateful entry point. In a fixed order, it wires the lifecycle refresh, navigation handling,
 * result listeners and the stateless UI to one view model instance.
 */
@Composable
fun RoomsFormScreen(navController: NavController) {
    val model: RoomsFormViewModel = koinViewModel()

    val contracts: ISimplePlacePickerNavContracts = koinInject()
    // collectAsStateWithLifecycle stops collecting below STARTED, so Visual updates are not
    // applied while the screen is in the background.
    val state = model.visual.collectAsStateWithLifecycle()

    // Keyed on model, so the block runs again on each start of the lifecycle owner, including
    // returns from a picker or the hotels activity. The empty onStopOrDispose closes the block as
    // the API requires; there is nothing to undo.
    LifecycleStartEffect(model) {
        model.refreshState()

        onStopOrDispose {
        }
    }

    // Wrapping navController in a lambda keeps the handler free of any NavController dependency.
    NavigationActionHandler(
        onNavigate = { navController.navigate(it) },
        contracts = contracts,
        model = model,
    )

    // The method references bind the listeners to this exact model instance, so picker results
    // reach the same model that asked for them.
    ResultListeners(
        contracts = contracts,
        onCalendarResult = model::onCalendarPickerResult,
        onGuestPickerResult = model::onGuestsChangeSuccess,
        onSimplePlacePickerResult = model::onSimplePlaceChangeSuccess,
    )

    // Reading state.value here makes this scope recompose whenever the model publishes a new
    // Visual.
    RoomsFormScreen(
        visual = state.value,
        onPlaceClick = model::showSimplePlacePicker,
        onCalendarClick = model::showCalendarPicker,
        onGuestsClick = model::showGuestPicker,
        onSearchClick = model::searchHotels,
    )
}

/**
 * Location and guests share the top row. weight(1f) lets location take the space left over once
 * the guests field is measured at its natural width. Check-in and check-out both receive
 * onCalendarClick, so either one opens the same calendar picker.
 */
@Composable
private fun Fields(
    visual: RoomsFormViewModel.Visual,
    onPlaceClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onGuestsClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            FormField(
                icon = Icons.Location,
                label = stringResource(R.string.mobile_search_rooms_at),
                value = visual.stayLocation,
                onClick = onPlaceClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("location"),
                placeholder = stringResource(R.string.mobile_search_rooms_location_placeholder),
            )

            GuestsField(
                adultValue = visual.adultCount,
                childValue = visual.childCount,
                onClick = onGuestsClick,
            )
        }

        FormField(
            icon = Icons.Calendar,
            label = stringResource(R.string.mobile_search_rooms_check_in),
            value = visual.checkIn,
            onClick = onCalendarClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("check_in"),
        )

        FormField(
            icon = Icons.Calendar,
            label = stringResource(R.string.mobile_search_rooms_check_out),
            value = visual.checkOut,
            onClick = onCalendarClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("check_out"),
        )
    }
}

/**
 * Registers one fragment result listener for each of the three pickers on the host activity's
 * supportFragmentManager. Each listener reads one Serializable from the bundle and forwards it
 * only when it comes back as the expected type. A missing or mistyped value becomes null and is
 * dropped without any callback.
 */
@Composable
private fun ResultListeners(
    contracts: ISimplePlacePickerNavContracts,
    onCalendarResult: (CalendarPickerResult) -> Unit,
    onGuestPickerResult: (GuestPickerViewModel.Result) -> Unit,
    onSimplePlacePickerResult: (SimplePlacePickerResult) -> Unit,
) {
    val context = LocalContext.current
    // Given a lifecycle owner, FragmentManager delivers results only while the owner is at least
    // STARTED and removes the listener when the owner is destroyed. Registering again with the
    // same request key replaces the earlier listener.
    val owner = LocalLifecycleOwner.current

    // Keyed only on context, so registration happens once per context and recomposition does not
    // repeat it. The owner and callbacks captured on that first run stay in use.
    LaunchedEffect(context) {
        context.requireActivity().supportFragmentManager
            .setFragmentResultListener(
                GuestsPickerFragment::class.requestKey,
                owner,
            ) { _, bundle ->
                // The typed getSerializable overload exists only from API 33
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("bundle_key", GuestPickerViewModel.Result::class.java)
                } else {
                    // The safe cast yields null instead of throwing when the stored value has
                    // another type, matching the typed overload's behaviour.
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("bundle_key") as? GuestPickerViewModel.Result
                }
                // A null result never reaches the model, so no partial update is made.
                result?.let(onGuestPickerResult)
            }

        // The request key comes from the place-picker contract for the Rooms source, while the
        // guest key comes from the fragment class. The bundle key here is
        // "simple_place_picker_result", not "bundle_key".
        context.requireActivity().supportFragmentManager
            .setFragmentResultListener(
                contracts.getRequestKey(SimplePlacePickerSource.Rooms),
                owner,
            ) { _, bundle ->
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("simple_place_picker_result", SimplePlacePickerResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("simple_place_picker_result") as? SimplePlacePickerResult
                }
                result?.let(onSimplePlacePickerResult)
            }

        // This listener reads "bundle_key", like the guest listener. The two still stay apart
        // because their request keys differ.
        context.requireActivity().supportFragmentManager
            .setFragmentResultListener(
                ICalendarNavContracts.Source.Rooms.resultKey,
                owner,
            ) { _, bundle ->
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("bundle_key", CalendarPickerResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("bundle_key") as? CalendarPickerResult
                }
                result?.let(onCalendarResult)
            }
    }
}

/**
 * Shows the adult and child counts as a single tappable chip. clickable comes before background
 * and padding, so the tap area covers the padded chip.
 */
@Composable
private fun GuestsField(
    adultValue: String,
    childValue: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(OrbitTheme.colors.surface.normal, OrbitTheme.shapes.normal)
            .padding(12.dp)
            .testTag("guests"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription hides both icons from accessibility services, so only the
        // adjacent count texts are announced.
        Icon(
            painter = Icons.Passenger,
            contentDescription = null,
            emphasis = ContentEmphasis.Minor,
        )
        // softWrap false with maxLines 1 and Visible overflow keeps each count on one line, never
        // ellipsized. A long value draws past its bounds instead of being cut.
        Text(
            text = adultValue,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            softWrap = false,
            modifier = Modifier.testTag("adult_text"),
        )
        Icon(
            painter = Icons.Child,
            contentDescription = null,
            emphasis = ContentEmphasis.Minor,
        )
        Text(
            text = childValue,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            softWrap = false,
            modifier = Modifier.testTag("children_text"),
        )
    }
}

/**
 * Stateless overload that depends only on a Visual and plain lambdas, with no view model or
 * injection. Tests can drive it directly and find its parts by the test tags.
 */
@Composable
internal fun RoomsFormScreen(
    visual: RoomsFormViewModel.Visual,
    onPlaceClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onGuestsClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    Surface(modifier = Modifier.testTag("rooms_form_screen")) {
        // 12.dp separates the fields block from the search button, while Fields spaces its own
        // items 8.dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
        ) {
            Fields(visual, onPlaceClick, onCalendarClick, onGuestsClick)

            // The button only calls onSearchClick. Whatever the search leads to comes back as a
            // navigation action handled by NavigationActionHandler.
            ButtonPrimary(
                onClick = onSearchClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("search_button"),
                content = { Text(text = stringResource(R.string.mobile_search_rooms_search)) },
            )
        }
    }
}
