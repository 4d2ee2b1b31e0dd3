/*
 * RxJava predicate that passes a check-flights response only when its isEmpty is false.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

import io.reactivex.functions.Predicate

private object NonEmptyFlightsPredicate : Predicate<CheckFlightsResponse> {

    override fun test(t: CheckFlightsResponse): Boolean = !t.isEmpty
}
