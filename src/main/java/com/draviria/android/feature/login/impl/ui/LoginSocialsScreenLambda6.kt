/*
 * Composable that emits enabled Facebook and then Google login buttons, both using the received
 * modifier and empty click handlers.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val `lambda6`: @Composable (Modifier) -> Unit = {
            modifier ->
        FacebookLoginButton(onClick = { }, modifier = modifier, enabled = true)
        GoogleLoginButton(onClick = { }, modifier = modifier, enabled = true)
    }
