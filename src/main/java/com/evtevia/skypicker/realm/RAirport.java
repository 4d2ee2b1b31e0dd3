/*
 * Realm model for an airport built from a PlacesResponse.Place. It stores the id, coordinates,
 * timezone, the owning city's id and a linked RPlace that supplies the name. The RCity object
 * itself is held in a plain field set through setCity, and getCity falls back to an empty RCity
 * instead of null. Equality and hash use only id, lon, lat and timezone, so place, cityId and city
 * play no part.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.init.PlacesResponse;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RAirportRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Realm object for {@link com.evtevia.skypicker.model.init.PlacesResponse}
 */
@SuppressWarnings({"DefaultAnnotationParam", "NullableProblems"})
public class RAirport extends RealmObject implements Serializable,
        com_evtevia_skypicker_realm_RAirportRealmProxyInterface {

    private String id;
    private double lon;
    private double lat;
    private String timezone;
    private RCity city;
    private String cityId;
    private RPlace place;

    // Returns an anonymous subclass instance. Because equals compares getClass, it never equals a
    // plain RAirport, but two empty instances with all-default fields do equal each other.
    public static RAirport getEmptyInstance() {
        return new RAirport() {
        };
    }

    public RAirport() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // airport.location and its lat and lon are dereferenced without a check, so they must be
    // non-null here, unlike the location fallback in RCity.
    public RAirport(PlacesResponse.Place airport, RPlace place, String cityId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(airport.id);
        realmSet$place(place);
        realmSet$cityId(cityId);
        realmSet$lat(airport.location.lat.floatValue());
        realmSet$lon(airport.location.lon.floatValue());
        realmSet$timezone(airport.timezone);
    }

    public String getId() {
        return realmGet$id();
    }

    public double getLon() {
        return realmGet$lon();
    }

    public double getLat() {
        return realmGet$lat();
    }

    public RPlace getPlace() {
        return realmGet$place();
    }

    // Reads the plain field rather than a realm accessor, so the result is whatever setCity last
    // stored on this instance. When nothing was stored, a new empty RCity whose isEmpty is true is
    // returned.
    public RCity getCity() {
        RCity city = this.city;
        return city == null ? RCity.getEmptyInstance() : city;
    }

    public void setCity(RCity city) {
        this.city = city;
    }

    public String getCityId() {
        return realmGet$cityId();
    }

    // The name comes from the linked RPlace and is null when no place is linked.
    public String getName() {
        return realmGet$place() != null ? realmGet$place().getName() : null;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object == this) return true;
        if (object.getClass() != getClass()) {
            return false;
        }

        RAirport rAirport = (RAirport) object;
        return ObjectExtensionsKt.equals(realmGet$id(), rAirport.realmGet$id())
                && ObjectExtensionsKt.equals(realmGet$lon(), rAirport.realmGet$lon())
                && ObjectExtensionsKt.equals(realmGet$lat(), rAirport.realmGet$lat())
                && ObjectExtensionsKt.equals(realmGet$timezone(), rAirport.realmGet$timezone());
    }

    // Hashes exactly the four fields equals compares, so equal airports always share a hash.
    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(realmGet$id(), realmGet$lon(), realmGet$lat(),
                realmGet$timezone());
    }

    // Prints only the fields that equals compares; place and cityId are left out.
    @Override
    public String toString() {
        return "{ id: " + realmGet$id()
                + ", lon: " + realmGet$lon()
                + ", lat: " + realmGet$lat()
                + ", timezone: " + realmGet$timezone()
                + " }";
    }

    @Override
    public String realmGet$cityId() {
        return cityId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lon() {
        return lon;
    }

    @Override
    public RPlace realmGet$place() {
        return place;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public void realmSet$cityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(double lon) {
        this.lon = lon;
    }

    @Override
    public void realmSet$place(RPlace place) {
        this.place = place;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }
}
