/*
 * Builds the search results header. The public ResultsHeader gets a ResultsHeaderViewModel from
 * Koin, bound to the given ResultsStateEngine, and collects its UiState. It hands that state to a
 * private stateless ResultsHeader, which lays out a TopAppBar with a title, a calendar action and
 * extra content. Navigation actions from the view model open the calendar picker or the
 * passengers/bags picker through injected nav contracts. Each picker sends its answer back as a
 * fragment result on the host activity's fragment manager, and two listeners unpack those bundles
 * and pass them back to the view model.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import android.os.Build
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts.Source
import com.draviria.android.feature.search.filtertags.api.di.IFilterTagsContracts
import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.results.ui.screens.controls.MAY_08
import com.draviria.android.feature.search.results.ui.screens.preview.brnoPlace
import com.draviria.android.feature.search.results.ui.screens.preview.defaultPassengersBags
import com.draviria.android.feature.search.results.ui.screens.preview.londonPlace
import com.draviria.android.feature.search.results.ui.viewmodel.LoadingState
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsHeaderViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsHeaderViewModel.NavigationAction.ShowCalendarPicker
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsHeaderViewModel.NavigationAction.ShowPassengersBagsPicker
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsHeaderViewModel.UiState
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Sample state with one departure date, the default passengers and bags, and a
 * departure/destination pair built from preview places.
 */
private val defaultUiState =
    ResultsHeaderViewModel.UiState(
        dates = persistentListOf(TravelStatus.date(MAY_08)),
        passengersBags = defaultPassengersBags,
        places =
            persistentListOf(
                Departure.Places(brnoPlace),
                Destination.Places(londonPlace),
            ),
    )

/**
 * Handles each action from model.navigationAction through NavigationEffect and shows the matching
 * picker from the current context. Each branch passes the action's arguments to its contract's
 * factory.
 */
@Composable
private fun NavigationActionHandler(model: ResultsHeaderViewModel) {
    val context = LocalContext.current
    val calendarContracts = koinInject<ICalendarNavContracts>()
    val ppbContracts = koinInject<IPassengersBagsPickerNavContracts>()
    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is ShowCalendarPicker ->
                context.showPicker(
                    calendarContracts.createShowCalendarPicker(action.arguments),
                )

            is ShowPassengersBagsPicker ->
                context.showPicker(
                    ppbContracts.create(action.arguments),
                )
        }
    }
}

@Composable
private fun PassengersBagsPickerResultListener(onResult: (IPassengersBagsPickerNavContracts.Result) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val ppbContracts = koinInject<IPassengersBagsPickerNavContracts>()

    // Keyed on both context and lifecycleOwner, so the listener is registered again if either
    // changes. Registering with lifecycleOwner ties delivery to that lifecycle. A FragmentManager
    // keeps one listener per request key, so a new registration replaces the old one.
    LaunchedEffect(context, lifecycleOwner) {
        context.requireActivity().supportFragmentManager.setFragmentResultListener(
            ppbContracts.requestKey,
            lifecycleOwner,
        ) { _, result ->
            val passengersBagsResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use the typed getSerializable overload. Older versions use
                    // the untyped overload with a safe cast, so a value of another type becomes
                    // null instead of throwing.
                    result.getSerializable(
                        "passengers_bags_bundle_key",
                        IPassengersBagsPickerNavContracts.Result::class.java,
                    )
                } else {
                    result.getSerializable("passengers_bags_bundle_key") as? IPassengersBagsPickerNavContracts.Result
                }

            // A missing key or a mismatched type gives null, which is dropped here, so onResult
            // only ever receives a real Result.
            passengersBagsResult?.let(onResult)
        }
    }
}

/**
 * Entry point wired to the view model. Listeners and the navigation handler are set up before the
 * stateless header is composed, so no picker result or action is missed while the header shows.
 */
@Composable
internal fun ResultsHeader(
    headerCollapsed: Boolean,
    loadingState: LoadingState,
    resultsStateEngine: ResultsStateEngine,
    onNavigateUp: () -> Unit,
    toastHostState: ToastHostState = rememberToastHostState(),
) {
    val filterTagsContracts = koinInject<IFilterTagsContracts>()
    // parametersOf hands resultsStateEngine to the view model's Koin definition, so the header
    // works on the same engine as the caller.
    val model: ResultsHeaderViewModel = koinViewModel { parametersOf(resultsStateEngine) }
    // Collection pauses while the lifecycle is below STARTED and resumes after it, so
    // uiState.value holds the latest emitted state once it resumes.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    NavigationActionHandler(model)
    CalendarPickerResultListener(model::onCalendarPickerResult)
    PassengersBagsPickerResultListener(model::onPassengersBagsResult)
    ResultsHeader(
        headerCollapsed = headerCollapsed,
        loadingState = loadingState,
        uiState = uiState.value,
        filterTags =
            filterTagsContracts.createFilterTags(
                resultsStateEngine,
                toastHostState,
            ),
        onCalendarClick = model::onCalendarClick,
        onNavigateUp = {
            model.onNavigateUp()
            onNavigateUp()
        },
        onPassengersBagsSectionClick = model::onPassengersBagsSectionClick,
    )
}

@Composable
private fun CalendarPickerResultListener(onResult: (TravelParams) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed only on context, so a changed lifecycleOwner does not register the listener again. The
    // listener keeps the owner that was current when the effect started.
    LaunchedEffect(context) {
        // The calendar picker must post its result under Source.Results.resultKey with
        // "bundle_key" for this listener to receive it.
        context.requireActivity().supportFragmentManager.setFragmentResultListener(
            Source.Results.resultKey,
            lifecycleOwner,
        ) { _, result ->
            val calendarPickerResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getSerializable(
                        "bundle_key",
                        CalendarPickerResult::class.java,
                    )
                } else {
                    result.getSerializable("bundle_key") as? CalendarPickerResult
                }

            // Only the travelParams of the picker result reach the view model. Any other fields of
            // CalendarPickerResult are ignored here.
            calendarPickerResult?.let { onResult(it.travelParams) }
        }
    }
}

/**
 * Stateless layout. All data comes in as parameters and all clicks go out as callbacks, so it can
 * be composed without Koin or a view model.
 */
@Composable
private fun ResultsHeader(
    headerCollapsed: Boolean,
    loadingState: LoadingState,
    uiState: UiState,
    filterTags: @Composable () -> Unit,
    onCalendarClick: () -> Unit,
    onNavigateUp: () -> Unit,
    onPassengersBagsSectionClick: () -> Unit,
) {
    // Remembered at this level so the title keeps its scroll position when the title slot
    // recomposes.
    val titleScrollState = rememberScrollState()
    TopAppBar(
        onNavigateUp = onNavigateUp,
        title = {
            Title(
                dates = uiState.dates,
                loadingState = loadingState,
                places = uiState.places,
                scrollState = titleScrollState,
                travelType = uiState.travelType,
            )
        },
        actions = {
            Actions(onCalendarClick)
        },
        extraContent = {
            ExtraContent(
                headerCollapsed = headerCollapsed,
                loadingState = loadingState,
                passengersBags = uiState.passengersBags,
                filterTags = filterTags,
                onPassengersBagsSectionClick = onPassengersBagsSectionClick,
            )
        },
        modifier =
            Modifier
                .testTag("results_header_widget")
                .loadingSemantics(loadingState.isLoading),
    )
}
