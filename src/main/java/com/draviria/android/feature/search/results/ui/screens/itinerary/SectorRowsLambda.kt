/*
 * Placement step for a sector row layout. It puts the line placeable at the given offsets,
 * mirrored in right-to-left layouts, then places the content at the origin without mirroring.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.ui.layout.Placeable

private class SectorRowsLambda(
    private val linePlaceable: Placeable,
    private val horizontalOffset: Int,
    private val verticalOffset: Int,
    private val contentPlaceable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            linePlaceable.placeRelative(
                horizontalOffset,
                verticalOffset
            )
            // The content is placed after the line, so with equal z-index it draws on top of it.
            contentPlaceable.place(0, 0)
        }
    }
}
