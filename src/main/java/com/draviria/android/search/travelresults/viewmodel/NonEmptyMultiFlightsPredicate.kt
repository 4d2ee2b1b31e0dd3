/*
 * Returns true only for multi-flights responses whose isEmpty is false, so a filter using it drops
 * empty responses.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.multiflights.FlightsMultiResponse

import io.reactivex.functions.Predicate

internal object NonEmptyMultiFlightsPredicate: Predicate<FlightsMultiResponse> {
    override fun test(it: FlightsMultiResponse) = !it.isEmpty
}
