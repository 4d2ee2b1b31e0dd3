/*
 * Renders a segment's info groups as a compact detail list in the small body text style.
 * ItinerarySegmentDetail walks the groups in order and hands each title and item list to
 * DetailGroup. DetailGroup draws a medium-weight heading above a column of icon rows, with a
 * rounded strip painted behind the icons.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.itinerary.api.Segment
import com.draviria.android.feature.itinerary.api.SegmentInfoGroup
import com.draviria.android.feature.itinerary.ui.extensions.painter

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ItinerarySegmentDetail(segment: Segment) {
    // Merges bodySmall into the current text style, so every Text below inherits it unless it sets
    // fields such as fontWeight itself.
    ProvideMergedTextStyle(OrbitTheme.typography.bodySmall) {
        // The track drawn in DetailGroup starts at this column's left edge and each icon's centre
        // sits 12dp in from it, so subtracting 12dp puts the icon centres on MainAxisOffset.
        Column(
            modifier = Modifier.padding(
                start = MainAxisOffset - 12.dp,
                end = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty infoGroups list leaves this column with no content.
            segment.infoGroups.forEach { group ->
                DetailGroup(
                    title = group.title,
                    items = group.items
                )
            }
        }
    }
}

@Composable
private fun DetailGroup(
    title: String,
    items: ImmutableList<SegmentInfoGroup.Item>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 32dp inset equals the icon's 4dp start padding plus its 16dp width plus its 12dp end
        // padding, so the title lines up with the item labels.
        Text(
            modifier = Modifier.padding(start = 32.dp, top = 8.dp, bottom = 4.dp),
            text = title,
            fontWeight = FontWeight.Medium
        )
        // The colour is read here because the drawBehind lambda is a draw scope, not a composable
        // one, and cannot read theme values.
        val surfaceMain = OrbitTheme.colors.surface.main
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                // Rounded vertical track drawn behind the item icons
                .drawBehind {
                    // The strip is 24dp wide, the 16dp icon plus 4dp on each side. A radius of
                    // half that width rounds both ends fully. The padding comes before drawBehind,
                    // so the strip covers the item rows but not the 8dp bottom gap.
                    drawRoundRect(
                        color = surfaceMain,
                        size = Size(
                            width = (16.dp + 8.dp).toPx(),
                            height = size.height
                        ),
                        cornerRadius = CornerRadius(
                            x = (16.dp + 8.dp).toPx() / 2,
                            y = (16.dp + 8.dp).toPx() / 2
                        )
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            items.forEach { item ->
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(start = 4.dp, end = 12.dp)
                            .size(16.dp),
                        painter = item.icon.painter,
                        contentDescription = null
                    )
                    // Weight makes the label take the width left over, pushing any value to the
                    // row's end.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = item.label
                    )
                    // When the value is null, the label alone fills the rest of the row.
                    item.value?.let { value ->
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = value,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}
