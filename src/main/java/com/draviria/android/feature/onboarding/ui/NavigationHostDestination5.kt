/*
 * Renders a typed navigation route: the host calls invoke with the back-stack entry, which is
 * decoded into a T and then used as the content lambda's receiver.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments
import kotlinx.serialization.KSerializer

class NavigationHostDestination5<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable T.(NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Arguments are decoded afresh on every composition with the serializer given at
        // construction.
        val destination = decodeArguments(serializer, navBackStackEntry)
        destination.content(navBackStackEntry)
    }
}
