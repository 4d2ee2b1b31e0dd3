/*
 * Holds a train or bus station's id, coordinates, timezone and owning RPlace, built from a places
 * response entry. The city is kept only as a persisted cityId; the RCity object is not persisted
 * and must be attached with setCity after loading. Until then getCity returns an empty RCity
 * instead of null, which the chained city lookups in RPlace rely on.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.init.PlacesResponse;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;

public class RStation extends RealmObject implements Serializable {
    private String id;
    private double lon;
    private double lat;
    private String timezone;
    /**
     * The RPlace this station belongs to; it is passed in rather than built here.
     */
    private RPlace place;
    private String cityId;
    // Resolved at runtime, not persisted
    @Ignore
    private RCity city;

    public RStation() {

    }

    public RStation( PlacesResponse.Place station, RPlace place, String cityId ) {
        id = station.id;
        this.place = place;
        this.cityId = cityId;
        // Coordinates go through floatValue before being stored, so the stored doubles carry only
        // float precision.
        lat = station.location.lat.floatValue();
        lon = station.location.lon.floatValue();
        timezone = station.timezone;
    }

    public String getId() {
        return id;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public RPlace getPlace() {
        return place;
    }

    /**
     * Substitutes RCity.getEmptyInstance() while no city has been attached, so callers get an
     * object rather than null.
     */
    public RCity getCity() {
        return city == null ? RCity.getEmptyInstance() : city;
    }

    public void setCity( RCity city ) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Compares id, lon, lat and timezone only; place, cityId and the attached city are ignored.
     * hashCode uses the same four fields.
     */
    @Override
    public boolean equals( Object o ) {
        if( o == null ) {
            return false;
        } else if( o == this ) {
            return true;
        } else if( o.getClass() != this.getClass() ) {
            return false;
        } else {
            RStation other = ( RStation ) o;
            boolean isAreEqual = true;
            isAreEqual &= ObjectExtensionsKt.equals( id, other.id );
            isAreEqual &= ObjectExtensionsKt.equals( lon, other.lon );
            isAreEqual &= ObjectExtensionsKt.equals( lat, other.lat );
            isAreEqual &= ObjectExtensionsKt.equals( timezone, other.timezone );
            return isAreEqual;
        }
    }

    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash( id,
                lon,
                lat,
                timezone );
    }

    @Override
    public String toString() {
        return "{" +
                " id: " + id +
                ", lon: " + lon +
                ", lat: " + lat +
                ", timezone: " + timezone +
                " }";
    }
}
