/*
 * Draws the full-screen error shown when a user with an existing account cannot get a promo code:
 * an illustration, a title, a description and two actions. No state is held here. Both click
 * callbacks pass unchanged to BottomAction, which lays out the buttons, and each main element
 * carries a test tag for UI tests.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.referfriend.impl.R
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun ErrorExistingAccountScreen(
    onReferFriendClick: () -> Unit,
    onExploreClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("error_existing_account_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the image the height left over after the texts and buttons, which
        // pushes them to the bottom. Being the weighted child, the image is the part that shrinks
        // first when space is tight, scaled to full width within what remains.
        Image(
            painter = Illustrations.Error404,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        Text(
            text = stringResource(R.string.mobile_mmb_refer_a_friend_error_title_you_cannot_get_promo_code),
            modifier = Modifier.testTag("title"),
            style = OrbitTheme.typography.title1,
        )

        // The amount is a fixed literal passed as the string's format argument; it is not read
        // from the promo values or the remote config.
        Text(
            text = stringResource(R.string.mobile_mmb_refer_a_friend_error_description_you_already_traveled, "€20"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .testTag("text")
        )

        BottomAction(
            onReferFriendClick = onReferFriendClick,
            onExploreClick = onExploreClick,
        )

    }
}

/**
 * Stacks the primary refer-a-friend button above the link-style explore button, 8 dp apart and 16
 * dp below the description.
 */
@Composable
private fun BottomAction(
    onReferFriendClick: () -> Unit,
    onExploreClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ButtonPrimary(
            onClick = onReferFriendClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("refer_a_friend_button"),
        ) {
            Text(
                text = stringResource(R.string.mobile_mmb_booking_confirmation_refer_buttons_take_me_there),
            )
        }
        // The link style keeps explore as the secondary choice next to the filled primary button;
        // it only forwards onExploreClick.
        ButtonLinkPrimary(
            onClick = onExploreClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("explore_button"),
        ) {
            Text(
                text = stringResource(R.string.mobile_popular_destinations_screen_title),
            )
        }
    }
}
