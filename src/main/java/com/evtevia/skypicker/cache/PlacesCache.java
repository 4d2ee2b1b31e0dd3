/*
 * Holds the full set of places in memory, sorted by rank, with lookup maps by id and by slug, the
 * connected cities and airports, a short-lived nearby list and a list of top destinations.
 * connectAndCachePlaces first runs PlacesConnector to link places and fill the city and airport
 * lists. It then stores the places, rebuilds both maps, drops the nearby list and sorts by rank.
 * Last, it pushes CACHED_AND_CONNECTED to a BehaviorSubject that waitForCacheAndConnection waits
 * on. Lookups, radius queries and text search then read these collections, each under its own
 * lock, and clear empties them and resets the state.
 */
package com.evtevia.skypicker.cache;

import com.draviria.android.architecture.cache.JavaCache;
import com.draviria.android.util.DebugUtilsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.cache.utils.PlacesConnector;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.model.init.PlacesResponse;
import com.evtevia.skypicker.realm.RAirport;
import com.evtevia.skypicker.realm.RCity;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.utils.MeasureLog;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import static com.draviria.android.util.extension.StringExtensionsKt.removeDiacritics;
import static com.draviria.mobile.util.extension.StringExtensionsKt.containsSubstringIgnoreCase;
import static com.draviria.mobile.util.extension.StringExtensionsKt.startsWithIgnoreCase;

@Deprecated
public class PlacesCache extends JavaCache {
    private enum State {NOT_CACHED_OR_CONNECTED, CACHED_AND_CONNECTED}

    public enum SortType {NONE, PREFIX_FIRST}

    /**
     * A BehaviorSubject replays its latest state to new subscribers, so a waiter that subscribes
     * after caching finishes completes at once.
     */
    private final BehaviorSubject<State> stateSubject;
    private final List<RPlace> places;
    private final List<RCity> cities;
    private final List<RAirport> airports;
    private final Map<String, RPlace> placesById;
    private final Map<String, RPlace> placesBySlug;
    private final List<RPlace> nearbyPlaces;
    private final List<RPlace> topDestinations;

    /**
     * Starts at zero, so the first call of getNearbyPlaces(GeoPoint) always computes a fresh list.
     */
    private long mLastNearbyUpdate;

    public PlacesCache() {
        stateSubject = BehaviorSubject.createDefault(State.NOT_CACHED_OR_CONNECTED);
        places = new ArrayList<>();
        cities = new ArrayList<>();
        airports = new ArrayList<>();
        placesById = new HashMap<>();
        placesBySlug = new HashMap<>();
        nearbyPlaces = new ArrayList<>();
        topDestinations = new ArrayList<>();
    }

    /**
     * The filter drops every NOT_CACHED_OR_CONNECTED emission, so the Single emits true on the
     * first cached state. It falls back to false only if the subject completes before that.
     */
    public Single<Boolean> waitForCacheAndConnection() {
        return stateSubject.filter(s -> s == State.CACHED_AND_CONNECTED)
            .map(s -> s == State.CACHED_AND_CONNECTED)
            .first(false);
    }

    /**
     * Connecting must run before caching because it fills the city and airport lists.
     * cachePlacesInternal returns the cache's own list, and on failure that list has been cleared.
     * In that case it is empty and no CACHED_AND_CONNECTED state is sent.
     */
    public List<RPlace> connectAndCachePlaces(List<RPlace> places) {
        Timber.d("connectAndCachePlaces(): threadId: %d", DebugUtilsKt.threadId());
        MeasureLog.INSTANCE.logStart(MeasureLog.Subject.PLACES_CACHE);
        if(places.isEmpty()) {
            Timber.e("connectAndCachePlaces(): places are empty");
            return places;
        } else {
            // connect places
            connectPlaces(places);
            // cache places
            places = cachePlacesInternal(places);
            if(!places.isEmpty()) {
                stateSubject.onNext(State.CACHED_AND_CONNECTED);
            }
            MeasureLog.INSTANCE.logFinish(MeasureLog.Subject.PLACES_CACHE);
            return places;
        }
    }

    /**
     * Appends to the existing list without clearing it and without a lock. The limit counts input
     * items examined, not places added. Example: of the first ten items, two have unknown ids, so
     * only eight places are appended and the loop still stops.
     */
    public void storeTopDestinations(PlacesResponse.Place[] topDestinations) {
        int totalAdded = 0;
        for(PlacesResponse.Place item : topDestinations) {
            RPlace cityPlace = getPlaceById(item.id);
            if(cityPlace != null) {
                this.topDestinations.add(cityPlace);
            }
            if(++totalAdded == 10)
                break;
        }
    }

    /**
     * Every collection is emptied under its own lock except topDestinations, which this method
     * leaves as it is. Resetting the state makes new waitForCacheAndConnection callers wait for
     * the next successful caching.
     */
    public void clear() {
        // places
        synchronized (places) {
            places.clear();
        }
        // places by id
        synchronized (placesById) {
            placesById.clear();
        }
        // places by slug
        synchronized (placesBySlug) {
            placesBySlug.clear();
        }
        // cities
        synchronized (cities) {
            cities.clear();
        }
        // airports
        synchronized (airports) {
            airports.clear();
        }
        // nearby
        synchronized (nearbyPlaces) {
            nearbyPlaces.clear();
        }
        stateSubject.onNext(State.NOT_CACHED_OR_CONNECTED);
    }

    /**
     * The lookup tries the exact id first and then its uppercase form, using the default locale.
     * Example: "prg" misses, then "PRG" is tried.
     */
    public RPlace getPlaceById(String id) {
        if(id==null) {
            Timber.w("getPlaceById(): invalid place identifier");
            return null;
        }

        RPlace place;
        // try the identifier as given, then in uppercase
        synchronized (placesById) {
            place = placesById.get(id);
        }
        if(place!=null) {
            return place;
        }
        synchronized (placesById) {
            place = placesById.get(id.toUpperCase());
        }
        if(place!=null) {
            return place;
        }

        Timber.w("getPlaceById(): failed to get place: %s", id);
        return null;
    }

    /**
     * Matches the slug exactly, with no case fallback; only places with a non-empty slug are in
     * this map.
     */
    public RPlace getPlaceBySlug(String slug) {
        if(slug==null) {
            return null;
        }
        RPlace place;
        synchronized (placesBySlug) {
            place = placesBySlug.get(slug);
        }
        if(place==null) {
            Timber.w("getPlaceBySlug(): failed to get place: %s", slug);
            return null;
        }
        return place;
    }

    /**
     * Does a linear scan for the lowest-rank place whose country id matches, ignoring case.
     * Because the comparison is strict, the first place found wins a tie. Returns null when
     * nothing matches. A null countryId throws NullPointerException.
     */
    public RPlace getPlaceByCountryId(String countryId) {
        int min = Integer.MAX_VALUE;
        RPlace place = null;
        synchronized (places) {
            for (RPlace item : places) {
                if (countryId.equalsIgnoreCase(item.getCountryId())) {
                    int rank = item.getRank();
                    if (rank < min) {
                        place = item;
                        min = rank;
                    }
                }
            }
        }
        return place;
    }

    /**
     * Returns a snapshot copy, so callers can iterate it while the cache is being rebuilt.
     */
    public List<RPlace> getPlaces() {
        synchronized (places){
            return new ArrayList<>(places);
        }
    }

    public List<RPlace> getPlacesByIds(Collection<String> ids) {
        List<RPlace> results = new ArrayList<>();
        for(String id : ids) {
            RPlace place = getPlaceById(id);
            if(place==null) {
                Timber.w("getPlacesByIds(): failed to find place: %s", id);
            } else {
                results.add(place);
            }
        }
        return results;
    }

    /**
     * Unknown ids are logged, while places of another type are dropped silently; the results keep
     * the input order.
     */
    public List<RPlace> getPlacesByIds(Collection<String> ids, RPlace.PlaceType type) {
        List<RPlace> results = new ArrayList<>();
        for(String id : ids) {
            RPlace place = getPlaceById(id);
            if(place==null) {
                Timber.w("getPlacesByIds(): failed to find place: %s", id);
            } else if(place.getPlaceType()==type) {
                results.add(place);
            }
        }
        return results;
    }

    public List<RPlace> getPlacesByType(RPlace.PlaceType type) {
        List<RPlace> results = new ArrayList<>();
        synchronized (places) {
            for(RPlace place : places) {
                if(place.getPlaceType()==type) {
                    results.add(place);
                }
            }
        }
        return results;
    }

    /**
     * A null type matches every place. A distance of -1 from distanceTo is treated as not
     * measurable and excluded. The result is sorted by DistanceComparator after the lock is
     * released.
     */
    public List<RPlace> getPlacesInRadius(GeoPoint position, double distance, RPlace.PlaceType type) {
        List<RPlace> nearbyPlaces = new ArrayList<>();
        synchronized (places) {
            for(RPlace place : places) {
                // filter by type
                if (type == null || place.getPlaceType() == type) {
                    // filter by distance
                    double dis = place.distanceTo(position);
                    if (dis != -1 && dis <= distance) {
                        nearbyPlaces.add(place);
                    }
                }
            }
        }
        Collections.sort(nearbyPlaces, new RPlace.DistanceComparator(position));
        return nearbyPlaces;
    }

    /**
     * Ids come back in the same distance order as getPlacesInRadius.
     */
    public List<String> getPlacesIdsInRadius(GeoPoint placePosition, double distance, RPlace.PlaceType type) {
        List<RPlace> nearbyPlaces = getPlacesInRadius(placePosition, distance, type);
        List<String> nearbyPlaceIds = new ArrayList<>();
        for(RPlace place : nearbyPlaces) {
            nearbyPlaceIds.add(place.getId());
        }
        return nearbyPlaceIds;
    }

    public RPlace getParentPlace(RPlace place) {
        return place.getParentPlace();
    }

    public String getCityIdByPlaceId(String placeId) {
        if(StringExtensionsKt.isNullOrEmpty(placeId)) {
            return null;
        }
        RPlace place = getPlaceById(placeId);
        if(place==null) {
            Timber.w("getCityIdByPlaceId(): failed to find place: %s", placeId);
            return null;
        } else {
            return place.getCityId();
        }

    }

    public String getCityNameByPlaceId(String placeId) {
        if(StringExtensionsKt.isNullOrEmpty(placeId)) {
            return null;
        }
        RPlace place = getPlaceById(placeId);
        if(place==null) {
            Timber.w("getCountryNameByPlaceId(): failed to find place: %s", placeId);
            return null;
        } else {
            return place.getCityName();
        }
    }

    /**
     * Airports, stations and bus stations resolve to their parent place, a city resolves to
     * itself, and any other type gives null.
     */
    public RPlace getCityPlace(RPlace place) {
        switch (place.getPlaceType()) {
        case AIRPORT: return getParentPlace(place);
        case STATION: return getParentPlace(place);
        case BUS_STATION: return getParentPlace(place);
        case CITY: return place;
        default: return null;
        }
    }

    /**
     * For area types this takes the first entry in that area's city list, so an area with no
     * cities throws IndexOutOfBoundsException.
     */
    public RPlace getBestCityForPlace(RPlace place) {
        switch (place.getPlaceType()) {
            case CONTINENT:
                return place.getContinent().getCities().get(0).getPlace();
            case REGION:
                return place.getRegion().getCities().get(0).getPlace();
            case COUNTRY:
                return place.getCountry().getCities().get(0).getPlace();
            case TERRITORY:
                return place.getTerritory().getCities().get(0).getPlace();
            case SUBDIVISION:
                return place.getSubdivision().getCities().get(0).getPlace();
            case CITY: return place;
            default: return null;
        }
    }

    public RPlace getCityPlaceById(String placeId) {
        RPlace placeById = getPlaceById(placeId);
        if(placeById==null) {
            Timber.w("getCityPlaceById(): failed to find place: %s", placeId);
            return null;
        } else {
            return getCityPlace(placeById);
        }
    }

    public String getCountryIdByPlaceId(String placeId) {
        if(StringExtensionsKt.isNullOrEmpty(placeId)) {
            return null;
        }
        RPlace place = getPlaceById(placeId);
        if(place==null) {
            Timber.w("getCountryIdByPlaceId(): failed to find place: %s", placeId);
            return null;
        } else {
            return place.getCountryId();
        }

    }

    public String getCountryNameByPlaceId(String placeId) {
        if(StringExtensionsKt.isNullOrEmpty(placeId)) {
            return null;
        }
        RPlace place = getPlaceById(placeId);
        if(place==null) {
            Timber.w("getCountryNameByPlaceId(): failed to find place: %s", placeId);
            return null;
        } else {
            return place.getCountryName();
        }

    }

    /**
     * Holds the places lock for the whole search, so a concurrent rebuild waits until it finishes,
     * and results follow the rank order set by cachePlacesInternal.
     */
    public List<RPlace> filterPlaces(String term, int maxResults) {
        synchronized (places) {
            return filterPlaces(places, term, SortType.PREFIX_FIRST, maxResults);
        }
    }

    /**
     * With an empty term, it returns the first maxResults places in list order, or all of them
     * when maxResults is negative. During a search only -1 disables the cap; any other negative
     * value stops before the first place.
     */
    private List<RPlace> filterPlaces(List<RPlace> availablePlaces, String term, SortType searchType, int maxResults) {
        Timber.d("filterPlaces(): query: %s, sortType: %s, maxCount: %d", term, searchType, maxResults);
        if(StringExtensionsKt.isNullOrEmpty(term)) {
            if (maxResults >= 0) {
                return new ArrayList<>(availablePlaces.subList(0, Math.min(availablePlaces.size(), maxResults)));
            } else {
                return new ArrayList<>(availablePlaces);
            }
        }

        // Diacritics are removed only from the term; each field is compared as returned by
        // getFilterFields.
        String normalizedTerm = removeDiacritics(term);
        List<RPlace> places = new ArrayList<>();
        switch (searchType) {
        case PREFIX_FIRST: {
            List<RPlace> placesStartsWith = new ArrayList<>();
            List<RPlace> placesContains = new ArrayList<>();
            for (RPlace place : availablePlaces) {
                // early exit if we have enough results
                if (maxResults != -1 && placesStartsWith.size() + placesContains.size() >= maxResults) {
                    break;
                }
                String[] fields = getFilterFields(place);
                if (startsWithIgnoreCase(fields, normalizedTerm)) {
                    placesStartsWith.add(place);
                } else if (containsSubstringIgnoreCase(fields, normalizedTerm)) {
                    placesContains.add(place);
                }
            }
            // Prefix matches come before substring matches, and each group keeps rank order.
            places.addAll(placesStartsWith);
            places.addAll(placesContains);
            break;
        }
        case NONE:
        default: {
            for (RPlace place : availablePlaces) {
                // early exit if we have enough results
                if (maxResults != -1 && places.size() >= maxResults) {
                    break;
                }
                String[] fields = getFilterFields(place);
                if (containsSubstringIgnoreCase(fields, normalizedTerm)) {
                    places.add(place);
                }
            }
            break;
        }
        }
        return places;
    }

    /**
     * The cached list is reused for 180000 ms (three minutes) whatever ll is, so a new position
     * within that window gets the old list. An empty result is recomputed on every call.
     */
    public List<RPlace> getNearbyPlaces(GeoPoint ll) {
        long now = System.currentTimeMillis();
        synchronized (nearbyPlaces) {
            // clear nearby places older than three minutes
            if(now>mLastNearbyUpdate+180000L) {
                nearbyPlaces.clear();
            }
            // initialize new places
            if(nearbyPlaces.isEmpty()) {
                nearbyPlaces.addAll(getNearbyPlaces(ll, 300000, null));
                mLastNearbyUpdate = now;
            }
            // return copy of nearby places
            return new ArrayList<>(nearbyPlaces);
        }
    }

    /**
     * Not cached, unlike the GeoPoint overload. A place without a position gives an empty list,
     * and the place itself is removed from its own neighbours.
     */
    public List<RPlace> getNearbyPlaces(RPlace place) {
        List<RPlace> nearbyPlaces = new ArrayList<>();
        GeoPoint position = place.getPosition();
        if(position!=null) {
            nearbyPlaces.addAll(getNearbyPlaces(position, 300000.0, null));
        }
        nearbyPlaces.remove(place);
        return nearbyPlaces;
    }

    /**
     * Top destinations come first in stored order, then connected cities until there are ten; the
     * LinkedHashSet drops duplicates. Example: 7 top destinations plus 3 new cities gives ten. If
     * ten or more top destinations are stored, all of them are returned.
     */
    public List<RPlace> getTopDestinationCities() {
        Set<RPlace> cities = new LinkedHashSet<>(topDestinations);
        // fill up with connected cities
        int currentSize = cities.size();
        if(currentSize<10) {
            synchronized (this.cities) {
                for (RCity city : this.cities) {
                    if (cities.add(city.getPlace()) && ++currentSize == 10) {
                        break;
                    }
                }
            }
        }
        return new ArrayList<>(cities);
    }

    /**
     * An unknown or null id makes getPlaceById return null, and the resulting NullPointerException
     * is turned into false. Two places that both have a null continent id count as the same
     * continent.
     */
    public boolean arePlacesFromSameContinent(String from, String to) {
        try {
            return Objects.equals(getPlaceById(from).getContinentId(),
                getPlaceById(to).getContinentId());
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    /**
     * The city list is replaced under its lock, the airport list is replaced, and the input is
     * returned unchanged.
     */
    private List<RPlace> connectPlaces(List<RPlace> places) {
        PlacesConnector connector = new PlacesConnector();
        connector.loadIntoMaps(places);
        connector.connectPlaces();
        // connected cities
        synchronized (cities) {
            cities.clear();
            cities.addAll(connector.getConnectedCities());
        }
        // connected airports
        airports.clear();
        airports.addAll(connector.getConnectedAirports());
        return places;
    }

    /**
     * Repeated ids keep the last place, because associateBy overwrites earlier keys. Places with a
     * null or empty slug stay out of the slug map. The nearby list is dropped so it is rebuilt
     * from the new data. On IllegalArgumentException, clear() empties everything and resets the
     * state.
     */
    private List<RPlace> cachePlacesInternal(List<RPlace> places) {
        Timber.d("cachePlacesInternal(): threadId: %d, placesSize: %d",
            DebugUtilsKt.threadId(), places.size());
        try {
            // places
            synchronized (this.places) {
                this.places.clear();
                this.places.addAll(places);
            }
            // places by id
            synchronized (placesById) {
                placesById.clear();
                placesById.putAll(CollectionsKt.associateBy(this.places, RPlace::getId));
            }
            // places by slug
            synchronized (this.places) {
                synchronized (placesBySlug) {
                    placesBySlug.clear();
                    for(RPlace place : this.places) {
                        String slug = place.getSlug();
                        if(!StringExtensionsKt.isNullOrEmpty(slug)) {
                            placesBySlug.put(slug, place);
                        }
                    }
                }
            }
            // nearby
            synchronized (nearbyPlaces) {
                nearbyPlaces.clear();
            }
            synchronized (this.places) {
                // Sorting last does not affect the maps, which hold the same objects. It sets the
                // order that getPlaces and filterPlaces return.
                Collections.sort(this.places, new RPlace.RankComparator());
            }
        } catch(IllegalArgumentException e) {
            Timber.e(e, "cachePlacesInternal(): failed to cache places");
            clear();
        }
        return this.places;
    }

    /**
     * Airport, station and bus station ids are searchable too, so typing a station code finds it
     * alongside name matches.
     */
    private String[] getFilterFields(RPlace place) {
        List<String> fields = new ArrayList<>();
        fields.add(place.getNormalizedName());
        fields.addAll(place.getAlternativeNames());
        switch (place.getPlaceType()) {
        case AIRPORT:
        case STATION:
        case BUS_STATION:
            fields.add(place.getId());
            break;
        default:
            break;
        }
        return fields.toArray(new String[]{});
    }

    /**
     * An empty point gives no results. The TreeMap is keyed by distance, so when two places are at
     * exactly the same distance the later one replaces the earlier. A place must be strictly
     * inside the distance to be kept.
     */
    private List<RPlace> getNearbyPlaces(GeoPoint ll, double distance, RPlace.PlaceType type) {
        if(ll.isEmpty()) {
            return new ArrayList<>();
        }
        Map<Double, RPlace> nearby = new TreeMap<>();
        synchronized (places) {
            for (RPlace place : places) {
                GeoPoint position = place.getPosition();
                if (position == null) {
                    continue;
                }
                // filter by type
                if (type != null && place.getPlaceType() != type) {
                    continue;
                }
                // filter by distance
                double d = ll.fastDistanceTo(position);
                if (d < distance) {
                    nearby.put(d, place);
                }
            }
        }
        return sortNearbyPlaces(nearby);
    }

    /**
     * Orders places by distance times (rank + 1), so rank scales distance. Example: a rank 0 place
     * at 100 scores 100, while a rank 4 place at 30 scores 150, so the rank 0 place comes first.
     * The TreeMap's own distance order is discarded.
     */
    private List<RPlace> sortNearbyPlaces(Map<Double, RPlace> nearby) {
        List<Map.Entry<Double, RPlace>> entryList = new ArrayList<>(nearby.entrySet());
        Collections.sort(entryList, (a, b) -> {
            int rankA = a.getValue().getRank() + 1;
            int rankB = b.getValue().getRank() + 1;
            return Double.compare(a.getKey() * rankA, b.getKey() * rankB);
        });
        List<RPlace> ordered = new ArrayList<>();
        for(Map.Entry<Double, RPlace> entry : entryList) {
            ordered.add(entry.getValue());
        }
        return ordered;
    }
}
