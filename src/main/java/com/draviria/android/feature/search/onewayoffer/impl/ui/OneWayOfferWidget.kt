/*
 * Shows a dismissible card that offers a one-way trip and lets the user continue to a date picker
 * or results. The view model's uiState drives AnimatedContent, and load() runs on every resume.
 * The view model's navigation flow is handled by NavigationActionHandler, which opens the calendar
 * picker or the results activity. The picker's answer comes back through a fragment result
 * listener in CalendarResultHandler and goes to viewModel.onDateSelectClick, closing the loop. Two
 * sample places at the end build an internal sample trip.
 */
package com.draviria.android.feature.search.onewayoffer.impl.ui

import android.app.ActivityOptions
import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.search.navigation.api.IResultsNavContracts
import com.draviria.android.feature.search.onewayoffer.impl.R
import com.draviria.android.feature.search.onewayoffer.impl.domain.OneWayTrip
import com.draviria.android.feature.search.onewayoffer.impl.ui.OneWayOfferViewModel.UiState
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun OneWayOfferWidget(modifier: Modifier = Modifier) {
    val viewModel = koinViewModel<OneWayOfferViewModel>()
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Runs load() each time the lifecycle reaches RESUMED, so returning to the screen refreshes
    // the offer. Keying on viewModel restarts the effect only if a different instance is injected,
    // and onPauseOrDispose is empty because there is nothing to undo.
    LifecycleResumeEffect(viewModel) {
        viewModel.load()
        onPauseOrDispose { }
    }

    // Both handlers sit outside AnimatedContent, so navigation and calendar results are still
    // handled while the state is Empty and no card is drawn.
    NavigationActionHandler(viewModel.navigationAction)
    CalendarResultHandler(viewModel::onDateSelectClick)

    // Animates between states. Empty draws nothing, so moving from Available to Empty animates the
    // card out instead of removing it at once.
    AnimatedContent(
        targetState = state.value,
        label = "One Way Offer AnimatedContent",
    ) { state ->
        if (state is UiState.Empty) return@AnimatedContent

        // Empty has already returned above, so only Available draws anything here. The Empty
        // branch just keeps the when complete.
        when (state) {
            is UiState.Available ->
                OneWayOfferWidget(
                    trip = state.oneWayTrip,
                    onCloseClick = viewModel::onCloseClick,
                    onContinueClick = { viewModel.onSelectClick(oneWayTrip = state.oneWayTrip) },
                    modifier = modifier,
                )

            is UiState.Empty -> Unit
        }
    }
}

/**
 * Stateless variant that takes the trip and plain callbacks, with no view model, so it can be
 * shown with any OneWayTrip such as the sample at the end of this file.
 */
@Composable
internal fun OneWayOfferWidget(
    trip: OneWayTrip,
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tags on the card, close button and continue button give UI tests stable handles.
    SurfaceCard(modifier = modifier.testTag("OneWayOfferWidget")) {
        Box(contentAlignment = Alignment.TopStart) {
            // Aligned to the top-end corner of the Box while the column fills the width below it,
            // so the button sits in the card's corner.
            CloseButton(onCloseClick, modifier = Modifier.align(Alignment.TopEnd))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Icon(
                        painter = Icons.AirplaneReturn,
                        tint = OrbitTheme.colors.primary.strong,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )

                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The title is held to one line and ellipsized so a long translation can't
                        // push the trip info down.
                        Text(
                            text = stringResource(id = R.string.mobile_search_onewayoffer_title),
                            style = OrbitTheme.typography.title5,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )

                        TripInfo(trip = trip)
                    }
                }

                ContinueButton(onContinueClick)
            }
        }
    }
}

@Composable
private fun TripInfo(trip: OneWayTrip) {
    // Two lines: the route, then a compact summary of passengers, bags and date.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Departure and arrival names are each clipped to one line with an ellipsis, keeping
            // the route on a single row.
            Text(
                text = trip.departure.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Icon(
                painter = Icons.FlightDirect,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )

            Text(
                text = trip.arrival.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Makes bodySmall the default text style for the Value and Dot texts inside, since neither
        // of them sets a style of its own.
        CompositionLocalProvider(LocalTextStyle provides OrbitTheme.typography.bodySmall) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // The counts are shown with toString, so a count of 0 displays as "0" rather than
                // being hidden.
                Value(Icons.Passenger, text = trip.passengers.toString())
                Dot()
                Value(
                    painter = Icons.BaggageCabin,
                    text = trip.bags.toString(),
                )
                Dot()
                // Adds 4dp to the row's 2dp spacing, giving the date entry a wider gap than the
                // other items.
                Spacer(Modifier.width(4.dp))
                // This entry never reads a date from the trip. It always shows the not-set string
                // until the user picks a date.
                Value(
                    painter = Icons.Calendar,
                    text = stringResource(R.string.mobile_search_calendar_not_set),
                )
            }
        }
    }
}

/**
 * Icon followed by text with 4dp of padding on each side, so neighbouring Dots don't touch the
 * text.
 */
@Composable
private fun Value(painter: Painter, text: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
        )

        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp),
        )
    }
}

@Composable
private fun Dot() {
    // Subtle emphasis keeps the separator lighter than the values it separates.
    Text(
        text = "·",
        emphasis = ContentEmphasis.Subtle,
    )
}

@Composable
private fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(
        onClick = onClick,
        content = {
            Icon(
                painter = Icons.Close,
                contentDescription = null,
            )
        },
        modifier = modifier.testTag("OneWayOfferWidgetCloseButton"),
    )
}

@Composable
private fun ContinueButton(onClick: () -> Unit) {
    ButtonPrimarySubtle(
        onClick = onClick,
        content = {
            Text(text = stringResource(R.string.mobile_search_onewayoffer_button_title))
        },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("OneWayOfferWidgetContinueButton"),
    )
}

/**
 * NavigationEffect receives each action from the view model's flow, and the block turns it into a
 * picker launch or an activity start.
 */
@Composable
private fun NavigationActionHandler(flow: Flow<OneWayOfferViewModel.NavigationAction>) {
    val context = LocalContext.current
    val createShowCalendarPickerIntent = koinInject<ICalendarNavContracts>()
    val createResultsIntent = koinInject<IResultsNavContracts>()

    NavigationEffect(flow) { action ->
        when (action) {
            is OneWayOfferViewModel.NavigationAction.OpenCalendarPicker -> {
                // Uses the OneWayOffer argument variant, which matches the OneWayOffer source
                // whose result key CalendarResultHandler listens on.
                val arguments = CalendarPickerArguments.OneWayOffer(action.travelParams)
                val intent = createShowCalendarPickerIntent.createShowCalendarPicker(arguments)
                context.showPicker(intent)
            }

            is OneWayOfferViewModel.NavigationAction.OpenResultsScreen -> {
                // Source.SEARCH is passed along with the travel params as the origin of the
                // results navigation.
                val arguments = IResultsNavContracts.Arguments(action.travelParams, Source.SEARCH)
                // The scene transition bundle needs an Activity, so the context is resolved to its
                // activity. This throws if the context has none.
                context.startActivity(
                    createResultsIntent.createResultsNavigable(arguments).toIntent(context),
                    ActivityOptions
                        .makeSceneTransitionAnimation(context.requireActivity())
                        .toBundle(),
                )
            }
        }
    }
}

/**
 * Listens for the calendar picker's fragment result and passes the selected
 * travel params to [onResult].
 */
@Composable
private fun CalendarResultHandler(onResult: (TravelParams) -> Unit) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    // Keyed on context and owner, so the listener is registered again only if either changes. A
    // new registration for the same result key replaces the old one, and FragmentManager ties the
    // listener to owner's lifecycle, delivering results only while it is at least STARTED.
    LaunchedEffect(context, owner) {
        context.requireActivity().supportFragmentManager.setFragmentResultListener(
            ICalendarNavContracts.Source.OneWayOffer.resultKey,
            owner,
        ) { _, bundle ->
            @Suppress("DEPRECATION")
            val result: CalendarPickerResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getSerializable overload is used; older versions use the
                // deprecated untyped call with a safe cast. In both cases a missing value or one
                // of the wrong type under "bundle_key" becomes null.
                bundle.getSerializable("bundle_key", CalendarPickerResult::class.java)
            } else {
                bundle.getSerializable("bundle_key") as? CalendarPickerResult
            }

            // A null result is dropped silently, so a cancelled or malformed picker result never
            // reaches onResult.
            result?.let {
                onResult(result.travelParams)
            }
        }
    }
}

/**
 * Sample place used by the sample trip below. The two positional nulls fill the constructor's last
 * two parameters.
 */
private val brno = Place(
    id = "Station:airport:BRQ",
    legacyId = "BRQ",
    name = "Brno-Turany",
    type = PlaceType.CITY,
    null,
    null,
)

/**
 * Second sample place, used as the arrival of the sample trip. Like the first, its last two
 * arguments are null.
 */
private val prague = Place(
    id = "Station:airport:PRG",
    legacyId = "PRG",
    name = "Vaclav Havel Airport Prague",
    type = PlaceType.CITY,
    null,
    null,
)

/**
 * The widget reads the passenger and bag counts, departure and arrival.
 */
internal val oneWayTrip = OneWayTrip(
    id = "trip123",
    adults = 2,
    children = 0,
    infants = 0,
    cabinBags = 0,
    checkedBags = 3,
    departure = brno,
    arrival = prague,
)
