package com.draviria.android.feature.hotels.ui.booking.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.hotels.ui.booking.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun UsefulServicesWidget(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier and onClick go on the ListChoice, so the icon, text and chevron form
    // one click target.
    ListChoice(
        onClick = onClick,
        modifier = modifier,
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Both icons pass a null contentDescription, so screen readers treat them as
                // decorative and announce only the text beside them.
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

@Preview
@Composable
private fun UsefulServicesWidgetPreview() {
    // Orbit controls take their styling from OrbitTheme, so the preview wraps the widget in it.
    OrbitTheme {
        UsefulServicesWidget(onClick = {})
    }
}
