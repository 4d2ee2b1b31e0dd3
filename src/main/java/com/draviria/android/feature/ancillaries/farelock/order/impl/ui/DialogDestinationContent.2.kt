package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

/**
 * The serializer must match the destination type stored for this route, or decoding the entry's
 * arguments fails.
 */
class DialogDestinationContent(
    private val serializer: KSerializer<Destination>,
    private val content: @Composable Destination.(NavBackStackEntry) -> Unit,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Arguments are decoded again on every recomposition, then passed to the content as its
        // receiver.
        content(
            decodeArguments(serializer, navBackStackEntry),
            navBackStackEntry
        )
    }
}
