/*
 * Renders the price block of an itinerary card: an optional cheaper-than-airline badge, the
 * current price, an optional struck-through original price and an optional per-passenger label.
 * PriceSection picks the layout from priceParams.priceSectionVariant. BlackPriceStart gets the
 * start-aligned layout and every other variant gets the end-aligned one. Both layouts share the
 * private price composables. The current price's color comes from the highlight flag and the
 * variant, and two callbacks tell the caller when the badge is displayed or clicked.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.format
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentColor

@Composable
internal fun PriceSection(
    cheaperThanAirlineVisible: Boolean,
    hasTier1Price: Boolean,
    priceParams: PriceParams,
    onCheaperThanAirlineClick: () -> Unit,
    onCheaperThanAirlineDisplay: () -> Unit,
) {
    // Keyed on hasTier1Price, so the display callback fires on first composition and again each
    // time that flag changes. It runs whether or not the badge is visible.
    LaunchedEffect(hasTier1Price) {
        onCheaperThanAirlineDisplay()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("price_widget"),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The badge sits above the price rows because the Column stacks its children in order, 2dp
        // apart.
        if (cheaperThanAirlineVisible) {
            CheaperThanAirline(onCheaperThanAirlineClick)
        }

        if (priceParams.priceSectionVariant == ClassicResultsViewModel.PriceSectionVariant.BlackPriceStart) {
            PriceStartAlignment(
                originalPrice = priceParams.originalPrice,
                price = priceParams.price,
                pricePassengerLabel = priceParams.pricePassengerLabel,
                showKayakHighlight = priceParams.showKayakHighlight,
            )
        } else {
            PriceEndAlignment(
                originalPrice = priceParams.originalPrice,
                price = priceParams.price,
                pricePassengerLabel = priceParams.pricePassengerLabel,
                showKayakHighlight = priceParams.showKayakHighlight,
                testedVariant = priceParams.priceSectionVariant == ClassicResultsViewModel.PriceSectionVariant.BlackPriceEnd,
            )
        }
    }
}

@Composable
fun PriceEndAlignment(
    originalPrice: Money?,
    price: Money,
    pricePassengerLabel: String?,
    showKayakHighlight: Boolean,
    testedVariant: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Here the original price is placed left of the current price. Both children align by
        // baseline, so the smaller title6 text lines up with the title2 price.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            originalPrice?.let {
                OriginalPrice(originalPrice = it)
            }

            CurrentPrice(
                price = price,
                testedVariant = testedVariant,
                showKayakHighlight = showKayakHighlight,
            )
        }
        pricePassengerLabel?.let {
            PricePerPassenger(it)
        }
    }
}

@Composable
fun PriceStartAlignment(
    originalPrice: Money?,
    price: Money,
    pricePassengerLabel: String?,
    showKayakHighlight: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Always passes testedVariant as true, so this layout shows the content color unless
            // the highlight is on. The original price follows the current price instead of leading
            // it.
            CurrentPrice(
                price = price,
                testedVariant = true,
                showKayakHighlight = showKayakHighlight,
            )
            originalPrice?.let {
                OriginalPrice(originalPrice = it)
            }
        }

        pricePassengerLabel?.let {
            PricePerPassenger(it)
        }
    }
}

@Composable
private fun CheaperThanAirline(onClick: () -> Unit) {
    // clickable is applied before padding, so the 6dp vertical padding is part of the tap target.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = 6.dp)
            .testTag("CheaperThanAirlineTag"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Providing the primary color through LocalContentColor tints the content emitted by
        // Tier1Badge that reads it, without passing a color to each child.
        CompositionLocalProvider(LocalContentColor provides OrbitTheme.colors.primary.normal) {
            Tier1Badge()
        }
    }
}

@Composable
private fun Tier1Badge() {
    // Emits two children and has no layout of its own, so the caller's Row places them side by
    // side, 4dp apart.
    Icon(
        Icons.InformationCircle,
        contentDescription = null,
    )
    Text(
        text = stringResource(R.string.mobile_search_results_sector_cheaper_than_airline),
        style = OrbitTheme.typography.bodyNormalMedium,
    )
}

@Composable
private fun RowScope.OriginalPrice(originalPrice: Money) {
    // Formatted with withSymbol = false. CurrentPrice instead uses the format defaults with
    // grouping turned on.
    val priceWithoutCurrency = originalPrice.format(withSymbol = false)
    Text(
        text = priceWithoutCurrency,
        modifier = Modifier
            .alignByBaseline()
            .testTag("OriginalPriceTag"),
        emphasis = ContentEmphasis.Subtle,
        textDecoration = TextDecoration.LineThrough,
        style = OrbitTheme.typography.title6,
    )
}

@Composable
private fun RowScope.CurrentPrice(
    price: Money,
    testedVariant: Boolean,
    showKayakHighlight: Boolean,
) {
    // The highlight takes precedence over the variant. With highlight false and testedVariant true
    // the result is content.normal, and with both false it is primary.normal.
    val color = when {
        showKayakHighlight -> OrbitTheme.colors.info.normal
        testedVariant -> OrbitTheme.colors.content.normal
        else -> OrbitTheme.colors.primary.normal
    }
    // alignByBaseline needs the RowScope receiver, which is why both price composables are
    // RowScope extensions.
    Text(
        text = price.format(withGrouping = true),
        modifier = Modifier
            .alignByBaseline()
            .testTag("CurrentPriceTag"),
        color = color,
        style = OrbitTheme.typography.title2,
    )
}

@Composable
fun PricePerPassenger(pricePassengerLabel: String) {
    // Subtle small body text that both layouts place under the price row only when a label is
    // given.
    Text(
        text = pricePassengerLabel,
        emphasis = ContentEmphasis.Subtle,
        style = OrbitTheme.typography.bodySmall,
    )
}
