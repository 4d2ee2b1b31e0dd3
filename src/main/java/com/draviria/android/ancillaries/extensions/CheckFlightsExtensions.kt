/*
 * Turns a flight-check response plus the passenger and sector lists into the input object for the
 * ancillaries flow. ancillariesArguments is the entry point: it builds the price, one segment per
 * flight and the passenger list, then adds the booking token and affilId. Passengers missing a
 * name, surname, birthday or nationality are filtered out before mapping, and that filter is what
 * keeps the forced non-null reads in the passenger mapping from throwing. Flight times and
 * birthdays arrive in seconds and are multiplied by 1000 before conversion.
 */
package com.draviria.android.ancillaries.extensions

import androidx.annotation.VisibleForTesting
import com.draviria.android.ancillaries.model.logic.booking.input.AncillariesInput
import com.draviria.android.booking.extension.baseFare
import com.draviria.android.booking.extension.otherFee
import com.draviria.android.booking.extension.serviceFee
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.search.travelresults.model.TravelSector
import com.evtevia.skypicker.extension.toLocalDate
import com.evtevia.skypicker.extension.toLocalDateTime

internal fun CheckFlightsResponse.ancillariesArguments(
  passengers: List<Passenger>,
  sectors: List<TravelSector>,
  affilId: String
): AncillariesInput {
  // An empty response or an empty passenger list gives a default AncillariesInput(). If passengers
  // exist but none is complete, the full input is still built, with an empty passenger list.
  return if (isEmpty || passengers.isEmpty()) AncillariesInput() else {
    AncillariesInput(ancillariesPrice, sectors, ancillariesItinerary, passengers.ancillariesPassengers, booking_token, affilId)
  }
}

/**
 * The currency is always "EUR", whatever the response holds; only total and the fee extensions
 * come from the response.
 */
@get:VisibleForTesting
internal val CheckFlightsResponse.ancillariesPrice: AncillariesInput.Price
  get() = AncillariesInput.Price(total, baseFare, "EUR", serviceFee, otherFee)

/**
 * Produces one segment per flight, in the response's flight order. A missing flight_no becomes ""
 * and a missing is_hidden becomes false.
 */
@get:VisibleForTesting
internal val CheckFlightsResponse.ancillariesItinerary: List<AncillariesInput.Segment>
  get() = flights.map { it.ancillariesSegment }

// Flight times are in seconds, the conversion expects milliseconds.
@get:VisibleForTesting
internal val CheckFlightsResponse.Flight.ancillariesSegment: AncillariesInput.Segment
  get() = AncillariesInput.Segment((atime * 1000L).toLocalDateTime(), airline.iata, flight_no ?: "", (dtime * 1000L).toLocalDateTime(), dst, is_hidden
    ?: false, id, src, vehicleType)

/**
 * Incomplete passengers are dropped here, before mapping, because ancillariesPassenger uses !! on
 * all four fields.
 */
@get:VisibleForTesting
internal val List<Passenger>.ancillariesPassengers: List<AncillariesInput.Passenger>
  get() = filter { it.isNotEmpty }.map { it.ancillariesPassenger }

// Birthday is in seconds, the conversion expects milliseconds.
@get:VisibleForTesting
internal val Passenger.ancillariesPassenger: AncillariesInput.Passenger
  get() = AncillariesInput.Passenger((birthday!! * 1000L).toLocalDate(), ageCategory, name!!, surname!!, nationality!!)

@get:VisibleForTesting
internal val Passenger.isNotEmpty: Boolean
  get() = name != null && surname != null && birthday != null && nationality != null

/**
 * The checks run in order, so the first match wins. A passenger who matches none of them is still
 * labelled "adult".
 */
@get:VisibleForTesting
internal val Passenger.ageCategory: String
  get() = when {
    isInfant() -> "infant"
    isChild() -> "child"
    isAdult() -> "adult"
    else -> "adult"
  }
