/*
 * Shared callback object whose invoke has an empty body.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object ComposableSingletonsSectorKt5Lambda1 : () -> Unit {
    override fun invoke() {}
}
