/*
 * Returns the given list itself, neither copied nor changed, as an RxJava Function.
 */
package com.draviria.android.exploredestination.ui.main

import com.draviria.android.exploredestination.ui.main.model.TopDestination
import io.reactivex.functions.Function

object TopDestinationsPassThrough : Function<List<TopDestination>, List<TopDestination>> {
    override fun apply(it: List<TopDestination>): List<TopDestination> {
        return it
    }
}
