/*
 * Realm-persisted airline record for a route, filled from an AirlineResponse. The route id is
 * stored as airlineId, and the nullable wrapper fields keep missing response values as null, which
 * the boolean getters read as false.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.AirlineResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.ICarrier;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;

public class RCarrier extends RealmObject implements ICarrier {
    /**
     * Holds the route id, not an airline code; see the constructor.
     */
    private String airlineId;
    private String iata;
    private String name;
    private Boolean onlineCheckin;
    private Integer checkin;
    private Integer passengerCount;
    private Boolean cardCopyEticketRequired;

    public RCarrier() { }

    public RCarrier(RRoute route, AirlineResponse carrierResponse) {
        this.airlineId = route.getRouteId();
        // With a null response only airlineId is set and every other field stays null, so both
        // boolean getters return false.
        if (carrierResponse == null) return;
        this.iata = carrierResponse.getIata();
        this.name = carrierResponse.getName();
        this.checkin = carrierResponse.getCheckin();
        // Only a value of exactly 1 counts as true; null, 0 or any other number stores false
        // rather than null.
        this.onlineCheckin = carrierResponse.getDoingOnlineCheckin() != null && carrierResponse.getDoingOnlineCheckin() == 1;
        this.cardCopyEticketRequired = carrierResponse.getPaymentCardCopyEticketRequirement();
        // passengerCount is never filled from the response, though equals still compares it.
        this.passengerCount = null;
    }

    @Override
    public String getIata() {
        return iata;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isOnlineCheckInAvailable() {
        return onlineCheckin != null && onlineCheckin;
    }

    @Override
    public boolean getCardCopyEticketRequired() {
        return cardCopyEticketRequired != null && cardCopyEticketRequired;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }

        if (object.getClass() != getClass()) {
            return false;
        }

        final RCarrier rhs = (RCarrier) object;
        // cardCopyEticketRequired is not part of this comparison, so two carriers that differ only
        // in it are equal.
        return ObjectExtensionsKt.equals(airlineId, rhs.airlineId)
                && ObjectExtensionsKt.equals(iata, rhs.iata)
                && ObjectExtensionsKt.equals(checkin, rhs.checkin)
                && ObjectExtensionsKt.equals(name, rhs.name)
                && ObjectExtensionsKt.equals(onlineCheckin, rhs.onlineCheckin)
                && ObjectExtensionsKt.equals(passengerCount, rhs.passengerCount);
    }

    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(airlineId);
    }
}
