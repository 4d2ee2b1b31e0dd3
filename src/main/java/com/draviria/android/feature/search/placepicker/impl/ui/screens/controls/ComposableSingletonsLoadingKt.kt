/*
 * Provides fixed-size shimmer placeholder boxes and a LoadingItem rendering, each held once as a
 * shared composable lambda.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draviria.android.shared.ui.compose.extension.shimmer

internal object ComposableSingletonsLoadingKt {

    /**
     * Sizes are fixed in dp: 20 by 20 here, 28 by 28 in lambda2 and a 150 by 20 bar in lambda3.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Box(modifier = Modifier.size(20.dp, 20.dp).shimmer())
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        Box(modifier = Modifier.size(28.dp, 28.dp).shimmer())
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        Box(modifier = Modifier.size(150.dp, 20.dp).shimmer())
    }

    /**
     * Renders LoadingItem with no arguments.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        LoadingItem()
    }
}
