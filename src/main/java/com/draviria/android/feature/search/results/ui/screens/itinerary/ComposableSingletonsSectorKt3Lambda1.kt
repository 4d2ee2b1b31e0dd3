/*
 * Singleton no-op callback whose invoke returns without any effect.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object ComposableSingletonsSectorKt3Lambda1 : () -> Unit {
    override fun invoke() {}
}
