/*
 * Composable that hands lambda4 to LoginButtonContainer with false as its first argument.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable

internal val `lambda5`: @Composable () -> Unit = {
            LoginButtonContainer(false, lambda4)
        }
