/*
 * Renders the classic flight results list and connects it to two Koin view models.
 * ClassicResultsViewModel supplies the list state and the unseen-result count. BannersViewModel
 * supplies the banners, and it is built from the results model's banner session and the same state
 * engine. Widget events go through the handle functions into view-model calls. Each view model
 * then emits navigation actions, which the two NavigationEffect handlers turn into scrolls,
 * dialogs, toasts or activity calls. Fragment results from the feedback form and the sector-lock
 * tooltip come back through FragmentManager listeners. In the Loaded state, combine merges the
 * banners into the itinerary list before it is rendered.
 */
package com.draviria.android.feature.search.results.ui.screens

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.rate.api.domain.IRateAttemptFacade
import com.draviria.android.feature.search.filtertags.api.di.IFilterTagsContracts
import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.pricealert.api.IPriceAlertNavContracts
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.activity.TravelResultsActivity
import com.draviria.android.feature.search.results.ui.adapter.TravelResultViewHolder
import com.draviria.android.feature.search.results.ui.adapter.UnseenItemsHighlighter
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.NumberOfResultsBanner
import com.draviria.android.feature.search.results.ui.extensions.smoothScrollFastInSlowOut
import com.draviria.android.feature.search.results.ui.fragment.CheaperThanAirlineDisclaimerFragment
import com.draviria.android.feature.search.results.ui.fragment.FeedbackFormFragment
import com.draviria.android.feature.search.results.ui.fragment.ScarcityLegalDisclaimerFragment
import com.draviria.android.feature.search.results.ui.fragment.SectorLockTooltipFragment
import com.draviria.android.feature.search.results.ui.noresults.screens.NoResultsWidget
import com.draviria.android.feature.search.results.ui.screens.banner.BannerEvent
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollDirection
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollListener
import com.draviria.android.feature.search.results.ui.screens.itinerary.ItineraryEvent
import com.draviria.android.feature.search.results.ui.viewmodel.BannersViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ErrorType
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.results.ui.visual.model.BannerVisual
import com.draviria.android.feature.search.results.ui.visual.model.ResultVisual
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.IconName
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.PillButton
import kiwi.orbit.compose.ui.controls.PillButtonContainer
import kiwi.orbit.compose.ui.controls.PillButtonContainerScope
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Hosts the results list under a pill button container that shows the unseen-results pill; the
 * scroll, error and next-page callbacks come from the host.
 */
@Composable
internal fun ClassicResultsScreen(
    arguments: ClassicResultsViewModel.Arguments,
    contentPadding: PaddingValues,
    feedbackResultLifecycleRegistry: LifecycleRegistry,
    resultsStateEngine: ResultsStateEngine,
    supportFragmentManager: FragmentManager,
    toastHostState: ToastHostState,
    onErrorClick: () -> Unit,
    onNextPageRequired: () -> Unit,
    onScroll: (ScrollDirection) -> Unit,
) {
    // The arguments and the shared engine are passed to the view model's constructor as Koin
    // parameters.
    val resultsViewModel = koinViewModel<ClassicResultsViewModel> {
        parametersOf(arguments, resultsStateEngine)
    }

    // Must be created after resultsViewModel because it reads resultsViewModel.bannerSession. It
    // also takes the previousBanner and resultsType that the activity passed when it opened this
    // screen.
    val paramsViewModel = koinViewModel<BannersViewModel> {
        parametersOf(BannersViewModel.Arguments(arguments.previousBanner, arguments.resultsType), resultsViewModel.bannerSession, resultsStateEngine)
    }

    val context = LocalContext.current
    // All three flows are collected with lifecycle awareness, so collection pauses while the owner
    // is below STARTED and resumes afterwards.
    val banners by paramsViewModel.banners.collectAsStateWithLifecycle()
    val uiState by resultsViewModel.uiState.collectAsStateWithLifecycle()
    val unseenResults by resultsViewModel.unseenResults.collectAsStateWithLifecycle()

    // The same list state is used by the navigation handler for animated scrolls, by
    // ScrollListener for direction reporting and by Content for rendering.
    val listState = rememberLazyListState()
    // Starts as null and is handed to the action-event handler. While it is still null, the
    // non-animated scroll path in the navigation handler does nothing.
    val recyclerViewState = remember { mutableStateOf<RecyclerView?>(null) }

    ItinerariesNavigationActionHandler(listState, recyclerViewState, resultsViewModel)
    BannersNavigationActionHandler(toastHostState, paramsViewModel)

    // A confirmed feedback submission from the form fragment makes the banners model react, for
    // example with a thank-you toast.
    FeedbackResultListener(
        supportFragmentManager,
        feedbackResultLifecycleRegistry,
        onFeedbackSubmitted = {
            paramsViewModel.onFeedbackSubmitted()
        }
    )

    // Confirm forwards the chosen sector id and index to the results model, while Close only
    // notifies it.
    SectorLockTooltipResultListener(
        supportFragmentManager,
        onSectorLockConfirm = { sectorId, sectorIndex ->
            resultsViewModel.onSectorLockTooltipConfirm(sectorId, sectorIndex)
        },
        onSectorLockClose = {
            resultsViewModel.onSectorLockTooltipClose()
        }
    )

    ScrollListener(listState, onScroll)

    // The pill is shown only while unseenResults is above zero, and the same count is used as its
    // label.
    PillButtonContainer(
        {
            UnseenResultsPillButton(unseenResults) {
                resultsViewModel.onUnseenResultsClick()
            }
        },
        unseenResults > 0,
        Modifier.padding(contentPadding),
    ) {
        // Each kind of event from the list is routed to its own handler, so widgets never talk to
        // the view models directly.
        Content(
            banners,
            listState,
            resultsStateEngine,
            uiState,
            onActionEvent = ClassicResultsActionEventHandler(
                onNextPageRequired, context, paramsViewModel, resultsViewModel, onScroll, recyclerViewState
            ),
            onBannerEvent = { event ->
                handeBannerEvent(paramsViewModel, context, event)
            },
            onErrorClick = { errorType ->
                handleErrorType(resultsViewModel, errorType, onErrorClick)
            },
            onItineraryEvent = { event ->
                handeItineraryEvent(resultsViewModel, context, event)
            }
        )
    }
}

/**
 * Carries out the results model's navigation actions; any action type not matched below is
 * ignored.
 */
@Composable
private fun ItinerariesNavigationActionHandler(
    listState: LazyListState,
    recyclerViewState: State<RecyclerView?>,
    resultsViewModel: ClassicResultsViewModel,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The cast throws if this screen is hosted by any activity other than TravelResultsActivity.
    val activity = context.requireActivity() as TravelResultsActivity
    NavigationEffect(resultsViewModel.navigationAction) { navAction ->
        when (navAction) {
            is ClassicResultsViewModel.NavigationAction.ScrollToPosition -> {
                // In visual-changes mode the Compose list scrolls by itself. Otherwise the scroll
                // goes to the RecyclerView captured in recyclerViewState.
                if (navAction.visualChangesEnabled) {
                    coroutineScope.launch {
                        listState.animateScrollToItem(navAction.position)
                    }
                } else {
                    // The safe call drops the request if no RecyclerView has been captured yet.
                    recyclerViewState.value?.smoothScrollFastInSlowOut(navAction.position, 10)
                }
            }

            is ClassicResultsViewModel.NavigationAction.ShowResultDetail -> {
                activity.showResultDetail(navAction.detail)
            }

            is ClassicResultsViewModel.NavigationAction.ShowSectorLockTooltip -> {
                // The tooltip's answer comes back through SectorLockTooltipResultListener, not
                // through this handler.
                val sectorLockTooltip = SectorLockTooltipFragment.newInstance(navAction.arguments)
                context.showPicker(sectorLockTooltip)
            }

            else -> {}
        }
    }
}

/**
 * Carries out the banners model's navigation actions: pickers, toasts and opening a further
 * results screen. Unmatched actions are ignored.
 */
@Composable
private fun BannersNavigationActionHandler(
    state: ToastHostState,
    resultsViewModel: BannersViewModel,
) {
    val context = LocalContext.current
    val activity = context.requireActivity() as TravelResultsActivity
    // These contracts and the rate-attempt session come from Koin at composition time, not from
    // the view model.
    val filterTagsContracts = koinInject<IFilterTagsContracts>()
    val priceAlertContract = koinInject<IPriceAlertNavContracts>()
    val ongoingRateAttemptsSession = koinInject<IRateAttemptFacade>()
    NavigationEffect(resultsViewModel.navigationAction) { navAction ->
        when (navAction) {
            is BannersViewModel.NavigationAction.ShowPriceAlertCreation -> {
                // The price's raw value is converted with Money.from before it is given to the
                // picker.
                val priceAlertCreation = priceAlertContract.createPriceAlertPicker(
                    navAction.travelParams,
                    Money.from(navAction.price.value),
                    navAction.searchFingerprint
                )
                context.showPicker(priceAlertCreation)
            }

            is BannersViewModel.NavigationAction.ShowBagsPicker -> {
                val bagsPicker = filterTagsContracts.createBagsPicker(navAction.travelParams)
                context.showPicker(bagsPicker)
                // Rate attempts are paused only after the bags picker has been shown.
                ongoingRateAttemptsSession.pause()
            }

            is BannersViewModel.NavigationAction.ShowCabinBagsAdded -> {
                // The number of bags added from the action fills the placeholder in the toast
                // text.
                val toastTitle = context.resources.getString(R.string.mobile_search_results_add_cabin_bags_toast_title, navAction.number)
                state.showToast(toastTitle)
            }

            is BannersViewModel.NavigationAction.ShowFeedbackThankYouToast -> {
                val toastTitle = context.resources.getString(R.string.mobile_search_results_feedback_thank_you_toast)
                state.showToast(toastTitle, IconName.Check)
            }

            is BannersViewModel.NavigationAction.ShowTravelTipResults -> {
                // Travel-tip and nomad banners open the next results page with their own
                // ResultsType. Both pass previousBanner, which returns as arguments.previousBanner
                // when that screen builds its BannersViewModel.
                activity.showNextResults(navAction.travelParams, ResultsType.TravelTip, navAction.previousBanner)
            }

            is BannersViewModel.NavigationAction.ShowNomadBannerResults -> {
                activity.showNextResults(navAction.travelParams, ResultsType.Nomad, navAction.previousBanner)
            }

            else -> {}
        }
    }
}

/**
 * Maps itinerary-level UI events to results-model calls or disclaimer dialogs; events not listed
 * here are ignored.
 */
internal fun handeItineraryEvent(
    resultsViewModel: ClassicResultsViewModel,
    context: Context,
    event: ItineraryEvent,
) {
    when (event) {
        is ItineraryEvent.ItineraryClick -> {
            resultsViewModel.onResultClick(event.travelItinerary)
        }

        is ItineraryEvent.CheaperThanAirlineClick -> {
            // The disclaimer is shown first, and then the info click is tracked; the scarcity
            // disclaimer below is shown without tracking.
            val dialog = CheaperThanAirlineDisclaimerFragment.newInstance()
            context.showPicker(dialog)
            resultsViewModel.trackInfoButtonClickedEvent()
        }

        is ItineraryEvent.ScarcityClick -> {
            val dialog = ScarcityLegalDisclaimerFragment.newInstance()
            context.showPicker(dialog)
        }

        is ItineraryEvent.CheaperThanAirlineDisplay -> {
            resultsViewModel.trackCheaperItineraryDisplayed()
        }

        is ItineraryEvent.SectorLockChange -> {
            resultsViewModel.onSectorLockChange(event.sectorId, event.sectorIndex)
        }

        else -> {}
    }
}

/**
 * EmptyHigherCabinClass is resolved inside the results model. Offline and generic errors go to the
 * host's callback, and any other error type does nothing.
 */
internal fun handleErrorType(
    resultsViewModel: ClassicResultsViewModel,
    errorType: ErrorType,
    onErrorClick: () -> Unit,
) {
    when (errorType) {
        ErrorType.EmptyHigherCabinClass -> {
            resultsViewModel.onNoResultsClick()
        }

        ErrorType.OfflineError,
        ErrorType.Error,
        -> {
            onErrorClick()
        }

        else -> {
        }
    }
}

/**
 * FeedbackClick is the only banner event that opens a dialog directly; its result returns through
 * FeedbackResultListener. Every other listed event is passed straight to the banners model.
 */
internal fun handeBannerEvent(
    bannersViewModel: BannersViewModel,
    context: Context,
    event: BannerEvent,
) {
    when (event) {
        BannerEvent.AddBagsClick -> {
            bannersViewModel.onAddBagsClick()
        }

        BannerEvent.AddBagsClose -> {
            bannersViewModel.onAddBagsClose()
        }

        BannerEvent.AddCabinBagsClick -> {
            bannersViewModel.onAddCabinBagsClick()
        }

        BannerEvent.FeedbackClick -> {
            val dialog = FeedbackFormFragment.newInstance()
            context.showPicker(dialog)
        }

        BannerEvent.NomadClick -> {
            bannersViewModel.onNomadClick()
        }

        BannerEvent.NomadClose -> {
            bannersViewModel.onNomadClose()
        }

        BannerEvent.PriceAlertClick -> {
            bannersViewModel.onPriceAlertClick()
        }

        BannerEvent.TravelTipClick -> {
            bannersViewModel.onTravelTipClick()
        }

        BannerEvent.TravelTipClose -> {
            bannersViewModel.onTravelTipClose()
        }

        else -> {}
    }
}

/**
 * Chooses the widget from the UI state. Loaded renders the merged banner-and-itinerary list with
 * testUnseenHighlighter, while LoadedVisualChanges passes the banners separately and uses
 * unseenHighlighter.
 */
@Composable
private fun Content(
    list: ImmutableList<IBanner>,
    listState: LazyListState,
    engine: ResultsStateEngine,
    state: ClassicResultsViewModel.UiState,
    onActionEvent: (ActionEvent) -> Unit,
    onBannerEvent: (BannerEvent) -> Unit,
    onErrorClick: (ErrorType) -> Unit,
    onItineraryEvent: (ItineraryEvent) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered per lifecycle owner, so both highlighters are rebuilt if the owner changes. Both
    // report positions as ActionEvent.UnseenPositions.
    val unseenHighlighter: UnseenItemsHighlighter<Any, TravelResultViewHolder> = remember(lifecycleOwner) {
        UnseenItemsHighlighter(
            lifecycleOwner,
            onUnseenPositions = { onActionEvent(ActionEvent.UnseenPositions(it)) }
        )
    }

    val testUnseenHighlighter: UnseenItemsHighlighter<ResultVisual, TravelResultViewHolder> = remember(lifecycleOwner) {
        UnseenItemsHighlighter(
            lifecycleOwner,
            onUnseenPositions = { onActionEvent(ActionEvent.UnseenPositions(it)) }
        )
    }

    when (state) {
        is ClassicResultsViewModel.UiState.Loading -> {
            // LaunchedEffect(Unit) runs once each time this branch enters composition. It clears
            // both highlighters so stale unseen marks do not carry over into the next loaded list.
            LaunchedEffect(Unit) {
                unseenHighlighter.clear()
                testUnseenHighlighter.clear()
            }
            LoadingClassicListWidget()
        }
        is ClassicResultsViewModel.UiState.Loaded -> {
            val sectorCount = state.sectorCount
            // Keyed on the banners and the state, so the merged list is rebuilt only when either
            // one changes.
            val loadedItems = remember(list, state) { combine(list, state) }
            ClassicListWidgetView(testUnseenHighlighter, sectorCount, loadedItems, onActionEvent)
        }
        is ClassicResultsViewModel.UiState.LoadedVisualChanges -> {
            ClassicListWidget(
                list,
                unseenHighlighter,
                listState,
                state,
                onActionEvent,
                onBannerEvent,
                onItineraryEvent
            )
        }
        is ClassicResultsViewModel.UiState.NoResults -> {
            LaunchedEffect(Unit) {
                unseenHighlighter.clear()
                testUnseenHighlighter.clear()
            }
            NoResultsWidget(engine)
        }
        is ClassicResultsViewModel.UiState.Error -> {
            LaunchedEffect(Unit) {
                unseenHighlighter.clear()
                testUnseenHighlighter.clear()
            }
            // Remembering the wrapper keeps the same lambda instance across recompositions while
            // onErrorClick stays unchanged.
            ClassicResultsErrorWidget(state.type, remember(onErrorClick) {
                { type: ErrorType -> onErrorClick(type) }
            })
        }
        else -> Unit
    }
}

/**
 * Registers for the feedback form's result using a LifecycleOwner that wraps the supplied
 * registry. Delivery therefore follows that registry's state rather than the lifecycle of this
 * composition.
 */
@Composable
private fun FeedbackResultListener(
    supportFragmentManager: FragmentManager,
    feedbackResultLifecycleRegistry: LifecycleRegistry,
    onFeedbackSubmitted: () -> Unit,
) {
    // Keyed on the fragment manager, so the listener is registered again only when a different
    // manager is supplied.
    LaunchedEffect(supportFragmentManager) {
        supportFragmentManager.setFragmentResultListener(
            FeedbackFormFragment::class.requestKey,
            object : LifecycleOwner {
                override val lifecycle: Lifecycle
                    get() = feedbackResultLifecycleRegistry
            }
        ) { _, bundle ->
            val isFeedbackSubmitted = bundle.getBoolean("FEEDBACK_TRACKED_BUNDLE_KEY")

            // Bundle.getBoolean returns false when the key is absent, so a result without the flag
            // is ignored.
            if (isFeedbackSubmitted) {
                onFeedbackSubmitted()
            }
        }
    }
}

/**
 * Registers for the sector-lock tooltip's result, tied to the current composition's lifecycle
 * owner.
 */
@Composable
private fun SectorLockTooltipResultListener(
    supportFragmentManager: FragmentManager,
    onSectorLockConfirm: (String, Int) -> Unit,
    onSectorLockClose: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(supportFragmentManager) {
        supportFragmentManager.setFragmentResultListener(
            SectorLockTooltipFragment::class.requestKey,
            lifecycleOwner
        ) { _, bundle ->
            val choice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the type-checked getSerializable is used; older versions use the
                // untyped call with a safe cast. Either path yields null when the value is missing
                // or of another type.
                bundle.getSerializable("bundle_key", SectorLockTooltipFragment.Choice::class.java)
            } else {
                bundle.getSerializable("bundle_key") as? SectorLockTooltipFragment.Choice
            }

            // A null or unknown choice falls into the no-op branch.
            when (choice) {
                is SectorLockTooltipFragment.Choice.Confirm -> {
                    onSectorLockConfirm(choice.sectorId, choice.sectorIndex)
                }

                is SectorLockTooltipFragment.Choice.Close -> {
                    onSectorLockClose()
                }

                else -> {
                    // no op
                }
            }
        }
    }
}

/**
 * Builds the Loaded list with a results-count header at position 0 and each banner after its
 * itinerary index. Example: itineraries [A,B,C] become [N,A,B,C], and a banner with index 1 is
 * inserted at 2, giving [N,A,B1,B,C]. Banners are inserted in list order, so each insert shifts
 * later positions. A second banner with index 2 lands at 3, giving [N,A,B1,B2,B,C]. The filter
 * compares against the original itinerary count, so an index equal to that count appends at the
 * end.
 */
private fun combine(
    banners: ImmutableList<IBanner>,
    uiState: ClassicResultsViewModel.UiState.Loaded
): ImmutableList<ResultVisual> {
    // The list is copied so the state's own itinerary list is never mutated by the inserts below.
    val itineraries: MutableList<ResultVisual> = uiState.itineraries.toMutableList()
    // display the number of results banner
    itineraries.add(0, BannerVisual(NumberOfResultsBanner(0, uiState.numberOfResults)))
    // skip banners positioned beyond the loaded itineraries
    banners
        .filter { it.index <= uiState.itineraries.size }
        .forEach { banner ->
            itineraries.add(banner.index + 1, BannerVisual(banner))
        }
    // Returned as an immutable list so Compose can treat it as stable input.
    return itineraries.toImmutableList()
}

/**
 * The unseen count fills the label's placeholder. The arrow icon has no content description
 * because the text already describes the button, and the test tag lets UI tests find that text.
 */
@Composable
private fun PillButtonContainerScope.UnseenResultsPillButton(
    number: Int,
    onClick: () -> Unit
) {
    val buttonTextLabel = stringResource(
        id = R.string.mobile_search_results_new_top_results,
        number
    )
    PillButton(
        onClick = onClick,
        icon = { Icon(Icons.ArrowUp, contentDescription = null) },
    ) {
        Text(
            buttonTextLabel,
            Modifier.testTag("PillButtonTag")
        )
    }
}
