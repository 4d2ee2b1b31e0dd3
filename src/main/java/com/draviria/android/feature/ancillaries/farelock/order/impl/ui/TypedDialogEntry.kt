/*
 * Links a navigation back stack entry to typed dialog content: it decodes the entry into a
 * Destination with the given serializer, then calls the content with that destination and the
 * original entry.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

internal class TypedDialogEntry(
    private val serializer: KSerializer<Destination>,
    private val content: @Composable (Destination, NavBackStackEntry) -> Unit
) {

    @Composable
    fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The result is not remembered, so decoding runs again on each recomposition.
        val destination = decodeArguments(serializer, navBackStackEntry)
        content(destination, navBackStackEntry)
    }
}
