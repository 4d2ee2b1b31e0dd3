/*
 * Maps any throwable to an empty media list, so the caller gets no media instead of an error.
 */
package com.draviria.android.exploredestination.ui.main

import com.brilabex.travel.sdk.places.model.media.Medium
import io.reactivex.functions.Function

object LoadMediaErrorFallback : Function<Throwable, List<Medium>> {
    override fun apply(it: Throwable): List<Medium> {
        return emptyList()
    }
}
