/*
 * Repository for RJourney records; getBookingById finds the first journey with the given bookingId
 * and returns its booking.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.realm.RJourney;

import io.realm.Realm;

public class RJourneyRepository extends RAbstractRepository<RJourney> {

    @Override
    public Class<RJourney> getObjectClass() {
        return RJourney.class;
    }

    public RBooking getBookingById(Realm realm, int bookingId) {
        RJourney journey = realm.where(RJourney.class)
                .equalTo("bookingId", bookingId)
                .findFirst();

        // Null when no journey matches.
        return journey == null ? null : journey.getBooking();
    }
}
