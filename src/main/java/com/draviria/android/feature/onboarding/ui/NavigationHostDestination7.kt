/*
 * Composes a typed destination for a navigation host: invoke decodes T from the back-stack entry
 * with the stored serializer and then runs content on it.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments
import kotlinx.serialization.KSerializer

class NavigationHostDestination7<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable T.(NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Decoding comes first because content is an extension on T and needs the decoded value as
        // its receiver.
        val destination = decodeArguments(serializer, navBackStackEntry)
        destination.content(navBackStackEntry)
    }
}
