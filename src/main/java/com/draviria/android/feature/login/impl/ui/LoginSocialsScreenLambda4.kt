/*
 * Composable that draws an enabled Google login button with the modifier it receives.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The click handler passed in is an empty lambda.
 */
internal val `lambda4`: @Composable (Modifier) -> Unit = {
            modifier ->
        GoogleLoginButton(onClick = { }, modifier = modifier, enabled = true)
    }
