/*
 * Renders a full-width critical subtle button with the sign-out label, inside a vertical animated
 * visibility that animates it in and out as isVisible changes. The caller's modifier is extended
 * with 16dp horizontal padding, full width and a test tag.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.shared.ui.compose.controls.VerticalAnimatedVisibility
import kiwi.orbit.compose.ui.controls.ButtonCriticalSubtle
import kiwi.orbit.compose.ui.controls.Text

/**
 * The sign-out button, shown only to a signed-in user.
 */
@Composable
internal fun SignOutButton(
    isVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    VerticalAnimatedVisibility(visible = isVisible) {
        // The modifier goes on the button inside the animated container, not on the container
        // itself.
        ButtonCriticalSubtle(
            onClick = onClick,
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .testTag("sign_out_button"),
        ) {
            Text(stringResource(R.string.mobile_core_profile_button_sign_out))
        }
    }
}
