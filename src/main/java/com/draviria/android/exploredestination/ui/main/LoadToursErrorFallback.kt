/*
 * Maps any throwable to an empty tour list in place of an error.
 */
package com.draviria.android.exploredestination.ui.main

import com.brilabex.travel.sdk.tours.model.Tour
import io.reactivex.functions.Function

object LoadToursErrorFallback : Function<Throwable, List<Tour>> {
    override fun apply(it: Throwable): List<Tour> {
        return emptyList()
    }
}
