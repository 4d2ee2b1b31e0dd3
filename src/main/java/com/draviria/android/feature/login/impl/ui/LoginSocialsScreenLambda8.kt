package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Buttons use their default enabled state.
internal val `lambda8`: @Composable (Modifier) -> Unit = {
            modifier ->
        FacebookLoginButton(onClick = { }, modifier = modifier)
        GoogleLoginButton(onClick = { }, modifier = modifier)
    }
