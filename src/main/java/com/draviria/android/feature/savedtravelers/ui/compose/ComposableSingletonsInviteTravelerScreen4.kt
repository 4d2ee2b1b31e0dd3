/*
 * Shared lambda that shows InviteTravelerScreen with false and three empty callbacks, so no action
 * does anything.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.runtime.Composable

internal val composableSingletonsInviteTravelerScreen4: @Composable () -> Unit = {
    InviteTravelerScreen(
        false,
        {},
        {},
        {},
    )
}
