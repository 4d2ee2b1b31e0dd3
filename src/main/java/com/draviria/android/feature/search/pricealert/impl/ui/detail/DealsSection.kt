/*
 * Renders a "flexible plans" section that shows a spinner while loading and then animates in up to
 * `maxItems` deal cards for a destination. `DealsSection` turns each `PriceAlert.Deal` into a
 * `DealVisual` through `getVisual` and hands it to `DealCard`. `DealCard` lays out the route, the
 * dates from `DealDates`, the carrier row and the price. Clicks travel back through a closure that
 * captures the original deal, so callers receive the domain object rather than the visual. Nothing
 * is remembered between recompositions; every frame is derived from the parameters.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.pricealert.impl.R
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.pricealert.impl.ui.DealVisual
import com.draviria.android.feature.search.pricealert.impl.ui.getVisual
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows the first `maxItems` deals in list order, so 5 deals with the default 3 render the first
 * three. A shorter list renders whole, and an empty list leaves only the title and message. `take`
 * throws `IllegalArgumentException` for a negative `maxItems`.
 */
@Composable
fun DealsSection(
    destinationName: String,
    deals: ImmutableList<PriceAlert.Deal>,
    loading: Boolean,
    onDealClick: (PriceAlert.Deal) -> Unit,
    maxItems: Int = 3
) {
    // The spinner sits outside `AnimatedVisibility`, so it vanishes at once when `loading` turns
    // false. At that moment the content below starts expanding and fading in.
    if (loading) {
        // The fixed 40dp height keeps the placeholder small and stable whatever size the spinner
        // has.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            contentAlignment = Alignment.Center,
            content = {
                CircularProgressIndicator()
            }
        )
    }
    // While `loading` is true the content is hidden. Only the enter transition is given here, so
    // hiding uses whatever exit `AnimatedVisibility` applies by default.
    AnimatedVisibility(
        visible = !loading,
        enter = expandVertically() + fadeIn(),
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                content = {
                    Text(
                        text = stringResource(R.string.mobile_search_price_alerts_title_flexible_plans),
                        style = OrbitTheme.typography.title3
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(
                            id = R.string.mobile_search_price_alerts_message_check_out_similar_dates,
                            destinationName
                        ),
                        emphasis = ContentEmphasis.Minor
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    deals.take(maxItems).forEach { deal ->
                        val visual = deal.getVisual()

                        // Each click lambda captures the deal from its own iteration, so
                        // `onDealClick` gets the matching domain deal and not the `DealVisual`.
                        // Every card carries the same test tag, so tests find the cards as a group
                        // and tell them apart by order.
                        DealCard(
                            visual = visual,
                            onClick = { onDealClick(deal) },
                            modifier = Modifier.testTag("deal_item")
                        )

                        // This gap follows every card, the last one included, which leaves 12dp of
                        // trailing space under the list.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            )
        }
    )
}

/**
 * Lays out the dates as two columns, with bold labels on the left and their values on the right.
 * The return row appears only when `returnDate` is non-null, so a one-way deal shows a single
 * departure line.
 */
@Composable
private fun DealDates(departureDate: String, returnDate: String?) {
    // `IntrinsicSize.Min` gives the row a definite height taken from its children's minimum
    // intrinsic heights. The label column fills that height with `fillMaxHeight`, and its
    // `weight(1f)` boxes split it equally between departure and return. That split keeps each
    // label level with its date value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                content = {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                        content = {
                            Text(
                                text = stringResource(R.string.mobile_search_price_alerts_meta_label_departure),
                                style = OrbitTheme.typography.bodySmallBold
                            )
                        }
                    )

                    if (returnDate != null) {
                        // This uses the same null check as the value column, so the labels and
                        // values always come in matching pairs.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center,
                            content = {
                                Text(
                                    text = stringResource(R.string.mobile_search_price_alerts_meta_label_return),
                                    style = OrbitTheme.typography.bodySmallBold
                                )
                            }
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.width(10.dp))

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                content = {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                        content = {
                            Text(
                                text = departureDate,
                                emphasis = ContentEmphasis.Subtle,
                                style = OrbitTheme.typography.bodyNormal
                            )
                        }
                    )

                    if (returnDate != null) {
                        // When this check fails there is no return value box, which matches the
                        // missing return label in the other column.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center,
                            content = {
                                Text(
                                    text = returnDate,
                                    emphasis = ContentEmphasis.Subtle,
                                    style = OrbitTheme.typography.bodyNormal
                                )
                            }
                        )
                    }
                }
            )
        }
    )
}

/**
 * The caller's `modifier`, such as the test tag, is applied before `fillMaxWidth` and `clickable`.
 * The whole card surface acts as one click target.
 */
@Composable
private fun DealCard(visual: DealVisual, onClick: () -> Unit, modifier: Modifier = Modifier) {
    SurfaceCard(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // The padding is uneven: 8dp on top and 12dp at the bottom. Inside the bottom row, the
        // `weight(1f)` spacer takes up all the free width, which pushes the price to the end edge
        // however many logos and badges come before it.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                TravelSummary(
                    originName = visual.originName,
                    destinationName = visual.destinationName,
                    travelIcon = Icons.FlightDirect
                )

                Spacer(modifier = Modifier.height(12.dp))

                DealDates(visual.departureDate, visual.returnDate)

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        CarrierLogos(visual.carrierLogos)

                        Spacer(modifier = Modifier.width(4.dp))

                        BadgeNeutral(modifier = Modifier.height(24.dp)) {
                            // All carrier type icons share one badge, each as a decorative image
                            // with no content description. If the list is empty, the 24dp badge
                            // still renders with no icons in it.
                            visual.carrierTypeIcons.forEach { icon ->
                                Image(painter = icon, contentDescription = null)
                            }
                        }

                        Spacer(modifier = Modifier.weight(1f))

                        Text(
                            text = visual.formattedPrice,
                            style = OrbitTheme.typography.title2,
                            color = OrbitTheme.colors.primary.normal
                        )
                    }
                )
            }
        )
    }
}
