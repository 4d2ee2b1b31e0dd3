/*
 * Builds an RJourney from a booking summary response and links it to its parent RBooking. `from`
 * fills the scalar fields and child objects in one pass, handing the journey itself to each child
 * it creates. `createFlights` groups the summary's flight segments into RFlight entries, each
 * ordered by departure time.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.IBookingSummaryResponse
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RContact
import com.evtevia.skypicker.realm.RDepartureArrival
import com.evtevia.skypicker.realm.RFlight
import com.evtevia.skypicker.realm.RInsuranceDocument
import com.evtevia.skypicker.realm.RJourney
import io.realm.RealmList

class RJourneyMapper() {
    fun from(
        parentBooking: RBooking,
        bookingSummary: IBookingSummaryResponse
    ): RJourney {
        val journey = RJourney()
        journey.setBooking(parentBooking)
        journey.bookingId = bookingSummary.bid
        journey.contactPersonPassengerId = bookingSummary.contact?.pid
        // Arrival and departure are built from the same summary and differ only in the boolean
        // flag, which is true for departure.
        journey.arrival = RDepartureArrival(journey, bookingSummary, false)
        journey.departure = RDepartureArrival(journey, bookingSummary, true)
        journey.insurance = RInsuranceDocument(journey)
        journey.flights = createFlights(journey, bookingSummary)
        journey.createAndSetPassengers(bookingSummary)
        // A summary without a contact still calls the setter, passing null.
        journey.setContact(bookingSummary.contact?.let { RContact(journey, it) })
        return journey
    }

    private fun createFlights(hotJourney: RJourney, bookingSummary: IBookingSummaryResponse): RealmList<RFlight> {
        // A missing flights list gives an empty RealmList, so this method never returns null.
        val flights = bookingSummary.flights ?: return RealmList()

        // If any segment is marked as return, all segments form a single flight
        if (flights.any { it.isReturn == 1 }) {
            return RealmList(RFlight(hotJourney, flights.sortedByDepartureTime()))
        }

        // Otherwise there is one RFlight per sector, in ascending sector order. For example,
        // segments in sectors 2, 1, 2 yield two flights: sector 1 comes first, then sector 2 with
        // both of its segments sorted by departure.
        return flights
                .groupBy { it.sector }
                .toList()
                .sortedBy { (sector) -> sector }
                .map { (_, sectorFlights) -> RFlight(hotJourney, sectorFlights.sortedByDepartureTime()) }
                .toCollection(RealmList())
    }

    /**
     * A segment with no departure UTC time sorts as 0L, which places it ahead of segments with
     * later times.
     */
    private fun List<FlightResponse>.sortedByDepartureTime() =
            sortedBy { it.departure?.time?.utc ?: 0L }
}
