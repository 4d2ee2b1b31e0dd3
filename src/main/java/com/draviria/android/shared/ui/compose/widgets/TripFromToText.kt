/*
 * Shows two place names in a row with a trip-type icon between them. The icon is sized from the
 * text style's line height.
 */
package com.draviria.android.shared.ui.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

/** The shape of a trip, as its icon shows it between the two places. */
enum class TripType {
    OneWay,
    Return,
    Multicity,
    Nomad,
}

/**
 * Maps each TripType to its Orbit flight icon. The when is exhaustive, so any new enum entry needs
 * an icon here.
 */
@Composable
fun resolveTripIcon(tripType: TripType): Painter = when (tripType) {
    TripType.OneWay -> Icons.FlightDirect
    TripType.Return -> Icons.FlightReturn
    TripType.Multicity -> Icons.FlightMulticity
    TripType.Nomad -> Icons.FlightNomad
}

/**
 * "Source → target": the two places with the trip's icon between them, the icon as tall as the text's line.
 */
@Composable
fun TripFromToText(
    source: String,
    target: String,
    tripType: TripType,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // The line height is used only when it is in sp, and an unspecified or em height falls back to
    // 20dp. For example, 24.sp becomes 24dp at font scale 1.
    val iconSize = with(LocalDensity.current) { textStyle.lineHeight.takeIf { it.isSp }?.toDp() ?: 20.dp }
    // The items sit 4dp apart and are centred vertically, so the icon lines up with the middle of
    // the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = source, style = textStyle)
        // A null description keeps the icon out of accessibility, so a screen reader reads only
        // the two names.
        Icon(painter = resolveTripIcon(tripType), contentDescription = null, modifier = Modifier.size(iconSize))
        Text(text = target, style = textStyle)
    }
}
