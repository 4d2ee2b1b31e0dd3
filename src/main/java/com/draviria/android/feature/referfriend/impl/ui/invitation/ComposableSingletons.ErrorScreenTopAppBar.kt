/*
 * Holds the two slot lambdas for the error screens' top app bar: empty content and a close icon.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.R
import kiwi.orbit.compose.ui.controls.Icon

// Empty slot content.
val `ErrorScreenTopAppBarEmptyContent`: @Composable () -> Unit = {}

/**
 * The description comes from the design library's R imported here, not from the feature's R.
 */
val `ErrorScreenTopAppBarCloseIcon`: @Composable () -> Unit = {
    Icon(Icons.Close, stringResource(R.string.orbit_cd_navigate_up))
}
