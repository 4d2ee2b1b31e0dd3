/*
 * Models a subdivision place as a Realm object. Its id, code, place record and three parent ids
 * are stored through realmGet$/realmSet$ accessors. The continent, region and country objects and
 * the city list are held in plain fields, which callers fill after construction through
 * setContinent, setRegion, setCountry and addCity. Getters for those parents return each type's
 * empty instance when nothing was set, and getBestAirport ranks the cities to pick an airport.
 * Equality, hashing and toString rest only on id and code.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.init.PlacesResponse;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RSubdivisionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RSubdivision extends RealmObject implements Serializable,
        com_evtevia_skypicker_realm_RSubdivisionRealmProxyInterface {
    private String id;
    private String code;
    private RPlace place;
    /**
     * This is a plain list, not a RealmList. Every constructor creates it empty and it only grows
     * through addCity, so getBestAirport can call isEmpty on it without a null check.
     */
    private List<RCity> cities;
    private String continentId;
    private String regionId;
    private String countryId;

    private RContinent continent;
    private RRegion region;
    private RCountry country;

    public RSubdivision() {
        // When the instance is a managed Realm proxy, its object context is injected before any
        // accessor call below runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        cities = new ArrayList<>();
    }

    /**
     * Id and code come from the network place model, while the three parent ids come from the
     * arguments. Note that their order is country, region, continent, the reverse of the field
     * order.
     */
    public RSubdivision(PlacesResponse.Place model, RPlace placeObject, String countryId, String regionId, String
            continentId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        cities = new ArrayList<>();

        realmSet$id(model.id);
        realmSet$code(model.code);
        realmSet$place(placeObject);

        realmSet$countryId(countryId);
        realmSet$regionId(regionId);
        realmSet$continentId(continentId);
    }

    public RSubdivision(String id, String code, RPlace place, String countryId, String regionId, String continentId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        cities = new ArrayList<>();

        realmSet$id(id);
        realmSet$code(code);
        realmSet$place(place);

        realmSet$countryId(countryId);
        realmSet$regionId(regionId);
        realmSet$continentId(continentId);
    }

    public String getId() {
        return realmGet$id();
    }

    public RPlace getPlace() {
        return realmGet$place();
    }

    /**
     * Substitutes RContinent's empty instance for an unset continent, so callers never get null
     * from this getter.
     */
    public RContinent getContinent() {
        return continent == null ? RContinent.Companion.getEmptyInstance() : continent;
    }

    public void setContinent(final RContinent continent) {
        this.continent = continent;
    }

    public RRegion getRegion() {
        return region == null ? RRegion.Companion.getEmptyInstance() : region;
    }

    public void setRegion(final RRegion region) {
        this.region = region;
    }

    public RCountry getCountry() {
        return country == null ? RCountry.getEmptyInstance() : country;
    }

    public void setCountry(final RCountry country) {
        this.country = country;
    }

    public String getContinentId() {
        return realmGet$continentId();
    }

    public String getRegionId() {
        return realmGet$regionId();
    }

    public String getCountryId() {
        return realmGet$countryId();
    }

    public List<RCity> getCities() {
        return cities;
    }

    public void addCity(final RCity city) {
        cities.add(city);
    }

    /**
     * Returns null when no place record is attached, otherwise the place's name.
     */
    public String getName() {
        return getPlace() != null ? getPlace().getName() : null;
    }

    public boolean isEmpty() {
        return false;
    }

    /**
     * Sorts a copy of the cities with RCity.RankComparator, so the stored order is left untouched,
     * and returns the first non-null airport in that order. For example, if the top-ranked city
     * yields no airport, the next city's airport is returned. Returns null when there are no
     * cities or none yields one.
     */
    public RAirport getBestAirport() {
        if (cities.isEmpty()) {
            return null;
        }

        final List<RCity> citiesCopy = new ArrayList<>(cities);
        Collections.sort(citiesCopy, new RCity.RankComparator());
        for (final RCity city : citiesCopy) {
            final RAirport bestAirport = city.getBestAirport();
            if (bestAirport != null) {
                return bestAirport;
            }
        }
        return null;
    }

    /**
     * @return empty instance of RSubdivision
     */
    public static RSubdivision getEmptyInstance() {
        // The empty instance is an anonymous subclass with null id and code. Because its class
        // differs from RSubdivision and equals compares getClass, it never equals a regular
        // subdivision.
        return new RSubdivision() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        } else if (o == this) {
            return true;
        } else if (o.getClass() != getClass()) {
            return false;
        }

        // Reaching here means both objects have exactly the same runtime class, so a managed proxy
        // and a plain instance never compare equal.
        final RSubdivision other = (RSubdivision) o;
        return ObjectExtensionsKt.equals(realmGet$id(), other.realmGet$id())
                && ObjectExtensionsKt.equals(realmGet$code(), other.realmGet$code());
    }

    @Override
    public int hashCode() {
        // Hashes the same id and code pair that equals compares, so equal subdivisions hash alike.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(realmGet$id(), realmGet$code());
    }

    @Override
    public String toString() {
        return "{ id: " + realmGet$id() + ", code: " + realmGet$code() + " }";
    }

    /**
     * These accessors implement the proxy interface on the plain fields; a managed Realm proxy
     * overrides them to use the database.
     */
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$continentId() {
        return continentId;
    }

    @Override
    public String realmGet$countryId() {
        return countryId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RPlace realmGet$place() {
        return place;
    }

    @Override
    public String realmGet$regionId() {
        return regionId;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$continentId(String continentId) {
        this.continentId = continentId;
    }

    @Override
    public void realmSet$countryId(String countryId) {
        this.countryId = countryId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$place(RPlace place) {
        this.place = place;
    }

    @Override
    public void realmSet$regionId(String regionId) {
        this.regionId = regionId;
    }
}
