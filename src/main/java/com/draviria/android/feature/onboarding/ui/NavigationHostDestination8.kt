/*
 * Hosts one typed route: each invoke decodes the back-stack entry into T through the serializer
 * passed to the constructor and composes content with that value as receiver.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments
import kotlinx.serialization.KSerializer

class NavigationHostDestination8<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable T.(NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Nothing is cached; a new T is decoded whenever this composable runs.
        val destination = decodeArguments(serializer, navBackStackEntry)
        destination.content(navBackStackEntry)
    }
}
