/*
 * Represents one searchable place (airport, station, city, country, region and so on) as a Realm
 * object, built from a PlacesResponse.Place with its names stored in normalized form. The type
 * string decides which one of the eight linked objects is meaningful: every typed getter and
 * setter checks the PlaceType derived from it and throws otherwise. Cross-cutting lookups
 * (continent, region, country, city, parent place, best airport, position) switch on that type and
 * walk the linked object's own links, so they depend on those links being set for the place's
 * type. Two comparators order places by type and rank, or by distance from a point.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.util.extension.StringExtensionsKt;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.init.GeoPoint;
import com.evtevia.skypicker.model.init.PlacesResponse;
import com.evtevia.skypicker.utils.ComparisonChain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class RPlace extends RealmObject implements Serializable {
    private String id;
    private String name;
    /**
     * Set to -1 when the response gives no rank; RankComparator uses it as the second sort key
     * after the type rank.
     */
    private int rank;
    private String type;
    private String slug;
    /**
     * Holds the name after removeDiacritics; RankComparator sorts on this value, not on name.
     */
    private String normalizedName;

    /**
     * Only the field matching the place type is reachable: the typed getters and setters throw for
     * every other type, so the rest stay unused for a given place.
     */
    private RAirport airport;
    private RStation station;
    private RCity city;
    private RCountry country;
    private RRegion region;
    private RContinent continent;
    private RSubdivision subdivision;
    private RTerritory territory;

    // Derived from type, not persisted
    @Ignore
    private PlaceType placeType;
    /**
     * Entries are stored after normalizeName, not as received.
     */
    private RealmList<String> alternativeNames;
    private RealmList<String> tags;

    public RPlace() {
        alternativeNames = new RealmList<>();
        tags = new RealmList<>();
    }

    /**
     * Fields are copied from the response, not shared with it.
     */
    public RPlace( PlacesResponse.Place place ) {
        // Must be initialized before normalizeAndSetAlternativeNames runs below, because that
        // method appends into this list.
        alternativeNames = new RealmList<>();
        tags = new RealmList<>();
        id = place.id;
        name = place.name;
        normalizedName = normalizeName( name );
        normalizeAndSetAlternativeNames( place.alternative_names );
        // Unboxes the Integer rank, with a missing rank becoming -1.
        rank = place.rank == null ? -1 : place.rank;
        type = place.type;
        slug = place.slug;
        tags = new RealmList<>();
    }

    /**
     * Returns an anonymous subclass whose only difference is isEmpty() returning true; since
     * equals compares getClass(), it never equals a plain RPlace even with identical fields.
     */
    public static RPlace getEmptyInstance() {
        return new RPlace() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public String getType() {
        return type;
    }

    public String getSlug() {
        return slug;
    }

    @SuppressWarnings( "unused" )
    public void setType( String type ) {
        this.type = type;
        // Keeps the cached placeType in step with type, so a later getPlaceType does not return
        // the type derived from the old string.
        placeType = PlaceType.fromDescription( type );
    }

    /**
     * Derives the enum lazily and caches it in the non-persisted field; a null or unrecognized
     * type resolves to SUBDIVISION via fromDescription.
     */
    public PlaceType getPlaceType() {
        if( placeType == null ) {
            placeType = PlaceType.fromDescription( type );
        }

        return placeType;
    }

    /**
     * Each typed getter and setter follows this pattern: it accepts only the matching place type
     * and throws IllegalStateException otherwise, so callers must check getPlaceType (or
     * isAirport/isCity) first.
     */
    public RAirport getAirport() {
        if( PlaceType.AIRPORT.equals( getPlaceType() ) ) {
            return airport;
        } else {
            throw new IllegalStateException( "Calling getAirport() is valid only for RPlace with PlaceType.AIRPORT" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setAirport( RAirport airport ) {
        if( PlaceType.AIRPORT.equals( getPlaceType() ) ) {
            this.airport = airport;
        } else {
            throw new IllegalStateException( "Calling setAirport() is valid only for RPlace with PlaceType.AIRPORT" );
        }
    }

    /**
     * Both STATION and BUS_STATION share the station field.
     */
    public RStation getStation() {
        if( PlaceType.STATION.equals( getPlaceType() ) ||
                PlaceType.BUS_STATION.equals( getPlaceType() ) ) {
            return station;
        } else {
            throw new IllegalStateException( "Calling getStation() is valid only for RPlace with PlaceType.STATION or " +
                    "PlaceType.BUS_STATION" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setStation( RStation station ) {
        if( PlaceType.STATION.equals( getPlaceType() ) ||
                PlaceType.BUS_STATION.equals( getPlaceType() ) ) {
            this.station = station;
        } else {
            throw new IllegalStateException( "Calling setStation() is valid only for RPlace with PlaceType.STATION or " +
                    "PlaceType.BUS_STATION" );
        }
    }

    public RCity getCity() {
        if( PlaceType.CITY.equals( getPlaceType() ) ) {
            return city;
        } else {
            throw new IllegalStateException( "Calling getCity() is valid only for RPlace with PlaceType.CITY" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setCity( RCity city ) {
        if( PlaceType.CITY.equals( getPlaceType() ) ) {
            this.city = city;
        } else {
            throw new IllegalStateException( "Calling setCity() is valid only for RPlace with PlaceType.CITY" );
        }
    }

    public RCountry getCountry() {
        if( PlaceType.COUNTRY.equals( getPlaceType() ) ) {
            return country;
        } else {
            throw new IllegalStateException( "Calling getCountry() is valid only for RPlace with PlaceType.COUNTRY" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setCountry( RCountry country ) {
        if( PlaceType.COUNTRY.equals( getPlaceType() ) ) {
            this.country = country;
        } else {
            throw new IllegalStateException( "Calling setCountry() is valid only for RPlace with PlaceType.COUNTRY" );
        }
    }

    public RRegion getRegion() {
        if( PlaceType.REGION.equals( getPlaceType() ) ) {
            return region;
        } else {
            throw new IllegalStateException( "Calling getRegion() is valid only for RPlace with PlaceType.REGION" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setRegion( RRegion region ) {
        if( PlaceType.REGION.equals( getPlaceType() ) ) {
            this.region = region;
        } else {
            throw new IllegalStateException( "Calling setRegion() is valid only for RPlace with PlaceType.REGION" );
        }
    }

    public RContinent getContinent() {
        if( PlaceType.CONTINENT.equals( getPlaceType() ) ) {
            return continent;
        } else {
            throw new IllegalStateException( "Calling getContinent() is valid only for RPlace with PlaceType.CONTINENT" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setContinent( RContinent continent ) {
        if( PlaceType.CONTINENT.equals( getPlaceType() ) ) {
            this.continent = continent;
        } else {
            throw new IllegalStateException( "Calling setContinent() is valid only for RPlace with PlaceType.CONTINENT" );
        }
    }

    public RSubdivision getSubdivision() {
        if( PlaceType.SUBDIVISION.equals( getPlaceType() ) ) {
            return subdivision;
        } else {
            throw new IllegalStateException( "Calling getSubdivision() is valid only for RPlace with PlaceType.SUBDIVISION" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setSubdivision( RSubdivision subdivision ) {
        if( PlaceType.SUBDIVISION.equals( getPlaceType() ) ) {
            this.subdivision = subdivision;
        } else {
            throw new IllegalStateException( "Calling setSubdivision() is valid only for RPlace with PlaceType.SUBDIVISION" );
        }
    }

    public RTerritory getTerritory() {
        if( PlaceType.TERRITORY.equals( getPlaceType() ) ) {
            return territory;
        } else {
            throw new IllegalStateException( "Calling getTerritory() is valid only for RPlace with PlaceType.TERRITORY" );
        }
    }

    @SuppressWarnings( "unused" )
    public void setTerritory( RTerritory territory ) {
        if( PlaceType.TERRITORY.equals( getPlaceType() ) ) {
            this.territory = territory;
        } else {
            throw new IllegalStateException( "Calling setTerritory() is valid only for RPlace with PlaceType.TERRITORY" );
        }
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public RealmList<String> getAlternativeNames() {
        return alternativeNames;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    /**
     * Sort weight for RankComparator, lower first: CITY 0, AIRPORT 1, STATION 2, BUS_STATION 3,
     * COUNTRY 4, SUBDIVISION and TERRITORY 5, CONTINENT 6, REGION 7. Cities therefore precede
     * airports even though AIRPORT is declared first in the enum.
     */
    public int getTypeRank() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return 1;
            case STATION:
                return 2;
            case BUS_STATION:
                return 3;
            case CITY:
                return 0;
            case COUNTRY:
                return 4;
            case SUBDIVISION:
            case TERRITORY:
                return 5;
            case REGION:
                return 7;
            case CONTINENT:
                return 6;
            default:
                return 8;
        }
    }

    /**
     * Only airports, stations and cities carry coordinates; every area type yields null. The
     * matching linked object is read directly, so it must be set for those three types.
     */
    public GeoPoint getPosition() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return new GeoPoint( airport.getLat(), airport.getLon() );

            case STATION:
            case BUS_STATION:
                return new GeoPoint( station.getLat(), station.getLon() );

            case CITY:
                return new GeoPoint( city.getLat(), city.getLon() );

            case COUNTRY:
            case SUBDIVISION:
            case TERRITORY:
            case CONTINENT:
            case REGION:
            default:
                return null;
        }
    }

    /**
     * Returns -1 when either point is missing, which callers must tell apart from a real distance;
     * otherwise the distance is computed from the given point to this place.
     */
    public double distanceTo( GeoPoint position ) {
        GeoPoint thisPosition = getPosition();
        if( thisPosition == null ) {
            return -1;
        } else if( position == null ) {
            return -1;
        } else {
            return position.distanceTo( thisPosition );
        }
    }

    /**
     * Reaches the continent through the linked object's own links, e.g. an airport goes airport ->
     * city -> continent. A CONTINENT place returns its own linked continent.
     */
    public RContinent getPlaceContinent() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport().getCity().getContinent();

            case STATION:
                return getStation().getCity().getContinent();

            case BUS_STATION:
                return getStation().getCity().getContinent();

            case CITY:
                return getCity().getContinent();

            case COUNTRY:
                return getCountry().getContinent();

            case SUBDIVISION:
                return getSubdivision().getContinent();

            case TERRITORY:
                return getTerritory().getContinent();

            case CONTINENT:
                return getContinent();

            case REGION:
                return getRegion().getContinent();

            default:
                return null;
        }
    }

    /**
     * Calls getPlaceContinent twice, once for the null check and once for the id.
     */
    public String getContinentId() {
        return getPlaceContinent() == null ? null : getPlaceContinent().getId();
    }

    /**
     * A REGION place answers with its own id, CONTINENT falls to the default and yields null, and
     * every other type reads the region off its linked object or that object's city.
     */
    public String getRegionId() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport().getCity().getRegion().getId();

            case STATION:
                return getStation().getCity().getRegion().getId();

            case BUS_STATION:
                return getStation().getCity().getRegion().getId();

            case CITY:
                return getCity().getRegion().getId();

            case COUNTRY:
                return getCountry().getRegion().getId();

            case SUBDIVISION:
                return getSubdivision().getRegion().getId();

            case REGION:
                return getId();

            case TERRITORY:
                return getTerritory().getRegion().getId();

            default:
                return null;
        }
    }

    /**
     * COUNTRY answers with its own id; REGION and CONTINENT have no country and yield null.
     */
    public String getCountryId() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport().getCity().getCountry().getId();

            case STATION:
                return getStation().getCity().getCountry().getId();

            case BUS_STATION:
                return getStation().getCity().getCountry().getId();

            case CITY:
                return getCity().getCountry().getId();

            case COUNTRY:
                return getId();

            case SUBDIVISION:
                return getSubdivision().getCountry().getId();

            case TERRITORY:
                return getTerritory().getCountry().getId();

            default:
                return null;
        }
    }

    /**
     * Mirrors getCountryId: COUNTRY returns its own name and the broader area types return null.
     */
    public String getCountryName() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport().getCity().getCountry().getName();

            case STATION:
                return getStation().getCity().getCountry().getName();

            case BUS_STATION:
                return getStation().getCity().getCountry().getName();

            case CITY:
                return getCity().getCountry().getName();

            case COUNTRY:
                return getName();

            case SUBDIVISION:
                return getSubdivision().getCountry().getName();

            case TERRITORY:
                return getTerritory().getCountry().getName();

            default:
                return null;
        }
    }

    /**
     * Only airports, stations and cities have a city id; every area type returns null.
     */
    public String getCityId() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport().getCity().getId();

            case STATION:
                return getStation().getCity().getId();

            case BUS_STATION:
                return getStation().getCity().getId();

            case CITY:
                return getId();

            default:
                return null;
        }
    }

    /**
     * For types above city level this returns the name of the place's own linked object rather
     * than a city, e.g. a COUNTRY place gives its country's name. SUBDIVISION alone guards against
     * a null linked object.
     */
    public String getCityName() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport().getCity().getName();

            case STATION:
                return getStation().getCity().getName();

            case BUS_STATION:
                return getStation().getCity().getName();

            case CITY:
                return getName();

            case COUNTRY:
                return getCountry().getName();

            case SUBDIVISION:
                return getSubdivision() == null ? null : getSubdivision().getName();

            case TERRITORY:
                return getTerritory().getName();

            case CONTINENT:
                return getContinent().getName();

            case REGION:
                return getRegion().getName();

            default:
                return null;
        }
    }

    /**
     * Walks one level up the hierarchy: airport or station -> city -> country -> region ->
     * continent -> null. Subdivisions and territories go straight to their country, and a city
     * skips any subdivision.
     */
    public RPlace getParentPlace() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport().getCity().getPlace();

            case STATION:
                return getStation().getCity().getPlace();

            case BUS_STATION:
                return getStation().getCity().getPlace();

            case CITY:
                return getCity().getCountry().getPlace();

            case COUNTRY:
                return getCountry().getRegion().getPlace();

            case SUBDIVISION:
                return getSubdivision().getCountry().getPlace();

            case TERRITORY:
                return getTerritory().getCountry().getPlace();

            case REGION:
                return getRegion().getContinent().getPlace();

            case CONTINENT:
                return null;

            default:
                Timber.e( "getParentPlace(): unknown place type: %s", type );
                return null;
        }
    }

    /**
     * Recurses up getParentPlace until some level has a best airport. For a station,
     * getBestAirport is null, so the search moves to the station's city, then that city's country,
     * and so on; it ends with null once the continent has no parent.
     */
    public RAirport getNearestBestAirport() {
        RAirport airport = getBestAirport();
        if( airport != null ) {
            return airport;
        } else {
            RPlace parentPlace = getParentPlace();
            return parentPlace == null ? null : parentPlace.getNearestBestAirport();
        }
    }

    /**
     * Stations never supply an airport here, which is what makes getNearestBestAirport climb to
     * their city.
     */
    public RAirport getBestAirport() {
        switch( getPlaceType() ) {
            case AIRPORT:
                return getAirport();

            case STATION:
                return null;

            case BUS_STATION:
                return null;

            case CITY:
                return getCity().getBestAirport();

            case COUNTRY:
                return getCountry().getBestAirport();

            case SUBDIVISION:
                return getSubdivision().getBestAirport();

            case TERRITORY:
                return getTerritory().getBestAirport();

            case REGION:
                return getRegion().getBestAirport();

            case CONTINENT:
                return getContinent().getBestAirport();

            default:
                Timber.e( "getBestAirport(): unknown place type: %s", type );
                return null;
        }
    }

    public boolean isAirport() {
        return PlaceType.AIRPORT.equals( getPlaceType() );
    }

    public boolean isCity() {
        return PlaceType.CITY.equals( getPlaceType() );
    }

    /**
     * Compares only the scalar fields id, name, rank, type, slug and normalizedName; linked
     * objects, alternative names and tags do not affect equality. hashCode below uses the same six
     * fields, which keeps the two consistent.
     */
    @Override
    public boolean equals( Object obj ) {
        if( obj == null ) {
            return false;
        } else if( obj == this ) {
            return true;
        } else if( obj.getClass() != this.getClass() ) {
            return false;
        } else {
            RPlace other = ( RPlace ) obj;
            boolean isAreEqual = true;
            isAreEqual &= ObjectExtensionsKt.equals( id, other.id );
            isAreEqual &= ObjectExtensionsKt.equals( name, other.name );
            isAreEqual &= ObjectExtensionsKt.equals( rank, other.rank );
            isAreEqual &= ObjectExtensionsKt.equals( type, other.type );
            isAreEqual &= ObjectExtensionsKt.equals( slug, other.slug );
            isAreEqual &= ObjectExtensionsKt.equals( normalizedName, other.normalizedName );

            return isAreEqual;
        }
    }

    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(
                id,
                name,
                rank,
                type,
                slug,
                normalizedName );
    }

    /**
     * Includes getPosition(), so for airports, stations and cities the linked object is read while
     * formatting.
     */
    @Override
    public String toString() {
        return "{" +
                " id: " + id +
                ", type: " + type +
                ", name: \"" + name + "\"" +
                ", rank: " + rank +
                ", position: " + getPosition() +
                ", alternativeNames: " + alternativeNames +
                ", tags: " + tags +
                '}';
    }

    /**
     * A null list leaves the names empty; each entry is normalized before being appended.
     */
    private void normalizeAndSetAlternativeNames( List<String> alternativeNames ) {
        if( alternativeNames != null ) {
            for( String alternativeName : alternativeNames ) {
                this.alternativeNames.add( normalizeName( alternativeName ) );
            }
        }
    }

    private String normalizeName( String name ) {
        return StringExtensionsKt.removeDiacritics( name );
    }

    public boolean isEmpty() {
        return false;
    }

    /**
     * Maps the type strings from the places response to enum constants; TERRITORY is matched by
     * "autonomous_territory", not "territory".
     */
    public enum PlaceType {
        AIRPORT( "airport" ),
        STATION( "station" ),
        BUS_STATION( "bus_station" ),
        CITY( "city" ),
        SUBDIVISION( "subdivision" ),
        TERRITORY( "autonomous_territory" ),
        COUNTRY( "country" ),
        REGION( "region" ),
        CONTINENT( "continent" );

        private String description;

        PlaceType( String description ) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Linear scan comparing each constant's description to the argument; a null or unknown
         * string matches nothing and falls back to SUBDIVISION instead of throwing, so unknown
         * types use the subdivision accessors.
         */
        public static PlaceType fromDescription( String description ) {
            for( PlaceType placeType : values() ) {
                if( placeType.description.equals( description ) ) {
                    return placeType;
                }
            }
            return SUBDIVISION;
        }
    }

    /**
     * Orders by getTypeRank, then rank, then normalized name with null names last. An airport and
     * a city are decided by type rank alone (1 vs 0), so the city comes first whatever their
     * ranks.
     */
    public static class RankComparator implements Comparator<RPlace> {

        @Override
        public int compare( RPlace place, RPlace otherPlace ) {
            return ComparisonChain.start()
                    .compare( place.getTypeRank(), otherPlace.getTypeRank() )
                    .compare( place.getRank(), otherPlace.getRank() )
                    .compare( place.getNormalizedName(), otherPlace.getNormalizedName(),
                            ComparisonChain.Ordering.natural().nullsLast() )
                    .result();
        }
    }

    /**
     * Orders places by distance from the point given at construction; the point is fixed for the
     * comparator's lifetime.
     */
    public static class DistanceComparator implements Comparator<RPlace> {

        private GeoPoint geoPoint;

        public DistanceComparator( GeoPoint geoPoint ) {
            this.geoPoint = geoPoint;
        }

        @Override
        public int compare( RPlace p1, RPlace p2 ) {
            // A place without a position is reported as greater than one with a position by
            // returning Integer.MAX_VALUE, and Integer.MIN_VALUE in the reverse case, so
            // positionless places sort to the end; two positionless places compare equal.
            if( p1.getPosition() == null ) {
                return p2.getPosition() == null ? 0 : Integer.MAX_VALUE;
            } else if( p2.getPosition() == null ) {
                return Integer.MIN_VALUE;
            } else {
                // Scales the difference by 1000 before truncating to int, so differences under
                // 0.001 compare equal: distances 2.5 and 2.4996 give 1000 * 0.0004 = 0.4, which
                // truncates to 0.
                return ( int ) ( 1000 * ( p1.distanceTo( geoPoint ) - p2.distanceTo( geoPoint ) ) );
            }
        }
    }
}
