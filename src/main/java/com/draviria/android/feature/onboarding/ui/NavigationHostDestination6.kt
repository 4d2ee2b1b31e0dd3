/*
 * Turns a back-stack entry into its typed destination T and composes the stored content with T as
 * receiver, so route content reads its arguments as plain properties.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments
import kotlinx.serialization.KSerializer

class NavigationHostDestination6<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable T.(NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val destination = decodeArguments(serializer, navBackStackEntry)
        // The entry itself is also handed to the content lambda as its one parameter.
        destination.content(navBackStackEntry)
    }
}
