/*
 * Shows a scrollable empty-state screen with an illustration, a title and description from string
 * resources, and two full-width buttons. The caller owns all behaviour: it passes the padding and
 * both click handlers, and the composable keeps no state besides its scroll position.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Text

/**
 * Each button hands its tap unchanged to the matching lambda: the primary button runs
 * onStartExploringClick, and the link-style button below it, after a 16 dp spacer, runs
 * onSignInClick.
 */
@Composable
fun SignInOverlay(
    contentPadding: PaddingValues,
    onSignInClick: () -> Unit,
    onStartExploringClick: () -> Unit,
) {
    // Scroll is applied before padding, so contentPadding lies inside the scrollable area and
    // moves with the content. The test tags give UI tests fixed handles on the screen and each
    // button.
    EmptyState(
        icon = Illustrations.FareLock,
        title = stringResource(R.string.mobile_ancillaries_farelock_account_empty_sign_in_title_v2),
        description = stringResource(R.string.mobile_ancillaries_farelock_account_empty_sign_in_introduce_v2),
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .testTag("fare_lock_account_sign_in"),
        actions = {
            ButtonPrimary(
                onClick = onStartExploringClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("start_exploring_button"),
                label = { Text(text = "Start exploring") },
            )
            Spacer(modifier = Modifier.size(16.dp))
            ButtonLinkPrimary(
                onClick = onSignInClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("sign_in_button"),
                label = { Text(text = "Sign In") },
            )
        },
    )
}
