/*
 * Renders a clickable banner for an unfinished booking: a padded row holding one tile, recolored
 * with the theme's info palette, whose description reads origin, search-type icon, destination.
 * The caller supplies the route strings and search type and handles the click, and the widget
 * keeps no state beyond a remembered color set.
 */
package com.draviria.android.feature.unfinishedbooking.impl.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.icon

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.Tile
import kiwi.orbit.compose.ui.foundation.ProvideColors
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

@Composable
fun UnfinishedBookingBannerWidget(
    from: String,
    to: String,
    searchType: IUnfinishedBookingEngine.SearchType,
    onBannerClick: () -> Unit,
) {
    // The test tag lets UI tests find the banner; padding is 16dp at both sides and the bottom,
    // with none on top.
    Row(
        modifier = Modifier
            .testTag("unfinished_booking_banner")
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Reading the theme colors during composition means a theme change recomposes the banner
        // with the new palette.
        val colors = OrbitTheme.colors
        // Tile drawn with the theme's info palette as surface and content colors.
        val customColors = remember(colors.info.subtle, colors.info.strong) {
            // The copy is rebuilt only when one of the two info colors changes; its other fields
            // keep the values read when it was last built. Both positional colors of content get
            // the info strong color.
            colors.copy(
                surface = colors.surface.copy(colors.info.subtle),
                content = colors.content.copy(colors.info.strong, colors.info.strong),
            )
        }

        // The custom palette applies only inside this block, so content outside the tile keeps the
        // normal theme colors.
        ProvideColors(colors = customColors) {
            // The title slot holds a decorative alert icon (no description) before the unfinished
            // booking title; the route is the description, and the whole tile calls onBannerClick.
            Tile(
                title = {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(painter = Icons.Alert, contentDescription = null)
                        ComposableSingletons_UnfinishedBookingBannerWidgetKt.lambda_1()
                    }
                },
                onClick = onBannerClick,
                description = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The merged style gives both route texts the bodyNormal typography.
                        ProvideMergedTextStyle(style = OrbitTheme.typography.bodyNormal) {
                            Text(text = from)
                            // The icon is 16dp with 4dp on each side, and its content description
                            // is the enum constant's name.
                            Icon(
                                painter = searchType.icon(),
                                contentDescription = searchType.name,
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(16.dp),
                            )
                            Text(text = to)
                        }
                    }
                },
            )
        }
    }
}
