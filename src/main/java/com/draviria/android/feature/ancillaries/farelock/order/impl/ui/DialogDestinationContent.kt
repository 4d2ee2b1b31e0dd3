package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

/**
 * Dialog counterpart of ComposableDestinationContent: receives only the back stack entry, with no
 * AnimatedContentScope, and decodes T from it.
 */
class DialogDestinationContent<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable (destination: Destination, navBackStackEntry: NavBackStackEntry) -> Unit
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        val destination = decodeArguments(serializer, navBackStackEntry)
        content(destination, navBackStackEntry)
    }
}
