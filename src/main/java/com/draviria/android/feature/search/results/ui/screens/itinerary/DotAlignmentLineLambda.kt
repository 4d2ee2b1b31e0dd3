package com.draviria.android.feature.search.results.ui.screens.itinerary

// Merge policy for the dot alignment line: keeps the first reported position.
private object DotAlignmentLineLambda : (Int, Int) -> Int {
    /**
     * Swapping the arguments would make the last reported position win.
     */
    override fun invoke(first: Int, second: Int): Int = first
}
