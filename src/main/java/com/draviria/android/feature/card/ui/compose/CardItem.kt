/*
 * Renders one saved payment card as a tappable surface with a horizontal gradient, showing its
 * number thumbnail, type logo, holder name and expiry date. For the default card it also shows a
 * badge. CardItem puts the card body and the optional badge into a custom Layout and leaves their
 * sizing and placement to CardItemMeasurePolicy. SavedCardHolder reads the colours and logo from
 * the card's cardTypeVisual. A tap passes the same CardVisual back through onCardClick, so the
 * caller can tell which card was chosen.
 */
package com.draviria.android.feature.card.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.card.api.model.visual.CardVisual
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeInfo
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

/**
 * The caller decides what a tap does; this composable only forwards the clicked CardVisual and
 * holds no state of its own.
 */
@Composable
public fun CardItem(
    visual: CardVisual,
    modifier: Modifier = Modifier,
    onCardClick: (CardVisual) -> Unit,
) {
    // The measure policy gets one child or two, always in this order: the card surface first, then
    // the badge only when the card is default.
    Layout(
        content = {
            SavedCardHolder(
                visual = visual,
                onCardClick = onCardClick
            )
            if (visual.isDefault) {
                // A non-default card emits no badge node at all, rather than a hidden one.
                BadgeInfo {
                    Text(text = stringResource(R.string.mobile_profile_payment_cards_card_info_default))
                }
            }
        },
        modifier = modifier,
        measurePolicy = CardItemMeasurePolicy
    )
}

@Composable
private fun SavedCardHolder(
    visual: CardVisual,
    onCardClick: (CardVisual) -> Unit,
) {
    // The large theme shape becomes the receiver here, so `shape = this` passes it to SurfaceCard.
    with(OrbitTheme.shapes.large) {
        SurfaceCard(
            onClick = { onCardClick(visual) },
            shape = this,
        ) {
            // Both colours are Longs, and Color(Long) reads them as 0xAARRGGBB, so the alpha byte
            // must be set; for example, 0xFF000000 is opaque black, while 0x000000 would be fully
            // transparent.
            val backgroundColorDescription = visual.cardTypeVisual.background

            // The background comes before the padding, so the gradient fills the whole card,
            // padding included, and only the content is inset.
            Column(
                modifier = Modifier
                    .background(brush = Brush.horizontalGradient(listOf(
                        Color(backgroundColorDescription.startColor),
                        Color(backgroundColorDescription.endColor)
                    )))
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives this column all the width the logo does not use, so the logo
                    // stays pinned to the right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.mobile_profile_payment_cards_card_info_card_number)
                        )

                        // The thumbnail is shown exactly as stored; no masking or formatting
                        // happens here.
                        Text(
                            text = visual.numberThumbnail,
                            style = OrbitTheme.typography.title3
                        )
                    }

                    // The logo is an Int resource id from the card type, and its null description
                    // keeps screen readers from announcing it.
                    Image(
                        painter = painterResource(id = visual.cardTypeVisual.logo),
                        contentDescription = null
                    )
                }

                // Top alignment keeps the holder and expiry labels on the same line even when
                // their values differ in height.
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.mobile_profile_payment_cards_card_info_cardholder)
                        )

                        // Long holder names are held to one line so the row height stays fixed.
                        Text(
                            text = visual.cardHolder,
                            maxLines = 1,
                            style = OrbitTheme.typography.title3
                        )
                    }

                    // With no weight, the expiry column takes only the width its content needs and
                    // sits after the weighted holder column.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = stringResource(R.string.mobile_profile_payment_cards_card_info_exp_date)
                        )

                        Text(
                            text = visual.expirationDate,
                            style = OrbitTheme.typography.title3
                        )
                    }
                }
            }
        }
    }
}

// Content of the "default card" badge
private val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.mobile_mmb_payment_cc_management_label_default)
    )
}
