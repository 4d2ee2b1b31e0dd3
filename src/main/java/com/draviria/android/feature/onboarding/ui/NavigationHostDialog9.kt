/*
 * Works like the typed destination wrappers, but invoke takes no animation scope: it decodes the
 * back-stack entry into T with the stored serializer and composes content with T as receiver.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments
import kotlinx.serialization.KSerializer

class NavigationHostDialog9<T : Destination>(
    private val serializer: KSerializer<T>,
    private val content: @Composable T.(NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry,
    ) {
        val destination = decodeArguments(serializer, navBackStackEntry)
        destination.content(navBackStackEntry)
    }
}
