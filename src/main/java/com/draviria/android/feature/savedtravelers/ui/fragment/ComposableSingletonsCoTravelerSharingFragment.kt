package com.draviria.android.feature.savedtravelers.ui.fragment

import androidx.compose.runtime.Composable
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.shared.ui.compose.AppTheme

/**
 * Holder of Composable singleton lambdas, ensures only one instance
 * of each lambda exists.
 */
internal object ComposableSingletonsCoTravelerSharingFragment
{
    val lambda1: @Composable () -> Unit = {
        LoadingState()
    }

    // Reuses the lambda1 instance, so the themed loading state never allocates a second
    // LoadingState lambda.
    val lambda2: @Composable () -> Unit = {
        AppTheme(lambda1)
    }
}
