/*
 * Shows the detail screen for one price alert, combining static text and images from the alert's
 * visual model with a deal list, loading flag and share URLs from a ViewModel created for that
 * alert. PriceAlertDetailScreen fills PriceAlertContent's composable slots, and PriceAlertContent
 * stacks a background image, a scrolling column of sections and, last, the top app bar. One
 * ScrollState is shared by the scrolling column and the top bar. The book, search and deal actions
 * open the alert's deep-link strings as ACTION_VIEW intents.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.pricealert.impl.ui.getVisual
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.shared.ui.compose.widgets.TripFromToText
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Scaffold
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun PriceAlertDetailScreen(priceAlert: PriceAlert, navController: NavController) {
    val context = LocalContext.current
    // Sharing is built from the activity that hosts this composition's context, and it is created
    // again on every recomposition because it is not remembered.
    val sharing = Sharing(context.requireActivity())
    // parametersOf hands the alert to Koin wrapped in Arguments, so the ViewModel it resolves is
    // built for this specific alert.
    val viewModel: PriceAlertDetailViewModel = koinViewModel {
        parametersOf(PriceAlertDetailViewModel.Arguments(priceAlert))
    }
    val visual = priceAlert.getVisual()
    // These flows are collected only while the lifecycle is at least STARTED, so the deal list and
    // loading flag stop updating in the background.
    val deals by viewModel.priceAlertDeals.collectAsStateWithLifecycle()
    val dealsLoading by viewModel.dealsLoading.collectAsStateWithLifecycle()
    // The same state goes to the scrolling column and to the top bar, so the bar can react to how
    // far the content has scrolled.
    val scroll = rememberScrollState()

    PriceAlertDetailScaffold {
        PriceAlertContent(
            destinationImageUrl = visual.destinationImageUrl,
            topAppBar = {
                PriceAlertDetailTopAppBar(
                    true,
                    title = { TripFromToText(visual.originName, visual.destinationName, visual.tripType) },
                    scrollState = scroll,
                    onNavigateUp = { navController.navigateUp() },
                    onShareButtonClick = { viewModel.onShareButtonClick() }
                )
            },
            detailHeader = { DetailHeader(visual) },
            bestDealSection = {
                BestDealSection(
                    flightVisuals = visual.flightVisuals,
                    onBookButtonClick = { openBooking(priceAlert, context) },
                    onSearchButtonClick = { openSearch(priceAlert, context) },
                )
            },
            dealsSection = {
                DealsSection(
                    destinationName = visual.destinationName,
                    deals = deals,
                    loading = dealsLoading,
                    onDealClick = { openDeal(it, context) }
                )
            },
            footerSection = {
                FooterSection(
                    visual,
                    viewModel = viewModel,
                    navController = navController
                )
            },
            scrollState = scroll
        )
    }

    // Keyed on the ViewModel, this runs once per instance. onDisplay must come first, because
    // collect suspends for as long as the flow is active. Each URL emitted after that opens the
    // share flow, and collection is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay()
        viewModel.sharingUrl.collect { sharing.shareUrl(it) }
    }
}

@Composable
private fun PriceAlertContent(
    destinationImageUrl: String,
    topAppBar: @Composable () -> Unit,
    detailHeader: @Composable ColumnScope.() -> Unit,
    bestDealSection: @Composable ColumnScope.() -> Unit,
    dealsSection: @Composable ColumnScope.() -> Unit,
    footerSection: @Composable ColumnScope.() -> Unit,
    scrollState: ScrollState,
) {
    // Box draws its children in order, so the image is at the back and the top bar, added last, is
    // drawn over the scrolling content.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        BackgroundImage(destinationImageUrl)
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header sits outside the surface-coloured column, so it gets no surface
            // background from this layout and the image behind can show through it.
            detailHeader()
            Column(
                modifier = Modifier.background(OrbitTheme.colors.surface.main),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The gaps are 24dp above the best deal, 12dp and an 8dp divider before 24dp above
                // the deals, then 32dp before the footer and 24dp at the end.
                Spacer(modifier = Modifier.height(24.dp))
                bestDealSection()
                Spacer(modifier = Modifier.height(12.dp))
                SectionDivider()
                Spacer(modifier = Modifier.height(24.dp))
                dealsSection()
                Spacer(modifier = Modifier.height(32.dp))
                footerSection()
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        topAppBar()
    }
}

@Composable
internal fun PriceAlertDetailScaffold(content: @Composable ColumnScope.() -> Unit) {
    // The test tag lets UI tests find this screen, and the Scaffold's inner padding is applied to
    // the content column.
    Scaffold(modifier = Modifier.testTag("price_alert_detail")) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            content = content
        )
    }
}

@Composable
private fun SectionDivider() {
    // The divider is a full-width 8dp band in the subtle surface colour.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(OrbitTheme.colors.surface.subtle)
    )
}

private fun openSearch(priceAlert: PriceAlert, context: Context) {
    // If no app can handle the parsed deep link, startActivity throws ActivityNotFoundException,
    // and nothing here catches it.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(priceAlert.searchDeepLink)))
}

private fun openBooking(priceAlert: PriceAlert, context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(priceAlert.bookingDeepLink)))
}

private fun openDeal(deal: PriceAlert.Deal, context: Context) {
    // A deal with a null booking link does nothing when clicked.
    deal.bookingDeepLink?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
}
