/*
 * Bridges typed route arguments to a composable screen, taking the animation scope and back stack
 * entry that a navigation graph hands to each composable destination.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments
import kotlinx.serialization.KSerializer

/**
 * Decodes the typed destination from the back stack entry and renders [content] with it.
 */
class LoginNavigationDestination(
    private val serializer: KSerializer<Destination>,
    private val content: @Composable (argument: Destination, entry: NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Decoding runs on every composition of this call with nothing remembered, so the argument
        // always matches the entry's current arguments.
        val argument = serializer.decodeArguments(navBackStackEntry)
        content.invoke(argument, navBackStackEntry)
    }
}
