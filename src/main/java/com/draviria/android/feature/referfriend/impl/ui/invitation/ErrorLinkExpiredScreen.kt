/*
 * Renders a stateless, full-screen error for an expired invitation link: a column holding an
 * illustration, a title, an explanatory text and a full-width link button. The only input,
 * onExploreClick, is passed unchanged to BottomAction, so the caller decides what exploring does.
 * Test tags on the root, both texts and the button let UI tests find each element.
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
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ErrorLinkExpiredScreen(onExploreClick: () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("error_link_expired_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1F) exists only inside ColumnScope, so this modifier is built in the Column body.
        // The unweighted texts and button are measured first, and the image then takes all
        // remaining height, which pushes them toward the bottom.
        val imageModifier = Modifier
            .weight(1F)
            .fillMaxWidth()
        // A null contentDescription marks the illustration as decorative for accessibility.
        // FillWidth scales it to the column width while keeping its aspect ratio.
        Image(
            painter = Illustrations.Error404,
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = stringResource(R.string.mobile_mmb_refer_a_friend_error_title_invitation_link_expired),
            modifier = Modifier.testTag("title"),
            style = OrbitTheme.typography.title1
        )

        // The description string takes a format argument, which is filled with the fixed text
        // "€20" rather than a value from state.
        Text(
            text = stringResource(
                R.string.mobile_mmb_refer_a_friend_error_description_ask_to_create_new_link, "€20"
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .testTag("text")
        )

        BottomAction(onExploreClick)
    }
}

/**
 * Private top-level functions are file-scoped, so this BottomAction cannot clash with the private
 * one of the same name in ErrorOwnLinkScreen.kt. Padding comes before fillMaxWidth, leaving a 16dp
 * gap above the button.
 */
@Composable
private fun BottomAction(onExploreClick: () -> Unit) {
    ButtonLinkPrimary(
        content = { Text(text = stringResource(R.string.mobile_mmb_refer_a_friend_button_explore_kiwicom)) },
        onClick = onExploreClick,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .testTag("explore_button")
    )
}
