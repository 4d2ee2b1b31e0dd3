/*
 * Stores an operating airline's IATA code and name as a Realm object keyed by airlineId, exposing
 * them through the operating-carrier interface. The filling constructor copies code and name from
 * an airline response but takes its key from the given route's id, so the record is tied to a
 * route rather than to the airline.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.AirlineResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IOperatingCarrier;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evtevia_skypicker_realm_ROperatingAirlineRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ROperatingAirline extends RealmObject implements IOperatingCarrier, com_evtevia_skypicker_realm_ROperatingAirlineRealmProxyInterface {

    /**
     * Primary key, filled from the route id rather than from any airline identifier.
     */
    @PrimaryKey
    private String airlineId;

    private String iata;

    private String name;

    public ROperatingAirline() {
        // Same proxy context setup as the filling constructor below; a plain unmanaged instance
        // skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ROperatingAirline(RRoute route, AirlineResponse response) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The key comes from route.getRouteId(), not from the response.
        realmSet$airlineId(route.getRouteId());
        realmSet$iata(response.getIata());
        realmSet$name(response.getName());
    }

    @Override
    public String getIata() {
        return realmGet$iata();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        // Exact class comparison means a managed proxy and an unmanaged instance never compare
        // equal, even with the same values.
        if (obj.getClass() != getClass()) return false;

        ROperatingAirline airline = (ROperatingAirline) obj;

        // All three fields must match, with nulls compared by the helper.
        return ObjectExtensionsKt.equals(realmGet$airlineId(), airline.realmGet$airlineId()) &&
                ObjectExtensionsKt.equals(realmGet$iata(), airline.realmGet$iata()) &&
                ObjectExtensionsKt.equals(realmGet$name(), airline.realmGet$name());
    }

    @Override
    public int hashCode() {
        // Only airlineId feeds the hash; equal objects share an airlineId, so they share a hash.
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(realmGet$airlineId());
    }

    @Override
    public String realmGet$airlineId() {
        return this.airlineId;
    }

    @Override
    public String realmGet$iata() {
        return this.iata;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$airlineId(String airlineId) {
        this.airlineId = airlineId;
    }

    @Override
    public void realmSet$iata(String iata) {
        this.iata = iata;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
