/*
 * Repository for RFlight records that adds a lookup by flightId, returning the first match or null
 * when none exists.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RFlight;

import io.realm.Realm;

public class RFlightRepository extends RAbstractRepository<RFlight> {

    @Override
    public Class<RFlight> getObjectClass() {
        return RFlight.class;
    }

    public RFlight getFlightById(Realm realm, String flightId) {
        return realm.where(RFlight.class)
                .equalTo("flightId", flightId)
                .findFirst();
    }
}
