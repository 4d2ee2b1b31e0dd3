/*
 * Has the same shape and behavior as TypedDialogEntry: it decodes the back stack entry into a
 * Destination with the supplied serializer, then passes the destination and entry to the content.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

internal class TypedDialogEntryB(
    private val serializer: KSerializer<Destination>,
    private val content: @Composable (Destination, NavBackStackEntry) -> Unit
) {

    @Composable
    fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Any exception thrown while decoding is not caught here.
        val destination = decodeArguments(serializer, navBackStackEntry)
        content(destination, navBackStackEntry)
    }
}
