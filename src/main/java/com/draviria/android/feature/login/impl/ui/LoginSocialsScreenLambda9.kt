/*
 * Composable that hands lambda8 to LoginButtonContainer, passing true where lambda5 and lambda7
 * pass false.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable

internal val `lambda9`: @Composable () -> Unit = {
            LoginButtonContainer(true, lambda8)
        }
