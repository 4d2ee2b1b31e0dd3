/*
 * Shows a confirmation screen once co-traveler sharing has finished. The scaffold's top bar has a
 * close icon, and its action slot has a full-width OK button; both call the same onClose callback.
 * The scaffold hands its content padding to CoTravelerSharingFinishContent, which draws a check
 * mark inside a ring, then a title and a body text. Nothing here holds state, so the caller
 * decides what closing does.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.savedtravelers.ui.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar

/**
 * Both the close icon and the OK button call onClose, so callers handle a single way out of the
 * screen.
 */
@Composable
internal fun CoTravelerSharingFinishScreen(onClose: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                onNavigationClick = onClose,
                navigationIcon = TopAppBarIcons.Close,
                elevation = 0.dp,
            )
        },
        action = {
            ButtonPrimary(
                onClick = onClose,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.common_ok)) }
        },
    ) { paddings ->
        CoTravelerSharingFinishContent(paddings)
    }
}

@Composable
internal fun CoTravelerSharingFinishContent(paddingValues: PaddingValues) {
    // The scaffold padding applies first, then 16dp on each side; wrapContentSize after
    // fillMaxSize centers the measured column inside the full area, so Arrangement.Top only orders
    // the children within that block.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The ring is 200dp across with a 6dp border, and the 100dp icon inside it spans half that
        // width.
        Box(
            modifier = Modifier
                .size(200.dp)
                .border(
                    width = 6.dp,
                    color = OrbitTheme.colors.primary.normal,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = Icons.Check,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp),
                tint = OrbitTheme.colors.primary.normal
            )
        }
        // A 32dp gap above the title and an 8dp gap below it keep the title and body together,
        // apart from the badge.
        Spacer(Modifier.size(32.dp))
        Text(
            text = stringResource(R.string.mobile_booking_co_traveler_sharing_details_title_booking_joint_trips),
            textAlign = TextAlign.Center,
            style = OrbitTheme.typography.title2
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.mobile_booking_co_traveler_sharing_details_text_successfully_shared),
            textAlign = TextAlign.Center,
            style = OrbitTheme.typography.bodyLarge
        )
    }
}
