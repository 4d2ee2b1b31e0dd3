/*
 * Supplies one shared click handler that does nothing, for the Sector previews.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal object SectorPreview2Action : () -> Unit {

    override fun invoke() {
        // does nothing
    }
}
