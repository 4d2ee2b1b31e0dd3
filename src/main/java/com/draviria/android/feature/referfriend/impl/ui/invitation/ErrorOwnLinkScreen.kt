/*
 * Shows the error state for opening one's own invitation link, using the same layout as the
 * expired-link screen: a weighted illustration, a title, a description and a full-width button.
 * The screen holds no state. Its only input, onShareLinkClick, flows unchanged into BottomAction's
 * button, so the caller decides what sharing does. Test tags mark the root, both texts and the
 * button for UI tests.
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
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ErrorOwnLinkScreen(onShareLinkClick: () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("error_own_link_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Built inside the Column because weight is a ColumnScope modifier. The image receives
        // whatever height remains after the texts and button are measured.
        val imageModifier = Modifier
            .weight(1F)
            .fillMaxWidth()
        // Decorative image, so it has no content description. FillWidth keeps its aspect ratio at
        // the column's width.
        Image(
            painter = Illustrations.Error404,
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = stringResource(R.string.mobile_mmb_refer_a_friend_error_title_opened_your_own_invitation),
            modifier = Modifier.testTag("title"),
            style = OrbitTheme.typography.title1
        )

        // Unlike the expired-link description, this string is resolved without any format
        // argument.
        Text(
            text = stringResource(R.string.mobile_mmb_refer_a_friend_error_description_share_with_friends),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .testTag("text")
        )

        BottomAction(onShareLinkClick)
    }
}

/**
 * Uses the filled ButtonPrimary style rather than a link button. The 16dp top padding is applied
 * before fillMaxWidth, so it sits outside the button as spacing.
 */
@Composable
private fun BottomAction(onShareLinkClick: () -> Unit) {
    ButtonPrimary(
        content = { Text(stringResource(R.string.mobile_mmb_refer_a_friend_button_share_the_link)) },
        onClick = onShareLinkClick,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .testTag("share_link_button")
    )
}
