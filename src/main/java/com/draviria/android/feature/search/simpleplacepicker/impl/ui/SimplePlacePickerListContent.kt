/*
 * Renders the place picker as a lazy list: an optional location section (header, nearest place,
 * permission prompt), then every place from listItems, then a bottom spacer. Place rows and the
 * permission row both go through GeneralListItem, which wraps an Orbit ListChoice with test tags,
 * an optional subtitle and an icon tint. Place rows pass only the clicked place's id up through
 * onPlaceClick, while the permission row calls onPermissionClick directly.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.applyEmphasis

import kotlinx.collections.immutable.ImmutableList

@Composable
@Suppress("LongMethod")
internal fun SimplePlacePickerListContent(
    isRequestPermissionVisible: Boolean,
    isYourLocationVisible: Boolean,
    listItems: ImmutableList<SimplePlace>,
    nearestPlace: SimplePlace?,
    onPlaceClick: (placeId: String) -> Unit,
    onPermissionClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()
) {
    LazyColumn(
        contentPadding = contentPadding
    ) {
        // The nearest place and the permission prompt are nested here, so when
        // isYourLocationVisible is false both are skipped whatever nearestPlace and
        // isRequestPermissionVisible hold.
        if (isYourLocationVisible) {
            item {
                YourLocationsHeader()
            }

            // A null nearestPlace drops only its row; the header still shows, alone or above the
            // permission prompt.
            if (nearestPlace != null) {
                item {
                    PlaceItem(
                        simplePlace = nearestPlace,
                        onPlaceClick = onPlaceClick,
                        // "A" marks an airport
                        icon = when (nearestPlace.placeType) {
                            "A" -> Icons.AirplaneUp
                            else -> Icons.City
                        }
                    )
                }
            }

            if (isRequestPermissionVisible) {
                item {
                    RequestPermissionItem(
                        stringResource(id = R.string.mobile_search_place_picker_button_current_location),
                        stringResource(id = R.string.mobile_search_place_picker_enable_location),
                        onClick = onPermissionClick
                    )
                }
            }
        }
        // Places follow the location section in the given order; nothing removes a place equal to
        // nearestPlace, so the same place can appear twice.
        items(listItems) {
            PlaceItem(
                simplePlace = it,
                onPlaceClick = onPlaceClick,
                icon = when (it.placeType) {
                    "A" -> Icons.AirplaneUp
                    else -> Icons.City
                }
            )
        }

        // Adds 60 dp of blank space after the last row, on top of the bottom contentPadding.
        item { Spacer(modifier = modifier.height(60.dp)) }
    }
}

@Composable
internal fun YourLocationsHeader(
    modifier: Modifier = Modifier
) {
    // Only the start and top get padding, so the header sits flush with the row below it.
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = stringResource(id = R.string.mobile_search_place_picker_header_your_locations),
            style = OrbitTheme.typography.bodyLargeBold
        )
    }
}

@Composable
private fun RequestPermissionItem(title: String, subtitle: String, onClick: () -> Unit) {
    // Passing a real tint, not Color.Unspecified, keeps the GPS icon in the theme's primary color
    // instead of the dimmed default that place rows get.
    GeneralListItem(
        title = title,
        subtitle = subtitle,
        icon = Icons.GpsIos,
        onClick = onClick,
        iconTint = OrbitTheme.colors.primary.normal
    )
}

@Composable
internal fun PlaceItem(simplePlace: SimplePlace, onPlaceClick: (String) -> Unit, icon: Painter) {
    // The lambda captures simplePlace so the callback gets its id; the country becomes the
    // subtitle, which GeneralListItem hides when null or empty.
    GeneralListItem(
        title = simplePlace.name,
        subtitle = simplePlace.country,
        icon = icon,
        onClick = { onPlaceClick.invoke(simplePlace.id) },
        iconTint = Color.Unspecified
    )
}

@Composable
@Suppress("ModifierReused")
private fun GeneralListItem(
    title: String,
    subtitle: String?,
    icon: Painter,
    onClick: () -> Unit,
    iconTint: Color,
    modifier: Modifier = Modifier
) {
    // Every row, the permission row included, carries the same "simple_place_item" tag, so a tag
    // lookup in tests matches several nodes.
    ListChoice(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .testTag("simple_place_item"),
        title = {
            Text(
                text = title,
                modifier = Modifier.testTag("simple_place_title")
            )
        },
        description = {
            if (!subtitle.isNullOrEmpty()) {
                // With a null or empty subtitle the description slot stays empty and the row shows
                // only the title.
                Text(
                    subtitle,
                    modifier = Modifier.testTag("simple_place_subtitle")
                )
            }
        },
        icon = {
            Icon(
                painter = icon,
                contentDescription = null,
                tint = if (iconTint == Color.Unspecified) {
                    // Color.Unspecified works as a marker for the default: the icon takes the
                    // surrounding content color at minor emphasis. PlaceItem always lands here and
                    // RequestPermissionItem never does.
                    applyEmphasis(LocalContentColor.current, ContentEmphasis.Minor)
                } else {
                    iconTint
                }
            )
        }
    )
}
