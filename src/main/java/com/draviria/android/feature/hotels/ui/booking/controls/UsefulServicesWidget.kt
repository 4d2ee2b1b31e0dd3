/*
 * Builds the "useful services" entry points for hotel booking out of Orbit list rows. One overload
 * draws a single clickable row with a star, a label and a forward chevron, and passes taps to its
 * callback. The other lays out a padded column with a large heading above a list of action rows,
 * and each action appears only when its handler is non-null. Text styles reach the inner Text
 * calls through LocalTextStyle, not through style parameters.
 */
package com.draviria.android.feature.hotels.ui.booking.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.hotels.ui.booking.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

@Composable
fun UsefulServicesWidget(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The chevron in trailingIcon marks the row as navigation. Both icons have a null
    // contentDescription, so screen readers announce only the text label.
    ListChoice(
        onClick = onClick,
        modifier = modifier,
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    painter = Icons.StarFull,
                    contentDescription = null
                )

                Text(
                    text = stringResource(R.string.mobile_result_useful_services)
                )
            }
        },
        trailingIcon = {
            Icon(
                painter = Icons.ChevronForward,
                contentDescription = null
            )
        },
    )
}

/**
 * The preview is wrapped in OrbitTheme because the widget reads Orbit icons and typography from
 * the theme.
 */
@Preview
@Composable
private fun UsefulServicesWidgetPreview() {
    OrbitTheme {
        UsefulServicesWidget(onClick = {})
    }
}

@JvmName("UsefulServicesWidgetWithActions") // compiles to the same JVM signature as the overload above
@Composable
fun UsefulServicesWidget(
    onHotelClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Every parameter here has a default, so a call with no arguments resolves to this overload,
    // not to the one that requires onClick. With onHotelClick left null, the column shows only the
    // heading.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Title()
        Actions(
            onHotelClick = onHotelClick,
        )
    }
}

@Composable
private fun Title() {
    // Text takes its style from LocalTextStyle, so providing bodyLarge here styles the heading
    // without a style argument.
    CompositionLocalProvider(
        LocalTextStyle provides OrbitTheme.typography.bodyLarge,
    ) {
        Text(text = stringResource(id = R.string.common_useful_services))
    }
}

@Composable
private fun Actions(onHotelClick: (() -> Unit)?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Hotel entry is shown only when a click handler is provided
        if (onHotelClick != null) {
            Action(
                icon = Icons.Accommodation,
                title = stringResource(id = R.string.mobile_mmb_trip_services_hotel),
                onClick = onHotelClick,
            )
        }
    }
}

/**
 * The empty trailingIcon lambda leaves the trailing slot blank, and withSeparator = false drops
 * the divider between consecutive actions.
 */
@Composable
private fun Action(icon: Painter, title: String, onClick: () -> Unit) {
    ListChoice(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        trailingIcon = {},
        withSeparator = false,
        title = {
            CompositionLocalProvider(
                LocalTextStyle provides OrbitTheme.typography.bodyNormalMedium,
            ) {
                // Top alignment keeps the icon level with the first line of text when a long title
                // wraps.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                    )
                    Text(text = title)
                }
            }
        }
    )
}
