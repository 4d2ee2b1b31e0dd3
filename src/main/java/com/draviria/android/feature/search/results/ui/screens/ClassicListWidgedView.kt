/*
 * Shows travel results in a RecyclerView hosted inside Compose, and reports the adapter and the
 * view to the caller through action events. ClassicListWidgetView builds one layout manager and
 * one adapter, then pushes the visuals and the sector count into the adapter when the view is
 * created and again whenever the visuals change. SavedStateHandler keeps that layout manager's
 * scroll position in saveable state. It restores the position on start and captures it on stop or
 * disposal. The setup extension routes the adapter's callbacks to the banner and classic view
 * models and to the disclaimer pickers.
 */
package com.draviria.android.feature.search.results.ui.screens

import android.content.Context
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.adapter.TravelResultViewHolder
import com.draviria.android.feature.search.results.ui.adapter.TravelResultsAdapter
import com.draviria.android.feature.search.results.ui.adapter.UnseenItemsHighlighter
import com.draviria.android.feature.search.results.ui.fragment.CheaperThanAirlineDisclaimerFragment
import com.draviria.android.feature.search.results.ui.fragment.FeedbackFormFragment
import com.draviria.android.feature.search.results.ui.fragment.ScarcityLegalDisclaimerFragment
import com.draviria.android.feature.search.results.ui.screens.banner.BannerEvent
import com.draviria.android.feature.search.results.ui.viewmodel.BannersViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.visual.model.ResultVisual
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.uiview.R as UiViewR
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

@Composable
internal fun ClassicListWidgetView(
    highlighter: UnseenItemsHighlighter<ResultVisual, TravelResultViewHolder>,
    sectorCount: Int,
    visuals: ImmutableList<ResultVisual>,
    onActionEvent: (ActionEvent) -> Unit,
) {
    val context: Context = LocalContext.current
    val scope: Scope = currentKoinScope()
    // Fetched once per Koin scope, so the adapter always receives the same helper instance across
    // recompositions.
    val resourcesHelper: ResourcesHelper = remember(scope) { scope.get<ResourcesHelper>() }
    // One instance per context is shared by the adapter, the RecyclerView and SavedStateHandler,
    // so the scroll state that is saved and restored belongs to the list actually shown.
    val linearLayoutManager: LinearLayoutManager = remember(context) {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // Starts as null and receives the RecyclerView only when the AndroidView factory runs.
    val list: MutableState<RecyclerView?> = remember { mutableStateOf(null) }
    // A new adapter is built only when the highlighter or the layout manager changes, and each new
    // one is announced once through RecyclerAdapterCreate.
    val adapter = remember(highlighter, linearLayoutManager) {
        TravelResultsAdapter(
            highlighter = highlighter,
            layoutManager = linearLayoutManager,
            resources = resourcesHelper,
            onNextPageRequired = { onActionEvent(ActionEvent.NextPageRequired) },
        ).also { onActionEvent(ActionEvent.RecyclerAdapterCreate(it)) }
    }

    SavedStateHandler(manager = linearLayoutManager)

    // Keyed on visuals only, so a change in sectorCount alone does not restart this effect.
    LaunchedEffect(visuals) {
        adapter.setResults(visuals)
        adapter.sectorCount = sectorCount
    }
    AndroidView(
        factory = { context ->
            val sidePadding = context.resources.getDimensionPixelSize(UiViewR.dimen.margin_medium)
            val topBottomPadding = context.resources.getDimensionPixelSize(UiViewR.dimen.margin_huge)
            RecyclerView(context).apply {
                // Tells the RecyclerView that adapter content changes do not alter its own size,
                // letting it skip relayout of itself on item updates.
                this.setHasFixedSize(true)
                this.setPadding(
                    sidePadding,
                    topBottomPadding,
                    sidePadding,
                    topBottomPadding,
                )
                this.adapter = adapter
                // Lets items scroll through the padded top and bottom areas instead of being
                // clipped at the padding edge.
                this.clipToPadding = false
                // A fixed view id, which Android view lookup and view state handling rely on.
                this.id = R.id.results_list
                this.layoutManager = linearLayoutManager
                list.value = this
                onActionEvent(ActionEvent.RecyclerViewCreate(this))
                // Loads the current visuals at creation too, so the new list is filled without
                // depending on when the LaunchedEffect runs.
                adapter.setResults(visuals)
                adapter.sectorCount = sectorCount
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .loadingSemantics(false)
            .testTag(TEST_TAG_CLASSIC_LIST_SEMANTICS),
    )
}

private const val TEST_TAG_CLASSIC_LIST_SEMANTICS = "ClassicListSemantics"

// Keeps the layout manager's scroll state across stops and configuration changes
@Composable
private fun SavedStateHandler(manager: LinearLayoutManager) {
    // The explicit key and the Parcelable value let the saved layout state survive configuration
    // changes and saved-instance restoration.
    val mapSaver = rememberSaveable(
        key = "LinearLayoutManagerState",
    ) {
        mutableStateOf<Parcelable?>(null)
    }
    // Restarts for a new manager. On the first start the saved value is null, so nothing is
    // restored.
    LifecycleStartEffect(manager) {
        mapSaver.value?.let { manager.onRestoreInstanceState(it) }

        onStopOrDispose {
            // Captured on stop as well as on dispose, so the next start or recreation restores the
            // latest scroll position.
            mapSaver.value = manager.onSaveInstanceState()
        }
    }
}

// Wires the adapter callbacks to the view models and the disclaimer pickers
internal fun TravelResultsAdapter.setup(
    context: Context,
    bannersViewModel: BannersViewModel,
    classicViewModel: ClassicResultsViewModel,
) {
    // Most banner events go to BannersViewModel. FeedbackClick instead opens the feedback form
    // picker, and any other event is ignored.
    bannerEventListener = { event ->
        when (event) {
            BannerEvent.AddBagsClick -> bannersViewModel.onAddBagsClick()
            BannerEvent.AddBagsClose -> bannersViewModel.onAddBagsClose()
            BannerEvent.AddCabinBagsClick -> bannersViewModel.onAddCabinBagsClick()
            BannerEvent.FeedbackClick -> context.showPicker(FeedbackFormFragment.newInstance())
            BannerEvent.NomadClick -> bannersViewModel.onNomadClick()
            BannerEvent.NomadClose -> bannersViewModel.onNomadClose()
            BannerEvent.PriceAlertClick -> bannersViewModel.onPriceAlertClick()
            BannerEvent.TravelTipClick -> bannersViewModel.onTravelTipClick()
            BannerEvent.TravelTipClose -> bannersViewModel.onTravelTipClose()
            else -> Unit
        }
    }

    // Method references, so click and sector swipe payloads pass straight to the classic view
    // model.
    resultClickListener = classicViewModel::onResultClick
    resultSectorSwipedListener = classicViewModel::onSectorLockChange
    // Opens the disclaimer picker first and then records the info button click for tracking.
    cheaperThanAirlineClickListener = {
        context.showPicker(CheaperThanAirlineDisclaimerFragment.newInstance())
        classicViewModel.trackInfoButtonClickedEvent()
    }
    cheaperThanAirlineDisplayListener = classicViewModel::trackCheaperItineraryDisplayed
    scarcityClickListener = {
        context.showPicker(ScarcityLegalDisclaimerFragment.newInstance())
    }
}
