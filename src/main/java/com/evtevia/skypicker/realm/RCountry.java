/*
 * Realm model for a country built from a PlacesResponse.Place. It stores the id, the linked
 * RPlace, the neighbour ids and the ids of its region and continent. Cities, subdivisions and
 * territories are collected in plain lists through add methods, and the region and continent
 * objects are set separately, with getters that fall back to empty instances. getBestAirport ranks
 * the collected cities with RCity.RankComparator and returns the first airport it finds. Equality
 * and hash rely on the id alone.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.init.PlacesResponse;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RCountryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Realm object for {@link com.evtevia.skypicker.model.init.PlacesResponse}
 */
@SuppressWarnings({"DefaultAnnotationParam", "NullableProblems"})
public class RCountry extends RealmObject implements Serializable,
        com_evtevia_skypicker_realm_RCountryRealmProxyInterface {

    private String id;
    private RPlace place;
    // Created in both constructors, so it is never null unless realmSet$neighbours is later given
    // null.
    private RealmList<String> neighbours;
    private String regionId;
    private String continentId;
    private RRegion region;
    private RContinent continent;
    private List<RCity> cities;
    private List<RSubdivision> subdivisions;
    private List<RTerritory> territories;

    // Returns an anonymous subclass instance with empty lists and a null id. It never equals a
    // plain RCountry because equals compares getClass.
    public static RCountry getEmptyInstance() {
        return new RCountry() {
        };
    }

    public RCountry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$neighbours(new RealmList<>());
        cities = new ArrayList<>();
        subdivisions = new ArrayList<>();
        territories = new ArrayList<>();
    }

    // The RealmList must exist before addAll runs. A null neighbours list on the source adds
    // nothing, leaving the list empty rather than failing.
    public RCountry(PlacesResponse.Place country, RPlace place, String regionId, String continentId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$neighbours(new RealmList<>());
        cities = new ArrayList<>();
        subdivisions = new ArrayList<>();
        territories = new ArrayList<>();
        realmSet$id(country.id);
        realmSet$place(place);
        realmSet$regionId(regionId);
        realmSet$continentId(continentId);
        realmGet$neighbours().addAll(country.neighbours != null ? country.neighbours : Collections.<String>emptyList());
    }

    public RPlace getPlace() {
        return realmGet$place();
    }

    public String getId() {
        return realmGet$id();
    }

    public RealmList<String> getNeighbours() {
        return realmGet$neighbours();
    }

    // Returns the object stored by setRegion, independent of regionId; with none stored, the
    // companion's empty instance is returned.
    public RRegion getRegion() {
        RRegion region = this.region;
        return region != null ? region : RRegion.Companion.getEmptyInstance();
    }

    public void setRegion(RRegion region) {
        this.region = region;
    }

    public RContinent getContinent() {
        RContinent continent = this.continent;
        return continent != null ? continent : RContinent.Companion.getEmptyInstance();
    }

    public void setContinent(RContinent continent) {
        this.continent = continent;
    }

    public String getContinentId() {
        return realmGet$continentId();
    }

    public String getRegionId() {
        return realmGet$regionId();
    }

    public void addCity(final RCity city) {
        cities.add(city);
    }

    public void addSubdivision(final RSubdivision subdivision) {
        subdivisions.add(subdivision);
    }

    public void addTerritory(final RTerritory territory) {
        territories.add(territory);
    }

    public List<RSubdivision> getSubdivisions() {
        return subdivisions;
    }

    public List<RTerritory> getTerritories() {
        return territories;
    }

    // Returns the live list, so caller changes affect the cities that getBestAirport considers.
    public List<RCity> getCities() {
        return cities;
    }

    public String getName() {
        return realmGet$place() != null ? realmGet$place().getName() : null;
    }

    // Sorts a copy so the cities list keeps its insertion order, then walks the cities in
    // RankComparator order and returns the first airport of the first city that has one.
    // Collections.sort is stable, so cities of equal rank keep their insertion order. For example,
    // with cities sorted as A (no airports) and B (airports X, Y), the result is X. Returns null
    // when no city has an airport.
    public RAirport getBestAirport() {
        if (cities.isEmpty()) return null;

        List<RCity> sorted = new ArrayList<>(cities);
        Collections.sort(sorted, new RCity.RankComparator());

        for (final RCity city : sorted) {
            final RAirport airport = city.getBestAirport();
            if (airport != null) {
                return airport;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object == this) return true;
        if (object.getClass() != getClass()) {
            return false;
        }

        // Only the id counts, so countries with the same id but different places or neighbours are
        // equal.
        RCountry rCountry = (RCountry) object;
        return ObjectExtensionsKt.equals(realmGet$id(), rCountry.realmGet$id());
    }

    // Hashes the id alone, matching equals.
    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(realmGet$id());
    }

    @Override
    public String toString() {
        return "{ id: " + realmGet$id() + " }";
    }

    @Override
    public String realmGet$continentId() {
        return continentId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList<String> realmGet$neighbours() {
        return neighbours;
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
    public void realmSet$continentId(String continentId) {
        this.continentId = continentId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$neighbours(RealmList<String> neighbours) {
        this.neighbours = neighbours;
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
