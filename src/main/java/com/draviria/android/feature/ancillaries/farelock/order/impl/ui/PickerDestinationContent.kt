/*
 * Composable-route adapter for picker destinations. It decodes a T from the back stack entry's
 * arguments with the given serializer. It then calls the wrapped content with the decoded
 * destination and the same entry, so the content can reach both.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

class PickerDestinationContent<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable (destination: Destination, navBackStackEntry: NavBackStackEntry) -> Unit
) : @Composable (animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A serializer that does not match the route's stored type makes this decode fail.
        val destination = decodeArguments(serializer, navBackStackEntry)
        content(destination, navBackStackEntry)
    }
}
