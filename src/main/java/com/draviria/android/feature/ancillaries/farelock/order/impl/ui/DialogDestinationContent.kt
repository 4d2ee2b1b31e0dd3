package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

/**
 * Dialog counterpart of ComposableDestinationContent: receives only the back stack entry, with no
 * AnimatedContentScope, and decodes T from it.
 *
 * The serializer must match the destination type stored for this route, or decoding the entry's
 * arguments fails.
 */
class DialogDestinationContent<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable (destination: Destination, navBackStackEntry: NavBackStackEntry) -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Arguments are decoded again on every recomposition, then passed to the content.
        val destination = decodeArguments(serializer, navBackStackEntry)
        content(destination, navBackStackEntry)
    }
}
