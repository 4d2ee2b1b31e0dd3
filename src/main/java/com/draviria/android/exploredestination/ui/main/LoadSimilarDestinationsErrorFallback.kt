/*
 * Turns any throwable into an empty list of top destinations, so the caller receives an empty
 * result in place of an error.
 */
package com.draviria.android.exploredestination.ui.main

import com.draviria.android.exploredestination.ui.main.model.TopDestination
import io.reactivex.functions.Function

object LoadSimilarDestinationsErrorFallback : Function<Throwable, List<TopDestination>> {
    override fun apply(it: Throwable): List<TopDestination> {
        return emptyList()
    }
}
