/*
 * Composable that hands lambda6 to LoginButtonContainer with false as its first argument.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable

internal val `lambda7`: @Composable () -> Unit = {
            LoginButtonContainer(false, lambda6)
        }
