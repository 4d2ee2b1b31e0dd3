/*
 * Renders a bottom-sheet picker of booking providers: an optional highlighted provider button, a
 * header with a "powered by" credit and logo, a priced list of other providers, and an optional
 * "show more" row. The public entry point collects the view model's Visual state and hands it,
 * with the view model's click handlers, to a private stateless overload, so the layout depends
 * only on that snapshot and the callbacks. Clicks go back to the view model, and any new Visual it
 * emits recomposes the sheet.
 */
package com.draviria.android.feature.search.detail.impl.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.detail.impl.R
import com.draviria.android.feature.search.detail.impl.viewmodel.ProvidersPickerViewModel
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.shared.ui.compose.extension.nestedScroll

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ProvidersPickerScreen(viewModel: ProvidersPickerViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new Visual recomposes the stateless overload below.
    ProvidersPickerScreen(
        visual = viewModel.visual.collectAsStateWithLifecycle().value,
        onKiwiProviderClick = viewModel::onKiwiProviderClick,
        onProviderClick = viewModel::onItemClick,
        onShowMoreClick = viewModel::onShowMoreClick,
    )
}

/**
 * Modifier order matters: the nested-scroll interop connection comes before verticalScroll so the
 * sheet's scrolling can cooperate with a View-based host, and animateContentSize animates height
 * changes, such as the list growing after "show more".
 */
@Suppress("LongMethod")
@Composable
private fun ProvidersPickerScreen(
    visual: ProvidersPickerViewModel.Visual,
    onKiwiProviderClick: () -> Unit,
    onProviderClick: (TravelProvider) -> Unit,
    onShowMoreClick: () -> Unit,
) = BottomSheetLayout(
    modifier = Modifier
        .testTag("providers_picker")
        .nestedScroll(rememberNestedScrollInteropConnection())
        .verticalScroll(rememberScrollState())
        .animateContentSize(),
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The highlighted provider button appears only when kiwiProviderVisual is non-null, but
        // the header is always drawn, even when otherProvidersVisual is empty.
        visual.kiwiProviderVisual?.let { kiwiProviderVisual ->
            KiwiProviderButton(
                kiwiProviderVisual.name,
                kiwiProviderVisual.formattedPrice,
                onKiwiProviderClick
            )
        }
        OtherProvidersHeader()
        // With three providers and no "show more" row, rows 0 and 1 get dividers and row 2 does
        // not. With the row visible, all three get dividers.
        visual.otherProvidersVisual.forEachIndexed { idx, providerVisual ->
            ListChoice(
                onClick = { onProviderClick(providerVisual.provider) },
                secondaryContent = {
                    Text(
                        text = providerVisual.formattedPrice,
                        color = OrbitTheme.colors.primary.normal,
                    )
                },
                content = { Text(providerVisual.name) },
                // The last row gets no divider unless the "show more" row follows it.
                divider = visual.isShowMoreVisible || idx < visual.otherProvidersVisual.lastIndex,
                modifier = Modifier.testTag("provider"),
            )
        }

        // The "show more" row always comes last, so it never draws a divider.
        if (visual.isShowMoreVisible) {
            ListChoice(
                onClick = onShowMoreClick,
                modifier = Modifier.testTag("show_more"),
                divider = false,
                content = { Text(visual.moreText) },
            )
        }
    }
}

@Composable
private fun OtherProvidersHeader() {
    // The title's weight(1f) takes the free width, which pushes the credit text and logo to the
    // end of the row, 4dp apart.
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.mobile_search_other_booking_options),
            modifier = Modifier.weight(1f),
            style = OrbitTheme.typography.title4,
        )
        Text(
            text = stringResource(com.draviria.android.shared.base.R.string.mobile_general_powered_by),
            style = OrbitTheme.typography.bodySmall
        )
        Image(
            painter = painterResource(R.drawable.kayak_logo),
            contentDescription = stringResource(R.string.mobile_search_detail_kayak),
        )
    }
}

@Composable
private fun KiwiProviderButton(
    name: String,
    price: String,
    onClick: () -> Unit,
) {
    // The name takes the remaining width through weight(1f) and is start-aligned, so the price
    // sits at the button's end, 8dp from the name. The price is set to normal weight.
    ButtonPrimary(
        onClick = onClick,
        modifier = Modifier.testTag("kiwi_provider")
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start
        )
        Text(
            text = price,
            modifier = Modifier.padding(start = 8.dp),
            fontWeight = FontWeight.Normal
        )
    }
}
