/*
 * Lays out a card with an optional badge overlapping its top edge: the first child is the card,
 * the second the badge, and the card moves down by half the badge's height.
 */
package com.draviria.android.feature.card.ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal object CardItemMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The first child is required, since first() throws when there are no children.
        val cardPlaceable = measurables.first().measure(constraints)
        val badgePlaceable = measurables.getOrNull(1)?.measure(constraints)

        val badgeHeight = badgePlaceable?.height ?: 0

        // Width fills the maximum constraint. For example, a 100px card with a 20px badge gives a
        // height of 110.
        return layout(
            width = constraints.maxWidth,
            height = cardPlaceable.height + badgeHeight.div(2)
        ) {
            cardPlaceable.place(
                x = 0,
                y = badgeHeight.div(2)
            )

            // zIndex 1 draws the badge over the card, 24dp in from the left.
            badgePlaceable?.place(
                x = 24.dp.roundToPx(),
                y = 0,
                zIndex = 1f
            )
        }
    }
}
