/*
 * Adapts a typed destination to the composable-route signature. It turns a back stack entry into a
 * destination object of type T with the given serializer. It then hands that object and the entry
 * to the wrapped content lambda.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

class ComposableDestinationContent<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable (destination: Destination, navBackStackEntry: NavBackStackEntry) -> Unit
) : @Composable (animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Decoding reads the entry's stored arguments. The serializer must match the type used for
        // this route. It runs again on every recomposition.
        val destination = decodeArguments(serializer, navBackStackEntry)
        content(destination, navBackStackEntry)
    }
}
