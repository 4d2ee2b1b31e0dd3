/*
 * Defines the first shared lambda, which renders nothing when invoked.
 */
package com.draviria.android.feature.onboarding.ui.notification

import androidx.compose.runtime.Composable

internal val `lambda-1`: @Composable () -> Unit = {  }
