/*
 * Holds the invitation top app bar's close icon and its empty slot content as composable values.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.R
import kiwi.orbit.compose.ui.controls.Icon

/**
 * Unlike the error bar's icon, this one comes from TopAppBarIcons and is tinted white, presumably
 * to show on a dark background.
 */
val `invitationTopAppBarCloseIcon`: @Composable () -> Unit = {
    Icon(TopAppBarIcons.Close, stringResource(R.string.orbit_cd_navigate_up), tint = Color.White)
}

// Empty slot content.
val `invitationTopAppBarEmptyContent`: @Composable () -> Unit = {}
