/*
 * Serves as the entry for the offer category sheet route: it turns the raw back stack entry into a
 * typed Destinations.OfferCategorySheet with the injected serializer, then passes the result and
 * the entry to OfferCategorySheetScreen.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations
import com.draviria.navigationcompose.typed.decodeArguments

import kotlinx.serialization.KSerializer

// Decodes the typed destination from the back stack entry before rendering its content.
internal class OfferCategorySheetContent(
    private val serializer: KSerializer<Destinations.OfferCategorySheet>,
    private val content: OfferCategorySheetScreen
) {

    @Composable
    fun invoke(
        navBackStackEntry: NavBackStackEntry
    ) {
        // Because this runs in a composable body, decoding repeats on every recomposition of this
        // entry.
        val destination = decodeArguments(serializer, navBackStackEntry)
        content.invoke(destination, navBackStackEntry)
    }
}
