/*
 * Realm model for a city built from a PlacesResponse.Place. It stores id, code, airport count,
 * population, timezone, coordinates and the ids of its country, region and continent. Parent
 * objects (country, continent, region, subdivision, territory) and the airport and station lists
 * sit in plain fields filled by setters and add methods, and each parent getter falls back to an
 * empty instance instead of null. getBestAirport picks the first airport added, and RankComparator
 * orders cities by their place's rank, which RCountry uses to choose a country's best airport.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.model.init.PlacesResponse;
import com.evtevia.skypicker.utils.ComparisonChain;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RCityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Realm object for {@link com.evtevia.skypicker.model.init.PlacesResponse}
 */
@SuppressWarnings({"DefaultAnnotationParam", "NullableProblems"})
public class RCity extends RealmObject implements Serializable, com_evtevia_skypicker_realm_RCityRealmProxyInterface {

    private String id;
    private double lon;
    private double lat;
    private String code;
    private int numberOfAirports;
    // Airports are kept in insertion order. getBestAirport treats the first one as the best, so
    // the order of addAirport calls decides its result.
    private List<RAirport> airports;
    private RPlace place;
    // Holds -1 when the source population was null, so it can be told apart from a real count.
    private int population;
    private String timezone;
    // Stations are only added through addStation and are not consulted by any method shown here.
    private List<RStation> stations;
    private String continentId;
    private String regionId;
    private String countryId;
    private String subdivisionId;
    private String territoryId;
    private RCountry country;
    private RContinent continent;
    private RRegion region;
    private RSubdivision subdivision;
    private RTerritory territory;

    // The anonymous subclass overrides isEmpty to return true, which lets callers tell a fallback
    // city from a real one. Because equals compares getClass, it never equals a plain RCity.
    public static RCity getEmptyInstance() {
        return new RCity() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    // Both lists start empty in every constructor, so getAirports, getStations and the add methods
    // never meet a null list.
    public RCity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        airports = new ArrayList<>();
        stations = new ArrayList<>();
    }

    // A null location falls back to 0.0 for both coordinates, and a null population falls back to
    // -1; subdivisionId and territoryId stay null until their setters run. For example, a place
    // with location null and population null yields lat 0.0, lon 0.0 and population -1.
    public RCity(PlacesResponse.Place city, RPlace place, String countryId, String regionId, String continentId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        airports = new ArrayList<>();
        stations = new ArrayList<>();
        realmSet$id(city.id);
        realmSet$place(place);
        realmSet$countryId(countryId);
        realmSet$regionId(regionId);
        realmSet$continentId(continentId);
        realmSet$code(city.code);
        realmSet$numberOfAirports(city.airports);
        realmSet$timezone(city.timezone);
        realmSet$lat(city.location != null ? city.location.lat.floatValue() : 0.0);
        realmSet$lon(city.location != null ? city.location.lon.floatValue() : 0.0);
        realmSet$population(city.population != null ? city.population : -1);
    }

    public String getId() {
        return realmGet$id();
    }

    // Returns the object stored by setCountry, or an empty RCountry when none was set. This is
    // separate from countryId, which setCountryId changes without touching the object; the other
    // parent getters and id setters work the same way.
    public RCountry getCountry() {
        RCountry country = this.country;
        return country != null ? country : RCountry.getEmptyInstance();
    }

    public void setCountry(RCountry country) {
        this.country = country;
    }

    public void setCountryId(final String countryId) {
        realmSet$countryId(countryId);
    }

    // Falls back to the empty instance from RContinent's companion, so callers never receive null.
    public RContinent getContinent() {
        RContinent continent = this.continent;
        return continent != null ? continent : RContinent.Companion.getEmptyInstance();
    }

    public void setContinent(RContinent continent) {
        this.continent = continent;
    }

    public RRegion getRegion() {
        RRegion region = this.region;
        return region != null ? region : RRegion.Companion.getEmptyInstance();
    }

    public void setRegion(RRegion region) {
        this.region = region;
    }

    public RSubdivision getSubdivision() {
        RSubdivision subdivision = this.subdivision;
        return subdivision != null ? subdivision : RSubdivision.getEmptyInstance();
    }

    public void setSubdivision(RSubdivision subdivision) {
        this.subdivision = subdivision;
    }

    public RTerritory getTerritory() {
        RTerritory territory = this.territory;
        return territory != null ? territory : RTerritory.Companion.getEmptyInstance();
    }

    public void setTerritory(RTerritory territory) {
        this.territory = territory;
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

    public String getSubdivisionId() {
        return realmGet$subdivisionId();
    }

    // Changing the id does not update the object returned by getSubdivision, which only
    // setSubdivision sets.
    public void setSubdivisionId(final String subdivisionId) {
        realmSet$subdivisionId(subdivisionId);
    }

    public String getTerritoryId() {
        return realmGet$territoryId();
    }

    public void setTerritoryId(final String territoryId) {
        realmSet$territoryId(territoryId);
    }

    // Returns the live list, so changes made by the caller alter this city's airports and its best
    // airport.
    public List<RAirport> getAirports() {
        return airports;
    }

    public List<RStation> getStations() {
        return stations;
    }

    public void addAirport(RAirport airport) {
        airports.add(airport);
    }

    public void addStation(RStation station) {
        stations.add(station);
    }

    public RPlace getPlace() {
        return realmGet$place();
    }

    public double getLon() {
        return realmGet$lon();
    }

    public double getLat() {
        return realmGet$lat();
    }

    // The name comes from the linked RPlace and is null when no place is linked.
    public String getName() {
        return realmGet$place() != null ? realmGet$place().getName() : null;
    }

    // The position also comes from the linked RPlace and is null when no place is linked.
    public GeoPoint getPosition() {
        return realmGet$place() != null ? realmGet$place().getPosition() : null;
    }

    // Returns the first airport added, or null when there are none; no ranking is applied here.
    public RAirport getBestAirport() {
        if (airports.isEmpty()) return null;
        return airports.get(0);
    }

    // Equality ignores place, the parent ids and objects, and the airport and station lists. Two
    // cities with the same id, code, airport count, timezone, population and coordinates are equal
    // even if they are linked differently.
    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object == this) return true;
        if (object.getClass() != getClass()) {
            return false;
        }

        RCity rCity = (RCity) object;
        return ObjectExtensionsKt.equals(realmGet$id(), rCity.realmGet$id())
                && ObjectExtensionsKt.equals(realmGet$code(), rCity.realmGet$code())
                && ObjectExtensionsKt.equals(realmGet$numberOfAirports(), rCity.realmGet$numberOfAirports())
                && ObjectExtensionsKt.equals(realmGet$timezone(), rCity.realmGet$timezone())
                && ObjectExtensionsKt.equals(realmGet$population(), rCity.realmGet$population())
                && ObjectExtensionsKt.equals(realmGet$lon(), rCity.realmGet$lon())
                && ObjectExtensionsKt.equals(realmGet$lat(), rCity.realmGet$lat());
    }

    // Hashes exactly the seven fields that equals compares, keeping the two consistent.
    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(realmGet$id(), realmGet$code(),
                realmGet$numberOfAirports(), realmGet$timezone(), realmGet$population(), realmGet$lon(), realmGet$lat());
    }

    @Override
    public String toString() {
        return "{ id: " + realmGet$id()
                + ", code: " + realmGet$code()
                + ", numberOfAirports: " + realmGet$numberOfAirports()
                + ", timezone: " + realmGet$timezone()
                + ", population: " + realmGet$population()
                + ", lon: " + realmGet$lon()
                + ", lat: " + realmGet$lat()
                + " }";
    }

    // A plain city is never empty; only the instance from getEmptyInstance overrides this to
    // return true.
    public boolean isEmpty() {
        return false;
    }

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
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lon() {
        return lon;
    }

    @Override
    public int realmGet$numberOfAirports() {
        return numberOfAirports;
    }

    @Override
    public RPlace realmGet$place() {
        return place;
    }

    @Override
    public int realmGet$population() {
        return population;
    }

    @Override
    public String realmGet$regionId() {
        return regionId;
    }

    @Override
    public String realmGet$subdivisionId() {
        return subdivisionId;
    }

    @Override
    public String realmGet$territoryId() {
        return territoryId;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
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
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(double lon) {
        this.lon = lon;
    }

    @Override
    public void realmSet$numberOfAirports(int numberOfAirports) {
        this.numberOfAirports = numberOfAirports;
    }

    @Override
    public void realmSet$place(RPlace place) {
        this.place = place;
    }

    @Override
    public void realmSet$population(int population) {
        this.population = population;
    }

    @Override
    public void realmSet$regionId(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public void realmSet$subdivisionId(String subdivisionId) {
        this.subdivisionId = subdivisionId;
    }

    @Override
    public void realmSet$territoryId(String territoryId) {
        this.territoryId = territoryId;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    // Compares cities by the rank of their RPlace. A city with no place is given
    // Integer.MIN_VALUE, the lowest int, as its rank, so two cities without places compare as
    // equal.
    public static class RankComparator implements Comparator<RCity> {

        @Override
        public int compare(RCity r1, RCity r2) {
            final RPlace place1 = r1.getPlace();
            final RPlace place2 = r2.getPlace();
            return ComparisonChain.start()
                    .compare(place1 != null ? place1.getRank() : Integer.MIN_VALUE,
                            place2 != null ? place2.getRank() : Integer.MIN_VALUE)
                    .result();
        }
    }
}
