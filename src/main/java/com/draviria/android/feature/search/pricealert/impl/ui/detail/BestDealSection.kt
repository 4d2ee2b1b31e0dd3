/*
 * Shows the best deal for a price alert, or an empty-state prompt with a search action when there
 * are no flight visuals. BestDealSection picks between NoResultSection and the deal layout.
 * BestDealCard stacks an outbound FlightCard, an optional inbound FlightCard and a BookingCard
 * priced from the first visual. Each card after the first gets a dashed divider over its top edge,
 * drawn by drawDashedDivider inside drawWithContent. The search and book callbacks are passed
 * through unchanged to the buttons.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.pricealert.impl.R
import com.draviria.android.feature.search.pricealert.impl.ui.FlightVisual

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun BestDealSection(
    flightVisuals: ImmutableList<FlightVisual>,
    onBookButtonClick: () -> Unit,
    onSearchButtonClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // An empty list goes to the no-results layout, which also keeps BestDealCard from reading
        // index 0 of an empty list.
        if (flightVisuals.isEmpty()) {
            NoResultSection(onSearchButtonClick)
        } else {
            Text(style = OrbitTheme.typography.title3, text = stringResource(R.string.mobile_search_price_alerts_title_best_deal))
            Spacer(modifier = Modifier.height(12.dp))
            BestDealCard(flightVisuals, onBookButtonClick)
            Spacer(modifier = Modifier.height(12.dp))
            ButtonLinkPrimary(
                onClick = onSearchButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("search_button"),
            ) { Text(text = stringResource(R.string.mobile_search_price_alerts_action_search)) }
        }
    }
}

@Composable
private fun BestDealCard(
    flightVisuals: ImmutableList<FlightVisual>,
    onBookButtonClick: () -> Unit,
) {
    // Theme colours are read here during composition and captured by the draw lambdas below, which
    // run in the draw phase and cannot read the theme.
    val cutoutColor = OrbitTheme.colors.surface.main
    val dividerColor = OrbitTheme.colors.surface.normalAlt
    Column {
        FlightCard(
            { Text(text = stringResource(R.string.mobile_search_price_alerts_title_outbound)) },
            flightVisuals[0],
            Modifier.fillMaxWidth(),
        )
        // Only indices 0 and 1 are shown, as outbound and inbound; further entries are ignored.
        // With one visual the result is an outbound card plus a booking card with one divider;
        // with two visuals there are two dividers.
        if (flightVisuals.size > 1) {
            FlightCard(
                { Text(text = stringResource(R.string.mobile_search_price_alerts_title_inbound)) },
                flightVisuals[1],
                Modifier
                    .fillMaxWidth()
                    .drawWithContent {
                        // Content is drawn first so the divider paints over the card's own top
                        // edge.
                        drawContent()
                        drawDashedDivider(
                            cutoutColor = cutoutColor,
                            dividerColor = dividerColor,
                        )
                    },
            )
        }
        // Price change, its visuals and the current price all come from the first visual only,
        // even when an inbound leg is shown.
        BookingCard(
            flightVisuals[0].priceChange,
            flightVisuals[0].priceChangeVisualInfo,
            flightVisuals[0].currentPrice,
            onBookButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent {
                    drawContent()
                    drawDashedDivider(
                        cutoutColor = cutoutColor,
                        dividerColor = dividerColor,
                    )
                },
        )
    }
}

@Composable
private fun NoResultSection(onSearchButtonClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // requiredWidth keeps the illustration at 185dp even if the parent offers less width.
        Image(
            painter = Illustrations.NoResults,
            contentDescription = null,
            modifier = Modifier.requiredWidth(185.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.mobile_search_price_alerts_title_no_search_results),
            style = OrbitTheme.typography.title4,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.mobile_search_price_alerts_message_check_out_similar_offers),
            style = OrbitTheme.typography.bodyNormal,
            emphasis = ContentEmphasis.Subtle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        ButtonPrimary(
            onClick = onSearchButtonClick,
            modifier = Modifier.testTag("no_results_search_button"),
        ) { Text(text = stringResource(R.string.mobile_search_price_alerts_action_search)) }
    }
}

@Composable
private fun BookingCard(
    priceChangeAmount: String?,
    priceChangeVisualInfo: Pair<Painter, Color>?,
    currentPrice: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SurfaceCard(modifier = modifier) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The indicator appears only when the amount is non-blank and visual info is
                // present; otherwise the row holds just the spacer and the price.
                if (!priceChangeAmount.isNullOrBlank() && priceChangeVisualInfo != null) {
                    Row(verticalAlignment = Alignment.Top) {
                        // The pair's first value is the icon and its second is the tint, which is
                        // applied to both the icon and the amount text.
                        Image(
                            painter = priceChangeVisualInfo.first,
                            contentDescription = null,
                            modifier = Modifier.requiredHeight(16.dp),
                            colorFilter = ColorFilter.tint(priceChangeVisualInfo.second),
                        )
                        Text(
                            text = priceChangeAmount,
                            color = priceChangeVisualInfo.second,
                            style = OrbitTheme.typography.bodySmall,
                        )
                    }
                }
                // The weighted spacer takes the leftover width, so the price stays at the end of
                // the row whether or not the indicator is shown.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = currentPrice,
                    color = OrbitTheme.colors.primary.normal,
                    style = OrbitTheme.typography.title2,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            ButtonPrimary(
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("book_button"),
            ) { Text(text = stringResource(R.string.mobile_viewall_action_book)) }
        }
    }
}

/**
 * Draws a thick line in the surface color along the top edge, then a dashed line over it.
 */
private fun DrawScope.drawDashedDivider(
    cutoutColor: Color,
    dividerColor: Color,
) {
    // These sizes are raw pixels, not dp, so the divider's physical thickness changes with screen
    // density. The 10px stroke is centred on y = 0, so it spans y = -5 to 5, and half of it falls
    // above the card.
    val cutoutSize = 10f
    // The same inset applies on both ends, so on a 300px-wide card the line runs from x = 10 to x
    // = 290.
    val dividerHorizontalPadding = 10f
    val dividerStrokeWidth = 5f

    // Each dash is 10px on and 15px off, starting at phase 0. A 280px line therefore holds 11 full
    // 25px cycles plus a final 5px partial dash.
    val dashPathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 15f), 0f)
    drawLine(
        color = cutoutColor,
        strokeWidth = cutoutSize,
        start = Offset(dividerHorizontalPadding, 0f),
        end = Offset(size.width - dividerHorizontalPadding, 0f),
    )
    // This is drawn after the solid band, so the dashes sit on top of it. Because the 5px stroke
    // is narrower than the 10px band, the band's colour shows above and below each dash and in
    // every gap.
    drawLine(
        color = dividerColor,
        strokeWidth = dividerStrokeWidth,
        start = Offset(dividerHorizontalPadding, 0f),
        end = Offset(size.width - dividerHorizontalPadding, 0f),
        pathEffect = dashPathEffect,
    )
}
