/*
 * Renders a three-page swipeable wizard over the given places, with a close bar, a breadcrumb
 * indicator and a next/finish button. The view-model overload only wires its places and handlers
 * into the stateless overload. That overload owns the pager state and shares it with the carousel,
 * breadcrumbs and button, so all of them track the same current page. The button moves forward one
 * page at a time and reports completion only on the last page.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.wizard.Places
import com.draviria.android.feature.truehiddencities.wizard.TrueHiddenCitiesWizardViewModel
import com.draviria.android.feature.truehiddencities.wizard.screens.controls.BreadCrumbs
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kotlinx.coroutines.launch

@Composable
internal fun TrueHiddenCitiesWizardScreen(viewModel: TrueHiddenCitiesWizardViewModel) {
    TrueHiddenCitiesWizardScreen(
        places = viewModel.places,
        onStepVisible = viewModel::onStepVisible,
        onFinishClick = viewModel::onFinishClicked,
        onCloseClick = viewModel::onCloseClicked
    )
}

@Suppress("OPT_IN_USAGE")
@Composable
internal fun TrueHiddenCitiesWizardScreen(
    places: Places,
    onStepVisible: (Int) -> Unit,
    onFinishClick: () -> Unit,
    onCloseClick: (Int) -> Unit
) {
    // The pager and the breadcrumbs share this page count, while NextButton treats index 2 as the
    // last page, so the two must change together.
    val pages = 3
    val state = rememberPagerState(
        initialPage = 0,
        pageCount = { pages }
    )

    // This runs during composition and reads currentPage, so it runs again on each recomposition
    // and may report the same index more than once.
    onStepVisible(state.currentPage)

    Box(
        modifier = Modifier
            .background(OrbitTheme.colors.surface.main)
            .testTag("true_hidden_cities_wizard"),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                title = {},
                onNavigateUp = { onCloseClick(state.currentPage) },
                navigationIcon = TopAppBarIcons.Close,
            )
            Carousel(places, state)
        }
        // Aligning this column to the bottom of the Box overlays it on the carousel instead of
        // stacking it below.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BreadCrumbs(pages, state.currentPage)
            NextButton(state, onFinishClick)
        }
    }
}

@Composable
private fun NextButton(state: PagerState, onFinishClick: () -> Unit) {
    val scope = rememberCoroutineScope()

    ButtonPrimary(
        onClick = {
            val currentPage = state.currentPage
            if (currentPage == 2) { onFinishClick() } else {
                // Scrolling animates, so it needs a coroutine. For example, a tap on page 0
                // scrolls to page 1, and a tap on page 2 calls onFinishClick instead.
                scope.launch { state.animateScrollToPage(currentPage + 1) }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
            .testTag("button_next")
    ) {
        Text(
            text = stringResource(
                id = if (state.currentPage == 2) {
                    R.string.mobile_hidden_cities_guide_button_i_understand
                } else {
                    R.string.mobile_hidden_cities_guide_button_next
                }
            )
        )
    }
}
